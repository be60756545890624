/*
 * Text label that remembers the graphic element owning it and hit-tests against its pixel-aligned
 * bounding box. Its constructors either copy or read a label, or create one at a location with
 * text and an optional font, color and antialiasing, taken from a palette or given directly.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.composite.internal.IltcOwnedByElement;
import ilog.tgo.grprim.IltTextPalette;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvLabel;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvReadFileException;

import java.awt.Color;
import java.awt.Font;

/**
 * A label displayed on the graphic.
 */
public class IltLabel
  extends IlvLabel
  implements IltcOwnedByElement
{

  private IltcGraphicElement owningElement;

  /**
   * Tests whether the point lies within the floored bounding box of the label.
   */
  public boolean contains(IlvPoint ptSrc,
                          IlvPoint ptDst,
                          IlvTransformer t)
  {
    // Only the destination point is used; it and the box are floored so the test runs on whole
    // pixels, with right and bottom edges excluded: a box at x 10 with width 20 accepts x 10 to 29
    // and rejects 30.
    int testX = (int) Math.floor(ptDst.x);
    int testY = (int) Math.floor(ptDst.y);
    IlvRect rect = boundingBox(t);
    rect.floor();
    return (testX >= rect.x) && (testX < rect.x + rect.width) && (testY >= rect.y) && (testY < rect.y + rect.height);
  }

// -------------------------------------------------------------- constructors --

  public IltLabel(IlvPoint location, String label) {
    // The text is passed as null to the superclass and set afterwards through setLabel.
    super(location, null);
    setLabel(label);
  }
  
  public IltLabel(IlvLabel l) {
    super(l);
  }

  public IltLabel(IlvInputStream stream)
    throws IlvReadFileException
  {
    super(stream);
  }

  public IltLabel(IlvPoint location,
                  String label,
                  IltTextPalette palette)
  {
    super(location, null);
    setFont(palette.getFont());
    setForeground(palette.getForeground());
    // Antialiasing is only switched on, never off, so a false value keeps the inherited setting.
    if (palette.isAntialiasing()) {
      setAntialiasing(true);
    }
    setLabel(label);
  }

  public IltLabel(IlvPoint location,
                  String label,
                  Color fgColor,
                  Font font,
                  boolean isAntialias)
  {
    super(location, null);
    setFont(font);
    setForeground(fgColor);
    if (isAntialias) {
      setAntialiasing(true);
    }
    setLabel(label);
  }

  public IltcGraphicElement getOwningElement() {
    return owningElement;
  }

  /**
   * Sets the graphic element that owns this label.
   */
  public void setOwningElement(IltcGraphicElement element) {
    owningElement = element;
  }

}
