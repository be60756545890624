package ilog.cpl.table.renderer;

import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.interactor.IlpObjectInteractor;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * <h3>Binded properties</h3>
 * <table border="1">
 * <tr>
 *   <th>Graphic property</th><th>ID</th><th>Java type</th>
 *   <th>Default value</th><th>Description</th>
 * </tr>
 * <tr>
 *   <td>Interactor</td><td>"Interactor"</td><td>ViewInteractor<code></code></td>
 *   <td></td><td>The view interactor of the table view</td>
 * </tr>
 * </table>
 * <p>
 * This renderer is the super-class of the table interactor renderers.
 * It forwards the view and object interactor methods to the controller of the view.
 */
public abstract class IlpAbstractTableInteractorRenderer extends IlpAbstractTableViewRenderer implements ilog.cpl.graphic.css.renderer.IlpInteractorRenderer{

  /**
   * Method defining the CSS ID of this renderer
   */
  @Override
  public String getCSSID() {
    // IlpInteractorRenderer inherits this ID, so both interactor renderers bind under
    // "Interactor".
    return "Interactor";
  }

  /**
   * Returns the view interactor of the view.
   * @return the view interactor of the view
   */
  public IlpViewInteractor getViewInteractor() {
    // Every accessor here reaches the controller through the view support. The renderer must be
    // attached: before attach or after detach the support is null and the call throws
    // NullPointerException. A support that is not an IlpGraphicViewSupport throws
    // ClassCastException.
    return ((IlpGraphicViewSupport) getViewSupport()).getController().getViewInteractor();
  }

  /**
   * Sets the(default) view interactor of the view.
   * @param viewInteractor the default view interactor to set
   */
  public void setViewInteractor(IlpViewInteractor viewInteractor) {
    ((IlpGraphicViewSupport) getViewSupport()).getController().setViewInteractor(viewInteractor);
  }

  /**
   * Returns the object interactor for the graphic object associated to the business object ro.
   * @param ro a representation object
   * @return the associated object interactor
   */
  public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject ro) {
    // This form works on the object as a whole. The matching setter applies the interactor to all
    // graphic objects of ro.
    return ((IlpGraphicViewSupport) getViewSupport()).getController().getObjectInteractor(ro);
  }

  /**
   * Sets the object interactor for all the graphic objects associated to the business object ro.
   * @param ro a representation object
   * @param interactor the new object interactor to set
   */
  public void setObjectInteractor(IlpRepresentationObject ro, IlpObjectInteractor interactor) {
    ((IlpGraphicViewSupport) getViewSupport()).getController().setObjectInteractor(ro, interactor);
  }

  /**
   * Returns the object interactor for the graphic object associated to the business object ro and
   * attribute attr.
   * @param ro a representation object
   * @param attr an attribute
   * @return the associated object interactor
   */
  public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject ro, IlpAttribute attr) {
    // Adding the attribute narrows the lookup from the whole object to that one attribute of it.
    return ((IlpGraphicViewSupport) getViewSupport()).getController().getObjectInteractor(ro, attr);
  }

  /**
   * Sets the object interactor for all the graphic objects associated to the business object ro
   * and attribute attr.
   * @param ro a representation object
   * @param attr an attribute
   * @param interactor the new object interactor to set
   */
  public void setObjectInteractor(IlpRepresentationObject ro, IlpAttribute attr, IlpObjectInteractor interactor) {
    ((IlpGraphicViewSupport) getViewSupport()).getController().setObjectInteractor(ro, attr, interactor);
  }
}
