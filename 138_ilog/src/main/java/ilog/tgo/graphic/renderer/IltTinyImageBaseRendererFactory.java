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
 * <code>IltTinyImageBaseRendererFactory</code> is used to create
 * an {@link IltImageBaseRenderer} for the "tiny" detail level of {@link IlvGraphic} objects,
 * using an image to represent itself.
 */
public class IltTinyImageBaseRendererFactory extends IltAbstractImageBaseRendererFactory {

   /**
    * Creates an <code>IltTinyImageBaseRendererFactory</code> with a given <code>Image</code>, a given 
    * bright threshold, a given dark threshold and a given grayscale level.
    * @param image The image to use.
    * @param brightThreshold The bright threshold.
    * @param darkThreshold The dark threshold.
    * @param grayLevel The grayscale level.
    */
   public IltTinyImageBaseRendererFactory(Image image, int brightThreshold, int darkThreshold, int grayLevel) {
      // The dotted selection border is hidden by default.
      this(image, brightThreshold, darkThreshold, grayLevel, false);
   }

   /**
    * Creates an <code>IltTinyImageBaseRendererFactory</code> with a given <code>Image</code>, a given 
    * bright threshold, a given dark threshold, a given grayscale level and a "dotted border visible" property.
    * @param image The image to use.
    * @param brightThreshold The bright threshold.
    * @param darkThreshold The dark threshold.
    * @param grayLevel The grayscale level.
    * @param dottedBorderVisible The boolean defining if the border is visible
    * on selection with a dotted line.
    */
   public IltTinyImageBaseRendererFactory(Image image, int brightThreshold, int darkThreshold, int grayLevel, boolean dottedBorderVisible) {
      super(image, brightThreshold, darkThreshold, grayLevel, dottedBorderVisible);
   }

   /**
    * Creates an <code>IltTinyImageBaseRendererFactory</code> with a given image description,
    * a given bright threshold, a given dark threshold, a given grayscale level
    * and a "dotted border visible" property.
    * @param imageDescription The description of the image to use.
    * @param brightThreshold The bright threshold.
    * @param darkThreshold The dark threshold.
    * @param grayLevel The grayscale level.
    * @param dottedBorderVisible The boolean defining if the border is visible
    * on selection with a dotted line.
    */
   public IltTinyImageBaseRendererFactory(String imageDescription, int brightThreshold, int darkThreshold, int grayLevel, boolean dottedBorderVisible) {
      super(imageDescription, brightThreshold, darkThreshold, grayLevel, dottedBorderVisible);
   }

   /**
    * Creates an <code>IltTinyImageBaseRendererFactory</code> with a given <code>Image</code> 
    * and default bright threshold (200), dark threshold (50) and grayscale level (128).
    * @param image The image to use.
    */
   public IltTinyImageBaseRendererFactory(Image image) {
      // These defaults are the same values the no-arg constructor sets.
      this(image, 200, 50, 128, false);
   }

   /**
    * Constructor of IltTinyImageBaseRendererFactory, with no image automatically loaded. 
    */
   public IltTinyImageBaseRendererFactory() {
      // No image is set here, so one must be supplied before renderers from this factory can draw.
      setBrightThreshold(200);
      setDarkThreshold(50);
      setGrayLevel(128); 
      setDottedBorderVisible(false);
   }

   /**
    * Returns a new {@link IltImageBaseRenderer}. 
    * @return The new base renderer.
    */
   protected IltBaseRenderer createBaseRenderer() {
      return new BaseRenderer();
   }

   /**
    * An <code>IltTinyBaseRenderer</code> subclass using an image
    * for representing itself.
    * @see IltImageBaseRenderer
    */
   protected static class BaseRenderer extends IltTinyBaseRenderer implements IltImageBaseRenderer {

      private IltImageBaseRendererFactory.BaseIcon icon;

      private IltImageBaseRendererFactory imageFactory;

      /**
       * Sets the IltImageBaseRendererFactory factory. Reinitializes the internal state.
       * @param factory The new image renderer factory.
       */
      public void setImageFactory(IltImageBaseRendererFactory factory) {
         // Both fields stay null until this is called. initResources, drawMain, attach,
         // containsMain and getPreferredSize all dereference them, so it must come first.
         imageFactory = factory;
         icon = new IltImageBaseRendererFactory.BaseIcon(factory);
      }

      /**
       * Initialize the graphic resources. 
       * This method is called by the <code>IlvGraphic</code> at some key points
       * in the life cycle of the object. It must recreate the resources (images, buffers...) 
       * if they have been released by the previous call to {@link #dropResources dropResources}.
       * @see #dropResources
       */
      public void initResources() {
         super.initResources();
         // The icon must be reinitialized just after super.initResources()
         icon.refresh(this);
      }

      /**
       * Draw the icon. 
       */
      public void drawMain(Graphics g, IlvTransformer t, IlvRect bbox) {
         // icon must be able to load/unload images.
         if (isUsingBlinkingResources()) {
            // With blinking resources, the icon is refreshed on every draw so that it can switch
            // images between frames.
            icon.refresh(this);
         }
         icon.draw(g, bbox);
      }

      public void attach(IlvGraphic graphic) {
         super.attach(graphic);
         // The icon is attached after the renderer itself, using the same graphic.
         icon.attach(graphic);
      }

      protected IltPolygon[] getExtraBorders(IlvRect bbox) {
         // Check for default rectangular border
         if (!isPolygonalBorder()) {
            // Returning null keeps the default rectangular border; only polygonal borders are
            // taken from the icon.
            return null;
         }
         return icon.getExtraBorders(bbox);
      }

      // overridden
      protected boolean containsMain(IlvPoint point, 
                                   IlvPoint tolerance,
                                   IlvTransformer t,
                                   IlvRect bbox) {
         // The hit test depends on image opacity within bbox; the last flag is true only at the
         // NoDetails detail level.
         return imageFactory.isOpaque(tolerance,
                                      bbox,
                                      getDetailLevel().equals(IltDetailLevel.NoDetails));
      }

      public Dimension getPreferredSize() {
         // Returns a copy of the factory's size, so callers can change it without affecting the
         // factory; the renderer's stored state size is ignored.
         return (Dimension)imageFactory.getSize().clone();
      }

   }

}
