/*
 * Wraps a content element in an IltInfoBalloon outline, centered with horizontal margin
 * DefaultXMargin and vertical margin DefaultYMargin, and reports the balloon's pointer tip as its
 * hot spot.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.internal.IlpHotSpot;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementName;

/**
 * The definition of the info window decoration.
 */
public class IltInfoBalloonDecoration
  extends IltCentered
  implements IlpHotSpot
{

  public static int DefaultXMargin = 5;
  public static int DefaultYMargin = 4;
  /**
   * Used by the adder as the spacing between stacked blocks and between matrix cells.
   */
  public static int DefaultSpacing = 1;

  public IlpPoint getHotSpot() {
    // The cast holds because the constructor always passes an IltInfoBalloon as the outer element.
    IltInfoBalloon balloon = (IltInfoBalloon) getOuter();
    return balloon.computePointerPoint();
  }

// ---------------------------------------------------------------- life cycle --

  public IltInfoBalloonDecoration(IlpAttribute attribute,
                                  IltGraphicElementName name,
                                  IltcGraphicChild contents,
                                  int direction)
  {
    super(attribute,
          new IltInfoBalloon(attribute, name, direction),
          contents,
          DefaultXMargin,
          DefaultYMargin);
  }

}
