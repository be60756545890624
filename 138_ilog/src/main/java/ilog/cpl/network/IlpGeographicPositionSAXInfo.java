/*
 * Writes one geographic position as latitude and longitude child elements and reads them back into
 * a new IlpGeographicPosition. The nested handler records each coordinate's text when its element
 * ends, then builds the position on request from the last pair it saw.
 */
package ilog.cpl.network;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * The SAX info for geographic positions of type
 * {@link ilog.cpl.network.IlpGeographicPosition}.
 * The SAX info writes and reads a latitude and a longitude:
 * <pre>{@code
 * <somePosition>
 *   <latitude>12D34'</latitude>
 *   <longitude>56D78"</longitude>
 * </somePosition>
 * }</pre>
 *
 */
public class IlpGeographicPositionSAXInfo
    implements IlpSAXSerializable {

  public IlpSAXAttributeValueHandler getSAXHandler() {
    return new IlpSAXGeographicPositionHandler();
  }

  /**
   * Only the two child elements are emitted; the enclosing element is left to the caller.
   */
  public void output(Object obj, IlpTypeConverter writeConverter,
      ContentHandler contentHandler)
      throws SAXException {
    IlpGeographicPosition pos =
        (IlpGeographicPosition)obj;
    IlpSAXSupport.OutputString("latitude",
        pos.getLatitude(),
        contentHandler);
    IlpSAXSupport.OutputString("longitude",
        pos.getLongitude(),
        contentHandler);
  }

  static public class IlpSAXGeographicPositionHandler
      extends IlpSAXAttributeValueHandler {

    private String latitude;
    private String longitude;

    public void startElement(String namespaceURI,
        String localName, String qName, Attributes attributes)
        throws SAXException {
      // Both coordinates are cleared when a new value starts, so a reused handler cannot carry a
      // coordinate over from the previous value. A missing child then yields null in the result.
      if (localName.equals(getFinalTag())) {
        longitude = null;
        latitude = null;
      }
      super.startElement(namespaceURI, localName, qName, attributes);
    }

    public void endElement(String namespaceURI,
        String localName, String qName)
        throws SAXException {
      // Element names other than the two coordinates are only forwarded to the base handler.
      if (localName.equals("latitude"))
        latitude = getContent();
      if (localName.equals("longitude"))
        longitude = getContent();
      super.endElement(namespaceURI, localName, qName);
    }

    /**
     * Creates a new position on each call from the raw strings, without checking the DMS text.
     */
    protected Object getAttributeValue() {
      return new ilog.cpl.network.IlpGeographicPosition(latitude,
          longitude);
    }
  }

}
