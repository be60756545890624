package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.interactor.IlvZoomViewInteractor;

/**
 * The class <code>IlpEquipmentZoomViewButton</code> represents a toolbar
 * button that, when pressed, selects an
 * <code>IlvZoomViewInteractor</code>. The <code>IlvZoomViewInteractor</code>
 * allows the user to magnify and unmagnify the view.
 * 
 * @see IlvZoomViewInteractor
 */

public class IlpEquipmentZoomViewButton
    extends IlpEquipmentInteractorButton {
    
    // ================================================================
    // Constructors.
    // ================================================================
    /**
     * Constructs a <code>IlpEquipmentZoomViewButton</code>.
     * 
     * @param view the <code>IlpViewsView</code> view with which this button
     * is associated.
     */
    public IlpEquipmentZoomViewButton(IlpViewsView view) {
        // Each button creates its own interactor, so grid mode set on one button leaves other
        // buttons unchanged.
        super(view, new IlvZoomViewInteractor());
        setName("ZoomView");
    }

    // ================================================================
    /**
     * Returns whether the grid mode is enabled.
     * @return a boolean, indicating whether the grid mode of the underlying
     * interactor is enabled.
     */
    public boolean isGridMode() {
        // Grid mode is stored on the interactor, not the button. The cast relies on the
        // constructor having installed an IlvZoomViewInteractor.
        return ((IlvZoomViewInteractor) getIlvInteractor()).isGridMode();
    }
    
    /**
     * Enables or disables the grid mode.
     * @param gridMode a boolean, whether the grid mode of the underlying
     * interactor is enabled.
     */
    public void setGridMode(boolean gridMode) {
        ((IlvZoomViewInteractor) getIlvInteractor()).setGridMode(gridMode);
    }

} // IlpEquipmentZoomViewButton
