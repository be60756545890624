package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltObjectInteractorContext;
import ilog.views.IlvPoint;

/**
 * Instances of the <code>IltObjectLocator</code> interface can return a
 * {@link ilog.tgo.graphic.IltGraphic} located at a given point.
 */
public interface IltObjectLocator
{

  /**
   * Returns the graphic located at the specified point in the view.
   * <p>This method can return <code>null</code> if no graphic object can be found at the
   * specified location.
   *
   * @param viewLocation  the location in the view coordinates system
   *
   * @return The graphic located at the specified location in the view. Or <code>null</code>.
   */
  public IltGraphic get(IlvPoint viewLocation);


  /**
   * Returns the name of the graphic element at the specified point in the view.
   */
  public IltGraphicElementName getElementName(IlvPoint viewLocation);

  /**
   * Returns the interactor context for the specified point in the view.
   */
  public IltObjectInteractorContext getContext(IlvPoint viewLocation);
}
