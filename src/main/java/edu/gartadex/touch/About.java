/*
 * Shows a fixed-size, non-resizable about window. initComponents builds a centred picture label
 * and a black OK button. The constructor then loads the window icon and the label picture through
 * the shared IconBuilder and places the window at 300,150. Pressing the button disposes only this
 * window.
 */
package edu.gartadex.touch;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class About extends JFrame {
	
	private static JLabel jLabel1;
    private JButton okjButton1;
   
    
    public About() {
        // initComponents must run first because it creates jLabel1, which the picture is set on
        // below.
        initComponents();
        IconBuilder iib = IconBuilder.getInstance();
		ImageIcon ii = iib.getImgIcon("touch2.jpg");
		this.setIconImage(ii.getImage());	
		jLabel1.setIcon(iib.getImgIcon("about.gif"));	
		this.setLocation(300, 150);
    }
    
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        okjButton1 = new javax.swing.JButton();

        // Closing releases only this frame instead of ending the whole application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("About Touch");
        setResizable(false);
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(6, 6, 6, 6));
        jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jLabel1.setPreferredSize(new java.awt.Dimension(350, 300));
        getContentPane().add(jLabel1, java.awt.BorderLayout.CENTER);

        okjButton1.setBackground(new java.awt.Color(0, 0, 0));
        okjButton1.setFont(new java.awt.Font("Comic Sans MS", 0, 14));
        okjButton1.setForeground(new java.awt.Color(255, 255, 255));
        okjButton1.setMnemonic('O');
        okjButton1.setText("OK!   I   Know   It!   ");
        okjButton1.setToolTipText("关闭窗口");
        okjButton1.setActionCommand("OK!   I   Know   It!  ");
        okjButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okjButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(okjButton1, java.awt.BorderLayout.SOUTH);

        // pack sizes the frame from preferred sizes: the 350 by 300 label plus the button strip
        // below it.
        pack();
    }

    private void okjButton1ActionPerformed(java.awt.event.ActionEvent evt) {
    	dispose();
    }

    public static void main(String args[]) {
        // The window is built and shown on the event dispatch thread, as Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new About().setVisible(true);
            }
        });
    }
 	
}
