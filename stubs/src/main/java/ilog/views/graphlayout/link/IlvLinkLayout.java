// Stand-in for ilog.views.graphlayout.link.IlvLinkLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.link;

import ilog.views.IlvGraphic;

public class IlvLinkLayout extends ilog.views.graphlayout.IlvGraphLayout {


    public int getDestinationPointMode(IlvGraphic graphic1) {
        return 0;
    }

    public void setDestinationPointMode(IlvGraphic graphic1, int n2) {
    }

    /**
     * Gives 0 whatever setLinkStyle stored, unlike the framework's link layout.
     */
    public int getLinkStyle(IlvGraphic graphic1) {
        return 0;
    }

    public void setLinkStyle(IlvGraphic graphic1, int n2) {
    }

    public int getOriginPointMode(IlvGraphic graphic1) {
        return 0;
    }

    public void setOriginPointMode(IlvGraphic graphic1, int n2) {
    }

    public void setAutoLayout(boolean flag1) {
    }

    public void setGlobalLinkStyle(int n1) {
    }

    public void setInterGraphLinksMode(boolean flag1) {
    }

    public void setCombinedInterGraphLinksMode(boolean flag1) {
    }
}
