/*
 * Keeps a visible graph model in step with an equipment model. It registers itself as an
 * equipment-model listener on the wrapped static model. Each event becomes a call to the inherited
 * addObject, removeObject, childrenAdded, childrenRemoved or linkEndChanged.
 */
package ilog.cpl.equipment.internal;

import ilog.cpl.equipment.EquipmentModelEvent;
import ilog.cpl.equipment.EquipmentModelListener;
import ilog.cpl.equipment.IlpEquipmentModel;
import ilog.cpl.equipment.IlpMutableEquipmentModel;
import ilog.cpl.graph.internal.IlpGraphVisibleModel;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.Collection;

public class IlpEquipmentVisibleModel
extends IlpGraphVisibleModel
implements EquipmentModelListener
{

  /**
   * Hands the mutable equipment model to the graph visible model; the listener hooks below cast
   * staticModel back to IlpEquipmentModel.
   */
  public IlpEquipmentVisibleModel(IlpMutableEquipmentModel model)
  {
    super(model);
  }


  protected void addModelListener()
  {
    ((IlpEquipmentModel)this.staticModel).addEquipmentModelListener(this);
  }

  protected void removeModelListener()
  {
    ((IlpEquipmentModel)this.staticModel).removeEquipmentModelListener(this);
  }

  /**
   * A root object has no parent, so the second argument is null.
   */
  public void rootObjectAdded(EquipmentModelEvent e)
  {
    this.addObject(e.getObject(), null, true);
  }

  public void rootObjectsAdded(EquipmentModelEvent e)
  {
    // A batch is replayed one object at a time: a batch of three roots makes three addObject
    // calls. Each element is cast to IlpRepresentationObject, and an element of another type
    // throws ClassCastException.
    Collection objects = e.getObjects();
    for (IlpRepresentationObject object : (Collection<IlpRepresentationObject>) objects) {
      this.addObject(object, null, true);
    }
  }

  public void rootObjectRemoved(EquipmentModelEvent e)
  {
    this.removeObject(e.getObject(), null, true);
  }

  public void rootObjectsRemoved(EquipmentModelEvent e)
  {
    Collection objects = e.getObjects();
    for (IlpRepresentationObject object : (Collection<IlpRepresentationObject>) objects) {
      this.removeObject(object, null, true);
    }
  }

  /**
   * Unlike the views interactor, this forwards the parent from the event together with its
   * children.
   */
  public void childrenAdded(EquipmentModelEvent e)
  {
    this.childrenAdded(e.getObject(), e.getChildren());
  }

  public void childrenRemoved(EquipmentModelEvent e)
  {
    this.childrenRemoved(e.getObject(), e.getChildren());
  }

  public void linkEndChanged(EquipmentModelEvent e)
  {
    // Passes along the link object, the origin value from the event, and its old and new ends.
    this.linkEndChanged(e.getObject(), e.getOrigin(), e.getOldEnd(), e.getNewEnd());
  }
  
}
