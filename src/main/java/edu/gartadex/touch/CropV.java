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
 * Removes a vertical band between two clicked x positions and closes the gap by shifting the
 * columns to its right leftwards. All state is static, so a new CropV replaces the image and size
 * used by earlier ones.
 */
public class CropV {

	private static  Image image;
	private static  JLabel imageLabel;

	private static int[] X=new int[2];
	/**
	 * Counts presses. The constructor resets it, so each new crop starts with its own first press.
	 */
	private static int releasedCounter=0;
	private static int counter=0;//Index of the point being set (0 or 1)
	private static int W,H;//image width and height
	public static CropMouseHandler handler;
		
	/* Creates a new CropV object */
	public CropV() {

		//Get image and imageLabel from other classes
		image=Touch.dispImage;
		imageLabel=Touch.getImagelabel();	
		//Get image's Width and Height
		W=image.getWidth(null);
		H=image.getHeight(null);
		releasedCounter=0;
		Touch.showColor=false;//Tell the program we are not gonna show the color numbers

		
		imageLabel.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));//Change the cursor to CROSSHAIR
		Touch.toolTipjLabel1.setText("点击此处结束剪裁！");
		
		handler=new CropMouseHandler();//new a mouse handler
		// Each construction adds one more handler to the same label.
		imageLabel.addMouseListener(handler);//Add a MouseLisener to the imageLable
		imageLabel.addMouseMotionListener(handler);//Add a MouseMotionListener to the imageLable
	}

	/**Cut out the columns between beginX and endX*/
	private static void cropv(int beginX,int endX){

		ImageManager imgM=new ImageManager(image);
		imgM.startOp();
		int[][] ipixels2D=imgM.getIpixels2D();
		// clone copies only the outer array, so both arrays share the same rows and the shift
		// happens in place. When endX > beginX, each source column j is at or to the right of its
		// target k, so every column is read before it is overwritten.
		int[][] opixels2D=ipixels2D.clone();
		for(int i=0;i<H;i++){
			// The first target is beginX. With beginX 10 and endX 30, column 30 moves to 10 and
			// column W-1 moves to W-21.
			for(int j=endX,k=beginX;k<W && j<W;j++,k++){
				try {
					opixels2D[i][k]=ipixels2D[i][j];
				} catch (ArrayIndexOutOfBoundsException e) {
					System.out.println("The Exception:"+e + "Occured.");//显示异常原因
					System.out.println("Exception Message:"+e.getLocalizedMessage());
					e.printStackTrace();
				}
			}
		}
		int[] opixels1D=Rotate90.array2D21D(opixels2D);
		// The scan width equals the row length, so the flat array must hold the rows end to end.
		Image im=new JFrame().createImage(new MemoryImageSource(opixels2D[0].length,opixels2D.length,opixels1D,0,opixels2D[0].length));
		// In the example above the width is W-20, which keeps columns 0 to W-21.
		Crop.crop(im,0,0,W-(endX-beginX),H);//call the Crop;
	}

	/**Mouse handler*/
	static class CropMouseHandler extends MouseEventHandler{
		
		@Override
		public void mousePressed(MouseEvent e) {
			int evtx=e.getX();
			int evty=e.getY();
			// The first press fills X[0], the second fills X[1], and the third starts over at
			// X[0].
			counter=releasedCounter++%2;
			X[counter]=evtx;
			drawLineAndPosition(evtx, evty);
		}
		@Override
		public void mouseReleased(MouseEvent e) {

			//Only act once both points are set
			if(counter==1){
				//adjust the starting point and ending point
				if (X[0]>X[1]){//if starting point is on the right
					// Swap so that X[0] is the left point, because cropv expects beginX <= endX.
					int temp=X[0];
					X[0]=X[1];
					X[1]=temp;
				}
				//Keep both points inside the image
				if(X[1]>W-1)
					X[1]=W-1;
				if(X[0]>W-1)
					X[0]=W-1;
				//After all is done,do the true work
				cropv(X[0],X[1]);
			}
		}
		@Override
		public void mouseDragged(MouseEvent e) {
		}
		@Override
		public void mouseMoved(MouseEvent e) {
			int evtx=e.getX();
			int evty=e.getY();
			//Erase the past Line draw by the cursor
			imageLabel.repaint(0,0,evtx-1,imageLabel.getHeight());
			// Together with the call above, this repaints everything except columns evtx-1 and
			// evtx. The old guide line is erased without wiping the spot where the new one is
			// drawn.
			imageLabel.repaint(evtx+1,0,imageLabel.getWidth()-evtx-1,imageLabel.getHeight());
			drawLineAndPosition(evtx, evty);
		}
		
		/**Draw a straight-line when the cursor moved and pointout the position*/
		private static void drawLineAndPosition(int evtx,int evty){
			
			// Painting through getGraphics does not last: the next repaint of the label erases the
			// line and the box.
			Graphics grahics=imageLabel.getGraphics();
			grahics.drawLine(evtx,0,evtx,imageLabel.getHeight());
			//Show position numbers
			grahics.setColor(Color.WHITE);
			// A white box 70 by 15 pixels, starting 13 pixels right of and 13 above the cursor.
			// The text baseline at evty falls inside it.
			grahics.drawRect(evtx+13, evty-13, 70, 15);
			grahics.fillRect(evtx+13, evty-13, 70, 15);
			grahics.setColor(Color.BLACK);
			grahics.drawString("@("+evtx+","+evty+")", evtx+15, evty);
			grahics.dispose();
		}
	}
	
}
