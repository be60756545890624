/*
 * Marks an entry as an obstacle, because the model's isObstacle tests this type.
 */
package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.tgo.graphic.IltCompositeGraphic;

class IltObstacle extends IltLabelOrObstacle {
    public IltObstacle(IltCompositeGraphic cg, int anchorIndex){
        super(cg, anchorIndex);
    }
}
