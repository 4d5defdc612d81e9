/*
 * On-screen ruler: a window as wide as the screen whose slider serves as the scale, with buttons
 * to close it, jump to a typed position and flip its direction. The constructor sizes the slider
 * from the screen width before placing the window. The slider's change listener copies each new
 * value into the text field, so field and slider stay in step whichever one the user moves.
 */
package edu.gartadex.touch;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Ruler extends JFrame
{
	// Variables declaration
	private JButton invertButton;
	private JPanel jPanel1;
	private JSlider jSlider1;
	private JButton okButton;
	private JButton positionButton;
	private JTextField positionTextField;
	// End of variables declaration
	
	public Ruler() {
		// Screen size is read first so the slider can span the full width; the window is then
		// placed 200 pixels from the top, full width and 120 high.
		Toolkit toolkit=Toolkit.getDefaultToolkit();
		Dimension dimension=toolkit.getScreenSize();
		initComponents();
		jSlider1.setPreferredSize(new Dimension(dimension.width,48));
		jSlider1.setMaximum(dimension.width); //在setBounds()之前做较好，否则不能显示完全
		// A default JSlider starts at 50 within 0 to 100, and raising the maximum keeps that
		// value, so the field first shows 50.
		positionTextField.setText(jSlider1.getValue() + ""); //显示初始值
		setBounds(0,200,dimension.width,120);
	}
	
	/** * This method is called from within the constructor to * initialize the form. */
	private void initComponents() {
		jPanel1 = new JPanel();
		okButton = new JButton();
		positionTextField = new JTextField();
		positionButton = new JButton();
		invertButton = new JButton();
		jSlider1 = new JSlider();
		// Closing from the title bar, like the OK button, disposes only this window.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("直尺");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		okButton.setFont(new Font("Comic Sans MS", 0, 12));
		okButton.setMnemonic('O');
		okButton.setText("OK");
		okButton.setToolTipText("Close the ruler");
		okButton.setMinimumSize(new Dimension(81, 25));
		okButton.setPreferredSize(new Dimension(81, 25));
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				okButtonActionPerformed(evt);
			}
		});
		jPanel1.add(okButton);
		positionTextField.setFont(new Font("新宋体", 0, 14));
		positionTextField.setPreferredSize(new Dimension(64, 25));
		jPanel1.add(positionTextField);
		positionButton.setFont(new Font("新宋体", 0, 14));
		positionButton.setMnemonic('P');
		positionButton.setText("定位(P)");
		positionButton.setToolTipText("移动到该位置");
		positionButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				positionButtonActionPerformed(evt);
			}
		});
		jPanel1.add(positionButton);
		invertButton.setFont(new Font("新宋体", 0, 14));
		invertButton.setMnemonic('I');
		invertButton.setText("反向(I)");
		invertButton.setToolTipText("将直尺反向");
		invertButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				invertButtonActionPerformed(evt);
			}
		});
		jPanel1.add(invertButton);
		getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
		// Major ticks every 100 values and minor ticks every 10, with number labels at the major
		// ticks.
		jSlider1.setMajorTickSpacing(100);
		jSlider1.setMinorTickSpacing(10);
		jSlider1.setPaintLabels(true);
		jSlider1.setPaintTicks(true);
		jSlider1.setAlignmentX(0.0f);
		jSlider1.setAlignmentY(0.0f);
		jSlider1.setAutoscrolls(true);
		// Each value change, whether from dragging or from the position button, goes through the
		// listener below.
		jSlider1.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				jSlider1StateChanged(evt);
			}
		});
		getContentPane().add(jSlider1,java.awt.BorderLayout.NORTH);
		pack();
	}
	private void invertButtonActionPerformed(ActionEvent evt) {
		// Each press turns the ruler the other way, so a second press restores it.
		jSlider1.setInverted(!jSlider1.getInverted());
		repaint();
	}
		private void positionButtonActionPerformed(ActionEvent evt) {
		// A non-integer entry makes parseInt throw NumberFormatException and the slider stays put;
		// out-of-range numbers are clamped by the slider's model, so on a 1920-wide screen typing
		// 5000 moves it to 1920 and the listener rewrites the field to match.
		int pos=Integer.parseInt(positionTextField.getText());
		jSlider1.setValue(pos);
	}
	private void jSlider1StateChanged(ChangeEvent evt) {
		// The tooltip carries the current value, so it can be read while hovering over the slider.
		jSlider1.setToolTipText(jSlider1.getValue() + "   " + "并非对应屏幕尺寸哦…"); //要定位的位置在这里显示
		positionTextField.setText(jSlider1.getValue() + "");
	}
	private void okButtonActionPerformed(ActionEvent evt) {
		dispose();
	}
	/**
	* @param args the command line arguments
	*/
	public static void main(String args[]) {
		// The ruler is built and shown on the event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				new Ruler().setVisible(true);
			}
		});
	}
}
