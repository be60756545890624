// Stand-in for ilog.views.util.IlvImageUtil of the graphics framework: only what this project calls.
package ilog.views.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

public class IlvImageUtil {

    public static Image loadImage(URL uRL1) {
        return null;
    }

    public static BufferedImage createBufferedImage(Image image1, int n2) {
        return null;
    }
}
