/*
 * Shows a small window that samples screen colors. While the pick toggle button is held and
 * dragged, each drag event is turned into a screen position, Robot reads that pixel, and the
 * position, R, G, B and hex fields and a swatch label are updated. The layout is a two-column
 * GridBagLayout built once in initComponents, and the drag handler writes to the fields created
 * there. OK disposes the window.
 */
package edu.gartadex.touch;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/** 屏幕取色：按下取色按钮在屏幕上拖动，显示鼠标下像素的颜色 */
public class GetColor extends JFrame {

	private JToggleButton pickTB;
	private JTextField posTF;
	private JTextField rTF;
	private JTextField gTF;
	private JTextField bTF;
	private JTextField hexTF;
	private JLabel colorLabel;
	private JButton okButton;

	public GetColor() {
		initComponents();
		setIconImage(IconBuilder.getInstance().getImgIcon("touch3.png").getImage());
	}

	private void initComponents() {
		pickTB = new JToggleButton();
		posTF = new JTextField();
		rTF = new JTextField();
		gTF = new JTextField();
		bTF = new JTextField();
		hexTF = new JTextField();
		colorLabel = new JLabel();
		okButton = new JButton();

		getContentPane().setLayout(new GridBagLayout());
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("屏幕取色");
		setResizable(false);

		pickTB.setText("取色");
		// As in Distance: drag events keep going to the pressed button, wherever the pointer is.
		pickTB.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent evt) {
				pickTBMouseDragged(evt);
			}
		});
		// Default gridx and gridy put the button in the top-left cell (column 0, row 0), and the
		// swatch sits to its right.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(12, 12, 6, 6);
		getContentPane().add(pickTB, gridBagConstraints);

		// A JLabel is transparent unless made opaque, so without this the background set on each
		// drag would not show.
		colorLabel.setOpaque(true);
		colorLabel.setPreferredSize(new Dimension(60, 27));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(12, 6, 6, 12);
		getContentPane().add(colorLabel, gridBagConstraints);

		String[] names = {"位置:", "R:", "G:", "B:", "Hex:"};
		JTextField[] fields = {posTF, rTF, gTF, bTF, hexTF};
		// Rows 1 to 5 each get a caption in column 0 and a read-only field in column 1, pairing
		// names and fields by index, so the two arrays must stay the same length.
		for (int i = 0; i < fields.length; i++) {
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = i + 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 12, 6, 6);
			getContentPane().add(new JLabel(names[i]), gridBagConstraints);

			fields[i].setColumns(8);
			fields[i].setEditable(false);
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = i + 1;
			gridBagConstraints.insets = new Insets(0, 6, 6, 12);
			getContentPane().add(fields[i], gridBagConstraints);
		}

		okButton.setText("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dispose();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		// Row 6 is just below the last field row, in the right column.
		gridBagConstraints.gridy = fields.length + 1;
		gridBagConstraints.insets = new Insets(6, 6, 12, 12);
		getContentPane().add(okButton, gridBagConstraints);

		pack();
	}

	/** 读取鼠标所在屏幕像素的颜色并显示 */
	private void pickTBMouseDragged(MouseEvent evt) {
		// Event coordinates are relative to pickTB, so its screen origin is added. With the button
		// at (100, 200) and a drag to (-30, 5), the pixel read is (70, 205). Negative offsets
		// occur when the pointer is left of or above the button.
		int xPos = evt.getX() + pickTB.getLocationOnScreen().x;
		int yPos = evt.getY() + pickTB.getLocationOnScreen().y;
		try {
			// A Robot is created on every drag event. Its constructor is what throws AWTException,
			// in which case every field keeps its old value.
			Color c = new Robot().getPixelColor(xPos, yPos);
			posTF.setText(xPos + "," + yPos);
			rTF.setText(c.getRed() + "");
			gTF.setText(c.getGreen() + "");
			bTF.setText(c.getBlue() + "");
			// Two uppercase hex digits per channel, so (255, 128, 0) gives #FF8000.
			hexTF.setText(String.format("#%02X%02X%02X", c.getRed(), c.getGreen(), c.getBlue()));
			colorLabel.setBackground(c);
		} catch (AWTException e) {
			System.out.println("The Exception:" + e + "Occured.");
			System.out.println("Exception Message:" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}
}
