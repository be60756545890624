package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;

/**
 * The base class of elements showed in a matrix. This element
 * can be resized using the fitToSize function.
 * The minimum size depends on the current graphic representation.
 */
public abstract class IltMatrixItem
extends IltGraphicElement {

  /**
   * Constructor.
   *
   * @param attribute The attribute to which the graphic object refers.
   * @param kind The represented element of the graphic object.
   * @param graphicBag the graphic object that is represented by this 
   * IltGraphicElement.
   */
  public IltMatrixItem(IlpAttribute attribute, IltGraphicElementName kind, IlvGraphic graphicBag) {
    // IltMatrix sizes each column and row from the largest getMinimumSize of its cells. It then
    // passes the full cell rectangle to fitToSize, which can be larger than this item's minimum.
    super(attribute, kind, graphicBag);
  }

  /**
   * Returns the minimum size of this element, depending on the current graphic 
   * representation style.
   *
   * @return the minimum size
   */
  public abstract IlvRect getMinimumSize();

  /**
   * Sets the size and position of this element to fit in the given rectangle.
   * @param rect the rectangle
   */
  public abstract void fitToSize(IlvRect rect);

}
