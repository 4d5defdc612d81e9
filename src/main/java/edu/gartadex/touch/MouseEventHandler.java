/*
 * Holds no state of its own. Each press, drag and release goes straight to a static Crop method,
 * and every other event keeps MouseAdapter's empty default.
 */
package edu.gartadex.touch;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 图像标签的鼠标事件处理程序。按下、拖拽和释放交给Crop完成矩形剪裁；
 * 子类覆盖它们各自处理的事件。
 */
public class MouseEventHandler extends MouseAdapter {

	@Override
	public void mousePressed(MouseEvent evt) {
		Crop.imageLabelMousePressed(evt);
	}

	@Override
	public void mouseDragged(MouseEvent evt) {
		Crop.imageLabelMouseDragged(evt);
	}

	@Override
	public void mouseReleased(MouseEvent evt) {
		Crop.imageLabelMouseReleased(evt);
	}
}
