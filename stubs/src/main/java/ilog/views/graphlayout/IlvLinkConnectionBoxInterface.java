// Stand-in for ilog.views.graphlayout.IlvLinkConnectionBoxInterface of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

import ilog.views.IlvRect;

public interface IlvLinkConnectionBoxInterface {

    float getTangentialOffset(IlvGraphModel graphModel1, Object object12, int n3);

    IlvRect getBox(IlvGraphModel graphModel1, Object object12);
}
