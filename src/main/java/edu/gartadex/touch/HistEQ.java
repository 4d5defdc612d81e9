/*
 * Equalizes the gray histogram of Touch.dispImage as soon as it is constructed. It counts each
 * gray level, turns the counts into a cumulative distribution, maps every pixel to 255 times its
 * level's cumulative share, and then shows the result.
 */
package edu.gartadex.touch;

import java.awt.Image;

import javax.swing.JFrame;

public class HistEQ extends JFrame {
	Image img = Touch.dispImage;
	int W = img.getWidth(null);
	int H = img.getHeight(null);

	public HistEQ() {
		histEq(img);
	}
	/** 
	 * 计算直方图均衡化后的结果
	 * @param img
	 */
	private void histEq(Image img) {
		ImageManager imgM = new ImageManager();
		imgM.startOp();
		int pixels = W * H;
		int[] grayValue1DArray = ImageManager.getGrayValue();
		int[] gray = new int[grayValue1DArray.length];


		double[] v = new double[256];
		double[] hs = new double[256];
		double[] hp = new double[256];
		for (int i = 0; i < grayValue1DArray.length; i++)
			v[grayValue1DArray[i]]++;
		for (int i = 0; i < 256; i++)
			hs[i] = v[i] / pixels;

		hp[0] = hs[0];
		for (int i = 1; i < 256; i++) {

			hp[i] = hp[i - 1] + hs[i];
		}

		for (int i = 0; i < grayValue1DArray.length; i++) {

			// Example: if levels 0 to 10 together hold 40% of the pixels, a level-10 pixel becomes
			// round(255 × 0.4) = 102.
			gray[i] = (int) Math.round(255 * (hp[grayValue1DArray[i]]));
		}

		ShowImage.showGrayArrayImg("灰度直方图均衡化", gray, W, H);


	}

}
