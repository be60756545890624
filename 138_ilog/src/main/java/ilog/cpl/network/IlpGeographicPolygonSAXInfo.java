package ilog.cpl.network;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;

/**
 * The SAX info for writing and reading
 * {@link ilog.cpl.network.IlpGeographicPolygon} objects.
 * This class writes and reads a list of points:
 * <pre>{@code
 * <polygon>
 *   <point>
 *     <latitude>(polygonPosition.somePoint.latitude)</latitude>
 *     <longitude>(polygonPosition.somePoint.longitude)</longitude>
 *   </point>
 *   ...
 * </polygon>
 * }</pre>
 *
 * This class extends
 * {@link ilog.cpl.network.IlpGeographicPolyPointsSAXInfo}.
 * @see ilog.cpl.network.IlpGeographicPolygon
 * @see ilog.cpl.network.IlpGeographicPolyPointsSAXInfo
 * @see ilog.cpl.network.IlpGeographicPolyline
 * @see ilog.cpl.network.IlpGeographicPolylineSAXInfo
 * @see ilog.cpl.network.IlpGeographicPolyPoints
 */
public class IlpGeographicPolygonSAXInfo
    extends IlpGeographicPolyPointsSAXInfo {

  public IlpSAXAttributeValueHandler getSAXHandler() {
    return new IlpSAXPolygonHandler();
  }

  public static class IlpSAXPolygonHandler
      extends IlpSAXPolyPointsHandler {

    protected Object getAttributeValue() {
      // The collected points come back as Object[]. They are copied into a typed array because the
      // polygon constructor takes IlpGeographicPosition[]. No points yields an empty polygon.
      Object[] points = getPoints();
      IlpGeographicPosition[] positions =
          new IlpGeographicPosition[points.length];
      System.arraycopy(points, 0, positions, 0, points.length);
      return new IlpGeographicPolygon(positions);
    }
  }
}
