/*
 * Removes a horizontal band from the displayed image by moving the rows below it up. The
 * constructor takes the image and label from Touch, records the image size, resets the press
 * counter and attaches a CropMouseHandler. Moving the mouse draws a tracking line with its
 * position. Each press stores y alternately in Y[0] and Y[1]. The release after the second press
 * orders and clamps them and calls croph. croph rebuilds the pixels and passes the shortened
 * height to Crop.crop.
 */
package edu.gartadex.touch;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.image.MemoryImageSource;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * <p>删除两条水平线之间的图像区域</p>
 */
public class CropH {
	/** <p>为目前未被裁剪的原图像Image对象</p>*/
	private static Image image;
	
	/**<p> Touch.class显示图像的JLabel</p> */
	private static JLabel imageLabel;	
	/** 存储两次鼠标点击的图像y坐标 */
	private static int[]Y=new int[2];
	/** 鼠标按下次数计数器, 通过"% 2"在Y[0]、Y[1]之间切换 */ 
	private static  int releasedCounter = 0;
	/** 表示当前写入的Y[i]的下标i */
	private static  int counter = 0;	
	/**
	 * Image width and height in pixels, fixed at construction; they bound the row copying and the
	 * final crop height.
	 */
	private static  int W, H;
	
	public static CropMouseHandler handler;
	
	public CropH(){
		
		image = Touch.dispImage;
		imageLabel = Touch.getImagelabel();
		
		W=image.getWidth(null);
		H=image.getHeight(null);
		// Resetting here makes the first press of a new session write Y[0].
		releasedCounter = 0;
		Touch.showColor=false;
		imageLabel.setCursor(new Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
		Touch.toolTipjLabel1.setText("点击此处结束剪裁！");
		handler = new CropMouseHandler();
		imageLabel.addMouseListener(handler);
		imageLabel.addMouseMotionListener(handler);
	}
	
	private static void croph(int beginy, int endy) {
		ImageManager imgM = new ImageManager(image);
		imgM.startOp();
		int[][] ipixels2D = ImageManager.getIpixels2D();
		int[][] opixels2D = ipixels2D.clone();
		// The pixel arrays are indexed [row][column], so the outer loop walks columns.
		for (int i = 0; i < W; i++) {
			// The first row written is beginy. With beginy 10 and endy 30, row 10 receives row
			// 30, row 11 receives row 31, and so on.
			for (int j = endy, k = beginy; k < H && j < H; j++, k++) {
				try{
					opixels2D[k][i]=ipixels2D[j][i];
				}catch (ArrayIndexOutOfBoundsException e) {
					System.out.println("The Exception:"+e+"Occured.");
					System.out
							.println("Exception Message:"+e.getLocalizedMessage());
					e.printStackTrace();
				}
			}
		}
		// Pixels are flattened row by row for MemoryImageSource, whose scan width equals the row
		// length.
		int[] opixels1D =Rotate90.array2D21D(opixels2D);
		Image im = (new JFrame()).createImage(new MemoryImageSource(
				opixels2D[0].length, opixels2D.length, opixels1D, 0,
				opixels2D[0].length));
			
		// Keeps only the top rows: with H 200 and a band from 10 to 30, the result is 180 rows
		// high and the leftover bottom rows are dropped.
		Crop.crop(im, 0, 0, W , H - (endy-beginy));
		
	}
	
	static class CropMouseHandler extends MouseEventHandler {
			
		@Override
		public void mousePressed(MouseEvent evt) {
			int evtx=evt.getX(),evty=evt.getY();
			// Presses one to four give indexes 0, 1, 0, 1, so the third press starts a new pair.
			counter = releasedCounter++ % 2;
			Y[counter] = evty;
			drawLineAndPosition(evtx, evty);
		}

		private static void drawLineAndPosition(int evtx, int evty) {
			Graphics grahics = imageLabel.getGraphics();
			grahics.drawLine(0, evty, imageLabel.getWidth(), evty);
			grahics.setColor(Color.WHITE);
			// A white box 67 by 13 sits 12 pixels right of and 18 above the point and holds the
			// coordinate text.
			grahics.drawRect(evtx + 12, evty - 18, 67, 13);
			grahics.fillRect(evtx + 12, evty - 18, 67, 13);
			grahics.setColor(Color.BLACK);
			grahics.drawString("@(" + evtx + "," + evty + ")", evtx + 13,
					evty - 8);
			grahics.dispose();
		}

		/**
		 * A release after the first press of a pair does nothing; counter is 1 only after the
		 * second press.
		 */
		@Override
		public void mouseReleased(MouseEvent evt) {
		// 第二次点击后进行裁剪, 先保证Y[0]不大于Y[1]并限制在图像高度内
			if (counter == 1) {
				if (Y[0] > Y[1]) {
					int temp = Y[0];
					Y[0] = Y[1];
					Y[1] = temp;
				}
				// Clicks at 150 and 260 on an image 200 high become 150 and 199.
				if (Y[1] > H - 1)
					Y[1] = H - 1;
				if (Y[0] > H - 1)
					Y[0] = H - 1;
				croph(Y[0], Y[1]);
			}
		}

		/**
		 * The empty body means dragging does no drawing in this mode.
		 */
		@Override
		public void mouseDragged(MouseEvent evt) {
		}

		@Override
		public void mouseMoved(MouseEvent evt) {
			int evtx=evt.getX(),evty=evt.getY();
			// Repaints the strips above and below the pointer row to clear the old tracking line,
			// and the new line is drawn in the gap between them.
			imageLabel.repaint(0,0,imageLabel.getWidth(),evty-1);
			imageLabel.repaint(0,evty+1,imageLabel.getWidth(),imageLabel.getHeight()-evty-1);
			drawLineAndPosition(evtx, evty);
		}	
			
	}
		
}
