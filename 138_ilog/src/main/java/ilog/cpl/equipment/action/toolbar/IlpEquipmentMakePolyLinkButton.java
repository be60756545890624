package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltMakePolyLinkInteractor;

/**
 *  Defines a button allowing to draw poly link
 * 
 */

public class IlpEquipmentMakePolyLinkButton extends IlpEquipmentInteractorButton
{
  /**
   * Constructor
   * 
   * @param view
   *          is the manager view on which this button will make an IltPolyLink link
   * 
   */
  public IlpEquipmentMakePolyLinkButton(IlpViewsView view)
  {
    // The accessors below cast getIlvInteractor() to IltMakePolyLinkInteractor, which holds only
    // while the interactor passed here is of that type.
    super(view, new IltMakePolyLinkInteractor());
    setName("MakePolyLink");//NLS no translation
  }

  /**
   * Sets whether the link is allowed between a node and itself.
   * @param allowed iff true, allow for self link creation,
   * otherwise prohibit it.
   */
  public final void setSelfLinkAllowed(boolean allowed) {
    ((IltMakePolyLinkInteractor)getIlvInteractor()).setSelfLinkAllowed(allowed);
  }

  /**
   * Returns <code>true</code> if connects are allowed on the same node.
   * @return <code>true</code> if connects are allowed on the same node.
   */
  public final boolean isSelfLinkAllowed() {
    // The button keeps no copy of these settings; every getter and setter forwards to the
    // interactor, which holds the state.
    return ((IltMakePolyLinkInteractor)getIlvInteractor()).isSelfLinkAllowed();
  }

  /**
   * Returns whether multiple link points are allowed.
   * @return iff <code>true</code> multiple link points are allowed, otherwise false.
   */
  public boolean isAllowingMultiplePoints(){
    return ((IltMakePolyLinkInteractor)getIlvInteractor()).isAllowingMultiplePoints();
  }

  /**
   * Sets whether multiple link points are allowed.
   * @param b iff <code>true</code> allow for multiple link points.
   */
  public void setAllowingMultiplePoints(boolean b){
    ((IltMakePolyLinkInteractor)getIlvInteractor()).setAllowingMultiplePoints(b);
  }

  /**
   * Sets the minimal distance between two adjacent link points.
   * @param dist the minimal distance.
   */
  public final void setMinPointsDistance(float dist){
    ((IltMakePolyLinkInteractor)getIlvInteractor()).setMinPointsDistance(dist);
  }

  /**
   * Returns the minimal distance required between two adjacent link points.
   * @return the minimal distance.
   */
  public final float getMinPointsDistance(){
    // No range check is made here; any distance set above reaches the interactor unchanged.
    return((IltMakePolyLinkInteractor)getIlvInteractor()).getMinPointsDistance();
  }

}
