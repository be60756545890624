package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltMakeLinearGroupInteractor;

/**
 * Creates a button to define a fixed number of nodes which are grouped, but not linked, together
 * in a {@link ilog.cpl.network.IlpNetworkView} or a 
 * {@link ilog.cpl.network.toolbar.IlpNetworkToolBar}.
 */
public class IlpNetworkMakeLinearGroupButton 
	extends IlpNetworkInteractorButton {
    /**
     * Creates a button with a IltMakeLinearGroupInteractor
     * @param view the view of the interactor button
     */
    public IlpNetworkMakeLinearGroupButton(IlpViewsView view) {
        // Each button gets its own interactor instance, which the accessors below cast back to.
        super(view, new IltMakeLinearGroupInteractor());
        setName("MakeLinearGroup"); //$NON-NLS-1$
    }

    /**
     * The cast holds while the interactor is the one from the constructor; any other type throws
     * ClassCastException.
     */
    public boolean isGridMode() {
        return ((IltMakeLinearGroupInteractor) getIlvInteractor())
            .isGridMode();
    }

    public void setGridMode(boolean yes) {
        ((IltMakeLinearGroupInteractor) getIlvInteractor())
            .setGridMode(yes);
    }
}
