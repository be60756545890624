package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltJViewsBase;
import ilog.views.IlvRect;
import ilog.views.sdm.graphic.IlvGeneralNode;

/**
 * Obstacle for a node, based on its JViews general node graphic.
 * 
 */
class IltGeneralNodeObstacle extends IltObstacle {

    /**
     * The second constructor argument is always 0 for this obstacle.
     */
    public IltGeneralNodeObstacle(IltCompositeGraphic g) {
        super(g, 0);
    }

    /**
     * Gets the obstacle's bounding box.
     */
    @Override
    public IlvRect boundingBox() {
        // Uses the node's base bounding box, while the node label measures itself with
        // getLabelBBox.
        return ((IlvGeneralNode) ((IltJViewsBase) (cg.getBase()))
                .getJViewsGraphic()).getBaseBoundingBox(null);
    }
}
