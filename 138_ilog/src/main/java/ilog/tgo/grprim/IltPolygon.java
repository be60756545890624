/*
 * Extends the integer polygon with exact point tests and scanline intersection. A private winding
 * computation classifies a point as on the border, or counts signed crossings of the horizontal
 * line through it. containsInInterior, containsInClosure and contains apply the fill rule to that
 * count. horizontalLineIntersection collects crossing positions and on-line pixel runs for one
 * row, then sweeps and merges them into sorted, non-touching integer intervals. For fill rules
 * other than 0, a filling polygon is set lazily and cached, and the cache is cleared whenever a
 * point is added.
 */
package ilog.tgo.grprim;

import ilog.tgo.util.internal.FloatVector;
import ilog.tgo.util.internal.IntVector;
import ilog.tgo.util.internal.Sort;
import ilog.util.IlIntPolygon;
import ilog.util.internal.IlEmptyEnumerator;
import ilog.util.internal.IlHorizontalInterval;
import ilog.util.internal.IlSingletonEnumerator;
import ilog.views.util.internal.IlvInternalError;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

public class IltPolygon extends IlIntPolygon {

  /**
   * Cache returned by getFillingPolygon for fill rules other than 0; null means not yet set, and
   * addPoint resets it to null.
   */
  private Polygon fillingPolygon;

  /**
   * The fillRule argument is stored by the superclass; getFillRule() decides the rule used by the
   * containment and intersection methods.
   */
  public IltPolygon(int[] x, int[] y, int n, int fillRule) {
    super(x, y, n, fillRule);
  }

  public IltPolygon(int[] x, int[] y, int n) {
    super(x, y, n);
  }

  // Returns 0 outside the bounds and 1 when (x, y) lies on the border.
  private int windingNumber(int x, int y) {
    Rectangle r = getBounds();
    if ( (x < r.x) || (x > r.x + r.width) || (y < r.y)
        || (y > r.y + r.height)) {
      return 0;
    }

    // Each edge crossing row y adds +2 or -2, by the side of the edge (x, y) lies on, and each
    // vertex exactly on the row adds a half crossing of +1 or -1; for the square
    // (0,0),(10,0),(10,10),(0,10) and the point (5,5), the two vertical edges each add 2, giving
    // 4, which is returned as 2.
    int windingNumber = 0;
    for (int i = 0; i < npoints; i++) {
      // j is the previous vertex, wrapping to the last one when i is 0, so the edge runs from (xj,
      // yj) to (xi, yi) and the closing edge is included.
      int j = (i == 0) ? npoints - 1 : i - 1;
      int xi = xpoints[i];
      int yi = ypoints[i];
      int xj = xpoints[j];
      int yj = ypoints[j];

      if (yj > y) {
        if (yi > y) {
          continue;
        }
        // The edge reaches the row at vertex i; only this half crossing is counted here, and the
        // other half comes from the next edge, which leaves that vertex.
        if (yi == y) {
          if (xi == x) {
            // Point on the border of the polygon.
            return 1;
          }
          windingNumber += (xi < x) ? 1 : -1;
          continue;
        }
      } else if (yj == y) {
        if (xj == x) {
          // Point on the border of the polygon.
          return 1;
        }
        if (yi < y) {
          windingNumber += (xj < x) ? 1 : -1;
          continue;
        }
        if (yi > y) {
          windingNumber += (xj < x) ? -1 : 1;
          continue;
        }
        // Horizontal segment on the line: border only if it spans x.
        if ( (xj < x && xi < x) || (xj > x && xi > x)) {
          continue;
        }
        return 1;
      } else {
        if (yi < y) {
          continue;
        }
        if (yi == y) {
          if (xi == x) {
            // Point on the border of the polygon.
            return 1;
          }
          windingNumber += (xi < x) ? -1 : 1;
          continue;
        }
      }

      // The segment crosses the line; the sign of the area tells
      // on which side of the segment (x, y) lies.
      double area = (double) (xj - x) * (yi - y) - (double) (xi - x)
          * (yj - y);
      // The products are formed in double so that differences of large int coordinates cannot
      // overflow; an exact zero means (x, y) lies on the segment.
      if (area == 0.0) {
        // Point on the border of the polygon.
        return 1;
      } else if (area > 0.0) {
        windingNumber += 2;
      } else {
        windingNumber -= 2;
      }
    }

    // Every arrival on the row is matched by a departure, so the half crossings pair up and the
    // total is even; an odd total is reported as an internal error.
    if ( (windingNumber & 1) != 0) {
      throw new IlvInternalError("error in IltPolygon.windingNumber");
    }

    // Halving makes one plain crossing count 1, so an interior point of a simple polygon gets +2
    // or -2, while a border point has already returned 1.
    return windingNumber >> 1;
  }

  /**
   * Tells whether the point (x, y) is in the interior of this polygon
   */
  public boolean containsInInterior(int x, int y) {
    // An odd value means (x, y) is on the border.
    int wn = windingNumber(x, y);
    if ( (wn & 1) != 0) {
      return false;
    }
    // Halving again leaves the winding number: fill rule 0 tests its parity, rule 1 tests for
    // non-zero, and any other rule throws Error.
    wn >>= 1;
    switch (getFillRule()) {
    case 0: // even-odd
      return ( (wn & 1) != 0);
    case 1: // non-zero
      return (wn != 0);
    default:
      throw new Error("invalid fillRule in IltPolygon");
    }
  }

  /**
   * Tells whether the point (x, y) belongs to the closure of this polygon
   */
  public boolean containsInClosure(int x, int y) {
    // An odd value means (x, y) is on the border.
    int wn = windingNumber(x, y);
    // Unlike containsInInterior, a border point belongs to the closure.
    if ( (wn & 1) != 0) {
      return true;
    }
    wn >>= 1;
    switch (getFillRule()) {
    case 0: // even-odd
      return ( (wn & 1) != 0);
    case 1: // non-zero
      return (wn != 0);
    default:
      throw new Error("invalid fillRule in IltPolygon");
    }
  }

  @Override
  public boolean contains(int x, int y) {
    // Because the interior test is used, points on the border are not contained.
    return containsInInterior(x, y);
  }

  @Override
  public Enumeration horizontalLineIntersection(int y) {

    // The result holds IlHorizontalInterval objects with inclusive integer ends, sorted by x and
    // separated by at least one missing pixel.
    Rectangle r = getBounds();
    if ( (y < r.y) || (y > r.y + r.height)) {// Line outside the bounds.
      return IlEmptyEnumerator.Empty;
    }

    // Finds a vertex off the row, so the edge walk starts away from it and yprevious is set before
    // any on-line vertex is handled; if every vertex lies on the row, the whole bounding width is
    // returned.
    int i = 0;
    while (ypoints[i] == y) {
      if (++i == npoints) {
        // All points lie on the line.
        return new IlSingletonEnumerator(
            new IlHorizontalInterval(r.x, r.x + r.width));
      }
    }

    // v1 holds x where edges cross from larger y to smaller y, and v2 holds x for the opposite
    // direction; v3 and v4 hold the start and the exclusive end of pixel runs lying on the row.
    FloatVector v1 = new FloatVector(5, 7);
    FloatVector v2 = new FloatVector(5, 7);
    IntVector v3 = new IntVector(5, 7);
    IntVector v4 = new IntVector(5, 7);

    // Side from which the walk last reached the row: -1 from larger y, 1 from smaller y.
    int yprevious = 0;
    for (int j = i; j < i + npoints; j++) {
      // Indices wrap past npoints, so each edge, the closing one included, is visited once,
      // starting at vertex i.
      int jprevious = (j < npoints) ? j : j - npoints;
      int jnext = (j + 1 < npoints) ? j + 1 : j + 1 - npoints;
      int x1 = xpoints[jprevious];
      int y1 = ypoints[jprevious];
      int x2 = xpoints[jnext];
      int y2 = ypoints[jnext];
      if (y1 > y) {
        if (y2 <= y) {
          if (y2 == y) {
            yprevious = -1;
          } else {
            // Linear interpolation of the edge at row y; at y equal to y1 it reduces to x1.
            v1.addElement( ( ( ( (float) x1) * y2 - ( (float) x2) * y1 + ( (float) y)
                * (x2 - x1)) / (y2 - y1)));
          }
        }
      } else if (y1 < y) {
        if (y2 >= y) {
          if (y2 == y) {
            yprevious = 1;
          } else {
            v2.addElement( ( ( ( (float) x1) * y2 - ( (float) x2) * y1 + ( (float) y)
                * (x2 - x1)) / (y2 - y1)));
          }
        }
      } else if (y2 > y) {
        // The walk leaves the row toward larger y; a crossing at x1 is recorded only if the walk
        // arrived from smaller y, so touching the row and going back to the same side adds none.
        if (yprevious > 0) {
          v2.addElement( (float) x1);
        }
        // A vertex on the row covers the single pixel x1, stored as the run [x1, x1 + 1).
        v3.addElement(x1);
        v4.addElement(x1 + 1);
      } else if (y2 < y) {
        if (yprevious < 0) {
          v1.addElement( (float) x1);
        }
        v3.addElement(x1);
        v4.addElement(x1 + 1);
      } else {
        // A horizontal edge covers both endpoints, whichever way it runs.
        if (x1 <= x2) {
          v3.addElement(x1);
          v4.addElement(x2 + 1);
        } else {
          v3.addElement(x2);
          v4.addElement(x1 + 1);
        }
      }
    }

    // Every crossing one way must be matched by one the other way, and every run start by an end.
    if ( (v1.size() != v2.size()) || (v3.size() != v4.size())) {
      throw new IlvInternalError("bug in IltPolygon.horizontalLineIntersection");
    }

    int size = v1.size();
    int size2 = v3.size();

    float[] a1 = new float[size];
    float[] a2 = new float[size];
    int[] a3 = new int[size2];
    int[] a4 = new int[size2];

    v1.copyInto(a1);
    v2.copyInto(a2);
    v3.copyInto(a3);
    v4.copyInto(a4);

    Sort.Sort(a1);
    Sort.Sort(a2);
    Sort.Sort(a3);
    Sort.Sort(a4);

    Vector intIntervals = new Vector();
    i = 0;
    int j = 0;
    IlHorizontalInterval currentInterval = null;
    int winding = 0;

    // Sweeps the crossings in x order: v1 entries raise winding and v2 entries lower it, and on
    // ties the v1 entry goes first.
    while ( (i < size) || (j < size)) {
      float xtest;
      if (i == size) {
        xtest = a2[j++];
        winding--;
      } else if (j == size) {
        xtest = a1[i++];
        winding++;
      } else if (a1[i] <= a2[j]) {
        xtest = a1[i++];
        winding++;
      } else {
        xtest = a2[j++];
        winding--;
      }
      boolean inside = false;
      switch (getFillRule()) {
      case 0: // even-odd
        inside = ( (winding & 1) != 0);
        break;
      case 1: // non-zero
        inside = (winding != 0);
        break;
      default:
        throw new Error("invalid fillRule in IltPolygon");
      }
      // A span's start is rounded up and its end rounded down, so only whole pixels are kept;
      // crossings at 2.5 and 7.2 give 3..7.
      if (inside) {
        if (currentInterval == null) {
          currentInterval = new IlHorizontalInterval();
          currentInterval.setX1( (int) Math.ceil(xtest));
        }
      } else {
        if (currentInterval != null) {
          currentInterval.setX2( (int) Math.floor(xtest));
          intIntervals.addElement(currentInterval);
          currentInterval = null;
        }
      }
    }

    Vector edgeIntervals = new Vector();
    int i2 = 0;
    int j2 = 0;
    currentInterval = null;
    winding = 0;

    // Same sweep for the on-line runs: a pixel is covered while starts outnumber ends, and ties
    // take the start first, so [2,5) and [5,8) become one run 2..7.
    while ( (i2 < size2) || (j2 < size2)) {
      int xtest;
      if (i2 == size2) {
        xtest = a4[j2++];
        winding--;
      } else if (j2 == size2) {
        xtest = a3[i2++];
        winding++;
      } else if (a3[i2] <= a4[j2]) {
        xtest = a3[i2++];
        winding++;
      } else {
        xtest = a4[j2++];
        winding--;
      }
      if (winding != 0) {// inside.
        if (currentInterval == null) {
          currentInterval = new IlHorizontalInterval();
          currentInterval.setX1(xtest);
        }
      } else {
        if (currentInterval != null) {
          // Ends are exclusive, hence the minus one; empty runs are dropped.
          currentInterval.setX2(xtest - 1);
          if (currentInterval.getX1() <= currentInterval.getX2()) {
            edgeIntervals.addElement(currentInterval);
          }
          currentInterval = null;
        }
      }
    }

    Vector finalVector;
    // Merge the two vectors into finalVector.
    if (edgeIntervals.isEmpty()) {
      finalVector = intIntervals;
    } else if (intIntervals.isEmpty()) {
      finalVector = edgeIntervals;
    } else {
      finalVector = new Vector();

      int kinter = 0;
      int kedge = 0;
      int fsize = intIntervals.size();
      int esize = edgeIntervals.size();
      IlHorizontalInterval interInter = null;
      IlHorizontalInterval edgeInter = null;
      int xmax;
      while ( (kinter < fsize) || (kedge < esize)) {
        if (kinter == fsize) {
          finalVector.addElement(edgeIntervals.elementAt(kedge++));
        } else if (kedge == esize) {
          finalVector.addElement(intIntervals.elementAt(kinter++));
        } else {
          interInter = (IlHorizontalInterval) intIntervals.elementAt(kinter);
          edgeInter = (IlHorizontalInterval) edgeIntervals.elementAt(kedge);

          if (interInter.getX2() < edgeInter.getX1()) {
            finalVector.addElement(interInter);
            kinter++;
            continue;
          } else if (edgeInter.getX2() < interInter.getX1()) {
            finalVector.addElement(edgeInter);
            kedge++;
            continue;
          } else {// Intervals touch each other.
            // We merge the two intervals and
            // all consecutive intervals in
            // the two vectors, as far as they touch
            // the interval resulting from the merge of
            // the two first ones.
            IlHorizontalInterval hi = new IlHorizontalInterval();
            hi.setX1(Math.min(interInter.getX1(), edgeInter.getX1()));
            xmax = Math.max(interInter.getX2(), edgeInter.getX2());
            interInter = ( ( ++kinter < fsize) ? ( (IlHorizontalInterval) intIntervals
                .elementAt(kinter)) : null);
            edgeInter = ( ( ++kedge < esize) ? ( (IlHorizontalInterval) edgeIntervals
                .elementAt(kedge))
                : null);

            boolean notFinished = true;

            while (notFinished) {
              if ( (interInter != null) && (interInter.getX1() <= xmax)) {
                xmax = Math.max(xmax, interInter.getX2());
                interInter = ( ( ++kinter < fsize) ? ( (IlHorizontalInterval) intIntervals
                    .elementAt(kinter))
                    : null);
                continue;
              } else if ( (edgeInter != null)
                  && (edgeInter.getX1() <= xmax)) {
                xmax = Math.max(xmax, edgeInter.getX2());
                edgeInter = ( ( ++kedge < esize) ? ( (IlHorizontalInterval) edgeIntervals
                    .elementAt(kedge))
                    : null);
                continue;
              } else {
                notFinished = false;
                break;
              }
            }
            hi.setX2(xmax);
            finalVector.addElement(hi);
          }
        }
      }
    }

    // The last pass joins intervals that overlap or sit on adjacent pixels, so 3..5 and 6..8
    // become 3..8; it compacts the survivors toward the front in place and trims the tail with
    // setSize.
    int n = finalVector.size();
    if (n > 0) {
      int begin = 0;
      IlHorizontalInterval hInterval = (IlHorizontalInterval) finalVector
          .elementAt(begin);
      for (int k = 1; k < n; k++) {
        IlHorizontalInterval hi = (IlHorizontalInterval) finalVector
            .elementAt(k);
        if (hi.getX1() - hInterval.getX2() <= 1) {// intervals touch.
          hInterval.setX2(Math.max(hInterval.getX2(), hi.getX2()));
        } else {
          if (++begin < k) {
            finalVector.setElementAt(hi, begin);
          }
          hInterval = hi;
        }
      }
      ++begin;

      finalVector.setSize(begin);
    }

    return finalVector.elements();
  }

  @Override
  public void addPoint(int x, int y) {
    super.addPoint(x, y);
    // Changing the vertices invalidates the cached filling polygon.
    fillingPolygon = null;
  }

  private void removeDuplicatePoints() {
    // The superclass already dropped duplicate points, so the polygon itself is filled.
    fillingPolygon = this;
  }

  @Override
  public Polygon getFillingPolygon() {
    // Fill rule 0 returns this polygon directly and leaves the cache alone.
    if (getFillRule() == 0)
      return this;
    if (fillingPolygon == null)
      removeDuplicatePoints();
    return fillingPolygon;
  }
}
