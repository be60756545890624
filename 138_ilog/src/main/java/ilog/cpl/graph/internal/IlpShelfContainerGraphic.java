package ilog.cpl.graph.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelfItemContainer;

/**
 * Internal graphic used by CPL to represent a shelf.
 */
public class IlpShelfContainerGraphic
    extends IlpContainerGraphic {

  // The associated shelf item container.
  protected IltShelfItemContainer tgoparent;

  /**
   * Constructs a shelf container on the view <code>view</code>
   * and with an associated <code>graphic</code>.
   *
   * @param view  The owning view.
   * @param graphic  The representation of this container.
   */
  public IlpShelfContainerGraphic(IlpGraphView view,
                                  IlpGraphic graphic) {
    super(view, graphic);
    // The cast expects the wrapped graphic to belong to an IltShelfItemContainer.
    tgoparent = (IltShelfItemContainer) IltObject.FromGraphic(
        view.wrapGraphic(graphic));
  }

  @Override
  public boolean isCollapsible() {
    return false;
  }

  @Override
  public boolean isInvisibleWhileExpanded() {
    return false;
  }

  @Override
  public void removeChild(IlpGraphic graphic) {
    // Unlike the link containers, the object is removed without a type check. No addChild override
    // exists here.
    IltObject o = IltObject.FromGraphic(view.wrapGraphic(graphic));
    tgoparent.removeItem(o);
  }
}
