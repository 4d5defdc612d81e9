/*
 * Loads icons and images from the classpath root through a single shared instance, making a new
 * ImageIcon on each call.
 */
package edu.gartadex.touch;

import javax.swing.ImageIcon;

/**
 * 从classpath加载程序所用的图标和图片，全程序共用一个实例
 */
public class IconBuilder {

	private static final IconBuilder instance = new IconBuilder();

	private IconBuilder() {
	}

	public static IconBuilder getInstance() {
		return instance;
	}

	public ImageIcon getImgIcon(String name) {
		// The leading slash makes the name absolute from the classpath root rather than relative
		// to this package.
		return new ImageIcon(IconBuilder.class.getResource("/" + name));
	}
}
