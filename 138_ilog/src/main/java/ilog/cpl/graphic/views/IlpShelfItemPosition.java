/*
 * Holds a shelf item's placement as integer column and row slot indices plus float spans measured
 * in slots, defaulting to slot 0,0 spanning one slot each way. All four values are mutable through
 * setters, equality compares all four, and the one-dimensional slot index and span report the x
 * axis only.
 */
package ilog.cpl.graphic.views;

import ilog.cpl.graphic.IlpPosition;
import ilog.views.IlvRect;

public class IlpShelfItemPosition implements IlpPosition, Cloneable {

    private int xIndex;
    private int yIndex;
    private float xSpan;
    private float ySpan;

    public IlpShelfItemPosition() {
        this(0, 0, 1, 1);
    }

    public IlpShelfItemPosition(IlpShelfItemPosition position) {
        xIndex = position.xIndex;
        yIndex = position.yIndex;
        xSpan = position.xSpan;
        ySpan = position.ySpan;
    }

    public IlpShelfItemPosition(int slotX, int slotY) {
        this(slotX, slotY, 1f, 1f);
    }

    public IlpShelfItemPosition(int slotX, int slotY, float spanX, float spanY) {
        xIndex = slotX;
        yIndex = slotY;
        xSpan = spanX;
        ySpan = spanY;
    }

    public IlpShelfItemPosition(IlvRect point) {
        // The rectangle's x and y become integer indices through xFloor and yFloor, and its width
        // and height become the spans.
        this(point.xFloor(), point.yFloor(), point.width, point.height);
    }

    public int getXIndex() {
        return xIndex;
    }

    public void setXIndex(int xIndex) {
        this.xIndex = xIndex;
    }

    public int getYIndex() {
        return yIndex;
    }

    public void setYIndex(int yIndex) {
        this.yIndex = yIndex;
    }

    public float getXSpan() {
        return xSpan;
    }

    public void setXSpan(float xSpan) {
        this.xSpan = xSpan;
    }

    public float getYSpan() {
        return ySpan;
    }

    public void setYSpan(float ySpan) {
        this.ySpan = ySpan;
    }

    public Object clone() {
        return new IlpShelfItemPosition(xIndex, yIndex, xSpan, ySpan);
    }

    public boolean equals(Object obj) {
        if (obj instanceof IlpShelfItemPosition) {
            return xIndex == ((IlpShelfItemPosition) obj).getXIndex()
                    && yIndex == ((IlpShelfItemPosition) obj).getYIndex()
                    && xSpan == ((IlpShelfItemPosition) obj).getXSpan()
                    && ySpan == ((IlpShelfItemPosition) obj).getYSpan();
        } else {
            return obj == this;
        }
    }

    public int hashCode() {
        // Sums are computed in float and then truncated to int; for index 1, span 1 on x and index
        // 0, span 1 on y the hash is 2*33 + 1*77 = 143.
        return (int)((xIndex + xSpan) * 33 + (yIndex + ySpan) * 77);
    }

    /**
     * Callers that treat a shelf as a single row get the column index here; the y index is
     * ignored.
     */
    public int getSlotIndex() {
        return getXIndex();
    }

    public float getSlotSpan() {
        return getXSpan();
    }

    public String toString() {
        return getClass().getName() + " [xIndex=" + xIndex + ",yIndex=" + yIndex + ",xSpan=" + xSpan + ",ySpan=" + ySpan + "]";
    }
}
