/*
 * Draws an info balloon: a rectangle with a triangular pointer sticking out of one corner, a drop
 * shadow and a border, with fill, border and shadow colors taken from the root's legend. The
 * direction value picks the corner: 10 and 9 put the tip above the top-left and top-right corners,
 * 6 below the bottom-left, and any other value below the bottom-right. The inner Graphic draws,
 * bounds and hit-tests the shape, and each time it scales the shared pointerDepth through the
 * transformer. initPaletteResources must run before drawing, because the color fields stay null
 * until then, and dropResources releases those colors again.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.geom.Rectangle2D;

/**
 * A balloon-shaped outline with a pointer and a drop shadow.
 */
public class IltInfoBalloon
  extends IltGraphicElement
{
  static {
    Trace.BeginInit(IltInfoBalloon.class);
  }

  /**
   * Pointer length in untransformed units, shared by every balloon and read anew on each draw,
   * bounding-box and hit-test call, so changing it affects all balloons at their next repaint.
   */
  public static int pointerDepth = 10;

  /**
   * Number of one-pixel diagonal steps in the shadow; unlike pointerDepth it is never scaled by
   * the transformer.
   */
  public static int shadowDistance = 2;

  static {
    Trace.EndInit(IltInfoBalloon.class);
  }

  private Color fillColor;
  private Color borderColor;
  private Color shadowColor;
  /**
   * Corner code that selects the pointer position in draw, boundingBox, contains and
   * computePointerPoint.
   */
  private int direction;

// ---------------------------------------------------------------- life cycle --

  public IltInfoBalloon(IlpAttribute attribute,
                        IltGraphicElementName name,
                        int direction)
  {
    // The Graphic is an inner class that needs this outer instance, so it cannot be built in the
    // super call and is installed just after it.
    super(attribute, name, (IlvGraphic) null);
    setGraphic(new Graphic());
    this.direction = direction;
  }

  public void initPaletteResources() {
    super.initPaletteResources();
    IltLegend legend = getRoot().getLegend();
    fillColor = getColor(legend, IltObject.InfoWindowColor);
    borderColor = getColor(legend, IltObject.InfoWindowBorderColor);
    shadowColor = getColor(legend, IltObject.InfoWindowShadowColor);
  }

  public void dropResources() {
    super.dropResources();
    dropColor(fillColor);
    dropColor(borderColor);
    dropColor(shadowColor);
  }

// ------------------------------------------------------------- computations --

  IlpPoint computePointerPoint() {

    // Returns the pointer tip relative to the attachment bounds' origin, inset one pixel from the
    // edge; with pointerDepth 10 and bounds 80 by 40, direction 10 gives (1, -9) and the default
    // gives (79, 49). Only the width and height of the bounds are used.
    Rectangle2D.Float bounds = getAttachmentBounds();

    IlpPoint point = null;

    switch (direction) {
      case 10:
      point = new IlpPoint(1, 1 - pointerDepth);
      break;
      case 9:
      point = new IlpPoint(bounds.width - 1, 1 - pointerDepth);
      break;
      case 6:
      point = new IlpPoint(1, bounds.height - 1 + pointerDepth);
      break;
      default:
      point = new IlpPoint(bounds.width - 1, bounds.height - 1 + pointerDepth);
      break;
    }
    return point;
  }

// -------------------------------------------------------------- inner class --

  protected class Graphic
    extends IltcGraphicElement.Graphic
  {

    /**
     * Builds a five-point polygon for the chosen corner, draws the shadow outlines, then fills and
     * outlines the shape at its own place.
     */
    public void draw(Graphics g, IlvTransformer t)
    {
      int pointerDepth = IltInfoBalloon.pointerDepth;
      // Works on a copy so the element's stored rectangle is not changed by flooring or
      // transforming.
      IlvRect rect = (IlvRect) IltInfoBalloon.this.getRect().clone();
      if (t != null) {
        t.applyFloor(rect);
        // The pointer length is scaled by transforming a pointerDepth square and keeping its
        // floored width, so under a zoom of 2 a depth of 10 becomes 20.
        IlvRect rect2 = new IlvRect(0, 0, pointerDepth, pointerDepth);
        t.apply(rect2);
        pointerDepth = rect2.widthFloor();
      }
      else {
        rect.floor();
      }
      int x0 = (int) rect.x;
      int y0 = (int) rect.y;
      // x1 and y1 are the last pixel column and row inside the rectangle, hence the minus one.
      int x1 = x0 + (int) rect.width - 1;
      int y1 = y0 + (int) rect.height - 1;
      // The color is restored in the finally block, so the caller's Graphics keeps the color it
      // had even if drawing throws.
      synchronized (g) {
        Color oldColor = g.getColor();
        try {
          Polygon poly = null;
          switch (direction) {
            case 6:
            {
              // Tip at (x0, y1 + pointerDepth), below the bottom-left corner; the bottom edge runs
              // back from x1 to x0 + pointerDepth before turning down to the tip.
              int [] xpts = new int[] { x0, x1, x1, x0 + pointerDepth, x0 };
              int [] ypts = new int[] { y0, y0, y1, y1, y1 + pointerDepth };
              poly = new Polygon(xpts, ypts, 5);
            }
            break;
            default:
            {
              int [] xpts = new int[] { x0, x1, x1, x1 - pointerDepth, x0 };
              int [] ypts = new int[] { y0, y0, y1 + pointerDepth, y1, y1 };
              poly = new Polygon(xpts, ypts, 5);
            }
            break;
            case 9:
            {
              int [] xpts = new int[] { x0, x1 - pointerDepth, x1, x1, x0 };
              int [] ypts = new int[] { y0, y0, y0 - pointerDepth, y1, y1 };
              poly = new Polygon(xpts, ypts, 5);
            }
            break;
            case 10:
            {
              int [] xpts = new int[] { x0, x0+pointerDepth, x1, x1, x0 };
              int [] ypts = new int[] { y0-pointerDepth, y0, y0, y1, y1 };
              poly = new Polygon(xpts, ypts, 5);
            }
            break;
          }
          g.setColor(shadowColor);
          for (int i = 0; i < shadowDistance; i++) {
            // Each pass moves the outline one pixel right and down, so with shadowDistance 2
            // outlines are drawn at offsets (1,1) and (2,2).
            poly.translate(1, 1);
            g.drawPolygon(poly);
          }
          g.setColor(fillColor);
          // Moving back by shadowDistance restores the original position; filling after the shadow
          // covers the part of the shadow that falls inside the shape.
          poly.translate(-shadowDistance, -shadowDistance);
          g.fillPolygon(poly);
          g.setColor(borderColor);
          g.drawPolygon(poly);
        }
        finally {
          g.setColor(oldColor);
        }
      }
    }

    public IlvRect boundingBox(IlvTransformer transformer,
                               IlvRect rect,
                               boolean geometryOnly)
    {
      // Grows the given rectangle by the shadow to the right and bottom and by the pointer height;
      // for 100 by 50 at (0,0), depth 10 and shadow 2 the result is 102 by 62, and for directions
      // 9 and 10 it also moves up to y = -10 because the tip is above the top.
      IlvRect result = (IlvRect) rect.clone();
      int pointerDepth = IltInfoBalloon.pointerDepth;
      if (transformer != null) {
        transformer.applyFloor(result);
        IlvRect rect2 = new IlvRect(0, 0, pointerDepth, pointerDepth);
        transformer.apply(rect2);
        pointerDepth = rect2.widthFloor();
      }
      else {
        result.floor();
      }
      switch (direction) {
        default:
          result.width += shadowDistance;
          result.height += pointerDepth + shadowDistance;
        break;
        case 9:
        case 10:
          result.width += shadowDistance;
          result.height += pointerDepth + shadowDistance;
            result.y -= pointerDepth;
        break;
      }
      return result;
    }

    public boolean contains(IlvPoint point,
                            IlvPoint origin,
                            IlvTransformer transformer)
    {
      // The hit test reads the floored origin argument, not point.
      int x = (int) Math.floor(origin.x);
      int y = (int) Math.floor(origin.y);
      boolean below, above, rightOf, leftOf;
      IlvRect rect = (IlvRect) IltInfoBalloon.this.getRect().clone();
      int pointerDepth = IltInfoBalloon.pointerDepth;
      if (transformer != null) {
        transformer.applyFloor(rect);
        IlvRect rect2 = new IlvRect(0, 0, pointerDepth, pointerDepth);
        transformer.apply(rect2);
        pointerDepth = rect2.widthFloor();
      }
      else {
        rect.floor();
      }
      int x0 = (int) rect.x;
      int y0 = (int) rect.y;
      int x1 = x0 + (int) rect.width - 1;
      int y1 = y0 + (int) rect.height - 1;
      // below and above bound the shadow-shifted body vertically; when the point lies past the
      // shifted edge on the pointer side, the diagonal test keeps only points on the body side of
      // the pointer's slanted edge.
      switch (direction) {
        case 6:
          below = y >= y0 + shadowDistance;
          above = (y <= y1 + shadowDistance) ? true : (y + x <= y1 + x0 + pointerDepth) ? true : false;
          break;
        default:
          below = y >= y0 + shadowDistance;
          above = (y <= y1 + shadowDistance) ? true : (y - x <= y1 - x1 + pointerDepth) ? true : false;
          break;
        case 9:
          below = y <= y1 + shadowDistance;
          above = (y >= y0 + shadowDistance) ? true : (y + x >= y0 + x1 - pointerDepth) ? true : false;
          break;
        case 10:
          below = y <= y1 + shadowDistance;
          above = (y >= y0 + shadowDistance) ? true : (y - x >= y0 - x0 - pointerDepth) ? true : false;
          break;
      }
      rightOf = x >= x0 + shadowDistance;
      leftOf = x <= x1 + shadowDistance;
      // A hit is either inside the unshifted body or inside the region offset by shadowDistance
      // that also takes in the pointer.
      return (x >= x0 && x <= x1 && y >= y0 && y <= y1) || (leftOf && rightOf && below && above);
    }

  }

}
