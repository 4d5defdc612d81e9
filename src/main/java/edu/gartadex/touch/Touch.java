/*
 * Runs the main window of a Swing image tool: a banner label on top, a scrollable label in the
 * centre that shows the current image, and a menu bar whose items each forward to a private
 * handler that hands the work to a tool class. State is shared through public static fields: touch
 * is the frame set up in main, dispImage is the image now shown (tools read it, and zooming writes
 * it back from the label's icon), and srcImageIcon is what reset puts back. All mouse input on the
 * image label goes through one MainMouseEventHandler, which the crop items detach and which a
 * click on the banner attaches again once the crop handlers are removed. Saving draws the label's
 * icon into a BufferedImage and writes it as JPEG to a path taken from a folder chooser.
 */
package edu.gartadex.touch;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileFilter;

/**
 * 图像处理软件：
 */
public class Touch extends javax.swing.JFrame{
       
    /**
     * The frame itself, assigned inside the runnable that main queues. The static mouse handlers
     * and reset call pack or setBounds through it, so it has to be set before the image label can
     * receive any event, which holds because the frame is only made visible after the assignment.
     */
    public static Touch touch = null;
    // 加载的原始图像
    public static Image srcImage = null;
    // 图像的显示
    public static Image dispImage = null;
    // 撤销前的拷贝
    public static Image undoImage = null;
    /**
     * Icon that reset puts back on the label; reset takes both its size and its image from it.
     * Closing an image clears only the label and dispImage, so this icon survives a close and
     * reset can still bring the picture back.
     */
    public static ImageIcon srcImageIcon = null;
    // 图像标签的主鼠标事件处理程序
    public static MainMouseEventHandler mainHandler;

    /**
     * Gate checked on every mouse press over the image: when true, pressing shows the colour box
     * drawn by showColor; when false, presses do nothing there. A click on the banner label always
     * sets it back to true.
     */
    public static boolean showColor = true;
    
    // 图像保存时的初始目录
    private static String dirSaved = ".";
    
    // 创建窗口
    public Touch() {
        // initComponents ends with pack, which sizes the frame to its contents; the setBounds call
        // next replaces that size, so the window opens at 360 by 92, tall enough for the menu bar
        // and banner only.
        initComponents();
        
        // 设置显示的坐标.
        this.setBounds(180, 120, 360, 92);
        
    }

    /**
     * Returns the static image label, the same object the static handlers in this class repaint
     * and draw on.
     */
    public static JLabel getImagelabel(){
        return imagejLabel;
    }

    /**
     * Builds every component first, then configures them in menu order; each menu item gets an
     * accelerator, a mnemonic and an ActionListener that only forwards to a private handler
     * method, so behaviour changes belong in those handlers, not here. The four top menus also get
     * enter and exit listeners that swap the banner text and icon.
     */
    private void initComponents() {
        toolTipjLabel1 = new JLabel();
        imagejScrollPane1 = new JScrollPane();
        imagejLabel = new JLabel();
        jMenuBar1 = new JMenuBar();
        filejMenu1 = new JMenu();
        openjMenuItem1 = new JMenuItem();
        closejMenuItem1 = new JMenuItem();
        savejMenuItem2 = new JMenuItem();
        printjMenuItem1 = new JMenuItem();
        jSeparator1 = new JSeparator();
        closeOtherjMenuItem1 = new JMenuItem();
        exitjMenuItem3 = new JMenuItem();
        editjMenu1 = new JMenu();
        copyjMenuItem1 = new JMenuItem();
        undojMenuItem1 = new JMenuItem();
        resetjMenuItem2 = new JMenuItem();
        cropMenu = new JMenu();
        cropMenuItem = new JMenuItem();
        cropHMenuItem = new JMenuItem();
        cropVMenuItem = new JMenuItem();
        tooljMenu2 = new JMenu();
        grayjMenuItem5 = new JMenuItem();
        histjMenuItem4 = new JMenuItem();
        huffmanjMenuItem6 = new JMenuItem();
        colorjMenu1 = new JMenu();
        sepjMenuItem1 = new JMenuItem();
        rgb2grayjMenuItem2 = new JMenuItem();
        histeqjMenuItem5 = new JMenuItem();
        binjMenuItem1 = new JMenuItem();
        invertjMenuItem1 = new JMenuItem();
        magnifyjMenu1 = new JMenu();
        toHalfjMenuItem1 = new JMenuItem();
        dbSizejMenuItem2 = new JMenuItem();
        minijMenuItem1 = new JMenuItem();
        rotateMenu = new JMenu();
        rotateLMenuItem = new JMenuItem();
        rotateRMenuItem = new JMenuItem();
        mirrorMenu = new JMenu();
        mirrorHMenuItem = new JMenuItem();
        mirrorVMenuItem = new JMenuItem();
        detejMenu1 = new JMenu();
        roberjMenuItem1 = new JMenuItem();
        prewitjMenuItem2 = new JMenuItem();
        sobeljMenuItem3 = new JMenuItem();
        kirschjMenuItem4 = new JMenuItem();
        littlejMenu1 = new JMenu();
        colorjMenuItem1 = new JMenuItem();
        getCMenuItem = new JMenuItem();
        ScGrabjMenuItem1 = new JMenuItem();
        distanceMenuItem = new JMenuItem();
        helpjMenu3 = new JMenu();
        helpjMenuItem1 = new JMenuItem();
        keyMenuItem = new JMenuItem();
        jSeparator2 = new JSeparator();
        aboutjMenuItem2 = new JMenuItem();

        // Closing the window ends the whole process, the same effect as the exit menu item's
        // System.exit(0).
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("图像处理-Touch V 0.3");
        setName("Touchframe");

        toolTipjLabel1.setFont(new java.awt.Font("新宋体", 0, 18));
        toolTipjLabel1.setText("图像处理 By SampleAuthor V 0.3");
        toolTipjLabel1.setToolTipText("菜单提示");
        toolTipjLabel1.setVerticalAlignment(SwingConstants.TOP);
        // Empty border of 7, 3, 7 and 12 pixels (top, left, bottom, right) gives the banner text
        // some space without drawing a line.
        toolTipjLabel1.setBorder(BorderFactory.createEmptyBorder(7, 3, 7, 12));
        // A click on the banner is the way back from a crop tool: its handler removes the crop
        // listeners and reattaches mainHandler.
        toolTipjLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                toolTipjLabel1MouseClicked(evt);
            }
        });
        // The banner sits in the NORTH region of the content pane's BorderLayout, above the scroll
        // pane in CENTER.
        getContentPane().add(toolTipjLabel1, BorderLayout.NORTH);

        imagejLabel.setToolTipText("图像显示窗口");
        imagejLabel.setVerticalAlignment(SwingConstants.TOP);
        imagejLabel.setAutoscrolls(true);
        imagejLabel.setDoubleBuffered(true);
        imagejLabel.setIconTextGap(0);
        imagejLabel.setName("imglabel");
        // One handler object is registered both as mouse listener and as motion listener, so a
        // single reference is enough to detach it for cropping and to reattach it afterwards.
        mainHandler = new MainMouseEventHandler();
        imagejLabel.addMouseMotionListener(mainHandler);
        imagejLabel.addMouseListener(mainHandler);
        // The label is the scroll pane's view, so an image larger than the window can be scrolled
        // instead of being clipped.
        imagejScrollPane1.setViewportView(imagejLabel);
        getContentPane().add(imagejScrollPane1, java.awt.BorderLayout.CENTER);

        jMenuBar1.setFont(new java.awt.Font("Tahoma", 0, 14));
        jMenuBar1.setMargin(new Insets(10, 5, 5, 5));
        filejMenu1.setMnemonic('F');
        filejMenu1.setText("文件(F)"); // NOI18N
        filejMenu1.setFont(new java.awt.Font("新宋体", 0, 14));
        // Entering the menu title shows a description and icon in the banner; leaving it restores
        // the default text through showInfo.
        filejMenu1.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                filejMenu1MouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                filejMenu1MouseExited(evt);
            }
        });

        openjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
                InputEvent.CTRL_MASK));
        openjMenuItem1.setFont(new java.awt.Font("新宋体", 0, 14));
        openjMenuItem1.setMnemonic('O');
        openjMenuItem1.setText("打开(O)");
        openjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                openjMenuItem1ActionPerformed(evt);
            }
        });
        filejMenu1.add(openjMenuItem1);

        // Escape with no modifier closes the current image.
        closejMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        closejMenuItem1.setFont(new java.awt.Font("新宋体", 0, 14));
        closejMenuItem1.setMnemonic('C');
        closejMenuItem1.setText("关闭(C)");
        closejMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closejMenuItem1ActionPerformed(evt);
            }
        });
        filejMenu1.add(closejMenuItem1);

        // Ctrl+S opens the save flow; ActionEvent.CTRL_MASK and InputEvent.CTRL_MASK are the same
        // bit, so either constant works in these key strokes.
        savejMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        savejMenuItem2.setFont(new java.awt.Font("新宋体", 0, 14));
        savejMenuItem2.setMnemonic('S');
        savejMenuItem2.setText("另存(S)");
        savejMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                savejMenuItem2ActionPerformed(evt);
            }
        });
        filejMenu1.add(savejMenuItem2);

        printjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
        printjMenuItem1.setFont(new java.awt.Font("新宋体", 0, 14));
        printjMenuItem1.setMnemonic('P');
        printjMenuItem1.setText("打印(P)");
        printjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printjMenuItem1ActionPerformed(evt);
            }
        });
        filejMenu1.add(printjMenuItem1);
        filejMenu1.add(jSeparator1);

        // Ctrl+Q disposes every other frame of the application and keeps this one.
        closeOtherjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK));
        closeOtherjMenuItem1.setFont(new java.awt.Font("新宋体", 0, 14));
        closeOtherjMenuItem1.setMnemonic('Q');
        closeOtherjMenuItem1.setText("关闭其他(Q)");
        closeOtherjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeOtherjMenuItem1ActionPerformed(evt);
            }
        });
        filejMenu1.add(closeOtherjMenuItem1);

        exitjMenuItem3.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
        exitjMenuItem3.setFont(new java.awt.Font("新宋体", 0, 14));
        exitjMenuItem3.setMnemonic('X');
        exitjMenuItem3.setText("退出程序(X)");
        exitjMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitjMenuItem3ActionPerformed(evt);
            }
        });
        filejMenu1.add(exitjMenuItem3);

        jMenuBar1.add(filejMenu1);

        editjMenu1.setMnemonic('E');
        editjMenu1.setText("编辑(E)");
        editjMenu1.setToolTipText("");
        editjMenu1.setFont(new java.awt.Font("新宋体", 0, 14));
        editjMenu1.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                editjMenu1MouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                editjMenu1MouseExited(evt);
            }
        });

        copyjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
        copyjMenuItem1.setFont(new java.awt.Font("新宋体", 0, 14));
        copyjMenuItem1.setMnemonic('C');
        copyjMenuItem1.setText("复制(C)");
        copyjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                copyjMenuItem1ActionPerformed(evt);
            }
        });
        editjMenu1.add(copyjMenuItem1);

        // Ctrl+Z calls ImageManager.undo; this class stores nothing for undo itself.
        undojMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
        undojMenuItem1.setFont(new java.awt.Font("新宋体", 0, 14));
        undojMenuItem1.setMnemonic('Z');
        undojMenuItem1.setText("撤销(Z)");
        undojMenuItem1.setToolTipText("撤销改变");
        undojMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                undojMenuItem1ActionPerformed(evt);
            }
        });
        editjMenu1.add(undojMenuItem1);

        // Ctrl+R restores the icon kept in srcImageIcon.
        resetjMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
        resetjMenuItem2.setFont(new java.awt.Font("新宋体", 0, 14));
        resetjMenuItem2.setMnemonic('R');
        resetjMenuItem2.setText("重置(R)");
        resetjMenuItem2.setToolTipText("重新加载图像");
        resetjMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                resetjMenuItem2ActionPerformed(evt);
            }
        });
        editjMenu1.add(resetjMenuItem2);

        cropMenu.setMnemonic('X');
        cropMenu.setText("剪裁(X)"); // NOI18N
        cropMenu.setFont(new java.awt.Font("新宋体", 0, 14));

        // The three crop items use Ctrl+Shift with R, H and V, which keeps them apart from Ctrl+R
        // (reset), Ctrl+H (histogram) and Shift+H (Huffman).
        cropMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.SHIFT_MASK | ActionEvent.CTRL_MASK));
        cropMenuItem.setFont(new java.awt.Font("新宋体", 0, 12));
        cropMenuItem.setMnemonic('R');
        cropMenuItem.setText("矩形剪裁(R)");
        cropMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cropMenuItemActionPerformed(evt);
            }
        });
        cropMenu.add(cropMenuItem);

        cropHMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.SHIFT_MASK | ActionEvent.CTRL_MASK));
        cropHMenuItem.setFont(new java.awt.Font("新宋体", 0, 12));
        cropHMenuItem.setMnemonic('H');
        cropHMenuItem.setText("水平剪除(H)");
        cropHMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cropHMenuItemActionPerformed(evt);
            }
        });
        cropMenu.add(cropHMenuItem);

        cropVMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.SHIFT_MASK | ActionEvent.CTRL_MASK));
        cropVMenuItem.setFont(new java.awt.Font("新宋体", 0, 12));
        cropVMenuItem.setMnemonic('V');
        cropVMenuItem.setText("垂直剪除(V)");
        cropVMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cropVMenuItemActionPerformed(evt);
            }
        });
        cropMenu.add(cropVMenuItem);

        editjMenu1.add(cropMenu);

        jMenuBar1.add(editjMenu1);

        tooljMenu2.setMnemonic('O');
        tooljMenu2.setText("图像处理(O)"); // NOI18N
        tooljMenu2.setFont(new java.awt.Font("新宋体", 0, 14));
        tooljMenu2.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                tooljMenu2MouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                tooljMenu2MouseExited(evt);
            }
        });

        grayjMenuItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_MASK));
        grayjMenuItem5.setFont(new java.awt.Font("新宋体", 0, 12));
        grayjMenuItem5.setMnemonic('G');
        grayjMenuItem5.setText("灰度统计(G)");
        grayjMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                grayjMenuItem5ActionPerformed(evt);
            }
        });
        tooljMenu2.add(grayjMenuItem5);

        histjMenuItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK));
        histjMenuItem4.setFont(new java.awt.Font("新宋体", 0, 12));
        histjMenuItem4.setMnemonic('H');
        histjMenuItem4.setText("直 方 图(H)"); // NOI18N
        histjMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                histjMenuItem4ActionPerformed(evt);
            }
        });
        tooljMenu2.add(histjMenuItem4);

        // Shift alone with H opens the Huffman window, while Ctrl+H opens the histogram and
        // Ctrl+Alt+H mirrors horizontally.
        huffmanjMenuItem6.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.SHIFT_MASK));
        huffmanjMenuItem6.setFont(new java.awt.Font("新宋体", 0, 12));
        huffmanjMenuItem6.setMnemonic('H');
        huffmanjMenuItem6.setText("霍夫曼码(H)"); // NOI18N
        huffmanjMenuItem6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                huffmanjMenuItem6ActionPerformed(evt);
            }
        });
        tooljMenu2.add(huffmanjMenuItem6);

        colorjMenu1.setMnemonic('C');
        colorjMenu1.setText("色彩变换(C)"); // NOI18N
        colorjMenu1.setFont(new java.awt.Font("新宋体", 0, 12));

        sepjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
        sepjMenuItem1.setFont(new java.awt.Font("新宋体", 0, 12));
        sepjMenuItem1.setMnemonic('S');
        sepjMenuItem1.setText("颜色分离(S)");
        sepjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sepjMenuItem1ActionPerformed(evt);
            }
        });
        colorjMenu1.add(sepjMenuItem1);

        rgb2grayjMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
        rgb2grayjMenuItem2.setFont(new java.awt.Font("新宋体", 0, 12));
        rgb2grayjMenuItem2.setMnemonic('R');
        rgb2grayjMenuItem2.setText("灰 度 化(R)");
        rgb2grayjMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rgb2grayjMenuItem2ActionPerformed(evt);
            }
        });
        colorjMenu1.add(rgb2grayjMenuItem2);

        histeqjMenuItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
        histeqjMenuItem5.setFont(new java.awt.Font("新宋体", 0, 12));
        histeqjMenuItem5.setMnemonic('E');
        histeqjMenuItem5.setText("灰度均衡(E)");
        histeqjMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                histeqjMenuItem5ActionPerformed(evt);
            }
        });
        colorjMenu1.add(histeqjMenuItem5);

        binjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
        binjMenuItem1.setFont(new java.awt.Font("新宋体", 0, 12));
        binjMenuItem1.setMnemonic('B');
        binjMenuItem1.setText("二 值 化(B)");
        binjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                binjMenuItem1ActionPerformed(evt);
            }
        });
        colorjMenu1.add(binjMenuItem1);

        invertjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_MASK));
        invertjMenuItem1.setFont(new java.awt.Font("新宋体", 0, 12));
        invertjMenuItem1.setMnemonic('I');
        invertjMenuItem1.setText("图像反色(I)");
        invertjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                invertjMenuItem1ActionPerformed(evt);
            }
        });
        colorjMenu1.add(invertjMenuItem1);

        tooljMenu2.add(colorjMenu1);

        magnifyjMenu1.setMnemonic('M');
        magnifyjMenu1.setText("图像缩放(M)"); // NOI18N
        magnifyjMenu1.setFont(new java.awt.Font("新宋体", 0, 12));

        toHalfjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
        toHalfjMenuItem1.setFont(new java.awt.Font("新宋体", 0, 12));
        toHalfjMenuItem1.setMnemonic('S');
        toHalfjMenuItem1.setText("图像缩小(S)");
        // The action command differs from the visible text; the listener here ignores the command,
        // so it has no effect on what runs.
        toHalfjMenuItem1.setActionCommand("自制缩小(S)");
        toHalfjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                toHalfjMenuItem1ActionPerformed(evt);
            }
        });
        magnifyjMenu1.add(toHalfjMenuItem1);

        // PageUp and PageDown with no modifier zoom in and out through Zoom, and the Down arrow
        // runs ToHalf.
        dbSizejMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0));
        dbSizejMenuItem2.setFont(new java.awt.Font("新宋体", 0, 12));
        dbSizejMenuItem2.setMnemonic('M');
        dbSizejMenuItem2.setText("系统放大(M)");
        dbSizejMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dbSizejMenuItem2ActionPerformed(evt);
            }
        });
        magnifyjMenu1.add(dbSizejMenuItem2);

        minijMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0));
        minijMenuItem1.setFont(new java.awt.Font("新宋体", 0, 12));
        minijMenuItem1.setMnemonic('N');
        minijMenuItem1.setText("系统缩小(N)");
        minijMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                minijMenuItem1ActionPerformed(evt);
            }
        });
        magnifyjMenu1.add(minijMenuItem1);

        tooljMenu2.add(magnifyjMenu1);

        rotateMenu.setMnemonic('R');
        rotateMenu.setText("图像旋转(R)");
        rotateMenu.setFont(new java.awt.Font("新宋体", 0, 12));

        // Left and Right arrows with no modifier rotate by 90 degrees; the scroll pane may also
        // react to arrow keys when it has focus.
        rotateLMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0));
        rotateLMenuItem.setFont(new java.awt.Font("新宋体", 0, 12));
        rotateLMenuItem.setMnemonic('L');
        rotateLMenuItem.setText("左转90度(L)");
        rotateLMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rotateLMenuItemActionPerformed(evt);
            }
        });
        rotateMenu.add(rotateLMenuItem);

        rotateRMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0));
        rotateRMenuItem.setFont(new java.awt.Font("新宋体", 0, 12));
        rotateRMenuItem.setMnemonic('R');
        rotateRMenuItem.setText("右转90度(R)");
        rotateRMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rotateRMenuItemActionPerformed(evt);
            }
        });
        rotateMenu.add(rotateRMenuItem);

        tooljMenu2.add(rotateMenu);

        mirrorMenu.setMnemonic('O');
        mirrorMenu.setText("图像镜像(O)"); // NOI18N
        mirrorMenu.setFont(new java.awt.Font("新宋体", 0, 12));

        // Ctrl+Alt with H or V mirrors the image; plain Ctrl+H is already taken by the histogram.
        mirrorHMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK | ActionEvent.ALT_MASK));
        mirrorHMenuItem.setFont(new java.awt.Font("新宋体", 0, 12));
        mirrorHMenuItem.setMnemonic('H');
        mirrorHMenuItem.setText("水平镜像(H)");
        mirrorHMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mirrorHMenuItemActionPerformed(evt);
            }
        });
        mirrorMenu.add(mirrorHMenuItem);

        mirrorVMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK | ActionEvent.ALT_MASK));
        mirrorVMenuItem.setFont(new java.awt.Font("新宋体", 0, 12));
        mirrorVMenuItem.setMnemonic('V');
        mirrorVMenuItem.setText("垂直镜像(V)");
        mirrorVMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mirrorVMenuItemActionPerformed(evt);
            }
        });
        mirrorMenu.add(mirrorVMenuItem);

        tooljMenu2.add(mirrorMenu);

        detejMenu1.setMnemonic('D');
        detejMenu1.setText("边缘检测(D)"); // NOI18N
        detejMenu1.setFont(new java.awt.Font("新宋体", 0, 12));

        // The four edge operators share the Shift modifier with letters R, P, S and K, so Shift
        // plus those letters is reserved here.
        roberjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.SHIFT_MASK));
        roberjMenuItem1.setFont(new java.awt.Font("新宋体", 0, 12));
        roberjMenuItem1.setMnemonic('R');
        roberjMenuItem1.setText("Robert 算子");
        roberjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                roberjMenuItem1ActionPerformed(evt);
            }
        });
        detejMenu1.add(roberjMenuItem1);

        prewitjMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.SHIFT_MASK));
        prewitjMenuItem2.setFont(new java.awt.Font("新宋体", 0, 12));
        prewitjMenuItem2.setMnemonic('P');
        prewitjMenuItem2.setText("Prewit 算子");
        prewitjMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                prewitjMenuItem2ActionPerformed(evt);
            }
        });
        detejMenu1.add(prewitjMenuItem2);

        sobeljMenuItem3.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.SHIFT_MASK));
        sobeljMenuItem3.setFont(new java.awt.Font("新宋体", 0, 12));
        sobeljMenuItem3.setMnemonic('S');
        sobeljMenuItem3.setText("Sobel  算子");
        sobeljMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sobeljMenuItem3ActionPerformed(evt);
            }
        });
        detejMenu1.add(sobeljMenuItem3);

        kirschjMenuItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.SHIFT_MASK));
        kirschjMenuItem4.setFont(new java.awt.Font("新宋体", 0, 12));
        kirschjMenuItem4.setMnemonic('K');
        kirschjMenuItem4.setText("Kirsch 算子");
        kirschjMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kirschjMenuItem4ActionPerformed(evt);
            }
        });
        detejMenu1.add(kirschjMenuItem4);

        tooljMenu2.add(detejMenu1);

        littlejMenu1.setMnemonic('T');
        littlejMenu1.setText("实用工具(T)"); // NOI18N
        littlejMenu1.setFont(new java.awt.Font("新宋体", 0, 12));

        // Shift with T, G, N and L opens the palette, colour picker, screen grab and distance
        // tools.
        colorjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.SHIFT_MASK));
        colorjMenuItem1.setFont(new java.awt.Font("新宋体", 0, 12));
        colorjMenuItem1.setMnemonic('T');
        colorjMenuItem1.setText("调 色 板(T)");
        colorjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                colorjMenuItem1ActionPerformed(evt);
            }
        });
        littlejMenu1.add(colorjMenuItem1);

        getCMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.SHIFT_MASK));
        getCMenuItem.setFont(new java.awt.Font("新宋体", 0, 12));
        getCMenuItem.setMnemonic('G');
        getCMenuItem.setText("屏幕取色(G)");
        getCMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getCMenuItemActionPerformed(evt);
            }
        });
        littlejMenu1.add(getCMenuItem);

        ScGrabjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.SHIFT_MASK));
        ScGrabjMenuItem1.setFont(new java.awt.Font("新宋体", 0, 12));
        ScGrabjMenuItem1.setMnemonic('C');
        ScGrabjMenuItem1.setText("屏幕捕捉(C)");
        ScGrabjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ScGrabjMenuItem1ActionPerformed(evt);
            }
        });
        littlejMenu1.add(ScGrabjMenuItem1);

        distanceMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.SHIFT_MASK));
        distanceMenuItem.setFont(new java.awt.Font("新宋体", 0, 12));
        distanceMenuItem.setMnemonic('L');
        distanceMenuItem.setText("屏幕测距(L)");
        distanceMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                distanceMenuItemActionPerformed(evt);
            }
        });
        littlejMenu1.add(distanceMenuItem);

        tooljMenu2.add(littlejMenu1);
        jMenuBar1.add(tooljMenu2);

        helpjMenu3.setMnemonic('H');
        helpjMenu3.setText("帮助(H)");
        helpjMenu3.setFont(new java.awt.Font("新宋体", 0, 14));
        helpjMenu3.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                helpjMenu3MouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                helpjMenu3MouseExited(evt);
            }
        });

        // F2 with no modifier opens the help file.
        helpjMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        helpjMenuItem1.setFont(new java.awt.Font("新宋体", 0, 14));
        helpjMenuItem1.setMnemonic('H');
        helpjMenuItem1.setText("帮  助(H)");
        helpjMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                helpjMenuItem1ActionPerformed(evt);
            }
        });
        helpjMenu3.add(helpjMenuItem1);

        keyMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_MASK));
        keyMenuItem.setFont(new java.awt.Font("新宋体", 0, 14));
        keyMenuItem.setMnemonic('K');
        keyMenuItem.setText("快捷键(K)");
        keyMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keyMenuItemActionPerformed(evt);
            }
        });
        helpjMenu3.add(keyMenuItem);

        helpjMenu3.add(jSeparator2);

        aboutjMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
        aboutjMenuItem2.setFont(new java.awt.Font("新宋体", 0, 14));
        aboutjMenuItem2.setMnemonic('A');
        aboutjMenuItem2.setText("关  于(A)");
        aboutjMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                aboutjMenuItem2ActionPerformed(evt);
            }
        });
        helpjMenu3.add(aboutjMenuItem2);

        jMenuBar1.add(helpjMenu3);

        // The menu bar has to be installed before pack so that its height counts in the packed
        // size.
        setJMenuBar(jMenuBar1);

        pack();
    }

    // MouseDragged
    private static void imagejLabelMouseDragged(java.awt.event.MouseEvent evt) {
       
    }

    // MouseClicked
    private static void imagejLabelMouseClicked(java.awt.event.MouseEvent evt) {

        // With an image shown, a click repaints the label and packs the frame around it; with no
        // image, the frame goes back to a 360 by 92 box at (300, 200).
        if (dispImage != null) {
            imagejLabel.repaint();
            
            // 改变窗口的大小;
            touch.pack();

        } else {
            // 回复初始的窗口大小;
            touch.setBounds(300, 200, 360, 92);
        }
    }

    // 图像Label的MousePressed
    private static void imagejLabelMousePressed(java.awt.event.MouseEvent evt) {

        // Runs only while showColor is true; the flag is the switch that turns the colour box on
        // and off without touching the listeners.
        if (showColor) {
            showColor(touch.imagejLabel, evt);
        }
    }

    // 图像Label的MouseReleased
    private static void imagejLabelMouseReleased(java.awt.event.MouseEvent evt) {

        // Same logic as the click handler, but with no image the frame returns to (180, 120), the
        // position the constructor uses.
        if (dispImage != null) {
            imagejLabel.repaint();
            // 改变窗口的大小;
            touch.pack();
        } else {
            // 回复初始的窗口大小;
            touch.setBounds(180, 120, 360, 92);
        }
    }

    // 剪切垂直菜单的单击事件处理.
    private void cropVMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        
        // 主MouseEvent事件处理程序.
        this.imagejLabel.removeMouseListener(mainHandler);
        // Both registrations of mainHandler are removed so its press, click and release handling
        // does not run while the vertical crop is active; the banner click adds it back.
        this.imagejLabel.removeMouseMotionListener(mainHandler);

        // The new CropV is not stored anywhere; the banner click reaches its listener through the
        // static CropV.handler.
        new CropV();
    }

    // 剪切水平菜单的单击事件处理.
    private void cropHMenuItemActionPerformed(java.awt.event.ActionEvent evt) {

        // 主MouseEvent事件处理程序.
        this.imagejLabel.removeMouseListener(mainHandler);
        // Detaches mainHandler for the horizontal crop, as the vertical crop does.
        this.imagejLabel.removeMouseMotionListener(mainHandler);

        new CropH();
    }

    // toolTipjLabel1的MouseClicked
    private void toolTipjLabel1MouseClicked(java.awt.event.MouseEvent evt) {

        // Removes all three crop handlers whichever one is active; Swing's remove methods do
        // nothing for a listener that is not registered, so the ones not in use cost nothing.
        try {
            // Crop
            this.imagejLabel.removeMouseListener(Crop.handler);
            this.imagejLabel.removeMouseMotionListener(Crop.handler);

            // CropV
            this.imagejLabel.removeMouseListener(CropV.handler);
            this.imagejLabel.removeMouseMotionListener(CropV.handler);

            // CropH
            this.imagejLabel.removeMouseListener(CropH.handler);
            this.imagejLabel.removeMouseMotionListener(CropH.handler);

        } catch (Exception e) {
            // Any exception is only printed to standard output and the stack trace; the cursor
            // reset and reattachment below still run.
            System.out.println("The Exception:" + e + "Occured.");
            System.out.println("Exception Message:" + e.getLocalizedMessage());
            e.printStackTrace();
        }

        // A crop tool may have changed the cursor, so it is set back to the default arrow before
        // normal mode resumes.
        this.imagejLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // Colour display on press is switched back on together with the main handler.
        showColor = true;

        // 主MouseEvent事件处理程序.
        this.imagejLabel.addMouseListener(mainHandler);
        this.imagejLabel.addMouseMotionListener(mainHandler);
    }

    // 矩形剪切的单击事件处理.
    private void cropMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        
        // 主MouseEvent事件处理程序.
        this.imagejLabel.removeMouseListener(mainHandler);
        // Rectangular crop needs exclusive mouse input on the label, so the main handler is
        // detached before Crop is built.
        this.imagejLabel.removeMouseMotionListener(mainHandler);

        // Reached later through the static Crop.handler when the banner is clicked.
        new Crop();
    }

    // 垂直镜像.
    private void mirrorVMenuItemActionPerformed(java.awt.event.ActionEvent evt) {

        // A Mirror instance is built before the static mirrorV call; the result is not kept, so
        // only work done in the constructor and static state can carry over to the call.
        new Mirror();

        Mirror.mirrorV();

    }

    // 水平镜像.
    private void mirrorHMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        // Same construct-then-call order as the vertical mirror, with mirrorH.
        new Mirror();

        Mirror.mirrorH();
        
    }

    /**
     * Rotates 90 degrees to the right: a Rotate90 is built, then its static rotateImageR runs.
     */
    private void rotateRMenuItemActionPerformed(java.awt.event.ActionEvent evt) {

        new Rotate90();

        Rotate90.rotateImageR();
        
    }

    // 向左旋转90度
    private void rotateLMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        // Left rotation follows the same order with rotateImageL.
        new Rotate90();

        Rotate90.rotateImageL();
        
    }

    // 快捷键帮助菜单.
    private void keyMenuItemActionPerformed(java.awt.event.ActionEvent evt) {

        // The shortcut list window is created on the event queue after this handler returns rather
        // than inside it.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                new ShortCuts().setVisible(true);
            }
        });
    }

    // 屏幕测距
    private void distanceMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
         // Distance tool window is created and shown through the event queue.
         EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                new Distance().setVisible(true);
            }
        });
    }

    // 屏幕取色
    private void getCMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
         // The colour-picker window is placed at (200, 150) before it becomes visible, so it never
         // appears at another position first.
         EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                GetColor gc = new GetColor();
                gc.setLocation(200,150);
                gc.setVisible(true);
            }
        });
    }

    // 显示颜色.
    public static void showColor(final JLabel imgLabel, MouseEvent evt) {

        // 获取鼠标点的坐标位置
        int evtx = evt.getX();
        // Event coordinates are relative to the label; they position the info box, while the
        // screen sample needs absolute coordinates.
        int evty = evt.getY();

        // 计算按钮点在屏幕中的坐标位置
        int xPos = evtx + imgLabel.getLocationOnScreen().x;
        // Adding the label's on-screen origin gives the screen point under the pointer: a press at
        // (10, 20) on a label whose top-left is at screen (200, 150) samples screen pixel (210,
        // 170).
        int yPos = evty + imgLabel.getLocationOnScreen().y;

        try {

            // Drawing through getGraphics is not stored in the icon, so the next repaint of the
            // label paints over the box.
            java.awt.Graphics grahics = imgLabel.getGraphics();

            java.awt.Robot robot = new java.awt.Robot();
            // Robot reads the colour actually on screen at that point, which is whatever is
            // visible there, not a value read from the image data.
            java.awt.Color c = robot.getPixelColor(xPos, yPos);

            int r = c.getRed();
            int g = c.getGreen();
            int b = c.getBlue();

            // 生成Hex颜色, 每个分量两位
            String hex = "#" + String.format("%02x%02x%02x", r, g, b);

            // Each channel becomes two lowercase hex digits, then the whole string is upper-cased:
            // red 255, green 8, blue 0 gives "#ff0800" and then "#FF0800".
            hex = hex.toUpperCase();
            // White is set before both the outline and the fill, so the box is a plain white
            // rectangle 90 wide and 64 high, starting 16 pixels to the right of the pointer.
            grahics.setColor(Color.WHITE);

            // 画截画的边框线
            grahics.drawRect(evtx + 16, evty, 90, 64);

            // 填充白色背景
            grahics.fillRect(evtx + 16, evty, 90, 64);

            // Text goes in black on the white box; the baselines step by 12 from evty + 13 to evty
            // + 62, so five lines fit inside the 64-pixel height.
            grahics.setColor(Color.BLACK);

            // 显示信息
            grahics.drawString("@(" + evtx + "," + evty + "):",
                    evtx + 18, evty + 13);
            grahics.drawString("  R:" + r, evtx + 18, evty + 25);
            grahics.drawString("  G:" + g, evtx + 18, evty + 37);
            grahics.drawString("  B:" + b, evtx + 18, evty + 49);
            grahics.drawString("Hex: " + hex, evtx + 18, evty + 62);
            // Disposes the Graphics obtained from getGraphics once the text is drawn.
            grahics.dispose();

        } catch (Exception e) {
            // Errors, including Robot construction failing where screen reading is not allowed,
            // are printed and the box is simply not drawn.
            System.out.println("The Exception:" + e + "Occured.");
            System.out.println("Exception Message:" + e.getLocalizedMessage());
            e.printStackTrace();
        }

    }

    // 关闭其他
    private void closeOtherjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Frame.getFrames is a static method, so the array holds the application's frames whatever
        // instance calls it.
        java.awt.Frame[] otherFrame = this.getFrames();

        // getFrames lists every Frame this application has created, this one included, in no
        // fixed place. Every frame but this one is disposed.
        for (int i = 0; i < otherFrame.length; i++) {
            if (otherFrame[i] != this) {
                otherFrame[i].dispose();
            }
        }
        // System.gc only asks for a collection after the disposals; the disposal itself does not
        // depend on it.
        System.gc();
    }

    // 反色的单击事件处理.
    private void invertjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // Inverting colours happens entirely in the InvertColor constructor; nothing is kept here.
        new InvertColor();

    }

    // 调色板的单击处理程序.
    private void colorjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // The palette frame is built on the event queue and placed at (200, 100) before it becomes
        // visible.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                ColorChooserFrame ccf = new ColorChooserFrame();
                ccf.setLocation(200, 100);
                ccf.setVisible(true);
            }
        });
    }

    // 系统缩小执行.
    private void minijMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // Zoom receives the label and the current dispImage; whatever icon it leaves on the label
        // is what the next lines read.
        new Zoom(this.imagejLabel, this.dispImage).zoomOutImage();

        // 重新布局组件.
        this.pack();

        // dispImage is taken back from the label's icon after zooming, so later tools such as
        // save, copy or edge detection work on the zoomed image, not the earlier one.
        this.dispImage = ((ImageIcon) this.imagejLabel.getIcon()).getImage();
    }

    // 复制菜单项的事件处理
    private void copyjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // Copies dispImage, the image as last stored in the field, to the clipboard.
        CopyImage.copyImageToClipboard(
                Touch.this.dispImage);

    }

    // 图像的打印.
    private void printjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // Printing is handled entirely by PrintImage.printImg.
        new PrintImage().printImg();

    }

    // 屏幕捕捉按钮
    private void ScGrabjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
        // 隐藏程序
        this.setVisible(false);

        // grab runs between hiding and showing the frame, so the frame is not visible while it
        // works and comes back only after grab returns.
        new ScreenGrabber().grab();

        // 显示程序
        this.setVisible(true);

    }

    // 颜色分离.
    private void sepjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // One SeparateRGB object serves all three calls, made in the fixed order red, green, blue.
        SeparateRGB SRGB = new SeparateRGB();

        SRGB.separateR();
        SRGB.separateG();
        SRGB.separateB();

    }

    // 系统放大执行.
    private void dbSizejMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {

        // Same pattern as zooming out: Zoom changes the label, the frame is packed to the new
        // size, then dispImage is refreshed from the icon.
        new Zoom(this.imagejLabel, this.dispImage).zoomInImage();

        // 重新布局组件.
        this.pack();

        this.dispImage = ((ImageIcon) this.imagejLabel.getIcon()).getImage();

    }

    // 自制缩小执行.
    private void toHalfjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // ToHalf does its work in its constructor; nothing from it is kept here.
        new ToHalf();

    }

    // 边缘检测程序
    // Kirsch
    private void kirschjMenuItem4ActionPerformed(java.awt.event.ActionEvent evt) {

        // Builds an EdgeDetection before the static getter is called, the same order all four edge
        // handlers use.
        new EdgeDetection();
        
        // Returns a flat int array of values for the Kirsch result, which ShowGrayArrayImg reads
        // as a width by height grid.
        int[] array = EdgeDetection.getKirsch();

        // The three thresholds are read after the getter, so the title shows the values as that
        // call left them.
        String labelTitle = " MinThr：" + EdgeDetection.minThr
                + "; MaxThr：" + EdgeDetection.maxThr
                + "; CurrThr:" + EdgeDetection.threshold;

        // Width and height come from dispImage, so an image has to be shown and the array length
        // should match width times height.
        new ShowGrayArrayImg("Kirsch", labelTitle,
                array, this.dispImage.getWidth(null),
                this.dispImage.getHeight(null));
       
    }

    // Sobel
    private void sobeljMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {

        // Sobel follows the Kirsch steps exactly, only the getter and window title differ.
        new EdgeDetection();

        int[] array = EdgeDetection.getSobel();

        String labelTitle = " MinThr：" + EdgeDetection.minThr
                + "; MaxThr：" + EdgeDetection.maxThr
                + "; CurrThr:" + EdgeDetection.threshold;

        new ShowGrayArrayImg("Sobel", labelTitle, array,
                this.dispImage.getWidth(null),
                this.dispImage.getHeight(null));

    }

    // Prewit
    private void prewitjMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {
        
        // Prewit follows the same three steps: build, fetch array, show with thresholds.
        new EdgeDetection();

        int[] array = EdgeDetection.getPrewit();

        String labelTitle = " MinThr：" + EdgeDetection.minThr
                + "; MaxThr：" + EdgeDetection.maxThr
                + "; CurrThr:" + EdgeDetection.threshold;

        new ShowGrayArrayImg("Prewit", labelTitle, array,
                this.dispImage.getWidth(null),
                this.dispImage.getHeight(null));
        
    }

    // Roberts
    private void roberjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // Roberts runs through the same pipeline with getRoberts.
        new EdgeDetection();

        int[] array = EdgeDetection.getRoberts();

        String labelTitle = " MinThr：" + EdgeDetection.minThr
                + "; MaxThr：" + EdgeDetection.maxThr
                + "; CurrThr:" + EdgeDetection.threshold;

        new ShowGrayArrayImg("Roberts", labelTitle, array,
                this.dispImage.getWidth(null),
                this.dispImage.getHeight(null));
        
    }

    // 关于对话框的单击事件处理.
    private void aboutjMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {

        // The About window is created and shown on the event queue.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                new About().setVisible(true);
            }
        });

    }

    // 帮助
    private void helpjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // Failures from the existence check, path lookup or process start are caught below and
        // only printed.
        try {

            // 检测是否存在帮助文档。
            if (new File("./Help.chm").exists()) {

                // The help file path is made canonical and quoted, then given to cmd.exe with /C,
                // which opens it with whatever program the system associates with the file; this
                // path exists only where cmd.exe does.
                Process process = Runtime.getRuntime().exec("cmd.exe /C \"" + new java.io.File("./Help.chm").getCanonicalPath() + "\"");
                // waitFor keeps this handler, and with it the event thread, until the cmd.exe
                // process exits.
                process.waitFor();

            } else {

                // With no help file in the working directory a modal error dialog explains this
                // and nothing is started.
                JOptionPane.showMessageDialog(null, "对不起找不到帮助文档\n"
                        + "出现这种问题的原因可能是您移动或重命名了帮助文档\n"
                        + "或者您使用的是Windows 95/98或非Windows操作系统\n"
                        + "请手工打开帮助文档吧 !",
                        "找不到帮助文档", JOptionPane.ERROR_MESSAGE);

            }


        } catch (Exception e) {
            System.out.println("The Exception:" + e + "Occured.");
            System.out.println("Exception Message:" + e.getLocalizedMessage());
            e.printStackTrace();

        }
    }

    // 图像二值化的单击事件处理程序.
    private void binjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // The binarisation dialog is built with this frame as owner and the flag true, then shown
        // directly from the handler.
        new BinOkCancelDialog(this, true).setVisible(true);

    }

    // 关闭当前打开的图像
    private void closejMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // Clearing the icon and dispImage removes the current picture; srcImage and srcImageIcon
        // are left as they are, so reset can still restore the last opened image.
        this.imagejLabel.setIcon(null);
        this.imagejLabel.repaint();
        dispImage = null;

        // 回复初始的窗口大小;
        this.setBounds(300, 200, 360, 92);

    }

    // 撤销事件处理
    private void undojMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // Undo is handled fully by ImageManager.undo.
        ImageManager.undo();

    }

    // 彩色图像转换成为 灰度图像
    private void rgb2grayjMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {

        // Grey conversion runs inside the RGBToGray constructor.
        new RGBToGray();

    }

    // 直方图均衡的单击事件处理.
    private void histeqjMenuItem5ActionPerformed(java.awt.event.ActionEvent evt) {

        // Histogram equalisation runs inside the HistEQ constructor.
        new HistEQ();
        
    }

    // 直方图的显示.
    private void histjMenuItem4ActionPerformed(java.awt.event.ActionEvent evt) {

        // The histogram frame reads Touch.this.dispImage when the queued runnable runs, not when
        // the menu item is chosen.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new HistorgramJFrame(Touch.this.dispImage).setVisible(true);
            }
        });

    }

    // 显示灰度统计
    private void grayjMenuItem5ActionPerformed(java.awt.event.ActionEvent evt) {

        // The grey statistics frame is created and shown directly inside the handler, without the
        // event queue.
        new GrayStaJFrame().setVisible(true);

    }

    /**
     * Opens the Huffman window for the image now shown, placed at (100, 80); with no image, only a
     * warning dialog appears.
     */
    private void huffmanjMenuItem6ActionPerformed(java.awt.event.ActionEvent evt) {
        if (dispImage != null) {
            HuffmanJFrame hf = new HuffmanJFrame(dispImage);
            // 设定位置
            hf.setLocation(100,80);
            // 设定可见
            hf.setVisible(true);
        } else {
            // 输出警告对话框
            JOptionPane.showMessageDialog(null,
                    "没有需要编码的图像！",
                    "警告！", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Leaving the File menu title restores the banner's default text and removes its icon.
     */
    private void filejMenu1MouseExited(MouseEvent evt) {
        showInfo();
    }

    /**
     * 显示信息
     */
    private void showInfo() {

        // Same text the banner is given in initComponents, so leaving any menu returns it to its
        // start state.
        this.toolTipjLabel1.setText("图像处理 By SampleAuthor V 0.3");
        this.toolTipjLabel1.setIcon(null);

        // Bounds of 360 by 28 at the origin are set again on each hover change; every enter and
        // exit handler uses the same box.
        this.toolTipjLabel1.setBounds(0, 0, 360, 28);
    }

    /**
     * Edit menu exit restores the default banner.
     */
    private void editjMenu1MouseExited(MouseEvent evt) {
        showInfo();
    }

    /**
     * Tools menu exit restores the default banner.
     */
    private void tooljMenu2MouseExited(MouseEvent evt) {
        showInfo();
    }

    /**
     * Help menu exit restores the default banner.
     */
    private void helpjMenu3MouseExited(MouseEvent evt) {
        showInfo();
    }

    /**
     * Help menu entry shows its description with the icon IconBuilder returns for "help.gif".
     */
    private void helpjMenu3MouseEntered(MouseEvent evt) {
        this.toolTipjLabel1.setText("帮助和软件信息");
        this.toolTipjLabel1.setIcon(IconBuilder.getInstance().getImgIcon("help.gif"));

        this.toolTipjLabel1.setBounds(0, 0, 360, 28);
    }

    /**
     * Tools menu entry shows its description with the "tool.gif" icon.
     */
    private void tooljMenu2MouseEntered(MouseEvent evt) {
        this.toolTipjLabel1.setText("图像处理工具集");
        this.toolTipjLabel1.setIcon(IconBuilder.getInstance().getImgIcon("tool.gif"));

        this.toolTipjLabel1.setBounds(0, 0, 360, 28);
    }

    /**
     * Edit menu entry uses the "undo.gif" icon.
     */
    private void editjMenu1MouseEntered(MouseEvent evt) {
        this.toolTipjLabel1.setText("撤销、编辑和重新加载图像");
        this.toolTipjLabel1.setIcon(IconBuilder.getInstance().getImgIcon("undo.gif"));

        this.toolTipjLabel1.setBounds(0, 0, 360, 28);
    }

    /**
     * File menu entry uses the "open.gif" icon.
     */
    private void filejMenu1MouseEntered(MouseEvent evt) {
        this.toolTipjLabel1.setText("文件的打开、另存及退出程序");
        this.toolTipjLabel1.setIcon(IconBuilder.getInstance().getImgIcon("open.gif"));

        this.toolTipjLabel1.setBounds(0, 0, 360, 28);
    }

    /**
     * Reset puts the banner text from OpenAndShowImg.fileNameTip back first, then sets the label
     * to the size of srcImageIcon, makes that icon's image the new dispImage, shows the icon and
     * packs the frame, so any zoom, rotation or filter result on the label is replaced.
     */
    private void resetjMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {

        // 图像重新加载时，注意更新ToolTip文本
        this.toolTipjLabel1.setText(OpenAndShowImg.fileNameTip);

        imagejLabel.setSize(srcImageIcon.getIconWidth(),
                srcImageIcon.getIconHeight());
        dispImage = srcImageIcon.getImage();
        imagejLabel.setIcon(srcImageIcon);

        imagejLabel.repaint();

        // 改变窗口的大小;
        this.touch.pack();

    }

    /**
     * Saves whatever icon the label shows at this moment, through the shared static saveImg.
     */
    private void savejMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {

        saveImg(imagejLabel);
    }

    // 统一保存函数
    public static void saveImg(JLabel label) {

        // 保存的标签
        Icon icon = label.getIcon();

        // Before an image is opened, or once it is closed, the icon is null: only a warning is
        // shown.
        if (icon == null) {
            JOptionPane.showMessageDialog(null,
                    "没有需要保存的图像！",
                    "警告！", JOptionPane.WARNING_MESSAGE);
            return;
        }

        // The label's icon must be an ImageIcon.
        ImageIcon imageIcon = (ImageIcon) icon;

        // The width and height of this image size the buffer, so the saved file has the same pixel
        // size as the image in the icon.
        Image srcImage = imageIcon.getImage();

        // 得到图像的宽度
        int ww = srcImage.getWidth(null);

        // 得到图像的高度
        int hh = srcImage.getHeight(null);

        // 创建一个和原始图像一样大小的图像缓冲区，没有透明色
        java.awt.image.BufferedImage bi
                = new java.awt.image.BufferedImage(ww, hh,
                BufferedImage.TYPE_INT_BGR);

        // 在BufferedImage上创建中间Image,内容是原图像
        bi.getGraphics().drawImage(srcImage, 0, 0, ww, hh, null);

        // Covers both the chooser and the write; any exception is printed and reported in a
        // warning dialog, while a cancelled chooser returns null and writes nothing without any
        // message.
        try {
            // 输出到文件流
            String outPutImgName = getOutPutImgName();
            // null means the user cancelled the dialog; in that case no file is created.
            if (outPutImgName != null) {
                // ".jpg" is appended to the returned path: choosing "D:\pics\out" writes
                // "D:\pics\out.jpg"; an existing file with that name is overwritten by
                // FileOutputStream.
                FileOutputStream out =
                        new FileOutputStream(outPutImgName + ".jpg");

                try {
                    // 创建JPEG编码的文件输出流
                    JPEGImageEncoder je =
                            JPEGCodec.createJPEGEncoder(out);

                    // 对BufferedImage进行编码并写入到JPEG文件
                    je.encode(bi);
                } finally {
                    // 关闭流, also when encoding fails.
                    out.close();
                }
            }

        } catch (Exception e) {
            System.out.println("The Exception:" + e + "Occured.");
            System.out.println("Exception Message:" + e.getLocalizedMessage());
            e.printStackTrace();
            // The user is told that nothing was saved.
            JOptionPane.showMessageDialog(null,
                    "保存失败：" + e.getLocalizedMessage(),
                    "警告！", JOptionPane.WARNING_MESSAGE);
        }
    }

    // 获得输出图像的名字
    public static String getOutPutImgName() {

        // 定义一个文件选择器
        JFileChooser chooser =
                new JFileChooser();

        // 设置初始目录.
        chooser.setCurrentDirectory(new File(Touch.dirSaved));

        // 设置仅选择文件夹
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        // Filter lists only directories in the chooser, matching the directories-only selection
        // mode.
        chooser.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                return f.isDirectory();
            }

            @Override
            public String getDescription() {
                return "保存到文件夹…";
            }
        });

        // Passing null as parent centres the save dialog on the screen instead of over this frame.
        int ret = chooser.showSaveDialog(null);

        // Any result other than approve, such as cancel or an error, leads to the null return
        // below.
        if (ret == JFileChooser.APPROVE_OPTION) {

            String name = chooser.getSelectedFile().getPath(); //这个就是你选择的文件夹的路径  
            // The parent of the chosen path becomes the next starting directory: choosing
            // "D:\pics\out" makes the next dialog open in "D:\pics".
            Touch.dirSaved = chooser.getSelectedFile().getParent();
            return name;
        }

        return null;
    }

    /**
     * All opening and showing work happens inside the OpenAndShowImg constructor; nothing is kept
     * here.
     */
    private void openjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {

        // 实现图像打开与显示功能.
        new OpenAndShowImg();

    }

    /**
     * Ends the process with status 0 right away, with no prompt to save.
     */
    private void exitjMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {
        System.exit(0);
    }

    /**
     * Entry point: all frame setup is queued on the event thread, so the window is built, touch
     * assigned and the icon set before anything is shown.
     */
    public static void main(String args[]) {
       
        EventQueue.invokeLater(new Runnable() {

            public void run() {

                touch = new Touch();

                // Window icon comes from IconBuilder by file name; the frame's icon is set before
                // setVisible.
                ImageIcon i1 = IconBuilder.getInstance().getImgIcon("touch2.png");

                // 窗口设置图标
                touch.setIconImage(i1.getImage());

                // 设置窗口可见
                touch.setVisible(true);

            }
        });

    }

    /**
     * Menu and component fields below are assigned only in initComponents and used by the handlers
     * of this class.
     */
    private JMenuItem ScGrabjMenuItem1;
    private JMenuItem aboutjMenuItem2;
    private JMenuItem closeOtherjMenuItem1;
    private JMenuItem closejMenuItem1;
    private JMenu colorjMenu1;
    private JMenuItem colorjMenuItem1;
    private JMenuItem copyjMenuItem1;
    private JMenuItem cropHMenuItem;
    private JMenu cropMenu;
    private JMenuItem cropMenuItem;
    private JMenuItem cropVMenuItem;
    private JMenuItem dbSizejMenuItem2;
    private JMenu detejMenu1;
    private JMenuItem distanceMenuItem;
    private JMenuItem binjMenuItem1;
    private JMenu editjMenu1;
    private JMenuItem exitjMenuItem3;
    private JMenu filejMenu1;
    private JMenuItem getCMenuItem;
    private JMenuItem grayjMenuItem5;
    private JMenu helpjMenu3;
    private JMenuItem helpjMenuItem1;
    private JMenuItem histeqjMenuItem5;
    private JMenuItem histjMenuItem4;
    private JMenuItem huffmanjMenuItem6;
    /**
     * Static so the static mouse handlers, showColor's caller and getImagelabel can reach the one
     * label of the single frame.
     */
    private static JLabel imagejLabel;
    private JScrollPane imagejScrollPane1;
    private JMenuItem invertjMenuItem1;
    private JMenuBar jMenuBar1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JMenuItem keyMenuItem;
    private JMenuItem kirschjMenuItem4;
    private JMenu littlejMenu1;
    private JMenu magnifyjMenu1;
    private JMenuItem minijMenuItem1;
    private JMenuItem mirrorHMenuItem;
    private JMenu mirrorMenu;
    private JMenuItem mirrorVMenuItem;
    /**
     * Public and static, unlike the other menu items, so it can be reached from outside the frame
     * instance.
     */
    public static JMenuItem openjMenuItem1;
    private JMenuItem prewitjMenuItem2;
    private JMenuItem printjMenuItem1;
    private JMenuItem resetjMenuItem2;
    private JMenuItem rgb2grayjMenuItem2;
    private JMenuItem roberjMenuItem1;
    private JMenuItem rotateLMenuItem;
    private JMenu rotateMenu;
    private JMenuItem rotateRMenuItem;
    private JMenuItem savejMenuItem2;
    private JMenuItem sepjMenuItem1;
    private JMenuItem sobeljMenuItem3;
    private JMenuItem toHalfjMenuItem1;
    /**
     * Public and static banner; reset writes the OpenAndShowImg.fileNameTip text into it and the
     * hover handlers change its text and icon.
     */
    public static JLabel toolTipjLabel1;
    private JMenu tooljMenu2;
    private JMenuItem undojMenuItem1;
    
    /* 需要的类 */
    static class MainMouseEventHandler extends MouseEventHandler {

        /**
         * The label's main listener, added in initComponents. As a single object it can be
         * removed and re-added around the crop tools. Dragging does nothing, since
         * imagejLabelMouseDragged is empty.
         */
        @Override
        public void mouseDragged(java.awt.event.MouseEvent evt) {

            // Forwards to imagejLabelMouseDragged.
            imagejLabelMouseDragged(evt);

        }

        /**
         * Clicks go to imagejLabelMouseClicked, which repaints and packs when an image is shown or
         * resets the window bounds when none is.
         */
        @Override
        public void mouseClicked(java.awt.event.MouseEvent evt) {

            imagejLabelMouseClicked(evt);

        }

        /**
         * Presses go to imagejLabelMousePressed, which draws the colour box only while showColor
         * is true.
         */
        @Override
        public void mousePressed(MouseEvent evt) {
            
            imagejLabelMousePressed(evt);
        }

        /**
         * Releases go to imagejLabelMouseReleased, which refits the frame to the image or, without
         * one, moves it back to its starting bounds.
         */
        @Override
        public void mouseReleased(MouseEvent evt) {
            imagejLabelMouseReleased(evt);
        }
    }
}
