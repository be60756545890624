package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.grprim.IltBlinkingColor;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvText;

import java.awt.Color;
import java.awt.Font;

/**
 * A Label used as a decoration. It features several features such as:
 * <ul>
 * <li>Blinking text color,
 * <li>Visibility on zooming,
 * <li>Antialiasing,
 * <li>Direction and glyph stacking.
 * </ul>
 */
public class IltLabelDecoration
extends IltGraphicElement {

  static {
    Trace.BeginInit(IltLabelDecoration.class);
    Trace.EndInit(IltLabelDecoration.class);
  }

  // Zoom range in which the label is visible.
  protected double _minLabelZoom, _maxLabelZoom;

  // Blinking colors for foreground, background and border.
  private IltBlinkingColor foregroundBlinkingColor;
  private IltBlinkingColor backgroundBlinkingColor;
  private IltBlinkingColor borderBlinkingColor;

  /**
   * Constructor.
   */
  public IltLabelDecoration(IlpAttribute attribute,
                            IltGraphicElementName elementName,
                            String label,
                            Color foregroundColor,
                            Color backgroundColor,
                            Color borderColor,
                            float xMargin,
                            float yMargin,
                            Font font,
                            boolean antialiasing,
                            int alignment,
                            int glyphDirection,
                            boolean stackGlyphs,
                            boolean isUnderline,
                            boolean isStrikethrough) {

    // Instantiates an IltText.
    super(attribute,
          elementName,
          new IltText(label,
                     foregroundColor,
                     backgroundColor,
                     borderColor,
                     xMargin,
                     yMargin,
                     font,
                     antialiasing,
                     alignment,
                     glyphDirection,
                     stackGlyphs,
                     isUnderline,
                     isStrikethrough));
    // The short constructor always uses the zoom range 0 to 500; isVisible treats both ends as
    // inclusive.
    _minLabelZoom = 0;
    _maxLabelZoom = 500;

    // Each blinking color registered here is stored in a field so that dropResources can
    // unregister this same element; if you register a color without keeping it in its field, it is
    // never removed.
    if (foregroundColor instanceof IltBlinkingColor) {
      foregroundBlinkingColor = (IltBlinkingColor)foregroundColor;
      foregroundBlinkingColor.addGraphicElement(this);
    }

    if (backgroundColor instanceof IltBlinkingColor) {
      backgroundBlinkingColor = (IltBlinkingColor)backgroundColor;
      backgroundBlinkingColor.addGraphicElement(this);
    }

    if (borderColor instanceof IltBlinkingColor) {
      borderBlinkingColor = (IltBlinkingColor)borderColor;
      borderBlinkingColor.addGraphicElement(this);
    }
  }

  /**
   * Constructor.
   */
  public IltLabelDecoration(IlpAttribute attribute,
                            IltGraphicElementName elementName,
                            String label,
                            Color foregroundColor,
                            Color backgroundColor,
                            Color borderColor,
                            float xMargin,
                            float yMargin,
                            Font font,
                            boolean antialiasing,
                            int alignment,
                            int glyphDirection,
                            boolean stackGlyphs,
                            float lineSpacing,
                            int wrappingMode,
                            float minLabelZoom,
                            float maxLabelZoom,
                            float labelScaleFactor,
                            boolean isUnderline,
                            boolean isStrikethrough) {

    // Instantiates an IltText.
    super(attribute,
          elementName,
          new IltText(label,
                     foregroundColor,
                     backgroundColor,
                     borderColor,
                     xMargin,
                     yMargin,
                     font,
                     antialiasing,
                     alignment,
                     glyphDirection,
                     stackGlyphs,
                     lineSpacing,
                     wrappingMode,
                     labelScaleFactor,
                     isUnderline,
                     isStrikethrough));
    // These bounds come straight from the adder and are not checked; a minimum above the maximum
    // hides the label at every zoom.
    _minLabelZoom = minLabelZoom;
    _maxLabelZoom = maxLabelZoom;

    if (foregroundColor instanceof IltBlinkingColor) {
      foregroundBlinkingColor = (IltBlinkingColor)foregroundColor;
      foregroundBlinkingColor.addGraphicElement(this);
    }

    if (backgroundColor instanceof IltBlinkingColor) {
      backgroundBlinkingColor = (IltBlinkingColor)backgroundColor;
      backgroundBlinkingColor.addGraphicElement(this);
    }

    if (borderColor instanceof IltBlinkingColor) {
      borderBlinkingColor = (IltBlinkingColor)borderColor;
      borderBlinkingColor.addGraphicElement(this);
    }
  }

  /**
  * Initializes the shape resources: adjusts the wrapping width and height of the
  * label from the legend and the base rectangle of the object.
  */
  @Override
  public void initShapeResources() {
    // Only the Name element adapts its wrapping to the legend and icon; other label elements keep
    // the width and height they were built with.
    if (getElementName() == IltGraphicElementName.Name) {
      IlvText viewsLabel = (IltText)getGraphic();
      // Wrapping mode 0 is the adder's "no wrapping" default, so no width or height is computed
      // for it.
      if (viewsLabel.getWrappingMode() != 0) {
        IltCompositeGraphic owner = getRoot();
        IlpAbstractStyle legend = owner.getLegend();
        // If both wrapping width and height are defined in the legend styles,
        // they take precedence (we do not need to adjust to the icon size)
        float wrappingWidth = legend.getFloat(IlpObjectKeys.LabelWrappingWidth);
        float wrappingHeight = legend.getFloat(IlpObjectKeys.LabelWrappingHeight);
        if ((wrappingWidth > 0) && (wrappingHeight > 0)) {
          viewsLabel.setWrappingWidth(wrappingWidth);
          viewsLabel.setWrappingHeight(wrappingHeight);
          invalidateBoundingBox();
        } else {
          // In the Tiny style, only the legend values that are positive are applied; a missing
          // value is never derived from the base rectangle.
          if (owner.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny) {
            if (wrappingWidth > 0) {
              viewsLabel.setWrappingWidth(wrappingWidth);
              invalidateBoundingBox();
            }
            if (wrappingHeight > 0) {
              viewsLabel.setWrappingHeight(wrappingHeight);
              invalidateBoundingBox();
            }
          } else {
            // So one of the two wrapping width or height is not defined,
            // and the representation style is not "tiny": we use the icon size
            // for the unknown value
            IltObject elementObject = IltObject.FromGraphic(owner);
            IlvRect baseRect = elementObject.getBaseRectangle(owner.getManagerNotNull());
            float wordwrapMargin = legend.getFloat(IlpObjectKeys.WordWrapMargin);
            int direction = legend.getInteger(IltObject.Direction);
            int labelDirection = legend.getInteger(IltObject.LabelDirection);
            float computedWrappingWidth = 0;
            float computedWrappingHeight = 0;
            // Direction and label direction decide which side of the base rectangle limits the
            // width. Example: with a 40 by 20 rectangle and a margin of 2, direction 4 with label
            // direction 4 gives height 40 and width 16; the default case with label direction 1
            // gives height 20 and width 36.
            switch (direction) {
            case 4:
            case 8:
              if ((labelDirection == 4) || (labelDirection == 8)) {
                computedWrappingHeight = baseRect.width;
                computedWrappingWidth = baseRect.height - 2 * wordwrapMargin;
              } else {
                computedWrappingHeight = baseRect.height - 2 * wordwrapMargin;
                computedWrappingWidth = baseRect.width;
              }
              break;
            default:
              if ((labelDirection == 1) || (labelDirection == 2)) {
                computedWrappingHeight = baseRect.height;
                computedWrappingWidth = baseRect.width - 2 * wordwrapMargin;
              } else {
                computedWrappingHeight = baseRect.width - 2 * wordwrapMargin;
                computedWrappingWidth = baseRect.height;
              }
            }
            // Only negative legend values are replaced. A zero stays zero and then fails the
            // positive checks below, so it leaves the current wrapping unchanged.
            if (wrappingWidth < 0) {
              wrappingWidth = computedWrappingWidth;
            }
            if (wrappingHeight < 0) {
              wrappingHeight = computedWrappingHeight;
            }
            // A computed value is not applied when it is zero or negative, for example when twice
            // the margin is larger than the rectangle side.
            if (wrappingWidth > 0) {
              viewsLabel.setWrappingWidth(wrappingWidth);
            }
            if (wrappingHeight > 0) {
              viewsLabel.setWrappingHeight(wrappingHeight);
            }
            // The bounding box is invalidated in this branch even when neither value was applied.
            invalidateBoundingBox();
          }
        }
      }
    }
  }

  /**
   * Drops the resources and unregisters this element from its blinking colors.
   */
  @Override
  public void dropResources() {
    // Super runs first, then this element is removed from every blinking color it registered with
    // in the constructor.
    super.dropResources();

    if (foregroundBlinkingColor != null) {
      foregroundBlinkingColor.removeGraphicElement(this);
    }
    if (backgroundBlinkingColor != null) {
      backgroundBlinkingColor.removeGraphicElement(this);
    }
    if (borderBlinkingColor != null) {
      borderBlinkingColor.removeGraphicElement(this);
    }
  }

  /**
   * Returns whether the label is visible at the zoom of the given transformer.
   *
   * @param t The transformer that fixes the current conditions.
   * @return <b>true</b> if the zoom is within the label zoom range, <b>false</b> otherwise.
   */
  @Override
  public boolean isVisible(IlvTransformer t) {
    // With no transformer the zoom is taken as 1. The determinant is compared, so a uniform scale
    // of 2 gives 4. The absolute value keeps mirrored transforms, whose determinant is negative,
    // comparable.
    double zoom = t != null ? Math.abs(t.getDeterminant()) : 1;

    if (zoom < _minLabelZoom || zoom > _maxLabelZoom) {
      return false;
    }
    return true;
  }

  /**
   * Sets the thresholds that fix the visibility of the graphic.
   * The first threshold fixes the minimal zoom factor that shows the graphic object.
   *
   * @param visibilityThreshold The doubles that fix visibility.
   */
  @Override
  protected void setVisibilityThreshold(double[] visibilityThreshold) {
    super.setVisibilityThreshold(visibilityThreshold);
    // Only the first threshold is kept, as the minimum zoom; the maximum is left alone. The array
    // must hold at least one value.
    _minLabelZoom = visibilityThreshold[0];
  }
}
