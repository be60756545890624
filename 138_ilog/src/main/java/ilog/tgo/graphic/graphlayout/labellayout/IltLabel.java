package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.tgo.graphic.IltCompositeGraphic;

/**
 * An abstract label that can be moved by the label layout.
 * 
 */
abstract class IltLabel extends IltLabelOrObstacle {

    /**
     * Both labels in this package pass 0 for i.
     */
    public IltLabel(IltCompositeGraphic g, int i) {
        super(g, i);
    }

    /**
     * Moves the label to a new position.
     * 
     * @param xf
     *            the new x position.
     * @param yf
     *            the new y positon.
     */
    public abstract void moveLabel(float xf, float yf, boolean pullProxy);
}
