package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.interactor.IlvZoomViewInteractor;

/**
 * A button to apply an <code>IlvZoomViewInteractor</code> to a
 * <code>IlpNetworkView</code>.
 * 
 * @see IlvZoomViewInteractor
 */
public class IlpNetworkZoomViewButton
    extends IlpNetworkInteractorButton {
    /**
     * Creates an <code>IlpNetworkZoomViewButton</code>.
     * 
     * @param view View on which the interactor will be applied.
     */
    public IlpNetworkZoomViewButton(IlpViewsView view) {
        // The interactor is created here and handed to the superclass; the grid mode accessors
        // reach it through getIlvInteractor.
        super(view, new IlvZoomViewInteractor());
        setName("ZoomView");
    }

    /**
     * Returns the grid mode state of the underlying zooming interactor.
     * 
     * @return The grid mode state.
     * @see #setGridMode(boolean)
     * @see IlvZoomViewInteractor#setGridMode(boolean)
     */
    public boolean isGridMode() {
        // Assumes the installed interactor is still an IlvZoomViewInteractor; another type makes
        // this cast throw ClassCastException.
        return ((IlvZoomViewInteractor) getIlvInteractor()).isGridMode();
    }

    /**
     * Sets the new value for the grid mode state of the underlying zooming
     * interactor.
     * 
     * @param val The new value for the grid mode state.
     * @see #isGridMode()
     * @see IlvZoomViewInteractor#setGridMode(boolean)
     */
    public void setGridMode(boolean val) {
        ((IlvZoomViewInteractor) getIlvInteractor()).setGridMode(val);
    }
}
