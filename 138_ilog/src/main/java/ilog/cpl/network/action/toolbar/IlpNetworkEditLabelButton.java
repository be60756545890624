package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltEditLabelInteractor;

/**
 * A toolbar button for activating a IltEditLabelInteractor on a IlpViewsView.
 * 
 * @see IltEditLabelInteractor
 */

public class IlpNetworkEditLabelButton extends IlpNetworkInteractorButton {

    /**
     * Creates a new IlpNetworkEditLabelButton
     * 
     * @param viewer viewer associated with the button
     */
    public IlpNetworkEditLabelButton(IlpViewsView viewer) {
        // The interactor is installed here, and the label accessors below cast to this type.
        super(viewer, new IltEditLabelInteractor());
        setName("EditLabel");
    }

    /**
     * This delegates to the interactor, which is always the IltEditLabelInteractor created in the
     * constructor.
     */
    public void setLabelAttribute(String label) {
        ((IltEditLabelInteractor) getIlvInteractor()).setLabelAttributeName(label);
    }

    public String getLabelAttribute() {
        return ((IltEditLabelInteractor)getIlvInteractor()).getLabelAttributeName();
    }

}
