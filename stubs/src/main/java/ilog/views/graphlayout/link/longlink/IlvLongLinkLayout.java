// Stand-in for ilog.views.graphlayout.link.longlink.IlvLongLinkLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.link.longlink;

import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.IlvLinkConnectionBoxInterface;
import ilog.views.graphlayout.IlvNodeBoxInterface;

/**
 * Every setter ignores its arguments and every getter or check returns a fixed 0 or false, so
 * styles, modes and up-to-date flags are never read back as in the framework's layout.
 */
public class IlvLongLinkLayout extends ilog.views.graphlayout.IlvGraphLayout {


    public int getDestinationPointMode(IlvGraphic graphic1) {
        return 0;
    }

    public void setDestinationPointMode(IlvGraphic graphic1, int n2) {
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


    public void copyParameters(IlvLongLinkLayout longLinkLayout1) {
    }

    public void setIncrementalMode(boolean flag1) {
    }

    public void setMinStartSegmentLength(float d1) {
    }

    public void setMinEndSegmentLength(float d1) {
    }

    public void setHorizontalGridBase(float d1) {
    }

    public void setVerticalGridBase(float d1) {
    }

    public void setHorizontalGridOffset(float d1) {
    }

    public void setVerticalGridOffset(float d1) {
    }

    public void setHorizontalMinOffset(float d1) {
    }

    public void setVerticalMinOffset(float d1) {
    }

    public void setMinNodeCornerOffset(float d1) {
    }

    public void setNodeBoxInterface(IlvNodeBoxInterface nodeBoxInterface1) {
    }

    public void setNodeSideFilter(Object object11) {
    }

    public void setGlobalLinkStyle(int n1) {
    }

    public void setInterGraphLinksMode(boolean flag1) {
    }

    public void setCombinedInterGraphLinksMode(boolean flag1) {
    }



    public void setGraphModel(IlvGraphModel graphModel1) {
    }

    public void markForIncremental(Object object11) {
    }

    public void setLinkConnectionBoxInterface(IlvLinkConnectionBoxInterface linkConnectionBoxInterface1) {
    }


    public void setMinBusyTime(long n1) {
    }

    public void setAllowedTime(long n1) {
    }

    public void setInputCheckEnabled(boolean flag1) {
    }


    public void setAnimate(boolean flag1) {
    }


    public boolean stopImmediately() {
        return false;
    }

    public void checkAppropriateLinks() {
    }

    public int checkAppropriateLink(Object object11) {
        return 0;
    }


    public boolean isParametersUpToDate() {
        return false;
    }

    public void setStructureUpToDate(boolean flag1) {
    }

    public boolean isStructureUpToDate() {
        return false;
    }

    public void setGeometryUpToDate(boolean flag1) {
    }

    public boolean isGeometryUpToDate() {
        return false;
    }
}
