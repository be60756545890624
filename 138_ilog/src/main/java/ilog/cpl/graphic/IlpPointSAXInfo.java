/*
 * Reads and writes a point as XML through SAX. output writes the x and y coordinates as float
 * elements. While parsing, the nested handler collects those values back into fields and then
 * builds a new IlpPoint from them. The fields hold the partial coordinates between callbacks and
 * are reset when the handler's final tag starts.
 */
package ilog.cpl.graphic;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class IlpPointSAXInfo
    implements IlpSAXSerializable
{
    public static class IlpSAXPointHandler
        extends IlpSAXAttributeValueHandler
    {
        /**
         * Coordinate parsed so far for the current point; it stays 0 when the element has no x
         * child, because startElement clears it.
         */
        protected float x;
        protected float y;
        
        public IlpSAXPointHandler()
        {
            super();
        }
        
        public void startElement(String uri,
                                 String localName,
                                 String qName,
                                 Attributes atts) throws SAXException
        {
            // Clears both coordinates when the enclosing element begins, so a reused handler does
            // not carry values over from the previous point.
            if (localName.equals(getFinalTag())) {
                x = y = 0f;
            }
            super.startElement(uri, localName, qName, atts);
        }
        
        public void endElement(String uri,
                               String localName,
                               String qName) throws SAXException
        {
            if (localName.equals("x")) {
                // Float.parseFloat turns text such as "1.5" into 1.5f, and throws
                // NumberFormatException on text such as "abc", which aborts the parse.
                x = Float.parseFloat(getContent());
            }
            if (localName.equals("y")) {
                y = Float.parseFloat(getContent());
            }
            super.endElement(uri, localName, qName);
        }
        
        protected Object getAttributeValue()
        {
            // Builds the finished value from the collected x and y; subclasses override only this
            // to produce another point type from the same fields.
            return new IlpPoint(x, y);
        }
    }

    public IlpPointSAXInfo()
    {
        super();
    }
    
    public IlpSAXAttributeValueHandler getSAXHandler()
    {
        return new IlpSAXPointHandler();
    }
    
    public void output(Object value,
                       IlpTypeConverter converter,
                       ContentHandler contentHandler) throws SAXException
    {
        IlpPoint point = (IlpPoint) value;
        IlpSAXSupport.OutputFloat("x", point.x, contentHandler);
        IlpSAXSupport.OutputFloat("y", point.y, contentHandler);
    }
}
