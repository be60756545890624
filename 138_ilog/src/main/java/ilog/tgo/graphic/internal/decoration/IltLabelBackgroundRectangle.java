/*
 * Paints a plain rectangle behind text, with a fill and a border that are each skipped when their
 * color is null. Colors that are IltBlinkingColor register this element on construction and
 * unregister it in dropResources, so dropResources must be called when the element goes away to
 * end that registration. The inner Graphic floors the element's rectangle, through the transformer
 * when there is one, and draws within it; its bounding box adds no margin.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.grprim.IltBlinkingColor;
import ilog.tgo.util.Trace;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A rectangle serving as a background for a text.
 */
public class IltLabelBackgroundRectangle
  extends IltGraphicElement
{
  static {
    Trace.BeginInit(IltLabelBackgroundRectangle.class);
    Trace.EndInit(IltLabelBackgroundRectangle.class);
  }

  /**
   * Both colors are fixed at construction, and either may be null.
   */
  Color borderColor;
  Color fillColor;

// ---------------------------------------------------------------- life cycle --

  public IltLabelBackgroundRectangle(IlpAttribute attribute,
                                     IltGraphicElementName name,
                                     Color fillColor,
                                     Color borderColor)
  {
    super(attribute, name, (IlvGraphic) null);
    this.fillColor = fillColor;
    this.borderColor = borderColor;
    if (this.fillColor instanceof IltBlinkingColor) {
      ((IltBlinkingColor) this.fillColor).addGraphicElement(this);
    }
    if (this.borderColor instanceof IltBlinkingColor) {
      ((IltBlinkingColor) this.borderColor).addGraphicElement(this);
    }
    // The Graphic is an inner class that needs this outer instance, so it is installed after the
    // super call rather than passed to it.
    setGraphic(new Graphic());
  }

  /**
   * Drops the resources of this element and unregisters it from its
   * blinking colors.
   */
  public void dropResources() {
    super.dropResources();
    if (fillColor instanceof IltBlinkingColor) {
      ((IltBlinkingColor) fillColor).removeGraphicElement(this);
    }
    if (borderColor instanceof IltBlinkingColor) {
      ((IltBlinkingColor) borderColor).removeGraphicElement(this);
    }
  }

// -------------------------------------------------------------- inner class --

  protected class Graphic
    extends IltcGraphicElement.Graphic
  {

    public void draw(Graphics g, IlvTransformer t)
    {
      IlvRect rect = (IlvRect) IltLabelBackgroundRectangle.this.getRect().clone();
      if (t != null) {
        t.applyFloor(rect);
      }
      else {
        rect.floor();
      }
      int x0 = (int) rect.x;
      int y0 = (int) rect.y;
      // x1 and y1 are inclusive last pixels: a rectangle at x 5 with width 10 gives x1 = 14,
      // passed as the far corner to the fill and outline calls.
      int x1 = x0 + (int) rect.width - 1;
      int y1 = y0 + (int) rect.height - 1;
      if (fillColor != null) { // null means no bg
        g.setColor(fillColor);
        // The fill is drawn before the border so the border stays visible on top.
        IlGraphicPrim.FillRect(g, x0, y0, x1, y1);
      }
      if (borderColor != null) { // null means no border
        g.setColor(borderColor);
        IlGraphicPrim.DrawRect(g, x0, y0, x1, y1);
      }
    }

    public IlvRect boundingBox(IlvTransformer t,
                               IlvRect rect,
                               boolean labelsOnly)
    {
      // Only the given rectangle is floored or transformed; the border is drawn inside it, so no
      // extra space is added.
      IlvRect result = (IlvRect) rect.clone();
      if (t != null) {
        t.applyFloor(result);
      }
      else {
        result.floor();
      }
      return result;
    }

  }

}
