/*
 * A toolbar button that installs an IltMakeRectGroupInteractor on a view and reads or sets that
 * interactor's grid mode through getIlvInteractor().
 */
package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltMakeRectGroupInteractor;

public class IlpNetworkMakeRectGroupButton extends IlpNetworkInteractorButton {

    public IlpNetworkMakeRectGroupButton(IlpViewsView view) {
        super(view, new IltMakeRectGroupInteractor());
        setName("MakeRectGroup"); //$NON-NLS-1$
    }

    /**
     * The cast holds only while getIlvInteractor() returns the interactor passed to the
     * constructor.
     */
    public boolean isGridMode() {
        return ((IltMakeRectGroupInteractor) getIlvInteractor())
            .isGridMode();
    }

    public void setGridMode(boolean yes) {
        ((IltMakeRectGroupInteractor) getIlvInteractor())
            .setGridMode(yes);
    }
}
