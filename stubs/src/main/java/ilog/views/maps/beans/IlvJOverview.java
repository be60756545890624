// Stand-in for ilog.views.maps.beans.IlvJOverview of the graphics framework: only what this project calls.
package ilog.views.maps.beans;

import ilog.views.IlvManagerView;

public class IlvJOverview {

    public void setView(IlvManagerView managerView1) {
    }

    public Object getOverviewView() {
        return null;
    }

    public void setDrawingStyle(int n1) {
    }

    public void setResizingAllowed(boolean flag1) {
    }

    public void setBoundedByView(boolean flag1) {
    }
}
