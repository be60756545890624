/*
 * Holds the settings of one label decoration and supplies the static factory that turns them into
 * a graphic. The constructors and setters only store values. The factory expects the adder itself
 * as its param and reads these values through the getters. A null or empty label gives null. A
 * multi-line label with stacked glyphs in direction 4 or 8 gives one label per line inside a
 * stacker, put on a background rectangle when a background or border color is set. Any other case
 * gives a single label.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementAggregate;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.resource.IltrThickness;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * Adds a label bound to an object. This label can be simple or a stack of several labels
 * when glyphs are stacked and the text has several lines.
 *
 * @see IltDecorationAdder
 */
public class IltLabelDecorationAdder
extends IltDecorationAdder {
  /**
   * Null or empty makes the factory build nothing.
   */
  private String label;
  /**
   * Compared with 1, 2, 4 and 8 to derive the alignment; only 4 and 8 allow the stacked multi-line
   * path.
   */
  private int    direction;
  /**
   * Separate from the decoration position given to the superclass; it is combined with direction
   * only to derive the default alignment.
   */
  private int    position;
  private Font   font;
  private Color  backgroundColor;
  private Color  foregroundColor;
  private Color  borderColor;
  private boolean antialiasing;
  private float  xMargin;
  private float  yMargin;
  /**
   * Used both as the spacing of the stacker and by the single-label path.
   */
  private float  lineSpacing;
  private boolean stackGlyphs;
  /**
   * Read only on the single-label path; stacked lines never wrap.
   */
  private int    wrappingMode;
  /**
   * Zero (the default) or a negative value means the alignment is derived from direction and
   * position.
   */
  private int    labelAlignment;
  /**
   * The zoom range and the scale factor reach only the single-label path; stacked lines use the 0
   * to 500 defaults of the shorter label constructor.
   */
  private float  minLabelZoom;
  private float  maxLabelZoom;
  private float  labelScaleFactor;
  private boolean underline;
  private boolean strikethrough;

  /**
   * Constructor.
   */
  public IltLabelDecorationAdder(IlpAttribute attribute,
                                 IltGraphicElementName elementName,
                                 IltDecorationPosition position,
                                 String label,
                                 Color foregroundColor,
                                 Color backgroundColor,
                                 Font font,
                                 boolean antialiasing) {
    // Delegates with no border, direction 2, position 8 and no stacking. With these values
    // getLabelAlignment reaches the final branch, and since 8 is neither 1 nor 2 it returns 16
    // unless an alignment is set.
    this(attribute,
         elementName,
         position,
         label,
         foregroundColor,
         backgroundColor,
         null,
         font,
         antialiasing,
         2,
         8,
         false);
  }

  /**
   * Constructor that can use a border color.
   */
  public IltLabelDecorationAdder(IlpAttribute attribute,
                                 IltGraphicElementName elementName,
                                 IltDecorationPosition position,
                                 String label,
                                 Color foregroundColor,
                                 Color backgroundColor,
                                 Color borderColor,
                                 Font font,
                                 boolean antialiasing,
                                 int direction,
                                 int position2,
                                 boolean stackGlyphs) {

    // Registers the decoration position and the shared default factory.
    super(attribute, elementName, position, DefaultLabelDecorationFactory);
    this.label = label;
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.borderColor = borderColor;
    this.font = font;
    this.antialiasing = antialiasing;
    this.direction = direction;
    this.position = position2;
    this.stackGlyphs = stackGlyphs;
    // Both margins are the background border thickness, plus 1 when a border color is given. They
    // are computed once here, so a later setBorderColor leaves them unchanged.
    xMargin = yMargin = IltrThickness.LabelBackgroundBorderThickness + (this.borderColor != null ? 1 : 0);

    labelAlignment = 0;
    lineSpacing = -1;
    wrappingMode = 0; // No wrapping
    // Reads the first entry of the element name's visibility thresholds, so that array must not be
    // empty.
    minLabelZoom = (float)elementName.getVisibilityThreshold()[0];
    maxLabelZoom = 500;
    labelScaleFactor = 1;
  }

  /**
   * Get the text label of this decoration.
   * @return the text
   */
  private String getLabel() {
    // Private, but still reachable from the factory because the anonymous class is nested in this
    // class.
    return label;
  }

  /**
   * Set the text label of this decoration.
   * @param label the text
   */
  public void setLabel(String label) {
    // Only stored; the factory reads it when it next builds the decoration.
    this.label = label;
  }

  public void setDirection(int direction) {
    this.direction = direction;
  }

  public int getDirection() {
    return direction;
  }
  
  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  public void setStackGlyphs(boolean stackGlyphs) {
    this.stackGlyphs = stackGlyphs;
  }

  public boolean getStackGlyphs() {
    return stackGlyphs;
  }

  public void setFont(Font font) {
    this.font = font;
  }
  public Font getFont() {
    return font;
  }

  public void setBackgroundColor(Color backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public Color getBackgroundColor() {
    return backgroundColor;
  }

  public void setForegroundColor(Color foregroundColor) {
    this.foregroundColor = foregroundColor;
  }

  public Color getForegroundColor() {
    return foregroundColor;
  }

  public void setBorderColor(Color borderColor) {
    this.borderColor = borderColor;
  }

  public Color getBorderColor() {
    return borderColor;
  }

  public void setAntialiasing(boolean antialiasing) {
    this.antialiasing = antialiasing;
  }

  public boolean isAntialiasing() {
    return antialiasing;
  }

  public void setXMargin(float xMargin) {
    this.xMargin = xMargin;
  }

  public float getXMargin() {
    return xMargin;
  }

  public void setYMargin(float yMargin) {
    this.yMargin = yMargin;
  }

  public float getYMargin() {
    return yMargin;
  }

  public float getLineSpacing() {
    return lineSpacing;
  }

  public void setLineSpacing(float lineSpacing) {
    this.lineSpacing = lineSpacing;
  }

  public int getWrappingMode() {
    return wrappingMode;
  }

  public void setWrappingMode(int wrappingMode) {
    this.wrappingMode = wrappingMode;
  }

  public void setMinLabelZoom(float minLabelZoom) {
    this.minLabelZoom = minLabelZoom;
  }

  public float getMinLabelZoom() {
    return minLabelZoom;
  }

  public void setMaxLabelZoom(float maxLabelZoom) {
    this.maxLabelZoom = maxLabelZoom;
  }

  public float getMaxLabelZoom() {
    return maxLabelZoom;
  }

  public void setLabelScaleFactor(float labelScaleFactor) {
    this.labelScaleFactor = labelScaleFactor;
  }

  public float getLabelScaleFactor() {
    return labelScaleFactor;
  }

  public void setLabelAlignment(int labelAlignment) {
    this.labelAlignment = labelAlignment;
  }

  /**
   * Returns the alignment of the text relatively to the bounding rectangle.
   * If no alignment was set, it is computed from the direction and the position.
   *
   * @return the alignment
   */
  public int getLabelAlignment()
  {
    // If the value is set by the user it is taken into account.
    if (labelAlignment > 0) {
      // A positive value always wins over the derived one.
      return labelAlignment;
    }
    // Otherwise, the alignment value is calculated by the position and direction.
    int value;
    // Direction 4 with position 4 gives 256 and with position 8 gives 257. Any other position
    // gives 16.
    if (direction == 4)
    {
      if (position == 4) {
        value = 256;
      } else if (position == 8) {
        value = 257;
      } else
      {
        value = 16;
      }
    } else if (direction == 8)
    {
      // Direction 8 swaps the direction 4 results, so position 4 gives 257 here.
      if (position == 4) {
        value = 257;
      } else if (position == 8) {
        value = 256;
      } else
      {
        value = 16;
      }
    } else if (direction == 1)
    {
      if (position == 1) {
        value = 256;
      } else if (position == 2) {
        value = 257;
      } else
      {
        value = 16;
      }
    } else {
      // This branch covers direction 2 and every value not tested above, including 0. Here
      // position 1 gives 257 and position 2 gives 256.
      if (position == 1) {
        value = 257;
      } else if (position == 2) {
        value = 256;
      } else
      {
        value = 16;
      }
    }
    return value;
  }

  public final boolean getStrikethrough() {
    return strikethrough;
  }

  public final void setStrikethrough(boolean isStrikethrough) {
    strikethrough = isStrikethrough;
  }

  public final boolean getUnderline() {
    return underline;
  }

  public final void setUnderline(boolean isUnderline) {
    underline = isUnderline;
  }

  /**
   * Public, static and not final, so reassigning it changes which factory later adders pass to the
   * superclass.
   */
  public static IltDecorationFactory DefaultLabelDecorationFactory = new IltDecorationFactory() {
    public IltcGraphicChild create(IltGraphic element, IltGraphicElementName name, Object param) {
      IltLabelDecorationAdder labelDecorationAdder = (IltLabelDecorationAdder)param;
      String label = labelDecorationAdder.getLabel();
      // A null or empty label skips every step below and falls through to the null return.
      if (label != null && label.length() != 0) {
        Color backgroundColor = labelDecorationAdder.getBackgroundColor();
        Color foregroundColor = labelDecorationAdder.getForegroundColor();
        Color borderColor = labelDecorationAdder.getBorderColor();

        Font font = labelDecorationAdder.getFont();
        boolean antialiasing = labelDecorationAdder.isAntialiasing();
        int direction = labelDecorationAdder.getDirection();
        // Computed once and shared by every stacked line.
        int alignment = labelDecorationAdder.getLabelAlignment();
        boolean stackGlyphs = labelDecorationAdder.getStackGlyphs();
        float xMargin = labelDecorationAdder.getXMargin();
        float yMargin = labelDecorationAdder.getYMargin();
        float lineSpacing = labelDecorationAdder.getLineSpacing();
        boolean isUnderline = labelDecorationAdder.getUnderline();
        boolean isStrikethrough = labelDecorationAdder.getStrikethrough();
        IlpAttribute attribute = labelDecorationAdder.getAttribute();
        // All three conditions are needed. A label whose breaks are only '\r' is not stacked and
        // goes to the single-label path.
        if (stackGlyphs && label.indexOf('\n') >= 0 && (direction == 4 || direction == 8)) {
          int stackerAlign = 96;
          IltGraphicElementAggregate stacker = new IltStacker(attribute, stackerAlign, direction, lineSpacing);
          // Both '\n' and '\r' delimit, and runs of delimiters collapse, so "A\r\nB" gives two
          // lines and blank lines are dropped.
          Enumeration lines = new StringTokenizer(label, "\n\r");
          while (lines.hasMoreElements()) {
            String line = (String)lines.nextElement();
            // Each line gets no border and zero margins, because the border and margins belong to
            // the shared background built below. The background color is still passed to each
            // line.
            stacker.addChild(new IltLabelDecoration(attribute,
                                                   name,
                                                   line,
                                                   foregroundColor,
                                                   backgroundColor,
                                                   null,
                                                   0,
                                                   0,
                                                   font,
                                                   antialiasing,
                                                   alignment,
                                                   direction,
                                                   stackGlyphs,
                                                   isUnderline,
                                                   isStrikethrough));
          }
          // With either color set, the stack is centered on one rectangle, padded by the adder's
          // margins.
          if (borderColor != null || backgroundColor != null) {
            // The stacked lines are centered on a background rectangle using the adder's margins.
            return new IltCentered(attribute,
                                   new IltLabelBackgroundRectangle(attribute, name, backgroundColor, borderColor),
                                   (IltStacker)stacker,
                                   labelDecorationAdder.getXMargin(),
                                   labelDecorationAdder.getYMargin());
          }
          // With neither color set, the lines are returned bare.
          return (IltStacker)stacker;
        }
        // The single-label path passes every setting, including border, margins, wrapping, zoom
        // range and scale factor.
        return new IltLabelDecoration(attribute,
                                     name,
                                     label,
                                     foregroundColor,
                                     backgroundColor,
                                     borderColor,
                                     xMargin,
                                     yMargin,
                                     font,
                                     antialiasing,
                                     alignment,
                                     direction,
                                     stackGlyphs,
                                     lineSpacing,
                                     labelDecorationAdder.getWrappingMode(),
                                     labelDecorationAdder.getMinLabelZoom(),
                                     labelDecorationAdder.getMaxLabelZoom(),
                                     labelDecorationAdder.getLabelScaleFactor(),
                                     isUnderline,
                                     isStrikethrough);
      }
      // Reached only for a null or empty label.
      return null;
    }
  };

}
