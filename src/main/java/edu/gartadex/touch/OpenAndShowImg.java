/*
 * Lets the user pick an image file, loads it and makes it the program's source image. The chosen
 * image is stored in Touch.srcImageIcon and Touch.srcImage and passed to ShowImage. Its file name
 * and size go to both fileNameTip and the tip label. Cancelling the dialog changes nothing.
 */
package edu.gartadex.touch;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * 打开图像文件并在主窗口中显示
 */
public class OpenAndShowImg {

	/** 文件名和图像大小，显示在主窗口的提示标签上 */
	public static String fileNameTip;

	public OpenAndShowImg() {
		JFileChooser chooser = new JFileChooser();
		// Directories pass the filter so the user can browse into them; extensions are matched
		// case-insensitively.
		chooser.setFileFilter(new FileFilter() {

			@Override
			public boolean accept(File f) {
				String name = f.getName().toLowerCase();
				return f.isDirectory() || name.endsWith(".jpg") || name.endsWith(".jpeg")
						|| name.endsWith(".gif") || name.endsWith(".png");
			}

			@Override
			public String getDescription() {
				return "图像文件 (*.jpg, *.jpeg, *.gif, *.png)";
			}
		});

		if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
			File file = chooser.getSelectedFile();
			// createImage reads the file anew each time; getImage would keep a cached copy.
			Image img = Toolkit.getDefaultToolkit().createImage(file.getPath());
			Touch.srcImageIcon = new ImageIcon(img);
			Touch.srcImage = Touch.srcImageIcon.getImage();
			new ShowImage(Touch.srcImageIcon).run();
			// Text such as "a.png  3 x 2"; reset puts this stored text back on the label, as the
			// tests check.
			fileNameTip = file.getName() + "  " + Touch.srcImageIcon.getIconWidth() + " x "
					+ Touch.srcImageIcon.getIconHeight();
			Touch.toolTipjLabel1.setText(fileNameTip);
		}
	}
}
