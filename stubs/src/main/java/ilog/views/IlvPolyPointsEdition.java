// Stand-in for ilog.views.IlvPolyPointsEdition of the graphics framework: only what this project calls.
package ilog.views;

public class IlvPolyPointsEdition extends ilog.views.IlvObjectInteractor {

    protected void movePoint(IlvPolyPointsInterface polyPointsInterface1, IlvObjectInteractorContext objectInteractorContext2, IlvPoint point3) {
    }

    protected void insertPoint(IlvPolyPointsInterface polyPointsInterface1, IlvPoint point2, IlvObjectInteractorContext objectInteractorContext3) {
    }

    protected void removePoint(IlvPolyPointsInterface polyPointsInterface1, IlvObjectInteractorContext objectInteractorContext2) {
    }
}
