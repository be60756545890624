// Stand-in for ilog.views.tiling.IlvTileController of the graphics framework: only what this project calls.
package ilog.views.tiling;

import ilog.views.IlvManagerView;

public class IlvTileController {

    /**
     * The tiles are drawn with the layer; asking for a view's tiles repaints it.
     */
    public void updateView(IlvManagerView view) {
        view.repaint();
    }
}
