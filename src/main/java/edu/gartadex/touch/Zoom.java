/*
 * Scales an image shown in a JLabel by powers of two, keeping one scale factor between calls.
 * zoomInImage and zoomOutImage double or halve that factor, clamp it to 0.125 to 64, and pass it
 * to zoomImage. zoomImage fits the scaled size within 5 to 1000 pixels and installs a smoothly
 * scaled icon. Each of the three methods warns with a dialog and returns when no image was given.
 */
package edu.gartadex.touch;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class Zoom {
    public static final int MINWIDTH = 5;
    public static final int MINHEIGHT = 5;
    public static final int MAXWIDTH = 1000;
    public static final int MAXHEIGHT = 1000;
    public static final int ZOOM_STEP = 2;
    public static final double MAXZOOM = 64;
    public static final double MINZOOM = 0.125;

    private double scale_factor = 1;
    private JLabel imgLabel;
    private Image image = null;

    public Zoom (JLabel imgLabel, Image image) {
        this.imgLabel = imgLabel;
        this.image = image;
    }

    public void zoomOutImage() {
        if (null == image) {
            JOptionPane.showMessageDialog(null,
                "Warning No image to zoom", "Warning",
                JOptionPane.WARNING_MESSAGE); return;
        }
        // Starting from 1, repeated calls give 0.5, then 0.25, then stay at 0.125.
        scale_factor /= 2;
        scale_factor = scale_factor < MINZOOM ? MINZOOM : scale_factor;
        zoomImage(scale_factor);
    }

    public void zoomInImage() {
        if (null == image) {
            JOptionPane.showMessageDialog(null,
                "Warning No image to zoom", "Warning",
                JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Starting from 1, repeated calls give 2, 4, and so on up to 64, where the factor stays.
        scale_factor *= 2;
        scale_factor = scale_factor > MAXZOOM ? MAXZOOM : scale_factor;
        zoomImage(scale_factor);
    }

    public void zoomImage(double percent) {
        if (null == image) {
            JOptionPane.showMessageDialog(null,
                "Warning No image to zoom", "Warning",
                JOptionPane.WARNING_MESSAGE); return;
        }
        int width = image.getWidth(null);
        int height = image.getHeight(null);
        // One factor scales both sides, so the aspect ratio is kept: it is lowered until both sides
        // fit within 1000 and raised until both reach 5, e.g. 800x200 at 2 gives 1000x250.
        double fit = Math.min(percent,
            Math.min((double) MAXWIDTH / width, (double) MAXHEIGHT / height));
        fit = Math.max(fit,
            Math.max((double) MINWIDTH / width, (double) MINHEIGHT / height));
        width = (int) (width * fit);
        height = (int) (height * fit);
        // A side still meets its limit on its own after truncation, or when the shape cannot fit
        // both limits, e.g. 2000x2.
        width = width > MINWIDTH ? width : MINWIDTH;
        width = width > MAXWIDTH ? MAXWIDTH : width;
        height = height > MINHEIGHT ? height : MINHEIGHT;
        height = height > MAXHEIGHT ? MAXHEIGHT : height;

        // The icon gets a scaled copy while the image field stays unchanged, so every zoom
        // rescales from the full-size image.
        ImageIcon icon = new ImageIcon(image);
        icon.setImage(image.getScaledInstance(
            width, height, Image.SCALE_SMOOTH));
        imgLabel.setIcon(icon);
        // This stores the requested factor, not the fitted one, so the next step doubles or halves
        // what was asked for even when the bounds shrank the display. Direct calls with other
        // values skip the 0.125 to 64 clamp.
        scale_factor = percent;
        imgLabel.validate();
        imgLabel.repaint();
    }
}
