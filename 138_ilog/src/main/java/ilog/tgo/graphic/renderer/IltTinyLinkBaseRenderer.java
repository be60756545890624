package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.IltLineSpec;
import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltTinyBaseRendererState;
import ilog.tgo.grprim.IltPolyline;
import ilog.tgo.util.Trace;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;

/**
 * <code>IltTinyLinkBaseRenderer</code> represents the renderers for the
 * "tiny" representations of link objects. 
 * <p> 
 * By default, this renderer draw a line, but can be overriden to draw custom shapes.
 */
public class IltTinyLinkBaseRenderer extends IltTinyBaseRenderer {

   static {
      Trace.BeginInit(IltTinyLinkBaseRenderer.class);
      Trace.EndInit(IltTinyLinkBaseRenderer.class);
   }

   /**
    * Constructs a default tiny link renderer with
    * default preferred size.
    */
   public IltTinyLinkBaseRenderer() {
   }

   /**
    * Constructs a default tiny link renderer with a given preferred size.
    */
   public IltTinyLinkBaseRenderer(int sizeWidth, int sizeHeight) {
      super(sizeWidth, sizeHeight);
   }

   /**
    * Constructs a tiny link renderer with a given state.
    */
   protected IltTinyLinkBaseRenderer(IltBaseRendererState state) {
      super(state);
   }

   /**
    * Returns the pen line to draw the line, null if the default line must be drawn.
    * @return The pen line to draw the line, null if the default line must be drawn.
    */
   public IltLineSpec getLineSpec() {
      return ((IltTinyBaseRendererState) getBaseRendererState()).getLineSpec();
   }
      
   /**
    * Sets the pen line definition to draw the line, if not null.
    * If not set, or set to null, the default line is drawn.
    * @param lineSpec The pen line definition to draw. Must not be null in case a 
    * line should be drawn.
    */
   public void setLineSpec(IltLineSpec lineSpec) {
      ((IltTinyBaseRendererState) getBaseRendererState()).setLineSpec(lineSpec);
   }
   
   /**
    * With a line spec, draws a horizontal line across the box at mid-height; otherwise it draws
    * the inherited filled rectangle.
    */
   protected void drawMain(Graphics g, IlvTransformer t, IlvRect big) {
      // Nota: this implementation draws a small line passing by the range center,
      // if no lineSpec has been set.
      int low_x = (int) (big.x);
      int low_y = (int) (big.y);
      int high_x = low_x + (int) (big.width) - 1;
      int high_y = low_y + (int) (big.height) - 1;

      if (low_x > high_x || low_y > high_y) {
         return;
      }

      IltLineSpec lineSpec = getLineSpec();
      if (lineSpec != null) {
         // Respect small reduce rule
         float width = lineSpec.getWidth();
         // The pen width is capped at height / 2.5. For height 10 the cap is 4, so a pen of width
         // 8 is scaled by 10 / (2.5 * 8) = 0.5.
         if (width > big.height/2.5) {
            lineSpec = lineSpec.scale((float) (big.height/(2.5*width)));
         }
   
         int xVector[] = new int[2];
         int yVector[] = new int[2];
         xVector[0] = low_x;
         // Both endpoints share one y at the truncated middle: low_y 5 with height 9.6 gives y =
         // 9.
         yVector[0] = yVector[1] = low_y + (int)(big.height/2);
         xVector[1] = high_x;
         int size = 2;
         
         IltPolyline line = new IltPolyline(xVector, yVector, size);
         lineSpec.drawPolyline(g, line);
      } else {
         // Default behavior
         super.drawMain(g, t, big);
      }
   }
      
}
