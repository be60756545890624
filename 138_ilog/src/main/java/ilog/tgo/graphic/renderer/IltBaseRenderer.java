package ilog.tgo.graphic.renderer;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltBoundingBox;
import ilog.tgo.grprim.IltContains;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.grprim.IltPalette;
import ilog.tgo.grprim.IltPattern;
import ilog.tgo.grprim.IltPolygon;
import ilog.tgo.resource.IltrThickness;
import ilog.tgo.util.Trace;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/**
 * <code>IltBaseRenderer</code> is an abstract class for 2D object renderers.
 * Each renderer has a specific resource state including all the resources required
 * for its actual rendering.
 * <p>
 * {@link IltBaseRendererState} is a class used by
 * <code>IltBaseRenderer</code> to store the resources actually required for rendering.
 * </p>
 * <p>
 * Specific <code>IltBaseRendererState</code> is used by each
 * subclass of class <code>IltBaseRenderer</code> to store the resources actually
 * required for rendering.
 * </p>
 *
 * <p> Code for extensions of this class might look like this:
 * <PRE>
 * public class RectangleRenderer extends IltBaseRenderer {
 *
 *   public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
 *
 *      // perform the drawing operations
 *   }
 * }
 * </PRE>
 *
 * This implements method <code>drawMain</code> that is needed to perform actual
 * drawing.
 */
public abstract class IltBaseRenderer{

  /**
   * Appearance and resources live in the state object, and nearly every accessor below delegates
   * to it. Any renderer whose state is null throws NullPointerException from those accessors.
   */
  private IlpGraphicView view;
  private IlpRepresentationObject representationObject;

  private IltBaseRendererState state;

  private IlvGraphic graphic;

  static {
    // Class initialization is bracketed by Trace calls in the same way as in IltCardBaseRenderer.
    Trace.BeginInit(IltBaseRenderer.class);
    Trace.EndInit(IltBaseRenderer.class);
  }

  /**
   * Constructor.
   */
  protected IltBaseRenderer() {
    super();
    // This calls an overridable method while the superclass is still being built. An override of
    // initBaseRenderer or createBaseRendererState therefore runs before the subclass's field
    // initializers, and must not depend on subclass instance fields.
    initBaseRenderer();
  }

  /**
   * Constructs a base renderer from a specific base renderer state.
   * @param state The state of the renderer
   * @see ilog.tgo.graphic.renderer.internal.IltBaseRendererState
   */
  protected IltBaseRenderer(IltBaseRendererState state) {
    super();
    // This path skips initBaseRenderer, so subclass defaults set there are not applied. Unlike
    // setBaseRendererState, a null state is not rejected here.
    this.state = state;
  }

  /**
   * Creates a base renderer state that describes the resources <code>IltBaseRenderer</code>
   * needs to create.
   * This method can be overridden in the following way for subclasses of
   * <code>IltBaseRenderer</code>.
   *
   * <pre>
   * public class IltSubClassBaseRenderer extends IltBaseRenderer {
   *
   *   // Subclass of IltBaseRendererState that describes the resources
   *   // needed by this renderer and which should be created in initResources.
   *   public class SubClassBaseRendererState extends IltBaseRendererState {
   *    ...
   *   }
   *
   *   // Override createBaseRendererState to create the specific
   *   // IltBaseRendererState needed.
   *   protected IltBaseRendererState createBaseRendererState() {
   *     return new SubClassBaseRendererState();
   *   }
   * }
   * </pre>
   *
   * @return A new base renderer state
   */
  protected IltBaseRendererState createBaseRendererState() {
    return new IltBaseRendererState();
  }

  /**
   * Creates the base renderer's state including all parameters used for general
   * object rendering (appearance, drawing parameters, and so on).
   * <p>
   * This method can be overridden in the following manner for subclasses of
   * <code>IltBaseRenderer</code> if some parameters are private and cannot be
   * used.
   *
   * <pre>
   * public class IltSubClassBaseRenderer extends IltBaseRenderer {
   *   protected void initBaseRenderer() {
   *      super.initBaseRenderer();
   *      ...
   *      getBaseRendererState().setForeground(Color.blue); // Default color is blue
   *   }
   * }
   * </pre>
   *
   * In practice, <code>initBaseRenderer</code> is only called with the empty
   * constructor <code>IltBaseRenderer()</code>. This method should be used to
   * define default colors for the predefined renderers included in Tgo graphics.
   *
   * @see #setDetailLevel
   * @see #setPattern
   * @see #setForeground
   * @see #setBackground
   * @see #setFillStyle
   * @see #setFillStart
   * @see #setFillEnd
   * @see #setFillAngle
   * @see #setFillTexture
   * @see #setBorderWidth
   * @see #setBorderColor
   * @see #setBorderColor2
   * @see #setBorderLineStyle
   * @see #setBorderPattern
   * @see #setReliefBorders
   * @see #setPolygonalBorder
   * @see #setAlarmColorLevel
   * @see #setAlarmColorVisible
   * @see #setAlarmBorderVisible
   * @see #setAlarmBorderColor
   * @see #setAlarmBorderWidth
   * @see #setBaseSelectionBorderVisible
   * @see #setSelectionBorderWidth
   * @see #setSelectionBorderForeground
   * @see #setSelectionBorderBackground
   * @see #setSelectionBorderLineStyle
   *
   */
  protected void initBaseRenderer() {
    // Each call replaces the whole state, so it discards anything set before it through the
    // setters below.
    state = createBaseRendererState();
  }

  /**
   * Returns the base renderer.
   * @return The base renderer
   */
  public IltBaseRenderer getBaseRenderer() {
    return this;
  }

  /**
   * Specifies the state for this renderer.
   * If <code>state</code> is null, an exception is thrown.
   * @param state  The new renderer state
   * @see #getBaseRendererState
   */
  public final void setBaseRendererState(IltBaseRendererState state) {
    // Null is refused, which keeps the delegating accessors from failing once a renderer has a
    // state.
    if (state != null) {
      this.state = state;
    } else {
      throw new IllegalArgumentException("Invalid base renderer state");
    }
  }

  /**
   * Returns the state of this renderer.
   * @return The renderer state
   */
  public final IltBaseRendererState getBaseRendererState() {
    return state;
  }


  /**
   * Specifies the <code>IlpGraphicView</code> on which the renderer is drawn.
   * @param view The new graphic view
   * @see #getView
   */
  public final void setView(IlpGraphicView view) {
    this.view = view;
  }

  /**
   * Returns the <code>IlpGraphicView</code> on which the renderer is drawn.
   * @return The graphic view
   */
  public final IlpGraphicView getView() {
    return view;
  }

  /**
   * Specifies the <code>IlpRepresentationObject</code> represented by the renderer.
   * @param representationObject The representation object
   * @see #getRepresentationObject
   */
  public final void setRepresentationObject(IlpRepresentationObject representationObject) {
    this.representationObject = representationObject;
  }

  /**
   * Returns the <code>IlpRepresentationObject</code> represented by the renderer.
   * @return The representation object
   */
  public final IlpRepresentationObject getRepresentationObject() {
    return representationObject;
  }

  // ------------------------------------------------
  // Methods related to the state of the base renderer
  // ------------------------------------------------

  /**
   * Returns the detail level of this renderer.
   * @return The detail level
   * @see #setDetailLevel
   * @see IltDetailLevel
   */
  public IltDetailLevel getDetailLevel() {
    return state.getDetailLevel();
  }

  /**
   * Specifies the detail level of this renderer.
   * @param detailLevel The new detail level
   * @see IltDetailLevel
   * @see #getDetailLevel
   */
  public void setDetailLevel(IltDetailLevel detailLevel) {
    state.setDetailLevel(detailLevel);
  }

  /**
   * Returns the drawing pattern.
   * @return The pattern
   * @see #setPattern
   * @see IltPattern
   */
  public IltPattern getPattern() {
    return state.getPattern();
  }

  /**
   * Specifies the drawing pattern.
   * @param pattern The new pattern
   * @see #getPattern
   * @see IltPattern
   */
  public void setPattern(IltPattern pattern) {
    state.setPattern(pattern);
  }

  /**
   * Returns the foreground color.
   * If the pattern is SolidPattern, the foreground color is used to draw the
   * background of the renderer.
   * @return The foreground color
   * @see #setForeground
   */
  public Color getForeground() {
    return state.getForeground();
  }

  /**
   * Specifies the foreground color.
   * If the pattern is SolidPattern, the foreground color is used to draw the
   * background of the renderer.
   * @param foreground The new foreground color
   * @see #getForeground
   */
  public void setForeground(Color foreground) {
    state.setForeground(foreground);
  }

  /**
   * Returns the background color.
   * If the pattern is SolidPattern, the background color is used to draw the
   * border of the renderer.
   * @return The background color
   * @see #setBackground
   */
  public Color getBackground() {
    return state.getBackground();
  }

  /**
   * Specifies the background color.
   * If the pattern is SolidPattern, the background color is used to draw the
   * border of the renderer.
   * @param background The new background color
   * @see #getBackground
   */
  public void setBackground(Color background) {
    state.setBackground(background);
  }

  /**
   * Returns the fill style associated with the renderer.
   * @return The fill style
   * @see #setFillStyle
   */
  public int getFillStyle() {
    return state.getFillStyle();
  }

  /**
   * Specifies the fill style associated with the renderer.
   * @param fillStyle  The new fill style
   * @see #getFillStyle
   */
  public void setFillStyle(int fillStyle) {
    state.setFillStyle(fillStyle);
  }

  /**
   * Returns the starting offset of the fill, expressed as a percentage.
   * <p>
   * The start fill value is only used for linear fill styles.
   * @return The fill starting position
   * @see #setFillStart
   */
  public float getFillStart() {
    return state.getFillStart();
  }

  /**
   * Specifies the starting offset of the fill, expressed as a percentage.
   * <p>
   * The start fill value is only used for linear fill styles.
   *
   * @param start The new fill starting position
   * @see #getFillStart
   */
  public void setFillStart(float start) {
    state.setFillStart(start);
  }

  /**
   * Returns the ending offset of the fill, expressed as a percentage.
   * <p>
   * The end fill value is only used for linear fill styles.
   * @return The fill ending position
   * @see #setFillEnd
   */
  public float getFillEnd() {
    return state.getFillEnd();
  }

  /**
   * Specifies the ending offset of the fill, expressed as a percentage.
   * <p>
   * The end fill value is only used for linear fill styles.
   * @param end The new fill ending position
   * @see #getFillEnd
   */
  public void setFillEnd(float end) {
    state.setFillEnd(end);
  }

  /**
   * Returns the rotation angle for the fill, expressed in degrees.
   * <p>
   * The rotation angle value is only used for linear fill styles.
   * @return The fill rotation angle
   * @see #setFillAngle
   */
  public float getFillAngle() {
    return state.getFillAngle();
  }

  /**
   * Specifies the rotation angle for the fill, expressed in degrees.
   * <p>
   * The rotation angle value is only used for linear fill styles.
   * @param angle The new fill rotation angle
   * @see #getFillAngle
   */
  public void setFillAngle(float angle) {
    state.setFillAngle(angle);
  }

  /**
   * Returns the texture pattern for the fill style.
   * @return The fill texture
   * @see #setFillTexture
   */
  public Image getFillTexture() {
    return state.getFillTexture();
  }

  /**
   * Specifies the texture pattern for the fill style.
   * @param texture The new fill texture
   * @see #getFillTexture
   */
  public void setFillTexture(Image texture) {
    state.setFillTexture(texture);
  }

  /**
   * Returns the width of the border in pixels.
   * @return The border width
   */
  public float getBorderWidth() {
    return state.getBorderWidth();
  }

  /**
   * Specifies the width of the border in pixels.
   * @param borderWidth The new border width
   */
  public void setBorderWidth(float borderWidth) {
    state.setBorderWidth(borderWidth);
  }

  /**
   * Returns the border color.
   * @return The border color
   * @see #setBorderColor
   */
  public Color getBorderColor() {
    return state.getBorderColor();
  }

  /**
   * Specifies the border color.
   * @param borderColor The new border color
   * @see #getBorderColor
   */
  public void setBorderColor(Color borderColor) {
    state.setBorderColor(borderColor);
  }

  /**
   * Returns an alternative border color.
   * @return The alternative border color
   * @see #setBorderColor2
   */
  public Color getBorderColor2() {
    return state.getBorderColor2();
  }

  /**
   * Specifies an alternative border color.
   * @param borderColor2 The new alternative border color
   * @see #getBorderColor2
   */
  public void setBorderColor2(Color borderColor2) {
    state.setBorderColor2(borderColor2);
  }

  /**
   * Returns the style of the line used for the border.
   * @return The line style
   * @see #setBorderLineStyle
   * @see IltLineStyle
   */
  public IltLineStyle getBorderLineStyle() {
    return state.getBorderLineStyle();
  }

  /**
   * Specifies the style of the line used for the border.
   * @param lineStyle The new line style
   * @see #getBorderLineStyle
   * @see IltLineStyle
   */
  public void setBorderLineStyle(IltLineStyle lineStyle) {
    state.setBorderLineStyle(lineStyle);
  }

  /**
   * Returns the pattern used for the border.
   * @return The pattern
   * @see #setBorderPattern
   * @see IltPattern
   */
  public IltPattern getBorderPattern() {
    return state.getBorderPattern();
  }

  /**
   * Specifies the pattern used for the border.
   * @param pattern The new pattern
   * @see #getBorderPattern
   * @see IltPattern
   */
  public void setBorderPattern(IltPattern pattern) {
    state.setBorderPattern(pattern);
  }

  /**
   * Indicates whether a 3D effect (relief) should be drawn for the border.
   * @return <code>true</code> if a 3D effect (relief) should be drawn for the
   *  border; <code>false</code> otherwise.
   * @see #setReliefBorders
   */
  protected boolean isReliefBorders() {
    return state.isReliefBorders();
  }

  /**
   * Specifies whether a 3D effect (relief) should be drawn for the border.
   * @param reliefBorders If set to <code>true</code>, a 3D effect (relief) should be drawn for the
   *  border; otherwise <code>false</code>.
   * @see #isReliefBorders
   */
  public void setReliefBorders(boolean reliefBorders) {
    state.setReliefBorders(reliefBorders);
  }

  /**
   * Returns <code>true</code> if the border shape has a polygonal or rectangular
   * shape.
   * @return <code>true</code> if the border shape has a polygonal or rectangular
   *  shape; <code>false</code> otherwise.
   * @see #setPolygonalBorder
   */
  protected boolean isPolygonalBorder() {
    return state.isPolygonalBorder();
  }

  /**
   * Specifies whether the border shape has a polygonal or rectangular shape.
   * @param polygonalBorder If set to <code>true</code>, the border shape has a polygonal or rectangular
   *   shape; otherwise <code>false</code>.
   * @see #isPolygonalBorder
   */
  public void setPolygonalBorder(boolean polygonalBorder) {
    state.setPolygonalBorder(polygonalBorder);
  }

  /**
   * Returns <code>true</code> if the alarm border is visible; else returns
   * <code>false</code>.
   * @return <code>true</code> if the alarm border is visible; else returns
   *  <code>false</code>.
   * @see #setAlarmBorderVisible
   */
  protected boolean isAlarmBorderVisible() {
    return state.isAlarmBorderVisible();
  }

  /**
   * Specifies <code>true</code> if the alarm border is visible; else
   * <code>false</code>.
   * @param alarmBorderVisible If set to<code>true</code>, the alarm border is visible; else
   *  <code>false</code>.
   * @see #isAlarmBorderVisible
   */
  public void setAlarmBorderVisible(boolean alarmBorderVisible) {
    state.setAlarmBorderVisible(alarmBorderVisible);
  }

  /**
   * Returns the color used for the alarm border.
   * @return The alarm border color
   * @see #setAlarmBorderColor
   */
  public Color getAlarmBorderColor() {
    return state.getAlarmBorderColor();
  }

  /**
   * Specifies the color used for the alarm border.
   * @param alarmBorderColor The new alarm border color
   * @see #getAlarmBorderColor
   */
  public void setAlarmBorderColor(Color alarmBorderColor) {
    state.setAlarmBorderColor(alarmBorderColor);
  }

  /**
   * Returns the width of the alarm border.
   * @return The width of the alarm border
   * @see #setAlarmBorderWidth
   */
  public int getAlarmBorderWidth() {
    return state.getAlarmBorderWidth();
  }

  /**
   * Specifies the width of the alarm border.
   * @param alarmBorderWidth The new width of the alarm border
   * @see #getAlarmBorderWidth
   */
  public void setAlarmBorderWidth(int alarmBorderWidth) {
    state.setAlarmBorderWidth(alarmBorderWidth);
  }

  /**
   * Indicates whether the selection border is visible.
   * <p>
   * If set to <code>true</code>, the selection border is visible.
   * @return  <code>true</code> if the selection border is visible;
   *   <code>false</code> otherwise.
   * @see #setBaseSelectionBorderVisible
   */
  protected final boolean isBaseSelectionBorderVisible() {
    return state.isBaseSelectionBorderVisible();
  }

  /**
   * Specifies whether the selection border is visible.
   * <p>
   * If set to <code>true</code>, the selection border is visible.
   * @param baseSelectionBorderVisible If set to <code>true</code>, the selection border is visible;
   *   otherwise <code>false</code>.
   * @see #isBaseSelectionBorderVisible
   */
  public final void setBaseSelectionBorderVisible(boolean baseSelectionBorderVisible) {
    state.setBaseSelectionBorderVisible(baseSelectionBorderVisible);
  }

  /**
   * Returns the width of the selection border.
   * @return The width of the selection border
   * @see #setSelectionBorderWidth
   */
  public int getSelectionBorderWidth() {
    return state.getSelectionBorderWidth();
  }

  /**
   * Specifies the width of the selection border.
   * @param selectionBorderWidth The new width of the selection border
   * @see #getSelectionBorderWidth
   */
  public void setSelectionBorderWidth(int selectionBorderWidth) {
    state.setSelectionBorderWidth(selectionBorderWidth);
  }

  /**
   * Returns the foreground color for the selection border.
   * @return The foreground color for the selection border
   * @see #setSelectionBorderForeground
   */
  public Color getSelectionBorderForeground() {
    return state.getSelectionBorderForeground();
  }

  /**
   * Specifies the foreground color for the selection border.
   * @param selectionBorderForeground The new foreground color for the selection border
   * @see #getSelectionBorderForeground
   */
  public void setSelectionBorderForeground(Color selectionBorderForeground) {
    state.setSelectionBorderForeground(selectionBorderForeground);
  }

  /**
   * Returns the background color for the selection border.
   * @return The background color for the selection border
   * @see #setSelectionBorderBackground
   */
  public Color getSelectionBorderBackground() {
    return state.getSelectionBorderBackground();
  }

  /**
   * Specifies the background color for the selection border.
   * @param backgroundColor The new background color for the selection border
   * @see #getSelectionBorderBackground
   */
  public void setSelectionBorderBackground(Color backgroundColor) {
    state.setSelectionBorderBackground(backgroundColor);
  }

  /**
   * Returns the style for the selection border.
   * @return The style for the selection border
   * @see #setSelectionBorderLineStyle
   */
  public IltLineStyle getSelectionBorderLineStyle() {
    return state.getSelectionBorderLineStyle();
  }

  /**
   * Specifies the style for the selection border.
   * @param lineStyle The new style for the selection border
   * @see #getSelectionBorderLineStyle
   */
  public void setSelectionBorderLineStyle(IltLineStyle lineStyle) {
    state.setSelectionBorderLineStyle(lineStyle);
  }

  /**
   * Indicates whether the dotted border is visible.
   * <p>
   * If set to <code>true</code>, the dotted border is visible.
   * @return <code>true</code> if the dotted border is visible;
   *   <code>false</code> otherwise.
   * @see #setDottedBorderVisible
   */
  protected boolean isDottedBorderVisible() {
    return state.isDottedBorderVisible();
  }

  /**
   * Returns <code>true</code> if the dotted border is visible, else returns
   * <code>false</code>.
   * @return True if dotted border is visible
   * @see #isDottedBorderVisible()
   */
  public final boolean __isDottedBorderVisible() {
    return isDottedBorderVisible();
  }

  /**
   * Specifies whether the dotted border is visible.
   * <p>
   * If set to <code>true</code>, the dotted border is visible.
   * @param dottedBorderVisible If set to <code>true</code>, the dotted border is visible;
   *   otherwise <code>false</code>.
   * @see #isDottedBorderVisible
   */
  public void setDottedBorderVisible(boolean dottedBorderVisible) {
    state.setDottedBorderVisible(dottedBorderVisible);
  }

  /**
   * Returns the foreground color for the dotted border.
   * @return The foreground color for the dotted border
   * @see #setDottedBorderForeground
   */
  public Color getDottedBorderForeground() {
    return state.getDottedBorderForeground();
  }

  /**
   * Specifies the foreground color for the dotted border.
   * @param dottedBorderForeground The new foreground color for the dotted border
   * @see #getDottedBorderForeground
   */
  public void setDottedBorderForeground(Color dottedBorderForeground) {
    state.setDottedBorderForeground(dottedBorderForeground);
  }

  /**
   * Returns the background color for the dotted border.
   * @return The background color for the dotted border
   * @see #setDottedBorderBackground
   */
  public Color getDottedBorderBackground() {
    return state.getDottedBorderBackground();
  }

  /**
   * Specifies the background color for the dotted border.
   * @param dottedBorderBackground The new background color for the dotted border
   * @see #getDottedBorderBackground
   */
  public void setDottedBorderBackground(Color dottedBorderBackground) {
    state.setDottedBorderBackground(dottedBorderBackground);
  }

  /**
   * Returns the line style for the dotted border.
   * @return The line style for the dotted border
   * @see #setDottedBorderLineStyle
   */
  public IltLineStyle getDottedBorderLineStyle() {
    return state.getDottedBorderLineStyle();
  }

  /**
   * Specifies the line style for the dotted border.
   * @param dottedBorderLineStyle The new line style for the dotted border
   * @see #getDottedBorderLineStyle
   */
  public void setDottedBorderLineStyle(IltLineStyle dottedBorderLineStyle) {
    state.setDottedBorderLineStyle(dottedBorderLineStyle);
  }

  /**
   * Returns the source image of a renderer.
   * @return The source image of a renderer
   * @see #setSourceImage
   */
  public Image getSourceImage() {
    return state.getSourceImage();
  }

  /**
   * Specifies the source image of a renderer.
   * @param sourceImage The new source image of a renderer
   * @see #getSourceImage
   */
  public void setSourceImage(Image sourceImage) {
    state.setSourceImage(sourceImage);
  }

  /**
   * Returns the level of the alarm colors.
   * @return The level of the alarm colors.
   * @see #setAlarmColorLevel
   */
  public int getAlarmColorLevel() {
    return state.getAlarmColorLevel();
  }

  /**
   * Specifies the level of the alarm colors.
   * @param alarmColorLevel The level of the alarm colors.
   * @see #getAlarmColorLevel
   */
  public void setAlarmColorLevel(int alarmColorLevel) {
    state.setAlarmColorLevel(alarmColorLevel);
  }

  /**
   * Indicates whether the alarm colors are visible.
   * <p>
   * If set to <code>true</code>, the alarm colors are visible.
   * @return <code>true</code> if the alarm colors are visible;
   *   <code>false</code> otherwise.
   * @see #setAlarmColorVisible
   */
  public boolean isAlarmColorVisible() {
    return state.isAlarmColorVisible();
  }

  /**
   * Specifies whether the alarm colors are visible.
   * <p>
   * If set to <code>true</code>, the alarm colors are visible.
   * @param visible <code>true</code> if the alarm colors are visible;
   *   <code>false</code> if the alarm colors are not visible.
   * @see #isAlarmColorVisible
   */
  public void setAlarmColorVisible(boolean visible) {
    state.setAlarmColorVisible(visible);
  }

  // -----------------------------------------------------------
  // Methods related to rendering and to the renderer resources.
  // -----------------------------------------------------------

  /**
  * Returns the <code>IltPalette</code> used by the renderer.
  * A <code>IltPalette</code> can be defined by a simple
  * solid color or a complex drawing resource.
  * @return The <code>IltPalette</code> used by the renderer
  * @see IltPalette
  * @see Ilt1DPalette
  * @see Ilt2DPalette
  */
  public final Ilt2DPalette getPalette() {
    return state.getPalette();
  }

  /**
   * Returns the <code>IltPalette</code> used for the border.
   * @return The <code>IltPalette</code> used for the border
   * @see IltPalette
   */
  public final IltPalette getBorderPalette() {
    return state.getBorderPalette();
  }
  /**
  * Returns the 2D bright <code>IltPalette</code> used by the renderer.
  * A <code>IltPalette</code> can be defined by a simple
  * solid color or a complex drawing resource.
  * @return The 2D bright <code>IltPalette</code> used by the renderer
  * @see IltPalette
  * @see Ilt1DPalette
  * @see Ilt2DPalette
  */
  public final Ilt2DPalette getBrightPalette() {
    return state.getBrightPalette();
  }

  /**
  * Returns the 2D dark <code>IltPalette</code> used by the renderer.
  * A <code>IltPalette</code> can be defined by a simple
  * solid color or a complex drawing resource.
  * @return The 2D dark <code>IltPalette</code> used by the renderer
  * @see IltPalette
  * @see Ilt1DPalette
  * @see Ilt2DPalette
  */
  public final Ilt2DPalette getDarkPalette() {
    return state.getDarkPalette();
  }

  /**
   * Returns the palette used to draw the dotted border.
   * @return The palette used to draw the dotted border
   * @see IltPalette
   */
  protected final IltPalette getDottedBorderPalette() {
    return state.getDottedBorderPalette();
  }

  /**
   * Returns <code>true</code> if the renderer uses blinking resources;
   * <code>false</code> otherwise.
   * @return <code>true</code> if the renderer uses blinking resources;
   * <code>false</code> otherwise.
   */
  public final boolean isUsingBlinkingResources() {
    return state.isUsingBlinkingResources();
  }

  /**
   * Returns the previous manner to use blinking.
   * @return The previous mode to use blinking resources
   * @see #setDeprecatedBlinkingMode
   */
  public final int getDeprecatedBlinkingMode() {
    return state.getDeprecatedBlinkingMode();
  }

  /**
   * Specifies the previous manner to use blinking.
   * @param mode The new mode to use blinking resources
   * @see #getDeprecatedBlinkingMode
   */
  public final void setDeprecatedBlinkingMode(int mode) {
    state.setDeprecatedBlinkingMode(mode);
  }

  /**
   * Drops all the renderer's resources previously allocated.
   * @see #initResources
   */
  public void dropResources() {
    // Resources are held by the state, so swapping the state with setBaseRendererState leaves
    // whatever the old state allocated in that state.
    state.dropResources();
  }

  /**
   * Initializes all the renderer's resources.
   * @see #dropResources
   */
  public void initResources() {
    state.initResources();
  }

  /**
   * Attaches this renderer to the {@link IlvGraphic} <code>graphic</code>
   * being rendered.
   * @param graphic a graphic object
   */
  public void attach(IlvGraphic graphic) {
    this.graphic = graphic;
  }

  /**
   * Draws the renderer object on a Java <code>Graphics</code> instance.
   * This method decides on the drawing order for the main shape and the extra
   * borders.
   * @param g       The Java <code>Graphics</code> instance
   * @param t       The transformer to convert from model to view space
   * @param r       The bounding rectangle of the renderer
   */
  public void draw(Graphics g, IlvTransformer t, IlvRect r) {
    // With outside borders at a zoom below 2, or with no transformer, the borders are painted
    // first so the main shape covers any overlap. For example, zoom 1.5 gives borders then main,
    // and zoom 2.0 gives main then borders. The null check must come first, or zoomFactor would be
    // called on null.
    if (isExtraBorderOutside() &&
       (t == null || t.zoomFactor() < 2)) {
      // In this case extra borders should be drawn first
      // so that the main shape is not hidden
      drawExtraBorders(g, t, r);
      drawMain(g, t, r);
    } else {
      drawMain(g, t, r);
      drawExtraBorders(g, t, r);
    }
  }

  /**
   * Draws the main shape on a Java <code>Graphics</code> instance.
   * This method is called by the <code>draw</code> method.
   *
   * @param g       The Java <code>Graphics</code> instance
   * @param t       The transformer to convert from model to view space
   * @param r       The bounding rectangle of the renderer
   * @see #draw
   */
  protected abstract void drawMain(Graphics g, IlvTransformer t, IlvRect r);

  /**
   * Returns a polygonal version of the extra borders (selection and alarm) to
   * be drawn in the view coordinate space, given a rectangle (in model
   * coordinate space) in which the renderer is to be drawn.
   * The returned polygon array is given in the view coordinate space.
   * <p>This method returns <code>null</code> as default.
   * In that case, extra borders are simply drawn as rectangles.
   * @param r the model rectangle into which the renderer is to be drawn
   * @see #drawExtraBorders
   * @see #boundingBox(IlvTransformer, IlvRect, boolean)
   * @see #contains
   * @return An array of polygons
   */
  protected IltPolygon[] getExtraBorders(IlvRect r) {
    // A null result makes drawing, bounding box and hit testing all fall back to the rectangle
    // geometry.
    return null;
  }

  /**
   * Draws all the extra borders when it is possible (selection, alarm and dotted).
   * This method is called by the <code>draw</code> method.
   *
   * @param g       The Java <code>Graphics</code> instance
   * @param t       The transformer to convert from model to view space
   * @param r       The bounding rectangle of the renderer
   */
  protected void drawExtraBorders(Graphics g, IlvTransformer t, IlvRect r) {
    // The selection border is inset by the alarm border width, so it sits just beyond the alarm
    // border, which starts at inset 0. For example, with alarm width 3 the selection border starts
    // at inset 3.
    drawSelectionBorder(g, t, r, getAlarmBorderWidth());
    // The alarm border's result decides whether the dotted border appears.
    // boundingBoxWithTransformer and containsExtraBorders repeat this rule, so all three must
    // change together.
    boolean alarmDrawn = drawAlarmBorder(g, t, r, 0);
    // The dotted border is not displayed if the alarm border has been drawn.
    if (isDottedBorderVisible() && !alarmDrawn) {
      // The dotted border is always one pixel wide at inset 0.
      drawExtraBorder(g, t, r, getDottedBorderPalette(), 0, 1);
    }
  }

  /**
   * Draws the alarm border when alarm border is visible.
   * @param g the Java graphics used for drawing.
   * @param t the transformer used for drawing.
   * @param r the model rectangle into which the renderer is to be drawn.
   * @param initialDelta the initial offset used to inset the alarm border.
   * @return true if the alarm border has been drawn with a positive width.
   */
  protected boolean drawAlarmBorder(Graphics g, IlvTransformer t, IlvRect r, int initialDelta) {
    boolean result = false;
    if (isAlarmBorderVisible()) {
      Color c = getAlarmBorderColor();
      int w = getAlarmBorderWidth();
      // A null alarm color means nothing is drawn and false is returned, even when the alarm
      // border is visible.
      if (c != null) {
        drawExtraBorder(g, t, r, new Ilt1DPalette(c), initialDelta, w);
        // A zero or negative width still goes through drawExtraBorder but reports false, so the
        // dotted border may still be drawn.
        result = w > 0;
      }
    }
    return result;
  }
  
  /**
   * Draws the selection border when selection border is visible.
   * @param g the Java graphics used for drawing.
   * @param t the transformer used for drawing.
   * @param r the model rectangle into which the renderer is to be drawn.
   * @param initialDelta the initial offset used to inset the selection border.
   * @return true if the selection border has been drawn.
   */
  protected boolean drawSelectionBorder(Graphics g, IlvTransformer t, IlvRect r, int initialDelta) {
    boolean result = false;
    if (isBaseSelectionBorderVisible()) {
      Color selectColor = getSelectionBorderForeground();
      IltLineStyle lineStyle = getSelectionBorderLineStyle();
      // A line style takes precedence over a plain color. With a style, the foreground and
      // background go into the palette as they are, and either may be null. Without a style, a
      // null foreground means no selection border is drawn.
      if (lineStyle != null) {
        Color bg = getSelectionBorderBackground();
        drawExtraBorder(g, t, r, new Ilt1DPalette(lineStyle, selectColor, bg), initialDelta, getSelectionBorderWidth());
        result = true;
      } else if (selectColor != null) {
        drawExtraBorder(g, t, r, new Ilt1DPalette(selectColor), initialDelta, getSelectionBorderWidth());
        result = true;
      }
    }  
    return result;
  }
  
  /**
   * Indicates whether the extra borders (selection and alarm borders) must
   * be drawn outside or inside the bounding box of the renderer.
   * @see #getExtraBorders
   * @return true if the borders should be drawn around the rendered shape,
   *         false if they should be drawn inside this shape.
   */
  protected abstract boolean isExtraBorderOutside();

  /**
   * Draws a border having a rectangular shape (or a multi-sided one if
   * {@link #getExtraBorders} returns a non null value) around the
   * renderer.
   * @param g the Java graphics used for drawing.
   * @param t the transformer used for drawing.
   * @param r the model rectangle into which the renderer is to be drawn.
   * @param color the color used to draw the border.
   * @param initialDelta the initial offset used to inset the border.
   * @param width the width of the border to draw.
   * @see #isExtraBorderOutside
   * @see #getExtraBorders
   * @see #drawExtraBorders
   */
  protected void drawExtraBorder(Graphics g, IlvTransformer t, IlvRect r, Color color, int initialDelta, int width) {
    // The color is wrapped in a one-dimensional palette so that both overloads share one geometry.
    drawExtraBorder(g, t, r, new Ilt1DPalette(color), initialDelta, width);
  }
  /**
   * Draws a border having a rectangular shape (or a multi-sided one if
   * {@link #getExtraBorders} returns a non null value) around the
   * renderer.
   * @param g the Java graphics used for drawing.
   * @param t the transformer used for drawing.
   * @param r the model rectangle into which the renderer is to be drawn.
   * @param palette the palette used to draw the border.
   * @param initialDelta the initial offset used to inset the border.
   * @param width the width of the border to draw.
   * @see #isExtraBorderOutside
   * @see #getExtraBorders
   * @see #drawExtraBorders
   */
  protected void drawExtraBorder(Graphics g, IlvTransformer t, IlvRect r, IltPalette palette, 
                                 int initialDelta, int width) {
    // A visible dotted border forces the rectangle geometry for every extra border, not only the
    // dotted one. getBorderBoundingRect and isPointInBorder apply the same switch, so drawing,
    // bounds and hit testing stay in step.
    IltPolygon[] polygons = isDottedBorderVisible() ? null : getExtraBorders(r);
    if (polygons == null) {
      int xMin = (int)r.x;
      int yMin = (int)r.y;
      // Bounds are inclusive pixel coordinates. For example, x = 0 with width 10 gives xMin 0 and
      // xMax 9.
      int xMax = xMin + (int)r.width - 1;
      int yMax = yMin + (int)r.height - 1;
      // Outside borders grow the rectangle by the inset plus the width, the same amount
      // getBorderBoundingRect expands by. Inside borders shrink it by the inset only. For example,
      // with r = (0, 0, 10, 10), inset 2 and width 3, outside gives xMin -5 and xMax 14, and
      // inside gives xMin 2 and xMax 7.
      int delta = isExtraBorderOutside() ? (initialDelta + width) : -initialDelta;
      xMin -= delta;
      xMax += delta;
      yMin -= delta;
      yMax += delta;
      // A large inset can make the rectangle empty, and then nothing is drawn. For example, width
      // 4 with inset 2 inside gives xMin 2 and xMax 1.
      if (xMin <= xMax && yMin <= yMax) {
        IltGraphicUtil.DrawRect(g, t, xMin, yMin, xMax, yMax,
                                palette, width);
      }
    } else {
      // For polygons the offset is fractional. Outside it is inset + (1 + width) / 2, so inset 0
      // and width 3 give 2.0. Inside it is -inset + (1 - width) / 2, so inset 2 and width 3 give
      // -3.0. getBorderBoundingRect and isPointInBorder use the same formulas.
      float delta;
      if (isExtraBorderOutside()) {
        delta = initialDelta + (1 + width) * 0.5f;
      } else {
        delta = -initialDelta + (1 - width) * 0.5f;
      }
      for (int i = 0; i < polygons.length; i++) {
        // Every polygon returned by getExtraBorders is stroked with the same palette, offset and
        // width.
        IltGraphicUtil.DrawPolygon(g, t, polygons[i], palette, delta, width, 0);
      }
    }
  }
  // -----------------------------------------------------------
  // IlvGraphic implementation behavior
  // -----------------------------------------------------------

  /**
   * Returns the bounding box of the renderer.
   * @param t The transformer to convert from model to view space
   * @param r The bounding rectangle of the renderer
   * @param forSelection Indicates whether the selection border is taken into account
   * @return The bounding box of the renderer
   */
  public IlvRect boundingBox(IlvTransformer t, IlvRect r, boolean forSelection) {
    return boundingBoxWithTransformer(t,r,forSelection);
  }

  /**
   * Returns the bounding box of the renderer, using the transformer <code>t</code>.
   * The rectangle <code>r</code> represents the model rectangle of the renderer,
   * and the boolean value <code>forSelection</code> indicates whether you want the bounding rectangle
   * with or without the selection border.
   * <p>
   * This method does the following:
   * <ol>
   * <li> Calls <code>getExtraBorders(r)</code> to
   *  determine whether additional borders (selection and alarm) must be considered for
   *  computing the bounding box.
   * <li> Calls <code>getBorderBoundingRect</code> to compute the bounding rectangle of each border
   * and updates <code>r</code> accordingly.
   * </ol>
   * <p>
   * This method should be called from an overridden version of
   * {@link #boundingBox(IlvTransformer, IlvRect, boolean)} to compute
   * the enclosing rectangle of a renderer.
   * @param t Transformer value
   * @param r Rectangle to be transformed
   * @param forSelection <code>true</code> if the bounding box is used for a selection zone
   * @see #boundingBox(IlvTransformer, IlvRect, boolean)
   * @see #getExtraBorders
   * @see #getBorderBoundingRect
   */
  protected IlvRect boundingBoxWithTransformer(IlvTransformer t, IlvRect r, boolean forSelection) {
    // Inside borders never enlarge the bounds, so the caller's rectangle comes back as the same
    // instance.
    if (!isExtraBorderOutside()) {
      return r;
    }
    // Each border is measured from this untouched copy. Meanwhile r itself is enlarged in place
    // and returned, so the caller's rectangle is modified.
    IlvRect bbox = (IlvRect)r.clone();
    // These conditions mirror drawSelectionBorder, and the alarm-width inset mirrors
    // drawExtraBorders. The selection border only counts when the bounds are requested for
    // selection.
    if (forSelection && isBaseSelectionBorderVisible() &&
        (getSelectionBorderForeground() != null ||
         getSelectionBorderLineStyle() != null)) {
      r.add(getBorderBoundingRect(bbox, getAlarmBorderWidth(),
                                  getSelectionBorderWidth(),
                                  t));
    }
    boolean alarmDrawn = false;
    // This mirrors drawAlarmBorder: a visible border with a null color adds nothing, and only a
    // positive width suppresses the dotted border.
    if (isAlarmBorderVisible() && getAlarmBorderColor() != null) {
      int w = getAlarmBorderWidth();
      r.add(getBorderBoundingRect(bbox, 0, w, t));
      alarmDrawn = w > 0;
    }
    // The dotted border contributes one pixel at inset 0, and only when the alarm border was not
    // counted.
    if (isDottedBorderVisible() && !alarmDrawn &&
        (getDottedBorderForeground() != null ||
         getDottedBorderLineStyle() != null)) {
      r.add(getBorderBoundingRect(bbox, 0, 1, t));
    }
    return r;
  }

  /**
   * Returns the appropriate border bounding rectangle, using both the
   * result of <code>getExtraBorders(r)</code> (if not <code>null</code>) and
   * the insets and width of the specified border.
   * @param r the model rectangle from which the model rectangle of the
   *          renderer is to be computed.
   * @param delta the initial offset used to inset the border.
   * @param width the border width.
   * @param t the transformer used when computing the bounding rectangle.
   * @return the bounding rectangle of the given border.
   */
  IlvRect getBorderBoundingRect(IlvRect r, int delta, int width,
                                IlvTransformer t) {
    // The expansion always treats the border as outside. It is only reached after
    // boundingBoxWithTransformer has checked isExtraBorderOutside.
    IltPolygon[] polygons = isDottedBorderVisible() ? null : getExtraBorders(r);
    if (polygons == null) {
      // When inset plus width is not positive, the same rectangle instance is returned without a
      // copy. Otherwise, for example, inset 2 and width 3 expand a copy by 5.
      if (delta + width > 0) {
        r = (IlvRect)r.clone();
        // the extra border is outside, so both inset and width contribute
        r.expand(delta + width);
      }
    } else {
      // This is the same offset formula drawExtraBorder uses for outside polygons. For example,
      // inset 0 and width 1 give 1.0.
      float fdelta = delta + (1 + width) * 0.5f;
      // the extra border is outside, so both inset and width contribute
      r = (IlvRect)r.clone();
      for (int i = 0; i < polygons.length; i++) {
        r.add(IltBoundingBox.DrawPolygon(polygons[i], fdelta, width, width, 0));
      }
    }
    return r;
  }

  /**
   * Indicates whether the <code>viewPos</code> location, expressed in view
   * coordinates, is inside the renderer at the <code>worldPos</code> location.
   * The renderer is bound by the rectangle at the <code>worldPos</code> location.
   * @param viewPos The view coordinate location
   * @param worldPos The world coordinate location
   * @param t The transformer used to transform from the model coordinate system to the
   *        view coordinate system.
   * @param bbox The bounding rectangle at the <code>worldPos</code> location.
   * @return <code>true</code> if the <code>viewPos</code> location is inside the
   *  renderer, <code>false</code> otherwise.
   */
  public boolean contains(IlvPoint viewPos, IlvPoint worldPos,
                          IlvTransformer t, IlvRect bbox) {
    // The main shape is tested first, and the border tests are skipped when it already matches.
    return containsMain(viewPos,worldPos, t, bbox)
        || containsExtraBorders(viewPos, worldPos, t, bbox);
  }

  /**
   * Tests whether the <code>worldPos</code> location lies inside the bounding
   * rectangle of the main shape.
   * @param viewPos          The view coordinate location
   * @param worldPos         The world coordinate location
   * @param transformer      The transformer used to transform from the model coordinate system to the
   *        view coordinate system.
   * @param boundingBox      The bounding rectangle at the <code>worldPos</code> location.
   * @return <code>true</code> if the location is inside the bounding rectangle; <code>false</code> otherwise.
   */
  protected boolean containsMain(IlvPoint viewPos, 
                                 IlvPoint worldPos,
                                 IlvTransformer transformer, 
                                 IlvRect boundingBox) {
    // Floor rather than a cast, so negative fractions round down. For example, -0.5 becomes -1,
    // where a cast would give 0.
    return boundingBox.inside((int)Math.floor(worldPos.x),
                              (int)Math.floor(worldPos.y));
  }

  /**
   * Indicates whether the <code>viewPos</code> location, expressed in view
   * coordinates, is inside an extra border (selection or alarm) of the renderer at
   * the <code>worldPos</code> location.
   * The renderer is bound by the rectangle at the <code>worldPos</code> location.
   * @param viewPos The view coordinate location
   * @param worldPos The world coordinate location
   * @param t The transformer used to transform from the model coordinate system to the
   *        view coordinate system.
   * @param r The bounding rectangle at the <code>worldPos</code> location.
   * @return <code>true</code> if the <code>viewPos</code> location is inside an extra
   *   border of the  renderer, <code>false</code> otherwise.
   * @see #getExtraBorders
   * @see #contains
   */
  protected boolean containsExtraBorders(IlvPoint viewPos, IlvPoint worldPos,
                                         IlvTransformer t, IlvRect r) {
    int wx = (int)Math.floor(worldPos.x);
    int wy = (int)Math.floor(worldPos.y);
    // Selection border hits count only while this global flag is set. They use the same
    // alarm-width inset as drawing.
    if (IltrThickness.SelectionBorderMattersForSelection) {
      if ((getSelectionBorderForeground() != null ||
           getSelectionBorderLineStyle() != null) &&
           isPointInBorder(wx, wy, r, getAlarmBorderWidth(), getSelectionBorderWidth(), t)) {
        return true;
      }
    }
    boolean alarmDrawn = false;
    // This mirrors drawAlarmBorder. A hit on the alarm border returns at once, and only a positive
    // width suppresses the dotted border test.
    if (isAlarmBorderVisible() && getAlarmBorderColor() != null) {
      int w = getAlarmBorderWidth();
      if (isPointInBorder(wx, wy, r, 0, w, t)) {
        return true;
      }
      alarmDrawn = w > 0;
    }
    // The dotted border is tested as one pixel at inset 0, under the same conditions
    // boundingBoxWithTransformer uses.
    if (isDottedBorderVisible() && !alarmDrawn &&
        (getDottedBorderForeground() != null ||
         getDottedBorderLineStyle() != null)) {
      if (isPointInBorder(wx, wy, r, 0, 1, t)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Tests whether the point (<code>wx</code>, <code>wy</code>) lies on the
   * border with the given inset and width around (or inside) <code>r</code>.
   */
  boolean isPointInBorder(int wx, int wy, IlvRect r, int inset, int width,
                          IlvTransformer t) {
    // This geometry must match drawExtraBorder exactly, including the dotted-border switch, or
    // clicks will not line up with what is drawn.
    IltPolygon[] polygons = isDottedBorderVisible() ? null : getExtraBorders(r);
    if (polygons == null) {
      int xMin = (int)r.x;
      int yMin = (int)r.y;
      int xMax = xMin + (int)r.width - 1;
      int yMax = yMin + (int)r.height - 1;
      // These are the same rectangle bounds as in drawExtraBorder. For example, an outside border
      // with inset 2 and width 3 around (0, 0, 10, 10) spans -5 to 14.
      int delta = isExtraBorderOutside() ? (inset + width) : -inset;
      xMin -= delta;
      xMax += delta;
      yMin -= delta;
      yMax += delta;
      if (xMin <= xMax && yMin <= yMax) {
        return IltContains.DrawRect(wx, wy, xMin, yMin, xMax, yMax,
                                    width, 0);
      }
    } else {
      float delta;
      if (isExtraBorderOutside()) {
        // Dividing by 2.0f gives the same value as the 0.5f factor in drawExtraBorder. For
        // example, inset 0 and width 1 give 1.0.
        delta = inset + (1 + width) / 2.0f;
      } else {
        delta = -inset + (1 - width) / 2.0f;
      }
      for (int i = 0, len = polygons.length; i < len; i++) {
        if (IltContains.DrawPolygon(wx, wy, polygons[i], delta, width, 0)) {
          return true;
        }
      }
    }
    return false;
  }
}
