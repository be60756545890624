// Stand-in for ilog.views.graphlayout.link.shortlink.IlvShortLinkLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.link.shortlink;

import ilog.views.IlvGraphic;

public class IlvShortLinkLayout extends ilog.views.graphlayout.IlvGraphLayout {


    /**
     * Gives 0 whatever setConnectorStyle stored; the framework's layout returns the style last set
     * for that link.
     */
    public int getConnectorStyle(IlvGraphic graphic1) {
        return 0;
    }

    public void setConnectorStyle(IlvGraphic graphic1, int n2) {
    }

    public int getDestinationPointMode(IlvGraphic graphic1) {
        return 0;
    }

    public void setDestinationPointMode(IlvGraphic graphic1, int n2) {
    }

    public int getIncrementalModifiedLinkReshapeMode(IlvGraphic graphic1) {
        return 0;
    }

    public void setIncrementalModifiedLinkReshapeMode(IlvGraphic graphic1, int n2) {
    }

    public int getIncrementalUnmodifiedLinkReshapeMode(IlvGraphic graphic1) {
        return 0;
    }

    public void setIncrementalUnmodifiedLinkReshapeMode(IlvGraphic graphic1, int n2) {
    }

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
}
