/*
 * Grays the main window's image: the no-argument ImageManager saves the undo copy, then the
 * rounded gray values are shown at the image's size.
 */
package edu.gartadex.touch;

/**
 * 彩色图像灰度化，结果显示在主窗口中
 */
class RGBToGray {

	RGBToGray() {
		ImageManager imgM = new ImageManager();
		imgM.startOp();
		ShowImage.showGrayArrayImg("灰度化", ImageManager.getGrayValue(),
				Touch.dispImage.getWidth(null), Touch.dispImage.getHeight(null));
	}
}
