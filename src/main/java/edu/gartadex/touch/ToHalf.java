/*
 * Halves the displayed image by sampling and shows the result in the main window. The constructor
 * reads the size from Touch.dispImage and then runs halfImg.
 */
package edu.gartadex.touch;

import java.awt.Image;
import java.awt.image.MemoryImageSource;

/**
 * 图像缩小
 *
 */
class ToHalf {
	Image img;

	int W; // width

	int H; // height

	int[][] opixels = null;

	int[] ipixels = null;

	public ToHalf() {
		img = Touch.dispImage;
		W = img.getWidth(null);
		H = img.getHeight(null);
		// Integer division fixes the output size used by the loop and by MemoryImageSource below.
		opixels = new int[H / 2][W / 2];
		ipixels = new int[W * H];
		halfImg(img); 
	}

	private void halfImg(java.awt.Image img) {
		/*
		 * 按固定间隔抽样,选取待处理图像img左上角固定间隔的像素值作为缩小图像的像素值
		 */
		ImageManager imgM = new ImageManager();
		imgM.startOp();
		// 一维数组的图像数据不便于处理，转化为二维数组
		ipixels = ImageManager.getIpixels();
		int[][] ipix2D = new int[W][H];
		int[] opix1D = new int[W * H / 4];
		// 图像数据一维变二维
		ipix2D = ArrayTransform.array1D22D(ipixels, W, H);

		// 图像数据处理
		for (int i = 0; i < H / 2; i++) {
			for (int j = 0; j < W / 2; j++) {
				// Keeps the top-left pixel of each 2x2 block, so odd sizes lose the last row or
				// column; for example, 5x3 becomes 2x1.
				opixels[i][j] = ipix2D[2 * i][2 * j];
			}
		}
		// 变为一维数组
		opix1D = ArrayTransform.array2D21D(opixels, W / 2, H / 2);

		// 显示处理后的图像
		Image im;
		im = Touch.getImagelabel().createImage(
				new MemoryImageSource(
					W / 2, H / 2, opix1D, 0, W / 2)      
				);
		ShowImage show = new ShowImage(im);
		show.run();
	}
}
