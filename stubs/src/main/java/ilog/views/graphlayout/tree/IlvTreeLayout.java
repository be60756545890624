// Stand-in for ilog.views.graphlayout.tree.IlvTreeLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.tree;

import ilog.views.IlvGraphic;

public class IlvTreeLayout extends ilog.views.graphlayout.IlvGraphLayout {


    public int getAlignment(IlvGraphic graphic1) {
        return 0;
    }

    public void setAlignment(IlvGraphic graphic1, int n2) {
    }

    /**
     * Always false here even after setRoot, unlike the framework's tree layout.
     */
    public boolean isSpecRoot(IlvGraphic graphic1) {
        return false;
    }

    public void setRoot(IlvGraphic graphic1) {
    }

    public int getRootPreference(IlvGraphic graphic1) {
        return 0;
    }

    public void setRootPreference(IlvGraphic graphic1, int n2) {
    }

    public int getLinkStyle(IlvGraphic graphic1) {
        return 0;
    }

    public void setLinkStyle(IlvGraphic graphic1, int n2) {
    }
}
