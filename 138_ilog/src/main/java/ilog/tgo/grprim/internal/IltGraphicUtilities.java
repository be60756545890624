/*
 * Turns integer polylines and polygons into per-segment IltStrip arrays, then strokes them as
 * thick lines or borders; it also draws, fills or relief-fills a notched square outline.
 * polylineStrips and polygonStrips build one strip per segment. The side builders turn those
 * strips into point and strip lists (PolygonBorderStrips, PolylineBorderStrips) and add bevel
 * connector points at turns that pass a miter test. The draw methods walk a point list and pick a
 * cut line at each end of every strip: a bisector, a perpendicular or a neighbour's edge. They
 * hand each strip to an IltLineStyle and pass the returned dash phase on to the next strip. Strips
 * must come from the same shape that is later passed to a draw method, because the draw methods
 * index strips by vertex.
 */
package ilog.tgo.grprim.internal;

import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.grprim.IltPolygon;
import ilog.tgo.grprim.IltPolyline;
import ilog.tgo.util.internal.MathUtils;
import ilog.util.IlLineStyle;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.GeneralPath;

/**
 * Holds only static helpers plus two result-holder classes; no state is kept between calls, so
 * every method works solely from its arguments.
 */
public class IltGraphicUtilities {

    /**
     * Private so the class cannot be instantiated from outside.
     */
    private IltGraphicUtilities() {
    }

    /**
     * Builds one strip per segment, so n points give n-1 strips, each of the given thickness;
     * strip i runs from point i to point i+1. With zero points it returns null; with one point it
     * returns an empty array, since n-1 is then 0.
     */
    public static IltStrip[] polylineStrips(IltPolyline p, float thickness) {
        int[] xpoints = p.xpoints;
        int[] ypoints = p.ypoints;
        int npoints = p.npoints;

        // Needed because npoints-1 would be -1 here and allocating an array of that size throws
        // NegativeArraySizeException.
        if (npoints == 0) {
            return null;
        }

        IltStrip[] result = new IltStrip[npoints - 1];
        for (int i = 0; i < npoints - 1; i++) {
            int x1 = xpoints[i];
            int y1 = ypoints[i];
            int x2 = xpoints[i + 1];
            int y2 = ypoints[i + 1];

            // Two equal consecutive points would give a zero-length segment with no direction, so
            // construction stops with an Error instead of building a strip; for example the points
            // (3,4),(3,4) fail here.
            if (x1 == x2 && y1 == y2) {
                throw new Error("IltPolyline must not contain an empty segment: " + p);
            }
            result[i] = IltStrip.NewStrip(x1, y1, x2, y2, thickness);
        }

        return result;
    }

    /**
     * Builds one strip per polygon edge, including the closing edge, so n points give n strips;
     * strip i goes from point i to point (i+1) mod n and carries the given shift as well as the
     * thickness. Fewer than two points return null, and drawPolygonBorder and drawPolygonStrips
     * treat that as nothing to draw.
     */
    public static IltStrip[] polygonStrips(IltPolygon p, float shift, float thickness) {
        int[] xpoints = p.xpoints;
        int[] ypoints = p.ypoints;
        int npoints = p.npoints;

        if (npoints <= 1) {
            return null;
        }

        IltStrip[] result = new IltStrip[npoints];
        for (int i = 0; i < npoints; i++) {
            // Wraps the last index to 0 so the final strip closes the polygon; with 4 points, i=3
            // pairs point 3 with point 0.
            int ii = i + 1;
            if (ii == npoints) {
                ii = 0;
            }

            int x1 = xpoints[i];
            int y1 = ypoints[i];
            int x2 = xpoints[ii];
            int y2 = ypoints[ii];
            // A repeated consecutive point gives an empty edge and raises an Error. So does a last
            // point equal to the first, because the closing edge then has zero length.
            if (x1 == x2 && y1 == y2) {
                throw new Error("IltPolygon must not contain an empty segment: " + p);
            }

            result[i] = IltStrip.NewStrip(x1, y1, x2, y2, shift, thickness);
        }
        return result;
    }

    /**
     * Builds a closed outline around an open polyline. The left-side points run forward, the
     * right-side points run backward, and two connector strips close the ends, so the result can
     * be stroked as a ring by drawPolygonBorderStrips. In the result, strip k starts at point k,
     * which matches that method's indexing. Here thickness is the border stroke width, and shadow
     * is subtracted from the end connectors' offset.
     */
    private static PolygonBorderStrips buildPolylineBorderStrips(IltPolyline polyline,
            IltStrip[] strips,
            float shift,
            float size,
            float thickness,
            float shadow,
            int borderPlacement,
            int joinMode) {

        PolygonBorderStrips border = new PolygonBorderStrips();

        // A polyline of 0 or 1 points has no segment, so an empty result is returned without
        // reading the strips argument; that argument may then be null or empty.
        if (polyline.npoints <= 1) {
            border.pointCount = 0;
            border.xs = new double[0];
            border.ys = new double[0];
            border.strips = new IltStrip[0];
        } else {

            // Both sides get the same per-segment strips. The two side builders differ only in
            // which offset strip they take and in which turn direction makes them insert a bevel.
            PolylineBorderStrips outside = getPolylineLeftBorderStrips(polyline,
                    strips,
                    shift,
                    size,
                    borderPlacement,
                    joinMode,
                    thickness);

            PolylineBorderStrips inside = getPolylineRightBorderStrips(polyline,
                    strips,
                    shift,
                    size,
                    borderPlacement,
                    joinMode,
                    thickness);

            // Example with a two-point polyline A-B and no bevels: each side has 2 points, so
            // pointCount is 4, and after the reversed copy below xs holds A, B from the left side,
            // then B, A from the right side.
            int outPointCount = outside.pointCount;
            int inPointCount = inside.pointCount;
            int pointCount = outPointCount + inPointCount;

            double[] xs = new double[pointCount];
            double[] ys = new double[pointCount];
            for (int i = 0; i < outPointCount; i++) {
                xs[i] = outside.xs[i];
                ys[i] = outside.ys[i];
            }
            // Right-side points are stored from the back of the array, so the outline turns around
            // at the far end and walks back to the start.
            for (int i = 0; i < inPointCount; i++) {
                xs[pointCount - 1 - i] = inside.xs[i];
                ys[pointCount - 1 - i] = inside.ys[i];
            }

            // Placement 2 increases shadow by half of size; for example, size 4 and shadow 1 give
            // a shadow of 3 for both connectors.
            if (borderPlacement == 2) {
                shadow += 0.5f * size;
            }

            // One strip per point: outPointCount-1 left strips, inPointCount-1 reversed right
            // strips and two connectors fill exactly pointCount slots. In the two-point example,
            // slot 0 holds the left strip, slot 1 the end connector, slot 2 the reversed right
            // strip and slot 3 the start connector.
            IltStrip[] strips2 = new IltStrip[pointCount];
            for (int i = 0; i < outPointCount - 1; i++) {
                strips2[i] = outside.strips[i];
            }

            for (int i = 0; i < inPointCount - 1; i++) {
                // Reversed so that the right-side strips run in the backward direction of the
                // outline, in step with the order of their points.
                strips2[pointCount - 2 - i] = inside.strips[i].reverse();
            }

            // Configure the connectors.
            strips2[outPointCount - 1] = IltStrip.NewStripFromVector(strips[polyline.npoints - 2].ia,
                    strips[polyline.npoints - 2].ib,
                    polyline.xpoints[polyline.npoints - 1],
                    polyline.ypoints[polyline.npoints - 1],
                    0.5f * thickness - shadow,
                    thickness);
            // The start connector sits at the first vertex and uses the first segment's direction
            // negated. It closes the ring from the last right-side point back to point 0, just as
            // the connector above closes it at the last vertex using the last segment's direction.
            strips2[pointCount - 1] = IltStrip.NewStripFromVector(-strips[0].ia,
                    -strips[0].ib,
                    polyline.xpoints[0],
                    polyline.ypoints[0],
                    0.5f * thickness - shadow,
                    thickness);

            // pointCount equals the array lengths here, so this result has no unused trailing
            // slots.
            border.pointCount = pointCount;
            border.xs = xs;
            border.ys = ys;
            border.strips = strips2;
        }

        return border;
    }

    /**
     * Left side of a closed polygon border; see buildPolygonBorderSide. Bevel connectors are
     * inserted only at turns whose normals have a non-negative cross product.
     */
    public static PolygonBorderStrips getPolygonLeftBorderStrips(IltPolygon polygon,
                                                                 IltStrip[] inStrips,
                                                                 float shift,
                                                                 float size,
                                                                 int joinMode,
                                                                 float thickness) {

        return buildPolygonBorderSide(polygon,
                inStrips,
                shift,
                size,
                joinMode,
                thickness,
                true);
    }

    /**
     * Right side of a closed polygon border. Bevels are inserted only at turns with a negative
     * cross product, the opposite set from the left side, so a turn that passes the miter test is
     * bevelled on exactly one side.
     */
    public static PolygonBorderStrips getPolygonRightBorderStrips(IltPolygon polygon,
                                                                  IltStrip[] inStrips,
                                                                  float shift,
                                                                  float size,
                                                                  int joinMode,
                                                                  float thickness) {

        return buildPolygonBorderSide(polygon,
                inStrips,
                shift,
                size,
                joinMode,
                thickness,
                false);
    }

    /**
     * Left side of an open polyline border; only interior vertices can receive a bevel connector
     * (see buildPolylineBorderSide).
     */
    public static PolylineBorderStrips getPolylineLeftBorderStrips(IltPolyline polyline,
                                                                   IltStrip[] inStrips,
                                                                   float shift,
                                                                   float size,
                                                                   int borderPlacement,
                                                                   int joinMode,
                                                                   float thickness) {

        return buildPolylineBorderSide(polyline,
                inStrips,
                shift,
                size,
                borderPlacement,
                joinMode,
                thickness,
                true);
    }

    /**
     * Right side of an open polyline border; it bevels at negative-cross turns, where the left
     * side bevels at the others.
     */
    public static PolylineBorderStrips getPolylineRightBorderStrips(IltPolyline polyline,
                                                                    IltStrip[] inStrips,
                                                                    float shift,
                                                                    float size,
                                                                    int borderPlacement,
                                                                    int joinMode,
                                                                    float thickness) {

        return buildPolylineBorderSide(polyline,
                inStrips,
                shift,
                size,
                borderPlacement,
                joinMode,
                thickness,
                false);
    }

    /**
     * For each vertex it emits either the vertex itself or, at a bevelled turn, two points where
     * the connector line crosses the incoming and outgoing strips, with a short connector strip
     * between them. Each emitted point is paired with the strip that starts there, so xs[k], ys[k]
     * and strips[k] describe the same stretch. Only the first pointCount entries of the arrays are
     * filled.
     */
    private static PolygonBorderStrips buildPolygonBorderSide(IltPolygon polygon,
                                                              IltStrip[] inStrips,
                                                              float shift,
                                                              float size,
                                                              int joinMode,
                                                              float thickness,
                                                              boolean left) {

        int[] xpoints = polygon.xpoints;
        int[] ypoints = polygon.ypoints;
        int npoints = polygon.npoints;

        // This half value comes from shift, not from thickness. It sizes the bevel boundary and is
        // then added once more to the connector's offset below.
        float halfThickness = shift * 0.5f;
        // Join mode 2 always bevels; other modes bevel only beyond a miter limit of 10.
        float miterLimit = joinMode == 2 ? 0.0f : 10.0f;
        // Squared and halved so the test (1 + dot) * halfMiterLimit < 1 needs no square root. With
        // a limit of 10 the test becomes 1 + dot < 0.02, so a bevel needs a dot below -0.98: a dot
        // of -0.99 gives 0.5 < 1 and bevels, while -0.9 gives 5 and does not. With a limit of 0
        // the product is 0, so every turn qualifies.
        float halfMiterLimit = miterLimit * miterLimit * 0.5f;

        // Prepare storage for the subsequent loop
        int pointCount = 0;
        // Room for 2n entries: each vertex adds at most one extra point and one connector strip.
        double[] xs = new double[2 * npoints];
        double[] ys = new double[2 * npoints];
        IltStrip[] finalStrips = new IltStrip[2 * npoints];

        for (int i = 0; i < npoints; i++) {
            IltStrip strip = inStrips[i];
            // At vertex 0 the previous strip is the closing edge's strip at index n-1, because the
            // polygon wraps.
            IltStrip previousStrip = inStrips[(i > 0 ?
                    i - 1 :
                    npoints - 1)];

            // The dot product of the two segment normals measures how sharp the turn is, and the
            // sign of the cross product tells which way it turns.
            double dotProduct = previousStrip.normalX * strip.normalX
                    + previousStrip.normalY * strip.normalY;
            double crossProduct = previousStrip.normalX * strip.normalY
                    - previousStrip.normalY * strip.normalX;

            IltRationalLine connector = null;

            // Two conditions must hold: the turn passes the miter test, and its direction suits
            // this side. The left side accepts non-negative cross products and the right side
            // negative ones.
            if ((1 + dotProduct) * halfMiterLimit < 1.0 &&
                    (crossProduct < 0) == (left ?
                            false :
                            true)) {

                connector = IltRationalLine.RationalBevelBoundary(previousStrip,
                        strip,
                        halfThickness,
                        crossProduct < 0);
            }

            if (connector != null) {
                // The offset is moved by half the shift before the intersections are taken, so
                // both cut points lie on the moved connector line.
                connector.offset += halfThickness;
                xs[pointCount] = connector.xIntersect(previousStrip);
                ys[pointCount] = connector.yIntersect(previousStrip);
                // The connector strip runs along the connector line, in a direction built by
                // turning its (ia, ib) coefficients a quarter turn. Left and right use opposite
                // turns and opposite offsets of half of (size - thickness); for size 6 and
                // thickness 2 the offset is -2 on the left and 2 on the right.
                finalStrips[pointCount] = left ?
                        IltStrip.NewStripFromVector(connector.ib,
                                -connector.ia,
                                xs[pointCount],
                                ys[pointCount],
                                -(0.5f * size - 0.5f * thickness),
                                thickness) :
                        IltStrip.NewStripFromVector(-connector.ib,
                                connector.ia,
                                xs[pointCount],
                                ys[pointCount],
                                0.5f * size - 0.5f * thickness,
                                thickness);
                pointCount++;

                // The second cut point lies on the outgoing strip and starts the segment strip
                // written after this branch.
                xs[pointCount] = connector.xIntersect(strip);
                ys[pointCount] = connector.yIntersect(strip);
            } else {
                // Without a bevel the plain vertex is the point, and the outgoing segment's side
                // strip is attached to it below.
                xs[pointCount] = xpoints[i];
                ys[pointCount] = ypoints[i];
            }

            // Always written, so each vertex contributes exactly one segment strip plus zero or
            // one connector strip.
            finalStrips[pointCount] =
                    left ? strip.getLeftStrip(thickness) :
                            strip.getRightStrip(thickness);
            pointCount++;
        }

        PolygonBorderStrips result = new PolygonBorderStrips();
        result.pointCount = pointCount;
        result.xs = xs;
        result.ys = ys;
        result.strips = finalStrips;

        return result;
    }

    /**
     * Open-polyline version of buildPolygonBorderSide. The first and last vertices are never
     * bevelled; only interior vertices 1..n-2 can add a connector, and the last point gets no
     * strip. With n points and b bevels it yields n+b points and n+b-1 strips. For example, 3
     * points with one bevel give 4 points and 3 strips, which exactly fills arrays of sizes 2n-2
     * and 2n-3.
     */
    private static PolylineBorderStrips buildPolylineBorderSide(IltPolyline polyline,
                                                                IltStrip[] inStrips,
                                                                float shift,
                                                                float size,
                                                                int borderPlacement,
                                                                int joinMode,
                                                                float thickness,
                                                                boolean left) {

        int[] xpoints = polyline.xpoints;
        int[] ypoints = polyline.ypoints;
        int npoints = polyline.npoints;

        float halfThickness = shift * 0.5f;
        // Join mode 2 always bevels; other modes bevel only beyond a miter limit of 10.
        float miterLimit = joinMode == 2 ? 0.0f : 10.0f;
        float halfMiterLimit = miterLimit * miterLimit * 0.5f;

        // Prepare storage for the subsequent loop
        int pointCount = 0;
        // Sized for a bevel at every interior vertex; with a single point there is room for that
        // point and for no strip.
        double[] xs = new double[npoints > 1 ?
                2 * npoints - 2 :
                1];
        double[] ys = new double[npoints > 1 ?
                2 * npoints - 2 :
                1];
        IltStrip[] finalStrips = new IltStrip[npoints > 1 ?
                2 * npoints - 3 :
                0];

        // The start vertex has no previous segment, so it takes the first segment's side strip
        // directly, with no joint test.
        if (npoints > 1) {
            xs[pointCount] = xpoints[0];
            ys[pointCount] = ypoints[0];
            finalStrips[pointCount] = left ?
                    inStrips[0].getLeftStrip(thickness) :
                    inStrips[0].getRightStrip(thickness);
            pointCount++;

            for (int i = 1; i < npoints - 1; i++) {
                IltStrip strip = inStrips[i];
                // No wrap is needed here, because i starts at 1 and a previous strip therefore
                // always exists.
                IltStrip previousStrip = inStrips[i - 1];

                double dotProduct = previousStrip.normalX * strip.normalX
                        + previousStrip.normalY * strip.normalY;
                double crossProduct = previousStrip.normalX * strip.normalY
                        - previousStrip.normalY * strip.normalX;

                IltRationalLine connector = null;

                // Uses the same miter test and side test as the polygon version.
                if ((1 + dotProduct) * halfMiterLimit < 1.0 &&
                        (crossProduct < 0) == (left ?
                                false :
                                true)) {

                    connector = IltRationalLine.RationalBevelBoundary(previousStrip,
                            strip,
                            halfThickness,
                            crossProduct < 0);
                }

                if (connector != null) {
                    // Moved by half the shift so that both cut points below lie on the moved
                    // connector line.
                    connector.offset += halfThickness;
                    xs[pointCount] = connector.xIntersect(previousStrip);
                    ys[pointCount] = connector.yIntersect(previousStrip);
                    finalStrips[pointCount] = left ?
                            IltStrip.NewStripFromVector(connector.ib,
                                    -connector.ia,
                                    xs[pointCount],
                                    ys[pointCount],
                                    -(0.5f * size - 0.5f * thickness),
                                    thickness) :
                            IltStrip.NewStripFromVector(-connector.ib,
                                    connector.ia,
                                    xs[pointCount],
                                    ys[pointCount],
                                    0.5f * size - 0.5f * thickness,
                                    thickness);
                    pointCount++;

                    xs[pointCount] = connector.xIntersect(strip);
                    ys[pointCount] = connector.yIntersect(strip);
                } else {
                    xs[pointCount] = xpoints[i];
                    ys[pointCount] = ypoints[i];
                }

                finalStrips[pointCount] =
                        left ? strip.getLeftStrip(thickness) :
                                strip.getRightStrip(thickness);
                pointCount++;
            }
        }

        // The last vertex ends the list without a strip of its own. When npoints is 1, this is the
        // only point stored.
        xs[pointCount] = xpoints[npoints - 1];
        ys[pointCount] = ypoints[npoints - 1];
        pointCount++;

        PolylineBorderStrips result = new PolylineBorderStrips();
        result.pointCount = pointCount;
        result.xs = xs;
        result.ys = ys;
        result.strips = finalStrips;

        return result;
    }

    /**
     * Strokes a closed ring of strips. Strip i covers point i to point i+1, the last one wrapping
     * to point 0, and each end is cut by a line chosen from the neighbouring strip. No bevel
     * boundaries are passed, because bevels already exist as connector strips in the input.
     */
    public static void drawPolygonBorderStrips(Graphics dst,
                                               PolygonBorderStrips strips,
                                               Ilt1DPalette palette,
                                               float border) {
        IltStrip[] finalStrips = strips.strips;
        double[] xs = strips.xs;
        double[] ys = strips.ys;
        int pointCount = strips.pointCount;
        // Strips are indexed in step with points, so the input needs a strip at every index below
        // pointCount.
        int nStrips = pointCount;
        IlLineStyle lineStyle = palette.getLineStyle();
        Color foreground = palette.getForeground();
        Color background = palette.getBackground();

        // phase starts at 0 for each call. Feeding each returned value into the next strip keeps a
        // dash pattern running around the ring instead of restarting at every strip.
        double phase = 0;

        // Determine dot connections. If either segment near a dot is short,
        // the joint follows the bisector.
        float neighborhood = border * border * 3;

        // neighborhood is compared with squared lengths, so it stands for a length of border times
        // the square root of 3. For border 2 it is 12, so a span of length 3 (squared 9) counts as
        // short.
        for (int i = 0; i < pointCount; i++) {
            int ii = i + 1;
            if (ii == pointCount) {
                ii = 0;
            }
            double x1 = xs[i];
            double y1 = ys[i];
            double x2 = xs[ii];
            double y2 = ys[ii];
            // The squared length of the current span is used by both the start test and the end
            // test.
            double dist = MathUtils.sqDist(x1, y1, x2, y2);
            double distToPrevious;

            IltStrip currentStrip = finalStrips[i];
            // Neighbours wrap: the previous strip of strip 0 is the last strip, and the next strip
            // of the last strip is strip 0.
            IltStrip previousStrip = finalStrips[(i > 0 ?
                    i - 1 :
                    nStrips - 1)];
            IltStrip nextStrip = finalStrips[(i + 1 < nStrips ?
                    i + 1 :
                    0)];

            boolean miter;
            IltLine lineBefore, lineAfter;

            double dotProduct = previousStrip.normalX * currentStrip.normalX
                    + previousStrip.normalY * currentStrip.normalY;
            double crossProduct = previousStrip.normalX * currentStrip.normalY
                    - previousStrip.normalY * currentStrip.normalX;

            // Start cut, in priority order: normals with a dot above 0.866 use the bisector
            // through the point; a cross near zero uses a perpendicular; a zero-length span uses
            // the bisector without a point; a short span uses the bisector through the point;
            // otherwise the cut follows an edge of the previous strip.
            if (dotProduct > 0.866) {
                lineBefore = IltLine.Bisector(previousStrip, currentStrip, x1, y1, false);
            } else if (Math.abs(crossProduct) < 1e-10) {    // flat connector
                lineBefore = IltLine.Perpendicular(currentStrip, x1, y1, false);
            } else {
                int previous = (i > 0 ?
                        i - 1 :
                        pointCount - 1);
                distToPrevious = MathUtils.sqDist(xs[previous], ys[previous], x1, y1);
                // A zero-length span on either side of the joint switches to the Bisector overload
                // that takes no point.
                if (dist == 0 || distToPrevious == 0) {
                    lineBefore = IltLine.Bisector(previousStrip, currentStrip, false);
                } else {
                    miter = (dist < neighborhood || distToPrevious < neighborhood);
                    if (miter) {
                        lineBefore = IltLine.Bisector(previousStrip, currentStrip, x1, y1, false);
                    } else {
                        // Which edge of the previous strip is used depends on the sign of the
                        // turn. A non-negative cross uses its lowerBound; a negative one uses its
                        // upperBound, with the line negated.
                        if (crossProduct >= 0) {
                            lineBefore = new IltLine(previousStrip.normalX,
                                    previousStrip.normalY,
                                    previousStrip.lowerBound);
                        } else {
                            lineBefore = new IltLine(-previousStrip.normalX,
                                    -previousStrip.normalY,
                                    -previousStrip.upperBound);
                        }
                    }
                }
            }

            // The end cut mirrors the start cut, using the next strip. Here distToPrevious holds
            // the squared length from the end point to the point after it.
            dotProduct = currentStrip.normalX * nextStrip.normalX
                    + currentStrip.normalY * nextStrip.normalY;
            crossProduct = currentStrip.normalX * nextStrip.normalY
                    - currentStrip.normalY * nextStrip.normalX;

            if (dotProduct > 0.866) {
                lineAfter = IltLine.Bisector(currentStrip, nextStrip, x2, y2, true);
            } else if (Math.abs(crossProduct) < 1e-10) {
                lineAfter = IltLine.Perpendicular(currentStrip, x2, y2, true);
            } else {
                // The point after the end point wraps to index 0 at the end of the ring.
                int nextNext = (ii + 1 < pointCount ?
                        ii + 1 :
                        0);
                distToPrevious = MathUtils.sqDist(x2, y2, xs[nextNext], ys[nextNext]);
                if (dist == 0 || distToPrevious == 0) {
                    lineAfter = IltLine.Bisector(currentStrip, nextStrip, true);
                } else {
                    miter = (dist < neighborhood || distToPrevious < neighborhood);
                    if (miter) {
                        lineAfter = IltLine.Bisector(currentStrip, nextStrip, x2, y2, true);
                    } else {
                        // Mirrored edge choice: the next strip's upperBound when the cross is
                        // non-negative, otherwise its negated lowerBound.
                        if (crossProduct >= 0) {
                            lineAfter = new IltLine(nextStrip.normalX,
                                    nextStrip.normalY,
                                    nextStrip.upperBound);
                        } else {
                            lineAfter = new IltLine(-nextStrip.normalX,
                                    -nextStrip.normalY,
                                    -nextStrip.lowerBound);
                        }
                    }
                }
            }

            // A line style that is not an IltLineStyle is drawn as Solid, and the phase is still
            // passed along.
            if (lineStyle instanceof IltLineStyle) {
                phase = ((IltLineStyle) lineStyle).drawThickLine(dst,
                        currentStrip,
                        lineBefore,
                        lineAfter,
                        null,
                        null,
                        foreground,
                        background,
                        phase);
            } else {
                phase = IltLineStyle.Solid.drawThickLine(dst,
                        currentStrip,
                        lineBefore,
                        lineAfter,
                        null,
                        null,
                        foreground,
                        background,
                        phase);
            }
        }
    }

    /**
     * Draws a border around an open polyline as one closed ring. buildPolylineBorderStrips joins
     * both sides and the end connectors, and drawPolygonBorderStrips strokes the result. border
     * serves both as the stroke thickness given to the builder and as the short-span size used to
     * choose joints. shadowPixels becomes the builder's shadow.
     */
    public static void drawPolylineBorder(Graphics dst,
                                          IltPolyline polyline,
                                          IltStrip[] inStrips,
                                          Ilt1DPalette palette,
                                          float shift,
                                          float size,
                                          float border,
                                          float shadowPixels,
                                          int borderPlacement,
                                          int joinMode) {

        drawPolygonBorderStrips(dst,
                buildPolylineBorderStrips(polyline,
                        inStrips,
                        shift,
                        size,
                        border,
                        shadowPixels,
                        borderPlacement,
                        joinMode),
                palette,
                border);
    }

    /**
     * Draws the strips from a polyline with a thick line style.
     */
    public static void drawPolylineBorderStrips(Graphics dst,
                                                PolylineBorderStrips strips,
                                                Ilt1DPalette palette,
                                                float border,
                                                int borderPlacement) {

        // Unlike the ring drawer, this walks an open list: pointCount points give pointCount-1
        // strips, drawn from first to last with no wrap.
        IltStrip[] finalStrips = strips.strips;
        double[] xs = strips.xs;
        double[] ys = strips.ys;
        int pointCount = strips.pointCount;
        IlLineStyle lineStyle = palette.getLineStyle();
        Color foreground = palette.getForeground();
        Color background = palette.getBackground();

        double phase = 0;

        // Determine dot connections. If either segment near a dot is short,
        // the joint follows the bisector.
        float neighborhood = border * border * 3;

        // Stops one point short, because the last point has no strip.
        for (int i = 0; i < pointCount - 1; i++) {
            double x1 = xs[i];
            double y1 = ys[i];
            int ii = i + 1;
            double x2 = xs[ii];
            double y2 = ys[ii];
            double dist = MathUtils.sqDist(x1, y1, x2, y2);
            double distToPrevious;

            IltStrip currentStrip = finalStrips[i];
            IltStrip previousStrip = i > 0 ?
                    finalStrips[i - 1] :
                    null;
            // The null check covers both the end of the array and an unused trailing slot. The
            // side builders never store a strip at index pointCount-1, so that slot is null
            // whenever the array is longer than needed.
            IltStrip nextStrip = i < finalStrips.length - 1 ?
                    finalStrips[i + 1] :
                    null;

            boolean miter;
            IltLine lineBefore, lineAfter;

            double dotProduct, crossProduct;

            // Open ends have no neighbour, so they are cut square. With placement 2 the cut's
            // offset is reduced by half the border, for example by 1.5 when border is 3.
            if (previousStrip == null) {
                lineBefore = IltLine.Perpendicular(currentStrip, x1, y1, false);
                switch (borderPlacement) {
                    case 2:
                        lineBefore.offset -= border * 0.5;
                        break;
                }
            } else {
                dotProduct = previousStrip.normalX * currentStrip.normalX
                        + previousStrip.normalY * currentStrip.normalY;
                crossProduct = previousStrip.normalX * currentStrip.normalY
                        - previousStrip.normalY * currentStrip.normalX;

                if (dotProduct > 0.866) {
                    lineBefore = IltLine.Bisector(previousStrip, currentStrip, x1, y1, false);
                } else if (Math.abs(crossProduct) < 1e-10) {    // flat connector
                    lineBefore = IltLine.Perpendicular(currentStrip, x1, y1, false);
                } else {
                    // xs[i-1] exists because previousStrip is non-null only when i > 0. Unlike the
                    // ring version, there is no separate zero-length case here.
                    distToPrevious = MathUtils.sqDist(xs[i - 1], ys[i - 1], x1, y1);
                    miter = (dist < neighborhood || distToPrevious < neighborhood);
                    if (miter) {
                        lineBefore = IltLine.Bisector(previousStrip, currentStrip, x1, y1, false);
                    } else {
                        if (crossProduct >= 0) {
                            lineBefore = new IltLine(previousStrip.normalX,
                                    previousStrip.normalY,
                                    previousStrip.lowerBound);
                        } else {
                            lineBefore = new IltLine(-previousStrip.normalX,
                                    -previousStrip.normalY,
                                    -previousStrip.upperBound);
                        }
                    }
                }
            }
            // The last strip's end is cut square, with the same placement-2 offset change as the
            // start.
            if (nextStrip == null) {
                lineAfter = IltLine.Perpendicular(currentStrip, x2, y2, true);
                switch (borderPlacement) {
                    case 2:
                        lineAfter.offset -= border * 0.5;
                        break;
                }
            } else {
                dotProduct = currentStrip.normalX * nextStrip.normalX
                        + currentStrip.normalY * nextStrip.normalY;
                crossProduct = currentStrip.normalX * nextStrip.normalY
                        - currentStrip.normalY * nextStrip.normalX;

                if (dotProduct > 0.866) {
                    lineAfter = IltLine.Bisector(currentStrip, nextStrip, x2, y2, true);
                } else if (Math.abs(crossProduct) < 1e-10) {
                    lineAfter = IltLine.Perpendicular(currentStrip, x2, y2, true);
                } else {
                    // Index i+2 is in range because nextStrip is non-null only when strip i+1
                    // exists, and that strip ends at point i+2.
                    distToPrevious = MathUtils.sqDist(x2, y2, xs[i + 2], ys[i + 2]);
                    miter = (dist < neighborhood || distToPrevious < neighborhood);
                    if (miter) {
                        lineAfter = IltLine.Bisector(currentStrip, nextStrip, x2, y2, true);
                    } else {
                        if (crossProduct >= 0) {
                            lineAfter = new IltLine(nextStrip.normalX,
                                    nextStrip.normalY,
                                    nextStrip.upperBound);
                        } else {
                            lineAfter = new IltLine(-nextStrip.normalX,
                                    -nextStrip.normalY,
                                    -nextStrip.lowerBound);
                        }
                    }
                }
            }
            if (lineStyle instanceof IltLineStyle) {
                phase = ((IltLineStyle) lineStyle).drawThickLine(dst,
                        currentStrip,
                        lineBefore,
                        lineAfter,
                        null,
                        null,
                        foreground,
                        background,
                        phase);
            } else {
                phase = IltLineStyle.Solid.drawThickLine(dst,
                        currentStrip,
                        lineBefore,
                        lineAfter,
                        null,
                        null,
                        foreground,
                        background,
                        phase);
            }
        }
    }

    /**
     * Draws one side of a polygon border: right false builds the left-side strips, true the
     * right-side ones, and the result is stroked as a ring. bevel is used both as the side strips'
     * thickness and as the short-span size. A null strip array, which polygonStrips returns for
     * fewer than 2 points, draws nothing.
     */
    public static void drawPolygonBorder(Graphics dst,
                                         IltPolygon polygon,
                                         IltStrip[] inStrips,
                                         Ilt1DPalette palette,
                                         float shift,
                                         float size,
                                         float bevel,
                                         boolean right,
                                         int joinMode) {
        if (inStrips == null) {
            return;
        }

        drawPolygonBorderStrips(dst,
                !right ?
                        getPolygonLeftBorderStrips(polygon, inStrips, shift, size, joinMode, bevel) :
                        getPolygonRightBorderStrips(polygon, inStrips, shift, size, joinMode, bevel),
                palette,
                bevel);
    }

    /**
     * Strokes a closed polygon straight from its per-edge strips. Each strip is cut at both ends
     * in the same way as in drawPolygonBorderStrips, but on the polygon's integer vertices. Bevel
     * boundaries are also passed to the line style at turns that pass the miter test. The strips
     * must be one per edge in vertex order, as polygonStrips builds them.
     */
    public static void drawPolygonStrips(Graphics dst,
                                         IltPolygon polygon,
                                         IltStrip[] strips,
                                         Ilt1DPalette palette,
                                         float thickness,
                                         int joinMode) {
        if (strips == null) {
            return;
        }

        int[] xpoints = polygon.xpoints;
        int[] ypoints = polygon.ypoints;
        int npoints = polygon.npoints;

        // nStrips wraps the neighbour indices while the loop runs over npoints, so the two must be
        // equal.
        int nStrips = strips.length;
        IlLineStyle lineStyle = palette.getLineStyle();
        Color foreground = palette.getForeground();
        Color background = palette.getBackground();

        double phase = 0;

        // Determine dot connections. If either segment near a dot is short,
        // the joint follows the bisector.
        float neighborhood = thickness * thickness * 3;
        double dotProduct, crossProduct;
        // Join mode 2 always bevels; other modes bevel only beyond a miter limit of 10.
        float halfThickness = thickness * 0.5f;
        float miterLimit = joinMode == 2 ? 0.0f : 10.0f;
        // With joinMode 2 every joint gets a bevel boundary; otherwise only joints where 1 + dot <
        // 0.02 get one.
        float halfMiterLimit = miterLimit * miterLimit * 0.5f;

        for (int i = 0; i < npoints; i++) {
            int ii = i + 1;
            if (ii == npoints) {
                ii = 0;
            }
            int x1 = xpoints[i];
            int y1 = ypoints[i];
            int x2 = xpoints[ii];
            int y2 = ypoints[ii];
            float dist = MathUtils.sqDist(x1, y1, x2, y2);
            float distToPrevious;

            IltStrip currentStrip = strips[i];
            IltStrip previousStrip = strips[(i > 0 ?
                    i - 1 :
                    nStrips - 1)];
            IltStrip nextStrip = strips[(i + 1 < nStrips ?
                    i + 1 :
                    0)];

            boolean miter;
            IltLine lineBefore, lineAfter;
            IltRationalLine boundaryBefore = null, boundaryAfter = null;

            dotProduct = previousStrip.normalX * currentStrip.normalX
                    + previousStrip.normalY * currentStrip.normalY;
            crossProduct = previousStrip.normalX * currentStrip.normalY
                    - previousStrip.normalY * currentStrip.normalX;

            // There is no side test here: both turn directions get a boundary, and the sign of the
            // cross product tells RationalBevelBoundary which way the turn goes.
            if ((1 + dotProduct) * halfMiterLimit < 1.0) {
                boundaryBefore = IltRationalLine.RationalBevelBoundary(previousStrip,
                        currentStrip,
                        halfThickness,
                        crossProduct < 0);
            }

            // The cut line is chosen as in drawPolygonBorderStrips, whether or not a bevel
            // boundary was built above.
            if (dotProduct > 0.866) {
                lineBefore = IltLine.Bisector(previousStrip, currentStrip, x1, y1, false);
            } else if (Math.abs(crossProduct) < 1e-10) {    // flat connector
                lineBefore = IltLine.Perpendicular(currentStrip, x1, y1, false);
            } else {
                int previous = (i > 0 ?
                        i - 1 :
                        npoints - 1);
                distToPrevious = MathUtils.sqDist(xpoints[previous], ypoints[previous], x1, y1);
                if (dist == 0 || distToPrevious == 0) {
                    lineBefore = IltLine.Bisector(previousStrip, currentStrip, false);
                } else {
                    miter = (dist < neighborhood || distToPrevious < neighborhood);
                    if (miter) {
                        lineBefore = IltLine.Bisector(previousStrip, currentStrip, x1, y1, false);
                    } else {
                        if (crossProduct >= 0) {
                            lineBefore = new IltLine(previousStrip.normalX,
                                    previousStrip.normalY,
                                    previousStrip.lowerBound);
                        } else {
                            lineBefore = new IltLine(-previousStrip.normalX,
                                    -previousStrip.normalY,
                                    -previousStrip.upperBound);
                        }
                    }
                }
            }

            dotProduct = currentStrip.normalX * nextStrip.normalX
                    + currentStrip.normalY * nextStrip.normalY;
            crossProduct = currentStrip.normalX * nextStrip.normalY
                    - currentStrip.normalY * nextStrip.normalX;

            // The boundary for the end joint is computed from this strip and the next one in the
            // same way.
            if ((1 + dotProduct) * halfMiterLimit < 1.0) {
                boundaryAfter = IltRationalLine.RationalBevelBoundary(currentStrip,
                        nextStrip,
                        halfThickness,
                        crossProduct < 0);
            }

            if (dotProduct > 0.866) {
                lineAfter = IltLine.Bisector(currentStrip, nextStrip, x2, y2, true);
            } else if (Math.abs(crossProduct) < 1e-10) {
                lineAfter = IltLine.Perpendicular(currentStrip, x2, y2, true);
            } else {
                int nextNext = (ii + 1 < npoints ?
                        ii + 1 :
                        0);
                distToPrevious = MathUtils.sqDist(x2, y2, xpoints[nextNext], ypoints[nextNext]);
                if (dist == 0 || distToPrevious == 0) {
                    lineAfter = IltLine.Bisector(currentStrip, nextStrip, true);
                } else {
                    miter = (dist < neighborhood || distToPrevious < neighborhood);
                    if (miter) {
                        lineAfter = IltLine.Bisector(currentStrip, nextStrip, x2, y2, true);
                    } else {
                        if (crossProduct >= 0) {
                            lineAfter = new IltLine(nextStrip.normalX,
                                    nextStrip.normalY,
                                    nextStrip.upperBound);
                        } else {
                            lineAfter = new IltLine(-nextStrip.normalX,
                                    -nextStrip.normalY,
                                    -nextStrip.lowerBound);
                        }
                    }
                }
            }

            // Both cut lines and both boundaries go to the line style, and either boundary may be
            // null. The style draws this strip and returns the phase for the next one.
            if (lineStyle instanceof IltLineStyle) {
                phase = ((IltLineStyle) lineStyle).drawThickLine(dst,
                        currentStrip,
                        lineBefore,
                        lineAfter,
                        boundaryBefore,
                        boundaryAfter,
                        foreground,
                        background,
                        phase);
            } else {
                phase = IltLineStyle.Solid.drawThickLine(dst,
                        currentStrip,
                        lineBefore,
                        lineAfter,
                        boundaryBefore,
                        boundaryAfter,
                        foreground,
                        background,
                        phase);
            }
        }
    }

    /**
     * Open-polyline counterpart of drawPolygonStrips: strips come one per segment, in order, the
     * two outer ends are cut square, and bevel boundaries are computed only at interior vertices.
     * With 0 or 1 points the loop does not run, so a null or empty strips array is never read.
     */
    public static void drawPolylineStrips(Graphics dst,
                                          IltPolyline polyline,
                                          IltStrip[] strips,
                                          Ilt1DPalette palette,
                                          float thickness,
                                          int borderPlacement,
                                          int joinMode) {

        int[] xpoints = polyline.xpoints;
        int[] ypoints = polyline.ypoints;
        int npoints = polyline.npoints;

        IlLineStyle lineStyle = palette.getLineStyle();
        Color foreground = palette.getForeground();
        Color background = palette.getBackground();

        double phase = 0;

        // Determine dot connections. If either segment near a dot is short,
        // the joint follows the bisector.
        float neighborhood = thickness * thickness * 3;
        double dotProduct, crossProduct;
        // Join mode 2 always bevels; other modes bevel only beyond a miter limit of 10.
        float halfThickness = thickness * 0.5f;
        float miterLimit = joinMode == 2 ? 0.0f : 10.0f;
        float halfMiterLimit = miterLimit * miterLimit * 0.5f;

        for (int i = 0; i < npoints - 1; i++) {
            int x1 = xpoints[i];
            int y1 = ypoints[i];
            int x2 = xpoints[i + 1];
            int y2 = ypoints[i + 1];
            float dist = MathUtils.sqDist(x1, y1, x2, y2);
            float distToPrevious;

            IltStrip currentStrip = strips[i];
            IltStrip previousStrip = i > 0 ?
                    strips[i - 1] :
                    null;
            // When i+1 < strips.length, the end point is an interior vertex; otherwise it is the
            // polyline's last point.
            IltStrip nextStrip = i < strips.length - 1 ?
                    strips[i + 1] :
                    null;

            boolean miter;
            IltLine lineBefore, lineAfter;
            IltRationalLine boundaryBefore = null, boundaryAfter = null;

            // Start of the polyline: square cut, and with placement 2 the cut's offset is lowered
            // by half the thickness.
            if (previousStrip == null) {
                lineBefore = IltLine.Perpendicular(currentStrip, x1, y1, false);
                switch (borderPlacement) {
                    case 2:
                        lineBefore.offset -= thickness * 0.5;
                        break;
                }
            } else {
                dotProduct = previousStrip.normalX * currentStrip.normalX
                        + previousStrip.normalY * currentStrip.normalY;
                crossProduct = previousStrip.normalX * currentStrip.normalY
                        - previousStrip.normalY * currentStrip.normalX;

                if ((1 + dotProduct) * halfMiterLimit < 1.0) {
                    boundaryBefore = IltRationalLine.RationalBevelBoundary(previousStrip,
                            currentStrip,
                            halfThickness,
                            crossProduct < 0);
                }

                if (dotProduct > 0.866) {
                    lineBefore = IltLine.Bisector(previousStrip, currentStrip, x1, y1, false);
                } else if (Math.abs(crossProduct) < 1e-10) {    // flat connector
                    lineBefore = IltLine.Perpendicular(currentStrip, x1, y1, false);
                } else {
                    // Point i-1 exists because this branch runs only when i > 0.
                    distToPrevious = MathUtils.sqDist(xpoints[i - 1], ypoints[i - 1], x1, y1);
                    miter = (dist < neighborhood || distToPrevious < neighborhood);
                    if (miter) {
                        lineBefore = IltLine.Bisector(previousStrip, currentStrip, x1, y1, false);
                    } else {
                        if (crossProduct >= 0) {
                            lineBefore = new IltLine(previousStrip.normalX,
                                    previousStrip.normalY,
                                    previousStrip.lowerBound);
                        } else {
                            lineBefore = new IltLine(-previousStrip.normalX,
                                    -previousStrip.normalY,
                                    -previousStrip.upperBound);
                        }
                    }
                }
            }
            if (nextStrip == null) {
                lineAfter = IltLine.Perpendicular(currentStrip, x2, y2, true);
                switch (borderPlacement) {
                    case 2:
                        lineAfter.offset -= thickness * 0.5;
                        break;
                }
            } else {
                dotProduct = currentStrip.normalX * nextStrip.normalX
                        + currentStrip.normalY * nextStrip.normalY;
                crossProduct = currentStrip.normalX * nextStrip.normalY
                        - currentStrip.normalY * nextStrip.normalX;

                if ((1 + dotProduct) * halfMiterLimit < 1.0) {
                    boundaryAfter = IltRationalLine.RationalBevelBoundary(currentStrip,
                            nextStrip,
                            halfThickness,
                            crossProduct < 0);
                }

                if (dotProduct > 0.866) {
                    lineAfter = IltLine.Bisector(currentStrip, nextStrip, x2, y2, true);
                } else if (Math.abs(crossProduct) < 1e-10) {
                    lineAfter = IltLine.Perpendicular(currentStrip, x2, y2, true);
                } else {
                    // Point i+2 exists because the next strip joins points i+1 and i+2.
                    distToPrevious = MathUtils.sqDist(x2, y2, xpoints[i + 2], ypoints[i + 2]);
                    miter = (dist < neighborhood || distToPrevious < neighborhood);
                    if (miter) {
                        lineAfter = IltLine.Bisector(currentStrip, nextStrip, x2, y2, true);
                    } else {
                        if (crossProduct >= 0) {
                            lineAfter = new IltLine(nextStrip.normalX,
                                    nextStrip.normalY,
                                    nextStrip.upperBound);
                        } else {
                            lineAfter = new IltLine(-nextStrip.normalX,
                                    -nextStrip.normalY,
                                    -nextStrip.lowerBound);
                        }
                    }
                }
            }

            if (lineStyle instanceof IltLineStyle) {
                phase = ((IltLineStyle) lineStyle).drawThickLine(dst,
                        currentStrip,
                        lineBefore,
                        lineAfter,
                        boundaryBefore,
                        boundaryAfter,
                        foreground,
                        background,
                        phase);
            } else {
                phase = IltLineStyle.Solid.drawThickLine(dst,
                        currentStrip,
                        lineBefore,
                        lineAfter,
                        boundaryBefore,
                        boundaryAfter,
                        foreground,
                        background,
                        phase);
            }
        }
    }

    /**
     * Strokes a square outline inside r that has chamfered corners and a shallow notch in the
     * middle of each side. Solid palettes are filled as a two-tone relief instead. A Solid line
     * style fills both halves with the foreground. A relief palette whose bright and dark palettes
     * are both solid fills with their two foregrounds and then returns. In the remaining cases the
     * 24-vertex outline is built and its border drawn with the sampled palette.
     */
    public static void drawClover(Graphics g,
                                  IlvRect r,
                                  Ilt1DPalette sampledPalette,
                                  int direction) {

        if (IltLineStyle.Solid.equals(sampledPalette.getLineStyle())) {
            Ilt2DPalette palette = new Ilt2DPalette(sampledPalette.getForeground());
            drawReliefClover(g, null, r, palette, palette, direction);
        }
        // The return below skips the outline drawing only in this two-palette relief case.
        if (sampledPalette instanceof Ilt1DReliefPalette) {
            Ilt1DReliefPalette palette = (Ilt1DReliefPalette) sampledPalette;
            if (palette.getBrightPalette().isLineStyleSolid() &&
                    palette.getDarkPalette().isLineStyleSolid()) {
                drawReliefClover(g,
                        null,
                        r,
                        new Ilt2DPalette(palette.getBrightPalette().getForeground()),
                        new Ilt2DPalette(palette.getDarkPalette().getForeground()),
                        direction);
                return;
            }
        }

        // Coordinates of the main rectangle
        int W = ((int) r.width) - 1;
        int H = ((int) r.height) - 1;
        // W2 and H2 are half the inclusive extents, truncated; a 100 by 100 rect gives W = H = 99
        // and W2 = H2 = 49.
        int W2 = W / 2;
        int H2 = H / 2;

        // Coordinates of the 5 points for each 1/4 edge.

        int dx5 = Math.round(r.width / 5);
        // Step sizes are rounded fractions of the width: a width of 100 gives dx5 = 20, dx20 = 5,
        // dx30 = round(3.33) = 3 and dx15 = round(6.67) = 7. The vertical offsets below reuse
        // these same width-based steps.
        int dx20 = Math.round(r.width / 20);
        int dx30 = Math.round(r.width / 30);
        int dx15 = Math.round(r.width / 15);

        // x runs from the left edge x0 to the right edge x10 = x0 + W. For the 100-wide example at
        // x0 = 0: x1 = 20, x2 = 5, x3 = 27, x4 = 46, x6 = 53, x7 = 72, x8 = 94, x9 = 79 and x10 =
        // 99.
        int x0 = (int) r.x;
        int x1 = x0 + dx5;
        int x2 = x0 + dx20;
        int x3 = x1 + dx15;
        int x4 = x0 + W2 - dx30;
        int x10 = x0 + W;
        int x9 = x10 - dx5;
        int x8 = x10 - dx20;
        int x7 = x9 - dx15;
        int x6 = x10 - W2 + dx30;

        // The y values follow the same pattern using H, so a square rect gives the same numbers as
        // for x.
        int y0 = (int) r.y;
        int y1 = y0 + dx5;
        int y2 = y0 + dx20;
        int y3 = y1 + dx15;
        int y4 = y0 + H2 - dx30;
        int y10 = y0 + H;
        int y9 = y10 - dx5;
        int y8 = y10 - dx20;
        int y7 = y9 - dx15;
        int y6 = y10 - H2 + dx30;

        // 24 vertices, six per side: left to right along the top, down the right side, back along
        // the bottom and up the left side.
        final int N = 24;

        // Each side has a chamfer point, the notch's four points and the other chamfer point. In
        // the 100 example, the top notch dips from y0 to y2 = 5 between x4 = 46 and x6 = 53.
        IltPolygon p = new IltPolygon(new int[] {x1, x3, x4, x6, x7, x9, x10, x10,
                x8, x8, x10, x10, x9, x7, x6, x4,
                x3, x1, x0, x0, x2, x2, x0, x0},
                new int[] {y0, y0, y2, y2, y0, y0, y1, y3,
                y4, y6, y7, y9, y10, y10, y8, y8,
                y10, y10, y9, y7, y6, y4,
                y3, y1}, N);

        // size is +0.7071 for direction 1 and -0.7071 for direction 0, so the sign of the strip
        // thickness follows direction.
        float size = (2 * direction - 1) * 0.70710677f;    // sqrt(1/2)
        float border = size;
        // shadow is 0 for direction 0 and 0.7071 for direction 1.
        float shadow = 0.70710677f * direction;    // 1/(2/sqrt(2))
        // border goes in as the shift and size as the size. shadow is passed as bevel, which
        // becomes the side strips' thickness and the short-span size. The left side is chosen, and
        // joinMode 0 bevels only very sharp turns.
        drawPolygonBorder(g,
                p,
                polygonStrips(p, 0, size),
                sampledPalette,
                border,
                size,
                shadow,
                false,
                0);
    }

    /**
     * Fills the same 24-vertex outline that drawClover strokes, as a GeneralPath, using
     * IltGraphicUtil.FillShape with the given transformer and palette. The vertex formulas are
     * repeated here, so the filled and stroked shapes line up only while the formulas stay
     * identical.
     */
    public static void fillClover(Graphics g,
                                  IlvTransformer t,
                                  IlvRect r,
                                  Ilt2DPalette palette) {

        // Coordinates of the main rectangle
        int W = ((int) r.width) - 1;
        int H = ((int) r.height) - 1;
        int W2 = W / 2;
        int H2 = H / 2;

        // Coordinates of the 5 points for each 1/4 edge.

        int dx5 = Math.round(r.width / 5);
        int dx20 = Math.round(r.width / 20);
        int dx30 = Math.round(r.width / 30);
        int dx15 = Math.round(r.width / 15);

        int x0 = (int) r.x;
        int x1 = x0 + dx5;
        int x2 = x0 + dx20;
        int x3 = x1 + dx15;
        int x4 = x0 + W2 - dx30;
        int x10 = x0 + W;
        int x9 = x10 - dx5;
        int x8 = x10 - dx20;
        int x7 = x9 - dx15;
        int x6 = x10 - W2 + dx30;

        int y0 = (int) r.y;
        int y1 = y0 + dx5;
        int y2 = y0 + dx20;
        int y3 = y1 + dx15;
        int y4 = y0 + H2 - dx30;
        int y10 = y0 + H;
        int y9 = y10 - dx5;
        int y8 = y10 - dx20;
        int y7 = y9 - dx15;
        int y6 = y10 - H2 + dx30;

        // The vertex order matches drawClover's polygon, starting at the top-left chamfer.
        GeneralPath p = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        p.moveTo(x1, y0);
        p.lineTo(x3, y0);
        p.lineTo(x4, y2);
        p.lineTo(x6, y2);
        p.lineTo(x7, y0);
        p.lineTo(x9, y0);
        p.lineTo(x10, y1);
        p.lineTo(x10, y3);
        p.lineTo(x8, y4);
        p.lineTo(x8, y6);
        p.lineTo(x10, y7);
        p.lineTo(x10, y9);
        p.lineTo(x9, y10);
        p.lineTo(x7, y10);
        p.lineTo(x6, y8);
        p.lineTo(x4, y8);
        p.lineTo(x3, y10);
        p.lineTo(x1, y10);
        p.lineTo(x0, y9);
        p.lineTo(x0, y7);
        p.lineTo(x2, y6);
        p.lineTo(x2, y4);
        p.lineTo(x0, y3);
        p.lineTo(x0, y1);
        p.closePath();

        IltGraphicUtil.FillShape(g, t, p, palette, false);

    }

    /**
     * Fills the outline as two bands. One band runs along the top and left sides and the other
     * along the bottom and right. Each band is bounded by the outer outline and by an inner copy
     * moved by sh and d. The bottom-right band is filled first with palette2, then the top-left
     * band with palette1. Both bands share the corner points (x0sh2, y9sh1) and (x10sh2, y1sh1),
     * where they meet.
     */
    public static void drawReliefClover(Graphics g,
                                        IlvTransformer t,
                                        IlvRect r,
                                        Ilt2DPalette palette1,
                                        Ilt2DPalette palette2,
                                        int direction) {

        // Coordinates of the main rectangle
        int W = ((int) r.width) - 1;
        int H = ((int) r.height) - 1;
        int W2 = W / 2;
        int H2 = H / 2;

        // Coordinates of the 5 points for each 1/4 edge.

        final float D = 0.0226f;
        final float E = 0.0139f;
        int dx5 = Math.round(r.width / 5); // dy5 equivalent
        int dx20 = Math.round(r.width / 20); // dy20 equivalent
        int dx30 = Math.round(r.width / 30); // dy30 equivalent
        int dx15 = Math.round(r.width / 15); // dy15 equivalent

        // sh truncates (2*direction-1)*0.7071 toward zero, and d truncates 1.4142*sh - sh. For
        // direction 3, sh = (int)3.54 = 3 and d = (int)1.24 = 1.
        int sh = (int) ((2 * direction - 1) * 0.70710677f);
        int d = (int) (1.4142f * sh - sh);

        // sh1 and sh2 scale sh by the small factors E and D and truncate; they offset only the two
        // corner points that the bands share.
        int sh1 = (int) (E * sh);
        int sh2 = (int) (D * sh);

        int x0 = (int) r.x;
        int x1 = x0 + dx5;
        int x2 = x0 + dx20;
        int x3 = x1 + dx15;
        int x4 = x0 + W2 - dx30;
        int x10 = x0 + W;
        int x9 = x10 - dx5;
        int x8 = x10 - dx20;
        int x7 = x9 - dx15;
        int x6 = x10 - W2 + dx30;

        // Shifted copies of the outline points: sh moves left and top points in the positive
        // direction and right and bottom points in the negative direction, while d moves chamfer
        // and notch points along their edge.
        int x0sh = x0 + sh;
        int x2sh = x2 + sh;

        int x1d = x1 + d;
        int x3d = x3 - d;
        int x4d = x4 - d;
        int x6d = x6 + d;
        int x7d = x7 + d;
        int x9d = x9 - d;
        int x10sh = x10 - sh;
        int x8sh = x8 - sh;
        int x10sh2 = x10 - sh2;
        int x0sh2 = x0 + sh2;

        int y0 = (int) r.y;
        int y1 = y0 + dx5;
        int y2 = y0 + dx20;
        int y3 = y1 + dx15;
        int y4 = y0 + H2 - dx30;
        int y10 = y0 + H;
        int y9 = y10 - dx5;
        int y8 = y10 - dx20;
        int y7 = y9 - dx15;
        int y6 = y10 - H2 + dx30;

        int y0sh = y0 + sh;
        int y2sh = y2 + sh;

        int y1d = y1 + d;
        int y3d = y3 - d;
        int y4d = y4 - d;
        int y6d = y6 + d;
        int y7d = y7 + d;
        int y9d = y9 - d;
        int y8sh = y8 - sh;
        int y10sh = y10 - sh;

        int y1sh1 = y1 + sh1;
        int y9sh1 = y9 - sh1;

        // Top
        GeneralPath p1 = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        // The outer path runs right to left along the top edge and down the left side. It then
        // returns along the shifted inner points, closing a band along those two sides.
        p1.moveTo(x10, y1);
        p1.lineTo(x9, y0);
        p1.lineTo(x7, y0);
        p1.lineTo(x6, y2);
        p1.lineTo(x4, y2);
        p1.lineTo(x3, y0);
        p1.lineTo(x1, y0);
        p1.lineTo(x0, y1);
        p1.lineTo(x0, y3);
        p1.lineTo(x2, y4);
        p1.lineTo(x2, y6);
        p1.lineTo(x0, y7);
        p1.lineTo(x0, y9);
        p1.lineTo(x0sh2, y9sh1);
        p1.lineTo(x0sh, y9d);
        p1.lineTo(x0sh, y7d);
        p1.lineTo(x2sh, y6d);
        p1.lineTo(x2sh, y4d);
        p1.lineTo(x0sh, y3d);
        p1.lineTo(x0sh, y1d);
        p1.lineTo(x1d, y0sh);
        p1.lineTo(x3d, y0sh);
        p1.lineTo(x4d, y2sh);
        p1.lineTo(x6d, y2sh);
        p1.lineTo(x7d, y0sh);
        p1.lineTo(x9d, y0sh);
        p1.lineTo(x10sh, y1d);
        p1.lineTo(x10sh2, y1sh1);
        p1.closePath();

        // Bottom
        GeneralPath p2 = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        // Mirror of the top band: left to right along the bottom edge and up the right side, then
        // back along the inner points. It ends at the same left-corner points where the top band
        // begins its return.
        p2.moveTo(x0, y9);
        p2.lineTo(x1, y10);
        p2.lineTo(x3, y10);
        p2.lineTo(x4, y8);
        p2.lineTo(x6, y8);
        p2.lineTo(x7, y10);
        p2.lineTo(x9, y10);
        p2.lineTo(x10, y9);
        p2.lineTo(x10, y7);
        p2.lineTo(x8, y6);
        p2.lineTo(x8, y4);
        p2.lineTo(x10, y3);
        p2.lineTo(x10, y1);
        p2.lineTo(x10sh2, y1sh1);
        p2.lineTo(x10sh, y1d);
        p2.lineTo(x10sh, y3d);
        p2.lineTo(x8sh, y4d);
        p2.lineTo(x8sh, y6d);
        p2.lineTo(x10sh, y7d);
        p2.lineTo(x10sh, y9d);
        p2.lineTo(x9d, y10sh);
        p2.lineTo(x7d, y10sh);
        p2.lineTo(x6d, y8sh);
        p2.lineTo(x4d, y8sh);
        p2.lineTo(x3d, y10sh);
        p2.lineTo(x1d, y10sh);
        p2.lineTo(x0sh, y9d);
        p2.lineTo(x0sh2, y9sh1);
        p2.closePath();

        // The bottom band is painted first, so the top band is drawn over it where the two touch.
        IltGraphicUtil.FillShape(g, t, p2, palette2, false);
        IltGraphicUtil.FillShape(g, t, p1, palette1, false);

    }

    /**
     * Result of a closed-border build: a ring of points with one strip starting at each point. The
     * arrays may be longer than pointCount, and only the first pointCount entries are meaningful.
     */
    public static class PolygonBorderStrips {

        /**
         * The number of valid points and strips; when drawn, strip i runs from point i to point
         * (i+1) mod pointCount.
         */
        int pointCount;
        double[] xs;
        double[] ys;
        IltStrip[] strips;

        /**
         * Prints each valid point, followed by the strip that starts at it, up to index
         * pointCount-1, then an ellipsis.
         */
        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            buffer.append(getClass().getName());
            buffer.append('[');
            for (int i = 0; true; i++) {
                buffer.append("\n  ");
                buffer.append('(');
                buffer.append(this.xs[i]);
                buffer.append(',');
                buffer.append(this.ys[i]);
                buffer.append(')');
                buffer.append("\n  ");
                buffer.append(this.strips[i].toString());
                if (i == this.pointCount - 1) {
                    break;
                }
            }
            buffer.append("\n  ");
            buffer.append("...");
            buffer.append(']');
            return buffer.toString();
        }
    }

    /**
     * Result of an open-side build: pointCount points and pointCount-1 strips, with strip i
     * joining point i to point i+1. The strip array may hold null slots past those.
     */
    public static class PolylineBorderStrips {

        int pointCount;
        double[] xs;
        double[] ys;
        IltStrip[] strips;

        /**
         * Interleaves points and strips and stops right after the last point, so no strip is
         * printed for that point.
         */
        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            buffer.append(getClass().getName());
            buffer.append('[');
            for (int i = 0; true; i++) {
                buffer.append("\n  ");
                buffer.append('(');
                buffer.append(this.xs[i]);
                buffer.append(',');
                buffer.append(this.ys[i]);
                buffer.append(')');
                if (i == this.pointCount - 1) {
                    break;
                }
                buffer.append("\n  ");
                buffer.append(this.strips[i].toString());
            }
            buffer.append(']');
            return buffer.toString();
        }
    }
}
