package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltJViewsLinkBase;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

/**
 * Polyline obstacle for a link, based on its JViews graphic.
 *  
 */
class IltGeneralLinkObstacle
        extends IltPolylineObstacle {

    public IltGeneralLinkObstacle(IltCompositeGraphic g) {
        super(g);
    }

    // Gets the obstacle's bounding box.

    @Override
    public IlvRect boundingBox() {
    	// Every accessor here casts getBase() to IltJViewsLinkBase, so a graphic with another kind
    	// of base throws ClassCastException.
    	return ((IltJViewsLinkBase) (cg.getBase())).getJViewsGraphic()
        		.boundingBox(null);
    }

    // Returns the obstacle's thickness.

    @Override
    public float getWidth() {
    	// The link's JViews line width is used as the obstacle's thickness.
    	return ((IltJViewsLinkBase) (cg.getBase())).getJViewsGraphic()
    			.getLineWidth(null);
    }

    // Returns the obstacle's path (polyline).

    @Override
    public IlvPoint[] getPoints() {
        return ((IltJViewsLinkBase) (cg.getBase())).getJViewsGraphic()
        		.getLinkPoints(null);
    }
}
