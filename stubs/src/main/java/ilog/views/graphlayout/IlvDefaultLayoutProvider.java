// Stand-in for ilog.views.graphlayout.IlvDefaultLayoutProvider of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

import ilog.views.graphlayout.multiple.IlvMultipleLayout;

public class IlvDefaultLayoutProvider extends ilog.views.graphlayout.IlvLayoutProvider {


    public void setPreferredLayout(IlvGraphModel graphModel1, IlvMultipleLayout multipleLayout2) {
    }

    public void setPreferredLayout(IlvGraphModel graphModel1, IlvMultipleLayout multipleLayout2, boolean flag3, boolean flag4) {
    }

    public Object getPreferredLayout(IlvGraphModel graphModel1) {
        return null;
    }
}
