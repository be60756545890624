package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.views.internal.IlpCallObject;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcApplyToElement;
import ilog.tgo.composite.internal.IltcCallOnElement;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementAggregate;
import ilog.views.IlvApplyObject;
import ilog.views.IlvRect;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Vector;

/**
 * A class that displays several IltGraphicElement in a matrix like layout.
 * Each line and column has a definite height and width, depending on the graphic elements
 * they contain.
 */
public class IltMatrix
extends IltGraphicElementAggregate {
  /**
   * The vector of vectors of cells, indexed first by column and then by row.
   */
  Vector rows = new Vector();
  private float[] columnWidths;
  private float[] rowHeights;
  private float  horizontalSnap;
  private float  verticalSnap;

  /**
   * Constructor.
   * @param attribute the attribute
   * @param horizontalSnap the horizontal spacing value
   * @param verticalSnap the vertical spacing value
   */
  public IltMatrix(IlpAttribute attribute, float horizontalSnap, float verticalSnap) {
    super(attribute);
    this.horizontalSnap = horizontalSnap;
    this.verticalSnap = verticalSnap;
  }

  /**
   * Returns the element that is defined at <code>column</code> and <code>row</code>
   * in this matrix.
   * @param column the column number
   * @param row the row number
   * @return the element
   */
  public IltMatrixItem getItem(int column, int row) {
    // Indices past the end give null instead of an exception; negative indices are not checked.
    if (column >= rows.size()) {
      return null;
    }
    Vector elements = (Vector)rows.elementAt(column);
    if (row >= elements.size()) {
      return null;
    }
    return (IltMatrixItem)elements.elementAt(row);
  }

  /**
   * Sets <code>element</code> to <code>column</code> and <code>row</code> in this matrix.
   * @param column the column number
   * @param row the row number
   * @param item the element to add
   */
  public void setItem(int column, int row, IltMatrixItem item) {
    // The parent is set before storing, even when the same item is already in this cell.
    if (item != null) {
      item.setParent(this);
    }
    // Storage grows on demand and is padded with nulls, so columns can have different lengths.
    while (column >= rows.size()) {
      rows.addElement(new Vector());
    }
    Vector elements = (Vector)rows.elementAt(column);
    while (row >= elements.size()) {
      elements.addElement(null);
    }
    IltMatrixItem oldElement = (IltMatrixItem)elements.elementAt(row);
    // The replaced item is detached only when it differs; storing the same item again keeps its
    // parent.
    if (oldElement != null && oldElement != item) {
      oldElement.setParent(null);
    }
    elements.setElementAt(item, row);
  }

  private boolean isColumnEmpty(int column) {
    if (column >= rows.size()) {
      return true;
    }
    Vector elements = (Vector)rows.elementAt(column);
    int n = elements.size();
    for (int row = 0; row < n; row++) {
      if (elements.elementAt(row) != null) {
        return false;
      }
    }
    return true;
  }

  private boolean isRowEmpty(int row) {
    int nCols = rows.size();
    for (int i = 0; i < nCols; i++) {
      Vector r = (Vector)rows.elementAt(i);
      if (row < r.size() && r.elementAt(row) != null) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns the number of columns in this matrix.
   * @return int The number of columns.
   */
  public int getNumberOfColumns() {
    // Only trailing empty columns are dropped. An empty column before a filled one is still
    // counted.
    int cols = rows.size();
    while (cols > 0 && isColumnEmpty(cols - 1)) {
      cols--;
    }
    return cols;
  }

  /**
   * Returns the number of rows in this matrix.
   * @return int The number of rows.
   */
  public int getNumberOfRows() {
    int nCols = rows.size();
    if (nCols == 0) {
      return 0;
    }
    // Start from the longest column, then drop trailing rows that are empty in every column.
    int nRows = ((Vector)rows.elementAt(0)).size();
    for (int i = 1; i < nCols; i++) {
      nRows = Math.max(nRows, ((Vector)rows.elementAt(i)).size());
    }
    while (nRows > 0 && isRowEmpty(nRows - 1)) {
      nRows--;
    }

    return nRows;
  }

  /**
   * Returns an unmodifiable collection of the cells of this matrix, empty cells included.
   */
  @Override
  public Collection getChildren() {
    // Null cells are included, in column-by-column order.
    int size = rows.size();
    ArrayList allc = new ArrayList(size);
    for (int i = 0; i < size; i++) {
      allc.addAll((Collection)rows.elementAt(i));
    }
    return Collections.unmodifiableList(allc);
  }

  /**
   * Returns the child element of this matrix that is at <code>index</code>.
   * @param index the index
   * @return the element
   */
  @Override
  public IltcGraphicChild childAt(int index) {
    // Only non-null cells are counted, starting from the last row of the last column, so index 0
    // is the last filled cell.
    Vector cols = rows;
    int i = cols.size();
    while (i > 0) {
      i--;
      int j = ((Vector)cols.elementAt(i)).size();
      while (j > 0) {
        j--;
        if (((Vector)cols.elementAt(i)).elementAt(j) == null) {
          continue;
        }
        if (index == 0) {
          return (IltcGraphicChild)((Vector)cols.elementAt(i)).elementAt(j);
        }
        index--;
      }
    }
    throw new IndexOutOfBoundsException(this.getClass().getName() + ".childAt(" + index + ')');
  }

  /**
   * @throws UnsupportedOperationException this method is unsupported in this aggregate
   */
  @Override
  public void addChild(IlpGraphic ch) {
    // Cells are placed only through setItem.
    throw new UnsupportedOperationException("IltMatrix does not have a children vector");
  }

  /**
   * @throws UnsupportedOperationException this method is unsupported in this aggregate
   */
  @Override
  public void removeChild(IlpGraphic ch) {
    throw new UnsupportedOperationException("IltMatrix does not have a children vector");
  }

  /**
   * Applies the visitor function on all the sub-elements of the matrix.
   * @param ap The visitor.
   */
  @Override
  public void apply(IltcApplyToElement ap) {
    int nCols = rows.size();
    for (int i = 0; i < nCols; i++) {
      Vector col = (Vector)rows.elementAt(i);
      int nRows = col.size();
      for (int j = 0; j < nRows; j++) {
        Object vg = col.elementAt(j);
        if (vg != null) {
          ((IltMatrixItem)vg).apply(ap);
        }
      }
    }
  }

  @Override
  public void apply(IlvApplyObject ap, Object arg) {
    int nCols = rows.size();
    for (int i = 0; i < nCols; i++) {
      Vector col = (Vector)rows.elementAt(i);
      int nRows = col.size();
      for (int j = 0; j < nRows; j++) {
        Object vg = col.elementAt(j);
        if (vg != null) {
          ((IltMatrixItem)vg).apply(ap, arg);
        }
      }
    }
  }

  /**
   * Calls the function call on all the subelements of the matrix.
   * @param c The function to call.
   */
  @Override
  public Object call(IltcCallOnElement c) {
    // Visits cells column by column, top to bottom.
    int nCols = rows.size();
    for (int i = 0; i < nCols; i++) {
      Vector col = (Vector)rows.elementAt(i);
      int nRows = col.size();
      for (int j = 0; j < nRows; j++) {
        Object vg = col.elementAt(j);
        if (vg != null) {
          Object result = ((IltMatrixItem)vg).call(c);
          if (result != null) {
            return result; // Stops at the first non-null result
          }
        }
      }
    }
    return null;
  }

  @Override
  public Object call(IlpCallObject c) {
    int nCols = rows.size();
    for (int i = 0; i < nCols; i++) {
      Vector col = (Vector)rows.elementAt(i);
      int nRows = col.size();
      for (int j = 0; j < nRows; j++) {
        Object vg = col.elementAt(j);
        if (vg != null) {
          Object result = ((IltMatrixItem)vg).call(c);
          if (result != null) {
            return result;
          }
        }
      }
    }
    return null;
  }

  @Override
  public void computeFixedCoordinates() {
    super.computeFixedCoordinates();
    // Runs after super; it also caches the column widths and row heights used when children are
    // positioned.
    computeAttachmentBounds();
  }

  @Override
  public void computeAttachmentBounds() {
    // Compute the matrix size.
    int nColumns = getNumberOfColumns();
    // These counts ignore trailing empty columns and rows. An empty inner column still gets width
    // 0 plus one spacing.
    int nRows    = getNumberOfRows();
    float[] columnW = new float[nColumns];
    float[] rowH    = new float[nRows];
    float   colW;
    float   rowW;
    float   w, h;

    for (int i = 0; i < nColumns; i++) {
      colW = 0;
      for (int j = 0; j < nRows; j++) {
        IltMatrixItem g = getItem(i, j);
        if (g != null) {
          w = g.getMinimumSize().width;
          if (colW < w) {
            colW = w;
          }
        }
      }
      columnW[i] = colW;
    }

    for (int i = 0; i < nRows; i++) {
      rowW = 0;
      for (int j = 0; j < nColumns; j++) {
        IltMatrixItem g = getItem(j, i);
        if (g != null) {
          h = g.getMinimumSize().height;
          if (rowW < h) {
            rowW = h;
          }
        }
      }
      rowH[i] = rowW;
    }

    // Cached for computeChildrenAttachmentCoordinates, which reads these arrays and needs this
    // method to have run first.
    columnWidths = columnW;
    rowHeights    = rowH;

    // Keep the spacing in mind.
    float snap = 0;
    for (int j = 0; j < nColumns; j++) {
      snap += columnW[j];
    }
    // Spacing appears only between columns. Example: widths 10 and 20 with a spacing of 5 give 35.
    if (nColumns > 0) {
      snap += (nColumns - 1) * horizontalSnap;
    }
    float vSnap = 0;
    for (int i = 0; i < nRows; i++) {
      vSnap += rowH[i];
    }
    if (nRows > 0) {
      vSnap += (nRows - 1) * verticalSnap;
    }

    ((Rectangle2D.Float)getAttachmentBounds()).width = snap;
    ((Rectangle2D.Float)getAttachmentBounds()).height = vSnap;
  }

  @Override
  protected void computeChildrenAttachmentCoordinates() {
    // Assign to each child the correct coordinates.
    int nColumns = columnWidths.length;
    int nRows   = rowHeights.length;
    float[] columnPos = new float[nColumns];
    float[] rowPos   = new float[nRows];
    float   colBeg;
    float   rowBeg;

    // Cells start at the bounds origin. Example: widths 10 and 20 with a spacing of 5 place the
    // columns at x and x + 15.
    colBeg = ((Rectangle2D.Float)getAttachmentBounds()).x;
    for (int i = 0; i < nColumns; i++) {
      columnPos[i] = colBeg;
      colBeg += columnWidths[i] + horizontalSnap;
    }

    rowBeg = ((Rectangle2D.Float)getAttachmentBounds()).y;
    for (int i = 0; i < nRows; i++) {
      rowPos[i] = rowBeg;
      rowBeg += rowHeights[i] + verticalSnap;
    }

    for (int col = 0; col < nColumns; col++) {
      for (int row = 0; row < nRows; row++) {
        IltMatrixItem g = getItem(col, row);
        if (g != null) {
          // Each item gets the whole cell, which can be larger than its own minimum size.
          g.fitToSize(new IlvRect(columnPos[col], rowPos[row], columnWidths[col], rowHeights[row]));
        }
      }
    }

    // Super runs only after every cell has been fitted.
    super.computeChildrenAttachmentCoordinates();
  }

}
