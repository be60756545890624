package ilog.cpl.table.renderer;

import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.table.IlpTableController;
import ilog.cpl.table.interactor.IlpDefaultTableHeaderInteractor;

/**
 * <h3>Binded properties</h3>
 * <table border="1">
 * <tr>
 *   <th>Graphic property</th><th>ID</th><th>Java type</th>
 *   <th>Default value</th><th>Description</th>
 * </tr>
 * <tr>
 *   <td>HeaderInteractor</td><td>"HeaderInteractor"</td>
 *   <td>IlpDefaultTableHeaderInteractor<code></code></td>
 *   <td></td><td>The header interactor of the table controller</td>
 * </tr>
 * </table>
 * <p>
 * This renderer knows specific interactor methods (eg, deal with a "header" element)
 * used to feed interactors of a table controller.
 */
public class IlpInteractorRenderer extends IlpAbstractTableInteractorRenderer implements
  ilog.cpl.graphic.css.renderer.IlpInteractorRenderer {

  /**
   * Returns the header interactor of this table.
   * @return table header interactor
   */
  public IlpDefaultTableHeaderInteractor getHeaderInteractor() {
    // The controller must be an IlpTableController, or the cast throws ClassCastException.
    return ((IlpTableController) ((IlpGraphicViewSupport) getViewSupport()).getController()).getHeaderInteractor();
  }

  /**
   * Sets the header interactor of this table.
   * @param hi table header interactor
   */
  public void setHeaderInteractor(IlpDefaultTableHeaderInteractor hi) {
    ((IlpTableController) ((IlpGraphicViewSupport) getViewSupport()).getController()).setHeaderInteractor(hi);
  }

  @Override
   public void reset() {
    // Restores the view interactor to the controller default and installs a new header interactor
    // on each call. It then drops every object interactor, so no interactor set earlier survives a
    // reset.
    IlpTableController controller = (IlpTableController) ((IlpGraphicViewSupport) getViewSupport()).getController();
    controller.setViewInteractor(controller.getDefaultViewInteractor());
    controller.setHeaderInteractor(new IlpDefaultTableHeaderInteractor());
    controller.removeObjectInteractors();
   }
}
