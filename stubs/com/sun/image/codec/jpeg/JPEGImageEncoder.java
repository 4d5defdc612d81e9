// Stand-in for the JDK's dropped com.sun.image.codec.jpeg.JPEGImageEncoder, which no registry
// serves. Only the member Touch calls; the JPEG is written by javax.imageio.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGImageEncoder {

    private final OutputStream out;

    JPEGImageEncoder(OutputStream out) {
        this.out = out;
    }

    public void encode(BufferedImage image) throws IOException {
        ImageIO.write(image, "jpg", out);
    }
}
