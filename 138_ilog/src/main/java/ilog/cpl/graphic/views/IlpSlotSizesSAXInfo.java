/*
 * Serializes slot sizes as a height element followed by a width element, each holding an int array
 * written by the array writer, and reads them back. The handler hands each array's content to one
 * shared array handler, which reports the finished array through a callback into the widths or
 * heights field. Building the value substitutes empty arrays for any element that was absent.
 */
package ilog.cpl.graphic.views;

import ilog.cpl.storage.IlpSAXArrayHandler;
import ilog.cpl.storage.IlpSAXArrayWriter;
import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.util.IlpTypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class IlpSlotSizesSAXInfo implements IlpSAXSerializable {

    public IlpSAXAttributeValueHandler getSAXHandler() {
        return new IlpSAXSlotSizesHandler();
    }

    public void output(Object attributeValue, IlpTypeConverter converter, ContentHandler output) throws SAXException {
        IlpSlotSizes sizes = (IlpSlotSizes) attributeValue;
        // Heights are written before widths, but reading matches on element names, so order does
        // not affect the result.
        output.startElement("", "height", "height", EMPTY_ATTRS);
        IlpSAXArrayWriter writer = new IlpSAXArrayWriter(converter);
        writer.outputArray(sizes.getHeights(), Integer.class, output);
        output.endElement("", "height", "height");
        output.startElement("", "width", "width", EMPTY_ATTRS);
        writer.outputArray(sizes.getWidths(), Integer.class, output);
        output.endElement("", "width", "width");
    }

    public static class IlpSAXSlotSizesHandler extends IlpSAXAttributeValueHandler {

        protected int[] widths;
        protected int[] heights;
        protected boolean inWidth = false;
        protected boolean inHeight = false;
        /**
         * One array handler serves both arrays; each readValue call gives it the callback for the
         * element being read.
         */
        protected IlpSAXArrayHandler arrayHandler = new IlpSAXArrayHandler();

        /**
         * The cast requires the array handler to deliver a primitive int array; any other type
         * throws ClassCastException.
         */
        ResultHandler widthResultHandler = new ResultHandler() {

            public void setAttributeValue(Object value) {
                widths = (int[]) value;
            }

        };
        ResultHandler heightResultHandler = new ResultHandler() {

            public void setAttributeValue(Object value) {
                heights = (int[]) value;
            }
        };

        public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException {
            // Clearing both arrays when the value's own tag opens keeps a previous read from
            // leaking into this one.
            if (localName.equals(getFinalTag())) {
                widths = null;
                heights = null;
            } else if (localName.equals("width")) { //$NON-NLS-N$
                inWidth = true;
                // The array reading is set up before the inherited start handling runs for this
                // element.
                arrayHandler.readValue(this, widthResultHandler, Integer.TYPE, getTypeConverter());
            } else if (localName.equals("height")) {//$NON-NLS-N$
                inHeight = true;
                arrayHandler.readValue(this, heightResultHandler, Integer.TYPE, getTypeConverter());
            }
            super.startElement(uri, localName, qName, attr);
        }

        public void endElement(String uri, String localName, String qName) throws SAXException {
            if (localName.equals("width")) {
                inWidth = false;
            } else if (localName.equals("height")) {
                inHeight = false;
            }
            super.endElement(uri, localName, qName);
        }

        protected Object getAttributeValue() {
            // A value with only a width element gives, for example, widths {10,20} and heights {}.
            widths = (widths != null) ? widths : new int[0];
            heights = (heights != null) ? heights : new int[0];
            return new IlpSlotSizes(widths, heights);
        }
    }
}
