/*
 * Reads and writes a rectangle as XML through SAX. output emits x, y, width and height as float
 * elements. The nested handler rebuilds an IlpRect by extending the point handler with the two
 * size fields. Each callback first handles its own fields and then defers to the point handler,
 * which resets and parses x and y, so one rectangle element yields all four values.
 */
package ilog.cpl.graphic;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class IlpRectSAXInfo
    implements IlpSAXSerializable
{
    public static class IlpSAXRectHandler
        extends IlpPointSAXInfo.IlpSAXPointHandler
    {
        protected float width;
        protected float height;
        
        public IlpSAXRectHandler()
        {
            super();
        }
        
        public void startElement(String uri,
                                 String localName,
                                 String qName,
                                 Attributes atts) throws SAXException
        {
            if (localName.equals(getFinalTag())) {
                // Only the size is cleared here; the super call clears x and y for the same tag.
                width = height = 0f;
            }
            super.startElement(uri, localName, qName, atts);
        }
        
        public void endElement(String uri,
                               String localName,
                               String qName) throws SAXException
        {
            if (localName.equals("width")) {
                // A tag such as "depth" matches neither branch here and passes straight to the
                // point handler unchanged.
                width = Float.parseFloat(getContent());
            }
            if (localName.equals("height")) {
                height = Float.parseFloat(getContent());
            }
            super.endElement(uri, localName, qName);
        }
        
        protected Object getAttributeValue()
        {
            // After the reset at the final tag, any child missing from the input leaves its field
            // at 0; input with only x and y gives (x, y, 0, 0).
            return new IlpRect(x, y, width, height);
        }
    }

    public IlpRectSAXInfo()
    {
        super();
    }
    
    public IlpSAXAttributeValueHandler getSAXHandler()
    {
        return new IlpSAXRectHandler();
    }
    
    public void output(Object value,
                       IlpTypeConverter converter,
                       ContentHandler contentHandler) throws SAXException
    {
        // A value that is not an IlpRect fails this cast with ClassCastException. The handler does
        // not depend on this write order, because each end tag sets only its own field.
        IlpRect rect = (IlpRect) value;
        IlpSAXSupport.OutputFloat("x", rect.x, contentHandler);
        IlpSAXSupport.OutputFloat("y", rect.y, contentHandler);
        IlpSAXSupport.OutputFloat("width", rect.width, contentHandler);
        IlpSAXSupport.OutputFloat("height", rect.height, contentHandler);
    }
}
