/*
 * Serializes a point sequence to SAX events and parses it back. The output step emits one point
 * element per point, with x and y child elements written through IlpSAXSupport. The nested handler
 * rebuilds the list as the matching start and end events arrive. Subclasses supply the handler and
 * turn the collected points into a value.
 */
package ilog.cpl.graphic.views;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;
import ilog.views.IlvPoint;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public abstract class IlpPolyPointsSAXInfo implements IlpSAXSerializable {
    public IlpPolyPointsSAXInfo() {
    }

    public abstract IlpSAXAttributeValueHandler getSAXHandler();

    public void output(Object object, IlpTypeConverter converter, ContentHandler handler) throws SAXException {
        IlpPolyPoints polyPoints = (IlpPolyPoints)object;

        // Points are written in index order, so the parser rebuilds them in the same order.
        for(int i = 0; i < polyPoints.getNumberOfPoints(); ++i) {
            IlvPoint point = polyPoints.getPoint(i);
            handler.startElement("", "point", "point", EMPTY_ATTRS);
            IlpSAXSupport.OutputFloat("x", point.x, handler);
            IlpSAXSupport.OutputFloat("y", point.y, handler);
            handler.endElement("", "point", "point");
        }

    }

    public abstract static class IlpSAXPolyPointsHandler extends IlpSAXAttributeValueHandler {
        protected float x;
        protected float y;
        /**
         * Points collected during one parse, in document order, for subclasses to turn into the
         * final value.
         */
        protected List points = new ArrayList();

        public IlpSAXPolyPointsHandler() {
        }

        public void startElement(String namespaceURL, String localName, String qname, Attributes attrs) throws SAXException {
            // Clears points left over from an earlier value when the enclosing element opens, so a
            // reused handler does not mix two shapes.
            if (localName.equals(this.getFinalTag())) {
                this.points.clear();
            }

            if (localName.equals("point")) {
                // Resets the coordinates for each point, so a point with no x or y child reads
                // that coordinate as 0.
                this.x = this.y = 0.0F;
            }

            super.startElement(namespaceURL, localName, qname, attrs);
        }

        public void endElement(String namespaceURL, String localName, String qname) throws SAXException {
            if (localName.equals("x")) {
                // The element's text is parsed as a float, and malformed text throws
                // NumberFormatException.
                this.x = Float.parseFloat(this.getContent());
            } else if (localName.equals("y")) {
                this.y = Float.parseFloat(this.getContent());
            } else if (localName.equals("point")) {
                // A point is added only when its element closes, using the x and y read most
                // recently inside it.
                this.points.add(new IlvPoint(this.x, this.y));
            }

            super.endElement(namespaceURL, localName, qname);
        }

        /**
         * Subclasses build the result from the points list once parsing is complete.
         */
        protected abstract Object getAttributeValue();
    }
}
