package ilog.cpl.network;

import ilog.cpl.graphic.IlpPosition;

/**
 * A type of {@link ilog.cpl.graphic.IlpPosition postion} that
 * represents a list of geographic points.
 * The class implements a default <code>hashCode()</code> and <code>equals()</code>
 * method.
 *
 * @see ilog.cpl.network.IlpGeographicPolygon
 * @see ilog.cpl.network.IlpGeographicPolyline
 * @see ilog.cpl.network.IlpGeographicPolyPointsSAXInfo
 */
public
abstract class IlpGeographicPolyPoints
    implements IlpPosition {

  private IlpGeographicPosition[] positions;

  protected IlpGeographicPolyPoints() {
  }

  /**
   * Returns the number of points in this geographic position.
   * @return the number of points in this geographic position
   */
  public abstract int getNumberOfPoints();

  /**
   * Returns the geographic position at the specified index.
   * @return the geographic position at the specified index
   * @see #getNumberOfPoints()
   */
  public IlpGeographicPosition getPosition(int index) {
    return positions[index];
  }

  public IlpGeographicPosition[] getPositions() {
    return positions;
  }

  /**
   * Copies the array so later changes to the caller's array do not affect this position. A null
   * array throws NullPointerException.
   */
  protected void setPositions(IlpGeographicPosition[] positions) {
    // make a copy
    int length = positions.length;
    this.positions =
        new ilog.cpl.network.IlpGeographicPosition[length];
    System.arraycopy(positions, 0, this.positions, 0, length);
  }

  /**
   * Requires the same concrete class, so a polygon and a polyline with the same points are never
   * equal.
   */
  public boolean equals(Object object) {
    if (object == null ||
        getClass() != object.getClass())
      return false;
    IlpGeographicPolyPoints rwp =
        (IlpGeographicPolyPoints)object;
    // Checked first so the loop below stays within the bounds of the other array.
    if (getNumberOfPoints() !=
        rwp.getNumberOfPoints())
      return false;
    IlpGeographicPosition[] otherPositions =
        rwp.getPositions();
    int length = positions.length;
    for (int i = 0; i < length; i++) {
      if (!positions[i].equals(otherPositions[i]))
        return false;
    }
    return true;
  }

  public int hashCode() {
    int length = positions.length;
    // Starts from minus eight times the point count, e.g. -24 for three points. Latitude hashes
    // are summed into result. Longitude hashes go into a sum seeded with the class hash, which is
    // then doubled and added.
    int result = -(length << 3);
    int classHash = getClass().hashCode();
    for (int i = 0; i < length; i++) {
      result += Float.floatToIntBits(positions[i].getLatitude().hashCode());
      classHash += Float.floatToIntBits(positions[i].getLongitude().hashCode());
    }

    return result + (classHash << 1);
  }

  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append(getClass().getName());
    buf.append("[");
    int length = positions.length;
    for (int i = 0; i < length; i++) {
      if (i > 0)
        buf.append("-");
      buf.append("(");
      buf.append(positions[i].getLatitude());
      buf.append(",");
      buf.append(positions[i].getLongitude());
      buf.append(")");
    }
    // A polygon gets a trailing dash to mark it as closed, e.g. "[(a,b)-(c,d)-]".
    if (this instanceof IlpGeographicPolygon)
      buf.append("-");
    buf.append("]");
    return buf.toString();
  }

}
