// Stand-in for ilog.views.graphlayout.multiple.IlvMultipleLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.multiple;

import ilog.views.graphlayout.IlvGraphLayout;

public class IlvMultipleLayout extends ilog.views.graphlayout.IlvGraphLayout {

    public Object getFirstGraphLayout() {
        return null;
    }

    public Object getSecondGraphLayout() {
        return null;
    }

    public IlvMultipleLayout() {
    }

    public IlvMultipleLayout(IlvGraphLayout graphLayout1, IlvGraphLayout graphLayout2, Object object13) {
    }
}
