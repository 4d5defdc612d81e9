/*
 * Inverts an image's color channels in one of two ways. The first takes the main window's image,
 * saves its undo copy through the no-argument ImageManager, and shows the result back in the main
 * window. The second takes a given image and shows the result in a new result window.
 */
package edu.gartadex.touch;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

/**
 * 图像反色：R、G、B 各变为 255 减原值，透明度不变
 */
public class InvertColor {

	/** 反色主窗口的图像并在主窗口中显示 */
	public InvertColor() {
		new ShowImage(invert(Touch.dispImage, new ImageManager())).run();
	}

	/** 反色给定的图像，结果显示在新的结果窗口中 */
	public InvertColor(Image image) {
		new ShowOpResult("图像反色", "", invert(image, new ImageManager(image))).run();
	}

	private static Image invert(Image image, ImageManager imgM) {
		imgM.startOp();
		int[] pixels = ImageManager.getIpixels();
		for (int i = 0; i < pixels.length; i++) {
			// XOR with 0x00FFFFFF turns each channel c into 255-c and keeps alpha, so 0xFF10E080
			// becomes 0xFFEF1F7F.
			pixels[i] ^= 0x00ffffff;
		}
		int W = image.getWidth(null);
		return Toolkit.getDefaultToolkit().createImage(
				new MemoryImageSource(W, image.getHeight(null), pixels, 0, W));
	}
}
