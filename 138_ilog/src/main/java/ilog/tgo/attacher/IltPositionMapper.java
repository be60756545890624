package ilog.tgo.attacher;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.model.IltObject;

/**
 * Interface to classes that set decoration attachments.
 * A class that positions a decoration in response to
 * attach strategy should either implement this interface
 * or delegate it to an implementing class.
 *
 */
public interface IltPositionMapper 
{
  /**
   * Set an attachment for a position.
   */
  void mapPosition(IltObject object,
                   IltCompositeGraphic compositeGraphic,
                   IltDecorationPosition position);
}
