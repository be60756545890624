// Stand-in for ilog.views.graphic.IlvLabel of the graphics framework: only what this project calls.
package ilog.views.graphic;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.io.IlvInputStream;
import java.awt.Color;
import java.awt.Font;

/**
 * Unlike the library's label, this class does not extend IlvGraphic, and its constructors and
 * setters store nothing.
 */
public class IlvLabel {

    /**
     * This stub gives null; the library returns the label's box.
     */
    public IlvRect boundingBox(IlvTransformer transformer1) {
        return null;
    }

    public IlvLabel() {
    }

    public IlvLabel(IlvPoint point1, Object object12) {
    }

    public void setLabel(String string1) {
    }

    public IlvLabel(IlvLabel label1) {
    }
    public IlvLabel(IlvInputStream inputStream1) {
    }

    public void setFont(Font font1) {
    }

    public void setForeground(Color color1) {
    }

    public void setAntialiasing(boolean flag1) {
    }
}
