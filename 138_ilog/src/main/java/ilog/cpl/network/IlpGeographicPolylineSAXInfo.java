package ilog.cpl.network;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;

/**
 * The SAX info for writing and reading
 * {@link ilog.cpl.network.IlpGeographicPolyline} objects.
 * The SAX info writes and reads a list of points:
 * <pre>{@code
 * <polyline>
 *   <point>
 *     <latitude>(polylinePosition.somePoint.latitude)</latitude>
 *     <longitude>(polylinePosition.somePoint.longitude)</longitude>
 *   </point>
 *   ...
 * </polyline>
 * }</pre>
 *
 * This class extends
 * {@link ilog.cpl.network.IlpGeographicPolyPointsSAXInfo}.
 * @see ilog.cpl.network.IlpGeographicPolyPointsSAXInfo
 * @see ilog.cpl.network.IlpGeographicPolygon
 * @see ilog.cpl.network.IlpGeographicPolygonSAXInfo
 * @see ilog.cpl.network.IlpGeographicPolyline
 * @see ilog.cpl.network.IlpGeographicPolyPoints
 */
public class IlpGeographicPolylineSAXInfo
    extends IlpGeographicPolyPointsSAXInfo {

  public IlpSAXAttributeValueHandler getSAXHandler() {
    return new IlpSAXPolylineHandler();
  }

  public static class IlpSAXPolylineHandler
      extends IlpSAXPolyPointsHandler {

    /**
     * Copied into a typed array for the polyline constructor. An element with no point children
     * makes that constructor throw on the empty array.
     */
    protected Object getAttributeValue() {
      Object[] points = getPoints();
      IlpGeographicPosition[] positions =
          new IlpGeographicPosition[points.length];
      System.arraycopy(points, 0, positions, 0, points.length);
      return new IlpGeographicPolyline(positions);
    }
  }
}
