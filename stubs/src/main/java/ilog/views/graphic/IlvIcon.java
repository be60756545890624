// Stand-in for ilog.views.graphic.IlvIcon of the graphics framework: only what this project calls.
package ilog.views.graphic;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.io.IlvInputStream;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;
import javax.swing.ImageIcon;

/** An image drawn in its rectangle. */
public class IlvIcon extends ilog.views.IlvGraphic {

    private Image image;
    private IlvRect rect = new IlvRect();
    private String imageLocation;

    public IlvIcon() {
    }

    public IlvIcon(Image image1, IlvRect rect2) {
        image = image1;
        rect = new IlvRect(rect2);
    }

    public IlvIcon(URL uRL1, IlvRect rect2) {
        this(new ImageIcon(uRL1).getImage(), rect2);
        imageLocation = uRL1.toExternalForm();
    }

    public IlvIcon(String string1, IlvRect rect2) {
        this(new ImageIcon(string1).getImage(), rect2);
        imageLocation = string1;
    }

    public IlvIcon(IlvIcon icon1) {
        this(icon1.image, icon1.rect);
        imageLocation = icon1.imageLocation;
    }

    /**
     * Nothing is read from the stream here, so the icon has no image and an empty rectangle; the
     * library's class reads them back.
     */
    public IlvIcon(IlvInputStream inputStream1) {
    }

    public ilog.views.IlvGraphic copy() {
        return new IlvIcon(this);
    }

    public IlvRect boundingBox(IlvTransformer t) {
        IlvRect r = new IlvRect(rect);
        if (t != null) {
            t.apply(r);
        }
        return r;
    }

    public void draw(Graphics graphics1, IlvTransformer transformer2) {
        if (image != null) {
            IlvRect r = boundingBox(transformer2);
            graphics1.drawImage(image, r.xFloor(), r.yFloor(), r.widthFloor(), r.heightFloor(), null);
        }
    }

    public void scale(double d1, double d2) {
        rect.resize((float) (rect.width * d1), (float) (rect.height * d2));
    }

    public IlvRect getDefinitionRect() {
        return new IlvRect(rect);
    }

    public void rotate(IlvPoint point1, double d2) {
        applyTransform(new IlvTransformer(point1, d2));
    }

    public Image getImage() {
        return image;
    }

    public IlvTransformer getTransformer() {
        return new IlvTransformer();
    }

    public void setImage(Image image1) {
        image = image1;
    }

    public void setImageLocation(String location) {
        imageLocation = location;
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public void applyTransform(IlvTransformer transformer1) {
        transformer1.apply(rect);
    }
}
