// Stand-in for ilog.views.interactor.IlvMakeLineInteractor of the graphics framework: only what this project calls.
package ilog.views.interactor;

public class IlvMakeLineInteractor extends IlvMakePolylineInteractor {
}
