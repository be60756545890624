/*
 * Hit-tests a point against stroked polylines and closed polygon outlines. Thin strokes are
 * checked one segment at a time with IltContains.DrawLine. Wider strokes are turned into an
 * IltStrip array by IltGraphicUtilities. Callers can build that array once with drawPolylineCache
 * or drawPolygonCache and pass it back as the opaque cache argument. Each segment accepts the
 * point when the point lies inside the segment's strip, on the inner side of start and end
 * boundary lines chosen from the angle with the neighbouring strips, and behind any bevel lines
 * built for very sharp turns. Strip i is read alongside vertex i, so a cache should come from the
 * same shape and widths.
 */
package ilog.tgo.grprim.internal;

import ilog.tgo.grprim.IltContains;
import ilog.tgo.grprim.IltPolygon;
import ilog.tgo.grprim.IltPolyline;

/**
 * This class provides a set of static methods that test whether a point
 * lies on polylines and polygons, optionally using cached strips.
 */
public class IltContainsUtilities {

    /**
     * Keeps the class from being instantiated, since all of its members are static.
     */
    private IltContainsUtilities() {
    }

    /**
     * Builds the strips that drawPolylineWithCache would otherwise rebuild on each call. It
     * returns null in exactly the cases where that method never reads its cache.
     */
    public static Object drawPolylineCache(IltPolyline polyline,
                                           float pixelWidth) {
        // Strokes of one pixel or less are tested as bare segments, so no strips are needed; an
        // empty polyline has nothing to cut into strips.
        if (pixelWidth <= 1. || polyline.npoints == 0) {
            return null;
        }
        return IltGraphicUtilities.polylineStrips(polyline, pixelWidth);
    }

    /**
     * Returns true when (x, y) hits the stroked polyline. It uses the cached strips when given and
     * otherwise computes them for this call only.
     */
    public static boolean drawPolylineWithCache(int x,
                                                int y,
                                                IltPolyline polyline,
                                                float width,
                                                int mode,
                                                int joinMode,
                                                Object cache) {
        int[] xtab = polyline.xpoints;
        int[] ytab = polyline.ypoints;
        int n = polyline.npoints;
        // For thin strokes, each pair of consecutive points forms one segment. With zero or one
        // point the loop does not run and the result is false, so the empty check is only needed
        // on the wide path below.
        if (width <= 1.) {
            for (int i = 0; i < n - 1; ++i) {
                if (IltContains.DrawLine(x, y, xtab[i], ytab[i], xtab[i+1], ytab[i+1])) {
                    return true;
                }
            }
            return false;
        } else if (n == 0) {
            return false;
        }
        IltStrip[] strips;
        // The cache is cast without a check, so anything other than an IltStrip[] throws
        // ClassCastException here.
        if (cache != null) {
            strips = (IltStrip[]) cache;
        } else {
            strips = IltGraphicUtilities.polylineStrips(polyline, width);
        }
        return drawPolylineStrips(x, y, polyline, strips, width, mode, joinMode);
    }
    
    /**
     * Treats the polygon as closed: edge i runs from vertex i to vertex i+1, and the last edge
     * wraps back to vertex 0. Strip i must describe edge i, and the strips array needs at least n
     * entries.
     */
    public static boolean drawPolygonStrips(int x,
                                            int y,
                                            IltPolygon polygon,
                                            IltStrip[] strips,
                                            float pixelWidth,
                                            int joinMode) {
        if (strips == null) {
            return false;
        }
        int[] xtab = polygon.xpoints;
        int[] ytab = polygon.ypoints;
        int n = polygon.npoints;
        int stripsLength = strips.length;
        float halfPixelWidth = 0.5f * pixelWidth;
        // A joinMode of 2 makes cosBoundSquaredByTwo zero, so the bevel test below can never pass
        // and no bevel lines are built. Otherwise the factor is 50, and a bevel is built only when
        // (1 + cos) * 50 < 1, that is cos < -0.98. This means the two normals are nearly opposite
        // and the outline almost folds back on itself.
        float lengthBound = (joinMode == 2) ? 0f : 10f;
        float cosBoundSquaredByTwo = lengthBound * lengthBound * 0.5f;
        for (int i = 0; i < n; ++i) {
            int i1 = i + 1;
            if (i1 == n) {
                i1 = 0;
            }
            int xa = xtab[i];
            int ya = ytab[i];
            int xb = xtab[i1];
            int yb = ytab[i1];
            IltLine startBevel = null;
            IltLine endBevel = null;
            IltStrip strip = strips[i];
            // Neighbours wrap around using the array length, so edge 0 is joined to the last strip
            // and the last edge to strip 0.
            IltStrip previousStrip = strips[(i > 0) ? i - 1 : stripsLength - 1];
            IltStrip nextStrip = strips[(i + 1 < stripsLength) ? i + 1 : 0];
            // Both normals are unit vectors, so this dot product is the cosine of the angle
            // between them. The cross product computed next has a sign that tells which way the
            // outline turns.
            double cosBetweenStrips = ((IltLine) previousStrip).normalX * ((IltLine) strip).normalX
                                      + ((IltLine) previousStrip).normalY * ((IltLine) strip).normalY;
            double signedSinTimes2 = ((IltLine) previousStrip).normalX * ((IltLine) strip).normalY
                                     - ((IltLine) previousStrip).normalY * ((IltLine) strip).normalX;
            if ((1. + cosBetweenStrips) * cosBoundSquaredByTwo < 1.) {
                // We calculate the join only if we know the angle is not
                // included in the bevel.
                startBevel = IltRationalLine.RationalBevelBoundary(previousStrip, strip, halfPixelWidth, signedSinTimes2 < 0.);
            }
            IltLine startBoundary;
            // Above .866 (about 30 degrees) the join is cut by the bisector through the vertex. A
            // near-zero sine with a lower cosine means the edge reverses, so a perpendicular is
            // used. Otherwise the outer side of the previous strip (lowerBound or upperBound, by turn direction)
            // bounds the join.
            if (cosBetweenStrips > .866) {
                // built using the bisector between normals
                startBoundary = IltLine.Bisector(previousStrip, strip, xa, ya, false);
            } else if (Math.abs(signedSinTimes2) < .0000000001) {
                // bevel boundary
                startBoundary = IltLine.Perpendicular(strip, xa, ya, false);
            } else if (signedSinTimes2 >= 0.) {
                // built using the precedent strip and translated
                startBoundary = new IltLine(((IltLine) previousStrip).normalX,
                                            ((IltLine) previousStrip).normalY,
                                            previousStrip.lowerBound);
            } else {
                // built using the precedent strip and translated
                startBoundary = new IltLine(-((IltLine) previousStrip).normalX,
                                            -((IltLine) previousStrip).normalY,
                                            -previousStrip.upperBound);
            }
            // The end joint mirrors the start joint using the current and next strips, reusing
            // both variables. Bisector and Perpendicular are called with inverse true, and
            // lowerBound and upperBound swap roles, so each end half-plane faces back toward the
            // current edge.
            cosBetweenStrips = ((IltLine) strip).normalX * ((IltLine) nextStrip).normalX
                               + ((IltLine) strip).normalY * ((IltLine) nextStrip).normalY;
            signedSinTimes2 = ((IltLine) strip).normalX * ((IltLine) nextStrip).normalY
                              - ((IltLine) strip).normalY * ((IltLine) nextStrip).normalX;
            if ((1. + cosBetweenStrips) * cosBoundSquaredByTwo < 1.) {
                // We calculate the join only if we know the angle is not
                // included in the bevel.
                endBevel = IltRationalLine.RationalBevelBoundary(strip, nextStrip, halfPixelWidth, signedSinTimes2 < 0);
            }
            IltLine endBoundary;
            if (cosBetweenStrips > .866) {
                // built using the bisector between normals
                endBoundary = IltLine.Bisector(strip, nextStrip, xb, yb, true);
            } else if (Math.abs(signedSinTimes2) < .0000000001) {
                // bevel boundary
                endBoundary = IltLine.Perpendicular(strip, xb, yb, true);
            } else if (signedSinTimes2 >= 0.) {
                // built using the next strip and translated
                endBoundary =
                    new IltLine(((IltLine) nextStrip).normalX, ((IltLine) nextStrip).normalY,
                                 nextStrip.upperBound);
            } else {
                // built using the next strip and translated
                endBoundary =
                    new IltLine(-((IltLine) nextStrip).normalX, -((IltLine) nextStrip).normalY,
                                 -nextStrip.lowerBound);
            }
            // containsInHalfplane allows a tolerance of 1e-10, so points exactly on a boundary
            // count as inside. A null bevel imposes no limit. The first edge that accepts the
            // point ends the search.
            if (strip.contains(x, y) && startBoundary.containsInHalfplane(x, y) && endBoundary.containsInHalfplane(x, y)) {
                if ((startBevel == null || startBevel.containsInHalfplane(x, y)) && (endBevel == null || endBevel.containsInHalfplane(x, y))) {
                    return true;
                }
            }
        }
        // No edge's region holds the point, including when n is zero.
        return false;
    }
 
    /**
     * Hit-tests an open polyline, with strip i covering the segment from point i to point i+1. The
     * first segment has no previous join and the last has no next join, so those ends are cut by
     * perpendicular caps instead of join boundaries.
     */
    public static boolean drawPolylineStrips(int x,
                                             int y,
                                             IltPolyline polyline,
                                             IltStrip[] strips,
                                             float pixelWidth,
                                             int mode,
                                             int joinMode) {
        int[] xtab = polyline.xpoints;
        int[] ytab = polyline.ypoints;
        int n = polyline.npoints;
        float halfPixelWidth = 0.5f * pixelWidth;
        float lengthBound = (joinMode == 2) ? 0f : 10f;
        float cosBoundSquaredByTwo = lengthBound * lengthBound * 0.5f;
        // Requires at least n - 1 strips. Unlike drawPolygonStrips, a null strips array is not
        // checked here.
        for (int i = 0; i < n - 1; ++i) {
            int xa = xtab[i];
            int ya = ytab[i];
            int xb = xtab[i + 1];
            int yb = ytab[i + 1];
            IltStrip previousStrip = (i > 0) ? strips[i - 1] : null;
            IltStrip strip = strips[i];
            // nextStrip is null only at the last strip index, so the end cap lands on the last
            // segment only when the array holds exactly n - 1 strips.
            IltStrip nextStrip = (i < strips.length - 1) ? strips[i + 1] : null;
            IltLine startBoundary;
            IltLine endBoundary;
            IltLine startBevel = null;
            IltLine endBevel = null;
            if (previousStrip == null) {
                // The start cap is the perpendicular through the first point. In mode 2, lowering
                // the offset of this unit-normal line widens the accepted half-plane by exactly
                // half the stroke width past the endpoint. Any other mode cuts the stroke flush at
                // the point.
                startBoundary = IltLine.Perpendicular(strip, xa, ya, false);
                switch (mode) {
                case 2:
                    startBoundary.offset -= 0.5 * pixelWidth;
                    break;
                }
            } else {
                // The cosine and cross product between the previous and current normals choose the
                // start boundary, in the same way as in drawPolygonStrips.
                double cosBetweenStrips = ((IltLine) previousStrip).normalX * ((IltLine) strip).normalX
                                          + ((IltLine) previousStrip).normalY * ((IltLine) strip).normalY;
                double signedSinTimes2 = ((IltLine) previousStrip).normalX * ((IltLine) strip).normalY
                                         - ((IltLine) previousStrip).normalY * ((IltLine) strip).normalX;
                if ((1. + cosBetweenStrips) * cosBoundSquaredByTwo < 1.) {
                    // We calculate the join only if we know the angle is not
                    // included in the bevel.
                    startBevel = IltRationalLine.RationalBevelBoundary(previousStrip, strip, halfPixelWidth, signedSinTimes2 < 0.);
                }
                if (cosBetweenStrips > .866) {
                    // built using the bisector between normals
                    startBoundary = IltLine.Bisector(previousStrip, strip, xa, ya, false);
                } else {
                    if (Math.abs(signedSinTimes2) < .0000000001) {
                        // bevel boundary
                        startBoundary = IltLine.Perpendicular(strip, xa, ya, false);
                    } else if (signedSinTimes2 >= 0.) {
                        // built using the precedent strip and translated
                        startBoundary =
                            new IltLine(((IltLine) previousStrip).normalX, ((IltLine) previousStrip).normalY,
                                         previousStrip.lowerBound);
                    } else {
                        // built using the precedent strip and translated
                        startBoundary =
                            new IltLine(-((IltLine) previousStrip).normalX, -((IltLine) previousStrip).normalY,
                                         -previousStrip.upperBound);
                    }
                }
            }
            if (nextStrip == null) {
                // With inverse true, the end cap's half-plane faces back toward the start of the
                // segment. Mode 2 then extends it by half the width beyond the last point.
                endBoundary = IltLine.Perpendicular(strip, xb, yb, true);
                switch (mode) {
                case 2:
                    endBoundary.offset -= 0.5 * pixelWidth;
                    break;
                }
            } else {
                double cosBetweenStrips = ((IltLine) strip).normalX * ((IltLine) nextStrip).normalX
                                          + ((IltLine) strip).normalY * ((IltLine) nextStrip).normalY;
                double signedSinTimes2 = ((IltLine) strip).normalX * ((IltLine) nextStrip).normalY
                                         - ((IltLine) strip).normalY * ((IltLine) nextStrip).normalX;
                if ((1. + cosBetweenStrips) * cosBoundSquaredByTwo < 1.) {
                    // We calculate the join only if we know the angle is not
                    // included in the bevel.
                    endBevel = IltRationalLine.RationalBevelBoundary(strip, nextStrip, halfPixelWidth, signedSinTimes2 < 0);
                }
                if (cosBetweenStrips > .866) {
                    // built using the bisector between normals
                    endBoundary = IltLine.Bisector(strip, nextStrip, xb, yb, true);
                } else {
                    if (Math.abs(signedSinTimes2) < .0000000001) {
                        // bevel
                        endBoundary = IltLine.Perpendicular(strip, xb, yb, true);
                    } else if (signedSinTimes2 >= 0.) {
                        // built using the next strip and translated
                        endBoundary =
                            new IltLine(((IltLine) nextStrip).normalX, ((IltLine) nextStrip).normalY,
                                         nextStrip.upperBound);
                    } else {
                        // built using the next strip and translated
                        endBoundary =
                            new IltLine(-((IltLine) nextStrip).normalX, -((IltLine) nextStrip).normalY,
                                         -nextStrip.lowerBound);
                    }
                }
            }
            // The point must satisfy the strip, both boundaries and any bevels of the same
            // segment. A point covered only by the union of two segments' regions is not accepted.
            if (strip.contains(x, y) && startBoundary.containsInHalfplane(x, y) && endBoundary.containsInHalfplane(x, y)) {
                if ((startBevel == null || startBevel.containsInHalfplane(x, y)) && (endBevel == null || endBevel.containsInHalfplane(x, y))) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Tests the parallelogram with corners (x0, y0), (x1, y1), (x1 + wx, y1 + wy) and (x0 + wx, y0
     * + wy). The edge from corner 0 to corner 1 is offset by the vector (wx, wy).
     */
    public static boolean fillParallelogram(int x,
                                            int y,
                                            int x0,
                                            int y0,
                                            int x1,
                                            int y1,
                                            int wx,
                                            int wy) {
        // A vertical first edge with a horizontal offset, or a horizontal first edge with a
        // vertical offset, gives an axis-aligned rectangle, tested from two opposite corners. For
        // example, x0 = x1 = 5, y0 = 0, y1 = 10, wx = 4, wy = 0 gives corners (5, 0) and (9, 10).
        if ((x0 == x1 && wy == 0) || (y0 == y1 && wx == 0)) {
            return IltContains.FillRect(x, y, x0, y0, x1 + wx, y1 + wy);
        }
        return IltContains.FillPolygon(x, y,
                                        new IltPolygon(
                                          new int[] {x0, x1, x1 + wx, x0 + wx},
                                          new int[] {y0, y1, y1 + wy, y0 + wy},
                                          4
                                        ));
    }
 
    /**
     * Builds the strips for drawPolygonWithCache from both widths. It returns null for an empty
     * polygon and for the thin case, where that method draws plain edges and ignores the cache.
     */
    public static Object drawPolygonCache(IltPolygon polygon,
                                          float pixelWidth,
                                          float pixel01Width) {
        if (polygon.npoints == 0 || (pixelWidth == 0. && pixel01Width <= 1.)) {
            return null;
        }
        return IltGraphicUtilities.polygonStrips(polygon, pixelWidth, pixel01Width);
    }

    public static boolean drawPolygonWithCache(int x,
                                               int y,
                                               IltPolygon polygon,
                                               float pixelWidth,
                                               float pixel01Width,
                                               int mode,
                                               Object cache) {
        int[] xtab = polygon.xpoints;
        int[] ytab = polygon.ypoints;
        int n = polygon.npoints;
        if (n == 0) {
            return false;
        }
        // With zero pixelWidth and pixel01Width of at most one pixel, each edge is tested as a
        // plain segment. The wrap of i1 to 0 includes the closing edge from the last vertex back
        // to the first.
        if (pixelWidth == 0. && pixel01Width <= 1.) {
            for (int i = 0; i < n; ++i) {
                int i1 = i + 1;
                if (i1 == n) {
                    i1 = 0;
                }
                if (IltContains.DrawLine(x, y, xtab[i], ytab[i], xtab[i1], ytab[i1])) {
                    return true;
                }
            }
            return false;
        }
        IltStrip[] strips;
        if (cache != null) {
            strips = (IltStrip[]) cache;
        } else {
            strips = IltGraphicUtilities.polygonStrips(polygon, pixelWidth, pixel01Width);
        }
        // Only pixel01Width reaches the strip test as the stroke width, while pixelWidth is used
        // just to build the strips. The mode value fills the joinMode parameter, so a mode of 2
        // turns off bevel lines here.
        return drawPolygonStrips(x, y, polygon, strips, pixel01Width, mode);
    }

}
