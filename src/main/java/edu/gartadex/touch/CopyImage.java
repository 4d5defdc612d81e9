/*
 * Puts an image on the system clipboard by wrapping it in a one-off Transferable that offers only
 * the image flavor.
 */
package edu.gartadex.touch;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * 把图像复制到系统剪贴板
 */
public class CopyImage {

	public static void copyImageToClipboard(final Image image) {
		Transferable transferable = new Transferable() {

			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] {DataFlavor.imageFlavor};
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.imageFlavor.equals(flavor);
			}

			public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
				// Any other flavor is refused with UnsupportedFlavorException, matching the single
				// flavor advertised above.
				if (!isDataFlavorSupported(flavor)) {
					throw new UnsupportedFlavorException(flavor);
				}
				return image;
			}
		};
		// With a null owner, no callback runs when another program later replaces the clipboard
		// contents.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, null);
	}
}
