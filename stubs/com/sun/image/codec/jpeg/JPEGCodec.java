// Stand-in for the JDK's dropped com.sun.image.codec.jpeg.JPEGCodec, which no registry serves.
// Only the member Touch calls; the encoder it makes hands the work to javax.imageio.
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

    public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
        return new JPEGImageEncoder(out);
    }
}
