// Stand-in for ilog.views.faces.dhtml.interactor.IlvFacesObjectSelectedFinder of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.interactor;

public class IlvFacesObjectSelectedFinder extends ilog.views.faces.dhtml.interactor.IlvObjectSelectedFinder {
}
