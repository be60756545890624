/*
 * Writes each element of an array as a value element, in the format the array handler reads. Null
 * elements get null="true", and every element's text comes from the type converter.
 */
package ilog.cpl.storage;

import ilog.cpl.util.IlpTypeConverter;

import java.lang.reflect.Array;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class IlpSAXArrayWriter {
    private IlpTypeConverter typeConverter;
    
    public IlpSAXArrayWriter(IlpTypeConverter typeConverter) {
        this.typeConverter = typeConverter;
    }
    
    public void outputArray(Object array, Class componentType, ContentHandler contentHandler) throws SAXException {
        // Array.getLength and Array.get accept arrays of any component type, primitive ones
        // included.
        for(int i = 0; i < Array.getLength(array); i++) {
            Object value = Array.get(array, i);
            AttributesImpl valueAttributes = new AttributesImpl();
            if(value == null) {
                valueAttributes.addAttribute("", "null", "null", "CDATA", "true");
            } else {
                // javaClass is written only when the runtime class differs from the component
                // type, so the reader converts the text back to that class.
                if(value.getClass() != componentType) {
                    valueAttributes.addAttribute("", "javaClass", "javaClass", "CDATA", value.getClass().getName());
                }
            }
            contentHandler.startElement("", "value", "value", valueAttributes);
            String valueString = typeConverter.createStringValue((Class)null, value);
            contentHandler.characters(valueString.toCharArray(), 0, valueString.length());
            contentHandler.endElement("", "value", "value");
        }
    }
}
