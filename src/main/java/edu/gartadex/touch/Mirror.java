/*
 * Mirrors the main window's image left-right or top-bottom and shows the result in a result
 * window. The constructor stores Touch.dispImage in a static field that the static mirrorH and
 * mirrorV read, so a Mirror must be constructed before either is called. Each call grabs the
 * pixels afresh through ImageManager.
 */
package edu.gartadex.touch;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

/**
 * 图像镜像，结果显示在结果窗口中
 */
public class Mirror {

	private static Image image;

	public Mirror() {
		image = Touch.dispImage;
	}

	/** 水平镜像：每行左右对调 */
	public static void mirrorH() {
		int[][] ipixels2D = grab();
		int W = ipixels2D[0].length;
		int[][] opixels2D = new int[ipixels2D.length][W];
		for (int i = 0; i < ipixels2D.length; i++) {
			for (int j = 0; j < W; j++) {
				// Column j takes column W-1-j, so with W=3 a row a, b, c becomes c, b, a.
				opixels2D[i][j] = ipixels2D[i][W - 1 - j];
			}
		}
		show("水平镜像", opixels2D);
	}

	/** 垂直镜像：各行上下对调 */
	public static void mirrorV() {
		int[][] ipixels2D = grab();
		int H = ipixels2D.length;
		int[][] opixels2D = new int[H][];
		for (int i = 0; i < H; i++) {
			// Row arrays are reused rather than copied; only their order changes.
			opixels2D[i] = ipixels2D[H - 1 - i];
		}
		show("垂直镜像", opixels2D);
	}

	private static int[][] grab() {
		new ImageManager(image).startOp();
		return ImageManager.getIpixels2D();
	}

	private static void show(String title, int[][] opixels2D) {
		int[] opixels1D = Rotate90.array2D21D(opixels2D);
		// Width comes from row 0, so the grid must have at least one row.
		Image im = Toolkit.getDefaultToolkit().createImage(
				new MemoryImageSource(opixels2D[0].length, opixels2D.length,
						opixels1D, 0, opixels2D[0].length));
		new ShowOpResult(title, "", im).run();
	}
}
