/*
 * Rectangle subclass that marks a position as relative; its constructors defer to IlpRect, and
 * clone keeps the IlpRelativeRect type.
 */
package ilog.cpl.graphic;

import ilog.views.IlvRect;

public class IlpRelativeRect
        extends IlpRect {
    public IlpRelativeRect() {
    }

    public IlpRelativeRect(float x, float y, float width, float height) {
        super(x,
              y,
              width,
              height);
    }

    public IlpRelativeRect(IlvRect r) {
        super(r);
    }

    public Object clone() {
        return new IlpRelativeRect(this);
    }
}
