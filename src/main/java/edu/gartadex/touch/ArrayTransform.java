/*
 * Converts packed image pixels between a flat row-major array and int[H][W], copying one row of W
 * values per step.
 */
package edu.gartadex.touch;

/**
 * 图像数据一维数组与二维数组[行][列]之间的转换
 */
public class ArrayTransform {

	/** 一维数组按行变为int[H][W] */
	public static int[][] array1D22D(int[] a, int W, int H) {
		int[][] ret = new int[H][W];
		for (int i = 0; i < H; i++) {
			// Row i starts at index i*W; with W=3 and H=2, row 1 takes a[3..5], so a needs at
			// least W*H values.
			System.arraycopy(a, i * W, ret[i], 0, W);
		}
		return ret;
	}

	/** int[H][W]按行变回一维数组 */
	public static int[] array2D21D(int[][] a, int W, int H) {
		int[] ret = new int[W * H];
		for (int i = 0; i < H; i++) {
			System.arraycopy(a[i], 0, ret, i * W, W);
		}
		return ret;
	}
}
