/*
 * Opens a small window that measures the on-screen distance between two points picked by dragging
 * away from two toggle buttons. Dragging from the first button stores its screen position in
 * static fields and shows it. Dragging from the second button subtracts that stored point to get
 * the horizontal, vertical and straight-line distances. Until the first point has been dragged,
 * the stored point is 0,0, so the second point is measured from the screen origin. Ruler swaps
 * this window for a Ruler window, and OK only closes it.
 */
package edu.gartadex.touch;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**两点间测距*/
public class Distance extends JFrame {

	/** Creates new form Distance */
	public Distance() {
		initComponents();
		
		ImageIcon ii=IconBuilder.getInstance().getImgIcon("touch3.png");
		setIconImage(ii.getImage());
	}

	private JLabel jLabel1;
	private JTextField distanceTF;
	private JLabel distance;
	private JTextField xDistanceTF;
	private JTextField yDistanceTF;
	private JLabel point1X;
	private JLabel point2X;
	private JLabel point1Y;
	private JLabel point2Y;
	private JToggleButton point1TB;
	private JToggleButton point2TB;
	private JTextField xP1TF;
	private JTextField yP1TF;
	private JTextField xP2TF;
	private JTextField yP2TF;
	private JButton rulerButton;
	private JButton okButton;
	private JLabel xDistance;
	private JLabel yDistance;
	
	/* Initialize Components */
	private void initComponents() {
		// The grid uses columns 0-1 for point 1, 2-3 for point 2 and 4-5 for the distances, with x
		// values in row 1, y values in row 2, and the straight-line distance and buttons in row 3.
		point1TB = new JToggleButton();
		point2TB = new JToggleButton();
		point1X = new JLabel();
		point1Y = new JLabel();
		point2X = new JLabel();
		point2Y = new JLabel();
		xDistance = new JLabel();
		yDistance = new JLabel();
		distance = new JLabel();
		xP1TF = new JTextField();
		yP1TF = new JTextField();
		xP2TF = new JTextField();
		yP2TF = new JTextField();
		xDistanceTF = new JTextField();
		yDistanceTF = new JTextField();
		distanceTF = new JTextField();
		okButton = new JButton();
		jLabel1 = new JLabel();
		rulerButton=new JButton();

		GridBagLayout gridBagLayout = new GridBagLayout();
		getContentPane().setLayout(gridBagLayout);

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("测距");
		setResizable(false);
		point1TB.setText("选择点1");
		
		// Drag events, not clicks, carry the position. Once the toggle is pressed, AWT keeps
		// sending drags to this button while the pointer moves anywhere, even outside the window.
		point1TB.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent evt) {
				point1TBMouseDragged(evt);
			}
		});
		
		// These constraints keep the default relative gridx and gridy, so as the first component
		// added this button takes the top-left cell.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(22, 21, 9, 0);
		getContentPane().add(point1TB, gridBagConstraints);
		
		point2TB.setText("选择点2");
		point2TB.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent evt) {
				point2TBMouseDragged(evt);
			}
		});
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(22, 0, 9, 0);
		getContentPane().add(point2TB, gridBagConstraints);
		
		point1X.setText("水平位置:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(13, 21, 10, 0);
		getContentPane().add(point1X, gridBagConstraints);
		
		point1Y.setText("垂直位置:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 21, 10, 0);
		getContentPane().add(point1Y, gridBagConstraints);
		
		point2X.setText("水平位置:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(13, 12, 10, 0);
		getContentPane().add(point2X, gridBagConstraints);
		
		point2Y.setText("垂直位置:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 12, 10, 0);
		getContentPane().add(point2Y, gridBagConstraints);
		
		xDistance.setText("水平距离:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(13, 12, 10, 0);
		getContentPane().add(xDistance, gridBagConstraints);
		
		yDistance.setText("垂直距离:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 12, 10, 0);
		getContentPane().add(yDistance, gridBagConstraints);
		
		distance.setText("直线距离:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(0, 12, 22, 0);
		getContentPane().add(distance, gridBagConstraints);
		
		// The fields are read-only outputs. The minimum size keeps GridBagLayout from shrinking
		// them to nothing when it cannot give them their preferred width.
		xP1TF.setColumns(4);
		xP1TF.setEditable(false);
		xP1TF.setMinimumSize(new Dimension(35, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(13, 12, 9, 0);
		getContentPane().add(xP1TF, gridBagConstraints);
		
		yP1TF.setColumns(4);
		yP1TF.setEditable(false);
		yP1TF.setMinimumSize(new Dimension(35, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 12, 9, 0);
		getContentPane().add(yP1TF, gridBagConstraints);
		
		xP2TF.setColumns(4);
		xP2TF.setEditable(false);
		xP2TF.setMinimumSize(new Dimension(35, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(13, 12, 9, 0);
		getContentPane().add(xP2TF, gridBagConstraints);
		
		yP2TF.setColumns(4);
		yP2TF.setEditable(false);
		yP2TF.setMinimumSize(new Dimension(35, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 12, 9, 0);
		getContentPane().add(yP2TF, gridBagConstraints);
		
		xDistanceTF.setColumns(4);
		xDistanceTF.setEditable(false);
		xDistanceTF.setMinimumSize(new Dimension(35, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(13, 12, 9, 21);
		getContentPane().add(xDistanceTF, gridBagConstraints);

		yDistanceTF.setColumns(4);
		yDistanceTF.setEditable(false);
		yDistanceTF.setMinimumSize(new Dimension(35, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 12, 9, 21);
		getContentPane().add(yDistanceTF, gridBagConstraints);

		// Eight columns fit the "0000.000" pattern used for the straight-line distance.
		distanceTF.setColumns(8);
		distanceTF.setEditable(false);
		distanceTF.setMinimumSize(new Dimension(35, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(0, 12, 21, 21);
		getContentPane().add(distanceTF, gridBagConstraints);

		okButton.setFont(new Font("Comic Sans MS", 0, 12));
		okButton.setMnemonic('O');
		okButton.setText("OK");
		okButton.setPreferredSize(new Dimension(61, 27));
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				okButtonActionPerformed(evt);
			}
		});
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(25, 10, 17, 1);
		getContentPane().add(okButton, gridBagConstraints);
		
		jLabel1.setText("按下点选择按钮在屏幕上移动即可");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(22, 10, 9, 0);
		getContentPane().add(jLabel1, gridBagConstraints);
		
		rulerButton.setFont(new Font("Comic Sans MS", 0, 12));
		rulerButton.setMnemonic('R');
		rulerButton.setText("Ruler");
		rulerButton.setToolTipText("显示直尺");
		rulerButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				rulerButtonActionPerformed(evt);
			}
		});
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.insets = new Insets(25, 7, 17, 0);
		getContentPane().add(rulerButton, gridBagConstraints);

		// pack sizes the window to its preferred layout, and because resizing is off this is the
		// size the window keeps.
		pack();
	}

	private void rulerButtonActionPerformed(ActionEvent evt) {
		// The window closes before the Ruler is built, and invokeLater creates the Ruler on the
		// event thread after the current event finishes.
		this.dispose();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				new Ruler().setVisible(true);
			}
		});
	}
	
	/**Two points => Line*/
	private void point2TBMouseDragged(MouseEvent evt) {
		// Event coordinates are relative to point2TB and can be negative or larger than the button
		// once the pointer has left it.
		int evtx=evt.getX();
		int evty=evt.getY();
		//calculate the Position value
		int xPos=evtx+point2TB.getLocationOnScreen().x;
		// Adding the button's screen location turns the event position into screen coordinates,
		// the same space as the stored first point. With the button at (300,200) and an event at
		// (-50,40), the result is (250,240).
		int yPos=evty+point2TB.getLocationOnScreen().y;
		//X distance
		int xl = xPos-xPoint1;
		//y distance
		int yl = yPos-yPoint1;
		//Hypotenuse's length
		double ll = Math.sqrt(xl*xl+yl*yl);
		//Format the double value
		String length=new DecimalFormat("0000.000").format(ll);
		
		//show the data
		xP2TF.setText(xPos+"");
		// xl and yl are signed and are negative when point 2 lies left of or above point 1. The
		// length squares them, so xl=30 and yl=-40 give 50, shown as "0050.000".
		yP2TF.setText(yPos+"");
		xDistanceTF.setText(xl+"");
		yDistanceTF.setText(yl+"");
		distanceTF.setText(length);
	}
	
	/**
	 * These fields are static, so every Distance window shares them. The last first point survives
	 * closing and reopening the window, and the values default to 0 before any drag.
	 */
	private static int xPoint1,yPoint1;
	/**Record the first point's screen position*/	
	private void point1TBMouseDragged(MouseEvent evt) {
		int evtx=evt.getX();
		int evty=evt.getY();
		//calculate the Position value
		xPoint1=evtx+point1TB.getLocationOnScreen().x;
		yPoint1=evty+point1TB.getLocationOnScreen().y;
		
		//show the data
		xP1TF.setText(xPoint1+"");
		yP1TF.setText(yPoint1+"");		
	}

	private void okButtonActionPerformed(ActionEvent evt) {
		// OK only closes the window; the measured values are not passed anywhere.
		this.dispose();
	}
	
	/**
	 * The window is built on the event thread, which Swing requires for creating components.
	 */
	public static void main(String args[]) {
		EventQueue.invokeLater(new Runnable(){
			public void run(){
				new Distance().setVisible(true);
			}
		});
	}
	
}
