package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the container's children into a grid with a fixed number of columns, filling rows left to
 * right in child order. Each column is as wide as its widest visible child and each row as tall as
 * its tallest, so cells in one column or row share a size.
 */
public class MatrixLayout implements LayoutManager {


    /**
     * Spacing presets, usable as gap or margin values.
     */
    public final static int NO_SPACING = 0;
    public final static int SMALL_SPACING = 5;
    public final static int NORMAL_SPACING = 12;

    /**
     * Horizontal alignment value that indicates to left align the components or
     * the matrix against the left edge of its cell or cells or its container.
     */
    public final static int LEFT = 0;

    /**
     * Horizontal alignment value that indicates to right align the components
     * or the matrix against the right edge of its cell or cells or its
     * container.
     */
    public final static int RIGHT = 1;

    /**
     * Horizontal and vertical alignment value that indicates to center align
     * the components or the matrix along the center of its cell or cells or its
     * container.
     */
    public final static int CENTER = 2;

    /**
     * Horizontal and vertical alignment value that indicates to stretch the
     * components or the matrix to fill the component's cell or cells or its
     * container.
     */
    public final static int STRETCH = 3;

    /**
     * Horizontal alignment value that indicates to leading edge align the
     * components or the matrix against the leading edge of its cell or cells or
     * its container.
     */
    public final static int LEADING = 4;

    /**
     * Horizontal alignment value that indicates to trailing edge align the
     * components or the matrix against the trailing edge of its cell or cells or
     * its container.
     */
    public final static int TRAILING = 5;

    /**
     * Vertical alignment value that indicates to top align the components or
     * the matrix against the top edge of its cell or cells or its container.
     */
    public final static int TOP = 0;

    /**
     * Vertical alignment value that indicates to bottom align the components or
     * the matrix against the bottom edge of its cell or cells or its container.
     */
    public final static int BOTTOM = 1;

    public final static String STR_STRETCH = "stretch";
    public final static String INVALID = "INVALID";

    private final static int DEFAULT_HGAP = NORMAL_SPACING;
    private final static int DEFAULT_VGAP = NORMAL_SPACING;

    private final static int DEFAULT_HMARGIN = NORMAL_SPACING;
    private final static int DEFAULT_VMARGIN = NORMAL_SPACING;

    private int myHgap;
    private int myVgap;
    private int myHMargin;
    private int myVMargin;
    private int myNumColumns;

    /**
     * Gaps and margins all default to NORMAL_SPACING (12).
     */
    public MatrixLayout( int numColumns ) {
        this(numColumns, DEFAULT_HGAP, DEFAULT_VGAP, DEFAULT_HMARGIN, DEFAULT_VMARGIN);
    }

    /**
     * numColumns must be at least 1. Zero makes the row count division throw ArithmeticException,
     * and a negative value fails the array allocation.
     */
    public MatrixLayout( int numColumns, 
            int hGap, int vGap,
            int hMargin, int vMargin) {
        myNumColumns = numColumns;
        myHgap = hGap;
        myVgap = vGap;
        myHMargin = hMargin;
        myVMargin = vMargin;
    }

    public int getNumColumns() {
        return myNumColumns;
    }

    /**
     * Takes effect at the next layout. Nothing here asks the container to lay out again.
     */
    public void setNumColumns( int numColumns ) {
        myNumColumns = numColumns;
    }

    public int getHgap() {
        return myHgap;
    }

    public void setHgap( int hGap ) {
        myHgap = hGap;
    }

    public int getVgap() {
        return myVgap;
    }

    public void setVgap( int vGap ) {
        myVgap = vGap;
    }

    public int getHMargin() {
        return myHMargin;
    }

    public void setHMargin( int hMargin ) {
        myHMargin = hMargin;
    }

    public int getVMargin() {
        return myVMargin;
    }

    public void setVMargin( int vMargin ) {
        myVMargin = vMargin;
    }

    public int getComponentHorizontalAlignment() {
        return myComponentHorizontalAlignment;
    }

    /**
     * LEADING and TRAILING are resolved against the container's component orientation only at
     * layout time.
     */
    public void setComponentHorizontalAlignment( int align ) {
        if (align != LEFT &&
            align != RIGHT &&
            align != CENTER &&
            align != STRETCH &&
            align != LEADING &&
            align != TRAILING
        ) {
            throw new IllegalArgumentException(
                "Illegal horizontal alignment value: " + align);
        }
        myComponentHorizontalAlignment = align;
    }

    public int getComponentVerticalAlignment() {
        return myComponentVerticalAlignment;
    }

    /**
     * Vertical alignments accept TOP, BOTTOM, CENTER and STRETCH only. LEADING and TRAILING are
     * horizontal only.
     */
    public void setComponentVerticalAlignment( int align ) {
        if (align != TOP &&
            align != BOTTOM &&
            align != CENTER &&
            align != STRETCH
        ) {
            throw new IllegalArgumentException(
                "Illegal vertical alignment value: " + align);
        }
        myComponentVerticalAlignment = align;
    }

    public int getMatrixHorizontalAlignment() {
        return myMatrixHorizontalAlignment;
    }

    public void setMatrixHorizontalAlignment( int align ) {
        if (align != LEFT &&
            align != RIGHT &&
            align != CENTER &&
            align != STRETCH &&
            align != LEADING &&
            align != TRAILING
        ) {
            throw new IllegalArgumentException(
                "Illegal horizontal alignment value: " + align);
        }
        myMatrixHorizontalAlignment = align;
    }

    public int getMatrixVerticalAlignment() {
        return myMatrixVerticalAlignment;
    }

    public void setMatrixVerticalAlignment( int align ) {
        if (align != TOP &&
            align != BOTTOM &&
            align != CENTER &&
            align != STRETCH
        ) {
            throw new IllegalArgumentException(
                "Illegal vertical alignment value: " + align);
        }
        myMatrixVerticalAlignment = align;
    }

    /**
     * Cell placement depends only on a child's index in the container, so there is nothing to
     * record per component.
     */
    @Override
    public void addLayoutComponent( String name, Component comp ) {
        // no-op
    }

    @Override
    public void removeLayoutComponent( Component comp ) {
        // no-op
    }

    /*
     * Note:  a MatrixLayout instance is flexible.  It's possible that a new
     *        component could be added to an existing container.  Any calculated
     *        data structures (such as the map of subcomponent preferred sizes)
     *        cannot be cached.  If they are, the stale versions will be
     *        out-of-date after a new component is added.  Therefore, the
     *        computation is repeated each time a preferred size is needed.
     */
    @Override
    public Dimension preferredLayoutSize( Container target ) {
        // collect some parameters
            // number of components considered for layout
        int numComponents = target.getComponentCount();
            // number of rows (needed this way to round up if needed)
        int numRows = (numComponents + myNumColumns - 1) / myNumColumns;
        // Row count rounds up, so a partly filled last row still counts. Example: 7 children in 3
        // columns gives (7 + 2) / 3 = 3 rows.
        Component comp;

        // allocate semi-temporary array values

        int[] columnWidths = new int[myNumColumns];
        int i;
        for (i=0; i<myNumColumns; i++) {
            columnWidths[i] = 0;
        }

        int[] rowHeights = new int[numRows];
        for (i=0; i<numRows; i++) {
            rowHeights[i] = 0;
        }

        // calculate the width of each column and the height of each row
        for (i=0; i<numComponents; i++) {
            // collect interesting values
            comp = target.getComponent(i);
            // A hidden child still occupies its grid slot, because the cell comes from its index,
            // but it adds no size. A row of only hidden children has height 0 and still gets its
            // gap.
            if (comp.isVisible()) {
                // component size

                int column = i % myNumColumns;
                // Row-major mapping. Example: index 5 with 3 columns is column 2, row 1.
                int row = i / myNumColumns;

                Dimension compPrefSize = comp.getPreferredSize();
                columnWidths[column] = Math.max( columnWidths[column],
                                                 compPrefSize.width );
                rowHeights[row] = Math.max( rowHeights[row],
                                            compPrefSize.height );
            }
        }

        // now, assemble collected data into a single size

        Dimension prefSize = new Dimension( 0, 0 );
        for (i=0; i<myNumColumns; i++) {
            // n columns get n - 1 gaps. Example: widths 50 and 80 with hgap 12 give 142.
            if (0 < i)  prefSize.width += myHgap;
            prefSize.width += columnWidths[i];
        }
        for (i=0; i<numRows; i++) {
            if (0 < i)  prefSize.height += myVgap;
            prefSize.height += rowHeights[i];
        }

        // figure the insets and margins, then add into main size calculation

        Insets insets = target.getInsets();
        // Margins are applied on both sides, inside the insets.
        prefSize.width += insets.left + insets.right +
                          myHMargin * 2;
        prefSize.height += insets.top + insets.bottom +
                           myVMargin * 2;

        return prefSize;
    }

    /**
     * The minimum is the full preferred size, so the grid never asks for less than every child's
     * preferred size.
     */
    @Override
    public Dimension minimumLayoutSize( Container target ) {
        return preferredLayoutSize( target );
    }

    @Override
    public void layoutContainer( Container target ) {

        // collect some parameters

            // component orientation
        boolean layoutFromLeft =
            (target.getComponentOrientation().isLeftToRight());
            // container insets
        Insets insets = target.getInsets();
            // container size
        Dimension size  = target.getSize();
            // number of components considered for layout
        int numComponents = target.getComponentCount();
            // number of rows (again, trick to round up if needed)
        int numRows = (numComponents + myNumColumns - 1) / myNumColumns;
            // information about subcomponents (again, ephemeral)
        Component comp; // the subcomponent of interest;
                        // used in a number of calculations

        // allocate semi-temporary array values

        int[] columnWidths = new int[myNumColumns];
        // Measurement repeats preferredLayoutSize. Both must stay in step, or placement and the
        // reported size disagree.
        int i;
        for (i=0; i<myNumColumns; i++) {
            columnWidths[i] = 0;
        }

        int[] rowHeights = new int[numRows];
        for (i=0; i<numRows; i++) {
            rowHeights[i] = 0;
        }

        // calculate the width of each column and the height of each row
        for (i=0; i<numComponents; i++) {
            // collect interesting values
            comp = target.getComponent(i);
            if (comp.isVisible()) {
                // component size

                int column = i % myNumColumns;
                int row = i / myNumColumns;

                Dimension compPrefSize = comp.getPreferredSize();
                columnWidths[column] = Math.max( columnWidths[column],
                                                 compPrefSize.width );
                rowHeights[row] = Math.max( rowHeights[row],
                                            compPrefSize.height );
            }
        }

        // add in container's insets, margins, and gap space

        int totalWidth = insets.left + insets.right + (2*myHMargin) +
                         total(columnWidths) + (myNumColumns-1) * myHgap;
        int totalHeight = insets.top + insets.bottom + (2*myVMargin) +
                          total(rowHeights) + (numRows-1) * myVgap;

        // hstretch or vstretch?

        if (myMatrixHorizontalAlignment == STRETCH &&
            totalWidth < size.width
        ) {
            // The grid is only ever enlarged to fill the container. If the container is smaller,
            // columns keep their preferred widths and extend past the far edge.
            int extraWidth = size.width - totalWidth;

            // spread equally;  rounding remainder distributed across columns

            for (i=0; i<myNumColumns; i++) {
                // The cumulative split makes the parts sum to exactly extraWidth. Example: 10
                // spare pixels over 3 columns gives 3, 3, 4.
                int extra = ((i+1)*extraWidth / myNumColumns) -
                            ((i+0)*extraWidth / myNumColumns);
                columnWidths[i] += extra;
            }
            // The grid now fills the width, so the alignment offsets below have nothing to add.
            totalWidth = size.width;
        }
        if (myMatrixVerticalAlignment == STRETCH &&
            totalHeight < size.height
        ) {
            int extraHeight = size.height - totalHeight;

            // spread equally;  rounding remainder distributed across rows

            for (i=0; i<numRows; i++) {
                int extra = ((i+1)*extraHeight / numRows) -
                            ((i+0)*extraHeight / numRows);
                rowHeights[i] += extra;
            }
            totalHeight = size.height;
        }


        // determine column begin positions

        int[] columnStarts = new int[myNumColumns];
        int columnX = 0;  // tmp value
        // Left to right, LEADING behaves as LEFT and TRAILING as RIGHT. STRETCH starts at the left
        // edge because the grid already spans the width.
        if (layoutFromLeft) {
            columnX = insets.left + myHMargin;
            switch (myMatrixHorizontalAlignment) {
                case LEFT:
                case STRETCH:
                case LEADING:
                    // defaults assumed in columnX value
                    break;
                case RIGHT:
                case TRAILING:
                    // An offset applies only when the grid is narrower than the container. A wider
                    // grid stays pinned to the start edge.
                    if (totalWidth < size.width) {
                        columnX += size.width - totalWidth;
                    }
                    break;
                case CENTER:
                    if (totalWidth < size.width) {
                        // Example: container width 300 and grid width 200 shift the grid right by
                        // 50.
                        columnX += (size.width - totalWidth) / 2;
                    }
                    // see default behaviors established above :-)
                    break;
                default:
                    throw new RuntimeException(
                        "Invalid myMatrixHorizontalAlignment value");
            }

            // store column begin positions

            for (i=0; i<myNumColumns; i++) {
                columnStarts[i] = columnX;
                // The next column begins after this column's width plus one hgap.
                columnX += columnWidths[i] + myHgap;
            }
        }
        else {
            // Right to left, columnX is the right edge of column 0 and columns run leftward, so
            // column 0 is rightmost. LEADING behaves as RIGHT and TRAILING as LEFT.
            columnX = size.width - insets.right - myHMargin;
            switch (myMatrixHorizontalAlignment) {
                case LEFT:
                case TRAILING:
                    if (totalWidth < size.width) {
                        columnX -= size.width - totalWidth;
                    }
                    break;
                case RIGHT:
                case STRETCH:
                case LEADING:
                    // defaults assumed in columnX value
                    break;
                case CENTER:
                    if (totalWidth < size.width) {
                        columnX -= (size.width - totalWidth) / 2;
                    }
                    // see default behaviors established above :-)
                    break;
                default:
                    throw new RuntimeException(
                        "Invalid myMatrixHorizontalAlignment value");
            }

            // store column begin positions

            for (i=0; i<myNumColumns; i++) {
                // A column's start is its left edge: its right edge minus its width.
                columnStarts[i] = columnX - columnWidths[i];
                columnX -= (columnWidths[i] + myHgap);
            }
        }

        // determine row begin positions

        int[] rowStarts = new int[numRows];
        int rowY = insets.top + myVMargin;
        // Vertical placement ignores component orientation.
        switch (myMatrixVerticalAlignment) {
            default:
                throw new RuntimeException(
                    "Invalid myMatrixVerticalAlignment value");
            case TOP:
            case STRETCH:
                break;
            case BOTTOM:
                if (totalHeight < size.height) {
                    rowY += size.height - totalHeight;
                }
                break;
            case CENTER:
                if (totalHeight < size.height) {
                    rowY += (size.height - totalHeight) / 2;
                }
                break;
        }

        for (i=0; i<numRows; i++) {
            rowStarts[i] = rowY;
            rowY += (rowHeights[i] + myVgap);
        }


        // calculate proper position and size for each subcomponent

        for (i=0; i<numComponents; i++) {
            // collect interesting values
            comp = target.getComponent(i);
            if (comp.isVisible()) {
                // component size

                Dimension compPrefSize = comp.getPreferredSize();

                // Children keep their preferred size unless STRETCH is chosen for that axis.
                int newWidth = compPrefSize.width;
                int newHeight = compPrefSize.height;

                // position the component we're considering

                int column = i % myNumColumns;
                int row = i / myNumColumns;

                int x = columnStarts[column];
                int y = rowStarts[row];

                if (layoutFromLeft) {
                    switch (myComponentHorizontalAlignment) {
                        default:
                            throw new RuntimeException(
                                "Invalid myComponentHorizontalAlignment value");
                        case LEFT:
                        case LEADING:
                            // already assured with starting column x coord
                            break;
                        case RIGHT:
                        case TRAILING:
                            // A column is never narrower than any visible child's preferred width,
                            // so this offset is never negative.
                            x += (columnWidths[column] - compPrefSize.width);
                            break;
                        case CENTER:
                            x += (columnWidths[column] - compPrefSize.width) / 2;
                            break;
                        case STRETCH:
                            newWidth = columnWidths[column];
                            break;
                    }
                }
                else {
                    // Here x is still the column's left edge. LEFT and TRAILING stay there, while
                    // RIGHT and LEADING move to the column's right edge.
                    switch (myComponentHorizontalAlignment) {
                        default:
                            throw new RuntimeException(
                                "Invalid myComponentHorizontalAlignment value");
                        case LEFT:
                        case TRAILING:
                            // already assured with starting column x coord
                            break;
                        case RIGHT:
                        case LEADING:
                            x += (columnWidths[column] - compPrefSize.width);
                            break;
                        case CENTER:
                            x += (columnWidths[column] - compPrefSize.width) / 2;
                            break;
                        case STRETCH:
                            newWidth = columnWidths[column];
                            break;
                    }
                }

                switch (myComponentVerticalAlignment) {
                    default:
                        throw new RuntimeException(
                            "Invalid myComponentVerticalAlignment value");
                    case TOP:
                        // begin right away at the top of the row
                        break;
                    case BOTTOM:
                        // As with columns, a row is never shorter than its children's preferred
                        // heights.
                        y += (rowHeights[row] - compPrefSize.height);
                        break;
                    case CENTER:
                        y += (rowHeights[row] - compPrefSize.height) / 2;
                        break;
                    case STRETCH:
                        newHeight = rowHeights[row];
                        break;
                }

                // place the subcomponent in the column and row

                comp.setLocation(x, y);
                comp.setSize( new Dimension( newWidth, newHeight ) );
            }
        }
    }

    @Override
    public String toString() {

        String iAmString = null;

        // The alignment part is built first, then wrapped below with the class name and spacing
        // values. Unknown values print as INVALID(n).
        iAmString ="" +
        ", cmpHori="            + ( myComponentHorizontalAlignment == LEFT ?
                                        "left" :
                                    myComponentHorizontalAlignment == RIGHT ?
                                        "right" :
                                    myComponentHorizontalAlignment == CENTER ?
                                         "center" :
                                    myComponentHorizontalAlignment == STRETCH ?
                                         STR_STRETCH :
                                    myComponentHorizontalAlignment == LEADING ?
                                         "leading" :
                                    myComponentHorizontalAlignment == TRAILING ?
                                         "trailing" :
                                    INVALID + "(" + myComponentHorizontalAlignment + ")")
                                    +
        ", cmpVert="            + ( myComponentVerticalAlignment == TOP ?
                                        "top" :
                                    myComponentVerticalAlignment == BOTTOM ?
                                        "bottom" :
                                    myComponentVerticalAlignment == CENTER ?
                                        "=center" :
                                    myComponentVerticalAlignment == STRETCH ?
                                        STR_STRETCH :
                                    INVALID + "(" + myComponentVerticalAlignment +")" )
                                    +
        ", mtxHori="            + ( myMatrixHorizontalAlignment == LEFT ?
                                        "left" :
                                    myMatrixHorizontalAlignment == RIGHT ?
                                        "right" :
                                    myMatrixHorizontalAlignment == CENTER ?
                                        "center" :
                                    myMatrixHorizontalAlignment == STRETCH ?
                                        STR_STRETCH :
                                    myMatrixHorizontalAlignment == LEADING ?
                                        "leading" :
                                    myMatrixHorizontalAlignment == TRAILING ?
                                        "trailing" :
                                    INVALID + "(" + myMatrixHorizontalAlignment +")" )
                                    +
        ", mtxVert="            + ( myMatrixVerticalAlignment == TOP ?
                                        "top" :
                                    myMatrixVerticalAlignment == BOTTOM ?
                                        "bottom" :
                                    myMatrixVerticalAlignment == CENTER ?
                                        "center" :
                                    myMatrixVerticalAlignment == STRETCH ?
                                        STR_STRETCH :
                                    INVALID + "(" + myMatrixVerticalAlignment +")" );



        iAmString = getClass().getName() + " [ " +
            "columns="        + myNumColumns +
            ", hgap="           + myHgap +
            ", vgap="           + myVgap +
            ", hMargin="        + myHMargin +
            ", vMargin="        + myVMargin +
            iAmString +
        " ]";
        return iAmString;
    }

    private final int total(int[] array) {
        int total = 0;
        for (int i=0; i<array.length; i++) {
            total += array[i];
        }
        return total;
    }

    /**
     * Field initializers run before any constructor body, whatever their position in the class, so
     * the grid starts LEFT/TOP for both children and the matrix.
     */
    private int myComponentHorizontalAlignment = LEFT;
    private int myComponentVerticalAlignment = TOP;
    private int myMatrixHorizontalAlignment = LEFT;
    private int myMatrixVerticalAlignment = TOP;
	
}
