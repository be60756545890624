package ilog.cpl.network;

/**
 * A type of {@link ilog.cpl.graphic.IlpPosition postion} that
 * represents a list of geographic positions.
 * The class implements a default <code>hashCode()</code> and <code>equals()</code>
 * method.
 *
 * @see ilog.cpl.network.IlpGeographicPolygon
 * @see ilog.cpl.network.IlpGeographicPolyPoints
 * @see ilog.cpl.network.IlpGeographicPolylineSAXInfo
 */
public class IlpGeographicPolyline
    extends IlpGeographicPolyPoints {

  private IlpGeographicPosition from;
  private IlpGeographicPosition to;

  public IlpGeographicPosition getFrom() {
    return from;
  }

  public IlpGeographicPosition getTo() {
    return to;
  }

  /**
   * The first and last points are kept as from and to. A single point makes them the same object,
   * and an empty array throws ArrayIndexOutOfBoundsException.
   */
  public IlpGeographicPolyline(IlpGeographicPosition[] points) {
    int length = points.length;
    from = points[0];
    to = points[length - 1];
    super.setPositions(points);
  }

  public int getNumberOfPoints() {
    return getPositions().length;
  }

  public IlpGeographicPosition getPoint(int index) {
    return super.getPosition(index);
  }

  public IlpGeographicPosition getPosition(int index) {
    return super.getPosition(index);
  }

  public IlpGeographicPosition[] getPoints() {
    return super.getPositions();
  }

  public IlpGeographicPosition[] getPositions() {
    return super.getPositions();
  }

}
