package ilog.cpl.table.renderer;

import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.table.IlpTableCellRenderer;
import ilog.cpl.table.IlpTableHeaderRenderer;
import ilog.cpl.table.IlpTableResizeMode;
import ilog.cpl.table.IlpTableView;
import ilog.cpl.table.css.internal.IlpTableUIDefaultSettings;
import ilog.cpl.table.selection.IlpTableSelectionMode;

import java.awt.Color;

/**
 * <h3>Binded properties</h3>
 * <table border="1">
 * <tr>
 *   <th>Graphic property</th>
 *   <th>ID</th>
 *   <th>Java type</th>
 *   <th>Default value</th>
 *   <th>Description</th>
 * </tr>
 * <tr>
 *   <td>HeaderRenderer</td>
 *   <td>"HeaderRenderer"</td>
 *   <td>IlpTableHeaderRenderer</td>
 *   <td></td>
 *   <td>The header renderer for this table view.</td>
 * </tr>
 * <tr>
 *   <td>DefaultRenderer</td>
 *   <td>"DefaultRenderer"</td>
 *   <td>IlpTableCellRenderer<code></code></td>
 *   <td></td>
 *   <td>The default renderer for this table view.</td>
 * </tr>
 * <tr>
 *   <td>FixedColumnCount</td>
 *   <td>"FixedColumnCount"</td>
 *   <td>int</td>
 *   <td>0</td>
 *   <td>
 *     <p>The number of columns of this table view, that can be fixed.</p>
 *     <p>A fixed column is a column that are not included in the horizontal scrolling.</p>
 *     <p>A value of 0 means none of the columns are fixed.</p>
 *   </td>
 * </tr>
 * <tr>
 *   <td>AutoResizeMode</td>
 *   <td>"AutoResizeMode"</td>
 *   <td>IlpTableResizeMode</td>
 *   <td>IlpTableResizeMode.AUTO_RESIZE_OFF</td>
 *   <td>The auto resize mode</td>
 * </tr>
 * <tr>
 *   <td>IsReorderingAllowed</td>
 *   <td>"IsReorderingAllowed"</td>
 *   <td>boolean<code></code></td>
 *   <td>true</td>
 *   <td>Allows the user to drag columns to reorder the table view.</td>
 * </tr>
 * <tr>
 *   <td>SelectionMode</td>
 *   <td>"SelectionMode"</td>
 *   <td>IlpTableSelectionMode</td>
 *   <td>IlpTableSelectionMode.MULTIPLE_OBJECTS_SELECTION</td>
 *   <td>The table selection mode</td>
 * </tr>
 * <tr>
 *   <td>Background</td>
 *   <td>"Background"</td>
 *   <td>Color</td>
 *   <td>null</td>
 *   <td>
 *     <p>The background color.</p>
 *   </td>
 * </tr>
 * <tr>
 *   <td>GridColor</td>
 *   <td>"GridColor"</td>
 *   <td>Color</td>
 *   <td>IlpTableUIDefaultSettings.getGridColor()</td>
 *   <td>The grid color of the table view.</td>
 * </tr>
 * <tr>
 *   <td>ShowGrid</td>
 *   <td>"ShowGrid"</td>
 *   <td>boolean</td>
 *   <td>true</td>
 *   <td>Defines the table view UI style whether the grid.</td>
 * </tr>
 * <tr>
 *   <td>ShowHorizontalLines</td>
 *   <td>"ShowHorizontalLines"</td>
 *   <td>boolean</td>
 *   <td></td>
 *   <td>Defines the table view UI style whether the horizontal lines.</td>
 * </tr>
 * <tr>
 *   <td>ShowVerticalLines</td>
 *   <td>"ShowVerticalLines"</td>
 *   <td>boolean</td>
 *   <td></td>
 *   <td>Defines the table view UI style whether the vertical lines.</td>
 * </tr>
 * <tr>
 *   <td>ColumnMargin</td>
 *   <td>"ColumnMargin"</td>
 *   <td>int</td>
 *   <td>IlpTableUIDefaultSettings.getCellMargin()</td>
 *   <td>Defines a int property that determine the margin between each column.</td>
 * </tr>
 * <tr>
 *   <td>RowMargin</td>
 *   <td>"RowMargin"</td>
 *   <td>int</td>
 *   <td>IlpTableUIDefaultSettings.getCellMargin()</td>
 *   <td>
 *     Defines a int property that determine the margin between each row.
 *   </td>
 * </tr>
 * </table>
 * <p>
 * Except for the methods "reset", "getView" and "getCSSID" (which return the
 * table view and give the CSS identifier for binding), each property exposed by
 * this renderer simply forwards to the table view.
 */
public class IlpViewRenderer extends IlpAbstractTableViewRenderer {

  /**
   * Returns the table view rendered by this renderer.
   * @return the table view (or a subclass) rendered by this renderer
   */
  public IlpTableView getView() {
    // The view is looked up on every call, not kept, so each property follows whatever graphic
    // view the support holds now. The renderer must be attached and that view must be an
    // IlpTableView. Otherwise NullPointerException or ClassCastException.
    return (IlpTableView) ((IlpGraphicViewSupport) getViewSupport()).getGraphicView();
  }

  @Override
  public String getCSSID() {
    // Every property in the class table is bound under this ID.
    return "View";
  }

  /**
   * Returns the header renderer for this table view.
   * @return the header renderer for this table view.
   */
  public IlpTableHeaderRenderer getHeaderRenderer() {
    return getView().getHeaderRenderer();
  }

  /**
   * Sets the header renderer for this table view.
   * @param hr The header renderer to set.
   */
  public void setHeaderRenderer(IlpTableHeaderRenderer hr) {
    getView().setHeaderRenderer(hr);
  }

  /**
   * Returns the default renderer for this table view.
   * @return the default renderer for this table view.
   */
  public IlpTableCellRenderer getDefaultRenderer() {
    return getView().getDefaultRenderer();
  }

  /**
   * Sets the default renderer for this table view.
   * @param dr The default renderer to set.
   */
  public void setDefaultRenderer(IlpTableCellRenderer dr) {
    getView().setDefaultRenderer(dr);
  }

  /**
   * Returns the number of columns of this table view,
   * that can be fixed.
   * <p>
   * A fixed column is a column that are not
   * included in the horizontal scrolling.
   * @return the number of columns of this table view,
   * that can be fixed
   */
  public int getFixedColumnCount() {
    return getView().getFixedColumnCount();
  }

  /**
   * Specifies the number of columns to be fixed in place when scrolling begins.
   * The columns are taken from the table's left edge, so 0 means no fixed columns.
   * @param fcc the number of columns to be fixed
   */
  public void setFixedColumnCount(int fcc) {
    // The count is passed on unchecked here; any range check is left to the view.
    getView().setFixedColumnCount(fcc);
  }

   /**
    * Returns the auto resize mode for the table view.
    * @return the AutoResizeMode
    */
   public IlpTableResizeMode getAutoResizeMode() {
    return getView().getAutoResizeMode();
  }

  /**
   * Sets the auto resize mode for the table view.
   * @param autoResizeMode An option to define the auto resize mode
   */
  public void setAutoResizeMode(IlpTableResizeMode autoResizeMode) {
    // The mode is passed on as is; the default is AUTO_RESIZE_OFF.
    getView().setAutoResizeMode(autoResizeMode);
  }

  /**
   * Returns true if the table view column order's can be changed.
   * @return true if the table view column order's can be changed
   */
  public boolean isReorderingAllowed() {
   return getView().isReorderingAllowed();
  }

  /**
   * Sets whether the user can drag columns to reorder the table view.
   * @param reorderingAllowed a boolean value
   */
  public void setReorderingAllowed(boolean reorderingAllowed) {
   // Defaults to true, and reset sets it back to true.
   getView().setReorderingAllowed(reorderingAllowed);
  }

  /**
   * Returns the selection mode of the table view.
   * @return the selection mode
   */
  public IlpTableSelectionMode getSelectionMode() {
    return getView().getSelectionMode();
  }

  /**
   * Sets the selection mode of the table view.
   * @param mode The selection mode
   * @see ilog.cpl.table.selection.IlpTableSelectionMode
   */
  public void setSelectionMode(IlpTableSelectionMode mode) {
    // The default is MULTIPLE_OBJECTS_SELECTION, the same as in the static style initialization.
    getView().setSelectionMode(mode);
  }

   /**
    * Returns the background color
    * @return the background color
    */
  public Color getBackground() {
    return getView().getBackground();
   }

  /**
   * Sets the Background color.
   * @param background the background color
   */
  public void setBackground(Color background) {
    // Null is passed through and is the default; reset sets it.
    getView().setBackground(background);
  }

  /**
   * Sets whether the view should draw grid lines around cells.
   * @param showGrid whether the view should draw grid lines around cells
   */
  public void setShowGrid(boolean showGrid) {
    getView().setShowGrid(showGrid);
  }

  /**
   * Tells whether the view should draw grid lines around cells.
   * @return whether the view should draw grid lines around cells
   */
  public boolean getShowGrid() {
    return getView().getShowGrid();
  }

  /**
   * Sets the color used to draw grid lines.
   * @param gridColor the color used to draw grid lines
   */
  public void setGridColor(Color gridColor) {
    // The color is passed on without a null check. The default comes from
    // IlpTableUIDefaultSettings.getGridColor().
    getView().setGridColor(gridColor);
  }

  /**
   * Returns the color used to draw grid lines.
   * @return the color used to draw grid lines
   */
  public Color getGridColor() {
    return getView().getGridColor();
  }

  /**
   * Sets whether the view should draw horizontal lines between cells.
   * @param showHorizontalLines whether the view should draw horizontal lines between cells
   */
  public void setShowHorizontalLines(boolean showHorizontalLines) {
    getView().setShowHorizontalLines(showHorizontalLines);
  }

  /**
   * Tells whether the view draws horizontal lines between cells.
   * @return whether the view draws horizontal lines between cells
   */
  public boolean getShowHorizontalLines() {
    return getView().getShowHorizontalLines();
  }

  /**
   * Sets whether the view should draw vertical lines between cells.
   * @param showVerticalLines whether the view should draw vertical lines between cells
   */
  public void setShowVerticalLines(boolean showVerticalLines) {
    getView().setShowVerticalLines(showVerticalLines);
  }

  /**
   * Tells whether the view draws vertical lines between cells.
   * @return whether the view draws vertical lines between cells
   */
  public boolean getShowVerticalLines() {
    return getView().getShowVerticalLines();
  }

  /**
   *
   * @return the column margin for space between cells.
   */
  public int getColumnMargin() {
    return getView().getColumnMargin();
  }

  /**
   * Sets the column margin (horizontal inset).
   * @param columnMargin the column margin
   * @see #getColumnMargin
   */
  public void setColumnMargin(int columnMargin) {
    // The column margin defaults to the same cell margin as the row margin.
    getView().setColumnMargin(columnMargin);
  }

  /**
   *
   * @return the row margin for space between cells.
   */
  public int getRowMargin() {
    return getView().getRowMargin();
  }

  /**
   * Sets the row margin (vertical inset).
   * @param rowMargin the row margin
   * @see #getRowMargin
   */
  public void setRowMargin(int rowMargin) {
    // The row margin defaults to IlpTableUIDefaultSettings.getCellMargin().
    getView().setRowMargin(rowMargin);
  }

  @Override
  public void reset() {
    // Each value set below is a default from the class table and from
    // IlpTableStaticStyleInitialization. Change all three together, or a reset and a fresh view
    // will disagree.
    IlpTableView view = getView();
    // A new header renderer and a new cell renderer are built for this view on every reset. Any
    // earlier renderer, including one set through CSS, is replaced rather than reused.
    view.setHeaderRenderer(new IlpTableHeaderRenderer(view));
    view.setDefaultRenderer(new IlpTableCellRenderer(view));
    // 0 leaves every column in the horizontal scrolling.
    view.setFixedColumnCount(0);
    view.setAutoResizeMode(IlpTableResizeMode.AUTO_RESIZE_OFF);
    view.setReorderingAllowed(true);
    view.setSelectionMode(IlpTableSelectionMode.MULTIPLE_OBJECTS_SELECTION);
    // Null restores the default of no background color set by this renderer.
    view.setBackground(null);
    // Only ShowGrid is restored here; ShowHorizontalLines and ShowVerticalLines get no reset of
    // their own.
    view.setShowGrid(true);
    view.setGridColor(IlpTableUIDefaultSettings.getGridColor());
    // Row and column margins both take the same cell margin value.
    view.setRowMargin(IlpTableUIDefaultSettings.getCellMargin());
    view.setColumnMargin(IlpTableUIDefaultSettings.getCellMargin());
  }

}
