/*
 * UI tests for the File and Edit commands. Each test opens a generated image through inherited
 * helpers, clicks menu items by their text, and checks the main image, the tip label, result
 * windows, the clipboard or a written file. Crop tests send synthetic mouse events to the image
 * label. They leave crop mode by clicking the tip label, so later tests start with the main
 * handler attached.
 */
package edu.gartadex.touch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

import org.junit.Test;

/** 文件 and 编辑. */
public class FileAndEditTest extends TouchUI {

	@Test
	public void openShowsTheImageAndCancelChangesNothing() throws Exception {
		// src holds the pixels of the opened 3x2 image, and the tip label ends with width x height
		// as OpenAndShowImg formats it.
		open(3, 2, (x, y) -> x * 0x400000 + y * 0x80);
		assertArrayEquals(src, pixels(mainImage()));
		// Opening makes the shown image the same object as the source image.
		assertSame(Touch.srcImage, Touch.dispImage);
		assertTrue(Touch.toolTipjLabel1.getText().endsWith("3 x 2"));

		Image before = Touch.dispImage;
		clickLater("打开(O)");
		JFileChooser chooser = find(JFileChooser.class, c -> true);
		// Cancelling means showOpenDialog does not return APPROVE_OPTION, so nothing is replaced;
		// both the field and the label are checked by identity.
		onEdt(chooser::cancelSelection);
		idle();
		assertSame(before, Touch.dispImage);
		assertSame(before, mainImage());
	}

	@Test
	public void closeClearsTheImageAndResetBringsItBack() throws Exception {
		open(4, 3, (x, y) -> 0x102030 * (x + y));
		// Graying first means reset must restore the source pixels, not just the last shown image.
		click("灰 度 化(R)");
		click("关闭(C)");
		// Close leaves both the label icon and dispImage null.
		assertNull(Touch.getImagelabel().getIcon());
		assertNull(Touch.dispImage);

		click("重置(R)");
		// Reset reuses the stored source icon and restores the tip text kept in fileNameTip.
		assertArrayEquals(src, pixels(Touch.dispImage));
		assertSame(Touch.srcImageIcon, Touch.getImagelabel().getIcon());
		assertEquals(OpenAndShowImg.fileNameTip, Touch.toolTipjLabel1.getText());
	}

	@Test
	public void saveWritesAJpegOfTheShownImage() throws Exception {
		open(7, 5, (x, y) -> 0x808080);
		File dir = Files.createTempDirectory("touch").toFile();
		clickLater("另存(S)");
		// The chosen name has no extension, yet the file appears as saved.jpg. Only the size is
		// compared, since JPEG compression may alter pixel values.
		choose(new File(dir, "saved"));
		BufferedImage saved = ImageIO.read(new File(dir, "saved.jpg"));
		assertEquals(7, saved.getWidth());
		assertEquals(5, saved.getHeight());
	}

	@Test
	public void printDrawsTheImageOnPageZeroOnly() throws Exception {
		// A 3x3 blue image with a red center, so src[4] (row 1, column 1) differs from src[0].
		open(3, 3, (x, y) -> x == 1 && y == 1 ? 0xff0000 : 0x0000ff);
		// With no printer on this machine the print dialog only says so.
		clickLater("打印(P)");
		dismissMessage();

		// print is called directly on an in-memory page with the default PageFormat to check what
		// gets drawn.
		PrintImage printImage = new PrintImage();
		PageFormat pf = new PageFormat();
		BufferedImage page = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(),
				BufferedImage.TYPE_INT_ARGB);
		assertEquals(Printable.PAGE_EXISTS, printImage.print(page.getGraphics(), pf, 0));
		int x0 = (int) pf.getImageableX(), y0 = (int) pf.getImageableY();
		// The image is drawn unscaled from the imageable origin, so the center pixel lands one
		// pixel right of and below it.
		assertEquals(src[4], page.getRGB(x0 + 1, y0 + 1));
		assertEquals(src[0], page.getRGB(x0, y0));
		// Page index 1 is refused, so only one page prints.
		assertEquals(Printable.NO_SUCH_PAGE, printImage.print(page.getGraphics(), pf, 1));
	}

	@Test
	public void closeOtherDisposesTheResultWindows() throws Exception {
		open(3, 3, (x, y) -> 0x00ff00);
		click("水平镜像(H)");
		ResultJFrame result = window(ResultJFrame.class);
		click("关闭其他(Q)");
		// The result window is disposed while the main window stays shown.
		assertFalse(result.isDisplayable());
		assertTrue(Touch.touch.isShowing());
	}

	@Test
	public void copyPutsTheImageOnTheClipboard() throws Exception {
		open(6, 4, (x, y) -> 0x123456);
		click("复制(C)");
		// The clipboard hands back an image of the copied 6x4 size.
		Image copied = (Image) Toolkit.getDefaultToolkit().getSystemClipboard()
				.getData(DataFlavor.imageFlavor);
		assertEquals(6, copied.getWidth(null));
		assertEquals(4, copied.getHeight(null));
	}

	@Test
	public void undoBringsBackTheImageBeforeGrayscale() throws Exception {
		open(2, 2, (x, y) -> 0x40c020 + x * 0x300000);
		click("灰 度 化(R)");
		// src[1] is 0x70C020, whose weighted gray of 150.4 rounds to 150.
		assertEquals(grayPixel(gray(src[1])), pixels(Touch.dispImage)[1]);
		click("撤销(Z)");
		// Undo brings the pre-grayscale pixels back into both dispImage and the label.
		assertArrayEquals(src, pixels(Touch.dispImage));
		assertArrayEquals(src, pixels(mainImage()));
	}

	@Test
	public void rectangleCropCutsTheDraggedRectangle() throws Exception {
		open(5, 4, (x, y) -> y * 5 + x);
		click("矩形剪裁(R)");
		JLabel label = Touch.getImagelabel();
		mouse(label, MouseEvent.MOUSE_PRESSED, 4, 3);
		mouse(label, MouseEvent.MOUSE_DRAGGED, 2, 1);
		mouse(label, MouseEvent.MOUSE_RELEASED, 1, 1);
		// Dragged up and left: the rectangle runs from (1,1) to (4,3), exclusive.
		int[] expected = new int[3 * 2];
		for (int y = 0; y < 2; y++) {
			for (int x = 0; x < 3; x++) {
				// Result row y, column x comes from source (x+1, y+1), so expected[0] is src[6],
				// value 6.
				expected[y * 3 + x] = src[(y + 1) * 5 + x + 1];
			}
		}
		assertArrayEquals(expected, pixels(resultImage()));
		leaveCropMode();

		// Crop's own main cuts 300x300 at (20,10) out of ./Beauty.jpg.
		File beauty = new File("Beauty.jpg");
		// A black 400x400 JPEG in the working directory, deleted in finally so no file is left
		// behind.
		ImageIO.write(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "jpg", beauty);
		try {
			onEdt(() -> Crop.main(new String[0]));
			assertEquals(300, resultImage().getWidth(null));
		} finally {
			beauty.delete();
		}
	}

	@Test
	public void horizontalCutRemovesTheBandBetweenTwoRows() throws Exception {
		// A 3x40 image whose values are all distinct, so any misplaced row shows.
		open(3, 40, (x, y) -> y * 6 + x);
		JLabel label = Touch.getImagelabel();
		// Leaves one press unpaired at row 5 before the real cut. If it paired with row 30, the
		// band would be rows 5..29 instead.
		abandonOnePress("水平剪除(H)", label);
		click("水平剪除(H)");
		// The second press is above the first. Rows 10 to 29 go and 20 rows remain: rows 0..9,
		// then 30..39.
		pressTwice(label, 1, 30, 2, 10);
		int[] expected = new int[3 * 20];
		for (int y = 0; y < 20; y++) {
			// Output row y takes source row y below 10, else row y+20, so output row 10 is source
			// row 30.
			System.arraycopy(src, (y < 10 ? y : y + 20) * 3, expected, y * 3, 3);
		}
		assertArrayEquals(expected, pixels(resultImage()));

		// Two presses on one row, or both past the bottom edge, leave the image as it was.
		pressTwice(label, 1, 15, 1, 15);
		assertArrayEquals(src, pixels(resultImage()));
		// Both rows exceed the image height of 40.
		pressTwice(label, 1, 60, 1, 70);
		assertArrayEquals(src, pixels(resultImage()));
		leaveCropMode();
	}

	@Test
	public void verticalCutRemovesTheBandBetweenTwoColumns() throws Exception {
		// A 12x2 image whose values differ in every row and column.
		open(12, 2, (x, y) -> y * 20 + x);
		abandonOnePress("垂直剪除(V)", Touch.getImagelabel());
		click("垂直剪除(V)");
		// Columns 3 and 8 remove columns 3 to 7. The presses are on different rows, but only their
		// columns set the band.
		pressTwice(Touch.getImagelabel(), 3, 0, 8, 1);
		int[] expected = new int[7 * 2];
		for (int y = 0; y < 2; y++) {
			for (int x = 0; x < 7; x++) {
				// Seven columns remain, 0..2 then 8..11, so output column 3 is source column 8.
				expected[y * 7 + x] = src[y * 12 + (x < 3 ? x : x + 5)];
			}
		}
		assertArrayEquals(expected, pixels(resultImage()));
		leaveCropMode();
	}

	@Test
	public void clickOnTheTipLabelLeavesCropMode() throws Exception {
		open(4, 4, (x, y) -> 0xffffff);
		click("水平剪除(H)");
		JLabel label = Touch.getImagelabel();
		// In crop mode the main handler is off the label and color display is off.
		assertFalse(Touch.showColor);
		assertFalse(Arrays.asList(label.getMouseListeners()).contains(Touch.mainHandler));
		// Leaving restores both and removes the horizontal cut handler.
		leaveCropMode();
		assertTrue(Touch.showColor);
		assertFalse(Arrays.asList(label.getMouseListeners()).contains(CropH.handler));
		assertTrue(Arrays.asList(label.getMouseListeners()).contains(Touch.mainHandler));
		assertTrue(Arrays.asList(label.getMouseMotionListeners()).contains(Touch.mainHandler));
	}

	/**
	 * Each cut point takes a full press and release, and a cut needs two points.
	 */
	private static void pressTwice(JLabel label, int x1, int y1, int x2, int y2) throws Exception {
		mouse(label, MouseEvent.MOUSE_PRESSED, x1, y1);
		mouse(label, MouseEvent.MOUSE_RELEASED, x1, y1);
		mouse(label, MouseEvent.MOUSE_PRESSED, x2, y2);
		mouse(label, MouseEvent.MOUSE_RELEASED, x2, y2);
	}

	// A press left without its pair when crop mode ends must not pair with the next crop's first.
	private static void abandonOnePress(String tool, JLabel label) throws Exception {
		click(tool);
		mouse(label, MouseEvent.MOUSE_PRESSED, 1, 5);
		mouse(label, MouseEvent.MOUSE_RELEASED, 1, 5);
		leaveCropMode();
	}

	private static void leaveCropMode() throws Exception {
		// A click on the tip label is what ends crop mode.
		mouse(Touch.toolTipjLabel1, MouseEvent.MOUSE_CLICKED, 5, 5);
	}
}
