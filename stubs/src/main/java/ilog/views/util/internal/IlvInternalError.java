// Stand-in for ilog.views.util.internal.IlvInternalError of the graphics framework: only what this project calls.
package ilog.views.util.internal;

public class IlvInternalError extends RuntimeException {

    public IlvInternalError() {
    }

    public IlvInternalError(String string1) {
    }
}
