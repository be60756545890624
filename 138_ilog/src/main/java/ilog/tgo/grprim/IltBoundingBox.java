/*
 * Computes integer bounding rectangles for drawn primitives: points, lines, rectangles,
 * parallelograms, polygons, and polylines stroked with a given pen width, join style and cap
 * style. Every result is inclusive, so a shape spanning x0 to x1 gets width x1-x0+1. The rectangle
 * and line helpers order their corners and delegate to FillRect, and FillParallelogram falls back
 * to FillPolygon. The stroked DrawPolyline and DrawPolygon offset each vertex by half the pen
 * width along the segment normals, choose miter or per-segment corners, and then take the min and
 * max. Empty point lists yield null.
 */
package ilog.tgo.grprim;

import ilog.views.IlvRect;

/**
 *
 * IltBoundingBox is a toolkit class to compute bounding boxes of 
 * graphic objects.
 */
public class IltBoundingBox
{
    /**
     * Computes a bounding box for a point.
     */
    public static IlvRect DrawPoint(int x,
                                    int y)
    {
        // The box covers exactly the one pixel at (x, y), with width and height 1, matching the
        // inclusive convention used by the other methods here.
        return new IlvRect(x, y, 1, 1);
    }
    
    /**
     * Computes a bounding box for a rectangle.
     */
    public static IlvRect DrawRect(int x0,
                                   int y0,
                                   int x1,
                                   int y1)
    {
        // An outline gets the same extent as the filled rectangle, and its corners may come in
        // either order because FillRect sorts them.
        return FillRect(x0, y0, x1, y1);
    }
    
    
    /**
     * Computes a bounding box for a filled rectangle.
     */
    public static IlvRect FillRect(int x0,
                                   int y0,
                                   int x1,
                                   int y1)
    {
        // x0,x1 might not meet the order condition
        if (x0 > x1) {
            int tmp = x0;
            x0 = x1;
            x1 = tmp;
        }
    
        // y0,y1 might not meet the order condition
        if (y0 > y1) {
            int tmp = y0;
            y0 = y1;
            y1 = tmp;
        }
        // Both corners are inclusive, hence the +1. Corners (5, 8) and (2, 3) are swapped to x
        // 2..5 and y 3..8, giving the rectangle (2, 3, 4, 6).
        return new IlvRect(x0, y0, x1-x0+1, y1-y0+1);
    }
    
    
    /**
     * Computes a bounding box for a filled rectangle, or returns null
     * if the corners are not ordered.
     */
    public static IlvRect _FillRect(int x0,
                                    int y0,
                                    int x1,
                                    int y1)
    {
        // Unlike FillRect, reversed corners are not swapped and the caller gets null instead, so a
        // null result must be handled. Ordered corners (2, 3) and (5, 8) give (2, 3, 4, 6).
        if (x0 > x1 || y0 > y1) {
            return null;
        }
        return new IlvRect(x0, y0, x1-x0+1, y1-y0+1);
    }
    
    
    /**
     * Computes a bounding box for a filled polygon.
     */
    public static IlvRect FillPolygon(IltPolygon polygon)
    {
        // Only the first npoints entries of the coordinate arrays are read, and any extra capacity
        // is ignored.
        int[] xpoints = polygon.xpoints;
        int[] ypoints = polygon.ypoints;
        int   npoints = polygon.npoints;
    
        // No vertices means no extent, so null is returned rather than an empty rectangle, and
        // callers must check for it.
        if (npoints == 0) {
            return null;
        }
        
        int x, y;
    
        // The minimum starts at the largest int and the maximum at the smallest, so the first
        // vertex replaces all four values.
        int x0 = Integer.MAX_VALUE;
        int x1 = Integer.MIN_VALUE;
        int y0 = Integer.MAX_VALUE;
        int y1 = Integer.MIN_VALUE;
        
        for (int i=0; i<npoints; i++) {
            x = xpoints[i];
            y = ypoints[i];
    
            if (x0 > x) {
                x0 = x;
            }
            if (x1 < x) {
                x1 = x;
            }
    
            if (y0 > y) {
                y0 = y;
            }
            if (y1 < y) {
                y1 = y;
            }
        }
        // Vertices (3, 7), (10, 2) and (5, 9) give x 3..10 and y 2..9, so the result is (3, 2, 8,
        // 8). Only the vertices are examined, which is enough because the straight edges lie
        // between them.
        return new IlvRect(x0, y0, x1-x0+1, y1-y0+1);
    }
    
    
    /**
     * Computes a bounding box for a filled parallelogram.
     */
    public static IlvRect FillParallelogram(int xleft,  int yleft,
                                            int xright, int yright,
                                            int xdelta, int ydelta)
    {
        // When the two base points share x and the offset is purely horizontal, or share y and the
        // offset is purely vertical, the corners form an axis-aligned rectangle. Its opposite
        // corners are (xleft, yleft) and (xright+xdelta, yright+ydelta), so FillRect handles it
        // directly and sorts them.
        if ((xleft == xright && ydelta == 0) ||
            (yleft == yright && xdelta == 0)) {
            return FillRect(xleft, 
                            yleft,
                            xright + xdelta,
                            yright + ydelta);
        }
    
        // Otherwise the corners are listed in order: left, right, right plus delta, left plus
        // delta. For example, left (0, 0), right (4, 0) and delta (2, 3) give x 0..6 and y 0..3,
        // so the result is (0, 0, 7, 4).
        return FillPolygon(new IltPolygon(new int [] { xleft,
                                                       xright,
                                                       xright + xdelta,
                                                       xleft + xdelta },
                                          new int [] { yleft,
                                                       yright,
                                                       yright + ydelta,
                                                       yleft + ydelta }, 
                                          4));
    }
    
    
    /**
     * Computes a bounding box for a line.
     * NB: We always assume first and last points are by definition equivalent
     * to a position in the buffer (where a height segment width of 1 stands) so
     * that a line from (x0, y0) to (x1, y1) has a bounding box 
     * (x0, y0, 1+x1-x0, 1+y1-y0) and not 
     * (x0, y0, x1-x0, y1-y0)
     */
    public static IlvRect DrawLine(int x0,
                                   int y0,
                                   int x1,
                                   int y1)
    {
        // A line's box is the inclusive box of its endpoints, with no allowance for line width,
        // and the endpoints may come in either order.
        return FillRect(x0, y0, x1, y1);
    }
    
    
    /**
     * Computes a bounding box for a polyline.
     */
    public static IlvRect DrawPolyline(IltPolyline polyline,
                                       float       lineWidth,
                                       int         capStyle,
                                       int         joinStyle) {
        // Passing lineWidth as the pen width makes the extra margin lwidth zero in the
        // five-argument form.
        return DrawPolyline(polyline, lineWidth, lineWidth, capStyle, joinStyle);
    }
    
    
    /**
     * Computes a bounding box for a polyline.
     */
    public static IlvRect DrawPolyline(IltPolyline polyline,
                                       float       lineWidth,
                                       float       penWidth,
                                       int         capStyle,
                                       int         joinStyle) {
        int[] xpoints = polyline.xpoints;
        int[] ypoints = polyline.ypoints;
        int   npoints = polyline.npoints;
    
        if (npoints == 0) {
            return null;
        }
        
        // For a pen of width 1 or less the stroke adds nothing beyond the vertices. The box is
        // then their plain extent, computed as in FillPolygon, and cap and join styles are
        // ignored.
        if (penWidth <= 1) {
            int x, y;
    
            int x0 = Integer.MAX_VALUE;
            int x1 = Integer.MIN_VALUE;
            int y0 = Integer.MAX_VALUE;
            int y1 = Integer.MIN_VALUE;
            
            for (int i=0; i<npoints; i++) {
                x = xpoints[i];
                y = ypoints[i];
    
                if (x0 > x) {
                    x0 = x;
                }
                if (x1 < x) {
                    x1 = x;
                }
    
                if (y0 > y) {
                    y0 = y;
                }
                if (y1 < y) {
                    y1 = y;
                }
            }
            return new IlvRect(x0, y0, x1-x0+1, y1-y0+1);
        }
        
        // lwidth is half the amount by which the pen is wider than the line, and it later pushes
        // interior join points outward. With penWidth 6 and lineWidth 2 it is 2, and it is 0 when
        // the pen is not wider.
        float lwidth = (penWidth > lineWidth) ? 0.5f*(penWidth - lineWidth) : 0;
    
        float x01, x02, y01, y02;
        // These are float sentinels for the running min and max; since npoints is at least 1 here,
        // they are replaced before rounding.
        x01 = y01 =  2147483648.0f; // Integer.MAX_VALUE
        x02 = y02 = -2147483648.0f; // Integer.MIN_VALUE
    
        // wdt is the distance from the centre line to each edge of the stroke.
        float wdt = 0.5f*penWidth;
    
        // A single point is covered by a square of side penWidth centred on it, and no cap is
        // added in this case.
        if (npoints == 1) {
            x01 = xpoints[0] - wdt;
            x02 = xpoints[0] + wdt;
            y01 = ypoints[0] - wdt;
            y02 = ypoints[0] + wdt;
        } else {
            // join style 2 has no miter
            float maxMiterLength = (joinStyle == 2) ? 0 : 10;
            // The join code compares rwmd = 1/(1+cos a), where a is the angle between incoming and
            // outgoing directions, against this limit. The miter ratio 1/cos(a/2) squared equals
            // 2*rwmd, so rwmd > maxMiterLength squared / 2 means the miter would exceed
            // maxMiterLength half-widths. With 10 the threshold is 50; with join style 2 it is 0,
            // so any positive rwmd takes the non-miter branch.
            float mMiterLength2 = maxMiterLength*maxMiterLength*0.5f;
    
            for (int i=0; i<npoints; i++) {
                int x = xpoints[i];
                int y = ypoints[i];
    
                float wnx, wny, wpx, wpy, x1, y1, x2, y2;
    
                {   // compute vector from point i-1 to point i, wpx, wpy, normalized
                    // The first point has no incoming segment, so its incoming direction is the
                    // zero vector and only wnx and wny matter for it.
                    if (i == 0) {
                        wpx = 0;
                        wpy = 0;
                    } else {
                        wpx = x - xpoints[i-1];
                        wpy = y - ypoints[i-1];
                        // Axis-aligned steps are normalized to -1, 0 or 1 without a square root,
                        // and a repeated point leaves both components at 0.
                        if (wpx == 0) {
                            wpy = wpy > 0 ? 1 : (wpy < 0 ? -1 : 0);
                        } else if (wpy == 0) {
                            wpx = wpx > 0 ? 1 : (wpx < 0 ? -1 : 0);
                        } else {
                            float rwpd = 1f/(float)Math.sqrt(wpx*wpx+wpy*wpy);
                            wpx *= rwpd;
                            wpy *= rwpd;
                        }
                    }
                }
    
                {   // compute vector from point i to point i+1, wnx, wny, normalized
                    // The last point has no outgoing segment, so its outgoing direction is the
                    // zero vector.
                    if (i == npoints-1) {
                        wnx = 0;
                        wny = 0;
                    } else {
                        wnx = xpoints[i+1] - x;
                        wny = ypoints[i+1] - y;
                        if (wnx == 0) {
                            wny = wny > 0 ? 1 : (wny < 0 ? -1 : 0);
                        } else if (wny == 0) {
                            wnx = wnx > 0 ? 1 : (wnx < 0 ? -1 : 0);
                        } else {
                            float rwnd = 1f/(float)Math.sqrt(wnx*wnx+wny*wny);
                            wnx *= rwnd;
                            wny *= rwnd;
                        }
                    }
                }
    
                // At the start, the two edge points lie wdt to either side of the point,
                // perpendicular to the first segment. For a segment heading along +x from (0, 0)
                // with wdt 3, they are (0, 3) and (0, -3).
                if (i==0) {
                    // compute first segment points normalized position to vector from point i to point i+1, wnx, wny
                    x1 = x - wdt*wny;
                    y1 = y + wdt*wnx;
                    x2 = x + wdt*wny;
                    y2 = y - wdt*wnx;
    
                    // Any non-zero cap style extends the start backwards by wdt along the segment,
                    // turning the example into (-3, 3) and (-3, -3). Cap style 0 ends flush at the
                    // point.
                    if (capStyle != 0) {
                        x1 -= wdt*wnx;
                        y1 -= wdt*wny;
                        x2 -= wdt*wnx;
                        y2 -= wdt*wny;
                    }
    
                } else if (i==npoints-1) {
                    // compute last segment points normalized position to vector from point i-1 to point i, wpx, wpy
                    x1 = x - wdt*wpy;
                    // The end point mirrors the start, using the incoming direction for the
                    // perpendicular offsets.
                    y1 = y + wdt*wpx;
                    x2 = x + wdt*wpy;
                    y2 = y - wdt*wpx;
    
                    // A non-zero cap style extends the end forwards by wdt along the last segment.
                    if (capStyle != 0) {
                        x1 += wdt*wpx;
                        y1 += wdt*wpy;
                        x2 += wdt*wpx;
                        y2 += wdt*wpy;
                    }
                } else {
                    // The sum of the incoming and outgoing unit directions points along the
                    // bisector of the join.
                    float wtx = wpx + wnx;
                    float wty = wpy + wny;
    
                    // A zero sum happens when the path reverses exactly or when both neighbouring
                    // segments have zero length. No bisector exists then, so a square of
                    // half-width wdt around the point is used.
                    if (wtx==0 && wty==0) {
                        x1 = x - wdt;
                        y1 = y + wdt;
                        x2 = x + wdt;
                        y2 = y - wdt;
                    } else {
                        // Scaling the bisector by 1/(1+cos a) gives it length 1/cos(a/2), the
                        // miter length per unit half-width. Going straight with wp = wn = (1, 0),
                        // rwmd is 0.5 and the bisector (2, 0) becomes (1, 0). At a right angle,
                        // rwmd is 1 and (1, 1) keeps length sqrt 2.
                        float rwmd = 1f/(1f+wpx*wnx+wpy*wny);
                        wtx *= rwmd;
                        wty *= rwmd;
                        // The sign of the cross product of the incoming and outgoing directions
                        // tells which side the path turns to. Turn 1 and turn 2 are opposite sides
                        // and decide which edge point is the outer one.
                        float wds = wpx*wny - wpy*wnx;
    
                        // turn direction from the sign of the cross product (0: straight)
                        int   turn = 0;
                        if (wds > 0) {
                            turn = 1;
                        } else if (wds < 0) {
                            turn = 2;
                        }
                        // Rotating the scaled bisector a quarter turn and multiplying by wdt gives
                        // the miter offset. Going straight along +x with wdt 3 it is (0, 3), so
                        // the edge points are (x, y+3) and (x, y-3).
                        float dx0 = -wdt*wty;
                        float dy0 = +wdt*wtx;
    
                        {
                            x1 = x + dx0;
                            y1 = y + dy0;
                            x2 = x - dx0;
                            y2 = y - dy0;
    
                            // When the miter would exceed the limit, the outer tip is replaced by
                            // two points, offset wdt perpendicular to the incoming and to the
                            // outgoing segment on the outer side of the turn. A straight joint
                            // keeps the miter points.
                            if (rwmd > mMiterLength2) {
                                if (turn == 1) {
                                    x2 = x + wdt*wpy;
                                    y2 = y - wdt*wpx;
                                    x1 = x + wdt*wny;
                                    y1 = y - wdt*wnx;
                                } else if (turn == 2) {
                                    x1 = x - wdt*wpy;
                                    y1 = y + wdt*wpx;
                                    x2 = x - wdt*wny;
                                    y2 = y + wdt*wnx;
                                }
                            } else {
                                // Within the limit only the outer miter corner counts, so the
                                // inner one is overwritten with it. With wp (1, 0), wn (0, 1) and
                                // wdt 3 at (0, 0), wds is 1 and turn is 1, so both points become
                                // (3, -3).
                                if (turn == 1) {
                                    x1 = x2;
                                    y1 = y2;
                                } else if (turn == 2) {
                                    x2 = x1;
                                    y2 = y1;
                                }
                            }
    
                            // On each axis the smaller coordinate moves down by lwidth and the
                            // larger moves up, spreading the joint points apart. This happens only
                            // for interior points, never for the start or end.
                            if (x1 <= x2) {
                                x1 -= lwidth; x2 += lwidth;
                            } else {
                                x1 += lwidth; x2 -= lwidth;
                            }
    
                            if (y1 <= y2) {
                                y1 -= lwidth; y2 += lwidth; 
                            } else {
                                y1 += lwidth; y2 -= lwidth;
                            }
                        }
                    }
                }
                // Both edge points of each vertex feed the running min and max, so the box spans
                // every computed stroke corner.
                if (x01 > x1) {
                    x01 = x1;
                }
                if (x02 < x1) {
                    x02 = x1;
                }
    
                if (y01 > y1) {
                    y01 = y1;
                }
                if (y02 < y1) {
                    y02 = y1;
                }
    
                if (x01 > x2) {
                    x01 = x2;
                }
                if (x02 < x2) {
                    x02 = x2;
                }
    
                if (y01 > y2) {
                    y01 = y2;
                }
                if (y02 < y2) {
                    y02 = y2;
                }
            }
        }
        // Rounding is inward, with the min rounded up and the max rounded down, so only integer
        // positions inside the float extent are kept. For example, x from 2.5 to 9.5 becomes 3..9,
        // and the inclusive width below is 9-3+1 = 7.
        x01 = (int)Math.ceil(x01);
        x02 = (int)Math.floor(x02);
    
        y01 = (int)Math.ceil(y01);
        y02 = (int)Math.floor(y02);
    
        return new IlvRect(x01, y01, x02-x01+1, y02-y01+1);
    }
    
    
    /**
     * Computes a bounding box for a polygon.     
     */
    public static IlvRect DrawPolygon(IltPolygon polygon,
                                      float      lineOffset,
                                      float      lineWidth,
                                      int        joinStyle) {
        // Passing lineWidth as the pen width makes the extra margin lwidth zero in the
        // five-argument form.
        return DrawPolygon(polygon, lineOffset, lineWidth, lineWidth, joinStyle);
    }
    
    
    /**
     * Computes a bounding box for a polygon.     
     */
    public static IlvRect DrawPolygon(IltPolygon polygon,
                                      float      lineOffset,
                                      float      lineWidth,
                                      float      penWidth,
                                      int        joinStyle) {
    
        // With no offset and a thin pen the outline lies on the vertices, so the filled extent is
        // reused, including its null result for an empty polygon.
        if (lineOffset == 0 && penWidth <= 1) {
            return FillPolygon(polygon);
        }
    
        int[] xpoints = polygon.xpoints;
        int[] ypoints = polygon.ypoints;
        int   npoints = polygon.npoints;
    
        if (npoints == 0) {
            return null;
        }
        
        float lwidth = (penWidth > lineWidth) ? 0.5f*(penWidth - lineWidth) : 0;
    
        float x01, x02, y01, y02;
        x01 = y01 =  2147483648.0f; // Integer.MAX_VALUE
        x02 = y02 = -2147483648.0f; // Integer.MIN_VALUE
    
        float wdt = 0.5f*penWidth;
    
        if (npoints == 1) {
            x01 = xpoints[0] - wdt;
            x02 = xpoints[0] + wdt;
            y01 = ypoints[0] - wdt;
            y02 = ypoints[0] + wdt;
        } else {
            // join style 2 has no miter
            float maxMiterLength = (joinStyle == 2) ? 0 : 10;
            float mMiterLength2 = maxMiterLength*maxMiterLength*0.5f;
    
            for (int i=0; i<npoints; i++) {
                int x = xpoints[i];
                int y = ypoints[i];
    
                // The polygon is closed: vertex 0's previous index wraps to the last vertex, and
                // the last vertex's next index wraps to 0. Every vertex is therefore a join, and
                // no caps apply.
                int   index0 = (i > 0) ? i-1 : npoints-1;
                int   index1 = (i < npoints-1) ? i+1 : 0;
                float wnx, wny, wpx, wpy, x1, y1, x2, y2;
    
                {   // compute vector from point i-1 to point i, wpx, wpy, normalized
                    wpx = x - xpoints[index0];
                    wpy = y - ypoints[index0];
    
                    if (wpx == 0) {
                        wpy = wpy > 0 ? 1 : (wpy < 0 ? -1 : 0);
                    } else if (wpy == 0) {
                        wpx = wpx > 0 ? 1 : (wpx < 0 ? -1 : 0);
                    } else {
                        float rwpd = 1f/(float)Math.sqrt(wpx*wpx+wpy*wpy);
                        wpx *= rwpd;
                        wpy *= rwpd;
                    }
                }
    
                {   // compute vector from point i to point i+1, wnx, wny, normalized
                    wnx = xpoints[index1] - x;
                    wny = ypoints[index1] - y;
                    if (wnx == 0) {
                        wny = wny > 0 ? 1 : (wny < 0 ? -1 : 0);
                    } else if (wny == 0) {
                        wnx = wnx > 0 ? 1 : (wnx < 0 ? -1 : 0);
                    } else {
                        float rwnd = 1f/(float)Math.sqrt(wnx*wnx+wny*wny);
                        wnx *= rwnd;
                        wny *= rwnd;
                    }
                }
                float wtx = wpx+wnx;
                float wty = wpy+wny;
    
                // On an exact reversal or between zero-length neighbours, a square reaching
                // |lineOffset| plus half the pen width covers the joint on whichever side the
                // offset lies.
                if (wtx==0 && wty==0) {
                    float wd = Math.abs(lineOffset)+wdt;
                    x1 = x - wd;
                    y1 = y + wd;
                    x2 = x + wd;
                    y2 = y - wd;
                } else {
                    float rwmd = 1f/(1f+wpx*wnx+wpy*wny);
    
                    wtx *= rwmd;
                    wty *= rwmd;
    
                    float wds = wpx*wny - wpy*wnx;
    
                    // turn direction from the sign of the cross product (0: straight)
                    int   turn = 0;
                    if (wds > 0) {
                        turn = 1;
                    } else if (wds < 0) {
                        turn = 2;
                    }
    
                    {
                        // lineOffset shifts the stroke sideways: the first edge point lies
                        // lineOffset+wdt along the rotated miter direction and the second
                        // wdt-lineOffset on the other side. With offset 2 and wdt 3, going
                        // straight along +x, the points are at y+5 and y-1.
                        x1 = x - (lineOffset+wdt)*wty;
                        y1 = y + (lineOffset+wdt)*wtx;
                        x2 = x + (-lineOffset+wdt)*wty;
                        y2 = y - (-lineOffset+wdt)*wtx;
    
                        // Past the miter limit the outer tip is replaced by the per-segment
                        // offsets, and in this method the lwidth margin is added only in this
                        // branch.
                        if (rwmd > mMiterLength2) {
                            if (turn == 1) {
                                x2 = x + (-lineOffset+wdt)*wpy;
                                y2 = y - (-lineOffset+wdt)*wpx;
                                x1 = x + (-lineOffset+wdt)*wny;
                                y1 = y - (-lineOffset+wdt)*wnx;
                            } else if (turn == 2) {
                                x1 = x - (lineOffset+wdt)*wpy;
                                y1 = y + (lineOffset+wdt)*wpx;
                                x2 = x - (lineOffset+wdt)*wny;
                                y2 = y + (lineOffset+wdt)*wnx;
                            }
                            if (x1 <= x2) {
                                x1 -= lwidth; x2 += lwidth;
                            } else {
                                x1 += lwidth; x2 -= lwidth;
                            }
                            if (y1 <= y2) {
                                y1 -= lwidth; y2 += lwidth; 
                            } else {
                                y1 += lwidth; y2 -= lwidth;
                            }
                        } else {
                            // Within the limit the inner corner is overwritten with the outer
                            // miter corner, as in DrawPolyline.
                            if (turn == 1) {
                                x1 = x2;
                                y1 = y2;
                            } else if (turn == 2) {
                                x2 = x1;
                                y2 = y1;
                            }
                        }
                    }
                }
                if (x01 > x1) {
                    x01 = x1;
                }
                if (x02 < x1) {
                    x02 = x1;
                }
    
                if (y01 > y1) {
                    y01 = y1;
                }
                if (y02 < y1) {
                    y02 = y1;
                }
    
                if (x01 > x2) {
                    x01 = x2;
                }
                if (x02 < x2) {
                    x02 = x2;
                }
    
                if (y01 > y2) {
                    y01 = y2;
                }
                if (y02 < y2) {
                    y02 = y2;
                }
            } 
        }
        // The same inward rounding and inclusive size are used as in DrawPolyline.
        x01 = (int)Math.ceil(x01);
        x02 = (int)Math.floor(x02);
    
        y01 = (int)Math.ceil(y01);
        y02 = (int)Math.floor(y02);
    
        return new IlvRect(x01, y01, x02-x01+1, y02-y01+1);
    }
    
    
    /**
     * Construct a IltBoundingBox object.
     */
    private IltBoundingBox() {
        // The constructor is private, so the class cannot be instantiated from outside, and all
        // its methods are static.
        super();
    }
}
