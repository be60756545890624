// Stand-in for ilog.views.graphlayout.IlvNodeBoxInterface of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

import ilog.views.IlvRect;

public interface IlvNodeBoxInterface {

    IlvRect getBox(IlvGraphModel graphModel1, Object object12);
}
