package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltMakePolyGroupInteractor;

/**
 * Creates a button to define a flexible number of nodes which are grouped but not linked together,
 * in a {@link ilog.cpl.network.IlpNetworkView} or a 
 * {@link ilog.cpl.network.toolbar.IlpNetworkToolBar}.
 */
public class IlpNetworkMakePolyGroupButton 
	extends IlpNetworkInteractorButton {

    /**
     * Creates a button with a IltMakePolyGroupInteractor
     * @param view the view of the interactor button
     */
    public IlpNetworkMakePolyGroupButton(IlpViewsView view) {
        // Each button gets its own interactor instance, which the accessors below cast back to.
        super(view, new IltMakePolyGroupInteractor());
        setName("MakePolyGroup"); //$NON-NLS-1$
    }

    /**
     * The cast holds while the interactor is the one from the constructor; any other type throws
     * ClassCastException.
     */
    public boolean isGridMode() {
        return ((IltMakePolyGroupInteractor) getIlvInteractor())
            .isGridMode();
    }

    public void setGridMode(boolean yes) {
        ((IltMakePolyGroupInteractor) getIlvInteractor())
            .setGridMode(yes);
    }
}
