// Stand-in for ilog.views.graphlayout.labellayout.annealing.IlvAnnealingLabelLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.labellayout.annealing;

public class IlvAnnealingLabelLayout extends ilog.views.graphlayout.labellayout.IlvLabelLayout {

    public void updateLabelPosition(Object object11, boolean flag2) {
    }
}
