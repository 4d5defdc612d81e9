/*
 * Tests the tools and help menu items of the running Touch frame, and the result window and press
 * behaviour on the main image. Each test clicks a menu item by its text and waits for the window
 * it opens. It then reads the window's private fields by name, or samples screen pixels with a
 * Robot. Tests needing a known picture first open one through TouchUI, which records its pixels.
 * After each test, every window but the main frame is disposed.
 */
package edu.gartadex.touch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.junit.Test;

/** 实用工具, 帮助, the result window, and the colour box on the image. */
public class ToolsTest extends TouchUI {

	/**
	 * Its bytes 0x33, 0x66 and 0xcc are 51, 102 and 204, the red, green and blue values the picker
	 * test expects.
	 */
	private static final int COLOUR = 0x3366cc;

	@Test
	public void paletteHoldsAColorChooser() throws Exception {
		click("调 色 板(T)");
		assertNotNull(find(window(ColorChooserFrame.class), JColorChooser.class, c -> true));
	}

	@Test
	public void pickColourShowsThePixelUnderADrag() throws Exception {
		click("屏幕取色(G)");
		GetColor picker = window(GetColor.class);
		// Moved off the main window first, so the image is in sight when it is shown.
		onEdt(() -> picker.setLocation(700, 500));
		Point onImage = showColourImage();
		JToggleButton button = find(picker, JToggleButton.class, b -> true);
		Point origin = button.getLocationOnScreen();
		// Drag coordinates are relative to the button, so subtracting its screen origin makes the
		// event point at onImage on the screen.
		mouse(button, MouseEvent.MOUSE_DRAGGED, onImage.x - origin.x, onImage.y - origin.y);
		assertEquals(onImage.x + "," + onImage.y, text(picker, "posTF"));
		assertEquals("51", text(picker, "rTF"));
		assertEquals("102", text(picker, "gTF"));
		assertEquals("204", text(picker, "bTF"));
		assertEquals("#3366CC", text(picker, "hexTF"));
		assertEquals(new Color(COLOUR), ((JLabel) field(picker, "colorLabel")).getBackground());
	}

	@Test
	public void screenGrabShowsTheWholeScreen() throws Exception {
		click("屏幕捕捉(C)");
		Image grabbed = resultImage();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		assertEquals(screen.width, grabbed.getWidth(null));
		assertEquals(screen.height, grabbed.getHeight(null));
		// The grab must leave the main window showing afterwards.
		assertTrue(Touch.touch.isShowing());
	}

	@Test
	public void distanceMeasuresBetweenTwoDraggedPointsThenOpensTheRuler() throws Exception {
		click("屏幕测距(L)");
		Distance distance = window(Distance.class);
		drag(distance, "选择点1", 100, 100);
		// From (100,100) to (103,96) the offsets are 3 and -4, a 3-4-5 triangle, so the distance
		// is 5, shown zero-padded as "0005.000".
		drag(distance, "选择点2", 103, 96);
		assertEquals("103", text(distance, "xP2TF"));
		assertEquals("3", text(distance, "xDistanceTF"));
		assertEquals("-4", text(distance, "yDistanceTF"));
		assertEquals("0005.000", text(distance, "distanceTF"));

		onEdt(find(distance, JButton.class, b -> b.getText().equals("Ruler"))::doClick);
		Ruler ruler = window(Ruler.class);
		// Opening the ruler hides the distance window.
		assertFalse(distance.isShowing());
		JTextField position = find(ruler, JTextField.class, t -> true);
		onEdt(() -> position.setText("300"));
		onEdt(find(ruler, JButton.class, b -> b.getText().equals("定位(P)"))::doClick);
		// Typing 300 and pressing 定位 must move the slider to exactly that value.
		assertEquals(300, ((javax.swing.JSlider) field(ruler, "jSlider1")).getValue());
		// Its title-bar close closes the ruler alone.
		onEdt(() -> ruler.dispatchEvent(new WindowEvent(ruler, WindowEvent.WINDOW_CLOSING)));
		assertFalse(ruler.isDisplayable());
		assertTrue(Touch.touch.isShowing());
	}

	@Test
	public void shortcutsListsEveryItemReadOnly() throws Exception {
		click("快捷键(K)");
		JTable table = find(window(ShortCuts.class), JTable.class, t -> true);
		assertEquals(19, table.getRowCount());
		assertEquals("Shift+Ctrl+H", table.getValueAt(10, 1));
		assertFalse(table.isCellEditable(0, 0));
	}

	@Test
	public void aboutShowsItsPictureAndOkCloses() throws Exception {
		click("关  于(A)");
		About about = window(About.class);
		assertEquals(350, find(about, JLabel.class, l -> true).getIcon().getIconWidth());
		onEdt(find(about, JButton.class, b -> true)::doClick);
		assertFalse(about.isShowing());
	}

	@Test
	public void resultWindowOpensInMainSavesInvertsAndRotates() throws Exception {
		// Over 3x2 pixels, row 0 holds 0x204060 to 0x204062 and row 1 holds 0x4080c0 to 0x4080c2,
		// so every pixel differs and any mirroring or turning shows.
		open(3, 2, (x, y) -> 0x204060 * (y + 1) + x);
		Image before = Touch.dispImage;
		click("水平镜像(H)");
		ResultJFrame mirror = window(ResultJFrame.class);
		Image mirrored = resultImage();
		int[] m = pixels(mirrored);

		click(mirror.getJMenuBar(), "OpenInMain");
		assertSame(mirrored, Touch.dispImage);
		// Opening in main keeps the image it replaces as the undo image.
		assertSame(before, Touch.undoImage);
		assertSame(mirrored, mainImage());

		File dir = Files.createTempDirectory("touch").toFile();
		clickLater(mirror.getJMenuBar(), "Save");
		choose(new File(dir, "result"));
		// Saved under "result", the file is expected to carry the .jpg extension, with the
		// mirrored width of 3.
		assertEquals(3, ImageIO.read(new File(dir, "result.jpg")).getWidth());

		click(mirror.getJMenuBar(), "图像反色(I)");
		int[] inverted = pixels(resultImage());
		for (int i = 0; i < m.length; i++) {
			// XOR with 0xffffff flips the red, green and blue bits and keeps alpha, so the
			// inversion is exact.
			assertEquals(m[i] ^ 0xffffff, inverted[i]);
		}

		click(mirror.getJMenuBar(), "逆转90度(R)");
		int[] r = pixels(resultImage());
		click(mirror.getJMenuBar(), "顺转90度(L)");
		// The pixels after 逆转90度 are checked as the right-turn layout and those after 顺转90度 as the
		// left-turn layout, each against m at width 3 and height 2.
		assertQuarterTurns(m, 3, 2, pixels(resultImage()), r);
	}

	@Test
	public void pressOnTheImageDrawsTheColourBox() throws Exception {
		Point onImage = showColourImage();
		JLabel label = Touch.getImagelabel();
		int[] seen = new int[2];
		// The press and both Robot reads run in one event-thread task, so no other queued event
		// runs between them.
		onEdt(() -> {
			label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_PRESSED,
					System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
			try {
				Robot robot = new Robot();
				// The white box starts 16 px right of the pointer; the pixel pressed stays.
				seen[0] = robot.getPixelColor(onImage.x + 100, onImage.y + 1).getRGB();
				seen[1] = robot.getPixelColor(onImage.x, onImage.y).getRGB();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// The point 100 px right is expected to turn white, while the pressed point stays opaque
		// COLOUR.
		assertArrayEquals(new int[] {Color.WHITE.getRGB(), 0xff000000 | COLOUR}, seen);
	}

	/** Opens a 200x100 image of COLOUR, waits until the screen shows it, returns (5,5) on it. */
	private static Point showColourImage() throws Exception {
		open(200, 100, (x, y) -> COLOUR);
		Point p = Touch.getImagelabel().getLocationOnScreen();
		Point onImage = new Point(p.x + 5, p.y + 5);
		Robot robot = new Robot();
		// Both sampled points, (5,5) and (105,6), lie inside the 200x100 image. Waiting until both
		// show COLOUR keeps later checks from reading a half-painted window.
		waitFor(() -> robot.getPixelColor(onImage.x, onImage.y).getRGB() == (0xff000000 | COLOUR)
				&& robot.getPixelColor(onImage.x + 100, onImage.y + 1).getRGB() == (0xff000000 | COLOUR));
		return onImage;
	}

	/**
	 * Turns a screen point into button-relative coordinates and drags the named point-picking
	 * toggle there.
	 */
	private static void drag(Distance distance, String button, int screenX, int screenY) throws Exception {
		Component b = find(distance, JToggleButton.class, t -> t.getText().equals(button));
		Point origin = b.getLocationOnScreen();
		mouse(b, MouseEvent.MOUSE_DRAGGED, screenX - origin.x, screenY - origin.y);
	}
}
