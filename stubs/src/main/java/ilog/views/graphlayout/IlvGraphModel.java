// Stand-in for ilog.views.graphlayout.IlvGraphModel of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import java.util.Enumeration;

public class IlvGraphModel {

    public boolean isNode(IlvGraphic graphic1) {
        return false;
    }

    public boolean isLink(IlvGraphic graphic1) {
        return false;
    }

    public void dispose() {
    }

    public IlvGraphModel getGraphModel(IlvManager manager1) {
        return null;
    }

    public Enumeration getLayouts(IlvLayoutProvider layoutProvider1, boolean flag2) {
        return null;
    }

    public IlvGraphModel getRootModel() {
        return null;
    }

    public int getLinkPointsCount(Object object11) {
        return 0;
    }

    public IlvPoint[] getLinkPoints(Object object11) {
        return null;
    }

    public Enumeration getLinks() {
        return null;
    }

    public Object getFrom(Object object11) {
        return null;
    }

    public Object getTo(Object object11) {
        return null;
    }

    /**
     * Because getFrom and getTo give null in this stub, this gives null for every argument; in the
     * library it gives the link's other end.
     */
    public Object getOpposite(Object link, Object node) {
        return node == getFrom(link) ? getTo(link) : getFrom(link);
    }

    public IlvRect boundingBox(Object object11) {
        return null;
    }

    public Enumeration getInterGraphLinks() {
        return null;
    }

    public ilog.views.IlvGrapher getGrapher() {
        return null;
    }

    public void setProperty(Object object11, String string2, Object object13) {
    }

    /**
     * This stub gives null where the library returns an enumeration of the nodes, so callers that
     * loop over the result would fail here.
     */
    public Enumeration getNodes() {
        return null;
    }

    public Object getProperty(Object object11, String string2) {
        return null;
    }

    public Enumeration getLinksFrom(Object object11) {
        return null;
    }

    public Enumeration getLinksTo(Object object11) {
        return null;
    }

    public void beforeAnimationStep() {
    }

    public void afterAnimationStep() {
    }

    public boolean isLinkCheckEnabled() {
        return false;
    }

    public boolean isReshapeableLink(Object object11, boolean flag2) {
        return false;
    }

    public boolean isInterGraphLink(Object object11) {
        return false;
    }

    public boolean isConnectionPointCheckEnabled() {
        return false;
    }

    public boolean hasMoveableConnectionPoint(Object object11, boolean flag2) {
        return false;
    }

    public float getLinkWidth(Object object11) {
        return 0f;
    }

    public void reshapeLink(Object object11, IlvPoint point2, IlvPoint[] points3, int n4, int n5, IlvPoint point6, boolean flag7) {
    }

    public Enumeration getSubgraphs() {
        return null;
    }

    public void removeGraphModelListener(IlvGraphLayout graphLayout1) {
    }

    public void addGraphModelListener(IlvGraphLayout graphLayout1) {
    }
}
