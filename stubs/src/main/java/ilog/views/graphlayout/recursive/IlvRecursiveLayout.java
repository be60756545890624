// Stand-in for ilog.views.graphlayout.recursive.IlvRecursiveLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.recursive;

import ilog.views.graphlayout.IlvGraphLayout;

public class IlvRecursiveLayout extends ilog.views.graphlayout.IlvGraphLayout {

    public IlvRecursiveLayout() {
    }

    public IlvRecursiveLayout(IlvGraphLayout graphLayout1) {
    }
}
