// Stand-in for ilog.views.graphlayout.IlvGraphLayoutException of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

public class IlvGraphLayoutException extends Exception {

    public IlvGraphLayoutException() {
    }

    public IlvGraphLayoutException(String string1) {
    }
}
