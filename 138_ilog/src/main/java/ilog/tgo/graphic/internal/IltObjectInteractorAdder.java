/*
 * Stores an interactor together with a target element name and a fallback flag. It installs that
 * interactor in the composite interactions of each graphic passed to apply.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltCompositeInteractions;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.views.IlvObjectInteractor;

public class IltObjectInteractorAdder
  implements IltGraphicUpdate
{
  private IltGraphicElementName elementName;
  private boolean fallback;
  private IlvObjectInteractor interactor;

  public IltObjectInteractorAdder(IltGraphicElementName elementName,
                                  boolean fallback,
                                  IlvObjectInteractor interactor)
  {
    this.elementName = elementName;
    this.fallback = fallback;
    this.interactor = interactor;
  }

  public void apply(IltGraphic graphic)
  {
    IltCompositeInteractions interactions = graphic.getCompositeGraphic().getInteractions();
    // A null element name targets the whole graphic, otherwise the named element. The fallback
    // flag picks the fallback slot over the main one, giving four possible setters.
    if (elementName == null)
    {
      if (fallback) interactions.setFallbackInteractor(interactor);
      else          interactions.setInteractor(interactor);
    }
    else
    {
      if (fallback) interactions.setElementFallbackInteractor(elementName, interactor);
      else          interactions.setElementInteractor(elementName, interactor);
    }
  }

}
