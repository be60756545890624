// Stand-in for ilog.views.IlvRegion of the graphics framework: only what this project calls.
package ilog.views;

import java.util.Enumeration;
import java.util.Vector;

public class IlvRegion {

    private final Vector<IlvRect> rects = new Vector<IlvRect>();

    /**
     * The rectangles making up the region.
     */
    public Enumeration elements() {
        return rects.elements();
    }

    public void add(IlvRect rect) {
        rects.add(new IlvRect(rect));
    }

    public void empty() {
        rects.clear();
    }

    public boolean isEmpty() {
        return rects.isEmpty();
    }
}
