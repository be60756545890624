package ilog.tgo.graphic.renderer;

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
 * factory for information module ports.
 * <p>
 * It is based on the <code>IltAbstractDirectImageBaseRendererFactory</code> class.
 *
 *
 * @see IltAbstractDirectImageBaseRendererFactory
 */
public class IltPortDirectImageBaseRendererFactory 
   extends IltAbstractDirectImageBaseRendererFactory
{

 

   /**
    * Implements the method defined in the parent class and creates
    * an instance of the inner base renderer.
    */
   protected IltBaseRenderer createBaseRenderer(){
      // Each call returns a new renderer with its own factory and icon.
      return new BaseRenderer();
   }

   // ===============================================================
   // Inner class definition
   // ===============================================================
   
   /**
    * This class is a basic building block renderer that uses
    * an image to render the value state of an object.
    */
   protected static class BaseRenderer extends IltPortBaseRenderer {

      private IltDirectImageBaseRendererFactory imageFactory;
      private IltDirectImageBaseRendererFactory.BaseIcon baseIcon;

      /**
       * Constructor.
       */
      public BaseRenderer(){
      }

      /**
       * Initializes the resources.
       */
      public void initResources(){
         super.initResources();
         // create the icon
         if (imageFactory == null){
            Image image = getSourceImage();
            int colorLevel = getAlarmColorLevel();           
            imageFactory = new IltDirectImageBaseRendererFactory(image, colorLevel);
         }

         // The icon is created once and kept across later calls.
         if (baseIcon == null)
            baseIcon = new IltDirectImageBaseRendererFactory.BaseIcon(imageFactory);

         // Refreshed before rotating, so the rotation applies to the icon's current state.
         baseIcon.refresh(this);

         // rotate the base icon according to the port direction
         IlvRect bb = baseIcon.getDefinitionRect();

         // Direction 1 rotates 270 degrees, direction 2 rotates 90 and direction 8 rotates 180.
         // Any other value leaves the icon unrotated.
         switch (getDirection()){
         case 1:
            IlvPoint rot = new IlvPoint((bb.width/2.0f), (bb.width/2.0f));
            baseIcon.rotate(rot,270.0);
            break;

         case 2:
            IlvPoint rot2 = new IlvPoint((bb.height/2.0f), (bb.height/2.0f));
            baseIcon.rotate(rot2,90.0);
            break;

        case 8:
            // A half turn about the center of the definition rectangle keeps the icon within that
            // rectangle.
            IlvPoint rot3 = new IlvPoint(bb.width/2.0f,bb.height/2.0f);
            baseIcon.rotate(rot3, 180.0);

         default :
            break;
         }
      }

      public void drawMain(Graphics g, 
                              IlvTransformer transformer, 
                              IlvRect bb){
         // Only blinking resources need a refresh on each draw. Otherwise the state from
         // initResources is reused.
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
       
      
      public Dimension getPreferredSize(){
         // imageFactory is null until initResources has run, so this must not be called before
         // then.
         return imageFactory.getSize();
      }
            
   }

  
  
 
}
