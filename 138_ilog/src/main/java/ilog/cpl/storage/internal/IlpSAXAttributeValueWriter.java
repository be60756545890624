/*
 * Writes one attribute value as an attribute element carrying the attribute's name and either a
 * null flag or, when needed, the value's runtime class. The element's content is converter text or
 * the output of a serializer.
 */
package ilog.cpl.storage.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.util.IlpTypeConverter;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class IlpSAXAttributeValueWriter {
    private IlpTypeConverter typeConverter;
    public IlpSAXAttributeValueWriter(IlpTypeConverter typeConverter) {
        this.typeConverter = typeConverter;
    }
    
    public void outputAttributeValue(IlpAttribute attribute, Object value, ContentHandler contentHandler) throws SAXException {
        // Unset values write nothing at all, which keeps them apart from an explicit null.
        if(value != IlpAttributeValueHolder.VALUE_NOT_SET) {
            AttributesImpl attributeAttributes = new AttributesImpl();
            attributeAttributes.addAttribute("", "name", "name", "CDATA", attribute.getName());
            if(value == null) {
                attributeAttributes.addAttribute("", "null", "null", "CDATA", "true");
            } else {
                // javaClass appears only when the runtime class differs from the declared value
                // class, for example an Integer value of a Number attribute.
                if (value.getClass() != attribute.getValueClass()) {
                    attributeAttributes.addAttribute("", "javaClass", "javaClass", "CDATA", value.getClass().getName());
                }
            }
            contentHandler.startElement("", "attribute", "attribute", attributeAttributes);
            if (value != null) {
                IlpSAXSerializable serializable = null;
                // An attribute that serializes itself takes priority over any serializer the
                // converter registers for the value's class. With neither, the value is written as
                // plain text.
                if (attribute instanceof IlpSAXSerializable) {
                    serializable = (IlpSAXSerializable) attribute;
                } else {
                    serializable = typeConverter.getAttributeValueHandler(value.getClass());
                }
                if (serializable==null) {
                    String valueString = typeConverter.createStringValue((Class)null, value);
                    contentHandler.characters(valueString.toCharArray(), 0, valueString.length());
                } else {
                    serializable.output(value, typeConverter, contentHandler);
                } 
            }
            contentHandler.endElement("", "attribute", "attribute");
        }
    }
}
