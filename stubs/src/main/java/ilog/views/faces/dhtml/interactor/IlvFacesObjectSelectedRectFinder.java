// Stand-in for ilog.views.faces.dhtml.interactor.IlvFacesObjectSelectedRectFinder of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.interactor;

public class IlvFacesObjectSelectedRectFinder {
}
