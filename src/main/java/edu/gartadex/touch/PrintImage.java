/*
 * Prints one page holding an image. printImg registers this object with a PrinterJob, shows the
 * print dialog and prints only if the user confirms, and the job then calls print with each page
 * index.
 */
package edu.gartadex.touch;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * 打印图像：先显示打印对话框，确认后打印
 */
public class PrintImage implements Printable {

	private Image image;

	/** 打印主窗口的图像 */
	public PrintImage() {
		this(Touch.dispImage);
	}

	public PrintImage(Image image) {
		this.image = image;
	}

	public void printImg() {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(this);
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException e) {
				System.out.println("The Exception:" + e + "Occured.");
				System.out.println("Exception Message:" + e.getLocalizedMessage());
				e.printStackTrace();
			}
		}
	}

	/** 只有一页，图像画在可打印区域的左上角 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Any index past 0 ends the job, so only one page is produced.
		if (pageIndex > 0) {
			return NO_SUCH_PAGE;
		}
		// Drawn unscaled with its top-left corner at the imageable area's origin.
		g.drawImage(image, (int) pf.getImageableX(), (int) pf.getImageableY(), null);
		return PAGE_EXISTS;
	}
}
