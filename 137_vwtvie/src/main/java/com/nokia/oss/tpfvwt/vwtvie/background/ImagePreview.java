/*
 * File chooser accessory. The constructor registers for selected-file changes, propertyChange
 * loads the new file and keeps a thumbnail, and paintComponent draws that thumbnail centred.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * File chooser accessory showing the selected image file scaled down to fit, kept in proportion.
 */
public class ImagePreview extends JComponent implements PropertyChangeListener {

    private static final int SIZE = 100;

    private static final int MARGIN = 5;

    private Image myThumbnail;

    public ImagePreview(JFileChooser chooser) {
        // SIZE plus a MARGIN on each side, 110 by 110 pixels.
        setPreferredSize(new Dimension(SIZE + 2 * MARGIN, SIZE + 2 * MARGIN));
        chooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, this);
    }

    public void propertyChange(PropertyChangeEvent event) {
        File file = (File) event.getNewValue();
        // Cleared first, so a directory, a missing file or an unreadable image leaves the preview
        // blank.
        myThumbnail = null;
        if (file != null && file.isFile()) {
            Image image = new ImageIcon(file.getPath()).getImage();
            int width = image.getWidth(null);
            int height = image.getHeight(null);
            if (width > 0 && height > 0) {
                // Only images larger than the preview are scaled.
                myThumbnail = (width > SIZE || height > SIZE)
                    ? (width >= height ? image.getScaledInstance(SIZE, -1, Image.SCALE_FAST)
                                       : image.getScaledInstance(-1, SIZE, Image.SCALE_FAST))
                    : image;
            }
        }
        repaint();
    }

    protected void paintComponent(Graphics g) {
        if (myThumbnail != null) {
            // Wrapping the image in ImageIcon waits for the scaled image to load, so its width and
            // height are known before centring.
            Image image = new ImageIcon(myThumbnail).getImage();
            // Centres the image, but never closer than MARGIN to the left or top edge.
            int x = Math.max(MARGIN, (getWidth() - image.getWidth(null)) / 2);
            int y = Math.max(MARGIN, (getHeight() - image.getHeight(null)) / 2);
            g.drawImage(image, x, y, this);
        }
    }
}
