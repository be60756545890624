// Stand-in for ilog.views.graphlayout.labellayout.annealing.IlvAnnealingPointLabelDescriptor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.labellayout.annealing;

import ilog.views.IlvPoint;

public class IlvAnnealingPointLabelDescriptor extends ilog.views.graphlayout.labellayout.annealing.IlvAnnealingLabelDescriptor {

    public IlvAnnealingPointLabelDescriptor() {
    }

    public IlvAnnealingPointLabelDescriptor(Object object11, Object object12, IlvPoint point3, int n4, float d5, float d6, float d7, float d8, int n9) {
    }
}
