package ilog.cpl.network;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.maps.IlvAngularUnit;
import ilog.views.maps.IlvCoordinate;
import ilog.views.maps.projection.IlvProjection;
import ilog.views.maps.projection.IlvProjectionUtil;
import ilog.views.maps.srs.coordtrans.IlvCoordinateTransformation;
import ilog.views.maps.srs.coordtrans.IlvCoordinateTransformationException;
import ilog.views.maps.srs.coordtrans.IlvMathTransform;

/**
 * A position converter for geographic positions.
 * <p>
 * The converter transforms geographic positions, polygons and polylines
 * into points, polygons and polylines in the coordinate system of the
 * panel, and back.
 *
 * @see ilog.cpl.graph.IlpDefaultPositionConverter
 */
public class IlpGeographicPositionConverter
    extends ilog.cpl.graph.IlpDefaultPositionConverter {

  /**
   * Only one of projection and transform is set, depending on the constructor. getViewLocation
   * uses the projection when it is non-null.
   */
  private IlvProjection projection;
  private IlvMathTransform transform;
  private IlvMathTransform inverseTransform;
  private boolean invertY;
  private IlvTransformer transformer;
  private int dmsFractionalDigits = 0;

  /**
   * Creates a new geographic position converter with a projection.
   * @param projection the projection to use
   * @param invertY whether the y-axis of the geographic coordinate space is inverted with respect to the coordinate space of the panel
   * @see #getViewLocation(IlpPosition)
   * @see #getModelPosition(IlpPosition)
   */
  public IlpGeographicPositionConverter(
      IlvProjection projection,
      boolean invertY) {
    this(projection, invertY, null);
  }

  /**
   * Creates a new geographic position converter with a projection.
   * @param projection the projection to use
   * @param invertY whether the y-axis of the geographic coordinate space is inverted with respect to the coordinate space of the panel
   * @param transformer an optional transformer, for example a transformer to rotate the panel
   * @see #getViewLocation(IlpPosition)
   * @see #getModelPosition(IlpPosition)
   */
  public IlpGeographicPositionConverter(
      IlvProjection projection,
      boolean invertY,
      IlvTransformer transformer) {
    this.projection = projection;
    this.invertY = invertY;
    this.transformer = transformer;
  }

  /**
   * Creates a new geographic position converter with a coordinate transformation.
   * @param transform the coordinate transformation to use
   * @see #getViewLocation(IlpPosition)
   * @see #getModelPosition(IlpPosition)
   */
  public IlpGeographicPositionConverter(IlvMathTransform transform) {
    this(transform, null);
  }

  /**
   * Creates a new geographic position converter with a coordinate transformation.
   * @param transform the coordinate transformation to use
   * @param transformer an optional transformer, for example a transformer to rotate the panel
   * @see #getViewLocation(IlpPosition)
   * @see #getModelPosition(IlpPosition)
   */
  public IlpGeographicPositionConverter(
      IlvMathTransform transform,
      IlvTransformer transformer) {
    this.transform = transform;
    // The inverse is computed once here and used by getModelPosition.
    this.inverseTransform = this.transform.getInverse();
    // This constructor always leaves the y-axis uninverted.
    this.invertY = false;
    this.transformer = transformer;
  }

  /**
   * Creates a new geographic position converter with a coordinate transformation.
   * @param transform the coordinate transformation to use
   * @param invertY whether the y-axis of the geographic coordinate space is inverted with respect to the coordinate space of the panel
   * @see #getViewLocation(IlpPosition)
   * @see #getModelPosition(IlpPosition)
   */
  public IlpGeographicPositionConverter(
      IlvCoordinateTransformation transform,
      boolean invertY) {
    this(transform, invertY, null);
  }

  /**
   * Creates a new geographic position converter with a coordinate transformation.
   * @param transform the coordinate transformation to use
   * @param invertY whether the y-axis of the geographic coordinate space is inverted with respect to the coordinate space of the panel
   * @param transformer an optional transformer, for example a transformer to rotate the panel
   * @see #getViewLocation(IlpPosition)
   * @see #getModelPosition(IlpPosition)
   */
  public IlpGeographicPositionConverter(
      IlvCoordinateTransformation transform,
      boolean invertY,
      IlvTransformer transformer) {
    this.transform = transform.getTransform();
    this.inverseTransform = this.transform.getInverse();
    this.invertY = invertY;
    this.transformer = transformer;
  }

  /**
   * Returns the number of fractional digits to use for the seconds in the DMS
   * coordinates returned by {@link #getModelPosition(IlpPosition)},
   * or 0 if you want to use the default notation.
   * The default value is 0.
   * @see #setDMSFractionalDigits(int)
   * @see IlvProjectionUtil
   */
  public int getDMSFractionalDigits() {
    return dmsFractionalDigits;
  }

  /**
   * Sets the number of fractional digits to use for the seconds in the DMS
   * coordinates returned by {@link #getModelPosition(IlpPosition)}.
   * @param dmdFractionalDigits the number of fractional digit to use, or 0 if you want to use the default notation.
   * @see #getDMSFractionalDigits()
   */
  public void setDMSFractionalDigits(int dmdFractionalDigits) {
    // Any value is accepted. Zero or a negative value selects the default notation in formatDMS.
    this.dmsFractionalDigits = dmdFractionalDigits;
  }

  /**
   * Formats an angle in radians as DMS followed by a hemisphere letter: N or S when upDown is
   * true, E or W otherwise. A digit count of zero or less falls back to
   * IlvProjectionUtil.RadianToDMS.
   */
  String formatDMS(double radians, boolean upDown) {
    if (dmsFractionalDigits <= 0)
      return IlvProjectionUtil.RadianToDMS(radians, upDown);

    double degrees = IlvAngularUnit.DEGREE.fromKernel(
        IlvAngularUnit.RADIAN.toKernel(radians));
    double absDegrees = Math.abs(degrees);

    // The sign is dropped here and carried only by the hemisphere letter. For example, 10.5
    // degrees gives d = 10, minutes 30.0, m = 30 and seconds 0, formatted as "10D30'N" for a
    // latitude.
    int d = (int)Math.floor(absDegrees);
    double minutes = (absDegrees - Math.floor(absDegrees)) * 60;
    int m = (int)Math.floor(minutes);
    double seconds = (minutes - Math.floor(minutes)) * 60;
    double factor = Math.pow(10, dmsFractionalDigits);
    // Rounds to the configured number of fractional digits, e.g. 12.3456 with two digits gives
    // 12.35.
    double s = Math.round(seconds * factor) / factor;
    // For example, 59.996 seconds with two digits rounds to 60.00 and becomes the next whole
    // minute. At 59 minutes it also becomes the next degree.
    if (s >= 60) {
      // rounding carried the seconds over to the next minute
      s = 0;
      m++;
      if (m == 60) {
        m = 0;
        d++;
      }
    }

    StringBuffer buf = new StringBuffer();
    buf.append(d + "D");
    // Zero minutes and seconds are omitted, and values below 10 get a leading zero. Seconds print
    // as a double, so 5.5 gives "05.5" and 5 gives "05.0".
    if (m != 0 || s != 0) {
      if (m < 10) buf.append('0');
      buf.append(m + "'");
      if (s != 0) {
        if (s < 10) buf.append('0');
        buf.append(s + "\"");
      }
    }
    if (upDown) {
      // Zero counts as north and as east.
      if (degrees >= 0)
        buf.append("N");
      else
        buf.append("S");
    } else {
      if (degrees >= 0)
        buf.append("E");
      else
        buf.append("W");
    }
    return buf.toString();
  }

  /**
   * Creates a point on the panel from the specified geographic position.
   * The geographic position of the specified location is transformed into the 
   * coordinate system of the panel.
   * @param position a geographic position
   * @return the point on this panel corresponding to the specified location
   */
  public IlpPosition getViewLocation(IlpPosition position) {
    // Conversion order is projection or transform, then y inversion, then the optional
    // transformer. getModelPosition undoes these steps in reverse order.
    if (position instanceof IlpGeographicPosition) {
      IlpGeographicPosition geoPos = (IlpGeographicPosition)position;
      try {
        double gLatitude = IlvProjectionUtil.DMSToRadian(geoPos.getLatitude());
        double gLongitude = IlvProjectionUtil.DMSToRadian(geoPos.getLongitude());
        IlpPoint point;
        if (projection != null) {
          // The projection takes longitude as x and latitude as y, in radians, and updates the
          // point in place.
          point = new IlpPoint((float)gLongitude,
              (float)gLatitude);
          projection.forward(point);
        } else {
          IlvCoordinate ilvPoint = new IlvCoordinate(gLongitude, gLatitude);
          IlvCoordinate p = transform.transform(ilvPoint, null);
          point = new IlpPoint(p.x, p.y);
        }
        if (invertY)
          IlvProjectionUtil.invertY(point);
        if (transformer != null)
          transformer.apply(point);
        return point;
      } catch (IlvCoordinateTransformationException ice) {
        System.err.println("exception while converting " +
                           geoPos + ":");
        ice.printStackTrace();
        return new IlpPoint(0f, 0f);
      }
    } else if (position instanceof IlpGeographicPolygon) {
      // Converted point by point. Each result is an IlpPoint, because this method returns one for
      // every geographic position, even on failure.
      IlpGeographicPolygon polygon = (IlpGeographicPolygon)position;
      IlpPoint[] points = new IlpPoint[polygon.getNumberOfPoints()];
      for (int i = 0; i < points.length; i++) {
        points[i] = (IlpPoint)getViewLocation(polygon.getPosition(i));
      }
      return new IlpPolygon(points);
    } else if (position instanceof IlpGeographicPolyline) {
      IlpGeographicPolyline polyline = (IlpGeographicPolyline)position;
      IlpPoint[] points = new IlpPoint[polyline.getNumberOfPoints()];
      for (int i = 0; i < points.length; i++) {
        points[i] = (IlpPoint)getViewLocation(polyline.getPosition(i));
      }
      return new IlpPolyline(points);
    } else {
      return super.getViewLocation(position);
    }
  }

  /**
   * Returns the model representation of the specified graphic position.
   * The graphic position is transformed into a geographic position in the
   * coordinate system of the underlying geographic representation.
   * @param pos a point on this panel
   * @return the model representation of the position
   */
  public IlpPosition getModelPosition(IlpPosition pos) {
    if (pos instanceof IlpPoint) {
      // use the inverse projection to compute the geographic coordinates
      IlpPoint point = (IlpPoint)pos;
      IlpPoint p;

      String gLatitude, gLongitude;
      try {
        // Works on a clone because the inverse steps below modify the point in place, and the
        // caller's point must stay unchanged.
        p = (IlpPoint)point.clone();
        if (transformer != null)
          transformer.inverse(p);
        if (invertY)
          IlvProjectionUtil.invertY(p);
        if (projection != null) {
          projection.inverse(p);
          // Latitude comes from y and longitude from x, mirroring getViewLocation.
          gLatitude = formatDMS(p.y, true);
          gLongitude = formatDMS(p.x, false);
        } else {
          IlvCoordinate ilvPoint =
              new IlvCoordinate(p.getX(), p.getY());
          IlvCoordinate p2 =
              inverseTransform.transform(ilvPoint, null);
          gLatitude = formatDMS(p2.y, true);
          gLongitude = formatDMS(p2.x, false);
        }
      } catch (IlvCoordinateTransformationException e) {
        e.printStackTrace();
        // if the point could not be transformed into a geographic position,
        // fall back to a constant position
        gLatitude = "46D45\'47\"N";
        gLongitude = "0D5\'15\"E";
      }
      return new IlpGeographicPosition(gLatitude, gLongitude);
    } else if (pos instanceof IlpPolygon) {
      IlpPolygon polygon = (IlpPolygon)pos;
      // Each vertex is wrapped in a new IlpPoint so it goes through the point branch and yields a
      // geographic position.
      IlpGeographicPosition[] geopositions = new IlpGeographicPosition[polygon.getNumberOfPoints()];
      for (int i = 0; i < geopositions.length; i++) {
        IlvPoint pt = polygon.getPoint(i);
        geopositions[i] = (IlpGeographicPosition)getModelPosition(new IlpPoint(pt));
      }
      return new IlpGeographicPolygon(geopositions);
    } else if (pos instanceof IlpPolyline) {
      IlpPolyline polyline = (IlpPolyline)pos;
      IlpGeographicPosition[] geopositions = new IlpGeographicPosition[polyline.getNumberOfPoints()];
      for (int i = 0; i < geopositions.length; i++) {
        IlvPoint pt = polyline.getPoint(i);
        geopositions[i] = (IlpGeographicPosition)getModelPosition(new IlpPoint(pt));
      }
      return new IlpGeographicPolyline(geopositions);
    } else {
      return super.getModelPosition(pos);
    }
  }
}
