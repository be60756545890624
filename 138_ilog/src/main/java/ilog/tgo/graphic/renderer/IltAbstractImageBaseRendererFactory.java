package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.renderer.internal.IltImageBaseRendererFactory;

import java.awt.Image;

/**
 * The abstract image base renderer factory is a factory for base renderers.
 * <p>
 * It
 * allows to create a set of base renderers with the same image factory (if the
 * the IltImageBaseRendererFactory object is shared by several base renderers,
 * the application will reserve less memory space because the images stored in
 * the base renderers are the same objects).
 */
public abstract class IltAbstractImageBaseRendererFactory
    implements IltBaseRendererFactory {
  /**
   * Null until the first getImageFactory call. After that it is kept for the life of this object
   * and shared by every renderer that createValue hands out.
   */
  private IltImageBaseRendererFactory imageFactory;
  private java.awt.Image sourceImage;
  private String sourceImageName;
  private int brightThreshold;
  private int darkThreshold;
  private int grayLevel;
  private boolean dottedBorderVisible;
  private boolean polygonalBorder;

  /**
   * Constructor with the source image and the thresholds.
   * 
   * @param sourceImage
   *          The source image for the InteliView image.
   * @param brightThreshold
   *          The bright threshold of the resulting image.
   * @param darkThreshold
   *          The dark threshold.
   * @param grayLevel
   *          The gray level.
   */
  protected IltAbstractImageBaseRendererFactory(java.awt.Image sourceImage,
                                                int brightThreshold,
                                                int darkThreshold,
                                                int grayLevel) {
    // The dotted border defaults to off. Constructors skip the exclusivity check, which is
    // harmless because the polygonal border always starts off.
    this(sourceImage, brightThreshold, darkThreshold, grayLevel, false);
  }

  /**
   * Constructor with the source image, the thresholds and the dotted border
   * visibility.
   * 
   * @param sourceImage
   *          The source image for the InteliView image.
   * @param brightThreshold
   *          The bright threshold of the resulting image.
   * @param darkThreshold
   *          The dark threshold.
   * @param grayLevel
   *          The gray level.
   * @param dottedBorderVisible
   *          Whether the dotted border is visible.
   */
  protected IltAbstractImageBaseRendererFactory(java.awt.Image sourceImage,
                                                int brightThreshold,
                                                int darkThreshold,
                                                int grayLevel,
                                                boolean dottedBorderVisible) {
    // Only this constructor rejects a null source. The name constructor and the setters accept
    // null, and a missing source then surfaces as an exception in getImageFactory.
    if (sourceImage == null)
      throw new java.lang.IllegalArgumentException("sourceImage can not be null");
    this.sourceImage = sourceImage;
    this.sourceImageName = null;
    this.brightThreshold = brightThreshold;
    this.darkThreshold = darkThreshold;
    this.grayLevel = grayLevel;
    this.dottedBorderVisible = dottedBorderVisible;
  }

  /**
   * Constructor with the source image name, the thresholds and the dotted
   * border visibility.
   * 
   * @param sourceImageName
   *          The source image name for the InteliView image.
   * @param brightThreshold
   *          The bright threshold of the resulting image.
   * @param darkThreshold
   *          The dark threshold.
   * @param grayLevel
   *          The gray level.
   * @param dottedBorderVisible
   *          Whether the dotted border is visible.
   */
  protected IltAbstractImageBaseRendererFactory(String sourceImageName,
                                                int brightThreshold,
                                                int darkThreshold,
                                                int grayLevel,
                                                boolean dottedBorderVisible) {
    this.sourceImage = null;
    this.sourceImageName = sourceImageName;
    this.brightThreshold = brightThreshold;
    this.darkThreshold = darkThreshold;
    this.grayLevel = grayLevel;
    this.dottedBorderVisible = dottedBorderVisible;
  }
  /**
   * Creates an image renderer factory with default values.
   */
  protected IltAbstractImageBaseRendererFactory() {
    this.sourceImage = null;
    this.sourceImageName = null;
    this.brightThreshold = 0;
    this.darkThreshold = 0;
    this.grayLevel = 0;
    this.dottedBorderVisible = false;
  }
  
  /**
   * Constructor with a source image.
   * Uses default values: brightThreshold = 200, darkThreshold = 50, grayLevel = 128.
   * 
   * @param sourceImage
   *          The source image for the InteliView image.
   */
  protected IltAbstractImageBaseRendererFactory(java.awt.Image sourceImage) {
    // Example: a factory built from an image alone gets bright threshold 200, dark threshold 50,
    // gray level 128 and no dotted border.
    this(sourceImage, 200, 50, 128, false);
  }

  private IltImageBaseRendererFactory
    createImageFactory(java.awt.Image sourceImage,
                       int brightThreshold,
                       int darkThreshold,
                       int grayLevel) {
    return new IltImageBaseRendererFactory(sourceImage,
                                           brightThreshold,
                                           darkThreshold,
                                           grayLevel);
  }

  private IltImageBaseRendererFactory
    createImageFactory(String sourceImageName,
                       int brightThreshold,
                       int darkThreshold,
                       int grayLevel) {
    return new IltImageBaseRendererFactory(sourceImageName,
                                           brightThreshold,
                                           darkThreshold,
                                           grayLevel);
  }

  /**
   * Returns the image factory used by this base renderer factory.
   * The factory is created on first use and then reused.
   * 
   * @return The image factory used by this base renderer factory.
   */
  public IltImageBaseRendererFactory getImageFactory() {
    // The factory is built once from the values held at that moment. Later changes to the source
    // image, its name, the thresholds or the gray level do not reach the cached factory. When both
    // are set, the image takes precedence over the name. With neither set this throws, as happens
    // after the no-argument constructor unless a setter was called first.
    if (this.imageFactory == null) {
      if (sourceImage != null)
        imageFactory = createImageFactory(sourceImage,
                                          brightThreshold,
                                          darkThreshold,
                                          grayLevel);
      else {
        if (sourceImageName != null)
          imageFactory = createImageFactory(sourceImageName,
                                            brightThreshold,
                                            darkThreshold,
                                            grayLevel);
        else
          throw new java.lang.RuntimeException("Missing source image");
      }
    }
    return imageFactory;
  }

  protected abstract IltBaseRenderer createBaseRenderer();

  /**
   * Sets the new source image.
   * 
   * @param aSourceImage
   *          The new source image.
   */
  public final void setSourceImage(java.awt.Image aSourceImage) {
    // Has no effect once getImageFactory has cached its factory; the same applies to the name,
    // threshold and gray level setters.
    sourceImage = aSourceImage;
  }

  /**
   * Gets the source image.
   * 
   * @return The source image.
   */
  public final java.awt.Image getSourceImage() {
    return sourceImage;
  }

  /**
   * Sets the new source image name.
   * 
   * @param aSourceImageName
   *          The new source image name.
   */
  public final void setSourceImageName(String aSourceImageName) {
    sourceImageName = aSourceImageName;
  }

  /**
   * Gets the source image name.
   * 
   * @return The source image name.
   */
  public final String getSourceImageName() {
    return sourceImageName;
  }

  /**
   * Sets the new brightThreshold.
   * 
   * @param newBrightThreshold
   *          The new bright threshold.
   */
  public final void setBrightThreshold(int newBrightThreshold) {
    brightThreshold = newBrightThreshold;
  }

  /**
   * Gets the bright threshold
   * 
   * @return The bright threshold.
   */
  public final int getBrightThreshold() {
    return brightThreshold;
  }

  /**
   * Sets the new darkThreshold.
   * 
   * @param newDarkThreshold
   *          The new dark threshold.
   */
  public final void setDarkThreshold(int newDarkThreshold) {
    darkThreshold = newDarkThreshold;
  }

  /**
   * Gets the dark threshold that is used by this base renderer factory.
   * 
   * @return The dark threshold.
   */
  public final int getDarkThreshold() {
    return darkThreshold;
  }

  /**
   * Sets the gray level.
   * 
   * @param newGrayLevel
   *          The new gray level.
   */
  public final void setGrayLevel(int newGrayLevel) {
    grayLevel = newGrayLevel;
  }

  /**
   * Gets the current gray level.
   * 
   * @return The gray level.
   */
  public final int getGrayLevel() {
    return grayLevel;
  }

  /**
   * Sets whether the dotted border is visible.
   * It can not be used together with the polygonal border.
   * 
   * @param aDottedBorderVisible
   *          is it visible.
   */
  public final void setDottedBorderVisible(boolean aDottedBorderVisible) {
    // Dotted and polygonal borders are mutually exclusive. Turning this on while the polygonal
    // border is on throws, but turning it off is always accepted.
    if (aDottedBorderVisible && isPolygonalBorder())
      throw new java.lang.IllegalArgumentException("Dotted border can not be used with polygonal border.");
    dottedBorderVisible = aDottedBorderVisible;
  }

  /**
   * Returns whether the dotted border is visible.
   * 
   * @return The dottedBorderVisible.
   */
  public final boolean isDottedBorderVisible() {
    return dottedBorderVisible;
  }

  /**
   * Sets the polygonal border.
   * It can not be used together with the dotted border.
   * 
   * @param aPolygonalBorder
   *          The polygonal border.
   * @see IltBaseRenderer#setPolygonalBorder(boolean)
   */
  public final void setPolygonalBorder(boolean aPolygonalBorder) {
    // Mirrors the dotted border check: while the dotted border is on, only false is accepted here.
    if (aPolygonalBorder && isDottedBorderVisible())
      throw new java.lang.IllegalArgumentException("Dotted border can not be used with polygonal border.");
    polygonalBorder = aPolygonalBorder;
  }

  /**
   * @return Returns the polygonalBorder.
   */
  public final boolean isPolygonalBorder() {
    return polygonalBorder;
  }

  /**
   * {@inheritDoc}
   */
  public IltBaseRenderer createValue() {
    IltBaseRenderer r = this.createBaseRenderer();
    // Only image renderers receive the image factory, so other renderer kinds can be created
    // without any source image being set.
    if (r instanceof IltImageBaseRenderer) {
      ((IltImageBaseRenderer) r).setImageFactory(this.getImageFactory());
    }
    // Flags are copied at creation time; renderers already created do not follow later setter
    // calls.
    r.setDottedBorderVisible(this.isDottedBorderVisible());
    r.setPolygonalBorder(this.isPolygonalBorder());
    return r;
  }
}
