// Stand-in for ilog.views.graphlayout.internalutil.SubgraphData of the graphics framework: only what this project calls.
package ilog.views.graphlayout.internalutil;

import ilog.views.IlvRect;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.IlvLinkConnectionBoxInterface;
import ilog.views.graphlayout.IlvNodeBoxInterface;

/**
 * Every method here is empty or returns null, false or zero, so no data is collected or mapped
 * back.
 */
public class SubgraphData extends ilog.views.graphlayout.IlvGraphModel {

    public float getTangentialOffset(IlvLinkConnectionBoxInterface linkConnectionBoxInterface1, Object object12, int n3) {
        return 0f;
    }

    public Object getOriginal(Object object11) {
        return null;
    }

    public IlvGraphModel getOriginalGraphModel(Object object11) {
        return null;
    }

    public void setNormalLinksFixed(boolean flag1) {
    }

    public void clean() {
    }

    public boolean isFixedLink(Object object11) {
        return false;
    }

    public IlvRect getNodeBox(IlvNodeBoxInterface nodeBoxInterface1, Object object12) {
        return null;
    }

    public boolean fromEndsInside(Object object11, Object object12) {
        return false;
    }

    public boolean toEndsInside(Object object11, Object object12) {
        return false;
    }

    public void collectData(IlvGraphModel graphModel1) {
    }

    public IlvRect getNodeBox(IlvLinkConnectionBoxInterface linkConnectionBoxInterface1, Object object12) {
        return null;
    }
}
