/*
 * Wraps java.awt.Polygon with an integer fill rule and strips redundant vertices at construction.
 * Both constructors pass the point arrays to the Polygon constructor, record the fill rule
 * (EvenOddRule unless one is given), then call removeDuplicatePoints. Afterwards the stored
 * outline has no closing point that repeats the first one and no two equal neighbours.
 */
package ilog.util;

import ilog.util.internal.IlEmptyEnumerator;

import java.awt.Polygon;
import java.util.Enumeration;

public class IlIntPolygon extends Polygon {

    public static final int EvenOddRule = 0;
    public static final int WindingRule = 1;

    private int fillRule;

    protected int getFillRule() { return fillRule; }

    protected void setFillRule(int rule) { this.fillRule = rule; }
    
    // Drops trailing points equal to the first one, then consecutive duplicates.
    private void removeDuplicatePoints() {
        // Closing vertices equal to the first are dropped first. The npoints > 1 test shrinks a
        // polygon of identical points to one vertex rather than zero.
        while(npoints > 1 &&
              xpoints[npoints-1] == xpoints[0] &&
              ypoints[npoints-1] == ypoints[0]) {
            npoints--;
        }
        // Example: (0,0),(1,1),(1,1),(2,2),(0,0) loses its last point above. At i=2 the copy keeps
        // (0,0),(1,1), skips the repeat and appends (2,2), which leaves npoints at 3.
        for (int i=1 ; i<npoints ; i++) {
            if (xpoints[i-1] == xpoints[i] &&
                ypoints[i-1] == ypoints[i]) {
                /* We need to remove this point. */
                int[] nxpoints = new int[npoints-1];
                // Both new arrays are one shorter because the point at i is certainly dropped.
                // Later skips only leave unused slots past npoints.
                int[] nypoints = new int[npoints-1];
                System.arraycopy(xpoints, 0, nxpoints, 0, i);
                System.arraycopy(ypoints, 0, nypoints, 0, i);
                // j indexes the last kept point, and comparing against it rather than the previous
                // input point collapses a whole run of equal points.
                int j = i-1;
                while (++i < npoints) {
                    if (nxpoints[j] == xpoints[i] &&
                        nypoints[j] == ypoints[i]) {
                        continue;
                    }
                    j++;
                    nxpoints[j] = xpoints[i];
                    nypoints[j] = ypoints[i];
                }
                xpoints = nxpoints;
                ypoints = nypoints;
                npoints = j+1;
                // The inner loop has already handled every later duplicate, so the outer scan
                // stops here.
                break;
            }
        }
    }
    
    public IlIntPolygon(int[] xpoints, int[] ypoints, int npoints){
        super(xpoints, ypoints, npoints);
        this.fillRule = EvenOddRule;
        removeDuplicatePoints();
    }

    public IlIntPolygon(int[] xpoints, int[] ypoints, int npoints, int fillRule){
        super(xpoints, ypoints, npoints);
        this.fillRule = fillRule;
        removeDuplicatePoints();
    }
    
    public Polygon getFillingPolygon() { return this; }
    
    public Enumeration horizontalLineIntersection(int y) {
        // No implementation yet
        return IlEmptyEnumerator.Empty;
    }

    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append(getClass().getName());
        b.append("[");
        // Each point is followed by a dash, so (0,0),(1,1) prints as
        // ilog.util.IlIntPolygon[(0,0)-(1,1)-].
        for (int i=0 ; i<npoints ; i++) {
            b.append("(");
            b.append(xpoints[i]);
            b.append(",");
            b.append(ypoints[i]);
            b.append(")");
            b.append("-");
        }
        b.append("]");
        return b.toString();
    }

    
};
