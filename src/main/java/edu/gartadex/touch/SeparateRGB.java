/*
 * Splits the main display image into red, green and blue channels, each shown in its own grayscale
 * window. The constructor takes Touch.dispImage, records its size and fetches packed pixels
 * through ImageManager. It therefore needs an image already loaded, and later changes to dispImage
 * are not seen. Each separate method passes a channel index to getColorArray, 2, 1 and 0 for R, G
 * and B per the note above, and titles the window with the image size.
 */
package edu.gartadex.touch;

import java.awt.Image;

/*
 注意ImageManager对RGB图像作了转化，转化成BI_RGB格式，
 颜序为：蓝色在低位，绿色居中，红色居高；
 而应用时会被当成：在低位，绿色居中，红色居高。
 因此在用GetColorArray分开R，G，B时，用ImageManager的
 GET_R，GET_G，GET_B时，颜序却不对。应对的处理方法是，
 使用B错G对R错；
 */
public class SeparateRGB
{
	Image img;
	
	//这样处理是否合理？是否可以直接用Touch.dispImage?
	int W; int H;
	int[] ipixels = null;
	
	ImageManager imgM = null;
	
	public SeparateRGB() {
		super();
		img = Touch.dispImage;
		W = img.getWidth(null);
		H = img.getHeight(null);
		ipixels = new int[W * H]; 
		this.imgM = new ImageManager();
        imgM.startOp();
        ipixels = ImageManager.getIpixels();
	}
	public void separateR()
	{
		int[] opix1D = imgM.getColorArray(ipixels, W, H, 2);
		new ShowGrayArrayImg("R分量", "  " + W + " x " + H + " pixels", opix1D, W, H);
	}
	
	public void separateG()
	{
		int[] opix1D = imgM.getColorArray(ipixels, W, H, 1);
		new ShowGrayArrayImg("G分量", "  " + W + " x " + H + " pixels", opix1D, W, H);
	}
	
	public void separateB()
	{
		int[] opix1D = imgM.getColorArray(ipixels, W, H, 0);
        new ShowGrayArrayImg("B分量", "  " + W + " x " + H + " pixels", opix1D, W, H);
	}
}
