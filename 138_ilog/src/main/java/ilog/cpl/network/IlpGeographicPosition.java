package ilog.cpl.network;

import ilog.cpl.graphic.IlpPosition;

/**
 * The geographic position defined by a geographic latitude and a geographic longitude
 * values.
 * Both are represented by character strings describing these locations in degrees,
 * minutes, and seconds. For example, "15D10'30"N".
 */
public class IlpGeographicPosition
    implements IlpPosition {

  private String latitude;
  private String longitude;

  public IlpGeographicPosition(String latitude, String longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  /**
   * Compares the strings exactly, so the same angle written in two notations is not equal. A null
   * latitude or longitude throws here and in hashCode.
   */
  public boolean equals(Object object) {
    if (object instanceof IlpGeographicPosition) {
      IlpGeographicPosition position =
          (IlpGeographicPosition)object;
      return (latitude.equals(position.latitude) &&
          longitude.equals(position.longitude));
    } else
      return false;
  }

  /**
   * Computed in float arithmetic. Equal strings give equal hashes, which matches equals.
   */
  public int hashCode() {
    return Float.floatToIntBits(latitude.hashCode() +
          (5.42276f * longitude.hashCode()));
  }

  public String toString() {
    return getClass().getName() +
        "[lat=" + latitude + ",long=" + longitude + "]";
  }

}
