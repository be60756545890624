package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.interactor.IlvUnZoomViewInteractor;

/**
 * This is the zoom out button for the Graph toolbar. When selected, it uses an
 * {@link IlvUnZoomViewInteractor} attached to the graph.
 */
public class IlpNetworkUnZoomViewButton extends IlpNetworkInteractorButton
{

    /**
     * 	Constructor of the Unzoom button.
     * @param view The associated view on which the interactor works.
     */
    public IlpNetworkUnZoomViewButton(IlpViewsView view) {
        // The accessors below cast the interactor to IlvUnZoomViewInteractor. This holds because
        // that is the interactor created in this call.
        super(view, new IlvUnZoomViewInteractor());
        // Component name that identifies this button in the toolbar.
        setName("UnZoomView");
    }

    /**
     * 	Returns true if the zoom mode is a grid.
     */
    public boolean isGridMode() {
        // Reads the interactor directly; no copy is kept on the button.
        return ((IlvUnZoomViewInteractor)getIlvInteractor()).isGridMode();
    }

    /**
     * Sets whether the zoom mode is a grid.
     */
    public void setGridMode(boolean gridMode) {
        ((IlvUnZoomViewInteractor)getIlvInteractor()).setGridMode(gridMode);
    }
}
