package ilog.tgo.interactor;

import ilog.views.IlvManagerView;
import ilog.views.interactor.IlvManagerMagViewInteractor;

/**
 * Same as IlvManagerMagViewInteractor.
 */
public
class IltManagerMagViewInteractor
    extends IlvManagerMagViewInteractor
{

    /**
     * Creates a new uninitialized IltManagerMagViewInteractor.
     */
    public IltManagerMagViewInteractor(){
        super();
    }

    /**
     * Creates a new IltManagerMagViewInteractor.
     * @param view The associated manager view.
     * @param startMagnifying The flag passed on to the superclass.
     */
    public IltManagerMagViewInteractor(IlvManagerView view,
                                       boolean startMagnifying) {
        // startMagnifying is passed through unchanged; this subclass adds no state or behaviour of
        // its own.
        super(view, startMagnifying);
    }
}
