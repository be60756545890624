// Stand-in for ilog.views.faces.IlvNotInJSFLifecycleException of the graphics framework: only what this project calls.
package ilog.views.faces;

public class IlvNotInJSFLifecycleException extends RuntimeException {
}
