package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltMakeLinearGroupInteractor;

/**
 * An equipment button interactor that makes a linear group.
 */
public class IlpEquipmentMakeLinearGroupButton
    extends IlpEquipmentInteractorButton
{
    /**
     * Creates the make a linear group button.
     * @param view the view.
     */
     public IlpEquipmentMakeLinearGroupButton(IlpViewsView view) {
        // The interactor created here fixes the type that the grid mode accessors cast to.
        super(view, new IltMakeLinearGroupInteractor());

        // Set the ilv name of this component.
        setName("MakeLinearGroup"); //NOI18N
    } // IlpEquipmentMakeLinearGroupButton()

    /**
     * Returns the way the group nodes are drawn when the selection is made.
     * @return <code>true</code> if grid mode is enabled,
     *         <code>false</code> otherwise.
     * @see #setGridMode
     */
    public boolean isGridMode() {
        // Throws ClassCastException if the button's interactor is not an
        // IltMakeLinearGroupInteractor.
        return ((IltMakeLinearGroupInteractor)getIlvInteractor()).isGridMode();
    }

    /**
     * Sets the way the group nodes are drawn when the selection is made.
     * @param mode if <code>true</code>, enables grid mode,
     *             if <code>false</code>, disables grid mode.
     * @see #isGridMode
     */
    public void setGridMode(boolean mode) {
        ((IltMakeLinearGroupInteractor)getIlvInteractor()).setGridMode(mode);
    } // setGridMode()
}
