// Stand-in for ilog.views.graphic.IlvIcon of the graphics framework: only what this project calls.
package ilog.views.graphic;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.io.IlvInputStream;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

public class IlvIcon extends ilog.views.IlvGraphic {

    public IlvIcon() {
    }

    public IlvIcon(Image image1, IlvRect rect2) {
    }
    public IlvIcon(URL uRL1, IlvRect rect2) {
    }
    public IlvIcon(String string1, IlvRect rect2) {
    }

    public IlvRect boundingBox(Object object11) {
        return null;
    }


    public void draw(Graphics graphics1, IlvTransformer transformer2) {
    }

    public void scale(double d1, double d2) {
    }

    public IlvRect getDefinitionRect() {
        return null;
    }

    public void rotate(IlvPoint point1, double d2) {
    }

    public Image getImage() {
        return null;
    }

    public IlvTransformer getTransformer() {
        return null;
    }

    public void setImage(Image image1) {
    }




    public void applyTransform(IlvTransformer transformer1) {
    }

    public IlvIcon(IlvIcon icon1) {
    }
    public IlvIcon(IlvInputStream inputStream1) {
    }
}
