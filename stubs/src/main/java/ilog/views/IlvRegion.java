// Stand-in for ilog.views.IlvRegion of the graphics framework: only what this project calls.
package ilog.views;

import java.util.Enumeration;

public class IlvRegion {

    public Enumeration elements() {
        return null;
    }

    public void add(IlvRect rect1) {
    }
}
