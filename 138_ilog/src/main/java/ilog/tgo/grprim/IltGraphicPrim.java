package ilog.tgo.grprim;

import ilog.tgo.util.Trace;
import ilog.util.IlGraphicPrim;

import java.awt.Graphics;
import java.awt.Polygon;

/**
 * A collection of static methods to draw and fill graphic primitives.
 */
public class IltGraphicPrim extends IlGraphicPrim {    
    
    /**
     * This class holds only static methods and cannot be instantiated.
     */
    private IltGraphicPrim() {}
    
    static {
        Trace.BeginInit(IltGraphicPrim.class);

        Trace.EndInit(IltGraphicPrim.class);
    }

    /**
     * Draws a polygon on the specified graphics context.
     */
    public static void DrawPolygon(Graphics g, IltPolygon p) {
        g.drawPolygon(p.xpoints, p.ypoints, p.npoints);
    }
    

    
    /**
     * Fills a polygon on the specified graphics context.
     */
    public static void FillPolygon(Graphics g, IltPolygon p) {
        // Filling uses the polygon returned by getFillingPolygon, not the raw points.
        Polygon fp = p.getFillingPolygon();
        g.fillPolygon(fp);
        // The outline is drawn after the fill because AWT fillPolygon leaves out the right and
        // bottom boundary pixels.
        g.drawPolygon(fp);
    }
    
    
}
