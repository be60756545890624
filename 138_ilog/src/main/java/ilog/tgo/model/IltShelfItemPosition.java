package ilog.tgo.model;

import ilog.cpl.graphic.views.IlpShelfItemPosition;

/**
 * The extension of IlpShelfItemPosition to make IltShelfItemPositionSAXInfo able to process inner classes.
 *
 * @see IltShelfItemPositionSAXInfo
 */
public class IltShelfItemPosition
    extends IlpShelfItemPosition{

    /**
     * Constructs a IltShelfItemPosition object with the new position
     * (<code>xIndex</code>, <code>xSpan</code>), a yIndex of 0 and a ySpan of 1.
     * @param xIndex the integer index of the new xDepth.
     * @param xSpan the float value of the new xSpan.
     */
    public IltShelfItemPosition(int xIndex, float xSpan) {
        // Argument order here is both indices first, then both spans. Swapping xSpan and yIndex
        // still compiles because of int-to-float widening, but it misplaces the item.
        this(xIndex, 0, xSpan, 1);
    }

    /**
     * Constructs a IltShelfItemPosition object with the new position
     * (<code>xIndex</code>, <code>xSpan</code>) and
     * (<code>yIndex</code>, <code>ySpan</code>).
     * @param xIndex the integer index of the new xDepth.
     * @param yIndex the integer index of the new yDepth.
     * @param xSpan the float value of the new xSpan.
     * @param ySpan the float value of the new ySpan.
     */
    public IltShelfItemPosition(int xIndex, int yIndex, float xSpan, float ySpan) {
        // Uses the same (xIndex, yIndex, xSpan, ySpan) order as the superclass constructor.
        super(xIndex, yIndex, xSpan, ySpan);
    }

    /**
     * Constructs and initializes an IltShelfItemPosition from the specified IltShelfItemPosition.
     * @param pos the specified IltShelfItemPosition
     */
    public IltShelfItemPosition(IltShelfItemPosition pos) {
        super(pos);
    }


}
