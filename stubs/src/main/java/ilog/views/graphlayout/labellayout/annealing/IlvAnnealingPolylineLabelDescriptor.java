// Stand-in for ilog.views.graphlayout.labellayout.annealing.IlvAnnealingPolylineLabelDescriptor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.labellayout.annealing;

import ilog.views.graphic.IlvPolyline;

/**
 * Both constructors ignore their arguments, so no passed value is kept.
 */
public class IlvAnnealingPolylineLabelDescriptor extends ilog.views.graphlayout.labellayout.annealing.IlvAnnealingLabelDescriptor {

    public IlvAnnealingPolylineLabelDescriptor() {
    }

    public IlvAnnealingPolylineLabelDescriptor(Object object11, Object object12, IlvPolyline polyline3, float d4, float d5, float d6, float d7, float d8, float d9, int n10, int n11, int n12, float d13, float d14, float d15, float d16) {
    }
}
