/*
 * SAX support for relative rectangles. It shares the four-element format and the parsing of the
 * rectangle handler. Only the type built on input and expected on output differs.
 */
package ilog.cpl.graphic;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class IlpRelativeRectSAXInfo
    extends IlpRectSAXInfo
{
    public static class IlpSAXRelativeRectHandler
        extends IlpRectSAXInfo.IlpSAXRectHandler
    {
        public IlpSAXRelativeRectHandler()
        {
            super();
        }
        
        protected Object getAttributeValue()
        {
            // Uses the fields filled by the inherited rectangle and point callbacks; after the
            // reset at the final tag, any missing child stays at 0.
            return new IlpRelativeRect(x, y, width, height);
        }
    }

    public IlpRelativeRectSAXInfo()
    {
        super();
    }
    
    public IlpSAXAttributeValueHandler getSAXHandler()
    {
        return new IlpSAXRelativeRectHandler();
    }
    
    public void output(Object value,
                       IlpTypeConverter converter,
                       ContentHandler contentHandler) throws SAXException
    {
        // Writes the same x, y, width and height elements as IlpRectSAXInfo, so the XML alone does
        // not tell the two types apart.
        IlpRelativeRect rect = (IlpRelativeRect) value;
        IlpSAXSupport.OutputFloat("x", rect.x, contentHandler);
        IlpSAXSupport.OutputFloat("y", rect.y, contentHandler);
        IlpSAXSupport.OutputFloat("width", rect.width, contentHandler);
        IlpSAXSupport.OutputFloat("height", rect.height, contentHandler);
    }
}
