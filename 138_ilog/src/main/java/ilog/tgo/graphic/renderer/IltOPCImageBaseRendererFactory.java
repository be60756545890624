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
 * This class provides an implementation of a base renderer
 * factory for <i>building block</i> gadgets that are based on an image resource.
 */
public class IltOPCImageBaseRendererFactory extends IltAbstractImageBaseRendererFactory{

   /**
    * Constructor
    * @param image The image.
    * @param brightnessThreshold The brightness threshold.
    * @param darknessThreshold The darkness threshold.
    * @param darkThresholdDiff The darkness threshold difference.
    */
   public IltOPCImageBaseRendererFactory(Image image, 
                                         int brightnessThreshold,
                                         int darknessThreshold,
                                         int darkThresholdDiff){
      // Delegates with the dotted border hidden.
      this(image, 
           brightnessThreshold,
           darknessThreshold,
           darkThresholdDiff,
           false);
   }

   /**
    * Constructor
    * @param image The image.
    * @param brightnessThreshold The brightness threshold.
    * @param darknessThreshold The darkness threshold.
    * @param darkThresholdDiff The darkness threshold difference.
    * @param dottedBorderVisible Specifies if the dotted border is visible.
    */
   public IltOPCImageBaseRendererFactory(Image image, 
                                      int brightnessThreshold,
                                      int darknessThreshold,
                                      int darkThresholdDiff,
                                      boolean dottedBorderVisible){
      super(image,
            brightnessThreshold,
            darknessThreshold,
            darkThresholdDiff,
            dottedBorderVisible);
   }

   /**
    * Constructor
    * @param name The image file.
    * @param brightnessThreshold The brightness threshold.
    * @param darknessThreshold The darkness threshold.
    * @param darkThresholdDiff The darkness threshold difference.
    * @param dottedBorderVisible Specifies if the dotted border is visible.
    */
   public IltOPCImageBaseRendererFactory(String name,
                                         int brightnessThreshold,
                                         int darknessThreshold,
                                         int darkThresholdDiff,
                                         boolean dottedBorderVisible){
      super(name,
            brightnessThreshold,
            darknessThreshold,
            darkThresholdDiff,
            dottedBorderVisible);
   }

   /**
    * Uses brightness threshold 200, darkness threshold 50 and difference 128 with the dotted
    * border hidden. These are the same values the no-argument constructor sets, so keep the two in
    * step.
    */
   public IltOPCImageBaseRendererFactory(Image image){
      this(image, 
           200,
           50,
           128);           
   }

   /**
    * No image is given here; the thresholds are set through the setters with the same values as
    * the Image-only constructor.
    */
   public IltOPCImageBaseRendererFactory(){
      setBrightThreshold(200);
      setDarkThreshold(50);
      setGrayLevel(128);
      setDottedBorderVisible(false);
   }
  
   /**
    * Implements the method defined in the parent class and creates
    * an instance of the inner base renderer.
    */
   protected IltBaseRenderer createBaseRenderer(){
      // Each call returns a new renderer. Each renderer gets its own icon once setImageFactory is
      // called.
      return new BaseRenderer();
   }

   // ===============================================================
   // Inner class definition
   // ===============================================================
 
   /**
    * This class is a basic building block renderer that uses
    * an image to render the value state of an object.
    */
   protected static class BaseRenderer extends IltOPCBaseRenderer
      implements IltImageBaseRenderer{

      /**
       * Both fields stay null until setImageFactory is called. Every method below dereferences one
       * of them, so the factory must be set before resources are initialized, before drawing and
       * before attaching.
       */
      private IltImageBaseRendererFactory imageFactory;
      private IltImageBaseRendererFactory.BaseIcon baseIcon;

      /**
       * Specifies the image base renderer factory associated to
       * the renderer.
       */
      public void setImageFactory(IltImageBaseRendererFactory factory){
         imageFactory = factory;        
         // A new icon is built on every call, which replaces the previous icon and whatever state
         // it held.
         baseIcon = new IltImageBaseRendererFactory.BaseIcon(factory);
      }

      /**
       * Initializes the resources.
       */
      public void initResources(){
         super.initResources();
         // Refreshed after the superclass initializes its resources, so the icon reads the
         // renderer's current state.
         baseIcon.refresh(this);
      }

      public void drawMain(Graphics g, 
                              IlvTransformer transformer, 
                              IlvRect bb){
         // Blinking resources change between draws, so only then is the icon refreshed on each
         // draw. Otherwise the state from initResources is reused.
         if (isUsingBlinkingResources()){
            baseIcon.refresh(this);           
         }

         baseIcon.draw(g, bb);
      }

      public void attach(IlvGraphic obj){
         // The renderer is attached first, then the icon is attached to the same graphic.
         super.attach(obj);
         baseIcon.attach(obj);
      }

      protected IltPolygon[] getExtraBorders(IlvRect rect){
         // Null means no extra borders. Only polygonal borders take their shape from the icon.
         if (! isPolygonalBorder()){
            return null;
         }
         else{
            return baseIcon.getExtraBorders(rect);
         }
      }
       
      protected boolean containsMain(IlvPoint point, 
                                     IlvPoint viewPoint,
                                     IlvTransformer t, 
                                     IlvRect rect){

         // The hit test uses the view point against the image opacity. The detail level is passed
         // along; any effect it has is left to isOpaque.
         boolean noDetails = getDetailLevel().equals(IltDetailLevel.NoDetails);
         return imageFactory.isOpaque(viewPoint, rect, noDetails);
      }

      public Dimension getPreferredSize(){
         // The preferred size is the image factory's size, whatever bounds the renderer is drawn
         // in.
         return imageFactory.getSize();
      }
            
   }
}
