package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltTinyBaseRendererState;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.grprim.IltPalette;
import ilog.tgo.util.Trace;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * <code>IltTinyBaseRenderer</code> represents renderers for the "tiny"
 * representations of graphic objects.
 * <p> 
 * The default "tiny" representation is a rectangular shape with a given width
 * and a given height, using the object's fill palette and border palette.
 * This default shape can be modified by the user by overriding the
 * <code>drawMain</code> method. Note that the "tiny" selected representation
 * cannot be customized.
 * <p>
 * To create an <code>IltTinyBaseRenderer</code>:
 * <pre>
 *
 *       IltTinyBaseRenderer baseRenderer = new IltTinyBaseRenderer(width, height); 
 *       baseRenderer.setBorderPalette(borderPalette);
 *       baseRenderer.setPalette(fillPalette);
 *
 * </pre>
 */
public class IltTinyBaseRenderer extends IltBaseRenderer {

   /**
    * The default tiny width in pixel for an IltTinyBaseRenderer.
    * The default value is 14.
    */
   public static int defaultSizeWidth;

   /**
    * The default tiny height in pixel for an IltTinyBaseRenderer.
    * The default value is 14.
    */
   public static int defaultSizeHeight;

   /**
    * A shared renderer that draws nothing.
    */
   public static final IltTinyBaseRenderer INVISIBLE_BASE_RENDERER;

   static {
      // The two size defaults must be assigned before INVISIBLE_BASE_RENDERER is built.
      // Invisible's implicit constructor goes through the no-arg constructor, which reads them.
      // Built earlier, it would get a 0 x 0 size.
      Trace.BeginInit(IltTinyBaseRenderer.class);
      defaultSizeWidth = 14;
      defaultSizeHeight = 14;
      INVISIBLE_BASE_RENDERER = new Invisible();
      Trace.EndInit(IltTinyBaseRenderer.class); 
   }

   
   /**
    * Default constructor. Constructs a standard <code>IltTinyBaseRenderer</code>, 
    * with no graphic object associated.
    * <p> This constructor does not associate any resources to the
    * <code>IltTinyBaseRenderer</code> instance, for this use  
    * {@link #initResources initResources}. 
    * This factory method must be explicitely invoked by the application 
    * when an <code>IltTinyBaseRenderer</code> that uses resources
    * is instantiated.
    */
   public IltTinyBaseRenderer() {     
      // The static defaults are read at construction time. Changing defaultSizeWidth or
      // defaultSizeHeight later affects only renderers created afterwards.
      this(defaultSizeWidth, defaultSizeHeight);
   }

   /**
    * Creates a tiny renderer with a given width and a given height in pixel. 
    * @param width The width.
    * @param height The height.
    */
   public IltTinyBaseRenderer(int width, int height) { 
      // The size is stored in the state object, which must be an IltTinyBaseRendererState; the
      // size accessors cast to that type.
      setPreferredSize(new Dimension(width, height));
   }

   /**
    * Creates a renderer with a given state object.
    * The new <code>IltBaseRenderer</code> instance owns the state object passed to this constructor.
    * @param state The new state.
    */
   protected IltTinyBaseRenderer(IltBaseRendererState state) {
      // The state passed in must be an IltTinyBaseRendererState. The size and line-spec accessors
      // cast to it and would throw ClassCastException otherwise.
      super(state);
   }

   /**
    * Creates a new empty rendered state.
    */
   protected IltBaseRendererState createBaseRendererState() {
      return new IltTinyBaseRendererState();
   }
   
   /**
    * Returns the preferred size for this renderer, including border insets.
    * @return The preferred size for this renderer, including border insets.
    */
   public Dimension getPreferredSize() {
      return ((IltTinyBaseRendererState) getBaseRendererState()).getPreferredSize();
   }

   /**
    * Sets the preferred size for this renderer, including border insets.
    * @param dim The preferred size for the renderer, including borders.
    */
   public void setPreferredSize(Dimension dim) {
      ((IltTinyBaseRendererState) getBaseRendererState()).setPreferredSize(dim);
   }
      
   /**
    * Sets the width associated with this tiny renderer.
    * @param w The width
    */
   public void setWidth(double w){
      // Dimension.setSize(double, double) rounds up, so a width of 10.2 is stored as 11. The
      // change persists only if getPreferredSize returns the stored instance.
      Dimension dim = getPreferredSize();
      dim.setSize(w, dim.getHeight());    
   }
   
   /**
    * Gets the width associated with this tiny renderer.
    * @return The width associated with this tiny renderer
    */
   public double getWidth(){
      return getPreferredSize().getWidth();
   }
   
   /**
    * Sets the height associated with this tiny renderer.
    * @param h The height.
    */
   public void setHeight(double h){
      // Same rounding as setWidth: a height of 7.01 becomes 8.
      Dimension dim = getPreferredSize();
      dim.setSize(dim.getWidth(), h);
   }
   
   /**
    * Gets the height associated with this tiny renderer.
    * @return The height associated with this tiny renderer
    */   
   public double getHeight(){
      return getPreferredSize().getHeight();
   }
   
   /**
    * Returns true if the border is extra borders, so that it goes outside the main part.
    * If so, the main part is smaller than the graphic boundingBox (default is <code>true</code>). 
    */
   protected boolean isExtraBorderOutside(){
      return true;
   }
   
   /**
    * The main drawing method for the renderer.
    * <p> This method is called by the graphic's <code>draw</code> method. It is left up 
    * to the renderer subclass to implement drawing code.
    * <p> The graphic object is expected to occupy the full interior of
    * the rectangle passed into this method.  It is NOT the same
    * rectangle as the graphic objects's bounding box, but will be
    * smaller by an amount specified by <code>getBorderWidth()</code>.
    * <p> The default implementation draws a rectangular shape 
    * with fill palette and border palette associated with the renderer.
    * @param g The AWT <code>Graphics</code> object to draw into.
    * @param t The transformer to convert graphic points into device points.
    * @param big A bounding box for of the rectangle to draw into.
    */
   protected void drawMain(Graphics g, IlvTransformer t, IlvRect big) {    
      // The box becomes inclusive integer pixel corners by truncation. For x = 2.7 and width =
      // 5.9, low_x is 2 and high_x is 2 + 5 - 1 = 6.
      int low_x = (int) (big.x);
      int low_y = (int) (big.y);
      int high_x = low_x + (int) (big.width) - 1;
      int high_y = low_y + (int) (big.height) - 1;

      // A width or height under 1 leaves an empty pixel range, so nothing is drawn.
      if (low_x > high_x || low_y > high_y) {
         return;
      }

      Ilt2DPalette palette = getPalette();
      IltPalette borderPalette = getBorderPalette();
      // The border width is floored to whole pixels, so 1.9 draws a 1-pixel border.
      int w = (int)Math.floor(getBorderWidth());
      
      // The fill is painted before the border so the border stays visible on top of it.
      IltGraphicUtil.FillRect(g, t, low_x, low_y,
                              high_x, high_y, palette);
      IltGraphicUtil.DrawRect(g, t, low_x, low_y,
                              high_x, high_y, borderPalette, w);
   }
         
   /**
    * <code>IltTinyBaseRenderer.Invisible</code> is an implementation of
    * the design pattern "Null Object". It
    * implements a <code>drawMain</code> method that is empty, resulting in a invisible
    * tiny representation.
    */
   static class Invisible extends IltTinyBaseRenderer {    
      // Empty size.
      private final static Dimension EMPTY_SIZE = new Dimension(0, 0);

      /**
       * Returns the empty size.
       */
      public Dimension getPreferredSize(boolean includeBorders) {
         // This one 0 x 0 instance is shared by every invisible renderer, so callers must not
         // modify it.
         return EMPTY_SIZE;
      }

      /**
       * Create no images that can leak. 
       */
      public void initResources() {         
      }

      
      /**
       * Does not have to drop objects. 
       */
      public void dropResources() {
      }
    
      protected void drawMain(Graphics g, IlvTransformer t, IlvRect bbox) {
      }
      
      protected void drawExtraBorders(Graphics g, IlvTransformer t, IlvRect bbox) {
      }
      
      /**
       * Returning false means no room is kept outside the main part for extra borders.
       */
      protected boolean isExtraBorderOutside(){
         return false;
      }
    
      /**
       * Always false, so an invisible renderer is never hit.
       */
      public boolean contains(IlvPoint point, 
                              IlvPoint tolerance,
                              IlvTransformer t,
                              IlvRect bbox) {
         return false;
      }


      protected boolean containsMain(IlvPoint point, 
                                   IlvPoint tolerance,
                                   IlvTransformer t,
                                   IlvRect bbox) {
         return false;
      }
      
      protected boolean containsExtraBorders(IlvPoint point, 
               IlvPoint tolerance,
               IlvTransformer t,
               IlvRect bbox) {
         return false;
      }
      
   }

   /**
    * An {@link IltGraphicBaseRenderer} subclass using a {@link IlvGraphic}
    * for representing itself.
    */
   public static class Graphic extends IltTinyBaseRenderer
                               implements IltGraphicBaseRenderer {
      
      private IlvGraphic graphic8;

      /*
       * Sets the renderer graphic.
       * @param graphic The new renderer graphic.
       */
      public final void setGraphic(IlvGraphic graphic) {
         // A null graphic keeps the previous preferred size, and drawing then falls back to the
         // plain rectangle.
         graphic8 = graphic;
         if (graphic8 != null) {
            IlvRect bbox = graphic8.boundingBox();
            Dimension pSize = new Dimension();
            // setSize rounds up, so a 10.5 x 3.2 bounding box gives a preferred size of 11 x 4.
            pSize.setSize(bbox.width, bbox.height);
            setPreferredSize(pSize);
         }
      }

      /*
       * Returns the renderer graphic.
       * @return The renderer graphic.
       */
      public final IlvGraphic getGraphic() {
         return graphic8;
      }
    
      public void moveResize(IlvRect bbox) {
         if (graphic8 != null) {
            IlvRect bbox2 = graphic8.boundingBox();
        
            // The graphic is transformed in place to follow bbox. Equal boxes skip the transform
            // entirely.
            if (!bbox2.equals(bbox)) {
               IlvTransformer t = new IlvTransformer();
               IlvTransformer.computeTransformer(bbox2, bbox , t);
               graphic8.applyTransform(t);
            }
         }
      }

      protected void drawMain(Graphics g, IlvTransformer t, IlvRect bbox) { 
         if (graphic8 != null) {
            IlvTransformer imageT;
            // A target with zero width or height cannot be reached by scaling the graphic's box,
            // so the caller's transformer is used unchanged.
            if (bbox.width == 0 || bbox.height == 0) {
               imageT = t; 
            } else {
               imageT = new IlvTransformer();
               // Maps the graphic's own bounding box onto bbox; a 20 x 20 graphic drawn into a 10
               // x 10 box is scaled by 0.5.
               IlvTransformer.computeTransformer(graphic8.boundingBox(), bbox,
                                                 imageT);
            }
            graphic8.draw(g, imageT);
         } else {
            super.drawMain(g, t, bbox);
         }
      }

      // overridden
      protected boolean containsMain(IlvPoint point, 
                                   IlvPoint tolerance,
                                   IlvTransformer t,
                                   IlvRect bbox) {
         if (graphic8 != null) {
            // Hit testing is left to the graphic and does not consult bbox.
            return graphic8.contains(point, tolerance, t);
         }
         return false;
      } 
      
      // overridden
      public IlvRect boundingBox(IlvTransformer t,
                                 IlvRect bbox,
                                 boolean transformByMatrix) {
         if (graphic8 != null) {
            IlvRect bbox2 = graphic8.boundingBox(t);
            // The result is widened by the base renderer's own box only when transformByMatrix is
            // true.
            if (transformByMatrix) {
               bbox2.add(super.boundingBoxWithTransformer(t, bbox, transformByMatrix));    
            }
            return bbox2;
         } else {
            return super.boundingBox(t, bbox, transformByMatrix);
         }
      }
      
   }

}
