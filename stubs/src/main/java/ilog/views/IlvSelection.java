// Stand-in for ilog.views.IlvSelection of the graphics framework: only what this project calls.
package ilog.views;

import java.awt.Graphics;

public class IlvSelection {

    public void setObjectInteractor(IlvObjectInteractor objectInteractor1) {
    }

    public void moveResize(IlvRect rect1) {
    }

    public IlvSelection() {
    }

    public IlvSelection(IlvGraphic graphic1) {
    }

    public IlvRect boundingBox(IlvTransformer transformer1) {
        return null;
    }

    public void draw(Graphics graphics1, IlvTransformer transformer2) {
    }

    public boolean isVisible() {
        return false;
    }

    public IlvGraphic getObject() {
        return null;
    }
}
