/*
 * Cuts a rectangular region out of an image. Either constructor stores the image and label in
 * static fields shared by all instances, sets a crosshair cursor and a hint, and attaches a
 * MouseEventHandler to the label. The static mouse methods share x, y, width and height, so a
 * press must come before the drag and release paired with it. Release normalises the corner and
 * size, then crop filters the image and hands the result to ShowOpResult.
 */
package edu.gartadex.touch;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * <p>图像裁剪处理</p>
 * */
public class Crop {
	/** <p>为目前未被裁剪的原图像Image对象</p>*/
	private static Image image;
	
	/**<p> Touch.class显示图像的JLabel</p> */
	private static JLabel imageLabel;
		
	/**
	 * x and y hold the press point until release, then the top-left corner of the selection; width
	 * and height are set on release.
	 */
	private static int x, y, width, height;
	
	public static MouseEventHandler handler;
	
	public Crop(){
		
		image = Touch.dispImage;
		imageLabel = Touch.getImagelabel();
		Touch.showColor=false;
		imageLabel.setCursor(new Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
		Touch.toolTipjLabel1.setText("点击此处结束剪裁！");
		handler = new MouseEventHandler();
		imageLabel.addMouseListener(handler);
		imageLabel.addMouseMotionListener(handler);
		
	}
	/**<p>构造器
	 * @param image 目前正要被裁剪的图像对象
	 * @param imageLabel 变换一系列图像的主显示JLabel
	 * @param hintLabel 显示用户提示信息的JLabel
	 * */
	public Crop(Image image, JLabel imageLabel, JLabel hintLabel) {
		Crop.image = image;
		Crop.imageLabel = imageLabel;
		imageLabel.setCursor(new Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
		hintLabel.setText("点击此处结束剪裁！");
		handler = new MouseEventHandler();
		imageLabel.addMouseListener(handler);
		imageLabel.addMouseMotionListener(handler);
	}

	/** Called by internal listeners. */
	static void imageLabelMousePressed(MouseEvent evt) {
		x = evt.getX();
		y = evt.getY();
	}

	/** Draws the selection rectangle together with position and size hints. */
	static void imageLabelMouseDragged(MouseEvent evt) {
		
		int evtx=evt.getX(),evty=evt.getY();
		// Taking the smaller coordinate keeps the rectangle valid when dragging up or left: a
		// press at (50,40) dragged to (20,60) draws from (20,40) with width 30 and height 20.
		int topx =(x<evtx)?x:evtx;
		int topy =(y<evty)?y:evty;
		// Asks the label to repaint its image so the previous drag's rectangle is replaced.
		imageLabel.repaint();
		Graphics grahics = imageLabel.getGraphics();
		grahics.drawRect(topx, topy, Math.abs(evtx - x), Math.abs(evty - y));
		grahics.setColor(Color.WHITE);
		// A white box 70 by 27 sits 13 pixels right of and above the pointer and holds the
		// position and size lines.
		grahics.drawRect(evtx+13,evty-13,70,27);
		grahics.fillRect(evtx+13,evty-13,70,27);
		grahics.setColor(Color.BLACK);
		grahics.drawString("@("+evtx+","+evty+")",evtx+15,evty);
		grahics.drawString("W:"+Math.abs(evtx - x)+"H:"+Math.abs(evty - y),evtx+15,evty+13);	
		grahics.dispose();
		
		
	}

	/** Called by internal listeners. */
	static void imageLabelMouseReleased(MouseEvent evt) {
		int evtx=evt.getX(),evty=evt.getY();
		// A press at (100,80) released at (40,120) gives width 60 and height 40, and then a corner
		// of (40,80).
		width =Math.abs(evtx-x) ;
		height =Math.abs(evty-y) ;
		x=(evtx>x)?x:evtx;
		y=(evty>y)?y:evty;
		crop();
	}

	public static void crop() {
		
		// The filter works through the image producer, so the cropped pixels are produced when
		// ShowOpResult draws the image.
		ImageFilter cropFilter = new CropImageFilter(x, y, width, height);
		Image croppedImage = Toolkit.getDefaultToolkit().createImage(
				new FilteredImageSource(image.getSource(), cropFilter));		
		new ShowOpResult("croppedImage", "", croppedImage).run();
	
	}

	/**
	 * Crops an explicit region of a given image without touching the static fields; CropH and main
	 * use it.
	 */
	public static void crop(Image image, int x, int y, int width, int height) {
		ImageFilter cropFilter = new CropImageFilter(x, y, width, height);
		Image croppedImage = Toolkit.getDefaultToolkit().createImage(
				new FilteredImageSource(image.getSource(), cropFilter));
		new ShowOpResult("croppedImage", "", croppedImage).run();
	}
	

	/**
	 * Demo: loads a file image, installs listeners on a throwaway label, then crops a fixed 300 by
	 * 300 region at (20,10).
	 */
	public static void main(String[] args) {
		ImageIcon imgIcon = new ImageIcon("./Beauty.jpg");
		Image image = imgIcon.getImage();
		new Crop(image, new JLabel(imgIcon), new JLabel());
		crop(image, 20, 10, 300, 300);
	}
	
}
