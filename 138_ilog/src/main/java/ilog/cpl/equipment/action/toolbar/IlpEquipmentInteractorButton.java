package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphInteractorButton;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.views.IlvManagerViewInteractor;

/**
 * A cpl equipment interactor button.
 */
public class IlpEquipmentInteractorButton
    extends IlpGraphInteractorButton
{
    /**
     * Empty constructor for bean capability.
     */
    public IlpEquipmentInteractorButton() {
        // Leaves the button with no action, so it must be configured after creation.
        super();
    } // IlpEquipmentInteractorButton()

    /**
     * Constructor for use by subclasses.
     * Sets an interactor action for the given interactor.
     */
    protected IlpEquipmentInteractorButton(IlpViewsView           view,
                                 IlvManagerViewInteractor inter)
    {
        super();
        // Each button gets its own action, which is handed this button.
        setAction(new IlpEquipmentInteractorAction(view, this, inter));
        // Runs only after the action has been set.
        init();
    } // IlpEquipmentInteractorButton()

    /**
     * Constructs a button with the given resource bundle and
     * resource key.
     */
    public IlpEquipmentInteractorButton(IlpViewsView           view,
                              IlvManagerViewInteractor inter,
                              String               resBundleName,
                              String               resKey)
    {
        super();
        // The bundle name and key go to init, not to the action, which always uses the equipment
        // bundle.
        setAction(new IlpEquipmentInteractorAction(view, this, inter));
        init(view, resBundleName, resKey);
    } // IlpEquipmentInteractorButton()

    /**
     * Constructs a button with the given resource bundle and
     * resource key.
     */
    public IlpEquipmentInteractorButton(IlpViewsView             view,
                              IlpViewsViewInteractor   inter,
                              String               resBundleName,
                              String               resKey)
    {
        super();
        // Same as the constructor above, but for a views-level interactor.
        setAction(new IlpEquipmentInteractorAction(view, this, inter));
        init(view, resBundleName, resKey);
    } // IlpEquipmentInteractorButton()
}
