package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltMakeRectGroupInteractor;

/**
 *  Defines a button allowing to group equipment by rectangle
 * 
 */

public class IlpEquipmentMakeRectGroupButton extends IlpEquipmentInteractorButton
{
  /**
   * Creates a group making rectangle.
   * @param view The view into which the group will be created.
   */
  public IlpEquipmentMakeRectGroupButton(IlpViewsView  view)
  {
    // The grid mode accessors cast to IltMakeRectGroupInteractor, so the interactor passed here
    // must stay of that type.
    super(view, new IltMakeRectGroupInteractor());
    setName("MakeRectGroup");//NLS no translation
  }

  /**
   * Returns <code>true</code> if the group is made with a
   * regular grid, or <code>false</code> if it is made with
   * a irregular grid.
   * @return The status indicating if a regular grid is made.
   */
  public boolean isGridMode() {
    // Grid mode is stored on the interactor, not on the button.
    return
      ((IltMakeRectGroupInteractor)getIlvInteractor()).isGridMode();
  }

  /**
   * Sets to <code>true</code> if the group is made with a
   * regular grid, or to <code>false</code> if it is made 
   * with a irregular grid.
   * @param mode The mode to set.
   */
  public void setGridMode(boolean mode) {
    ((IltMakeRectGroupInteractor)getIlvInteractor()).setGridMode(mode);
  }

}
