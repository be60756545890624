// Stand-in for ilog.views.util.styling.IlvStylingException of the graphics framework: only what this project calls.
package ilog.views.util.styling;

public class IlvStylingException extends Exception {

    public IlvStylingException() {
    }

    public IlvStylingException(Exception exception1) {
    }
}
