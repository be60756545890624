/*
 * Serializes a poly-points position as a sequence of point elements, each holding latitude and
 * longitude child elements, and parses that shape back. output walks the points by index and emits
 * one point element per position. The nested handler collects coordinate text as child elements
 * close and appends a position each time a point closes. It leaves building the concrete polygon
 * or polyline to subclasses through getAttributeValue and getPoints. Its points list is reset
 * whenever the element matching getFinalTag opens.
 */
package ilog.cpl.network;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * The SAX info for writing and reading
 * {@link ilog.cpl.network.IlpGeographicPolyPoints} objects.
 * The SAX info writes and reads a list of points:
 * <pre>{@code
 * <polygon>
 *   <point>
 *     <latitude>(somePosition.latitude)</latitude>
 *     <longitude>(somePosition.longitude)</longitude>
 *   </point>
 *   ...
 * </polygon>
 * }</pre>
 *
 * This class serves as base class for
 * {@link ilog.cpl.network.IlpGeographicPolylineSAXInfo} and
 * {@link ilog.cpl.network.IlpGeographicPolygonSAXInfo}.
 * @see ilog.cpl.network.IlpGeographicPolygon
 * @see ilog.cpl.network.IlpGeographicPolygonSAXInfo
 * @see ilog.cpl.network.IlpGeographicPolyline
 * @see ilog.cpl.network.IlpGeographicPolylineSAXInfo
 * @see ilog.cpl.network.IlpGeographicPolyPoints
 */
public
abstract class IlpGeographicPolyPointsSAXInfo
    implements IlpSAXSerializable {

  public
  abstract IlpSAXAttributeValueHandler getSAXHandler();

  /**
   * Only the point elements are written; the enclosing element is not emitted here. A position
   * with zero points produces no output.
   */
  public void output(Object obj, IlpTypeConverter writeConverter,
      ContentHandler contentHandler)
      throws SAXException {
    IlpGeographicPolyPoints wp = (IlpGeographicPolyPoints)obj;
    for (int i = 0; i < wp.getNumberOfPoints(); i++) {
      IlpGeographicPosition position = wp.getPosition(i);
      // Point elements carry no XML attributes, because the coordinates travel as child elements
      // instead.
      Attributes attrs = IlpSAXSerializable.EMPTY_ATTRS;
      contentHandler.startElement("", "point", "point", attrs);
      IlpSAXSupport.OutputString("latitude", position.getLatitude(),
          contentHandler);
      IlpSAXSupport.OutputString("longitude", position.getLongitude(),
          contentHandler);
      contentHandler.endElement("", "point", "point");
    }
  }

  public static
  abstract class IlpSAXPolyPointsHandler
      extends IlpSAXAttributeValueHandler {

    private String latitude;
    private String longitude;
    /**
     * Holds the positions of the value being read, in document order, and is shared by every point
     * of that value.
     */
    private List points = new ArrayList();

    /**
     * toArray returns a fresh Object array, so callers must copy it into a typed
     * IlpGeographicPosition array, as the polygon and polyline handlers do.
     */
    protected final Object[] getPoints() {
      return points.toArray();
    }

    public void startElement(String namespaceURI,
        String localName, String qName, Attributes attributes)
        throws SAXException {
      // Clearing here keeps the points of an earlier value out of the next one when the same
      // handler is reused.
      if (localName.equals(getFinalTag()))
        points.clear();
      // Resetting both coordinates for each point means a point missing a child gets null for that
      // coordinate instead of the previous point's value.
      if (localName.equals("point")) {
        longitude = null;
        latitude = null;
      }
      super.startElement(namespaceURI, localName, qName, attributes);
    }

    public void endElement(String namespaceURI,
        String localName, String qName)
        throws SAXException {
      // Coordinates are taken from getContent as each child element ends and are kept as strings,
      // with no parsing.
      if (localName.equals("latitude")) {
        latitude = getContent();
      } else if (localName.equals("longitude")) {
        longitude = getContent();
      } else if (localName.equals("point")) {
        // A point is committed only when its point element closes, so both coordinates must appear
        // before that end tag, in either order.
        points.add(new ilog.cpl.network.IlpGeographicPosition(latitude,
            longitude));
      }
      super.endElement(namespaceURI, localName, qName);
    }

    protected
    abstract Object getAttributeValue();
  }
}
