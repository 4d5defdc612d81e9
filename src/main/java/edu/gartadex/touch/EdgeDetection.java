/*
 * Turns the currently displayed image into a black-and-white edge map using one of four gradient
 * masks. The constructor reads the displayed image's size and gray values into shared static
 * state, reshapes the gray values into H rows of W, and asks the user for a threshold. The static
 * getters read that state, so a constructor call must come before any of them. Each getter returns
 * W*H values: 255 where the mask response is above the threshold and 0 elsewhere, including border
 * pixels the mask cannot cover. Each getter also records the raw minimum and maximum response in
 * minThr and maxThr before thresholding.
 */
package edu.gartadex.touch;

import java.awt.Image;

import javax.swing.JOptionPane;

/**边缘检测*/
public class EdgeDetection {
	
	private static  Image srcImg;
	private static  ImageManager imgM;
	
	private static int W,H;
	private static int[] grayValue1D;
	private static int[][] grayValue2D;
	public static int minThr,maxThr;
	/**
	 * The threshold is static, so a rejected or cancelled input keeps the last accepted value,
	 * which is 60 at first.
	 */
	public static int threshold=60;
	
	/**Creates a new instance of EdgeDetection */
	public EdgeDetection() {
		
		srcImg=Touch.dispImage;
		imgM=new ImageManager();
		imgM.startOp();
		
		W=srcImg.getWidth(null);
		H=srcImg.getHeight(null);
		grayValue1D=imgM.getGrayValue();		
		// The grid is indexed [row][column], so the loops below run i over H and j over W.
		grayValue2D=ArrayTransform.array1D22D(grayValue1D,W,H);
		
		//设置边缘检测的阈值
		getThreshold();
	}	
	
	/**Get the threshold by user's input
	 * @return the user defined threshold */
	private int getThreshold(){
		// A cancelled dialog returns null. Null or non-numeric text keeps the current threshold,
		// so the detector still runs.
		String thresholdStr=JOptionPane.showInputDialog("请输入边缘检测的阈值：", 60);
		try{
			threshold=Integer.parseInt(thresholdStr);
		}catch(NumberFormatException e){
		}
		return threshold;
	}
	/**Roberts Edge Detection
	 * @return the edge */
	public static int[] getRoberts(){
		int[] resultArray1D=new int[W*H];
		int resultArray2D[][]=new int[H][W];
		// minThr starts above any expected response so the first pixel replaces it, and maxThr
		// starts at 0 because responses are non-negative.
		minThr=100000;
		maxThr=0;
		
		// Roberts compares 2x2 diagonals, so the loops stop one short and leave the last row and
		// column at 0. For the block 10,20 over 30,90 the response is max(|10-90|,|30-20|)=80,
		// which is above 60 and becomes 255.
		for(int i=0;i<H-1;i++){
			for(int j=0;j<W-1;j++){
				resultArray2D[i][j]=Math.max(
						Math.abs(grayValue2D[i][j]-grayValue2D[i+1][j+1]),
						Math.abs(grayValue2D[i+1][j]-grayValue2D[i][j+1]));
				if(minThr>resultArray2D[i][j])
					minThr=resultArray2D[i][j];
				if(maxThr<resultArray2D[i][j])
					maxThr=resultArray2D[i][j];
				// The comparison is strict, so a response equal to the threshold is not an edge.
				if(resultArray2D[i][j]>threshold)
					resultArray2D[i][j]=255;
				else
					resultArray2D[i][j]=0;
			}
		}
		
		resultArray1D=ArrayTransform.array2D21D(resultArray2D,W,H);
		resultArray2D=null;		
		return resultArray1D;
	}
	
	/**Prewit 一阶边缘检测
	 * @return the edge */
	public static int[] getPrewit(){
		int[] resultArray1D=new int[W*H];
		int resultArray2D[][]=new int[H][W];
		minThr=100000;
		maxThr=0;
		
		// The 3x3 masks need a neighbour on every side, so the one-pixel border keeps its 0.
		for(int i=1;i<H-1;i++){
			for(int j=1;j<W-1;j++){
				// th1 is the right column minus the left column, a horizontal change, and th2 is
				// the bottom row minus the top row, a vertical change. The larger of the two is
				// kept.
				int th1=Math.abs(//考虑模板的一个方向的模板
						+grayValue2D[i-1][j+1]+grayValue2D[i][j+1]+grayValue2D[i+1][j+1]
						-grayValue2D[i-1][j-1]-grayValue2D[i][j-1]-grayValue2D[i+1][j-1]);
				int th2=Math.abs(//考虑模板的另一个方向的模板
						+grayValue2D[i+1][j-1]+grayValue2D[i+1][j]+grayValue2D[i+1][j+1]
						-grayValue2D[i-1][j-1]-grayValue2D[i-1][j]-grayValue2D[i-1][j+1]);
				resultArray2D[i][j]=Math.max(th1,th2);
				if(minThr>resultArray2D[i][j])
					minThr=resultArray2D[i][j];
				if(maxThr<resultArray2D[i][j])
					maxThr=resultArray2D[i][j];
				if(resultArray2D[i][j]>threshold)
					resultArray2D[i][j]=255;
				else
					resultArray2D[i][j]=0;
			}
		}
		//back from 2-dimension array to 1-dimension
		resultArray1D=ArrayTransform.array2D21D(resultArray2D,W,H);
		resultArray2D=null;
		return resultArray1D;
	}
	
	/**Sobel 一阶边缘检测 
	 * @return the edge*/
	public static int[] getSobel(){
		int[] resultArray1D=new int[W*H];
		int resultArray2D[][]=new int[H][W];
		minThr=100000;
		maxThr=0;
		
		for(int i=1;i<H-1;i++){
			for(int j=1;j<W-1;j++){
				// Sobel weights the middle row and column by 2, so one sharp step counts more than
				// in the Prewitt sums.
				int th1=Math.abs(//考虑模板的一个方向的模板
						grayValue2D[i-1][j-1]+2*grayValue2D[i][j-1]+grayValue2D[i+1][j-1]
						-grayValue2D[i-1][j+1]-2*grayValue2D[i][j+1]-grayValue2D[i+1][j+1]);
				int th2=Math.abs(//考虑模板的另一个方向的模板
						grayValue2D[i+1][j-1]+2*grayValue2D[i+1][j]+grayValue2D[i+1][j+1]
						-grayValue2D[i-1][j-1]-2*grayValue2D[i-1][j]-grayValue2D[i-1][j+1]);
				resultArray2D[i][j]=Math.max(th1,th2);
				if(minThr>resultArray2D[i][j])minThr=resultArray2D[i][j];
				if(maxThr<resultArray2D[i][j])maxThr=resultArray2D[i][j];
				if(resultArray2D[i][j]>threshold)
					resultArray2D[i][j]=255;
				else
					resultArray2D[i][j]=0;
			}
		}
		resultArray1D=ArrayTransform.array2D21D(resultArray2D,W,H);
		resultArray2D=null;
		return resultArray1D;
	}
	
	/**Kirsch 边缘检测 
	 * @return the edge*/
	public static int[] getKirsch(){
		int[] resultArray1D=new int[W*H];
		int resultArray2D[][]=new int[H][W];
		minThr=100000;
		maxThr=0;
		
		for(int i=1;i<H-1;i++){
			for(int j=1;j<W-1;j++){
				int[] th=new int[8];
				int[] S=new int[8];
				int[] A=new int[9];
				int[] T=new int[8];
				// A[0] to A[7] walk round the eight neighbours in order, starting at the top-left,
				// going down the left side, across the bottom, up the right side and back along
				// the top.
				A[0]=grayValue2D[i-1][j-1];
				A[1]=grayValue2D[i][j-1];
				A[2]=grayValue2D[i+1][j-1];
				A[3]=grayValue2D[i+1][j];
				A[4]=grayValue2D[i+1][j+1];
				A[5]=grayValue2D[i][j+1];
				A[6]=grayValue2D[i-1][j+1];
				A[7]=grayValue2D[i-1][j];
				A[8]=grayValue2D[i][j];
				for(int k=0;k<8;k++){
					// For each of the eight starting points, S sums three neighbours in a row
					// around the ring and T sums the other five. A flat patch of 100 gives
					// 5*300-3*500=0.
					S[k]=A[k]+A[(k+1)%8]+A[(k+2)%8];
					T[k]=A[(k+3)%8]+A[(k+4)%8]+A[(k+5)%8]+A[(k+6)%8]+A[(k+7)%8];
					th[k]=5*S[k]-3*T[k];
				}
				// The pixel starts at 0, so negative direction responses are never taken, and the
				// result is then raised to at least 1.
				for(int k=0;k<th.length;k++){
					if(resultArray2D[i][j]<th[k])
						resultArray2D[i][j]=th[k];
				}
				resultArray2D[i][j]=Math.max(1,resultArray2D[i][j]);
				if(minThr>resultArray2D[i][j])minThr=resultArray2D[i][j];
				if(maxThr<resultArray2D[i][j])maxThr=resultArray2D[i][j];
				// The Kirsch response is divided by 8 with integer division before the comparison,
				// so with a threshold of 60 an edge needs a response of at least 488.
				if(resultArray2D[i][j]/8>threshold)
					resultArray2D[i][j]=255;
				else
					resultArray2D[i][j]=0;
			}
		}
		resultArray1D=ArrayTransform.array2D21D(resultArray2D,W,H);
		resultArray2D=null;
		return resultArray1D;
	}
}
