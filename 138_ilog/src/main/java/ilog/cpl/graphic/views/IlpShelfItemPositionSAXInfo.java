/*
 * Writes a shelf item position as four child elements, xIndex, yIndex, xSpan and ySpan, and reads
 * them back. The handler resets its fields to the default position when its final tag opens, fills
 * a field as each matching child element closes, and builds the position from whatever was
 * accumulated.
 */
package ilog.cpl.graphic.views;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class IlpShelfItemPositionSAXInfo implements IlpSAXSerializable {

    public IlpSAXAttributeValueHandler getSAXHandler() {
        return new IlpSAXShelfItemHandler();
    }

    public void output(Object attributeValue, IlpTypeConverter converter, ContentHandler output) throws SAXException {
        IlpShelfItemPosition position = (IlpShelfItemPosition) attributeValue;
        // Element names written here must match the names tested in endElement, or the values fall
        // back to defaults on reading.
        IlpSAXSupport.OutputInt("xIndex", position.getXIndex(), output);
        IlpSAXSupport.OutputInt("yIndex", position.getYIndex(), output);
        IlpSAXSupport.OutputFloat("xSpan", position.getXSpan(), output);
        IlpSAXSupport.OutputFloat("ySpan", position.getYSpan(), output);
    }

    public static class IlpSAXShelfItemHandler extends IlpSAXAttributeValueHandler {

        protected int slotX;
        protected int slotY;
        protected float spanX;
        protected float spanY;

        public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException {
            // Resetting here means a handler reading several values starts each at 0,0 with spans
            // 1, so a missing child element yields the default rather than the previous value.
            if (localName.equals(getFinalTag())) {
                slotY = 0;
                slotX = 0;
                spanY = 1;
                spanX = 1;
            }
            super.startElement(uri, localName, qName, attr);
        }

        public void endElement(String uri, String localName, String qName) throws SAXException {
            if (localName.equals("xIndex")) {
                // Integer.parseInt and Float.parseFloat throw NumberFormatException on non-numeric
                // content, which is not caught here.
                slotX = Integer.parseInt(getContent());
            }
            if (localName.equals("yIndex")) {
                slotY = Integer.parseInt(getContent());
            }
            if (localName.equals("xSpan")) {
                spanX = Float.parseFloat(getContent());
            }
            if (localName.equals("ySpan")) {
                spanY = Float.parseFloat(getContent());
            }
            // The fields are set from the element content before the inherited end handling runs.
            super.endElement(uri, localName, qName);
        }

        protected Object getAttributeValue() {
            return new IlpShelfItemPosition(slotX, slotY, spanX, spanY);
        }
    }
}
