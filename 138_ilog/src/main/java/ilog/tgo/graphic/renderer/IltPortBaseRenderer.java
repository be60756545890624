package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.util.internal.IltDirectionHandler;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Species the base class for a renderer for the information module port
 *
 * @see  IltCardItemBaseRenderer
 */

public abstract class IltPortBaseRenderer extends IltCardItemBaseRenderer{

  /**
   * Constructor.
    */
   protected IltPortBaseRenderer() {
   }
   protected IltPortBaseRenderer(IltBaseRendererState state) {
      super(state);
   }


   // ===============================================================
   // Inner class definition
   // ===============================================================
 
   /*
    * This class is a port base renderer that uses
    * a graphic object to render the value state of an object.
    */
   public static class Graphic
      extends IltPortBaseRenderer
      implements IltGraphicBaseRenderer
   {
      
      /**
       * Constructor.
       */
      public Graphic() {
      }
      
      /**
       * Specifies the graphic of the renderer.
       * @param graphic The graphic to display.
       */
      public final void setGraphic(IlvGraphic graphic){
         // Null is accepted. The preferred size is then left unchanged, and drawing and hit
         // testing do nothing.
         m_graphic = graphic;

	 if (m_graphic!= null){
	    IlvRect bb = m_graphic.boundingBox();
	    Dimension dim = new Dimension();
	    // Dimension rounds each float side up. For example, a 40.2 x 20.0 box gives a preferred
	    // size of 41 x 20.
	    dim.setSize(bb.width, bb.height);
	    setPreferredSize(dim);
	 }
      }
      
      /**
       * Returns the graphic object used to render the value.
       */
      public final IlvGraphic getGraphic(){
         return m_graphic;
      }
      
      /**
       * Specifies the direction of the information module port terminal.
       * <P>
       * Change the direction of the port.
       */
      public void setDirection(int direction){
         // The old direction is read before the superclass stores the new one, because the
         // rotation depends on the difference.
         int oldDirection = getDirection();
         int newDirection = direction;
         super.setDirection(direction);
         
         // Only the change between directions is applied, so setting the same direction twice
         // never adds rotation. The graphic itself is modified.
         if ((m_graphic != null) && (oldDirection != newDirection)){
            IltDirectionHandler diffDir = 
               new IltDirectionHandler(oldDirection, newDirection);
            
            int degree = diffDir.getDegree();
            // A degree of zero or less leaves the graphic unrotated.
            if  (degree > 0){
               // Rotate the graphic
               IlvRect bb = m_graphic.boundingBox();
               
               // Rotating about the center of the bounding box keeps the graphic where it was.
               IlvPoint fulcrum = new IlvPoint((float)bb.getCenterX(),
                                               (float)bb.getCenterY());
               m_graphic.rotate(fulcrum, degree);
            }//if
         }//if
      }
      
      /**
       * Resizes the renderer.
       */
      public void moveResize(IlvRect rect){
         if (m_graphic != null){
            IlvRect bb = m_graphic.boundingBox();
            // The graphic is transformed only when its bounds differ. The mapping stretches each
            // axis separately, so the aspect ratio is not kept.
            if (! bb.equals(rect)){
               //  Make an anamorphosis of the graphic objects
               IlvTransformer transformer = new IlvTransformer();
               IlvTransformer.computeTransformer(bb, rect, transformer);
               m_graphic.applyTransform(transformer);
            }//if
         }//if
      }   
      
      // ===============================================================
      // Drawing methods
      // ===============================================================
      
      /**
       * Indicates whether the border is drawn inside or outside 
       * the bounding,
       * box of the object.
       * 
       * @return <code>true</code> to indicate that the border is outside.
       */
      protected boolean isExtraBorderOutside(){
         // Extra borders are drawn around the bounding box, not inside it.
         return true;
      }
      
      /*
       * Called to perform the rendering of the object.
       *
       * @param g The <CODE>Graphics</CODE> object to draw.
       * @param t The current <CODE>IlvTransformer</CODE>.
       * @param bb The object's bounding box.
       */
      protected void drawMain(Graphics g, IlvTransformer t, IlvRect bb){
	 if (m_graphic == null) return;
	 
	 IlvTransformer transformer = t;
	 // With a zero width or height, no mapping onto bb is possible, so the caller's transformer is
	 // used. Otherwise t is ignored and the graphic is fitted to bb.
	 if ((bb.width != 0) && (bb.height != 0)){
	    transformer = new IlvTransformer();
	    IlvTransformer.computeTransformer(m_graphic.boundingBox(), 
	                                      bb, 
	                                      transformer);
	 }
	 
	 m_graphic.draw(g, transformer);
      }
      
      /*
       * Returns <code>true</code> if the specified point 
       * is inside the object.
       *
       * @param p The point in world coordinates.
       * @param p2 The point transformed in view coordinates. 
       * @param t The current <CODE>IlvTransformer</CODE>.
       * @param bb The object's bounding box.
       */
      protected boolean containsMain(IlvPoint p, 
                                     IlvPoint p2,
                                     IlvTransformer t, 
                                     IlvRect bb){
         if (m_graphic != null){
            // With no graphic, no point is ever inside.
            return m_graphic.contains(p, p2, t);
         }else{
            return false;
         }
      }
      
      /**
       * Return the bounding box of the object.
       */
      public IlvRect boundingBox(IlvTransformer tf,
                                 IlvRect         rect,
                                 boolean         includeLabels){
         if (m_graphic != null){
            IlvRect bb = m_graphic.boundingBox(tf);
            // The superclass box for the same transformer is merged in only when labels are
            // requested.
            if (includeLabels){
               bb.add(super.boundingBoxWithTransformer(tf,rect, includeLabels));
            }
            return bb;
         }else{
            return super.boundingBox(tf, rect, includeLabels);
         }
      }
      
      // ===============================================================
      // Data members
      // ===============================================================
      
      private IlvGraphic m_graphic;
   }  
}
