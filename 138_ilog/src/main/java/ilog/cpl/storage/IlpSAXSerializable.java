/*
 * Writes a value as SAX events to a ContentHandler, converting types through an IlpTypeConverter,
 * and supplies an IlpSAXAttributeValueHandler; EMPTY_ATTRS is a shared interface constant holding
 * null.
 */
package ilog.cpl.storage;

import ilog.cpl.util.IlpTypeConverter;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;

public interface IlpSAXSerializable {

    public static final Attributes EMPTY_ATTRS = null;

    IlpSAXAttributeValueHandler getSAXHandler();

    void output(Object object11, IlpTypeConverter ilpTypeConverter2, ContentHandler contentHandler3) throws org.xml.sax.SAXException;
}
