/*
 * Link obstacle whose polyline is the link's skeleton. Width and points are read from the
 * graphic's base on each call, so that base must be a link base.
 */
package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltLinkBase;
import ilog.views.IlvPoint;

class IltLinkObstacle extends IltPolylineObstacle {
    public IltLinkObstacle(IltCompositeGraphic cg){
        super(cg);
    }

    public float getWidth(){
        IltLinkBase linkBase = (IltLinkBase)cg.getBase();
        return linkBase.getWidth();
    }

    /**
     * Uses the skeleton's points rather than the bounding box, so labels can sit close to bent
     * links.
     */
    public IlvPoint[] getPoints(){
        IltLinkBase linkBase = (IltLinkBase)cg.getBase();
        return linkBase.getSkeleton().getPoints();
    }
}
