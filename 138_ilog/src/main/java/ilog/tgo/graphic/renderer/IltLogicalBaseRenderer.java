package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.IltLineSpec;
import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltLogicalBaseRendererState;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.grprim.IltPalette;
import ilog.tgo.grprim.IltPolyline;
import ilog.tgo.util.Trace;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The base renderer used for logical nodes.
 * <p/>
 * It is drawn as a filled rectangle with a border and, when a line spec is set, a vertical separation line
 * next to the icon area.
 *
 * @see ilog.tgo.graphic.renderer.IltBaseRenderer
 */
public class IltLogicalBaseRenderer extends IltBaseRenderer
{

  /**
   * Default width.
   */
  public static int defaultSizeWidth = 110;

  /**
   * Default height.
   */
  public static int defaultSizeHeight = 27;

  /**
   * An invisible base renderer.
   */
  public static final IltLogicalBaseRenderer INVISIBLE_BASE_RENDERER;

  static {
    // The invisible singleton is built once, when the class loads, between the trace begin and end
    // markers.
    Trace.BeginInit(IltLogicalBaseRenderer.class);
    INVISIBLE_BASE_RENDERER = new Invisible();
    Trace.EndInit(IltLogicalBaseRenderer.class);
  }

  /**
   * Creates a new base renderer of default size.
   */
  public IltLogicalBaseRenderer()
  {
    // The static defaults are read at construction time, so changing them later affects only
    // renderers created afterwards.
    this(defaultSizeWidth, defaultSizeHeight);
  }

  /**
   * Creates a new base renderer with a initial preferred size.
   *
   * @param defaultSizeWidth  Default width
   * @param defaultSizeHeight Default height
   */
  public IltLogicalBaseRenderer(int defaultSizeWidth, int defaultSizeHeight)
  {
    // The parameters hide the static fields of the same name, so the arguments are used here, not
    // the class defaults.
    setPreferredSize(new Dimension(defaultSizeWidth, defaultSizeHeight));
  }

  /**
   * Creates a new renderer from its state.
   *
   * @param state Initial state.
   */
  protected IltLogicalBaseRenderer(IltBaseRendererState state)
  {
    // No preferred size is set here. It comes from the given state.
    super(state);
  }

  /*
  Creates a new instance of the IltLogicalBaseRendererState.
 */
  @Override
  protected IltBaseRendererState createBaseRendererState()
  {
    // Every accessor below casts the state to IltLogicalBaseRendererState. A subclass that
    // overrides this must return that type, or the casts throw ClassCastException.
    return new IltLogicalBaseRendererState();
  }

  /**
   * Returns the preferred size.
   *
   * @return The internal preferred size.
   */
  public Dimension getPreferredSize()
  {
    return ((IltLogicalBaseRendererState) getBaseRendererState()).getPreferredSize();
  }

  /**
   * Sets the preferred size.
   *
   * @param ps Sets the internal preferred size.
   */
  public void setPreferredSize(Dimension ps)
  {
    ((IltLogicalBaseRendererState) getBaseRendererState()).setPreferredSize(ps);
  }

  /**
   * Sets the preferred width. The height remains unchanged.
   *
   * @param width The new preferred width in points.
   */
  public void setWidth(double width)
  {
    Dimension tempdim = getPreferredSize();
    // Dimension.setSize rounds up to whole points: a width of 10.2 becomes 11.
    tempdim.setSize(width, tempdim.getHeight());
  }

  /**
   * Sets the preferred height. The width remains unchanged.
   *
   * @param height The new preferred height in points.
   */
  public void setHeight(double height)
  {
    Dimension tempdim = getPreferredSize();
    tempdim.setSize(tempdim.getWidth(), height);
  }

  /**
   * Describes the preferred width of the icon.
   *
   * @param width the new preferred width of the icon.
   */
  public void setIconWidth(double width)
  {
    Dimension tempdim = getIconPreferredSize2();
    // Dimension.setSize rounds up here too: 20.4 becomes 21.
    tempdim.setSize(width, tempdim.getHeight());
  }

  /**
   * Describes the preferred height of the icon.
   *
   * @param height The new preferred height of the icon.
   */
  public void setIconHeight(double height)
  {
    Dimension tempdim = getIconPreferredSize2();
    tempdim.setSize(tempdim.getWidth(), height);
  }

  /**
   * Returns the preferred dimensions of the icon, or null if no icon base is used.
   *
   * @return The internal preferred size of the icon
   */

  private Dimension getIconPreferredSize2()
  {
    return ((IltLogicalBaseRendererState) getBaseRendererState()).getIconPreferredSize();
  }

  /**
   * Returns the line spec used to draw the separation between the icon and the text.
   *
   * @return The internal line spec
   */
  public IltLineSpec getLineSpec()
  {
    return ((IltLogicalBaseRendererState) getBaseRendererState()).getLineSpec();
  }

  /**
   * Sets the line spec used to draw the separation between the icon and the text.
   *
   * @param lineSpec The new line spec.
   */
  public void setLineSpec(IltLineSpec lineSpec)
  {
    ((IltLogicalBaseRendererState) getBaseRendererState()).setLineSpec(lineSpec);
  }

  @Override
  protected boolean isExtraBorderOutside()
  {
    // Extra borders lie outside the main rectangle for this renderer. The Invisible subclass
    // returns false instead.
    return true;
  }

  @Override
  protected void drawMain(Graphics g, IlvTransformer t, IlvRect rect)
  {
    // The coordinates are truncated to int. x2 and y2 are inclusive corners: a 110-wide rectangle
    // at x=0 gives x2=109.
    int x = (int) rect.x;
    int y = (int) rect.y;
    int w = (int) rect.width;
    int h = (int) rect.height;
    int x2 = x + w - 1;
    int y2 = y + h - 1;
    Ilt2DPalette mainPalette = getPalette();
    IltPalette cornerPalette = getBorderPalette();

    // The border width is floored, so 2.7 gives 2. The separator line is inset by this many pixels
    // at the top and bottom.
    int idx = (int) Math.floor(getBorderWidth());
    IltLineSpec localLineSpec = getLineSpec();
    // Draw main rect & lines
    if (x <= x2 && y <= y2) {
      // The fill comes before the outline so the border is drawn over it. Nothing is drawn when
      // the width or height is below 1.
      IltGraphicUtil.FillRect(g, t, x, y, x2, y2, mainPalette);
      IltGraphicUtil.DrawRect(g, t, x, y, x2, y2, cornerPalette, idx);
      if (localLineSpec != null) {
        int[] pX = new int[2];
        int[] pY = new int[2];
        int pointCount = 2;
        int hbw;
        // The cast happens before the division: a line width of 5.9 becomes 5, then 2.
        hbw = (int) localLineSpec.getWidth() / 2;
        Dimension tempDim2 = getIconPreferredSize2();
        if (tempDim2 == null) {
          hbw = (int) (hbw);
        }
        else {
          // A wider icon moves the line: an icon width of 20 gives an offset of 10, so the line
          // sits at x+13.
          if (tempDim2.getWidth() / 2.0 > hbw) {
            hbw = (int) (tempDim2.getWidth() / 2.0);
          }
        }
        pX[0] = pX[1] = x + 3 + hbw;
        pY[0] = y + idx;
        pY[1] = y2 - idx;
        localLineSpec.drawPolyline(g, new IltPolyline(pX, pY, pointCount));
      }
    }

  }

  // --------------------------------------------------------------------------
  // Invisible base renderer
  // --------------------------------------------------------------------------

  /**
   * An invisible base renderer.
   */
  static class Invisible extends IltLogicalBaseRenderer
  {

    private final static Dimension zeroSize = new Dimension(0, 0);

    /**
     * Every call returns the same shared zero Dimension, so callers must not modify it.
     */
    public Dimension getPreferredSize(boolean scaled)
    {
      return zeroSize;
    }

    @Override
    public void initResources()
    {
    }

    @Override
    public void dropResources()
    {
    }

    @Override
    protected void drawMain(Graphics g,
                            IlvTransformer t,
                            IlvRect r)
    {
    }

    @Override
    protected void drawExtraBorders(Graphics g,
                                    IlvTransformer t,
                                    IlvRect r)
    {
    }

    @Override
    protected boolean isExtraBorderOutside()
    {
      return false;
    }

    @Override
    public boolean contains(IlvPoint p, IlvPoint tp,
                            IlvTransformer t, IlvRect rect)
    {
      // The invisible renderer never reports a hit, and all of its drawing methods do nothing.
      return false;
    }

    @Override
    protected boolean containsMain(IlvPoint p, IlvPoint tp,
                                   IlvTransformer t, IlvRect rect)
    {
      return false;
    }

    @Override
    protected boolean containsExtraBorders(IlvPoint p, IlvPoint tp,
                                           IlvTransformer t, IlvRect rect)
    {
      return false;
    }

  }

  // end of class Invisible

  // --------------------------------------------------------------------------
  // Support for graphic-based renderers
  // --------------------------------------------------------------------------

  /**
   * The default graphic-based renderer.
   */
  public static class Graphic
      extends IltLogicalBaseRenderer
      implements IltGraphicBaseRenderer
  {

    /**
     * When this is null, drawing falls back to the plain logical rendering and containsMain
     * reports no hit.
     */
    private IlvGraphic graphic4;

    /**
     * Sets the graphic used to display the custom icon.
     *
     * @param graphic The custom graphic.
     */
    public final void setGraphic(IlvGraphic graphic)
    {
      graphic4 = graphic;
      if (graphic4 != null) {
        // The preferred size follows the graphic's bounding box at the time it is set. Passing
        // null leaves the previous preferred size unchanged.
        IlvRect bbord = graphic4.boundingBox();
        Dimension ps = new Dimension();
        ps.setSize(bbord.width, bbord.height);
        setPreferredSize(ps);
      }
    }

    /**
     * Returns the graphic used to display the icon.
     *
     * @see #setGraphic
     */
    public final IlvGraphic getGraphic()
    {
      return graphic4;
    }

    public void moveResize(IlvRect r)
    {
      if (graphic4 != null) {
        IlvRect oldbbox = graphic4.boundingBox();
        // The graphic's geometry is changed in place to fill r. When it already matches, no
        // transform is applied.
        if (!oldbbox.equals(r)) {
          IlvTransformer tr = new IlvTransformer();
          IlvTransformer.computeTransformer(oldbbox, r, tr);
          graphic4.applyTransform(tr);
        }
      }
    }

    @Override
    public void drawMain(Graphics g, IlvTransformer t, IlvRect r)
    {
      if (graphic4 == null) {
        super.drawMain(g, t, r);
      }
      else {
        // Fit the graphic into the rectangle unless the rectangle is degenerate
        IlvTransformer newt;
        if (r.width != 0 && r.height != 0) {
          // The fitted transformer replaces t rather than composing with it.
          newt = new IlvTransformer();
          IlvTransformer.computeTransformer(graphic4.boundingBox(), r, newt);
        }
        else {
          newt = t;
        }
        graphic4.draw(g, newt);
      }
    }

    @Override
    protected boolean containsMain(IlvPoint p, IlvPoint tp,
                                   IlvTransformer t, IlvRect rect)
    {
      if (graphic4 != null) {
        // The hit test uses the graphic's own shape under the caller's transformer, not the
        // rectangle.
        return graphic4.contains(p, tp, t);
      }
      else {
        return false;
      }
    }

    @Override
    public IlvRect boundingBox(IlvTransformer transformer,
                               IlvRect clip, boolean fast)
    {
      if (graphic4 != null) {
        IlvRect bb = graphic4.boundingBox(transformer);
        // In fast mode the superclass box is added as well, so the result covers both. Otherwise
        // only the graphic's box is returned.
        if (fast) {
          bb.add(super.boundingBoxWithTransformer(transformer, clip,
              fast));
        }
        return bb;
      }
      else {
        return super.boundingBox(transformer, clip, fast);
      }
    }

  }

  // end of class Graphic

}
