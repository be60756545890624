/*
 * Obstacle shaped like a linear group's polyline, for the annealing label layout. Each call reads
 * the width and shape points afresh from the graphic's base, which must be a linear group base.
 */
package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltLinearGroupBase;
import ilog.views.IlvPoint;

class IltLinearGroupObstacle extends IltPolylineObstacle {
    public IltLinearGroupObstacle(IltCompositeGraphic cg){
        super(cg);
    }

    public float getWidth(){
        IltLinearGroupBase base = (IltLinearGroupBase)cg.getBase();
        return base.getWidth();
    }

    /**
     * Reading the points each time means they follow the group's current shape.
     */
    public IlvPoint[] getPoints(){
        IltLinearGroupBase base = (IltLinearGroupBase)cg.getBase();
        return base.getShape().getPoints();
    }
}
