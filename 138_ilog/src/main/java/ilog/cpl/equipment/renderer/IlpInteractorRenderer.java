/*
 * Re-exposes the CSS interactor renderer in the equipment package; each method just calls the
 * inherited one. It holds one view interactor for the whole view, plus object interactors chosen
 * per representation object or per object and attribute.
 */
package ilog.cpl.equipment.renderer;

import ilog.cpl.interactor.IlpObjectInteractor;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

public class IlpInteractorRenderer
extends ilog.cpl.graph.css.renderer.IlpInteractorRenderer
{

  public IlpInteractorRenderer()
  {
    super();
  }
  
  /**
   * The override changes nothing about the value returned; it comes from the superclass.
   */
  public String getName()
  {
    return super.getName();
  }

  public IlpViewInteractor getViewInteractor()
  {
    return super.getViewInteractor();
  }

  public void setViewInteractor(IlpViewInteractor viewInteractor)
  {
    super.setViewInteractor(viewInteractor);
  }

  public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject obj)
  {
    return super.getObjectInteractor(obj);
  }

  public void setObjectInteractor(IlpRepresentationObject obj,
                                  IlpObjectInteractor interactor)
  {
    super.setObjectInteractor(obj, interactor);
  }

  /**
   * This overload lets one object hold a different interactor for each attribute; the choice
   * itself is made in the superclass.
   */
  public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject obj, IlpAttribute attribute)
  {
    return super.getObjectInteractor(obj, attribute);
  }

  public void setObjectInteractor(IlpRepresentationObject obj,
                                  IlpAttribute attribute,
                                  IlpObjectInteractor interactor)
  {
    super.setObjectInteractor(obj, attribute, interactor);
  }
  
}
