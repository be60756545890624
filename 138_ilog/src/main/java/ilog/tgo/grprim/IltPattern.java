/*
 * Fills rectangles and polygons with one flat color or with evenly spaced horizontal, vertical,
 * diagonal or antidiagonal lines, and maps each pattern to a java.awt.Paint through getPaint. A
 * line pattern pairs a step between lines with a drawer object that draws one line, either
 * continuous or dotted. Its fillRect and fillPolygon clip to the Graphics clip, optionally paint
 * the background through the shared Solid instance, then walk line indexes (x, y, x + y or x - y)
 * offset by the integer part of the transform's translation, switching the Graphics color
 * temporarily while holding a lock on it. resolve turns a pattern that only carries a cell size
 * into a diagonal or antidiagonal line pattern, or Solid, and memoizes the result on that pattern.
 * Line patterns write a dash-separated descriptor in toString that their String constructors parse
 * back through reflection, and their getPaint rebuilds a cell-size pattern from step and dot
 * spacing.
 */
package ilog.tgo.grprim;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.tgo.grprim.internal.IltViewsPattern;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.MathUtils;
import ilog.util.IlIntPolygon;
import ilog.util.IlPattern;
import ilog.util.internal.IlHorizontalInterval;
import ilog.views.util.java2d.IlvPattern;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * Patterns made by the constructors and factory methods carry only a kind and a cell size;
 * subclasses that draw override fillRect and fillPolygon, and the base versions leave the Graphics
 * untouched.
 */
public abstract class IltPattern implements IlPattern {

    /**
     * Kind handed to the views paints built in getPaint; equals and hashCode compare it along with
     * both cell sizes.
     */
    int kind;
    /**
     * Cell width in pixels; resolve reads it with cellHeight to pick the drawing pattern, and any
     * value of 0 or below makes resolve pick Solid.
     */
    int cellWidth;
    int cellHeight;
    /**
     * Memoized result of resolve for this pattern; null until the first resolve call, after which
     * resolve returns it without looking at the cell sizes again.
     */
    IltPattern resolved;

    /**
     * Kind 69 with both cell sizes -1; the line patterns and PatternWrapper use this, so resolve
     * maps them to Solid because a size is not positive.
     */
    protected IltPattern() {
        this(69, -1, -1);
    }

    /**
     * Stores kind and sizes as given with no checks; the factory methods at the end do the range
     * checking.
     */
    protected IltPattern(int kind, int cellWidth, int cellHeight) {
        this.kind = kind;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IltPattern) {
            IltPattern pobj = (IltPattern) obj;
            // Requires the exact same runtime class, so anonymous patterns created at different
            // sites differ even with equal kind and sizes; a skew grid from NewSkewGridPattern
            // never equals the kind-71 cache built inside a line pattern's getPaint.
            return (this.getClass() == pobj.getClass()
                    && kind == pobj.kind
                    && cellWidth == pobj.cellWidth
                    && cellHeight == pobj.cellHeight);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields equals compares, so equal patterns hash alike.
        return kind + 72341 * cellWidth + 283447 * cellHeight;
    }

    /**
     * Draws nothing; patterns that only supply getPaint, such as those from the factory methods,
     * rely on this default for both fill methods.
     */
    @Override
    public void fillRect(Graphics g, AffineTransform tr,
            int x1, int y1, int x2, int y2,
            Color fg, Color bg) {
    }

    @Override
    public void fillPolygon(Graphics g, AffineTransform tr,
            IlIntPolygon polygon,
            Color fg, Color bg) {
    }

    /**
     * Returns the {@link java.awt.Paint} object corresponding to this pattern.
     *
     * @param fg fill color of the pattern
     * @param bg background color of the pattern
     * @return the returned {@link java.awt.Paint} object
     */
    public abstract Paint getPaint(Color fg, Color bg);

    /**
     * Vertical-line drawer that paints the whole span as one segment; one of the drawers a
     * VerticalLinePattern can hold.
     */
    private static class ContinuousVerticalLineDrawer extends VerticalLineDrawer {

        @Override
        public void drawLine(Graphics g, int x, int y1, int y2) {
            // y1 and y2 are inclusive ends, and Graphics.drawLine covers both endpoints.
            g.drawLine(x, y1, x, y2);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ContinuousVerticalLineDrawer;
        }

        @Override
        public int hashCode() {
            // All instances are equal to each other, so a fixed hash keeps hashCode consistent
            // with equals.
            return 11031975;
        }

        @Override
        public String toString() {
            // The class name lands in the middle token of the pattern descriptor, which the String
            // constructor below ignores.
            return getClass().getName();
        }

        /**
         * The descriptor argument is ignored because this drawer has no settings.
         */
        public ContinuousVerticalLineDrawer(String descriptor) {
        }

        public ContinuousVerticalLineDrawer() {
        }
    }

    /**
     * Draws single-pixel dots along a line of slope +1, y = x - c; DiagonalLinePattern pairs it
     * with the x - y line index, and resolve builds it with half the cell width as spacing.
     */
    private static class DottedDiagonalLineDrawer1 extends DiagonalLineDrawer {

        /**
         * Distance in x between dots; it is also the text toString writes and the String
         * constructor reads back.
         */
        private int spacing;

        public void drawLine(Graphics g, int x1, int x2, int y, int xor) {
            // With a fully transparent color the method returns before the dot loop, skipping one
            // drawLine call per dot.
            if (g.getColor().getAlpha() == 0) {
                return;
            }
            // Both ends are rounded against spacing after subtracting xor, the floored x
            // translation, and then shifted back, so dot columns are chosen relative to the
            // translated origin rather than device x = 0.
            x1 = MathUtils.roundUp(x1 - xor, spacing) + xor;
            x2 = MathUtils.roundDown(x2 - xor, spacing) + xor;
            for (int k = x1; k <= x2; k += spacing) {
                // Each dot is a zero-length line at (k, k - y), which lies on the line whose x - y
                // index is the y argument.
                g.drawLine(k, k - y, k, k - y);
            }
        }

        DottedDiagonalLineDrawer1(int sp) {
            spacing = sp;
        }

        public DottedDiagonalLineDrawer1(String str) {
            // Called through Constructor.newInstance by a pattern's descriptor constructor, so a
            // non-numeric spacing arrives there wrapped in InvocationTargetException, which is
            // caught and leaves the drawer null.
            spacing = Integer.parseInt(str);
        }

        @Override
        public String toString() {
            return Integer.toString(spacing);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DottedDiagonalLineDrawer1) {
                return (spacing == ((DottedDiagonalLineDrawer1) obj).spacing);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Depends only on spacing, matching equals.
            return spacing * 22381;
        }
    }

    /**
     * Draws one antidiagonal segment on y = c - x from x1 to x2; resolve uses it inside
     * AntidiagonalLinePattern for cells of height 2.
     */
    private static class ContinuousDiagonalLineDrawer2 extends DiagonalLineDrawer {

        public void drawLine(Graphics g, int x1, int x2, int y, int xor) {
            // Ignores xor, since a continuous segment has no dot positions to align.
            g.drawLine(x1, y - x1, x2, y - x2);
        }

        @Override
        public String toString() {
            return getClass().getName();
        }

        public ContinuousDiagonalLineDrawer2(String str) {
        }

        public ContinuousDiagonalLineDrawer2() {
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ContinuousDiagonalLineDrawer2;
        }

        @Override
        public int hashCode() {
            return 25121999;
        }

    }

    /**
     * Draws one horizontal segment from x1 to x2 on row y; one of the drawers a
     * HorizontalLinePattern can hold.
     */
    private static class ContinuousHorizontalLineDrawer extends HorizontalLineDrawer {

        @Override
        public void drawLine(Graphics g, int x1, int x2, int y) {
            g.drawLine(x1, y, x2, y);
        }

        @Override
        public String toString() {
            // Returns a fixed simple name rather than the class name; in a descriptor it is only
            // the middle token, which the String constructor ignores.
            return "ContinuousHorizontalLineDrawer";
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ContinuousHorizontalLineDrawer;
        }

        @Override
        public int hashCode() {
            return 10022074;
        }

        public ContinuousHorizontalLineDrawer(String str) {
        }

        public ContinuousHorizontalLineDrawer() {
        }

    }

    /**
     * Draws dots spacing pixels apart along row y.
     */
    private static class DottedHorizontalLineDrawer extends HorizontalLineDrawer {

        private int spacing;

        public void drawLine(Graphics g, int x1, int x2, int y) {
            if (g.getColor().getAlpha() == 0) {
                return;
            }
            // Rounding is done in plain device coordinates, with no translation offset, unlike the
            // diagonal dotted drawers, which receive xor.
            x1 = MathUtils.roundUp(x1, spacing);
            x2 = MathUtils.roundDown(x2, spacing);
            for (int k = x1; k <= x2; k += spacing) {
                // A zero-length line, which Graphics draws as one pixel.
                g.drawLine(k, y, k, y);
            }
        }

        DottedHorizontalLineDrawer(int sp) {
            spacing = sp;
        }

        public DottedHorizontalLineDrawer(String str) {
            spacing = Integer.parseInt(str);
        }

        @Override
        public String toString() {
            return Integer.toString(spacing);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DottedHorizontalLineDrawer) {
                return (spacing == ((DottedHorizontalLineDrawer) obj).spacing);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return spacing * 22567;
        }
    }

    /**
     * Fills with lines going from lower left to upper right on screen, y = k - x, spaced step
     * apart in the index k = x + y; resolve builds it for cells of height 2 and for even heights
     * below the width or with width 1.
     */
    static class AntidiagonalLinePattern extends IltPattern {

        /**
         * Draws one line given its clipped x range, its index and the x translation.
         */
        private DiagonalLineDrawer drawer;
        /**
         * Distance between consecutive x + y indexes; also the cell width of the paint built by
         * getPaint.
         */
        private int step;
        /**
         * Kind-71 cell pattern built on the first getPaint call and reused afterwards.
         */
        private IltPattern cache;

        AntidiagonalLinePattern(DiagonalLineDrawer dr, int s) {
            drawer = dr;
            step = s;
        }

        /**
         * Parses the toString form drawerClass-drawerSettings-step: the first token is loaded
         * through the default context, the second goes to the drawer's String constructor, and the
         * third becomes step.
         */
        public AntidiagonalLinePattern(String descriptor) {
            IlpContext context = IlpSystem.GetDefaultContext();
            StringTokenizer st = new StringTokenizer(descriptor, "-");

            // An empty descriptor has no tokens and leaves drawer null and step 0, as does any of
            // the caught reflection failures.
            if (st.hasMoreTokens()) {
                try {
                    // A missing token throws NoSuchElementException, a non-numeric step
                    // NumberFormatException and a class that is not a DiagonalLineDrawer
                    // ClassCastException; none of these is caught here.
                    Class cl = IlpServiceUtilities.loadClass(context, st.nextToken());
                    String extdes = st.nextToken();
                    Constructor cons = cl.getConstructor(new Class[]{String.class});
                    drawer = (DiagonalLineDrawer) cons.newInstance(new String[]{ extdes });
                    step = Integer.parseInt(st.nextToken());
                } catch (InvocationTargetException ex) {
                } catch (ClassNotFoundException ex) {
                } catch (NoSuchMethodException ex) {
                } catch (IllegalAccessException ex) {
                } catch (InstantiationException ex) {
                }
            }
        }

        @Override
        public String toString() {
            // Produces the descriptor the String constructor parses; a null drawer, as a failed
            // parse leaves it, makes this throw NullPointerException.
            StringBuffer sf = new StringBuffer(drawer.getClass().getName());
            sf.append("-");
            sf.append(drawer.toString());
            sf.append("-");
            sf.append(Integer.toString(step));
            return sf.toString();
        }

        @Override
        public void fillRect(Graphics g, AffineTransform tr,
                int x1, int y1, int x2, int y2,
                Color fg, Color bg) {
            // Holds the Graphics lock for the whole fill so the temporary color change is not
            // interleaved with other code that also synchronizes on this Graphics.
            synchronized (g) {
                // The corners are inclusive; they are cut to the clip bounds, a null clip means no
                // cutting, and if nothing remains the method returns before painting any
                // background.
                Rectangle r = g.getClipBounds();
                if (r != null) {
                    if (x1 < r.x) {
                        x1 = r.x;
                    }
                    if (x2 >= r.x + r.width) {
                        x2 = r.x + r.width - 1;
                    }
                    if (y1 < r.y) {
                        y1 = r.y;
                    }
                    if (y2 >= r.y + r.height) {
                        y2 = r.y + r.height - 1;
                    }
                    if (x1 > x2 || y1 > y2) {
                        return; // invalid parameters
                    }
                }

                // The background covers only the clipped rectangle and is painted first so the
                // lines land on top. Solid here is the static field, since Java reads a name that
                // is both a variable and a type as the variable.
                if (bg != null) {
                    Solid.fillRect(g, tr, x1, y1, x2, y2, bg, null);
                }
                // Integer part of the x translation, floored so negative fractions round down; the
                // drawer uses it to place dots.
                int xor = (tr == null) ? 0 : (int) Math.floor(tr.getTranslateX());
                // lines are indexed by x + y, so both translations shift them
                int shift = xor + ((tr == null) ? 0 : (int) Math.floor(tr.getTranslateY()));
                // Over the rectangle x + y runs from x1 + y1 to x2 + y2, so these bound the line
                // indexes; rounding happens relative to shift and is shifted back, so the set of
                // lines moves with the translation.
                int k1 = MathUtils.roundUp(x1 + y1 - shift, step);
                int k2 = MathUtils.roundDown(x2 + y2 - shift, step);
                if (k1 > k2) {
                    return; // nothing to fill
                }
                k1 += shift;
                k2 += shift;
                // The saved color is put back in finally even if a drawer throws.
                Color oldColor = g.getColor();
                try {
                    g.setColor(fg);
                    for (int k = k1; k <= k2; k += step) {
                        // On line k, y = k - x must stay within y1..y2, which limits x to k -
                        // y2..k - y1; in the box 0..9 by 0..9 the line k = 4 gets x from max(0,
                        // -5) = 0 to min(9, 4) = 4 and runs from (0, 4) to (4, 0).
                        drawer.drawLine(g, Math.max(x1, k - y2), Math.min(x2, k - y1),
                                k, xor);
                    }
                } finally {
                    g.setColor(oldColor);
                }
            }
        }

        @Override
        public void fillPolygon(Graphics g, AffineTransform tr,
                IlIntPolygon polygon,
                Color fg, Color bg) {
            synchronized (g) {
                // The background is the whole polygon, painted before the lines.
                if (bg != null) {
                    Solid.fillPolygon(g, tr, polygon, bg, null);
                }
                final int npoints = polygon.npoints;
                final int[] xpoints = polygon.xpoints;
                final int[] ypoints = polygon.ypoints;

                // The range of x + y over the vertices bounds the indexes of lines that can meet
                // the polygon.
                int minSum = Integer.MAX_VALUE;
                int maxSum = Integer.MIN_VALUE;
                for (int i = 0; i < npoints; i++) {
                    int sum = xpoints[i] + ypoints[i];
                    if (sum < minSum) {
                        minSum = sum;
                    }
                    if (sum > maxSum) {
                        maxSum = sum;
                    }
                }
                // Narrows the index range to the clip: its smallest x + y is r.x + r.y at the top
                // left, its largest (r.x + r.width - 1) + (r.y + r.height - 1) at the bottom
                // right.
                Rectangle r = g.getClipBounds();
                if (r != null) {
                    if (minSum < r.x + r.y) {
                        minSum = r.x + r.y;
                    }
                    if (maxSum > r.x + r.y + r.width + r.height - 2) {
                        maxSum = r.x + r.y + r.width + r.height - 2;
                    }
                }

                int xor = (tr == null) ? 0 : (int) Math.floor(tr.getTranslateX());
                int shift = xor + ((tr == null) ? 0 : (int) Math.floor(tr.getTranslateY()));
                int k1 = MathUtils.roundUp(minSum - shift, step);
                int k2 = MathUtils.roundDown(maxSum - shift, step);
                if (k1 > k2) {
                    return; // nothing to fill
                }
                k1 += shift;
                k2 += shift;
                Color oldColor = g.getColor();
                try {
                    g.setColor(fg);

                    int n = polygon.npoints;
                    int[] x = polygon.xpoints;
                    int[] y = polygon.ypoints;
                    // Replacing each y by x + y makes every line x + y = k a horizontal row k of
                    // the transformed polygon, so scanning that row yields the x ranges where the
                    // polygon meets the line.
                    int[] sum = new int[n];
                    for (int i = 0; i < n; i++) {
                        sum[i] = x[i] + y[i];
                    }
                    IltPolygon p = new IltPolygon(x, sum, n);
                    for (int k = k1; k <= k2; k += step) {
                        Enumeration lines = p.horizontalLineIntersection(k);
                        while (lines.hasMoreElements()) {
                            IlHorizontalInterval l = (IlHorizontalInterval) lines.nextElement();
                            int x1 = l.getX1();
                            int x2 = l.getX2();

                            // After clipping x to the clip width, the bounds on y = k - x become
                            // bounds on x: y at most r.y + r.height - 1 needs x at least k - (r.y
                            // + r.height - 1), and y at least r.y needs x at most k - r.y.
                            if (r != null) {
                                if (x1 < r.x) {
                                    x1 = r.x;
                                }
                                if (x2 >= r.x + r.width) {
                                    x2 = r.x + r.width - 1;
                                }
                                if (k - x1 >= r.y + r.height) {
                                    x1 = k - (r.y + r.height - 1);
                                }
                                if (k - x2 < r.y) {
                                    x2 = k - r.y;
                                }
                            }
                            // Clipping can empty an interval, which is then skipped.
                            if (x1 <= x2) {
                                drawer.drawLine(g, x1, x2, k, xor);
                            }
                        }
                    }
                } finally {
                    g.setColor(oldColor);
                }
            }
        }

        @Override
        public Paint getPaint(Color fg, Color bg) {
            // Built once and reused; each call still makes a new IltViewsPattern with the colors
            // given, since the cache holds only kind and cell size. A continuous drawer gives a
            // cell step wide and 2 high, matching the height-2 case in resolve.
            if (null == cache) {
                int width = 2;
                if (drawer instanceof DottedDiagonalLineDrawer2) {
                    width = 2 * ((DottedDiagonalLineDrawer2) drawer).spacing;
                }
                cache = new IltPattern(71, step, width) {

                    @Override
                    public Paint getPaint(Color fg, Color bg) {
                        return new IltViewsPattern(kind, cellWidth, cellHeight, fg, bg);
                    }
                };
            }
            return cache.getPaint(fg, bg);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AntidiagonalLinePattern) {
                AntidiagonalLinePattern o = (AntidiagonalLinePattern) obj;
                // Drawers compare through their own equals, so separately built patterns with
                // equal drawer settings and step are equal; two null drawers also count as equal.
                return (step == o.step && (drawer == o.drawer
                        || (drawer != null && drawer.equals(o.drawer))));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Adds the drawer hash to a scaled step as a float and takes its bits; equal drawer
            // and step give equal results, keeping it consistent with equals.
            return Float.floatToIntBits((drawer != null ? drawer.hashCode() : 0)
                    + 3.49276f * step);
        }
    }

    /**
     * Fills with lines going from upper left to lower right on screen, y = x - k, spaced step
     * apart in the index k = x - y; resolve builds it for cells of width 2 and for the dotted
     * cells not sent to AntidiagonalLinePattern.
     */
    static class DiagonalLinePattern extends IltPattern {

        private DiagonalLineDrawer drawer;
        /**
         * Distance between consecutive x - y indexes; also the cell height of the paint built by
         * getPaint.
         */
        private int step;
        private IltPattern cache;

        DiagonalLinePattern(DiagonalLineDrawer dr, int s) {
            drawer = dr;
            step = s;
        }

        /**
         * Same descriptor format and failure behavior as AntidiagonalLinePattern; the loaded class
         * has to extend DiagonalLineDrawer for the cast to succeed.
         */
        public DiagonalLinePattern(String descriptor) {
            IlpContext context = IlpSystem.GetDefaultContext();
            StringTokenizer st = new StringTokenizer(descriptor, "-");
            if (st.hasMoreTokens()) {
                try {
                    Class cl = IlpServiceUtilities.loadClass(context, st.nextToken());
                    String extdes = st.nextToken();
                    Constructor cons = cl.getConstructor(new Class[]{String.class});
                    drawer = (DiagonalLineDrawer) cons.newInstance(new String[]{ extdes });
                    step = Integer.parseInt(st.nextToken());
                } catch (InvocationTargetException ex) {
                } catch (ClassNotFoundException ex) {
                } catch (NoSuchMethodException ex) {
                } catch (IllegalAccessException ex) {
                } catch (InstantiationException ex) {
                }
            }
        }

        @Override
        public String toString() {
            StringBuffer sf = new StringBuffer(drawer.getClass().getName());
            sf.append("-");
            sf.append(drawer.toString());
            sf.append("-");
            sf.append(Integer.toString(step));
            return sf.toString();
        }

        @Override
        public void fillRect(Graphics g, AffineTransform tr,
                int x1, int y1, int x2, int y2,
                Color fg, Color bg) {
            // Same locking, clipping and background order as AntidiagonalLinePattern.fillRect.
            synchronized (g) {
                Rectangle r = g.getClipBounds();
                if (r != null) {
                    if (x1 < r.x) {
                        x1 = r.x;
                    }
                    if (x2 >= r.x + r.width) {
                        x2 = r.x + r.width - 1;
                    }
                    if (y1 < r.y) {
                        y1 = r.y;
                    }
                    if (y2 >= r.y + r.height) {
                        y2 = r.y + r.height - 1;
                    }
                    if (x1 > x2 || y1 > y2) {
                        return; // invalid parameters
                    }
                }

                if (bg != null) {
                    Solid.fillRect(g, tr, x1, y1, x2, y2, bg, null);
                }
                int xor = (tr == null) ? 0 : (int) Math.floor(tr.getTranslateX());
                // lines are indexed by x - y, so the translations shift them
                int shift = xor - ((tr == null) ? 0 : (int) Math.floor(tr.getTranslateY()));
                // Over the rectangle x - y is smallest at the corner (x1, y2) and largest at (x2,
                // y1); in the box 0..9 by 0..9 that gives indexes from -9 to 9 before rounding
                // against step.
                int k1 = MathUtils.roundUp(x1 - y2 - shift, step);
                int k2 = MathUtils.roundDown(x2 - y1 - shift, step);
                if (k1 > k2) {
                    return; // nothing to fill
                }
                k1 += shift;
                k2 += shift;
                Color oldColor = g.getColor();
                try {
                    g.setColor(fg);
                    for (int k = k1; k <= k2; k += step) {
                        // On line k, y = x - k must lie in y1..y2, so x runs from k + y1 to k +
                        // y2; in the box 0..9 by 0..9 the line k = 3 gets x from 3 to 9 and runs
                        // from (3, 0) to (9, 6).
                        drawer.drawLine(g, Math.max(x1, k + y1), Math.min(x2, k + y2),
                                k, xor);
                    }
                } finally {
                    g.setColor(oldColor);
                }
            }
        }

        @Override
        public void fillPolygon(Graphics g, AffineTransform tr,
                IlIntPolygon polygon,
                Color fg, Color bg) {
            synchronized (g) {
                if (bg != null) {
                    Solid.fillPolygon(g, tr, polygon, bg, null);
                }
                final int npoints = polygon.npoints;
                final int[] xpoints = polygon.xpoints;
                final int[] ypoints = polygon.ypoints;

                // The range of x - y over the vertices bounds the indexes of lines that can touch
                // the polygon.
                int minDiff = Integer.MAX_VALUE;
                int maxDiff = Integer.MIN_VALUE;
                for (int i = 0; i < npoints; i++) {
                    int diff = xpoints[i] - ypoints[i];
                    if (diff < minDiff) {
                        minDiff = diff;
                    }
                    if (diff > maxDiff) {
                        maxDiff = diff;
                    }
                }
                Rectangle r = g.getClipBounds();
                // The clip's smallest x - y is r.x - (r.y + r.height - 1) at the bottom left and
                // its largest (r.x + r.width - 1) - r.y at the top right.
                if (r != null) {
                    if (minDiff < r.x - r.y - r.height + 1) {
                        minDiff = r.x - r.y - r.height + 1;
                    }
                    if (maxDiff > r.x - r.y + r.width - 1) {
                        maxDiff = r.x - r.y + r.width - 1;
                    }
                }

                int xor = (tr == null) ? 0 : (int) Math.floor(tr.getTranslateX());
                int shift = xor - ((tr == null) ? 0 : (int) Math.floor(tr.getTranslateY()));
                int k1 = MathUtils.roundUp(minDiff - shift, step);
                int k2 = MathUtils.roundDown(maxDiff - shift, step);
                if (k1 > k2) {
                    return; // nothing to fill
                }
                k1 += shift;
                k2 += shift;
                Color oldColor = g.getColor();
                try {
                    g.setColor(fg);

                    int n = polygon.npoints;
                    int[] x = polygon.xpoints;
                    int[] y = polygon.ypoints;
                    // Replacing y by x - y turns each line x - y = k into horizontal row k of the
                    // transformed polygon, so its scan intervals are the x ranges to draw.
                    int[] diff = new int[n];
                    for (int i = 0; i < n; i++) {
                        diff[i] = x[i] - y[i];
                    }
                    IltPolygon p = new IltPolygon(x, diff, n);
                    for (int k = k1; k <= k2; k += step) {
                        Enumeration lines = p.horizontalLineIntersection(k);
                        while (lines.hasMoreElements()) {
                            IlHorizontalInterval l = (IlHorizontalInterval) lines.nextElement();
                            int x1 = l.getX1();
                            int x2 = l.getX2();
                            // After the x clip, y = x - k must be at least r.y, so x at least k +
                            // r.y, and at most r.y + r.height - 1, so x at most k + r.y + r.height
                            // - 1.
                            if (r != null) {
                                if (x1 < r.x) {
                                    x1 = r.x;
                                }

                                if (x2 >= r.x + r.width) {
                                    x2 = r.x + r.width - 1;
                                }
                                if (x1 - k < r.y) {
                                    x1 = k + r.y;
                                }
                                if (x2 - k >= r.y + r.height) {
                                    x2 = k + (r.y + r.height - 1);
                                }
                            }
                            if (x1 <= x2) {
                                drawer.drawLine(g, x1, x2, k, xor);
                            }
                        }
                    }
                } finally {
                    g.setColor(oldColor);
                }
            }
        }

        @Override
        public Paint getPaint(Color fg, Color bg) {
            // The cell is 2 wide, or twice the dot spacing for the dotted drawer, and step high; a
            // 4-by-8 cell resolves to spacing 2 with step 8 and comes back here as 4 by 8.
            if (null == cache) {
                int width = 2;
                if (drawer instanceof DottedDiagonalLineDrawer1) {
                    width = 2 * ((DottedDiagonalLineDrawer1) drawer).spacing;
                }
                cache = new IltPattern(71, width, step) {

                    @Override
                    public Paint getPaint(Color fg, Color bg) {
                        return new IltViewsPattern(kind, cellWidth, cellHeight, fg, bg);
                    }
                };
            }
            return cache.getPaint(fg, bg);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DiagonalLinePattern) {
                DiagonalLinePattern o = (DiagonalLinePattern) obj;
                return (step == o.step && (drawer == o.drawer
                        || (drawer != null && drawer.equals(o.drawer))));
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits((drawer != null ? drawer.hashCode() : 0)
                    + 1.62276f * step);
        }
    }

    /**
     * Fills with one flat color; resolve and the background fills of the line patterns go through
     * the shared instance in the static field of the same name.
     */
    public static class Solid extends IltPattern {

        @Override
        public void fillRect(Graphics g, AffineTransform tr,
                int x1, int y1, int x2, int y2,
                Color fg, Color bg) {
            synchronized (g) {
                // Inclusive corners are cut to the clip bounds, and an empty result draws nothing.
                Rectangle r = g.getClipBounds();
                if (r != null) {
                    if (x1 < r.x) {
                        x1 = r.x;
                    }
                    if (x2 >= r.x + r.width) {
                        x2 = r.x + r.width - 1;
                    }
                    if (y1 < r.y) {
                        y1 = r.y;
                    }
                    if (y2 >= r.y + r.height) {
                        y2 = r.y + r.height - 1;
                    }
                    if (x1 > x2 || y1 > y2) {
                        return; // invalid parameters
                    }
                }

                Color oldColor = g.getColor();
                try {
                    g.setColor(fg);
                    // Corners are inclusive, so width and height add one: corners (2, 3) and (5,
                    // 3) fill a 4-by-1 strip.
                    g.fillRect(x1, y1, x2 - x1 + 1, y2 - y1 + 1);
                } finally {
                    g.setColor(oldColor);
                }
            }
        }

        @Override
        public void fillPolygon(Graphics g, AffineTransform tr,
                IlIntPolygon polygon,
                Color fg, Color bg) {
            // The transform is not used and no clipping happens here; the Graphics clip alone
            // limits what is drawn.
            Polygon p = polygon.getFillingPolygon();
            synchronized (g) {
                Color oldColor = g.getColor();
                try {
                    g.setColor(fg);
                    g.fillPolygon(p);
                    // Drawing the outline after the fill also paints the boundary pixels that
                    // fillPolygon alone can leave out.
                    g.drawPolygon(p);
                } finally {
                    g.setColor(oldColor);
                }
            }
        }

        @Override
        public Paint getPaint(Color fg, Color bg) {
            // The paint is just the foreground color; bg plays no part.
            return fg;
        }

        @Override
        public boolean equals(Object obj) {
            // Every Solid equals every other, and hashCode returns a constant to match.
            return (obj instanceof Solid);
        }

        @Override
        public int hashCode() {
            return 11021974;
        }

        @Override
        public String toString() {
            return "Solid";
        }

        /**
         * Accepts and ignores a descriptor, so Solid offers the same String constructor form as
         * the line patterns.
         */
        public Solid(String toString) {
        }

        public Solid() {
        }
    }

    /**
     * Adapts any IlPattern to IltPattern by forwarding both fill methods to the wrapped pattern.
     */
    public static class PatternWrapper extends IltPattern {

        public PatternWrapper(IlPattern original) {
            // Inherits kind 69 and cell sizes -1, so resolve on a wrapper gives Solid whatever the
            // wrapped pattern is.
            super();
            this.original = original;
        }

        protected IlPattern original;

        public void fillRect(Graphics g, AffineTransform tr,
                int x1, int y1, int x2, int y2, Color fg,
                Color bg) {
            original.fillRect(g, tr, x1, y1, x2, y2, fg, bg);
        }

        public void fillPolygon(Graphics g, AffineTransform tr,
                IlIntPolygon polygon, Color fg,
                Color bg) {
            original.fillPolygon(g, tr, polygon, fg, bg);
        }

        @Override
        public Paint getPaint(Color fg, Color bg) {
            // Only a wrapped IltPattern can supply a Paint; for any other IlPattern getPaint
            // throws IllegalArgumentException, while the fill methods still forward.
            if (original instanceof IltPattern) {
                return ((IltPattern) original).getPaint(fg, bg);
            }
            throw new IllegalArgumentException("Unsupported pattern implementation. "
                    + "Starting on JTGO 4.0, IlPattern implementations must also "
                    + "extend IltPattern. Please refer to the release notes "
                    + "for further information.");
        }
    }

    /**
     * Draws dots along an antidiagonal y = c - x; resolve pairs it with AntidiagonalLinePattern
     * using half the cell height as spacing.
     */
    private static class DottedDiagonalLineDrawer2 extends DiagonalLineDrawer {

        private int spacing;

        @Override
        public void drawLine(Graphics g, int x1, int x2, int y, int xor) {
            if (g.getColor().getAlpha() == 0) {
                return;
            }
            // Dot x positions are rounded relative to the x translation, as in
            // DottedDiagonalLineDrawer1.
            x1 = MathUtils.roundUp(x1 - xor, spacing) + xor;
            x2 = MathUtils.roundDown(x2 - xor, spacing) + xor;
            for (int k = x1; k <= x2; k += spacing) {
                // Each dot sits at (k, y - k), on the line whose x + y index is the y argument.
                g.drawLine(k, y - k, k, y - k);
            }
        }

        DottedDiagonalLineDrawer2(int sp) {
            spacing = sp;
        }

        public DottedDiagonalLineDrawer2(String str) {
            spacing = Integer.parseInt(str);
        }

        @Override
        public String toString() {
            return Integer.toString(spacing);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DottedDiagonalLineDrawer2) {
                return (spacing == ((DottedDiagonalLineDrawer2) obj).spacing);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Depends only on spacing, matching equals.
            return spacing * 9007;
        }
    }

    /**
     * Draws one segment of y = x - c from x1 to x2; resolve uses it inside DiagonalLinePattern for
     * cells 2 wide.
     */
    private static class ContinuousDiagonalLineDrawer1 extends DiagonalLineDrawer {

        @Override
        public void drawLine(Graphics g, int x1, int x2, int y, int xor) {
            // Ignores xor, since a continuous segment has no dot positions to align.
            g.drawLine(x1, x1 - y, x2, x2 - y);
        }

        @Override
        public String toString() {
            return getClass().getName();
        }

        public ContinuousDiagonalLineDrawer1(String str) {
        }

        public ContinuousDiagonalLineDrawer1() {
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof ContinuousDiagonalLineDrawer1);
        }

        @Override
        public int hashCode() {
            return 23081937;
        }
    }

    /**
     * Fills with vertical lines every step columns; resolve never returns this class.
     */
    static class VerticalLinePattern extends IltPattern {

        /**
         * Same descriptor format and failure behavior as the other line patterns; the loaded class
         * has to extend VerticalLineDrawer.
         */
        public VerticalLinePattern(String descriptor) {
            StringTokenizer st = new StringTokenizer(descriptor, "-");
            IlpContext context = IlpSystem.GetDefaultContext();
            if (st.hasMoreTokens()) {
                try {
                    Class cl = IlpServiceUtilities.loadClass(context, st.nextToken());
                    String extdes = st.nextToken();
                    Constructor cons = cl.getConstructor(new Class[]{String.class});
                    drawer = (VerticalLineDrawer) cons.newInstance(new String[]{ extdes });
                    step = Integer.parseInt(st.nextToken());
                } catch (InvocationTargetException ex) {
                } catch (ClassNotFoundException ex) {
                } catch (NoSuchMethodException ex) {
                } catch (IllegalAccessException ex) {
                } catch (InstantiationException ex) {
                }
            }
        }

        @Override
        public String toString() {
            StringBuffer sf = new StringBuffer(drawer.getClass().getName());
            sf.append("-");
            sf.append(drawer.toString());
            sf.append("-");
            sf.append(Integer.toString(step));
            return sf.toString();
        }

        /**
         * drawer draws one column, step is the column spacing and the paint cell width, and cache
         * holds the kind-70 cell built by getPaint.
         */
        private VerticalLineDrawer drawer;
        private int step;
        private IltPattern cache;

        VerticalLinePattern(VerticalLineDrawer dr, int s) {
            drawer = dr;
            step = s;
        }

        @Override
        public void fillRect(Graphics g, AffineTransform tr,
                int x1, int y1, int x2, int y2,
                Color fg, Color bg) {
            // Same locking, clipping and background order as the diagonal patterns.
            synchronized (g) {
                Rectangle r = g.getClipBounds();
                if (r != null) {
                    if (x1 < r.x) {
                        x1 = r.x;
                    }
                    if (x2 >= r.x + r.width) {
                        x2 = r.x + r.width - 1;
                    }
                    if (y1 < r.y) {
                        y1 = r.y;
                    }
                    if (y2 >= r.y + r.height) {
                        y2 = r.y + r.height - 1;
                    }
                    if (x1 > x2 || y1 > y2) {
                        return; // invalid parameters
                    }
                }

                if (bg != null) {
                    Solid.fillRect(g, tr, x1, y1, x2, y2, bg, null);
                }
                // Floored x translation; columns are rounded relative to it and shifted back, so
                // they move with the translated origin.
                int xor = (tr == null) ? 0 : (int) Math.floor(tr.getTranslateX());
                int k1 = MathUtils.roundUp(x1 - xor, step);
                int k2 = MathUtils.roundDown(x2 - xor, step);
                if (k1 > k2) {
                    return; // nothing to fill
                }
                k1 += xor;
                k2 += xor;
                Color oldColor = g.getColor();
                try {
                    g.setColor(fg);
                    for (int k = k1; k <= k2; k += step) {
                        // Each column spans the clipped rows y1..y2.
                        drawer.drawLine(g, k, y1, y2);
                    }
                } finally {
                    g.setColor(oldColor);
                }
            }
        }

        @Override
        public void fillPolygon(Graphics g, AffineTransform tr,
                IlIntPolygon polygon,
                Color fg, Color bg) {
            synchronized (g) {
                if (bg != null) {
                    Solid.fillPolygon(g, tr, polygon, bg, null);
                }
                // The vertex x range bounds the columns that can meet the polygon, and the clip
                // narrows it below.
                int xMin = Integer.MAX_VALUE;
                int xMax = Integer.MIN_VALUE;
                final int npoints = polygon.npoints;
                final int[] xpoints = polygon.xpoints;
                for (int i = 0; i < npoints; i++) {
                    int x = xpoints[i];
                    if (x < xMin) {
                        xMin = x;
                    }
                    if (x > xMax) {
                        xMax = x;
                    }
                }
                Rectangle r = g.getClipBounds();
                if (r != null) {
                    if (xMin < r.x) {
                        xMin = r.x;
                    }
                    if (xMax > r.x + r.width - 1) {
                        xMax = r.x + r.width - 1;
                    }
                }

                int xor = (tr == null) ? 0 : (int) Math.floor(tr.getTranslateX());
                int k1 = MathUtils.roundUp(xMin - xor, step);
                int k2 = MathUtils.roundDown(xMax - xor, step);
                if (k1 > k2) {
                    return; // nothing to fill
                }
                k1 += xor;
                k2 += xor;
                Color oldColor = g.getColor();
                try {
                    g.setColor(fg);
                    // Passing ypoints as the first array and xpoints as the second swaps the axes,
                    // so a horizontal scan at k gives the y ranges where column x = k crosses the
                    // polygon, returned through getX1 and getX2.
                    IltPolygon p = new IltPolygon(polygon.ypoints, polygon.xpoints, polygon.npoints);
                    for (int k = k1; k <= k2; k += step) {
                        Enumeration lines = p.horizontalLineIntersection(k);
                        while (lines.hasMoreElements()) {
                            IlHorizontalInterval l = (IlHorizontalInterval) lines.nextElement();
                            int y1 = l.getX1();
                            int y2 = l.getX2();
                            // Only y is clipped, since k already lies within the clip columns.
                            if (r != null) {
                                if (y1 < r.y) {
                                    y1 = r.y;
                                }
                                if (y2 >= r.y + r.height) {
                                    y2 = r.y + r.height - 1;
                                }
                            }
                            if (y1 <= y2) {
                                drawer.drawLine(g, k, y1, y2);
                            }
                        }
                    }
                } finally {
                    g.setColor(oldColor);
                }
            }
        }

        @Override
        public Paint getPaint(Color fg, Color bg) {
            if (null == cache) {
                // The cell is step wide and 1 high.
                cache = new IltPattern(70, step, 1) {

                    @Override
                    public Paint getPaint(Color fg, Color bg) {
                        return new IltViewsPattern(kind, cellWidth, cellHeight, fg, bg);
                    }
                };
            }
            return cache.getPaint(fg, bg);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof VerticalLinePattern) {
                VerticalLinePattern o = (VerticalLinePattern) obj;
                return (step == o.step && (drawer == o.drawer
                        || (drawer != null && drawer.equals(o.drawer))));
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits((drawer != null ? drawer.hashCode() : 0)
                    + 2.42273f * step);
        }
    }

    /**
     * Draws dots spacing pixels apart down column x.
     */
    private static class DottedVerticalLineDrawer extends VerticalLineDrawer {

        private int spacing;

        @Override
        public void drawLine(Graphics g, int x, int y1, int y2) {
            if (g.getColor().getAlpha() == 0) {
                return;
            }
            // Rounding is done in plain device coordinates, with no translation offset.
            y1 = MathUtils.roundUp(y1, spacing);
            y2 = MathUtils.roundDown(y2, spacing);
            for (int k = y1; k <= y2; k += spacing) {
                g.drawLine(x, k, x, k);
            }
        }

        DottedVerticalLineDrawer(int sp) {
            spacing = sp;
        }

        public DottedVerticalLineDrawer(String str) {
            spacing = Integer.parseInt(str);
        }

        @Override
        public String toString() {
            return Integer.toString(spacing);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DottedVerticalLineDrawer) {
                return (spacing == ((DottedVerticalLineDrawer) obj).spacing);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return spacing * 10007;
        }
    }

    /**
     * Fills with horizontal lines every step rows, mirroring VerticalLinePattern with x and y
     * swapped; resolve never returns this class.
     */
    static class HorizontalLinePattern extends IltPattern {

        /**
         * Same descriptor format and failure behavior as the other line patterns; the loaded class
         * has to extend HorizontalLineDrawer.
         */
        public HorizontalLinePattern(String descriptor) {
            StringTokenizer st = new StringTokenizer(descriptor, "-");
            IlpContext context = IlpSystem.GetDefaultContext();
            if (st.hasMoreTokens()) {
                try {
                    Class cl = IlpServiceUtilities.loadClass(context, st.nextToken());
                    String extdes = st.nextToken();
                    Constructor cons = cl.getConstructor(new Class[]{String.class});
                    drawer = (HorizontalLineDrawer) cons.newInstance(new String[]{ extdes });
                    step = Integer.parseInt(st.nextToken());
                } catch (InvocationTargetException ex) {
                } catch (ClassNotFoundException ex) {
                } catch (NoSuchMethodException ex) {
                } catch (IllegalAccessException ex) {
                } catch (InstantiationException ex) {
                }
            }
        }

        @Override
        public String toString() {
            StringBuffer sf = new StringBuffer(drawer.getClass().getName());
            sf.append("-");
            sf.append(drawer.toString());
            sf.append("-");
            sf.append(Integer.toString(step));
            return sf.toString();
        }

        /**
         * drawer draws one row, step is the row spacing and the paint cell height, and cache holds
         * the kind-70 cell built by getPaint.
         */
        private HorizontalLineDrawer drawer;
        private int step;
        private IltPattern cache;

        HorizontalLinePattern(HorizontalLineDrawer dr, int s) {
            drawer = dr;
            step = s;
        }

        @Override
        public void fillRect(Graphics g, AffineTransform tr,
                int x1, int y1, int x2, int y2,
                Color fg, Color bg) {
            synchronized (g) {
                Rectangle r = g.getClipBounds();
                if (r != null) {
                    if (x1 < r.x) {
                        x1 = r.x;
                    }
                    if (x2 >= r.x + r.width) {
                        x2 = r.x + r.width - 1;
                    }
                    if (y1 < r.y) {
                        y1 = r.y;
                    }
                    if (y2 >= r.y + r.height) {
                        y2 = r.y + r.height - 1;
                    }
                    if (x1 > x2 || y1 > y2) {
                        return; // invalid parameters
                    }
                }

                if (bg != null) {
                    Solid.fillRect(g, tr, x1, y1, x2, y2, bg, null);
                }
                // Despite its name, xor holds the floored y translation here, which anchors the
                // rows.
                int xor = (tr == null) ? 0 : (int) Math.floor(tr.getTranslateY());
                int k1 = MathUtils.roundUp(y1 - xor, step);
                int k2 = MathUtils.roundDown(y2 - xor, step);
                if (k1 > k2) {
                    return; // nothing to fill
                }
                k1 += xor;
                k2 += xor;
                Color oldColor = g.getColor();
                try {
                    g.setColor(fg);
                    for (int k = k1; k <= k2; k += step) {
                        drawer.drawLine(g, x1, x2, k);
                    }
                } finally {
                    g.setColor(oldColor);
                }
            }
        }

        /**
         * Rows come straight from the polygon's own horizontal scan, so no transformed polygon is
         * built.
         */
        public void fillPolygon(Graphics g, AffineTransform tr,
                IlIntPolygon polygon,
                Color fg, Color bg) {
            synchronized (g) {
                if (bg != null) {
                    Solid.fillPolygon(g, tr, polygon, bg, null);
                }
                int yMin = Integer.MAX_VALUE;
                int yMax = Integer.MIN_VALUE;
                final int npoints = polygon.npoints;
                final int[] ypoints = polygon.ypoints;
                for (int i = 0; i < npoints; i++) {
                    int y = ypoints[i];
                    if (y < yMin) {
                        yMin = y;
                    }
                    if (y > yMax) {
                        yMax = y;
                    }
                }
                // Row range narrowed to the clip rows r.y..r.y + r.height - 1.
                Rectangle r = g.getClipBounds();
                if (r != null) {
                    if (yMin < r.y) {
                        yMin = r.y;
                    }
                    if (yMax > r.y + r.height - 1) {
                        yMax = r.y + r.height - 1;
                    }
                }

                int xor = (tr == null) ? 0 : (int) Math.floor(tr.getTranslateY());
                int k1 = MathUtils.roundUp(yMin - xor, step);
                int k2 = MathUtils.roundDown(yMax - xor, step);
                if (k1 > k2) {
                    return; // nothing to fill
                }
                k1 += xor;
                k2 += xor;
                Color oldColor = g.getColor();
                try {
                    g.setColor(fg);
                    for (int k = k1; k <= k2; k += step) {
                        Enumeration lines = polygon.horizontalLineIntersection(k);
                        while (lines.hasMoreElements()) {
                            IlHorizontalInterval l = (IlHorizontalInterval) lines.nextElement();
                            int x1 = l.getX1();
                            int x2 = l.getX2();
                            // Only x is clipped, since row k already lies within the clip rows.
                            if (r != null) {
                                if (x1 < r.x) {
                                    x1 = r.x;
                                }
                                if (x2 >= r.x + r.width) {
                                    x2 = r.x + r.width - 1;
                                }
                            }
                            if (x1 <= x2) {
                                drawer.drawLine(g, x1, x2, k);
                            }
                        }
                    }
                } finally {
                    g.setColor(oldColor);
                }
            }
        }

        @Override
        public Paint getPaint(Color fg, Color bg) {
            if (null == cache) {
                // The cell is 1 wide and step high.
                cache = new IltPattern(70, 1, step) {

                    @Override
                    public Paint getPaint(Color fg, Color bg) {
                        return new IltViewsPattern(kind, cellWidth, cellHeight, fg, bg);
                    }
                };
            }
            return cache.getPaint(fg, bg);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof HorizontalLinePattern) {
                HorizontalLinePattern o = (HorizontalLinePattern) obj;
                return (step == o.step && (drawer == o.drawer
                        || (drawer != null && drawer.equals(o.drawer))));
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits((drawer != null ? drawer.hashCode() : 0)
                    + 6.42286f * step);
        }
    }

    /**
     * Draws one horizontal line on row y from x1 to x2; HorizontalLinePattern calls it once per
     * row.
     */
    private abstract static class HorizontalLineDrawer {

        public HorizontalLineDrawer() {
        }

        public abstract void drawLine(Graphics g, int x1, int x2, int y);
    }

    /**
     * Draws one vertical line in column x from y1 to y2; VerticalLinePattern calls it once per
     * column.
     */
    private abstract static class VerticalLineDrawer {

        public VerticalLineDrawer() {
        }

        public abstract void drawLine(Graphics g, int x, int y1, int y2);
    }

    /**
     * c is the line index, x + y or x - y depending on the pattern, and xor is the floored x
     * translation the dotted drawers align their dots to.
     */
    private abstract static class DiagonalLineDrawer {

        public DiagonalLineDrawer() {
        }

        public abstract void drawLine(Graphics g, int x1, int x2, int c, int xor);
    }

    /**
     * Maps a pattern's cell size to the pattern that draws it: null gives Solid, and otherwise the
     * result is computed once and stored in pattern.resolved.
     */
    static IltPattern resolve(IltPattern pattern) {
        if (null == pattern) {
            return Solid;
        }
        if (null != pattern.resolved) {
            return pattern.resolved;
        } else {
            int cellWidth = pattern.cellWidth;
            int cellHeight = pattern.cellHeight;

            // Non-positive sizes or two odd sizes give Solid, for example 3 by 5.
            if (cellWidth <= 0 || cellHeight <= 0 || (((cellWidth & 1) != 0) && ((cellHeight & 1) != 0))) {
                pattern.resolved = Solid;
            } else if ((cellWidth == 1 && cellHeight == 2)
                    || (cellWidth == 2 && cellHeight == 1)) {
                // Cells 1 by 2 and 2 by 1 also fill solid, before the width-2 and height-2
                // branches can catch them.
                pattern.resolved = Solid;
            } else if (cellWidth == 2) {
                // Width 2 is tested before height 2, so a 2-by-2 cell becomes continuous diagonals
                // with step 2, and 2 by 6 gives diagonals 6 apart in x - y.
                pattern.resolved = new DiagonalLinePattern(new ContinuousDiagonalLineDrawer1(), cellHeight);
            } else if (cellHeight == 2) {
                // Height 2 with any other width, such as 6 by 2, gives continuous antidiagonals 6
                // apart in x + y.
                pattern.resolved = new AntidiagonalLinePattern(new ContinuousDiagonalLineDrawer2(), cellWidth);
            } else if ((cellHeight & 1) == 0 && (cellHeight < cellWidth || cellWidth == 1)) {
                // An even height below the width, or with width 1, gives dotted antidiagonals,
                // with dots cellHeight/2 apart in x and lines cellWidth apart. An 8x4 cell gives
                // spacing 2 and step 8, and getPaint of the result rebuilds the 8x4 cell from
                // these two numbers.
                pattern.resolved = new AntidiagonalLinePattern(new DottedDiagonalLineDrawer2(cellHeight >> 1), cellWidth);
            } else {
                // All remaining cells get dotted diagonals with dots half the width apart and
                // lines cellHeight apart; 6 by 6 gives spacing 3 and step 6.
                pattern.resolved = new DiagonalLinePattern(new DottedDiagonalLineDrawer1(cellWidth >> 1), cellHeight);
            }
            return pattern.resolved;
        }
    }

    static {
        // The Trace calls bracket creation of the shared Solid instance.
        Trace.BeginInit(IltPattern.class);
        // Assigning the field declared below is legal here because it is a plain assignment by
        // simple name, and the declaration has no initializer, so the value set here stays.
        Solid = new Solid();
        Trace.EndInit(IltPattern.class);
    }

    /**
     * Shared Solid pattern returned by resolve and used for background fills; the name also
     * denotes the nested class, and in expressions Java takes it as this field.
     */
    public static IltPattern Solid;

    /**
     * Kinds 68 and up get a paint that is just the foreground color, lower kinds an IlvPattern
     * built from the kind and both colors; the cell sizes are stored as given for resolve to read
     * later.
     */
    public static IltPattern NewViewsPattern(int kind, int cellWidth, int cellHeight) {
        if (kind >= 68) {
            return new IltPattern(kind, cellWidth, cellHeight) {
                @Override
                public Paint getPaint(Color fg, Color bg) {
                    return fg;
                }
            };
        }
        return new IltPattern(kind, cellWidth, cellHeight) {
            @Override
            public Paint getPaint(Color fg, Color bg) {
                return new IlvPattern(kind, fg, bg);
            }
        };
    }

    public static IltPattern NewGridPattern(int cellWidth, int cellHeight) {
        // Both sizes must be positive; otherwise it throws Error rather than an exception type.
        if (cellWidth > 0 && cellHeight > 0) {
            return new IltPattern(70, cellWidth, cellHeight) {
                @Override
                public Paint getPaint(Color fg, Color bg) {
                    return new IltViewsPattern(kind, cellWidth, cellHeight, fg, bg);
                }
            };
        }
        throw new Error("IltPattern.NewGridPattern: invalid arguments");
    }

    public static IltPattern NewSkewGridPattern(int cellWidth, int cellHeight) {
        // Accepts positive sizes with at least one even, exactly the cells for which resolve does
        // not take its both-odd Solid branch; 3 by 5 throws Error.
        if (cellWidth > 0 && cellHeight > 0
                && (((cellWidth & 1) == 0) || ((cellHeight & 1) == 0))) {
            return new IltPattern(71, cellWidth, cellHeight) {
                @Override
                public Paint getPaint(Color fg, Color bg) {
                    return new IltViewsPattern(kind, cellWidth, cellHeight, fg, bg);
                }
            };
        }
        throw new Error("IltPattern.NewSkewGridPattern: invalid arguments");
    }
}
