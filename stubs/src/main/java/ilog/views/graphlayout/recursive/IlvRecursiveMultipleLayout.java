// Stand-in for ilog.views.graphlayout.recursive.IlvRecursiveMultipleLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.recursive;

import ilog.views.IlvGrapher;
import ilog.views.graphlayout.labellayout.IlvDefaultLabelingModel;
import ilog.views.graphlayout.labellayout.IlvLabelLayout;
import ilog.views.graphlayout.labellayout.annealing.IlvAnnealingLabelLayout;

public class IlvRecursiveMultipleLayout {

    /**
     * Gives null here; the framework's layout returns the label layout given to its constructor.
     */
    public IlvLabelLayout getReferenceLabelLayout() {
        return null;
    }

    public void detach() {
    }

    public IlvRecursiveMultipleLayout() {
    }

    public IlvRecursiveMultipleLayout(IlvAnnealingLabelLayout annealingLabelLayout1) {
    }

    public void setReferenceLabelingModel(IlvDefaultLabelingModel defaultLabelingModel1) {
    }

    public void attach(IlvGrapher grapher1) {
    }

    public void performLayout(boolean flag1, boolean flag2) throws ilog.views.graphlayout.IlvGraphLayoutException {
    }
}
