package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltMakePolyGroupInteractor;

/**
 * An equipment button interactor that makes a poly group.
 */
public class IlpEquipmentMakePolyGroupButton
    extends IlpEquipmentInteractorButton
{
    /**
     * Creates the make a poly group button.
     * @param view the view.
     */
     public IlpEquipmentMakePolyGroupButton(IlpViewsView view) {
        // The interactor created here fixes the type that the grid mode accessors cast to.
        super(view, new IltMakePolyGroupInteractor());

        // Set the ilv name of this component.
        setName("MakePolyGroup"); //NOI18N
    } // IlpEquipmentMakePolyGroupButton()

    /**
     * Returns the way the group nodes are drawn when the selection is made.
     * @return <code>true</code> if grid mode is enabled,
     *         <code>false</code> otherwise.
     * @see #setGridMode
     */
    public boolean isGridMode() {
        // Throws ClassCastException if the button's interactor is not an
        // IltMakePolyGroupInteractor.
        return ((IltMakePolyGroupInteractor)getIlvInteractor()).isGridMode();
    }

    /**
     * Sets the way the group nodes are drawn when the selection is made.
     * @param mode if <code>true</code>, enables grid mode,
     *             if <code>false</code>, disables grid mode.
     * @see #isGridMode
     */
    public void setGridMode(boolean mode) {
        ((IltMakePolyGroupInteractor)getIlvInteractor()).setGridMode(mode);
    } // setGridMode()
}
