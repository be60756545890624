// Stand-in for ilog.views.graphlayout.labellayout.IlvLabelingModel of the graphics framework: only what this project calls.
package ilog.views.graphlayout.labellayout;

public class IlvLabelingModel {
}
