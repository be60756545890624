/*
 * Draws OPC-style element shapes and keeps each renderer's preferred size, depressed flag and
 * relief settings in an IltOPCBaseRendererState, which createBaseRendererState supplies and every
 * accessor here casts to. Clover and Diamond fill their box with the main palette and then draw a
 * bright and dark relief over it. The Single and Multiple variants call that drawing first, then
 * fill one or three dark square marks on top. Graphic instead scales a wrapped IlvGraphic into the
 * box. Clover and Diamond turn on polygonal borders and draw their own outline as the extra border
 * unless the dotted border is visible.
 */
package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltOPCBaseRendererState;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.grprim.IltPalette;
import ilog.tgo.grprim.internal.IltGraphicUtilities;
import ilog.tgo.util.Trace;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * An abstract base renderer that can be used with an OPC Style.
 */
public abstract class IltOPCBaseRenderer extends IltBaseRenderer {
    static {
        // Brackets this class's static initialization with Trace begin and end calls; nothing else
        // runs between them.
        Trace.BeginInit(IltOPCBaseRenderer.class);
        Trace.EndInit(IltOPCBaseRenderer.class);
    }
    

    protected IltOPCBaseRenderer() {
    }
    

    /**
     * Any state passed here must also be an IltOPCBaseRendererState, because every accessor in
     * this class and its nested classes casts to that type and would throw ClassCastException
     * otherwise.
     */
    protected IltOPCBaseRenderer(IltBaseRendererState state) {
        super(state);
    }
    
    
    protected IltBaseRendererState createBaseRendererState() {
        return new IltOPCBaseRendererState();
    }
    

    /**
     * Returns the preferred size of the shape.
     */
    public Dimension getPreferredSize() {
        return ((IltOPCBaseRendererState)getBaseRendererState()).getPreferredSize();
    }
    
    /**
     * Sets  the preferred size of the shape.
     */
    public void setPreferredSize(Dimension pref) {
        ((IltOPCBaseRendererState)getBaseRendererState()).setPreferredSize(pref);
    }
    
    /**
     * No nested renderer here overrides this, so all of them report their extra border as lying
     * outside the box.
     */
    protected boolean isExtraBorderOutside() {
        return true;
    }

    /**   
     * A base renderer that can be used with an OPC Style and this has a Graphic as an inside tile.
     */
    static public class Graphic extends IltOPCBaseRenderer implements IltGraphicBaseRenderer {

        /**
         * Set only through setGraphic; drawing, hit testing, resizing and bounding boxes all use
         * it directly, so it must be set before any of them run.
         */
        private IlvGraphic graphic;

        /**
         * This method sets the graphic to be drawn inside tile.
         * @param graphic the graphic to be drawn.
         */
        public final void setGraphic(IlvGraphic graphic) {
            this.graphic = graphic;
            
            // Updates preferred size.
            if (this.graphic != null) {
                // Takes the graphic's untransformed bounding box as the preferred size; a null
                // graphic leaves the previous preferred size in place.
                IlvRect r = graphic.boundingBox();
                
                Dimension pref = new Dimension();
                // Dimension.setSize(double, double) rounds each side up, so a graphic 31.2 wide
                // gives a preferred width of 32.
                pref.setSize(r.width, r.height);
                
                setPreferredSize(pref);
            }
        }

        /**
         * This method gets the graphic to be drawn.
         */
        public final IlvGraphic getGraphic() {
            return graphic;
        }
        

        public void moveResize(IlvRect r3) {
            // Resizes the wrapped graphic itself, so the bounding box that drawMain maps from
            // changes with it.
            graphic.moveResize(r3);
        }
        
        
        protected void drawMain(Graphics g, IlvTransformer t, IlvRect bbox) {
            IlvTransformer drawingTransformer;
            // A zero-width or zero-height target gives no usable mapping, so the caller's
            // transformer is used unchanged.
            boolean targetSizeIs0 = bbox.width == 0 || bbox.height == 0;
            if (targetSizeIs0) {
                drawingTransformer = t;
            } else {
                // Otherwise a fresh transformer maps the graphic's bounding box onto bbox, and t
                // is not combined into it; a 20x10 graphic drawn into a 40x20 box is scaled by 2.
                drawingTransformer = new IlvTransformer();
                IlvTransformer.computeTransformer(graphic.boundingBox(), bbox, drawingTransformer);
            }
            graphic.draw(g, drawingTransformer);
        }

        protected boolean containsMain(IlvPoint p, IlvPoint lp, IlvTransformer t, IlvRect bbox) {
            // Hit testing goes to the graphic with the caller's transformer; bbox plays no part.
            return graphic.contains(p, lp, t);
        }

        public IlvRect boundingBox(IlvTransformer t, IlvRect bbox, boolean extended) {
            IlvRect result = graphic.boundingBox(t);
            if (extended) {
                // With extended set, the result also grows to cover the box the superclass
                // computes for the same transformer.
                result.add(super.boundingBoxWithTransformer(t, bbox, extended));
            }
            return result;
        }
            
    }    
    
    /**
     * A "Clover" base renderer with no additional marks.
     */
    public static class Unmanaged extends Clover {
    }    
    
    /**
     * A "Clover" base renderer with a single dark mark in its center.
     */    
    static public class SingleUnmanaged extends Clover {
        
        /**
         * Draws the clover first so the mark lands on top. For a 49x49 box at the origin: w = h =
         * 48, rectDim = 8, rectTopY = 24 - 4 + 1 = 21, rectBottomY = 28, rectOneRightX = 21 and
         * rectOneLeftX = 28, so the mark runs from (21,21) to (28,28).
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect bb) {
            super.drawMain(g, t, bb);
            
            Ilt2DPalette lp = getDarkPalette();

            float w = bb.width - 1;
            float h = bb.height - 1;

            // Both the mark's size and its vertical offset come from the width alone, so the mark
            // stays square and only roughly centred when the box is not square.
            float rectDim = w / 6.0f;
            float rectTopY = bb.y + h / 2.0f - w / 12.0f + 1;
            float rectBottomY = rectTopY + rectDim - 1;
            
            float rectOneRightX = bb.x + w / 2.0f - w / 12.0f + 1;
            float rectOneLeftX = rectOneRightX + rectDim - 1;
            
            IltGraphicUtil.FillRect(g, t, (int)rectOneRightX, (int)rectTopY, (int)rectOneLeftX, (int)rectBottomY, lp);
        }
        
    }
    
    /**
     * A "Clover" base renderer with three dark marks.
     */   
    static public class MultipleUnmanaged extends Clover {

       
        /**
         * For a 49x49 box at the origin: rectDim = 8, mark one starts at 8, mark three at 49 - 16
         * = 33, and mark two at the midpoint 20.5. After the - 1 and the int truncation, the marks
         * span x 8 to 15, 20 to 27 and 33 to 40, all on rows 21 to 28.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect bb) {
            super.drawMain(g, t, bb);
            
            Ilt2DPalette lp = getDarkPalette();

            float w = bb.width - 1;
            float h = bb.height - 1;

            float rectDim = w / 6.0f;
            float rectTopY = bb.y + h / 2.0f - w / 12.0f + 1;
            float rectBottomY = rectTopY + rectDim - 1;
            
            float rectOneRightX = bb.x + rectDim;
            float rectOneLeftX = rectOneRightX + rectDim;

            // Mark three starts two mark widths in from the right edge, so its far side sits one
            // mark width from that edge, mirroring mark one's offset from the left.
            float rectThreeRightX = bb.x + bb.width - 2*rectDim;
            float rectThreeLeftX = rectThreeRightX + rectDim;

            // Mark two starts at the average of the other two starts; this can be fractional, and
            // the cast below truncates it.
            float rectTwoRightX = (rectOneRightX + rectThreeRightX) / 2.0f;
            float rectTwoLeftX = rectTwoRightX + rectDim;
            
            IltGraphicUtil.FillRect(g, t, (int)rectOneRightX, (int)rectTopY, (int)(rectOneLeftX - 1), (int)rectBottomY, lp);
            IltGraphicUtil.FillRect(g, t, (int)rectTwoRightX, (int)rectTopY, (int)(rectTwoLeftX - 1), (int)rectBottomY, lp);
            IltGraphicUtil.FillRect(g, t, (int)rectThreeRightX, (int)rectTopY, (int)(rectThreeLeftX - 1), (int)rectBottomY, lp);
        }
        
    }
    
    
    /**
     * A base renderer of "Clover" shape.
     */    
    static public class Clover extends IltOPCBaseRenderer {
 
        protected void initBaseRenderer() {
            super.initBaseRenderer();            
            // Every Clover and its subclasses get a polygonal border.
            setPolygonalBorder(true);
        }
        
        /**
         * Stored in the shared OPC state; drawMain in this class does not read it.
         */
        public void setDepressed(boolean depressed) {
            ((IltOPCBaseRendererState)getBaseRendererState()).setDepressed(depressed);
        }
        
        public boolean isDepressed() {
            return ((IltOPCBaseRendererState)getBaseRendererState()).isDepressed();
        }
        
        public void setReliefThickness(int reliefThickness) {
            ((IltOPCBaseRendererState)getBaseRendererState()).setReliefThickness(reliefThickness);
        }

        public int getReliefThickness() {
            return ((IltOPCBaseRendererState)getBaseRendererState()).getReliefThickness();
        }
             
        protected void drawExtraBorder(Graphics g,
                                         IlvTransformer t,
                                         IlvRect bbox,
                                         IltPalette lp,
                                         int borderDistance,
                                         int borderThickness) {
            // With the dotted border visible the superclass draws it; otherwise a clover outline
            // is drawn around the box.
            if (isDottedBorderVisible()) {
                super.drawExtraBorder(g, t, bbox, lp, borderDistance, borderThickness);
            } else {

                // The outline rectangle grows by distance + thickness - 1 on each side, so bbox
                // (10,10,40,40) with distance 2 and thickness 3 gives (6,6,48,48). lp must be an
                // Ilt1DPalette, or the cast throws.
                IltGraphicUtilities.drawClover(g, 
                                               new IlvRect(bbox.x - borderDistance - borderThickness + 1,
                                                           bbox.y - borderDistance - borderThickness + 1,
                                                           bbox.width + 2 * (borderDistance + borderThickness - 1),
                                                           bbox.height + 2 * (borderDistance + borderThickness - 1)),
                                               (Ilt1DPalette)lp, borderThickness);
            }
        }
  
        public void drawMain(Graphics g, IlvTransformer t, IlvRect bbox) {

            Ilt2DPalette p  = getPalette();
            Ilt2DPalette np = getBrightPalette();
            Ilt2DPalette lp = getDarkPalette();
            
            // The fill comes first so the relief drawn next is not painted over.
            IltGraphicUtilities.fillClover(g, t, bbox, p);
            IltGraphicUtilities.drawReliefClover(g, t, bbox, np, lp, getReliefThickness());
        }

    }

    /**
     * A base renderer of "Diamond" shape.
     */    
    public static class Diamond extends IltOPCBaseRenderer {
 
        protected void initBaseRenderer() {
            super.initBaseRenderer();
            setPolygonalBorder(true);
        }

        public void setDepressed(boolean depressed) {
            ((IltOPCBaseRendererState)getBaseRendererState()).setDepressed(depressed);
        }
        
        public boolean isDepressed() {
            return ((IltOPCBaseRendererState)getBaseRendererState()).isDepressed();
        }
        
        public void setReliefThickness(int reliefThickness) {
            ((IltOPCBaseRendererState)getBaseRendererState()).setReliefThickness(reliefThickness);
        }

        public int getReliefThickness() {
            return ((IltOPCBaseRendererState)getBaseRendererState()).getReliefThickness();
        }
             
        protected void drawExtraBorder(Graphics g,
                                         IlvTransformer t,
                                         IlvRect bbox,
                                         IltPalette lp,
                                         int borderDistance,
                                         int borderThickness) {
            // Box values are truncated to int, so x = 10.7 becomes 10.
            int x = (int)bbox.x;
            int y = (int)bbox.y;
            int w = (int)bbox.width;
            int h = (int)bbox.height;
            
            if (isDottedBorderVisible()) {
                super.drawExtraBorder(g, t, bbox, lp, borderDistance, borderThickness);
            } else {
                // The corners move out by distance + thickness from the box's last pixel on each
                // side: x = 10, w = 40, distance 2 and thickness 3 give x from 5 to 54. lp must be
                // an Ilt1DPalette here too.
                IltGraphicUtil.DrawDiamond(g, x - borderDistance - borderThickness,
                                           y - borderDistance - borderThickness,
                                           x + w - 1 + borderDistance + borderThickness,
                                           y + h - 1 + borderDistance + borderThickness, (Ilt1DPalette)lp, borderThickness);
            }
        }
  
        public void drawMain(Graphics g, IlvTransformer t, IlvRect bbox) {

            int x = (int)bbox.x;
            int y = (int)bbox.y;
            int w = (int)bbox.width;
            int h = (int)bbox.height;
            
            // rightX and bottomY are the last pixel inside the box, hence the - 1, because these
            // drawing calls take corner pairs rather than sizes.
            int rightX = x + w - 1;
            int bottomY = y + h - 1;
  
            Ilt2DPalette p  = getPalette();
            Ilt2DPalette np = getBrightPalette();
            Ilt2DPalette lp = getDarkPalette();

            // The fill goes first so the relief stays visible; subclasses call this before adding
            // their own marks.
            IltGraphicUtil.FillDiamond(g, t, x, y, rightX, bottomY, p);
            IltGraphicUtil.DrawReliefDiamond(g, t, x, y, rightX, bottomY, np, lp, getReliefThickness());
        }

    }
    
    /**
     * A "Diamond" base renderer with an inner relief diamond.
     */    
    public static class Standard extends Diamond {
        
        /**
         * Only Standard reads the relief distance, as the gap between the outer and inner relief
         * diamonds.
         */
        public void setReliefDistance(int reliefDistance) {
            ((IltOPCBaseRendererState)getBaseRendererState()).setReliefDistance(reliefDistance);
        }
        
        public int getReliefDistance() {
            return ((IltOPCBaseRendererState)getBaseRendererState()).getReliefDistance();
        }

        
        public void drawMain(Graphics g, IlvTransformer t, IlvRect bbox) {

            // Draws the full Diamond first, then an inner relief diamond on top.
            super.drawMain(g, t, bbox);
            
            int x = (int)bbox.x;
            int y = (int)bbox.y;
            int w = (int)bbox.width;
            int h = (int)bbox.height;
            
            Ilt2DPalette np = getBrightPalette();
            Ilt2DPalette lp = getDarkPalette();
            
            int thickness = getReliefThickness();
            int distance = getReliefDistance();
            
            // Each side is inset by thickness + distance: with x = 0, w = 40, thickness 2 and
            // distance 3, the inner diamond spans x 5 to 34.
            IltGraphicUtil.DrawReliefDiamond(g, t,
                                             x + thickness + distance,
                                             y + thickness + distance,
                                             x + w - 1 - thickness -distance,
                                             y + h - 1 - thickness - distance, 
                                             np, lp, thickness);
        }

    }

    /**
     * A "Diamond" base renderer with no additional marks.
     */    
    public static class Managed extends Diamond {

    }

    /**
     * A Diamond with one dark square mark, placed by the same arithmetic as SingleUnmanaged.
     */
    static public class SingleManaged extends Diamond {
        
        public void drawMain(Graphics g, IlvTransformer t, IlvRect bb) {
            super.drawMain(g, t, bb);
            
            Ilt2DPalette lp = getDarkPalette();

            float w = bb.width - 1;
            float h = bb.height - 1;

            float rectDim = w / 6.0f;
            float rectTopY = bb.y + h / 2.0f - w / 12.0f + 1;
            float rectBottomY = rectTopY + rectDim - 1;
            
            float rectOneRightX = bb.x + w / 2.0f - w / 12.0f + 1;
            float rectOneLeftX = rectOneRightX + rectDim - 1;
            
            IltGraphicUtil.FillRect(g, t, (int)rectOneRightX, (int)rectTopY, (int)rectOneLeftX, (int)rectBottomY, lp);
        }
        
    }
    
    /**
     *  A "Diamond" base renderer with three dark marks.
     */
    
    static public class MultipleManaged extends Diamond {
             
        /**
         * Same layout as MultipleUnmanaged, but marks one and three sit one pixel further inward.
         * For a 49x49 box at the origin: rectDim = 8, mark one starts at 9, mark three at 49 - 16
         * - 1 = 32, and mark two at (9 + 32) / 2 = 20.5, so the marks span x 9 to 16, 20 to 27 and
         * 32 to 39 on rows 21 to 28.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect bb) {
            super.drawMain(g, t, bb);
            
            Ilt2DPalette lp = getDarkPalette();

            float w = bb.width - 1;
            float h = bb.height - 1;

            float rectDim = w / 6.0f;
            float rectTopY = bb.y + h / 2.0f - w / 12.0f + 1;
            float rectBottomY = rectTopY + rectDim - 1;
            
            float rectOneRightX = bb.x + rectDim + 1;
            float rectOneLeftX = rectOneRightX + rectDim;

            float rectThreeRightX = bb.x + bb.width - 2*rectDim - 1;
            float rectThreeLeftX = rectThreeRightX + rectDim;

            float rectTwoRightX = (rectOneRightX + rectThreeRightX) / 2.0f;
            float rectTwoLeftX = rectTwoRightX + rectDim;
            
            IltGraphicUtil.FillRect(g, t, (int)rectOneRightX, (int)rectTopY, (int)(rectOneLeftX - 1), (int)rectBottomY, lp);
            IltGraphicUtil.FillRect(g, t, (int)rectTwoRightX, (int)rectTopY, (int)(rectTwoLeftX - 1), (int)rectBottomY, lp);
            IltGraphicUtil.FillRect(g, t, (int)rectThreeRightX, (int)rectTopY, (int)(rectThreeLeftX - 1), (int)rectBottomY, lp);
        }
    }


}
