package ilog.cpl.equipment.interactor;

import ilog.cpl.equipment.interactor.internal.IlpEditEquipmentViewsInteractor;
import ilog.cpl.graph.interactor.IlpGraphEditEquipmentObjectInteractor;
import ilog.views.IlvManagerViewInteractor;

/**
* The <code>IlpEditEquipmentObjectInteractor</code> interactor handles user
* interaction for editing equipment objects.
* 
*/
public class IlpEditEquipmentObjectInteractor
extends IlpGraphEditEquipmentObjectInteractor
{ 
  /**
   * Constructor.
   */
  public IlpEditEquipmentObjectInteractor()
  {
    super();
  }
  
  /**
   * Overridden to return an <code>IlpEditEquipmentViewsInteractor</code>.
   */
  protected IlvManagerViewInteractor createViewsInteractor()
  {
    // Passes this interactor in so that the views interactor can reach the controller, and through
    // it the view, whenever it needs them.
    return new IlpEditEquipmentViewsInteractor(this);
  }
  
}
