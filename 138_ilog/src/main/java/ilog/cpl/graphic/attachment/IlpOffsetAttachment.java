/*
 * Positions something relative to an attachable. compute reads the reference location's point on
 * the reference and adds a fixed offset.
 */
package ilog.cpl.graphic.attachment;

import ilog.cpl.graphic.IlpPoint;

import java.awt.geom.Point2D;

public class IlpOffsetAttachment extends IlpAbstractAttachment {
    private IlpPoint offset;

    public IlpPoint getOffset() { return offset; }

    /**
     * Writes into the existing offset object, so an IlpPoint obtained earlier from getOffset sees
     * the new values.
     */
    public void setOffset(float x, float y) {
        offset.x = x;
        offset.y = y;
    }

    public IlpOffsetAttachment(IlpAttachmentLocation location, IlpAttachable attachable, float x, float y) {
        super(location, location, attachable);
        offset = new IlpPoint(x, y);
    }

    public IlpOffsetAttachment(IlpAttachmentLocation location, IlpAttachmentLocation referenceLocation, IlpAttachable attachable, float x, float y) {
        super(location, referenceLocation, attachable);
        offset = new IlpPoint(x, y);
    }

    /**
     * With reference point (30,20) and offset (5,-2), the result is (35,18). The local location
     * takes no part here.
     */
    public IlpPoint compute() {
        Point2D.Float p = getReferenceLocation().getValue(getReference());
        return new IlpPoint(p.x + offset.x, p.y + offset.y);
    }

}
