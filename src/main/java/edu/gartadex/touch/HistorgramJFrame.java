/*
 * Draws overlaid red, green, blue and gray histograms of an image in a fixed-size frame. The image
 * constructor runs calc, which grabs the pixels with PixelGrabber, counts each channel and a
 * weighted gray level per pixel, and builds four graph objects that share one vertical scale.
 * paint then draws those graphs inside a border, with axis labels. The no-argument constructor
 * never runs calc, so its graphs stay null and paint draws nothing.
 */
package edu.gartadex.touch;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.PixelGrabber;

import javax.swing.ImageIcon;

/**
 * 
 * 此直方图对话框类的思路，主要是通过画长方片的形式
 * 
 */

@SuppressWarnings( { "unused", "serial" })
public class HistorgramJFrame extends javax.swing.JFrame {
	graph grR;
	graph grG;
	graph grB;
	graph grGray;
	Image img;
	int W;
	int H;
	int MAX;

	/** Creates new form HistorgramJFrame */
	public HistorgramJFrame() {
		initComponents();
        ImageIcon ii = IconBuilder.getInstance().getImgIcon(
            "touch3.png");
        setIconImage(ii.getImage());
	}

	public HistorgramJFrame(Image img) {
		initComponents();
        ImageIcon ii = IconBuilder.getInstance().getImgIcon(
            "touch3.png");
        setIconImage(ii.getImage());
		this.img = img;
		W = img.getWidth(null);
		H = img.getHeight(null);

		setForeground(CONSTANTS.foreground);
		setBounds(200, 100, 332, 202);
		setTitle("Histogram");
		calc();

		}

	//计算出各种颜色直方图信息
    public void calc() {
		int WxH = W * H;
		int[] pixels = new int[WxH];

		try {
			// Copies all W × H pixels into the array as default-RGB ints, row by row, with a
			// scansize of W. If the grab is interrupted, the message is printed and counting still
			// runs on the array as it stands.
			PixelGrabber pg = new PixelGrabber(img, 0, 0, W, H, pixels, 0, W);
			pg.grabPixels();
		} catch (InterruptedException e) {
			
			System.out.println("The Exception:" + e +"Occured.");
			System.out.println("Exception Message:" + e.getLocalizedMessage());
			e.printStackTrace();
		}
		float[] R = new float[256];
		float[] B = new float[256];
		float[] G = new float[256];
		float[] Gray = new float[256];

		float MAX = 0;
		int i;
		for (i = 0; i < 255; i++) {
			R[i] = 0;
			G[i] = 0;
			B[i] = 0;
			Gray[i] = 0;
		}

		for (i = 0; i < WxH; i++) {
			int RGB = pixels[i];
			R[(RGB >> 16) & 0xff]++;
			G[(RGB >> 8) & 0xff]++;
			B[(RGB) & 0xff]++;
			// Gray = round(0.30R + 0.59G + 0.11B). The weights sum to 1.00, so white (255, 255,
			// 255) maps to 255 and the index stays inside the 256 bins.
			int GrayValue = (int) Math.round(0.30 * ((RGB >> 16) & 0xff) + 0.59
					* ((RGB >> 8) & 0xff) + 0.11 * ((RGB) & 0xff));
			Gray[GrayValue]++;
		}

		for (i = 0; i < 256; i++) {
			if (R[i] > MAX)
				MAX = R[i];
			if (G[i] > MAX)
				MAX = G[i];
			if (B[i] > MAX)
				MAX = B[i];
			if (Gray[i] > MAX)
				MAX = Gray[i];
		}
		// The scale top is 1.2 times the tallest bin across all four histograms, so every graph
		// uses the same scale and the highest bar reaches about five-sixths of the height; for
		// example, a tallest bin of 1000 gives a top of 1200.
		MAX = (float) (MAX * 1.2);

		grR = new graph(R, 255, MAX, Color.red, 10, 26, 256, 150);
		grG = new graph(G, 255, MAX, Color.green, 10, 26, 256, 150);
		grB = new graph(B, 255, MAX, Color.blue, 10, 26, 256, 150);
		grGray = new graph(Gray, 255, MAX, Color.gray, 10, 26, 256, 150);

		// The local MAX shadows the field; it is copied here, truncated to int, for paint's top
		// axis label.
		this.MAX = (int) MAX;

		this.repaint();
	}

	@Override
	public void paint(Graphics g) {
		// The no-argument frame has no image, so calc never ran and there is nothing to draw.
		if (grR == null) return;
		grR.draw(g);
		grG.draw(g);
		grB.draw(g);
		grGray.draw(g);
		g.drawRect(9, 25, 258, 152);
		g.drawString("0", 9, 189);
		g.drawString("255", 246, 189);
		g.drawString("0", 269, 177);
		g.drawString(String.valueOf(MAX), 269, 42);
	}
	private void initComponents() {
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Historgram");
		setBackground(new java.awt.Color(0, 102, 0));
		setName("histframe2");
		setResizable(false);
		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(
		    getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
		    org.jdesktop.layout.GroupLayout.LEADING).add(0, 400, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
		    org.jdesktop.layout.GroupLayout.LEADING).add(0, 300, Short.MAX_VALUE));
		pack();
	}
	//测试 main 方法

	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new HistorgramJFrame().setVisible(true);
			}
		});
	}

}
