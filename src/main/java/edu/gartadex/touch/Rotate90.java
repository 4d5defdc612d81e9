/*
 * Rotates an image by a quarter turn and shows the result in a new window. A constructor stores
 * the source image in a static field, either Touch.dispImage or the one passed in. A later static
 * rotateImageL or rotateImageR call reads that field, so construction must come first and the last
 * construction wins. Each rotation fetches a 2D pixel array through ImageManager, remaps its
 * indices, flattens it row by row and rebuilds an Image from it.
 */
package edu.gartadex.touch;

import java.awt.Image;
import java.awt.image.MemoryImageSource;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/*
 * 将图像旋转90度；
 * 原理：先将图像的二维数组存放，然后逆序输出，达到旋转的效果
 */

public class Rotate90
{
    private static Image image;
	
	//可能使用类变量更好，即方便打印，又可用于创造新图像。
	private static int W;
	private static int H;
	
	public Rotate90() {
		//示例后caller可能会继续使用image做其它的操作
		image = Touch.dispImage;
	}
	
	public Rotate90(Image image) {
		//示例后caller可能会继续使用image做其它的操作
		Rotate90.image = image;
	}
	
	public static void rotateImageL() {
		W = image.getWidth(null);
		H = image.getHeight(null);
		
		// startOp runs on a fresh manager before the static getIpixels2D method is called for the
		// pixels.
		ImageManager imgM = new ImageManager(image);
		imgM.startOp();
		int[][] ipixels2D = ImageManager.getIpixels2D(); //一维数组转换成二维数组
		
		int[][] rotateLArray = rotateL(ipixels2D);
		int[] opixels1D = array2D21D(rotateLArray);
		// The image is as wide as one result row and as tall as the row count; the scan length
		// equals that width, so array row i becomes image row i.
		Image im = new JFrame().createImage(
				new MemoryImageSource(rotateLArray[0].length, 
						rotateLArray.length,
						opixels1D,
						0,
						rotateLArray[0].length));
		
		//显示结果
		 new ShowOpResult("Rotate left", "", im).run();
	}

	public static void rotateImageR() {
		W = image.getWidth(null);
		H = image.getHeight(null);
		
		ImageManager imgM = new ImageManager(image);
		imgM.startOp();
		int[][] ipixels2D = ImageManager.getIpixels2D(); //一维数组转换成二维数组
		
		int[][] rotateRArray = rotateR(ipixels2D);
		int[] opixels1D = array2D21D(rotateRArray);
		Image im = new JFrame().createImage(
				new MemoryImageSource(rotateRArray[0].length, 
						rotateRArray.length,
						opixels1D,
						0,
						rotateRArray[0].length));
		
		//显示结果
		 new ShowOpResult("Rotate right", "", im).run();
	}

	/**
	 *将二维数组的数据转换成一维数组，作输出用
	 * 
	 */
	public static int[] array2D21D(int[][] src) {
		// Copies row by row, so a 3 by 2 array gives a00, a01, a10, a11, a20, a21; the input must
		// be rectangular and non-empty, since src[0] fixes every row's length.
		int width = src.length;
		int height = src[0].length;
		int index = 0;
		int[] ret = new int[width * height];
		for(int i = 0; i < width; i++) {
			for(int j =0; j < height; j++) {
				ret[index++] = src[i][j];
			}
		}
		return ret;
	}
	
    /**
     *逆时针旋转90度，即宽变成高，高变成宽，具体的变换为：
     *matrix99[i][j] = matrix88[j][88-i]
     *
     */
    private static int[][] rotateL(int[][] srcArray) {
        // Swaps the dimensions and reverses the row order of the transpose: with 2 rows of 3,
        // retArray is 3 by 2, retArray[0][0] = srcArray[0][2] and retArray[2][1] = srcArray[1][0].
        final int W = srcArray.length;
        final int H = srcArray[0].length;
        
        int[][] retArray = new int[H][W]; // 注意在原图中的坐标XY与数组的XY相反，而在新图中XY对应
        
        for(int i = 0; i < H; i++) { //i是数组的坐标，对应新图的Y
        	for(int j = 0; j < W; j++) { //j是数组的坐标，对应新图的X
        		retArray[i][j] = srcArray[j][H - i - 1];
        	}
        }
        
        return retArray;
    }
    
    /**
     * 右转90度，即宽变成高，高变成宽，具体变换的位置为：
     * matrix99[i][j] = matrix88[88-j][i];
     * @param srcArray
     * @return
     */
    private static int[][] rotateR(int[][] srcArray) {
        // Transposes with the columns reversed: with 2 rows of 3, retArray[0][0] = srcArray[1][0]
        // and retArray[2][1] = srcArray[0][2], the mirror of rotateL's mapping.
        final int W = srcArray.length;
        final int H = srcArray[0].length;
        
        int[][] retArray = new int[H][W]; // 注意在原图中的坐标XY与数组的XY相反，而在新图中XY对应
        
        for(int i = 0; i < H; i++) { //i是数组的坐标，对应新图的Y
        	for(int j = 0; j < W; j++) { //j是数组的坐标，对应新图的X
        		retArray[i][j] = srcArray[W-1 - j][i];
        	}
        }
        
        return retArray;
    }
    
    public static void main(String[] args) {
		// Loads Beauty.jpg from the working directory and reruns the constructor before each call,
		// so both rotations start from the same image.
		ImageIcon imgIcon = new ImageIcon("./Beauty.jpg");
		Image image = imgIcon.getImage();
		new Rotate90(image);
		rotateImageL();
		new Rotate90(image);
		rotateImageR();
	}
}
