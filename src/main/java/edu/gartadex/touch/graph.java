/*
 * Draws one histogram series as filled bars in its color, scaled so a value equal to max fills the
 * full box height.
 */
package edu.gartadex.touch;

import java.awt.Color;
import java.awt.Graphics;

/**
 * 直方图的一条曲线：第0到第n个数据各画成一个竖直的长方片，
 * 高为 data[i] / max * h，立在 (x, y) 处 w x h 框的底边上。
 */
class graph {
	private float[] data;
	private int n;
	private float max;
	private Color c;
	private int x, y, w, h;

	graph(float[] data, int n, float max, Color c, int x, int y, int w, int h) {
		this.data = data;
		this.n = n;
		this.max = max;
		this.c = c;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	void draw(Graphics g) {
		g.setColor(c);
		// Integer division: w=256 with n=255 gives strips 1 pixel wide, and any remainder of w
		// stays empty at the right.
		int stripW = w / (n + 1);
		for (int i = 0; i <= n; i++) {
			// A bar of height barH starts at y+h-barH, so every bar grows up from the box's bottom
			// edge.
			int barH = Math.round(data[i] / max * h);
			g.fillRect(x + i * stripW, y + h - barH, stripW, barH);
		}
	}
}
