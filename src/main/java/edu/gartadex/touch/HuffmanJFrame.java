/*
 * Builds a Huffman code over an image's rounded gray levels and shows it as a table, with entropy,
 * average code length and efficiency below it. The constructor grabs the pixels through
 * ImageManager and counts each level. It then repeatedly merges the two least frequent nodes in a
 * priority queue until one root remains. assignCodes then walks that tree to fill codes by level,
 * and the table is built from the filled codes.
 */
package edu.gartadex.touch;

import java.awt.BorderLayout;
import java.awt.Image;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.PriorityQueue;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * 图像灰度级的霍夫曼编码：每个出现的灰度级一行，下方为熵、平均码长和编码效率
 */
public class HuffmanJFrame extends JFrame {

	/** 霍夫曼树的结点，getTimes()为它代表的像素数 */
	static class Node implements Countable {
		int level;
		int times;
		Node left, right;

		Node(int level, int times, Node left, Node right) {
			this.level = level;
			this.times = times;
			this.left = left;
			this.right = right;
		}

		public int getTimes() {
			return times;
		}
	}

	/**
	 * Indexed by gray level 0..255; only levels that occur get a code.
	 */
	private String[] codes = new String[256];

	public HuffmanJFrame(Image img) {
		ImageManager imgM = new ImageManager(img);
		imgM.startOp();
		int[] gray = ImageManager.getGrayValue();
		int[] times = new int[256];
		for (int i = 0; i < gray.length; i++) {
			times[gray[i]]++;
		}

		// Orders by pixel count. Ties leave the queue in an unspecified order, so the exact bit
		// strings can vary between equal counts.
		PriorityQueue<Node> queue = new PriorityQueue<Node>(256, new Comparator<Countable>() {
			public int compare(Countable a, Countable b) {
				return a.getTimes() - b.getTimes();
			}
		});
		for (int i = 0; i < 256; i++) {
			if (times[i] > 0) {
				queue.add(new Node(i, times[i], null, null));
			}
		}
		// For level 16 with 3 pixels and levels 80, 144 and 208 with 1 each: 1+1 makes 2, 1+2
		// makes 3, and 3+3 makes the root 6. Level 16 gets a 1-bit code, one level gets 2 bits and
		// two levels get 3 bits.
		while (queue.size() > 1) {
			Node a = queue.poll();
			Node b = queue.poll();
			queue.add(new Node(-1, a.times + b.times, a, b));
		}
		Node root = queue.poll();
		// A single level has no branch to take, so it gets the one-bit code "0".
		assignCodes(root, root.left == null ? "0" : "");

		DefaultTableModel model = new DefaultTableModel(
				new String[] {"灰度级", "概率", "霍夫曼码", "码长"}, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		DecimalFormat df = new DecimalFormat("0.000000");
		double entropy = 0, avgLength = 0;
		for (int i = 0; i < 256; i++) {
			if (times[i] > 0) {
				// p is the level's share of all pixels. In the example above, entropy is about
				// 1.79 bits and the average length is 11/6, about 1.83.
				double p = (double) times[i] / gray.length;
				entropy -= p * Math.log(p) / Math.log(2);
				avgLength += p * codes[i].length();
				model.addRow(new Object[] {i, df.format(p), codes[i], codes[i].length()});
			}
		}

		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("霍夫曼码");
		setIconImage(IconBuilder.getInstance().getImgIcon("touch3.png").getImage());
		getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
		getContentPane().add(new JLabel("  熵: " + df.format(entropy) + " bit;  平均码长: "
				+ df.format(avgLength) + ";  编码效率: " + df.format(entropy / avgLength)),
				BorderLayout.SOUTH);
		pack();
	}

	private void assignCodes(Node node, String code) {
		// Leaves are the only nodes without children; internal nodes carry level -1 and always
		// have both.
		if (node.left == null) {
			codes[node.level] = code;
		} else {
			assignCodes(node.left, code + "0");
			assignCodes(node.right, code + "1");
		}
	}
}
