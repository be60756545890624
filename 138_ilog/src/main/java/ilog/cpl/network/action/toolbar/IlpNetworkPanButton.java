package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.interactor.IlvPanInteractor;

/**
 * This is the pan button for the Graph toolbar. When selected, it uses an {@link IlvPanInteractor}
 * attached to the graph.
 */
public class IlpNetworkPanButton extends IlpNetworkInteractorButton
{

    /**
     * Constructor of the pan button.
     * @param view network view.
     */
    public IlpNetworkPanButton(IlpViewsView view) {
        // Every accessor below casts the interactor back to IlvPanInteractor. This works because
        // the only interactor ever set here is the one created in this call.
        super(view, new IlvPanInteractor());
        // Component name used to tell this button apart from the other toolbar buttons.
        setName("Pan");
    }

    /**
     * 	Returns true if the move mode is opaque.
     *	Same as isOpaqueMove().
     */
    public boolean isOpaquemove() {
        // By JavaBeans naming, isOpaquemove/setOpaquemove form a separate property "opaquemove".
        // It simply forwards to opaqueMove.
        return isOpaqueMove();
    }

    /**
     * 	Returns true if the move mode is opaque.
     * @return a boolean, indicating if the move mode is opaque or not.
     */
    public boolean isOpaqueMove() {
        // Reads straight from the interactor; the button keeps no copy of the flag.
        return ((IlvPanInteractor)getIlvInteractor()).isOpaqueMove();
    }

    /**
     * 	Sets the move mode (opaque or xor Paint Mode).
     *	Same as setOpaqueMove().
     */
    public void setOpaquemove(boolean opaqueMove) {
        // Forwards to setOpaqueMove, so both property spellings change the same interactor flag.
        setOpaqueMove(opaqueMove);
    }

    /**
     * 	Sets the move mode (opaque or xor Paint Mode).
     */
    public void setOpaqueMove(boolean opaqueMove) {
        ((IlvPanInteractor)getIlvInteractor()).setOpaqueMove(opaqueMove);
    }
}
