package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.renderer.internal.IltImageBaseRendererFactory;
import ilog.tgo.grprim.IltPolygon;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Factory used to create an {@link IltLogicalImageBaseRendererFactory.BaseRenderer} from an image. This image can be
 * any java.awt.Image object or the name of a file containing the image.
 */
public class IltLogicalImageBaseRendererFactory extends IltAbstractImageBaseRendererFactory
{

  /**
   * Constructs a renderer factory for an image, with the dotted border not visible.
   *
   * @param image           The rendered image
   * @param brightThreshold The bright threshold
   * @param darkThreshold   The dark threshold
   * @param grayLevel       The gray level in which image need to render.
   */
  public IltLogicalImageBaseRendererFactory(Image image,
                                            int brightThreshold,
                                            int darkThreshold,
                                            int grayLevel)
  {
    // The dotted border defaults to hidden.
    this(image, brightThreshold, darkThreshold, grayLevel, false);
  }

  /**
   * Constructs a renderer factory for an image. Given the image, bright threshold, dark threshold and gray level, the
   * base renderer will be built.
   *
   * @param image            The rendered image
   * @param brightThreshold  The bright threshold
   * @param darkThreshold    The dark threshold
   * @param grayLevel        The gray level in which image need to render.
   * @param isDrawDottedLine If true draw the border as a dotted line
   */
  public IltLogicalImageBaseRendererFactory(Image image,
                                            int brightThreshold,
                                            int darkThreshold,
                                            int grayLevel,
                                            boolean isDrawDottedLine)
  {
    super(image, brightThreshold, darkThreshold, grayLevel, isDrawDottedLine);
  }

  /**
   * Constructs a renderer factory for an image. Given the image, bright threshold, dark threshold and gray level, the
   * base renderer will be built.
   *
   * @param imageFileName    The rendered image file name
   * @param brightThreshold  The bright threshold
   * @param darkThreshold    The dark threshold
   * @param grayLevel        The gray level in which image need to render.
   * @param isDrawDottedLine If true draw the border as a dotted line
   */
  public IltLogicalImageBaseRendererFactory(String imageFileName,
                                            int brightThreshold,
                                            int darkThreshold,
                                            int grayLevel,
                                            boolean isDrawDottedLine)
  {
    super(imageFileName, brightThreshold, darkThreshold, grayLevel, isDrawDottedLine);
  }

  /**
   * Constructs IltLogicalImageBaseRendererFactory.
   * <p/>
   * The brightThreshold is set to 200, darkThreshold is set to 50. The grayLevel is set to 128, isDrawDottedLine is
   * set to false.
   *
   * @param image    the image to render.
   */
  public IltLogicalImageBaseRendererFactory(Image image)
  {
    // The defaults 200, 50 and 128 match the ones the no-argument constructor sets.
    this(image, 200, 50, 128, false);
  }

  /**
   * Constructs IltLogicalImageBaseRendererFactory. brightThreshold is set to 200, darkThreshold is set to 50. grayLevel
   * is set to 128, the dotted border is not visible.
   * <p/>
   * No image is given.
   */
  public IltLogicalImageBaseRendererFactory()
  {
    // No image is passed to the superclass here, so the same defaults are applied through the
    // setters.
    setBrightThreshold(200);
    setDarkThreshold(50);
    setGrayLevel(128);
    setDottedBorderVisible(false);
  }

  @Override
  protected IltBaseRenderer createBaseRenderer()
  {
    // A fresh renderer is returned on each call. setImageFactory must be called before use,
    // because the methods below use the factory and icon without null checks.
    return new BaseRenderer();
  }

  // ----------------------------------------------------------------------
  // Renderer
  // ----------------------------------------------------------------------

  /**
   * The base renderer for an image.
   */
  protected static class BaseRenderer
      extends IltLogicalBaseRenderer
      implements IltImageBaseRenderer
  {

    // ----------------------------------------------------------------------
    // Attributes
    // ----------------------------------------------------------------------

    private IltImageBaseRendererFactory.BaseIcon baseIcon; // local cache for blinking mode
    private IltImageBaseRendererFactory imageFactory;

    // ----------------------------------------------------------------------
    // Public methods
    // ----------------------------------------------------------------------

    /**
     * Sets the image factory of the renderer.
     *
     * @param imageFactory The new image factory.
     */
    public void setImageFactory(IltImageBaseRendererFactory imageFactory)
    {
      this.imageFactory = imageFactory;
      // Each new factory gets a new icon cache, which replaces the previous one.
      baseIcon = new IltImageBaseRendererFactory.BaseIcon(imageFactory);
    }

    // ----------------------------------------------------------------------
    // Resources management
    // ----------------------------------------------------------------------

    /**
     * Initializes the resources and refreshes the icon.
     */
    @Override
    public void initResources()
    {
      super.initResources();
      // Runs after super.initResources, so the refresh sees this renderer's initialized state.
      baseIcon.refresh(this);
    }

    // ----------------------------------------------------------------------
    // Rendering
    // ----------------------------------------------------------------------

    @Override
    public void drawMain(Graphics g, IlvTransformer t, IlvRect rect)
    {
      // Refresh the local cache while blinking resources are in use
      if (isUsingBlinkingResources()) {
        baseIcon.refresh(this);
      }
      // The icon is drawn into rect. The transformer t is not used.
      baseIcon.draw(g, rect);
    }

    @Override
    public void attach(IlvGraphic g)
    {
      super.attach(g);
      // The icon is attached to the same graphic as the renderer, after the renderer itself.
      baseIcon.attach(g);
    }

    // Returns the icon's extra border polygons, or null when the border
    // is not polygonal.
    @Override
    protected IltPolygon[] getExtraBorders(IlvRect bbox)
    {
      // A non-polygonal border means there are no extra border polygons.
      if (!isPolygonalBorder()) {
        return null;
      }
      return baseIcon.getExtraBorders(bbox);
    }

    @Override
    protected boolean containsMain(IlvPoint p, IlvPoint tp, IlvTransformer t, IlvRect bbox)
    {
      // The hit test uses image opacity at the transformed point tp. The last argument is true
      // only at the NoDetails detail level.
      return imageFactory.isOpaque(tp, bbox, getDetailLevel().equals(IltDetailLevel.NoDetails));
    }

    @Override
    public Dimension getPreferredSize()
    {
      // A clone is returned, so callers can change it without affecting the factory's size.
      return (Dimension) imageFactory.getSize().clone();
    }

  }

  // --- end of inner class BaseRenderer ---

}
