/*
 * Listens to the equipment model behind an editing view and forwards its events. The view is
 * reached through the owning interactor's controller, and the listener is registered on that
 * view's model, cast to an equipment model. Each root or child event is unwrapped and passed to
 * the inherited handler that takes bare objects. Link-end changes are dropped.
 */
package ilog.cpl.equipment.interactor.internal;

import ilog.cpl.equipment.EquipmentModelEvent;
import ilog.cpl.equipment.EquipmentModelListener;
import ilog.cpl.equipment.IlpEquipmentModel;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.interactor.internal.IlpGraphEditEquipmentViewsInteractor;
import ilog.cpl.interactor.IlpViewInteractor;

/**
 * This class extends IlpGraphEditEquipmentViewsInteractor in order to register
 * as a listener of the equipment model and forward its events.
 * 
 */
public class IlpEditEquipmentViewsInteractor
extends IlpGraphEditEquipmentViewsInteractor
implements EquipmentModelListener
{

  /**
   * The owning interactor. getView resolves the view through its controller on every call, so the
   * result follows whatever view the controller holds at that moment.
   */
  protected IlpViewInteractor _vInteractor;
  
  public IlpEditEquipmentViewsInteractor(IlpViewInteractor vInteractor)
  {
    _vInteractor = vInteractor;
  }

  /**
   * The cast requires the view's model to be an IlpEquipmentModel, or a ClassCastException is
   * thrown. Removal only matches if getView resolves to the same model that was used when the
   * listener was added.
   */
  protected void addModelListener()
  {
    ((IlpEquipmentModel) getView().getModel()).addEquipmentModelListener(this);
  }

  protected void removeModelListener()
  {
    ((IlpEquipmentModel) getView().getModel()).removeEquipmentModelListener(this);
  }

  protected IlpGraphView getView()
  {
    return (IlpGraphView) _vInteractor.getController().getView();
  }

  /**
   * Takes the single object out of the event and hands it to the inherited overload.
   */
  public void rootObjectAdded(EquipmentModelEvent e)
  {
    rootObjectAdded(e.getObject());
  }

  public void rootObjectsAdded(EquipmentModelEvent e)
  {
    rootObjectsAdded(e.getObjects());
  }

  public void rootObjectRemoved(EquipmentModelEvent e)
  {
    rootObjectRemoved(e.getObject());
  }

  public void rootObjectsRemoved(EquipmentModelEvent e)
  {
    rootObjectsRemoved(e.getObjects());
  }

  public void childrenAdded(EquipmentModelEvent e)
  {
    // Only the children list is passed on; the parent object carried by the event is not used
    // here.
    childrenAdded(e.getChildren());
  }

  public void childrenRemoved(EquipmentModelEvent e)
  {
    childrenRemoved(e.getChildren());
  }

  /**
   * The body is empty, so link-end changes do not reach this interactor.
   */
  public void linkEndChanged(EquipmentModelEvent e)
  {
  }

}
