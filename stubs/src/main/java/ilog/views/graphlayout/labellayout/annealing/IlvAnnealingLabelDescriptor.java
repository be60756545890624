// Stand-in for ilog.views.graphlayout.labellayout.annealing.IlvAnnealingLabelDescriptor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.labellayout.annealing;

public class IlvAnnealingLabelDescriptor {
}
