package edu.gartadex.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.util.function.BooleanSupplier;
import java.util.function.IntBinaryOperator;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;

import org.junit.After;
import org.junit.BeforeClass;

/** Drives the one Touch frame the way a user does: its menus, its dialogs, its windows. */
abstract class TouchUI {

	/** The pixels of the image most recently opened through 打开. */
	static int W, H;
	static int[] src;

	@BeforeClass
	public static void startTouch() throws Exception {
		if (Touch.touch == null) {
			Touch.main(new String[0]);
			waitFor(() -> Touch.touch != null && Touch.touch.isShowing());
		}
	}

	@After
	public void disposeOtherWindows() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				if (w != Touch.touch && w.isShowing()) {
					w.dispose();
				}
			}
		});
	}

	/** Writes a PNG of the given opaque RGB pixels and opens it through 打开 and its chooser. */
	static void open(int w, int h, IntBinaryOperator rgbAt) throws Exception {
		BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		W = w;
		H = h;
		src = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				src[y * w + x] = 0xff000000 | rgbAt.applyAsInt(x, y);
				bi.setRGB(x, y, src[y * w + x]);
			}
		}
		File file = File.createTempFile("touch", ".png");
		file.deleteOnExit();
		ImageIO.write(bi, "png", file);
		clickLater("打开(O)");
		choose(file);
		waitFor(() -> Touch.dispImage != null && Touch.dispImage.getWidth(null) == w
				&& OpenAndShowImg.fileNameTip.startsWith(file.getName()));
	}

	/** Picks the file in the showing file chooser and approves it. */
	static void choose(File file) throws Exception {
		JFileChooser chooser = find(JFileChooser.class, c -> true);
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		idle();
	}

	/** Closes the showing JOptionPane and returns its message. */
	static Object dismissMessage() throws Exception {
		JOptionPane pane = find(JOptionPane.class, p -> true);
		onEdt(() -> pane.setValue(JOptionPane.OK_OPTION));
		idle();
		return pane.getMessage();
	}

	/** Answers the showing input dialog with the text and OK. */
	static void answerInput(String text) throws Exception {
		JOptionPane pane = find(JOptionPane.class, p -> true);
		onEdt(() -> {
			pane.setInputValue(text);
			pane.setValue(JOptionPane.OK_OPTION);
		});
		idle();
	}

	static void click(String text) throws Exception {
		click(Touch.touch.getJMenuBar(), text);
	}

	static void click(JMenuBar bar, String text) throws Exception {
		clickLater(bar, text);
		idle();
	}

	/** Clicks the menu item later on the event thread, so a modal dialog it opens can be answered. */
	static void clickLater(String text) throws Exception {
		clickLater(Touch.touch.getJMenuBar(), text);
	}

	static void clickLater(JMenuBar bar, String text) throws Exception {
		JMenuItem item = menuItem(bar, text);
		assertNotNull("menu item " + text, item);
		EventQueue.invokeLater(item::doClick);
	}

	static JMenuItem menuItem(MenuElement menu, String text) {
		for (MenuElement e : menu.getSubElements()) {
			if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText())) {
				return (JMenuItem) e;
			}
			JMenuItem found = menuItem(e, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The newest showing window of the type, waited for. */
	static <T extends Window> T window(Class<T> type) throws Exception {
		Window[] found = new Window[1];
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing()) {
					found[0] = w;
				}
			}
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	/** A component of the type in a showing window, waited for. */
	static <T extends Component> T find(Class<T> type, Predicate<T> test) throws Exception {
		Object[] found = new Object[1];
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && (found[0] = find(w, type, test)) != null) {
					return true;
				}
			}
			return false;
		});
		return type.cast(found[0]);
	}

	static <T extends Component> T find(Container c, Class<T> type, Predicate<T> test) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The image shown by the newest result window. */
	static Image resultImage() throws Exception {
		return ((ImageIcon) window(ResultJFrame.class).getImgLabel().getIcon()).getImage();
	}

	static Image mainImage() {
		return ((ImageIcon) Touch.getImagelabel().getIcon()).getImage();
	}

	/** ARGB pixels, row by row. */
	static int[] pixels(Image img) throws Exception {
		int w = img.getWidth(null), h = img.getHeight(null);
		int[] p = new int[w * h];
		new PixelGrabber(img, 0, 0, w, h, p, 0, w).grabPixels();
		return p;
	}

	/** Checks that left and right hold the w x h pixels turned a quarter left and right. */
	static void assertQuarterTurns(int[] from, int w, int h, int[] left, int[] right) {
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Turned left, the last column becomes the top row; turned right, the first.
				assertEquals(from[y * w + x], left[(w - 1 - x) * h + y]);
				assertEquals(from[y * w + x], right[x * h + (h - 1 - y)]);
			}
		}
	}

	static int gray(int argb) {
		return (int) Math.round(0.30 * ((argb >> 16) & 0xff) + 0.59 * ((argb >> 8) & 0xff)
				+ 0.11 * (argb & 0xff));
	}

	static int grayPixel(int g) {
		return 0xff000000 | g << 16 | g << 8 | g;
	}

	/** A private field of a window, such as one of its text fields. */
	static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static String text(Object window, String name) throws Exception {
		return ((javax.swing.JTextField) field(window, name)).getText();
	}

	static void mouse(Component c, int id, int x, int y) throws Exception {
		onEdt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y,
				1, false, MouseEvent.BUTTON1)));
	}

	static void onEdt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	/** Waits until the event thread has handled what is queued (or sits in a modal dialog). */
	static void idle() throws Exception {
		onEdt(() -> { });
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		fail("timed out");
	}
}
