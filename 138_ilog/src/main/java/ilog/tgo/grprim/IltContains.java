package ilog.tgo.grprim;

import ilog.tgo.grprim.internal.IltContainsUtilities;
import ilog.tgo.grprim.internal.IltGraphicUtilities;

/**
 * A collection of static methods using <code>IltContainsUtilities</code> to 
 * determine if a point lies on or in the interior of 2D primitives.
 */
public class IltContains {
 /**
 * Returns true if the point P(x0, y0) is the point P(x1, y1).
 * @see #DrawLine
 */
public static boolean DrawPoint(int x0, int y0,
                                int x1, int y1)
{
    return (x0 == x1 && y0 == y1);
}

 /**
 * Returns true if the point P(x0, y0) lies on the line P(x1, y1), P(x2, y2).
 * @see #DrawPoint
 */
public static boolean DrawLine(int x0, int y0,
                               int x1, int y1,
                               int x2, int y2)
{
    // The point must first fall within the segment's bounding box, so points on the extended line
    // beyond an endpoint are rejected.
    if ((x0>= x1 && x0 <=x2) || (x0 >= x2 && x0 <= x1)) {
        if ((y0 >= y1 && y0 <=y2) || (y0 >= y2 && y0 <= y1)) {
            int dx = x2-x1;
            int dy = y2-y1;

            // The step runs along the major axis and rounds the other coordinate with floor(v +
            // 0.5). For (0,0)-(4,2) and x0 = 1, y = floor(2*1/4 + 0.5) = 1, so (1,1) is on the
            // line.
            if (Math.abs(dx) >= Math.abs(dy)) {
                // A horizontal segment, or one collapsed to a point, contains every point that
                // passed the box test.
                if (dy == 0) return true;
                int y = y1 + (int)Math.floor((dy * (double)(x0 - x1))/ dx + 0.5);
                return y0 == y;
            } else {
                if (dx == 0) return true;
                int x = x1 + (int)Math.floor((dx  * (double)(y0 - y1)) / dy
                                             + 0.5);
                return x0 == x;
            }
        }
    }
    return false;
}

 /**
 * Returns true if the point P(x0, y0) lies on the borders of the rectangle
 * [(x1, y1) (x2, y2)] and it is drawn with a width <code>lineWidth</code> and a
 * line style <code>style</code>.
 * @see #DrawRect
 */
public static boolean DrawRect(int x0, int y0,
                               int x1, int y1,
                               int x2, int y2,
                               float lineWidth,
                               int style)
{
    // The corners may come in any order; they are normalised so that x1 <= x2 and y1 <= y2.
    if (x1>x2) {int tmp = x1; x1 = x2; x2 = tmp;}
    if (y1>y2) {int tmp = y1; y1 = y2; y2 = tmp;}

    // The stroke is split around each edge: floor(w/2) outward and ceil(w/2) inward. Width 3 gives
    // inf 1 and sup 2, so the left edge covers x1-1 to x1+1. Width 1 covers only x1 itself.
    int inf = (int)Math.floor(lineWidth * 0.5);
    int sup = (int)Math.ceil(lineWidth * 0.5);

            switch (style) {
                // Styles 0 and 2 share the square-corner test. Style 1 rounds the outer corners.
                case 0:
                case 2: {
                    if (((x0 >= x1 - inf && x0 < x1 + sup) ||
                         (x0 > x2 - sup && x0 <= x2 + inf)) &&
                        (y0 >= y1 - inf && y0 <= y2 + inf))
                        return true;

                    if (((y0 >= y1 - inf && y0 < y1 + sup) ||
                         (y0 > y2 - sup && y0 <= y2 + inf)) &&
                        (x0 >= x1 - inf && x0 <= x2 + inf)) 
                        return true;
            
                    return false;
                }

                // The edge bands stop at the rectangle's own extent. Only the corner squares
                // outside it reach the circle test below.
                case 1:{
                    if (((x0 >= x1 - inf && x0 < x1 + sup) ||
                         (x0 > x2 - sup && x0 <= x2 + inf)) &&
                        (y0 >= y1 && y0 <= y2 )) return true;
                    if (((y0 >= y1 - inf && y0 < y1 + sup) ||
                         (y0 > y2 - sup && y0 <= y2 + inf)) &&
                        (x0 >= x1 && x0 <= x2 )) return true;
                    
                    // Point lies near a corner: test against the rounded corner.
                    int _dx;

                    if (x0 >= x1 - inf  && x0 < x1)
                        _dx = x1-x0;
                    else if (x0 > x2 && x0 <= x2 + inf)
                        _dx = x0-x2;
                    else return false;

                    int _dy;

                    if (y0 >= y1 - inf  && y0 < y1)
                        _dy = y1-y0;
                    else if (y0 > y2 && y0 <= y2 + inf)
                        _dy = y0-y2;
                    else return false;
        
                    // Doubling and subtracting 1 measures from pixel centres. With inf 2 the limit
                    // is 3*3 = 9, so _dx = 1, _dy = 1 gives 2 (inside) and _dx = 1, _dy = 2 gives
                    // 10 (outside).
                    int xw1 = 2 * _dx - 1;
                    int xw2 = 2 * _dy - 1;
                    int xw = 2 * inf - 1;
            
                    return xw1 * xw1 + xw2 * xw2 <= xw * xw;
                }
            }
    // Any other style value never matches.
    return false;
}

 /**
 * Returns true if the point P(x0, y0) lies on the borders of the rectangle
 * [(x1, y1) (x2, y2)].
 */
public static boolean DrawRect(int x0, int y0,
                               int x1, int y1,
                               int x2, int y2)
{
    // Corners may be in either order, and the border is one pixel wide.
    return (((x0 == x1 || x0 == x2) && (y0 >= y1 && y0 <= y2 || y0 >=y2 && y0 <= y1)) ||
            ((y0 == y1 || y0 == y2) && (x0 >= x1 && x0 <= x2 || x0 >=x2 && x0 <= x1)));
}

/**
 * Returns true if the point P(x0, y0) lies inside the rectangle
 * [(x1, y1) (x2, y2)].
 * @see #_FillRect
 */
public static boolean FillRect(int x0, int y0,
                               int x1, int y1,
                               int x2, int y2)
{
    // Corners may be in either order.
    return (x0 >= x1 && x0 <= x2 || x0 >= x2 && x0 <= x1) &&
        (y0 >= y1 && y0 <= y2 || y0 >= y2 && y0 <= y1);
}

/**
 * Returns true if the point P(x0, y0) lies inside the rectangle
 * [(x1, y1) (x2, y2)], assuming x1 &lt;= x2 and y1 &lt;= y2.
 * @see #FillRect
 */
public static boolean _FillRect(int x0, int y0,
                               int x1, int y1,
                               int x2, int y2)
{
    // The corners are not swapped here, so reversed corners match nothing.
    return x0 >= x1 && x0 <= x2 && y0 >= y1 && y0 <= y2;
}

 /**
 * Returns true if the point P(x0, y0) lies in the interior of the rectangle
 * [(x1, y1) (x2, y2)] and it is drawn with a width <code>lineWidth</code> and a
 * line style <code>style</code>.
 */
public static boolean FillRect(int x0, int y0,
                               int x1, int y1,
                               int x2, int y2,
                               float lineWidth,
                               int style)
{
    if (x1>x2) {int tmp = x1; x1 = x2; x2 = tmp;}
    if (y1>y2) {int tmp = y1; y1 = y2; y2 = tmp;}

    // Only the outer half of the stroke, floor(w/2), enlarges the filled area.
    int inf = (int)Math.floor(lineWidth * 0.5);


            switch (style) {
                case 0:
                case 2: {
                    return x0>= x1 - inf && x0 <= x2 + inf &&
                           y0 >= y1 - inf && y0 <= y2 + inf;
                }
                    case 1:{
                    if (x0>= x1 - inf && x0 <= x2 + inf &&
                        y0 >= y1 && y0 <= y2) return true;
                    if (x0>= x1 && x0 <= x2 &&
                        y0 >= y1 - inf && y0 <= y2 + inf) return true;
                    
                    // Point lies near a corner: test against the rounded corner.
                    int _dx;

                    if (x0 >= x1 - inf  && x0 < x1)
                        _dx = x1-x0;
                    else if (x0 > x2 && x0 <= x2 + inf)
                        _dx = x0-x2;
                    else return false;

                    int _dy;

                    if (y0 >= y1 - inf  && y0 < y1)
                        _dy = y1-y0;
                    else if (y0 > y2 && y0 <= y2 + inf)
                        _dy = y0-y2;
                    else return false;
                    
                    int xw1 = 2 * _dx - 1;
                    int xw2 = 2 * _dy - 1;
                    int xw = 2 * inf - 1;
                    
                    return xw1 * xw1 + xw2 * xw2 <= xw * xw;
                }
            }
    return false;
}

/**
 * Returns true if the point P(x0, y0) lies on the borders of the rectangle
 * with a round corner [(x1, y1) (x2, y2)]. 
 */
public static boolean DrawRoundRect(int x0, int y0,
                                      int x1, int y1,
                                      int x2, int y2,
                                      int arcw, int arch)
{
    // This method expects x1 <= x2 and y1 <= y2; reversed corners always return false.
    if (x0 >= x1 && x0<=x2 && y0 >=y1 && y0 <= y2) {
        if (arcw == 1 && arch == 1) {
            return x0 == x1 || x0 == x2 || y0 == y1 || y0 == y2;
        }

        // dx is arcw minus the distance to the nearer vertical edge. When dx <= 0 the point lies
        // outside both corner arcs horizontally, so only the top and bottom edges count. This
        // early return also avoids dividing when arcw is 0.
        int dx = Math.max(x1-x0,x0-x2)+arcw;
        if ( dx <= 0) {
            return y0 == y1 || y0 == y2;
        }

        int dy = Math.max(y1-y0,y0-y2)+arch;
        if ( dy <= 0) {
            return x0 == x1 || x0 == x2;
        }
        // These map the point onto a unit ellipse, so the corner arc is d_arcw^2 + d_arch^2 = 1.
        float d_arcw = (float)dx/arcw;
        float d_arch = (float)dy/arch;

        float cmp_arcw = d_arcw / arcw;
        float cmp_arch = d_arch / arch;
        
        // The arc is sampled along the axis chosen by this comparison, and the rounded ellipse
        // coordinate must match exactly. On a tie, either axis is accepted.
        if ( cmp_arcw > cmp_arch) {
            return dx == (int)Math.floor((float)Math.sqrt(1-d_arch*d_arch)*arcw+0.5f);
        } else if ( cmp_arcw < cmp_arch) {
            return dy == (int)Math.floor((float)Math.sqrt(1-d_arcw*d_arcw)*arch+0.5f);
        } else {
            return dx == (int)Math.floor((float)Math.sqrt(1-d_arch*d_arch)*arcw+0.5f) ||
                dy == (int)Math.floor((float)Math.sqrt(1-d_arcw*d_arcw)*arch+0.5f);
        }

    }
    return false;
}

 /**
 * Returns true if the point P(x0, y0) lies in the interior of the rectangle
 * with a round corner [(x1, y1) (x2, y2)].
 */
public static boolean FillRoundRect(int x0, int y0,
                                      int x1, int y1,
                                      int x2, int y2,
                                      int arcw, int arch)
{
   if (x0 >= x1 && x0<=x2 && y0 >=y1 && y0 <= y2) {
       // As in DrawRoundRect, dx <= 0 or dy <= 0 means the point is clear of the corner arcs and
       // therefore filled.
       int dx = Math.max(x1-x0,x0-x2)+arcw;
       if ( dx <= 0) {
           return true; 
       }

       int dy = Math.max(y1-y0,y0-y2)+arch;
       if ( dy <= 0) {
           return true; 
       }
        float d_arcw = (float)dx/(float)arcw;
        float d_arch = (float)dy/(float)arch;

        float cmp_arcw = d_arcw / arcw;
        float cmp_arch = d_arch / arch;
        
        if ( cmp_arcw > cmp_arch) {
            // The chosen axis is pulled in by half a pixel, or by 0.3 on both axes on a tie, so
            // pixels on the arc count as filled.
            d_arcw = (dx - 0.5f) / arcw;
        } else if ( cmp_arcw < cmp_arch) {
            d_arch = (dy - 0.5f) / arch;
        } else {
            d_arcw = (dx - 0.3f) / arcw;
            d_arch = (dy - 0.3f) / arch;
        }
        if (d_arcw*d_arcw+d_arch*d_arch < 1) return true;
        else return false;
    }
    return false;
}

public static boolean FillPolygon(int x0, int y0,
                                  IltPolygon polygon) {
    // Let's try the simple test.
    if (polygon.containsInClosure(x0, y0))
        return true;
    // else we check the edges of the polygons.
    int xs;

    for (int i=0; i<polygon.npoints; i++) {
        if (i+1 == polygon.npoints) {
            xs = 0;
        } else {
            xs = i + 1;
        }
        if (IltContains.DrawLine(x0, y0,
                                 polygon.xpoints[i],   polygon.ypoints[i],
                                 polygon.xpoints[xs], polygon.ypoints[xs])) {
            return true;
        }
    }
    return false;
}

public static boolean DrawPolyline(int x0, int y0, IltPolyline polyline, float lineWidth, int joinType, int endType) {

        int [] xpoints = polyline.xpoints;
        int [] ypoints = polyline.ypoints;
        int    npoints = polyline.npoints;

        // Thin polylines are tested segment by segment with no closing edge. With fewer than two
        // points nothing matches.
        if (lineWidth <= 1) {
            for (int i=0; i<npoints -1; i++) {
                if (IltContains.DrawLine(x0, y0,
                                         xpoints[i],   ypoints[i],
                                         xpoints[i+1], ypoints[i+1])) {
                    return true;
                }
            }
            return false;
        }

        // An empty polyline is rejected before strips are built from it.
        if (npoints == 0) {
            return false;
        }
    
        return IltContainsUtilities.drawPolylineStrips(x0, y0,
                                                       polyline, IltGraphicUtilities.polylineStrips(polyline, lineWidth),
                                                       lineWidth, joinType, endType);
    }

public static boolean DrawPolygon(int x0, int y0, IltPolygon polygon, float lineWidth, float miterLimit, int joinType) {

        int [] xpoints = polygon.xpoints;
        int [] ypoints = polygon.ypoints;
        int    npoints = polygon.npoints;

        if (npoints == 0) {
            return false;
        }

        // Only zero width with a miter limit of 1 or less uses the exact closed-edge test.
        // Everything else goes through the stroke strips.
        if ((lineWidth == 0) && (miterLimit <= 1)) {
            for (int i=0; i<npoints; i++) {
                int i1 = i+1;
                if ((i+1) == npoints) {
                    i1 = 0;
                }
                if (IltContains.DrawLine(x0, y0,
                                         xpoints[i],  ypoints[i],
                                         xpoints[i1], ypoints[i1])) {
                    return true;
                }
            }
            return false;
        }

    
        return IltContainsUtilities.drawPolygonStrips(x0, y0,
                                                      polygon, IltGraphicUtilities.polygonStrips(polygon, lineWidth, miterLimit),
                                                      miterLimit, joinType);
    }

public static boolean FillDiamond(int x0, int y0, int x1, int y1, int x2, int y2) {
    // The shift floors the midpoint, so (1+4)>>1 = 2 and -3>>1 = -2. The vertices run left, top,
    // right, bottom.
    int xm = (x1+x2) >> 1;
    int ym = (y1+y2) >> 1;

    IltPolygon d = new IltPolygon(new int[] {x1, xm, x2, xm},
                                  new int[] {ym, y1, ym, y2}, 4);

    return IltContains.FillPolygon(x0, y0, d);
}

public static boolean DrawDiamond(int x0, int y0, int x1, int y1, int x2, int y2,
                                    int lineWidth) {

    boolean result = IltContains.FillDiamond(x0, y0, x1, y1, x2, y2);

    // The inner diamond is inset by lineWidth on every side, and only when both sizes exceed twice
    // the width. Otherwise the whole diamond counts as border.
    if ((x2-x1) > 2*lineWidth && (y2-y1)>2*lineWidth) {

        if (IltContains.FillDiamond(x0, y0, x1+lineWidth, y1+lineWidth,
                                      x2-lineWidth,   y2-lineWidth)) {
            return false;
        }
    } else {
        return result;
    }

    return result;
}

/**
 * This class holds only static methods and cannot be instantiated.
 */
private IltContains() {}
}
