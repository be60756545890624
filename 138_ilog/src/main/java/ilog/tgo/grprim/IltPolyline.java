/*
 * Holds a polyline as public coordinate arrays and a point count; the constructor collapses runs
 * of consecutive equal points, and toString prints the points in order.
 */
package ilog.tgo.grprim;

public class IltPolyline {

  /**
   * Polyline x coordinates.
   */
  public int[] xpoints;

  /**
   * Polyline y coordinates.
   */
  public int[] ypoints;

  /**
   * The total number of points in the Polyline.
   */
  public int npoints;

  private void removeDuplicatePoints() {
    int dupIndex = -1;

    // If no point equals its predecessor, the arrays are kept as given.
    for (int i = 1; i < npoints; i++) {
      if ( (xpoints[i - 1] == xpoints[i]) && (ypoints[i - 1] == ypoints[i])) {
        dupIndex = i;
        break;
      }
    }
    if (dupIndex == -1)
      return;

    int[] x = new int[npoints - 1];
    int[] y = new int[npoints - 1];
    System.arraycopy(xpoints, 0, x, 0, dupIndex);
    System.arraycopy(ypoints, 0, y, 0, dupIndex);
    // index is the last kept point, and each later point is compared with it;
    // (0,0),(1,1),(1,1),(2,2),(2,2) keeps three points. The arrays stay npoints - 1 long, and
    // equal points that are not adjacent are kept.
    int index = dupIndex - 1;
    for (int i = dupIndex + 1; i < npoints; i++) {
      if ( (x[index] == xpoints[i]) && (y[index] == ypoints[i]))
        continue;
      x[++index] = xpoints[i];
      y[index] = ypoints[i];
    }
    xpoints = x;
    ypoints = y;
    npoints = ++index;

  }

  public IltPolyline(int[] x, int[] y, int n) {
    xpoints = x;
    ypoints = y;
    npoints = n;

    removeDuplicatePoints();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(this.getClass().getName());
    sb.append("[");
    for (int i = 0; i < npoints; i++) {
      if (i > 0)
        sb.append("-");
      sb.append("(");
      sb.append(xpoints[i]);
      sb.append(",");
      sb.append(ypoints[i]);
      sb.append(")");
    }
    sb.append("]");

    return sb.toString();
  }

}
