package ilog.cpl.network;

/**
 * A type of {@link ilog.cpl.graphic.IlpPosition postion} that
 * represents a closed list of geographic positions.
 * The class implements a default <code>hashCode()</code> and <code>equals()</code>
 * method.
 *
 * @see ilog.cpl.network.IlpGeographicPolyPoints
 * @see ilog.cpl.network.IlpGeographicPolyline
 * @see ilog.cpl.network.IlpGeographicPolygonSAXInfo
 */
public class IlpGeographicPolygon
    extends IlpGeographicPolyPoints {

  public IlpGeographicPolygon(IlpGeographicPosition[] points) {
    super.setPositions(points);
  }

  /**
   * Equals the length of the stored array. getPoint and getPoints are aliases of getPosition and
   * getPositions.
   */
  public int getNumberOfPoints() {
    return getPositions().length;
  }

  public IlpGeographicPosition getPoint(int index) {
    return super.getPosition(index);
  }

  public IlpGeographicPosition[] getPoints() {
    return super.getPositions();
  }

}
