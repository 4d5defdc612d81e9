/*
 * Shows a read-only window listing the program's keyboard shortcuts. The constructor builds and
 * packs the components first, then sets the icon from IconBuilder and places the frame. main can
 * open the window on its own. The table holds two name/shortcut pairs per row.
 */
package edu.gartadex.touch;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

/**
 * 快捷键的显示窗口
 *
 */
public class ShortCuts extends JFrame {

	public ShortCuts() {
		initComponents();
		ImageIcon ii = IconBuilder.getInstance().getImgIcon("touch3.png");
		setIconImage(ii.getImage());
		setLocation(100, 120);
	}
	
	/**
	 * 初始化窗体
	 */
	private void initComponents() { 
		jScrollPane1 = new JScrollPane();
		jTable1 = new JTable();
		jLabel1 = new JLabel();

		getContentPane().setLayout(new BorderLayout(3, 3));

		// Closing disposes only this frame rather than exiting the application.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("快捷键");
		setResizable(false);
		jScrollPane1.setFont(new Font("新宋体", Font.PLAIN, 14));
		// The 19 rows sit in a viewport fixed at 400x360, so rows beyond it scroll; with resizing
		// off, the window keeps the size pack gives it.
		jScrollPane1.setPreferredSize(new Dimension(400, 360));
		jTable1.setFont(new Font("新宋体", Font.PLAIN, 14));
		// Each row pairs two commands, so columns 0 and 2 hold names and columns 1 and 3 hold
		// keys, matching the repeated header titles.
		jTable1.setModel(new DefaultTableModel(new Object[][] {{"打开(O)", "Ctrl-O", "灰度统计(G)", "Ctrl-G"}, {"关闭(C)", "Escape", "直 方 图(H)", "Ctrl-H"},
				{"另存(S)", "Ctrl-S", "颜色分离(S)", "Ctrl-D"}, {"打印(P)", "Ctrl-P", "灰度均衡(E)", "Ctrl-E"}, {"关闭其他(Q)", "Ctrl-Q", "灰 度 化(R)", "Ctrl-F"},
				{"退出程序(X)", "Ctrl-X", "二 值 化(B)", "Ctrl-B"}, {"复制(C)", "Ctrl-C", "图像反色(I)", "Ctrl-I"}, {"撤销(Z)", "Ctrl-Z", "图像缩小(S)", "Down"},
				{"重置(R)", "Ctrl-R", "系统放大(M)", "Page Up"}, {"矩形剪裁(R)", "Shift+Ctrl+R", "系统缩小(N)", "Page Down"}, {"水平剪除(H)", "Shift+Ctrl+H", "左转90度(L)", "Left"},
				{"垂直剪除(V)", "Shift+Ctrl+V", "右转90度(R)", "Right"}, {"关于(A)", "Ctrl-A", "水平镜像(H)", "Ctrl+Alt+H"}, {"帮助(H)", "F2", "垂直镜像(V)", "Ctrl+Alt+V"},
				{"快 捷 键(K)", "Ctrl-K", "屏幕取色(G)", "Shift-G"}, {"Robert 算子", "Shift-R", "屏幕捕捉(C)", "Shift-N"}, {"Prewit 算子", "Shift-P", "屏幕测距(L)", "Shift-L"},
				{"Sobel  算子", "Shift-S", "调 色 板(T)", "Shift-T"}, {"Kirsch 算子", "Shift-K", "霍夫曼码(H)", "Shift-H"}},
				new String[] {"名  称", "快捷键", "名  称", "快捷键"}) {
			// Both arrays are indexed by column and need one entry per model column; every column
			// is String and none is editable, so the table is display only.
			Class[] types = new Class[] {String.class, String.class, String.class, String.class};
			boolean[] canEdit = new boolean[] {false, false, false, false};

			public Class getColumnClass(int columnIndex) {
				return types[columnIndex];
			}

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		jScrollPane1.setViewportView(jTable1);

		getContentPane().add(jScrollPane1, BorderLayout.CENTER);

		jLabel1.setFont(new Font("新宋体", Font.PLAIN, 14));
		jLabel1.setText("快捷键一览:");
		jLabel1.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		getContentPane().add(jLabel1, BorderLayout.NORTH);

		// pack must come after all components are added, since it sizes the frame from their
		// preferred sizes.
		pack();
	}

	/**
	 * 单独启动快捷键窗口
	 * @param args
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				new ShortCuts().setVisible(true);
			}
		});
	}

	private JLabel jLabel1;
	private JScrollPane jScrollPane1;
	private JTable jTable1;

}
