/*
 * Grabs an image's ARGB pixels into static fields, which the static getters then read. Every
 * getter therefore sees the most recent startOp of any instance, and startOp must run before them.
 * The no-argument constructor targets Touch.dispImage and records it as Touch.undoImage before
 * grabbing; undo later redisplays that image.
 */
package edu.gartadex.touch;

import java.awt.Image;
import java.awt.image.PixelGrabber;

/**
 * 取得图像的像素数据。startOp() 抓取的像素存放在类的静态变量中，
 * 之后由静态的 get 方法读取；处理主窗口图像时同时保存撤销前的拷贝。
 */
public class ImageManager {

	private Image image;
	/** 处理的是主窗口的 Touch.dispImage */
	private boolean onDispImage;

	private static int W, H;
	private static int[] ipixels;

	public ImageManager() {
		this.image = Touch.dispImage;
		this.onDispImage = true;
	}

	public ImageManager(Image image) {
		this.image = image;
	}

	/** 抓取图像的像素(ARGB) */
	public void startOp() {
		if (onDispImage) {
			Touch.undoImage = image;
		}
		W = image.getWidth(null);
		H = image.getHeight(null);
		// Row-major W*H ints; a PixelGrabber with scansize W writes row y at offset y*W.
		ipixels = new int[W * H];
		try {
			new PixelGrabber(image, 0, 0, W, H, ipixels, 0, W).grabPixels();
		} catch (InterruptedException e) {
			System.out.println("The Exception:" + e + "Occured.");
			System.out.println("Exception Message:" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Returns the static array itself; InvertColor inverts its contents in place.
	 */
	public static int[] getIpixels() {
		return ipixels;
	}

	/** int[H][W]，[行][列] */
	public static int[][] getIpixels2D() {
		return ArrayTransform.array1D22D(ipixels, W, H);
	}

	/** 每个像素的灰度值 0.30R + 0.59G + 0.11B，四舍五入 */
	public static int[] getGrayValue() {
		double[] gray = getGrayValue("db");
		int[] ret = new int[gray.length];
		for (int i = 0; i < gray.length; i++) {
			// For example, 0x70C020 weighs 112, 192 and 32 to 150.4, which is stored as 150.
			ret[i] = (int) Math.round(gray[i]);
		}
		return ret;
	}

	/** 同上，不取整 */
	public static double[] getGrayValue(String format) {
		double[] ret = new double[ipixels.length];
		for (int i = 0; i < ipixels.length; i++) {
			int p = ipixels[i];
			// The alpha byte is masked off, and the weights sum to 1, so each result stays within
			// 0..255.
			ret[i] = 0.30 * ((p >> 16) & 0xff) + 0.59 * ((p >> 8) & 0xff) + 0.11 * (p & 0xff);
		}
		return ret;
	}

	/** 在主窗口中重新显示撤销前的图像 */
	public static void undo() {
		if (Touch.undoImage != null) {
			new ShowImage(Touch.undoImage).run();
		}
	}

	/** 每个像素的第n个字节：2为R，1为G，0为B */
	public int[] getColorArray(int[] pixels, int W, int H, int n) {
		int[] ret = new int[W * H];
		for (int i = 0; i < ret.length; i++) {
			// For example, 0xFF123456 with n=1 gives 0x34.
			ret[i] = (pixels[i] >> (8 * n)) & 0xff;
		}
		return ret;
	}
}
