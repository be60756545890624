// Stand-in for ilog.views.graphlayout.hierarchical.IlvHierarchicalLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.hierarchical;

import ilog.views.IlvGraphic;

/**
 * Every getter here returns a fixed 0, 0f or false and every setter ignores its arguments, so
 * per-node and per-link values are never read back as they are in the framework's layout.
 */
public class IlvHierarchicalLayout extends ilog.views.graphlayout.IlvGraphLayout {


    public int getEastNumberOfPorts(IlvGraphic graphic1) {
        return 0;
    }

    public void setEastNumberOfPorts(IlvGraphic graphic1, int n2) {
    }

    public void setIncrementalNodeMovementMode(IlvGraphic graphic1, int n2) {
    }

    public int getNorthNumberOfPorts(IlvGraphic graphic1) {
        return 0;
    }

    public void setNorthNumberOfPorts(IlvGraphic graphic1, int n2) {
    }

    public int getSouthNumberOfPorts(IlvGraphic graphic1) {
        return 0;
    }

    public void setSouthNumberOfPorts(IlvGraphic graphic1, int n2) {
    }

    public int getSpecNodeLevelIndex(IlvGraphic graphic1) {
        return 0;
    }

    public void setSpecNodeLevelIndex(IlvGraphic graphic1, int n2) {
    }

    public int getSpecNodePositionIndex(IlvGraphic graphic1) {
        return 0;
    }

    public void setSpecNodePositionIndex(IlvGraphic graphic1, int n2) {
    }

    public int getWestNumberOfPorts(IlvGraphic graphic1) {
        return 0;
    }

    public void setWestNumberOfPorts(IlvGraphic graphic1, int n2) {
    }

    public int getDestinationPointMode(IlvGraphic graphic1) {
        return 0;
    }

    public void setDestinationPointMode(IlvGraphic graphic1, int n2) {
    }

    public int getFromPortIndex(IlvGraphic graphic1) {
        return 0;
    }

    public void setFromPortIndex(IlvGraphic graphic1, int n2) {
    }

    public int getFromPortSide(IlvGraphic graphic1) {
        return 0;
    }

    public void setFromPortSide(IlvGraphic graphic1, int n2) {
    }

    public float getLinkPriority(IlvGraphic graphic1) {
        return 0f;
    }

    public void setLinkPriority(IlvGraphic graphic1, float d2) {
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

    public int getToPortIndex(IlvGraphic graphic1) {
        return 0;
    }

    public void setToPortIndex(IlvGraphic graphic1, int n2) {
    }

    public int getToPortSide(IlvGraphic graphic1) {
        return 0;
    }

    public void setToPortSide(IlvGraphic graphic1, int n2) {
    }

    public boolean isIncrementalMode() {
        return false;
    }


    public void markForIncremental(IlvGraphic graphic1) {
    }
}
