/*
 * UI tests for the image processing commands. Each test opens a generated image and runs one
 * command by its menu text. It then recomputes the expected pixels, table rows or field texts from
 * src with the same formulas as the code under test, such as the 0.30/0.59/0.11 gray weights.
 * Helpers at the end drive the binarization dialog, check its two-level output and find result
 * windows by title.
 */
package edu.gartadex.touch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Image;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.Test;

/** 图像处理. */
public class ProcessingTest extends TouchUI {

	@Test
	public void grayStatisticsShowsSizeMinMaxAndMean() throws Exception {
		// The expected figures use unrounded gray values, so min and max are rounded here, while
		// the mean is compared to within 1e-9.
		open(3, 2, (x, y) -> 0x0a1428 * (x + 1) + 0x300000 * y);
		click("灰度统计(G)");
		GrayStaJFrame frame = window(GrayStaJFrame.class);
		double min = 255, max = 0, sum = 0;
		for (int p : src) {
			double g = 0.30 * ((p >> 16) & 0xff) + 0.59 * ((p >> 8) & 0xff) + 0.11 * (p & 0xff);
			min = Math.min(min, g);
			max = Math.max(max, g);
			sum += g;
		}
		assertEquals("3", text(frame, "widthjTextField2"));
		assertEquals("2", text(frame, "heightjTextField3"));
		assertEquals(Math.round(min) + "", text(frame, "minjTextField2"));
		assertEquals(Math.round(max) + "", text(frame, "maxjTextField2"));
		assertEquals(sum / 6, Double.parseDouble(text(frame, "meanjTextField1")), 1e-9);
	}

	@Test
	public void histogramOfAWhiteImageStaysInsideItsBox() throws Exception {
		// All 16 pixels are white, so bin 255 holds the largest count and its bar is full box
		// height, while every other bin is empty.
		open(4, 4, (x, y) -> 0xffffff);
		click("直 方 图(H)");
		HistorgramJFrame frame = window(HistorgramJFrame.class);
		BufferedImage drawn = new BufferedImage(332, 202, BufferedImage.TYPE_INT_RGB);
		onEdt(() -> frame.paint(drawn.getGraphics()));
		// Bin 255 is the strip at x 10 + 255; the box's inside runs from y 26 down to 175.
		assertEquals(Color.gray.getRGB(), drawn.getRGB(265, 175));
		// Mid-box in the same strip is still bar. Above the box at y 20, and in an empty bin's
		// strip at x 100, the image stays black.
		assertEquals(Color.gray.getRGB(), drawn.getRGB(265, 60));
		assertEquals(0xff000000, drawn.getRGB(265, 20));
		assertEquals(0xff000000, drawn.getRGB(100, 175));
	}

	@Test
	public void huffmanCodesArePrefixFreeWithTheImagesEntropy() throws Exception {
		// Gray levels 16, 16, 80, 144, 16, 208: level 16 covers half the pixels and the other
		// three one each.
		int[] levels = {0x101010, 0x101010, 0x505050, 0x909090, 0x101010, 0xd0d0d0};
		open(3, 2, (x, y) -> levels[y * 3 + x]);
		click("霍夫曼码(H)");
		HuffmanJFrame frame = window(HuffmanJFrame.class);
		TableModel model = find(frame, JTable.class, t -> true).getModel();
		int[] times = new int[256];
		for (int p : src) {
			times[gray(p)]++;
		}
		// Four distinct levels give four rows.
		assertEquals(4, model.getRowCount());
		List<String> codes = new ArrayList<String>();
		double entropy = 0, average = 0;
		for (int row = 0; row < model.getRowCount(); row++) {
			double p = times[(Integer) model.getValueAt(row, 0)] / 6.0;
			String code = (String) model.getValueAt(row, 2);
			assertEquals(code.length(), model.getValueAt(row, 3));
			entropy -= p * Math.log(p) / Math.log(2);
			average += p * code.length();
			codes.add(code);
		}
		// No code may be a prefix of another; a == b skips comparing a code with itself.
		for (String a : codes) {
			for (String b : codes) {
				assertTrue(a == b || !b.startsWith(a));
			}
		}
		// Huffman codes are within one bit of the entropy.
		assertTrue(average >= entropy && average < entropy + 1);
		// The summary uses six decimals, matching DecimalFormat 0.000000.
		String summary = find(frame, JLabel.class, l -> l.getText().contains("熵")).getText();
		assertTrue(summary, summary.contains(String.format("%.6f", entropy)));
		assertTrue(summary, summary.contains(String.format("%.6f", average)));

		// In a one-level image the root is a leaf and gets the code 0.
		open(2, 2, (x, y) -> 0x777777);
		click("霍夫曼码(H)");
		model = find(window(HuffmanJFrame.class), JTable.class, t -> true).getModel();
		assertEquals(1, model.getRowCount());
		assertEquals("0", model.getValueAt(0, 2));

		// With no image open, the command shows a message instead of a table.
		click("关闭(C)");
		clickLater("霍夫曼码(H)");
		assertEquals("没有需要编码的图像！", dismissMessage());
	}

	@Test
	public void separateShowsEachChannelAsGray() throws Exception {
		// A 2x2 image with distinct bytes in every channel.
		open(2, 2, (x, y) -> 0x123456 + x * 0x402010 + y * 0x010203);
		click("颜色分离(S)");
		String[] titles = {"B分量", "G分量", "R分量"};
		// n=0 is B, 1 is G and 2 is R, matching titles; src[0] 0x123456 gives gray 0x56, 0x34 and
		// 0x12.
		for (int n = 0; n < 3; n++) {
			int[] expected = new int[4];
			for (int i = 0; i < 4; i++) {
				expected[i] = grayPixel((src[i] >> (8 * n)) & 0xff);
			}
			assertArrayEquals(titles[n], expected, pixels(result(titles[n])));
		}
	}

	@Test
	public void grayscaleShowsTheWeightedGrayInTheMainWindow() throws Exception {
		// Pure red, green and blue, so each gray is one weight times 255; green gives
		// 0.59*255=150.45, shown as 150.
		open(3, 1, (x, y) -> 0xff0000 >> (8 * x));
		click("灰 度 化(R)");
		int[] expected = new int[3];
		for (int i = 0; i < 3; i++) {
			expected[i] = grayPixel(gray(src[i]));
		}
		assertArrayEquals(expected, pixels(mainImage()));
		assertEquals("灰度化", Touch.toolTipjLabel1.getText());
	}

	@Test
	public void equalizationMapsEachLevelToItsCumulativeShare() throws Exception {
		// Gray levels 32, 32, 64, 80.
		open(4, 1, (x, y) -> 0x202020 * (x / 2 + 1) + (x == 3 ? 0x101010 : 0));
		click("灰度均衡(E)");
		int[] expected = new int[4];
		for (int i = 0; i < 4; i++) {
			int atOrBelow = 0;
			for (int p : src) {
				if (gray(p) <= gray(src[i])) {
					atOrBelow++;
				}
			}
			// Level 32 has 2 of 4 pixels at or below it: 255*2/4=127.5 rounds to 128. Level 64
			// gives 191.25, which becomes 191, and level 80 gives 255.
			expected[i] = grayPixel((int) Math.round(255.0 * atOrBelow / 4));
		}
		assertArrayEquals(expected, pixels(mainImage()));
	}

	@Test
	public void binarizationByEachWayAndWithChangedLevels() throws Exception {
		// Gray levels 10, 100, 200, 200; a threshold of 101 separates 10 and 100 from the two
		// 200s.
		int[] levels = {0x0a0a0a, 0x646464, 0xc8c8c8, 0xc8c8c8};
		try {
			open(4, 1, (x, y) -> levels[x]);
			binarize("手工输入阈值", 101, 0, 255);

			open(4, 1, (x, y) -> levels[x]);
			int sum = 0;
			for (int p : src) {
				sum += gray(p);
			}
			// A sum of 510 over 4 pixels is 127.5, which rounds to 128, so again only the 200s
			// reach it.
			binarize("灰度均值阈值", Math.round(sum / 4f), 0, 255);

			// Splitting {10, 100 | 200} gives the largest sum of the two sides' entropies, so 200
			// turns white.
			open(4, 1, (x, y) -> levels[x]);
			binarize("最大熵值阈值", 101, 0, 255);
			// Four pixels at 10, one at 100 and one at 200: the best split is right after the lowest
			// level, and the top level counts in the upper side.
			open(6, 1, (x, y) -> x == 3 ? 0xc8c8c8 : x == 4 ? 0x646464 : 0x0a0a0a);
			binarize("最大熵值阈值", 11, 0, 255);

			open(4, 1, (x, y) -> levels[x]);
			clickLater("二 值 化(B)");
			BinOkCancelDialog dialog = window(BinOkCancelDialog.class);
			// The dialog's radio buttons and fields are set directly by field name. The result
			// must map below-threshold pixels to 30 and the rest to 220.
			onEdt(() -> {
				try {
					((JRadioButton) field(dialog, "changejRadioButton1")).setSelected(true);
					((JRadioButton) field(dialog, "lowjRadioButton1")).setSelected(true);
					((JRadioButton) field(dialog, "highjRadioButton2")).setSelected(true);
					((JTextField) field(dialog, "lowjTextField1")).setText("30");
					((JTextField) field(dialog, "highjTextField2")).setText("220");
					((JTextField) field(dialog, "inputjTextField1")).setText("101");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			pressOk(dialog);
			assertBinary(101, 30, 220);

			// The changed levels stay for the next dialog.
			open(4, 1, (x, y) -> levels[x]);
			// The next dialog, left unchanged, still uses 30 and 220.
			binarize("手工输入阈值", 150, 30, 220);
		} finally {
			// The levels are static on the dialog, so they are reset here for later tests.
			BinOkCancelDialog.low = 0;
			BinOkCancelDialog.high = 255;
		}
	}

	@Test
	public void invertTurnsEachChannelTo255MinusIt() throws Exception {
		// Each channel is inverted under opaque alpha, so 0x10E080 becomes 0xFFEF1F7F.
		open(2, 2, (x, y) -> 0x10e080 + x * 0x20 + y * 0x2000);
		click("图像反色(I)");
		int[] expected = new int[4];
		for (int i = 0; i < 4; i++) {
			expected[i] = 0xff000000 | (255 - ((src[i] >> 16) & 0xff)) << 16
					| (255 - ((src[i] >> 8) & 0xff)) << 8 | (255 - (src[i] & 0xff));
		}
		assertArrayEquals(expected, pixels(mainImage()));
	}

	@Test
	public void halveKeepsTheTopLeftPixelOfEachBlock() throws Exception {
		// 5x3 halves to 2x1 by integer division, keeping source pixels (0,0) and (2,0).
		open(5, 3, (x, y) -> y * 16 + x);
		click("图像缩小(S)");
		assertArrayEquals(new int[] {src[0], src[2]}, pixels(mainImage()));
	}

	@Test
	public void zoomInAndOutDoubleAndHalveTheShownSize() throws Exception {
		// 20x12 halves to 10x6 and doubles back to 20x12.
		open(20, 12, (x, y) -> 0x00ff00);
		click("系统缩小(N)");
		assertEquals(10, Touch.getImagelabel().getIcon().getIconWidth());
		assertEquals(6, Touch.dispImage.getHeight(null));
		click("系统放大(M)");
		assertEquals(20, Touch.getImagelabel().getIcon().getIconWidth());
		assertEquals(12, Touch.dispImage.getHeight(null));

		// Past the 1000-pixel cap both sides shrink by the same factor.
		open(800, 200, (x, y) -> 0x00ff00);
		// Doubling 800x200 gives 1600x400, and scaling by 1000/1600 yields 1000x250.
		click("系统放大(M)");
		assertEquals(1000, Touch.dispImage.getWidth(null));
		assertEquals(250, Touch.dispImage.getHeight(null));
	}

	@Test
	public void rotationsTurnTheImageAQuarter() throws Exception {
		// 3x2 turns into 2x3 either way; assertQuarterTurns checks where each pixel lands.
		open(3, 2, (x, y) -> y * 3 + x);
		click("左转90度(L)");
		Image left = resultImage();
		click("右转90度(R)");
		Image right = resultImage();
		assertEquals(2, left.getWidth(null));
		assertEquals(3, right.getHeight(null));
		assertQuarterTurns(src, 3, 2, pixels(left), pixels(right));
	}

	@Test
	public void mirrorsSwapLeftRightAndTopBottom() throws Exception {
		open(3, 2, (x, y) -> y * 3 + x);
		click("水平镜像(H)");
		int[] h = pixels(resultImage());
		click("垂直镜像(V)");
		int[] v = pixels(resultImage());
		// Horizontally, column x goes to 2-x; vertically, row y goes to 1-y.
		for (int y = 0; y < 2; y++) {
			for (int x = 0; x < 3; x++) {
				assertEquals(src[y * 3 + x], h[y * 3 + (2 - x)]);
				assertEquals(src[y * 3 + x], v[(1 - y) * 3 + x]);
			}
		}
	}

	@Test
	public void edgeOperatorsFindAStepAndNothingOnAFlatImage() throws Exception {
		String[] operators = {"Robert 算子", "Prewit 算子", "Sobel  算子", "Kirsch 算子"};
		for (String operator : operators) {
			// Columns 0 to 2 are black and columns 3 to 5 white.
			open(6, 6, (x, y) -> x < 3 ? 0 : 0xffffff);
			clickLater(operator);
			answerInput("100");
			// The entered threshold is stored in EdgeDetection.threshold and shown in the result
			// window's hint.
			assertEquals(100, EdgeDetection.threshold);
			assertTrue(ResultJFrame.hintjLabel1.getText().endsWith("CurrThr:100"));
			int[] edges = pixels(resultImage());
			// Gray 0 beside gray 255 differs by more than 100: an edge at column 2, none at 1.
			assertEquals(operator, grayPixel(255), edges[6 + 2]);
			assertEquals(operator, grayPixel(0), edges[6 + 1]);

			// Text that is not a number keeps the threshold, and the detector still runs.
			open(6, 6, (x, y) -> 0x808080);
			clickLater(operator);
			answerInput("abc");
			// Uniform gray gives zero differences, so every output pixel is black whatever the
			// threshold.
			for (int p : pixels(resultImage())) {
				assertEquals(operator, grayPixel(0), p);
			}
		}
	}

	/**
	 * Runs the dialog with the given way and threshold text. It then checks that the tip label
	 * ends with a full-width colon and the threshold, and that the output has the two levels.
	 */
	private static void binarize(String way, int threshold, int low, int high) throws Exception {
		clickLater("二 值 化(B)");
		BinOkCancelDialog dialog = window(BinOkCancelDialog.class);
		JRadioButton button = find(dialog, JRadioButton.class, b -> b.getText().equals(way));
		onEdt(() -> button.setSelected(true));
		JTextField input = (JTextField) field(dialog, "inputjTextField1");
		onEdt(() -> input.setText(threshold + ""));
		pressOk(dialog);
		assertTrue(Touch.toolTipjLabel1.getText().endsWith("：" + threshold));
		assertBinary(threshold, low, high);
	}

	private static void pressOk(BinOkCancelDialog dialog) throws Exception {
		// OK is clicked on the event thread, and the test waits for idle before checking that the
		// dialog closed.
		onEdt(() -> find(dialog, javax.swing.JButton.class, b -> b.getText().equals("OK")).doClick());
		idle();
		assertFalse(dialog.isShowing());
	}

	private static void assertBinary(int threshold, int low, int high) throws Exception {
		int[] expected = new int[src.length];
		for (int i = 0; i < src.length; i++) {
			// Gray at or above the threshold maps to high, else low.
			expected[i] = grayPixel(gray(src[i]) >= threshold ? high : low);
		}
		assertArrayEquals(expected, pixels(mainImage()));
		// Ensures the threshold really splits the test image, so a single-level output cannot
		// pass.
		assertNotEquals(expected[0], expected[3]);
	}

	private static Image result(String title) throws Exception {
		for (Window w : Window.getWindows()) {
			// Only showing ResultJFrames with an exact title match count, and the test fails if
			// none is found.
			if (w instanceof ResultJFrame && w.isShowing() && title.equals(((ResultJFrame) w).getTitle())) {
				return ((javax.swing.ImageIcon) ((ResultJFrame) w).getImgLabel().getIcon()).getImage();
			}
		}
		throw new AssertionError("no result window " + title);
	}
}
