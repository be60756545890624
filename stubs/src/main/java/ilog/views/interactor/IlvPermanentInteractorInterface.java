// Stand-in for ilog.views.interactor.IlvPermanentInteractorInterface of the graphics framework: only what this project calls.
package ilog.views.interactor;

public interface IlvPermanentInteractorInterface {

    void setPermanent(boolean flag1);
}
