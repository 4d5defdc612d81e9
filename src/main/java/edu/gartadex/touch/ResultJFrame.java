/*
 * Window that shows an image in a scrollable label and offers File and Tools menu commands on it.
 * The constructor builds the Swing components and sets the frame icon. It also routes each menu
 * item and the label's mouse events to a private handler. The open, rotate, invert and print
 * handlers read the current icon back from the label, so each expects an ImageIcon to be placed
 * there first, for instance through getImgLabel. Rotation, inversion and printing hand that image
 * to Rotate90, InvertColor and PrintImage. OpenInMain writes it into Touch's static fields for the
 * main window.
 */
package edu.gartadex.touch;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

//--------------------------------------
// Name: 屏幕捕捉后显示结果的窗口
//--------------------------------------
public class ResultJFrame extends JFrame
{
	
	// Variables declaration
	private JMenuItem exitjMenuItem2;
    private JMenu filejMenu1;
    private JMenuBar filejMenuBar1;
    /**
     * Static, so every new ResultJFrame replaces it in initComponents; it refers to the hint label
     * of the most recently built frame and can be reached without a frame reference.
     */
    public static JLabel hintjLabel1;
    private JLabel imgjLabel1;//用来显示结果的标签
    private JScrollPane imgjScrollPane1;//图像显示的滚动面板
    private JMenuItem invertjMenuItem1;
    private JMenu jMenu1;
    private JSeparator jSeparator1;
    private JMenuItem openInMMenuItem;
    private JMenuItem printjMenuItem1;
    private JMenuItem rotateLMenuItem;
    private JMenu rotateMenu;
    private JMenuItem rotateRMenuItem;
    private JMenuItem savejMenuItem1;
    // End of variables declaration
	
    public ResultJFrame() {
        // Components are built before the frame icon is set; ii.getImage() expects getImgIcon to
        // return a non-null icon for touch3.png.
        initComponents();
        ImageIcon ii = IconBuilder.getInstance().getImgIcon("touch3.png");
        setIconImage(ii.getImage());
    }
    
    private void initComponents() {
        imgjScrollPane1 = new JScrollPane();
        imgjLabel1 = new JLabel();
        hintjLabel1 = new JLabel();
        filejMenuBar1 = new JMenuBar();
        filejMenu1 = new JMenu();
        openInMMenuItem = new JMenuItem();
        savejMenuItem1 = new JMenuItem();
        printjMenuItem1 = new JMenuItem();
        jSeparator1 = new JSeparator();
        exitjMenuItem2 = new JMenuItem();
        jMenu1 = new JMenu();
        invertjMenuItem1 = new JMenuItem();
        rotateMenu = new JMenu();
        rotateRMenuItem = new JMenuItem();
        rotateLMenuItem = new JMenuItem();

        // Closing from the title bar disposes only this frame, the same end state as the Exit
        // item.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setName("imgFrame3"); 
        imgjScrollPane1.setName("imgScroll");

        // Top alignment keeps the image at the top of the viewport when the label is taller than
        // the image.
        imgjLabel1.setVerticalAlignment(JLabel.TOP);
        imgjLabel1.setName("imgLabel"); 
        imgjLabel1.setVerticalTextPosition(JLabel.BOTTOM);
        // Press picks a colour, release repaints, and click repaints and repacks; each event goes
        // to a private handler below.
        imgjLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                imgjLabel1MouseClicked(evt);
            }
            public void mousePressed(MouseEvent evt) {
                imgjLabel1MousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                imgjLabel1MouseReleased(evt);
            }
        });

        // The label is the scroll pane's view, so an image larger than the window can be scrolled;
        // BorderLayout puts the pane in the centre and the hint label above it.
        imgjScrollPane1.setViewportView(imgjLabel1);
        getContentPane().add(imgjScrollPane1, java.awt.BorderLayout.CENTER);

        hintjLabel1.setFont(new Font("新宋体", 0, 12));
        getContentPane().add(hintjLabel1, java.awt.BorderLayout.NORTH);

        filejMenu1.setMnemonic('F');
        filejMenu1.setText("文件(F)");
        filejMenu1.setFont(new Font("新宋体", 0, 12)); 

        // Shift+O opens the image in the main window, while the other File items use Ctrl with S,
        // P and X.
        openInMMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.SHIFT_MASK));
        openInMMenuItem.setFont(new Font("Comic Sans MS", 0, 12)); 
        openInMMenuItem.setMnemonic('O');
        openInMMenuItem.setText("OpenInMain");
        openInMMenuItem.setToolTipText("在主窗口中打开");
        openInMMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                openInMMenuItemActionPerformed(evt);
            }
        });

        filejMenu1.add(openInMMenuItem);

        savejMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        savejMenuItem1.setFont(new Font("Comic Sans MS", 0, 14)); 
        savejMenuItem1.setMnemonic('S');
        savejMenuItem1.setText("Save");
        savejMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                savejMenuItem1ActionPerformed(evt);
            }
        });

        filejMenu1.add(savejMenuItem1);

        printjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
        printjMenuItem1.setFont(new Font("新宋体", 0, 14)); 
        printjMenuItem1.setMnemonic('P');
        printjMenuItem1.setText("Print");
        printjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printjMenuItem1ActionPerformed(evt);
            }
        });

        filejMenu1.add(printjMenuItem1);

        //添加分隔符
        filejMenu1.add(jSeparator1);

        exitjMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
        exitjMenuItem2.setFont(new Font("Comic Sans MS", 0, 14)); 
        exitjMenuItem2.setMnemonic('x');
        exitjMenuItem2.setText("Exit");
        exitjMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitjMenuItem2ActionPerformed(evt);
            }
        });

        filejMenu1.add(exitjMenuItem2);

        filejMenuBar1.add(filejMenu1);

        jMenu1.setMnemonic('T');
        jMenu1.setText("工具(T)");
        jMenu1.setFont(new Font("新宋体", 0, 12)); 

        invertjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_MASK));
        invertjMenuItem1.setMnemonic('I');
        invertjMenuItem1.setText("图像反色(I)");
        invertjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                invertjMenuItem1ActionPerformed(evt);
            }
        });

        jMenu1.add(invertjMenuItem1);

        rotateMenu.setMnemonic('R');
        rotateMenu.setText("旋转90度(R)");
        rotateMenu.setFont(new Font("新宋体", 0, 12)); 

        // Both rotate items use the bare Right and Left arrow keys as accelerators, with no
        // modifier.
        rotateRMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0));
        rotateRMenuItem.setFont(new Font("新宋体", 0, 12)); 
        rotateRMenuItem.setMnemonic('R');
        rotateRMenuItem.setText("逆转90度(R)");
        rotateRMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rotateRMenuItemActionPerformed(evt);
            }
        });

        rotateMenu.add(rotateRMenuItem);

        rotateLMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0));
        rotateLMenuItem.setFont(new Font("新宋体", 0, 12)); 
        rotateLMenuItem.setMnemonic('L');
        rotateLMenuItem.setText("顺转90度(L)");
        rotateLMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rotateLMenuItemActionPerformed(evt);
            }
        });

        rotateMenu.add(rotateLMenuItem);
        jMenu1.add(rotateMenu);
        filejMenuBar1.add(jMenu1);

        setJMenuBar(filejMenuBar1);

        // Packs to preferred sizes while the label still has no image; the click handler packs
        // again once an image is shown.
        pack(); 
    }

    /**
     * Pushes this window's image into the main window; the cast expects an ImageIcon, and with no
     * icon set the getImage call fails.
     */
    private void openInMMenuItemActionPerformed(ActionEvent evt) {
    	//得到要显示的图像
    	ImageIcon imageIcon = (ImageIcon)imgjLabel1.getIcon();
    	Image image = imageIcon.getImage();
    	// The current main image is saved to undoImage before dispImage is overwritten; swapping
    	// these two steps would lose the previous image instead of keeping it for undo.
    	Touch.undoImage = Touch.dispImage;
    	//在主窗口中显示打开的图像
    	Touch.dispImage = image;
    	// The main label gets the same icon object, and repaint refreshes it at once.
    	Touch.getImagelabel().setIcon(imgjLabel1.getIcon());
    	Touch.getImagelabel().repaint();
    }
    
    /**
     * The constructor stores the image in Rotate90's static field, so it must come before the
     * static rotateImageL call, which reads that field and opens its own result window.
     */
    private void rotateLMenuItemActionPerformed(ActionEvent evt) {
        ImageIcon imageIcon = (ImageIcon)imgjLabel1.getIcon();
        Image image = imageIcon.getImage();
        new Rotate90(image);
        Rotate90.rotateImageL();
    }

    /**
     * Same sequence as the left rotation, ending in rotateImageR.
     */
    private void rotateRMenuItemActionPerformed(ActionEvent evt) {
        ImageIcon imageIcon = (ImageIcon)imgjLabel1.getIcon();
        Image image = imageIcon.getImage();
        new Rotate90(image);
        Rotate90.rotateImageR();
    }

    private void imgjLabel1MouseReleased(MouseEvent evt) {
        //此处需要重绘，完成取色的功能     
        imgjLabel1.repaint();
    }

    /**
     * Samples the colour at the press point through Touch.showColor, passing the label and the
     * event with its coordinates.
     */
    private void imgjLabel1MousePressed(MouseEvent evt) {
        Touch.showColor(imgjLabel1, evt);
    }

    /**
     * Only constructs InvertColor with the label's image; nothing is kept or returned here, so any
     * effect comes from that constructor.
     */
    private void invertjMenuItem1ActionPerformed(ActionEvent evt) {
    	//得到要显示的图像
    	ImageIcon imageIcon = (ImageIcon)imgjLabel1.getIcon();
    	Image image = imageIcon.getImage();
    	new InvertColor(image);
    }
  
    /**
     * Wraps the label's image in PrintImage and starts printing through printImg.
     */
    private void printjMenuItem1ActionPerformed(ActionEvent evt) {
        ImageIcon imageIcon = (ImageIcon)imgjLabel1.getIcon();
        Image image = imageIcon.getImage();
        PrintImage pi = new PrintImage(image);
        pi.printImg();
    }

    private void imgjLabel1MouseClicked(MouseEvent evt) {
    	imgjLabel1.repaint(); //只repaint()不能显示ALL
        pack(); //使窗口能自适应图像的尺寸
    }

    private void exitjMenuItem2ActionPerformed(ActionEvent evt) {
       setVisible(false); //先将窗口设置为开始不可见，然后释放
       dispose();
    }

    /**
     * Passes the label itself rather than its image, so Touch.saveImg works from whatever icon the
     * label holds at that moment.
     */
    private void savejMenuItem1ActionPerformed(ActionEvent evt) {
        Touch.saveImg(imgjLabel1);
    }
        
    public JLabel getImgLabel(){
        //获得显示抓取结果的imgLabel拖拽时更新数据用
        return imgjLabel1;
    } 

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
       // The frame is created and shown on the Swing event dispatch thread, as Swing components
       // require.
       EventQueue.invokeLater(new Runnable() {
          public void run() {
             new ResultJFrame().setVisible(true);
          }
       });
    }  
}
