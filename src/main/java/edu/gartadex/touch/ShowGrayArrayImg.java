/*
 * Builds an opaque image from gray levels and shows it in a separate result window.
 */
package edu.gartadex.touch;

import java.awt.Image;
import java.awt.image.MemoryImageSource;

class ShowGrayArrayImg {

	ShowGrayArrayImg(String title, String labelTitle, int[] grayArray, int W,
			int H) {

		 // Overwrites the caller's array in place, and each value must be 0 to 255; for example,
		 // 0x80 becomes 0xff808080.
		 for(int i=0; i<grayArray.length; i++){
			 grayArray[i] = 0xff000000 |
			                    (grayArray[i] << 16)|
			                    (grayArray[i] << 8) |
			                    grayArray[i];
		 }
		 Image im;
	     im = Touch.getImagelabel().createImage
	          (new MemoryImageSource   //  内存图像源  
           (W, H, grayArray, 0, W));   //  为图像门赋像素值
	     ShowOpResult show = new ShowOpResult(title, labelTitle, im);
		 show.run();
	}
}
