/*
 * Extends the annealing label layout with two tests that return false for every argument and a
 * descriptor setter whose body stores nothing.
 */
package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.views.graphlayout.labellayout.annealing.IlvAnnealingLabelDescriptor;

public class IltAnnealingLabelLayout extends ilog.views.graphlayout.labellayout.annealing.IlvAnnealingLabelLayout {

    public boolean isObject(IltLabelLayoutConstants iltLabelLayoutConstants1) {
        // No constant is ever reported as an object here, whatever is passed.
        return false;
    }

    public boolean isObstacle(IltLabelLayoutConstants iltLabelLayoutConstants1) {
        return false;
    }

    public void setLabelDescriptor(IltLabelOrObstacle iltLabelOrObstacle1, IlvAnnealingLabelDescriptor annealingLabelDescriptor2) {
    }
}
