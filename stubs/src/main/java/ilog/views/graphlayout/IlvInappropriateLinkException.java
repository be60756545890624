// Stand-in for ilog.views.graphlayout.IlvInappropriateLinkException of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

public class IlvInappropriateLinkException extends IlvGraphLayoutException {
}
