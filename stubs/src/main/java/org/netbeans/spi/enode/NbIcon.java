// Stand-in for NetBeans' org.netbeans.spi.enode.NbIcon (enode module, served by no registry): loads icons at a given size.
package org.netbeans.spi.enode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.openide.util.ImageUtilities;

/**
 * Loads an image from a class path resource or a URL, scaled to a square of the given size. An
 * image that cannot be read gives the shared unknown icon of that size.
 */
public final class NbIcon {

    private static final Map<Integer, ImageIcon> UNKNOWN = new HashMap<Integer, ImageIcon>();

    private NbIcon() {
    }

    /** Loads the class path resource {@code path} (e.g. "com/x/icon.gif"), described by {@code description}. */
    public static ImageIcon loadIcon(String path, int size, String description) {
        Image image = path == null ? null : ImageUtilities.loadImage(path.startsWith("/") ? path.substring(1) : path);
        return toIcon(image, size, description);
    }

    /** Loads the image that {@code url} points at, described by {@code description}. */
    public static ImageIcon loadIcon(URL url, int size, String description) {
        Image image = null;
        if (url != null) {
            try {
                image = ImageIO.read(url);
            } catch (IOException e) {
                image = null;
            }
        }
        return toIcon(image, size, description);
    }

    /** The one icon of this size that stands for an image that could not be loaded. */
    public static synchronized ImageIcon unknownIcon(int size) {
        ImageIcon icon = UNKNOWN.get(size);
        if (icon == null) {
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.GRAY);
            g.drawRect(0, 0, size - 1, size - 1);
            g.dispose();
            icon = new ImageIcon(image, "unknown");
            UNKNOWN.put(size, icon);
        }
        return icon;
    }

    static ImageIcon toIcon(Image image, int size, String description) {
        if (image == null || image.getWidth(null) <= 0) {
            return unknownIcon(size);
        }
        if (size > 0 && (image.getWidth(null) != size || image.getHeight(null) != size)) {
            image = image.getScaledInstance(size, size, Image.SCALE_SMOOTH);
        }
        return description == null ? new ImageIcon(image) : new ImageIcon(image, description);
    }
}
