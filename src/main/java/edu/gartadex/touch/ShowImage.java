/*
 * Puts an image into the main window's label and records it as Touch.dispImage, which later
 * operations such as ToHalf read as their input.
 */
package edu.gartadex.touch;

import java.awt.Image;
import java.awt.image.MemoryImageSource;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * 此类实现了在主窗口中显示图像，run方法改变jLabel的图像显示，同时更新了dispImage
 * 
 *
 */
class ShowImage implements Runnable {

	private ImageIcon imgIcon;

	private java.awt.Image img;

	public ShowImage(Image img) {
		this.img = img;
		this.imgIcon = new ImageIcon(img);
	}

	public ShowImage(ImageIcon imgIcon) {
		this.imgIcon = imgIcon;
	}

	/*
	 * 显示对灰度数据进行运算的图像
	 */
	public static void showGrayArrayImg(String title, int[] grayArray, int W,
			int H) {
		Touch.toolTipjLabel1.setText(title);

		// This uses the same in-place gray-to-RGB packing as ShowGrayArrayImg, with values 0 to
		// 255, but the result replaces the main window image.
		for (int i = 0; i < grayArray.length; i++) {
			grayArray[i] = 0xff000000 | (grayArray[i] << 16)
					| (grayArray[i] << 8)
					| grayArray[i];
		}

		Image im;
		im = Touch.getImagelabel().createImage(
				new MemoryImageSource    //  内存图像源  
				        (  W, H, 
				        grayArray, 0, W));    //  为图像门赋像素值
		ShowImage show = new ShowImage(im);
		show.run();

	}

	/**
	 * 显示图片，更新了dispImage
	 */
	public void run() {
		JLabel label = Touch.getImagelabel();
        // Storing the shown image here makes the next operation work on this result instead of the
        // earlier image.
        Touch.dispImage = imgIcon.getImage();
		label.setSize(imgIcon.getIconWidth(), imgIcon.getIconHeight());
		label.setIcon(imgIcon);
		label.repaint();
		Touch.touch.pack();
	}

}
