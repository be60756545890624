/*
 * Base for obstacles whose subclasses supply a width and points, so the model gives the real
 * polyline instead of a box.
 */
package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.views.IlvPoint;

abstract class IltPolylineObstacle extends IltObstacle {
    public IltPolylineObstacle(IltCompositeGraphic cg){
        super(cg, 1);
    }
    public abstract float getWidth();
    public abstract IlvPoint[] getPoints();
}
