/*
 * Opens a fixed-size window that lists the size and gray-level statistics of the image held in
 * Touch.dispImage. The constructor first builds a two-column grid of labels and read-only text
 * fields, then sets the icon and calls compute, which fills every field once; nothing recomputes
 * them later. compute reads the gray values twice: as doubles for minimum, maximum, mean,
 * variance, standard deviation, skewness and kurtosis, and as ints used directly as indexes into a
 * 256-bin histogram that yields the entropy. Rows run from the heading at the top through width,
 * height, minimum, maximum, mean, variance, standard deviation, skewness, kurtosis and entropy.
 */
package edu.gartadex.touch;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * 灰度统计信息对话框
 * 
 */
@SuppressWarnings( { "unused", "serial" })
public class GrayStaJFrame extends javax.swing.JFrame {
	// initComponents must run before compute, because compute writes into the text fields that
	// initComponents creates; with the order reversed those fields would still be null and the
	// first setText would throw a NullPointerException.
	public GrayStaJFrame() {
		initComponents();
        ImageIcon ii = IconBuilder.getInstance().getImgIcon(
            "touch3.png");
        setIconImage(ii.getImage());
		compute();
	}
	// Creates all 21 components (11 labels, 10 text fields), then places each with its own
	// GridBagConstraints: labels in column 0, values in column 1, and gridy fixing the row. The
	// creation and adding order below therefore does not decide where a row appears; only gridy
	// does.
	private void initComponents() {
		mainjLabel1 = new javax.swing.JLabel();
		meanjLabel2 = new javax.swing.JLabel();
		maxjLabel3 = new javax.swing.JLabel();
		skewjLabel4 = new javax.swing.JLabel();
		kurtjLabel5 = new javax.swing.JLabel();
		entrjLabel6 = new javax.swing.JLabel();
		meanjTextField1 = new javax.swing.JTextField();
		maxjTextField2 = new javax.swing.JTextField();
		skewjTextField3 = new javax.swing.JTextField();
		kurtjTextField4 = new javax.swing.JTextField();
		entrjTextField5 = new javax.swing.JTextField();
		minjLabel3 = new javax.swing.JLabel();
		varjLabel4 = new javax.swing.JLabel();
		varjTextField3 = new javax.swing.JTextField();
		minjTextField2 = new javax.swing.JTextField();
		widthjLabel2 = new javax.swing.JLabel();
		heightjLabel3 = new javax.swing.JLabel();
		widthjTextField2 = new javax.swing.JTextField();
		heightjTextField3 = new javax.swing.JTextField();
		stdjLabel1 = new javax.swing.JLabel();
		stdjTextField1 = new javax.swing.JTextField();

		getContentPane().setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints1;

		// Closing disposes this frame rather than exiting the JVM as EXIT_ON_CLOSE would.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("灰度统计");
		setName("grayStaFrame3");
		setResizable(false);
		mainjLabel1.setFont(new java.awt.Font("新宋体", 0, 14));
		mainjLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		mainjLabel1.setText("灰度统计：");
		mainjLabel1.setHorizontalTextPosition(SwingConstants.LEFT);
		// A new constraints object per component keeps settings such as gridwidth = 2 from
		// carrying over into later cells. The heading leaves gridx and gridy at RELATIVE, so as
		// the first component added it lands in the top row and spans both columns.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		// ipadx widens the component beyond its minimum width by that many pixels; the statistic
		// labels all use 38 so their column stays wide enough for the longest text.
		gridBagConstraints1.ipadx = 38;
		gridBagConstraints1.anchor = GridBagConstraints.EAST;
		gridBagConstraints1.insets = new java.awt.Insets(12, 25, 13, 23);
		getContentPane().add(mainjLabel1, gridBagConstraints1);

		meanjLabel2.setFont(new java.awt.Font("新宋体", 0, 14));
		meanjLabel2.setHorizontalAlignment(SwingConstants.LEFT);
		meanjLabel2.setText("灰度均值 (Mean):");
		meanjLabel2.setHorizontalTextPosition(SwingConstants.LEFT);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		// Mean is row 5, below minimum (3) and maximum (4) and above variance (6).
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 38;
		gridBagConstraints1.insets = new java.awt.Insets(3, 25, 4, 0);
		getContentPane().add(meanjLabel2, gridBagConstraints1);

		maxjLabel3.setFont(new java.awt.Font("新宋体", 0, 14));
		maxjLabel3.setHorizontalAlignment(SwingConstants.LEFT);
		maxjLabel3.setText("最大灰度 (Maximum):");
		maxjLabel3.setHorizontalTextPosition(SwingConstants.LEFT);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 38;
		gridBagConstraints1.insets = new java.awt.Insets(3, 25, 4, 0);
		getContentPane().add(maxjLabel3, gridBagConstraints1);

		skewjLabel4.setFont(new java.awt.Font("新宋体", 0, 14));
		skewjLabel4.setHorizontalAlignment(SwingConstants.LEFT);
		skewjLabel4.setText("偏态系数 (Skewness):");
		skewjLabel4.setHorizontalTextPosition(SwingConstants.LEFT);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 8;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 38;
		gridBagConstraints1.insets = new java.awt.Insets(3, 25, 4, 0);
		getContentPane().add(skewjLabel4, gridBagConstraints1);

		kurtjLabel5.setFont(new java.awt.Font("新宋体", 0, 14));
		kurtjLabel5.setHorizontalAlignment(SwingConstants.LEFT);
		kurtjLabel5.setText("峰度系数 (Kurtosis):");
		kurtjLabel5.setHorizontalTextPosition(SwingConstants.LEFT);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 9;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 38;
		gridBagConstraints1.insets = new java.awt.Insets(3, 25, 4, 0);
		getContentPane().add(kurtjLabel5, gridBagConstraints1);

		entrjLabel6.setFont(new java.awt.Font("新宋体", 0, 14));
		entrjLabel6.setHorizontalAlignment(SwingConstants.LEFT);
		entrjLabel6.setText("灰度值熵 (Entropy):");
		entrjLabel6.setHorizontalTextPosition(SwingConstants.LEFT);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 10;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 38;
		// Entropy is the last row (10), so its bottom inset of 15, and 14 on its text field,
		// leaves the margin at the foot of the window.
		gridBagConstraints1.insets = new java.awt.Insets(3, 25, 15, 0);
		getContentPane().add(entrjLabel6, gridBagConstraints1);

		// Every value field is 18 columns wide and not editable: it only displays what compute
		// writes, and the user cannot type into it.
		meanjTextField1.setColumns(18);
		meanjTextField1.setEditable(false);
		meanjTextField1.setFont(new java.awt.Font("新宋体", 0, 14));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 7;
		gridBagConstraints1.insets = new java.awt.Insets(3, 0, 3, 18);
		getContentPane().add(meanjTextField1, gridBagConstraints1);

		maxjTextField2.setColumns(18);
		maxjTextField2.setEditable(false);
		maxjTextField2.setFont(new java.awt.Font("新宋体", 0, 14));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 7;
		gridBagConstraints1.insets = new java.awt.Insets(3, 0, 3, 18);
		getContentPane().add(maxjTextField2, gridBagConstraints1);

		skewjTextField3.setColumns(18);
		skewjTextField3.setEditable(false);
		skewjTextField3.setFont(new java.awt.Font("新宋体", 0, 14));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 8;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 7;
		gridBagConstraints1.insets = new java.awt.Insets(3, 0, 3, 18);
		getContentPane().add(skewjTextField3, gridBagConstraints1);

		kurtjTextField4.setColumns(18);
		kurtjTextField4.setEditable(false);
		kurtjTextField4.setFont(new java.awt.Font("新宋体", 0, 14));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 9;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 7;
		gridBagConstraints1.insets = new java.awt.Insets(3, 0, 3, 18);
		getContentPane().add(kurtjTextField4, gridBagConstraints1);

		entrjTextField5.setColumns(18);
		entrjTextField5.setEditable(false);
		entrjTextField5.setFont(new java.awt.Font("新宋体", 0, 14));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 10;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 7;
		gridBagConstraints1.insets = new java.awt.Insets(3, 0, 14, 18);
		getContentPane().add(entrjTextField5, gridBagConstraints1);

		minjLabel3.setFont(new java.awt.Font("新宋体", 0, 14));
		minjLabel3.setHorizontalAlignment(SwingConstants.LEFT);
		minjLabel3.setText("最小灰度 (Minimum):");
		minjLabel3.setHorizontalTextPosition(SwingConstants.LEFT);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 38;
		gridBagConstraints1.insets = new java.awt.Insets(3, 25, 4, 0);
		getContentPane().add(minjLabel3, gridBagConstraints1);

		varjLabel4.setFont(new java.awt.Font("新宋体", 0, 14));
		varjLabel4.setHorizontalAlignment(SwingConstants.LEFT);
		varjLabel4.setText("灰度方差 (Variance):");
		varjLabel4.setHorizontalTextPosition(SwingConstants.LEFT);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 6;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 38;
		gridBagConstraints1.insets = new java.awt.Insets(3, 25, 4, 0);
		getContentPane().add(varjLabel4, gridBagConstraints1);

		varjTextField3.setColumns(18);
		varjTextField3.setEditable(false);
		varjTextField3.setFont(new java.awt.Font("新宋体", 0, 14));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 6;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 7;
		gridBagConstraints1.insets = new java.awt.Insets(3, 0, 3, 18);
		getContentPane().add(varjTextField3, gridBagConstraints1);

		minjTextField2.setColumns(18);
		minjTextField2.setEditable(false);
		minjTextField2.setFont(new java.awt.Font("新宋体", 0, 14));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 7;
		gridBagConstraints1.insets = new java.awt.Insets(3, 0, 3, 18);
		getContentPane().add(minjTextField2, gridBagConstraints1);

		// The width and height labels (rows 1 and 2) have no ipadx, unlike the statistic labels
		// below them.
		widthjLabel2.setFont(new java.awt.Font("新宋体", 0, 14));
		widthjLabel2.setText("图像宽度 (Width):");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(4, 25, 4, 0);
		getContentPane().add(widthjLabel2, gridBagConstraints1);

		heightjLabel3.setFont(new java.awt.Font("新宋体", 0, 14));
		heightjLabel3.setText("图像高度 (Height):");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(4, 25, 4, 0);
		getContentPane().add(heightjLabel3, gridBagConstraints1);

		widthjTextField2.setColumns(18);
		widthjTextField2.setEditable(false);
		widthjTextField2.setFont(new java.awt.Font("新宋体", 0, 14));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 13;
		gridBagConstraints1.insets = new java.awt.Insets(2, 0, 5, 19);
		getContentPane().add(widthjTextField2, gridBagConstraints1);

		heightjTextField3.setColumns(18);
		heightjTextField3.setEditable(false);
		heightjTextField3.setFont(new java.awt.Font("新宋体", 0, 14));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 13;
		gridBagConstraints1.insets = new java.awt.Insets(2, 0, 5, 19);
		getContentPane().add(heightjTextField3, gridBagConstraints1);

		stdjLabel1.setFont(new java.awt.Font("新宋体", 0, 14));
		stdjLabel1.setText("标 准 差 (sDeviation):");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 7;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(3, 25, 2, 0);
		getContentPane().add(stdjLabel1, gridBagConstraints1);

		stdjTextField1.setColumns(18);
		stdjTextField1.setEditable(false);
		stdjTextField1.setFont(new java.awt.Font("新宋体", 0, 14));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 7;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(3, 0, 1, 19);
		getContentPane().add(stdjTextField1, gridBagConstraints1);

		// pack sizes the frame to the layout's preferred size; because the frame is not resizable,
		// that size stays.
		pack();
	}
	//计算灰度统计信息

	private void compute() {
		// min starts at 300, above any 8-bit gray level, so the first pixel replaces it; max
		// starts at 0. If the image has no pixels, the fields show 300 and 0, and the mean is 0.0
		// / 0, which is NaN.
		double mean = 0.0, sum = 0.0, min = 300.0, max = 0.0, Variance = 0.0, Skewness = 0.0, Kurtosis = 0.0, Entropy = 0.0;
		ImageManager imgM = new ImageManager();
		imgM.startOp();
		// Width and height come from Touch.dispImage, so that field must already hold an image;
		// they are shown before any statistic is computed.
		int W = Touch.dispImage.getWidth(null);
		int H = Touch.dispImage.getHeight(null);
		double[] grayValue = new double[W * H];
		// Holds 256 histogram bins, first as counts and then, in place, as probabilities.
		double p[] = new double[256];
		widthjTextField2.setText(String.valueOf(W));
		heightjTextField3.setText(String.valueOf(H));
		//获得图像中灰度值一维数组

		grayValue = ImageManager.getGrayValue("db");
		//计算灰度的均值、最小灰度值、最大灰度值

		for (int i = 0; i < grayValue.length; i++) {
			sum += grayValue[i];
			if (min > grayValue[i])
				min = grayValue[i];
			if (max < grayValue[i])
				max = grayValue[i];
		}
		// Divides by W * H rather than by grayValue.length, so the mean is right only when the
		// returned array holds exactly one value per pixel.
		mean = sum / (W * H);
		// Minimum and maximum are rounded to whole numbers for display, while the mean is shown at
		// full double precision.
		minjTextField2.setText(String.valueOf(Math.round(min)));
		maxjTextField2.setText(String.valueOf(Math.round(max)));
		meanjTextField1.setText(String.valueOf(mean));
		//计算灰度的方差、标准差、偏态系数、峰度系数

		sum = 0.0;
		double sum2 = 0.0, sum3 = 0.0, sum4 = 0.0, gray2;
		// One pass accumulates the raw power sums of x, x², x³ and x⁴; variance, skewness and
		// kurtosis are then derived from them algebraically instead of by a second pass over
		// deviations from the mean.
		for (int i = 0; i < grayValue.length; i++) {
			gray2 = grayValue[i] * grayValue[i];
			sum += grayValue[i];
			sum2 += gray2;
			sum3 += gray2 * grayValue[i];
			sum4 += gray2 * gray2;
		}
		int pixelCount = W * H;
		double mean2 = mean * mean;
		// Population variance E[x²] − mean², dividing by N rather than N − 1. For the pixels 10,
		// 20, 30: 1400 / 3 − 400 ≈ 66.67, so the standard deviation is about 8.16.
		Variance = sum2 / pixelCount - mean2;
		double sDeviation = Math.sqrt(Variance);
		// Expands the third central moment as E[x³] − 3μE[x²] + 2μ³ and divides it by σ³. For 10,
		// 20, 30: 36000 / 3 − 3·20·1400 / 3 + 2·8000 = 0, which is correct for a symmetric set.
		// For an image of one uniform gray, the variance is 0, so this and the kurtosis become NaN
		// or Infinity.
		Skewness = ((sum3 - 3 * mean * sum2) / pixelCount + 2 * mean * mean2)
		    / (Variance * sDeviation);
		// Expands the fourth central moment as E[x⁴] − 4μE[x³] + 6μ²E[x²] − 3μ⁴, divides it by σ⁴
		// and subtracts 3, so a normal distribution scores 0. For 10, 20, 30: 6666.67 / 4444.44 −
		// 3 = −1.5.
		Kurtosis = ((sum4 - 4 * mean * sum3 + 6 * mean2 * sum2) / pixelCount - 3
		    * mean2 * mean2)
		    / (Variance * Variance) - 3;
		// String.valueOf prints each statistic at full double precision, with no rounding.
		varjTextField3.setText(String.valueOf(Variance));
		stdjTextField1.setText(String.valueOf(sDeviation));
		skewjTextField3.setText(String.valueOf(Skewness));
		kurtjTextField4.setText(String.valueOf(Kurtosis));

		//计算灰度值熵
		int[] grayInt = ImageManager.getGrayValue();
		// Each int gray value is used directly as a bin index, so every value must lie in 0..255;
		// anything outside that range throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < grayInt.length; i++) {
			p[grayInt[i]]++;
		}
		// Empty bins are skipped, because Math.log(0) is −Infinity and 0 × −Infinity is NaN, which
		// would poison the sum. Math.log is the natural log, so the entropy is in nats: half the
		// pixels at 0 and half at 255 gives ln 2 ≈ 0.693, and all 256 levels equally used give ln
		// 256 ≈ 5.545.
		for (int i = 0; i < 256; i++) {
			if (p[i] != 0) {
				p[i] = p[i] / pixelCount;
				Entropy -= p[i] * Math.log(p[i]);
			}
		}
		entrjTextField5.setText(String.valueOf(Entropy));

	}
	//测试 main 方法

	public static void main(String args[]) {
		// Builds and shows the frame on the event dispatch thread. When run this way,
		// Touch.dispImage must already hold an image.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new GrayStaJFrame().setVisible(true);
			}
		});
	}
	// 变量的声明 - 不能修改

	private javax.swing.JLabel mainjLabel1;
	private javax.swing.JLabel meanjLabel2;
	private javax.swing.JLabel maxjLabel3;
	private javax.swing.JLabel skewjLabel4;
	private javax.swing.JLabel kurtjLabel5;
	private javax.swing.JLabel entrjLabel6;
	// The text fields are display-only outputs, each written once by compute.
	private javax.swing.JTextField meanjTextField1;
	private javax.swing.JTextField maxjTextField2;
	private javax.swing.JTextField skewjTextField3;
	private javax.swing.JTextField kurtjTextField4;
	private javax.swing.JTextField entrjTextField5;
	private javax.swing.JLabel minjLabel3;
	private javax.swing.JLabel varjLabel4;
	private javax.swing.JTextField varjTextField3;
	private javax.swing.JTextField minjTextField2;
	private javax.swing.JLabel widthjLabel2;
	private javax.swing.JLabel heightjLabel3;
	private javax.swing.JTextField widthjTextField2;
	private javax.swing.JTextField heightjTextField3;
	private javax.swing.JLabel stdjLabel1;
	private javax.swing.JTextField stdjTextField1;
	// 变量声明结束

}
