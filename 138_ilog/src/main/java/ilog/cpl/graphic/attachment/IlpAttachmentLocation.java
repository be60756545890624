/*
 * Defines a named set of anchor points on an attachable's attachment bounds: corners, edge
 * midpoints, centre and two hot spot variants. Each constant's getValue derives a point from the
 * bounds rectangle. Its setValue does the reverse, shifting the rectangle's origin so that the
 * anchor lands on a given point while width and height stay as they are. Every instance registers
 * itself in metainfo when constructed, so getSharedInstance can find it by name. setValue reports
 * whether either coordinate actually changed.
 */
package ilog.cpl.graphic.attachment;

import ilog.cpl.graphic.IlpPoint;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public abstract class IlpAttachmentLocation extends IlEnum {

    /**
     * Static fields initialize top to bottom, so this must stay above the constants. Each
     * constant's constructor calls metainfo.addElement, and moving this field below them would
     * leave it null at that point.
     */
    public static final IlEnumInfo metainfo = new IlEnumInfo(IlpAttachmentLocation.class, false);
    public static final IlpAttachmentLocation TopLeft = new IlpAttachmentLocation("TopLeft") {
        public IlpPoint getValue(IlpAttachable m) {
            Rectangle2D.Float rect = m.getAttachmentBounds();
            return new IlpPoint(rect.x, rect.y);
        }

        public boolean setValue(IlpAttachable m, IlpPoint p) {
            boolean b = false;
            Rectangle2D.Float rect = m.getAttachmentBounds();
            // Java evaluates the left operand first, so the old rect.x is read before the
            // assignment runs. The test then compares old against new, and b becomes true only on
            // a real change, or when either value is NaN.
            if(rect.x != (rect.x = ((Point2D.Float)p).x))
                b = true;
            if(rect.y != (rect.y = ((Point2D.Float)p).y))
                b = true;
            return b;
        }

    }
;
    public static final IlpAttachmentLocation TopCenter = new IlpAttachmentLocation("TopCenter") {
        public IlpPoint getValue(IlpAttachable m) {
            Rectangle2D.Float rect = m.getAttachmentBounds();
            // Midpoint of the top edge: bounds x=10, y=20, width=40 give (30, 20).
            return new IlpPoint(rect.x + 0.5F * rect.width, rect.y);
        }

        public boolean setValue(IlpAttachable m, IlpPoint p) {
            boolean b = false;
            Rectangle2D.Float rect = m.getAttachmentBounds();
            // Inverse of getValue: half the width is subtracted so that the top edge midpoint
            // lands on p. With width 40 and p.x=50, rect.x becomes 30.
            if(rect.x != (rect.x = ((Point2D.Float)p).x - 0.5F * rect.width))
                b = true;
            if(rect.y != (rect.y = ((Point2D.Float)p).y))
                b = true;
            return b;
        }

    }
;
    public static final IlpAttachmentLocation TopRight = new IlpAttachmentLocation("TopRight") {
        public IlpPoint getValue(IlpAttachable m) {
            Rectangle2D.Float rect = m.getAttachmentBounds();
            // Right edge is x plus width, so x=10 and width=40 give 50.
            return new IlpPoint(rect.x + rect.width, rect.y);
        }

        public boolean setValue(IlpAttachable m, IlpPoint p) {
            boolean b = false;
            Rectangle2D.Float rect = m.getAttachmentBounds();
            if(rect.x != (rect.x = ((Point2D.Float)p).x - rect.width))
                b = true;
            if(rect.y != (rect.y = ((Point2D.Float)p).y))
                b = true;
            return b;
        }

    }
;
    public static final IlpAttachmentLocation LeftCenter = new IlpAttachmentLocation("LeftCenter") {
        public IlpPoint getValue(IlpAttachable m) {
            Rectangle2D.Float rect = m.getAttachmentBounds();
            // Vertical midpoint of the left edge: y=20 and height=30 give 35.
            return new IlpPoint(rect.x, rect.y + 0.5F * rect.height);
        }

        public boolean setValue(IlpAttachable m, IlpPoint p) {
            boolean b = false;
            Rectangle2D.Float rect = m.getAttachmentBounds();
            if(rect.x != (rect.x = ((Point2D.Float)p).x))
                b = true;
            if(rect.y != (rect.y = ((Point2D.Float)p).y - 0.5F * rect.height))
                b = true;
            return b;
        }

    }
;
    public static final IlpAttachmentLocation Center = new IlpAttachmentLocation("Center") {
        public IlpPoint getValue(IlpAttachable m) {
            Rectangle2D.Float rect = m.getAttachmentBounds();
            return new IlpPoint(rect.x + 0.5F * rect.width, rect.y + 0.5F * rect.height);
        }

        public boolean setValue(IlpAttachable m, IlpPoint p) {
            boolean b = false;
            Rectangle2D.Float rect = m.getAttachmentBounds();
            // Both axes shift by half the size. With p=(50,50) and a size of 40 by 30, the origin
            // moves to (30,35).
            if(rect.x != (rect.x = ((Point2D.Float)p).x - 0.5F * rect.width))
                b = true;
            if(rect.y != (rect.y = ((Point2D.Float)p).y - 0.5F * rect.height))
                b = true;
            return b;
        }

    }
;
    public static final IlpAttachmentLocation RightCenter = new IlpAttachmentLocation("RightCenter") {
        public IlpPoint getValue(IlpAttachable m) {
            Rectangle2D.Float rect = m.getAttachmentBounds();
            return new IlpPoint(rect.x + rect.width, rect.y + 0.5F * rect.height);
        }

        public boolean setValue(IlpAttachable m, IlpPoint p) {
            boolean b = false;
            Rectangle2D.Float rect = m.getAttachmentBounds();
            if(rect.x != (rect.x = ((Point2D.Float)p).x - rect.width))
                b = true;
            if(rect.y != (rect.y = ((Point2D.Float)p).y - 0.5F * rect.height))
                b = true;
            return b;
        }

    }
;
    public static final IlpAttachmentLocation BottomLeft = new IlpAttachmentLocation("BottomLeft") {
        public IlpPoint getValue(IlpAttachable m) {
            Rectangle2D.Float rect = m.getAttachmentBounds();
            return new IlpPoint(rect.x, rect.y + rect.height);
        }

        public boolean setValue(IlpAttachable m, IlpPoint p) {
            boolean b = false;
            Rectangle2D.Float rect = m.getAttachmentBounds();
            if(rect.x != (rect.x = ((Point2D.Float)p).x))
                b = true;
            if(rect.y != (rect.y = ((Point2D.Float)p).y - rect.height))
                b = true;
            return b;
        }

    }
;
    public static final IlpAttachmentLocation BottomCenter = new IlpAttachmentLocation("BottomCenter") {
        public IlpPoint getValue(IlpAttachable m) {
            Rectangle2D.Float rect = m.getAttachmentBounds();
            return new IlpPoint(rect.x + 0.5F * rect.width, rect.y + rect.height);
        }

        public boolean setValue(IlpAttachable m, IlpPoint p) {
            boolean b = false;
            Rectangle2D.Float rect = m.getAttachmentBounds();
            if(rect.x != (rect.x = ((Point2D.Float)p).x - 0.5F * rect.width))
                b = true;
            if(rect.y != (rect.y = ((Point2D.Float)p).y - rect.height))
                b = true;
            return b;
        }

    }
;
    public static final IlpAttachmentLocation BottomRight = new IlpAttachmentLocation("BottomRight") {
        public IlpPoint getValue(IlpAttachable m) {
            Rectangle2D.Float rect = m.getAttachmentBounds();
            return new IlpPoint(rect.x + rect.width, rect.y + rect.height);
        }

        public boolean setValue(IlpAttachable m, IlpPoint p) {
            boolean b = false;
            Rectangle2D.Float rect = m.getAttachmentBounds();
            // The whole width and height are subtracted so that the bottom right corner meets p.
            // With p=(50,50) and a size of 40 by 30, the origin becomes (10,20).
            if(rect.x != (rect.x = ((Point2D.Float)p).x - rect.width))
                b = true;
            if(rect.y != (rect.y = ((Point2D.Float)p).y - rect.height))
                b = true;
            return b;
        }

    }
;
    public static final IlpAttachmentLocation HotSpot = new IlpAttachmentLocation("HotSpot") {
        public IlpPoint getValue(IlpAttachable m) {
            Rectangle2D.Float rect = m.getAttachmentBounds();
            // The hot spot is read as an offset from the bounds origin. Attachables that are not
            // IlpHotSpot fall back to the top left corner.
            if(m instanceof ilog.cpl.graphic.internal.IlpHotSpot) {
                Point2D.Float hs = ((ilog.cpl.graphic.internal.IlpHotSpot)m).getHotSpot();
                return new IlpPoint(rect.x + hs.x, rect.y + hs.y);
            } else {
                return new IlpPoint(rect.x, rect.y);
            }
        }

        public boolean setValue(IlpAttachable m, IlpPoint p) {
            boolean b = false;
            Rectangle2D.Float rect = m.getAttachmentBounds();
            // When m is not an IlpHotSpot, a new IlpPoint() is used as the offset instead of a hot
            // spot.
            Point2D.Float hs = m instanceof ilog.cpl.graphic.internal.IlpHotSpot ? ((ilog.cpl.graphic.internal.IlpHotSpot)m).getHotSpot() : new IlpPoint();
            if(rect.x != (rect.x = ((Point2D.Float)p).x - hs.x))
                b = true;
            if(rect.y != (rect.y = ((Point2D.Float)p).y - hs.y))
                b = true;
            return b;
        }

    }
;
    public static final IlpAttachmentLocation LeftHotSpot = new IlpAttachmentLocation("LeftHotSpot") {
        public IlpPoint getValue(IlpAttachable m) {
            Rectangle2D.Float rect = m.getAttachmentBounds();
            if(m instanceof ilog.cpl.graphic.internal.IlpHotSpot) {
                Point2D.Float hs = ((ilog.cpl.graphic.internal.IlpHotSpot)m).getHotSpot();
                // Only the hot spot's y is used. x stays on the left edge, giving the point on the
                // left edge at hot spot height.
                return new IlpPoint(rect.x, rect.y + hs.y);
            } else {
                return new IlpPoint(rect.x, rect.y);
            }
        }

        public boolean setValue(IlpAttachable m, IlpPoint p) {
            boolean b = false;
            Rectangle2D.Float rect = m.getAttachmentBounds();
            Point2D.Float hs = m instanceof ilog.cpl.graphic.internal.IlpHotSpot ? ((ilog.cpl.graphic.internal.IlpHotSpot)m).getHotSpot() : new IlpPoint();
            // x comes straight from p and y is shifted by the hot spot's y, mirroring getValue.
            if(rect.x != (rect.x = ((Point2D.Float)p).x))
                b = true;
            if(rect.y != (rect.y = ((Point2D.Float)p).y - hs.y))
                b = true;
            return b;
        }

    }
;

    /**
     * Names the instance and adds it to metainfo so that getSharedInstance can return it under
     * that name.
     */
    public IlpAttachmentLocation(String name) {
        setName(name);
        metainfo.addElement(this);
    }

    /**
     * Returns the instance registered under name, so "Center" gives Center. The cast relies on
     * metainfo entries being IlpAttachmentLocation instances, which holds for the ones added by
     * the constructor.
     */
    public static IlpAttachmentLocation getSharedInstance(String name)  {
        return (IlpAttachmentLocation)metainfo.get(name);
    }

    /**
     * Reads the anchor from the attachable's current attachment bounds.
     */
    public abstract IlpPoint getValue(IlpAttachable attachable);

    /**
     * Moves the bounds rectangle so that the anchor equals point, and returns true if x or y
     * changed. The implementations here cast point to Point2D.Float.
     */
    public abstract boolean setValue(IlpAttachable attachable, IlpPoint point);
}
