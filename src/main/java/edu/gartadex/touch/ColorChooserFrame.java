/*
 * Opens a window that disposes on close, holding a standard Swing color chooser sized by pack()
 * and showing the program's icon.
 */
package edu.gartadex.touch;

import javax.swing.JColorChooser;
import javax.swing.JFrame;

/**
 * 调色板窗口
 */
public class ColorChooserFrame extends JFrame {

	public ColorChooserFrame() {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("调色板");
		setIconImage(IconBuilder.getInstance().getImgIcon("touch3.png").getImage());
		getContentPane().add(new JColorChooser());
		pack();
	}
}
