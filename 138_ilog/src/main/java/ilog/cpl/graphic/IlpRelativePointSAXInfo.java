/*
 * SAX support for relative points. It reuses the point format and parsing, and changes only the
 * type that is built on input and cast on output. Relative and plain points therefore share the
 * same x and y elements.
 */
package ilog.cpl.graphic;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class IlpRelativePointSAXInfo
    extends IlpPointSAXInfo
{
    public static class IlpSAXRelativePointHandler
        extends IlpPointSAXInfo.IlpSAXPointHandler
    {
        public IlpSAXRelativePointHandler()
        {
            super();
        }
        
        /**
         * Only the constructed type changes here; the inherited callbacks still reset and parse x
         * and y.
         */
        protected Object getAttributeValue()
        {
            return new IlpRelativePoint(x, y);
        }
    }

    public IlpRelativePointSAXInfo()
    {
        super();
    }
    
    public IlpSAXAttributeValueHandler getSAXHandler()
    {
        return new IlpSAXRelativePointHandler();
    }
    
    public void output(Object value,
                       IlpTypeConverter converter,
                       ContentHandler contentHandler) throws SAXException
    {
        // A plain IlpPoint passed here fails the cast with ClassCastException, even though its XML
        // would look the same.
        IlpRelativePoint point = (IlpRelativePoint) value;
        IlpSAXSupport.OutputFloat("x", point.x, contentHandler);
        IlpSAXSupport.OutputFloat("y", point.y, contentHandler);
    }
}
