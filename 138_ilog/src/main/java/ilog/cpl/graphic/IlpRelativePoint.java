/*
 * Point subclass that marks coordinates as relative; every constructor, including the one that
 * parses a string, defers to IlpPoint.
 */
package ilog.cpl.graphic;

import ilog.views.IlvPoint;

public class IlpRelativePoint
        extends IlpPoint {
    public IlpRelativePoint() {
    }

    public IlpRelativePoint(float x, float y) {
        super(x,
              y);
    }

    public IlpRelativePoint(IlvPoint p) {
        super(p);
    }

    public IlpRelativePoint(String representation) throws IllegalArgumentException {
        super(representation);
    }

    /**
     * Static factory for string conversion; any IllegalArgumentException from the inherited
     * parsing passes through to the caller.
     */
    public static Object valueOf(String representation) throws IllegalArgumentException {
        return new IlpRelativePoint(representation);
    }

    /**
     * Returns an IlpRelativePoint rather than a plain IlpPoint, so a copy keeps its relative type.
     */
    public Object clone() {
        return new IlpRelativePoint(this);
    }
}
