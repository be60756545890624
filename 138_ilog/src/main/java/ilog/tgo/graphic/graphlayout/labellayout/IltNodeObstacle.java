/*
 * Obstacle for a node graphic that adds nothing to IltObstacle.
 */
package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.tgo.graphic.IltCompositeGraphic;

class IltNodeObstacle extends IltObstacle {
    public IltNodeObstacle(IltCompositeGraphic cg, int orderIndex){
        super(cg, orderIndex);
    }
}
