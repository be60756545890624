// Stand-in for ilog.views.graphlayout.labellayout.IlvLabelLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.labellayout;

public class IlvLabelLayout {

    public Object getLabelingModel() {
        return null;
    }
}
