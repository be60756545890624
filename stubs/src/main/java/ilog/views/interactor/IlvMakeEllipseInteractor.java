// Stand-in for ilog.views.interactor.IlvMakeEllipseInteractor of the graphics framework: only what this project calls.
package ilog.views.interactor;

public class IlvMakeEllipseInteractor extends IlvMakeRectangleInteractor {
}
