// Stand-in for ilog.views.graphlayout.IlvGraphLayoutReport of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

public class IlvGraphLayoutReport {

    public Object getCode() {
        return null;
    }

    public void setCode(int n1) {
    }

    public Object codeToString(Object object11) {
        return null;
    }

    public void setCode(Object object11) {
    }
}
