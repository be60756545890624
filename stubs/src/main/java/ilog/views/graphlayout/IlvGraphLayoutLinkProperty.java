// Stand-in for ilog.views.graphlayout.IlvGraphLayoutLinkProperty of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

public class IlvGraphLayoutLinkProperty {
}
