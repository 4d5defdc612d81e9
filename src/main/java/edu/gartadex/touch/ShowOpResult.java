/*
 * Shows an operation's result image in a separate ResultJFrame, leaving the main window and
 * Touch.dispImage unchanged.
 */
package edu.gartadex.touch;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ShowOpResult implements Runnable {

	private ImageIcon imgIcon;

	private java.awt.Image img;
	
	/**
	 * The frame is static, so each three-argument constructor replaces it, and run shows whichever
	 * frame was created last; the no-argument constructor creates none.
	 */
	private static ResultJFrame resultFrame;
	
	public ShowOpResult() {

	}

	public ShowOpResult(String title, String labelTitle, Image img) {
		resultFrame = new ResultJFrame();
		resultFrame.setTitle(title);
		ResultJFrame.hintjLabel1.setText(labelTitle);
		this.img = img;
		this.imgIcon = new ImageIcon(img);
	}

	public void run() {
		// 处理结果显示在单独的ResultJFrame窗口中
		JLabel label = resultFrame.getImgLabel();
		
		label.setSize(imgIcon.getIconWidth(), imgIcon.getIconHeight());
		label.setIcon(imgIcon);
		label.repaint();
		
		resultFrame.setVisible(true);
        resultFrame.pack();
	}

}
