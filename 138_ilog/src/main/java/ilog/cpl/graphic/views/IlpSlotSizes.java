/*
 * Stores the size of each column (widths) and each row (heights) of a slot grid as int arrays. The
 * public constructors and getters copy arrays, so callers cannot alter the stored ones through
 * them, while the protected setters store the given reference directly. Equality compares array
 * contents, and the hash combines the two size totals.
 */
package ilog.cpl.graphic.views;

import java.util.Arrays;

public class IlpSlotSizes implements Cloneable {
    private int[] widths;
    private int[] heights;

    /**
     * A zero-length array has no elements to change, so one shared instance serves every
     * default-constructed object.
     */
    private static int[] emptySizes = new int[0];

    public IlpSlotSizes() {
        widths = emptySizes;
        heights = emptySizes;
    }

    public IlpSlotSizes(int[] widths, int[] heights) {
        // Either array may be empty, but neither may be null.
        if (widths != null && heights != null) {
            this.widths = new int[widths.length];
            this.heights = new int[heights.length];
            System.arraycopy(widths, 0, this.widths, 0, widths.length);
            System.arraycopy(heights, 0, this.heights, 0, heights.length);
        } else {
            throw new IllegalArgumentException("No null parameters are allowed for the constructor.");
        }
    }

    public IlpSlotSizes(int xCount, int yCount, int xSize, int ySize) {
        // Zero counts are accepted and give empty arrays; for example, (3, 2, 10, 20) gives widths
        // {10,10,10} and heights {20,20}.
        if (xCount >= 0 && yCount >= 0 && xSize >= 0 && ySize >= 0) {
            widths = createArray(xCount, xSize);
            heights = createArray(yCount, ySize);
        } else {
            throw new IllegalArgumentException("Invalid parameters, negative values are not accepted.");
        }
    }

    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public int getWidthSize(int slotX) {
        return widths[slotX];
    }

    public int getWidthCount() {
        return widths.length;
    }

    public int getHeightSize(int slotY) {
        return heights[slotY];
    }

    public int getHeightCount() {
        return heights.length;
    }

    /**
     * The null branch is reached only after a subclass has called setWidths(null).
     */
    public int[] getWidths() {
        if (widths != null) {
            int[] arr = new int[widths.length];
            System.arraycopy(widths, 0, arr, 0, widths.length);
            return arr;
        } else {
            return null;
        }
    }

    /**
     * No copy is made, so later changes to the caller's array show through this object.
     */
    protected void setWidths(int[] width) {
        this.widths = width;
    }

    public int[] getHeights() {
        if (heights != null) {
            int[] arr = new int[heights.length];
            System.arraycopy(heights, 0, arr, 0, heights.length);
            return arr;
        } else {
            return null;
        }
    }

    protected void setHeights(int[] height) {
        this.heights = height;
    }

    protected int[] createArray(int count, int size) {
        int[] array = new int[count];
        for (int i = 0; i < count; i++)
            array[i] = size;
        return array;
    }

    public Object clone() {
        return new IlpSlotSizes(widths, heights);
    }

    public boolean equals(Object obj) {
        if (obj instanceof IlpSlotSizes) {
            // Compares against the other object's getter copies, so two instances with equal
            // contents are equal.
            return Arrays.equals(widths, ((IlpSlotSizes) obj).getWidths())
                    && Arrays.equals(heights, ((IlpSlotSizes) obj).getHeights());
        } else {
            return this == obj;
        }
    }

    /**
     * Widths {10,20} and heights {5} give (10+20) * 5 = 150; an empty array on either side makes
     * the hash 0.
     */
    public int hashCode() {
        int widthHashCode = 0;
        for(int i = 0; i < widths.length; i++) {
            widthHashCode += widths[i];
        }
        int heightHashCode = 0;
        for(int i = 0; i < heights.length; i++) {
            heightHashCode += heights[i];
        }
        return widthHashCode * heightHashCode;
    }
}
