package ilog.cpl.sdm.binding;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpRect;

import java.awt.geom.Rectangle2D;

/**
 * Defines an association between the position of a shelf object attribute
 * and its X or Y coordinate in the node that reflects its position in the
 * scene. The coordinates are those of the center of the position rectangle.
 */
public class IlpShelfItemPositionBinding
    extends IlpAbstractPositionBinding<IlpPosition> {

  public IlpShelfItemPositionBinding(PropertyName propertyName) {
    super(propertyName, IlpPosition.class);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * ilog.cpl.sdm.binding.IlpAbstractPositionBinding#convertPositionToX(ilog.cpl
   * .graphic.IlpPosition)
   */
  @Override
  protected Float convertPositionToX(IlpPosition position) {
    // Returns the centre X of a rectangle, for example x 10 and width 40 give 30. Any other kind
    // of position, null included, gives null.
    return position instanceof IlpRect ? ((IlpRect) position).x
        + ((IlpRect) position).width / 2 : null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * ilog.cpl.sdm.binding.IlpAbstractPositionBinding#convertPositionToY(ilog.cpl
   * .graphic.IlpPosition)
   */
  @Override
  protected Float convertPositionToY(IlpPosition position) {
    return position instanceof IlpRect ? ((IlpRect) position).y
        + ((IlpRect) position).height / 2 : null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * ilog.cpl.sdm.binding.IlpAbstractPositionBinding#convertXToPosition(java.lang.Float)
   */
  @Override
  protected IlpPosition convertXToPosition(Float value) {
    Object att = this._bindingContext.getAttributeValue(getAttributeName());

    if (att instanceof IlpRect) {
      IlpRect rect = (IlpRect) att;
      // Turns the centre back into a left edge with the width kept, for example centre 30 and
      // width 40 give x 10.
      float newX = value - rect.width / 2;
      // The stored rectangle is never modified. It is returned as is when the edge does not move,
      // and otherwise replaced by a new one.
      return newX == rect.x ? rect : new IlpRect(newX, rect.y, rect.width,
          rect.height);
    }
    // A value that is not a rectangle, null included, is passed back unchanged.
    return (IlpPosition) att;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * ilog.cpl.sdm.binding.IlpAbstractPositionBinding#convertYToPosition(java.lang.Float)
   */
  @Override
  protected IlpPosition convertYToPosition(Float value) {
    Object att = this._bindingContext.getAttributeValue(getAttributeName());
    if (att instanceof IlpRect) {
      IlpRect rect = (IlpRect) att;
      // Same as convertXToPosition, but on the vertical axis.
      float newY = value - rect.height / 2;
      return newY == rect.y ? rect : new IlpRect(rect.x, newY, rect.width,
          rect.height);
    }

    return (IlpPosition) att;
  }

}
