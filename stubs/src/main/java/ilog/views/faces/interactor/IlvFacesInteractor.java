// Stand-in for ilog.views.faces.interactor.IlvFacesInteractor of the graphics framework: only what this project calls.
package ilog.views.faces.interactor;

public interface IlvFacesInteractor {
}
