// Stand-in for ilog.views.graphlayout.IlvLayoutProvider of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

public class IlvLayoutProvider {

    public IlvGraphLayout getGraphLayout(IlvGraphModel graphModel1) {
        return null;
    }
}
