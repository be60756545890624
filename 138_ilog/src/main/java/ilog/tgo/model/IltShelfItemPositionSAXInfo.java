/*
 * Writes a shelf item position as four float child elements (xIndex, xSpan, yIndex, ySpan) and
 * reads them back through a SAX handler that rebuilds an IltShelfItemPosition. Between the opening
 * of the enclosing element and the getAttributeValue call, the handler's fields collect the parsed
 * values.
 */
package ilog.tgo.model;

import ilog.cpl.graphic.views.IlpShelfItemPosition;
import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * A SAX access class for IlpShelfItemPosition.
 * @see IlpShelfItemPosition
 */
public class IltShelfItemPositionSAXInfo implements IlpSAXSerializable {

    public IltShelfItemPositionSAXInfo() {
    }

    /**
     * Each call returns a new handler, so parse state held in its fields is never shared between
     * reads.
     */
    public IlpSAXAttributeValueHandler getSAXHandler(){
        return new IlpSAXShelfItemHandler();
    }

    public void output(Object item,
                       IlpTypeConverter converter,
                       ContentHandler writer)
        throws SAXException {
        // The item must be an IltShelfItemPosition; any other type, including a plain
        // IlpShelfItemPosition, makes this cast throw ClassCastException.
        IlpShelfItemPosition shelfItemPosition = (IltShelfItemPosition)item;

        // Integer indices go out as floats, so an xIndex of 3 is written as a float and truncated
        // back to 3 on reading.
        IlpSAXSupport.OutputFloat("xIndex",
                                   (float)shelfItemPosition.getXIndex(),
                                   writer);
        IlpSAXSupport.OutputFloat("xSpan",
                                   shelfItemPosition.getXSpan(),
                                   writer);
        IlpSAXSupport.OutputFloat("yIndex",
                                   (float)shelfItemPosition.getYIndex(),
                                   writer);
        IlpSAXSupport.OutputFloat("ySpan",
                                   shelfItemPosition.getYSpan(),
                                   writer);
    }

    static class IlpSAXShelfItemHandler
        extends IlpSAXAttributeValueHandler {
        protected int        xIndex;
        protected float      xSpan;
        protected int        yIndex;
        protected float      ySpan;

        public void startElement(String uri, String localName,
                                 String qName, Attributes attributes)
            throws SAXException {

            // Resetting to 0, 1, 0, 1 when the enclosing tag opens means missing child elements
            // read as index 0 and span 1, and a previous position's values never carry over.
            if (localName.equals(getFinalTag())) {
                this.xIndex  = 0;
                this.xSpan   = 1;
                this.yIndex  = 0;
                this.ySpan   = 1;
            }
            super.startElement(uri, localName, qName, attributes);
        }

        public void endElement(String uri, String localName, String qName)
            throws SAXException {
            // Each child's text is parsed as a float, and indices are then truncated toward zero,
            // so "2.9" gives 2; non-numeric text throws NumberFormatException.
            if (localName.equals("xIndex"))
                xIndex = (int)Float.parseFloat(getContent());
            else if (localName.equals("xSpan"))
                xSpan = Float.parseFloat(getContent());
            else if (localName.equals("yIndex"))
                yIndex = (int)Float.parseFloat(getContent());
            else if (localName.equals("ySpan"))
                ySpan = Float.parseFloat(getContent());

            super.endElement(uri, localName, qName);
        }

        protected Object getAttributeValue() {
            // Arguments follow the four-argument constructor's order, with both indices before
            // both spans.
            return new IltShelfItemPosition(xIndex,
                                            yIndex,
                                            xSpan,
                                            ySpan);
        }

    }
}
