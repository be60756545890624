package ilog.cpl.table.css.internal;

import ilog.cpl.table.IlpTableCellRenderer;
import ilog.cpl.table.IlpTableHeaderRenderer;
import ilog.cpl.table.IlpTableResizeMode;
import ilog.cpl.table.IlpTableView;
import ilog.cpl.table.renderer.IlpAbstractTableViewRenderer;
import ilog.cpl.table.renderer.IlpViewRenderer;
import ilog.cpl.table.selection.IlpTableSelectionMode;

import java.awt.Color;

/**
 * Configuration class for view body.
 */
public class IlpViewConfiguration implements IlpConfigurationBean {
	/**
	 * Sets the header renderer of the view.
	 * 
	 * @param r
	 *            The header renderer.
	 */
	public void setHeaderRenderer(IlpTableHeaderRenderer r) {
		this.headerRenderer = r;
	}

	/**
	 * Gets the header renderer of the view.
	 * 
	 * @return The header renderer.
	 */
	public IlpTableHeaderRenderer getHeaderRenderer() {
		return this.headerRenderer;
	}

	/**
	 * Sets the default cell renderer of the view.
	 * 
	 * @param r
	 *            The cell renderer.
	 */
	public void setDefaultRenderer(IlpTableCellRenderer r) {
		this.defaultRenderer = r;
	}

	/**
	 * Gets the default cell renderer of the view.
	 * 
	 * @return The cell renderer.
	 */
	public IlpTableCellRenderer getDefaultRenderer() {
		return this.defaultRenderer;
	}

	/**
	 * Sets the auto-resize mode of the view.
	 * 
	 * @param m
	 *            The auto-resize mode.
	 */
	public void setAutoResizeMode(IlpTableResizeMode m) {
		this.autoResizeMode = m;
	}

	/**
	 * Gets the auto-resize mode of the view.
	 * 
	 * @return The auto-resize mode.
	 */
	public IlpTableResizeMode getAutoResizeMode() {
		return this.autoResizeMode;
	}

	/**
	 * Sets a flag that indicates whether the user is allowed to reorder
	 * columns.
	 * 
	 * @param allowed
	 *            The flag that indicates whether the user is allowed to reorder
	 *            columns.
	 */
	public void setReorderingAllowed(boolean allowed) {
		this.reorderingAllowed = allowed;
	}

	/**
	 * Gets a flag that indicates whether the user is allowed to reorder
	 * columns.
	 * 
	 * @return The flag that indicates whether the user is allowed to reorder
	 *         columns.
	 */
	public boolean isReorderingAllowed() {
		return this.reorderingAllowed;
	}

	/**
	 * Sets the selection mode of the body.
	 * 
	 * @param m
	 *            The selection mode.
	 */
	public void setSelectionMode(IlpTableSelectionMode m) {
		this.selectionMode = m;
	}

	/**
	 * Gets the selection mode of the body.
	 * 
	 * @return The selection mode.
	 */
	public IlpTableSelectionMode getSelectionMode() {
		return this.selectionMode;
	}

	/**
	 * Sets the background color of the body.
	 * 
	 * @param c
	 *            The color.
	 */
	public void setBackground(Color c) {
		this.background = c;
	}

	/**
	 * Gets the background color of the body.
	 * 
	 * @return The color.
	 */
	public Color getBackground() {
		return this.background;
	}

	/**
	 * Sets a flag that indicates whether lines should be displayed for the
	 * horizontal and vertical segments of the table grid.
	 * 
	 * @param showGrid
	 *            The flag.
	 */
	public void setShowGrid(boolean showGrid) {
		// Sets both line flags together. Calling setShowHorizontalLines or setShowVerticalLines
		// afterwards can split them again.
		this.showHorizontalLines = showGrid;
		this.showVerticalLines = showGrid;
	}

	/**
	 * Returns a flag that indicates whether lines should be displayed for the
	 * horizontal and vertical segments of the table grid.
	 * 
	 * @return The flag.
	 */
	public boolean getShowGrid() {
		// True only when both kinds of line are shown. For example, horizontal true and vertical
		// false gives false, and setShowGrid(getShowGrid()) would then also hide the horizontal
		// lines.
		return (this.showHorizontalLines && this.showVerticalLines);
	}

	/**
	 * Sets the color of grid lines.
	 * 
	 * @param c
	 *            The color.
	 */
	public void setGridColor(Color c) {
		this.gridColor = c;
	}

	/**
	 * Gets the color of grid lines.
	 * 
	 * @return The color.
	 */
	public Color getGridColor() {
		return this.gridColor;
	}

	/**
	 * Sets a flag that indicates whether horizontal lines should be displayed for the
	 * horizontal segments of the table grid.
	 * 
	 * @param showHorizontalLines
	 *            The flag.
	 */
	public void setShowHorizontalLines(boolean showHorizontalLines) {
		this.showHorizontalLines = showHorizontalLines;
	}

	/**
	 * Returns a flag that indicates whether horizontal lines should be displayed for the
	 * horizontal segments of the table grid.
	 * 
	 * @return The flag.
	 */
	public boolean getShowHorizontalLines() {
		return this.showHorizontalLines;
	}

	/**
	 * Sets a flag that indicates whether vertical lines should be displayed for the
	 * vertical segments of the table grid.
	 * 
	 * @param showVerticalLines
	 *            The flag.
	 */
	public void setShowVerticalLines(boolean showVerticalLines) {
		this.showVerticalLines = showVerticalLines;
	}

	/**
	 * Returns a flag that indicates whether vertical lines should be displayed for the
	 * vertical segments of the table grid.
	 * 
	 * @return The flag.
	 */
	public boolean getShowVerticalLines() {
		return this.showVerticalLines;
	}

	/**
	 * Sets the row margin for the table.
	 * 
	 * @param rowMargin
	 *            The row margin.
	 */
	public void setRowMargin(int rowMargin) {
		this.rowMargin = rowMargin;
	}

	/**
	 * Returns the row margin for the table.
	 * 
	 * @return The row margin.
	 */
	public int getRowMargin() {
		return this.rowMargin;
	}

	/**
	 * Sets the column margin for the table.
	 * 
	 * @param columnMargin
	 *            The column margin.
	 */
	public void setColumnMargin(int columnMargin) {
		this.columnMargin = columnMargin;
	}

	/**
	 * Returns the column margin for the table.
	 * 
	 * @return The column margin.
	 */
	public int getColumnMargin() {
		return this.columnMargin;
	}

	/**
	 * Default constructor
	 */
	public IlpViewConfiguration() {
		// The fields have no initializers, so the defaults come only from reset.
		this.reset();
	}

	/**
	 * Applies the configuration to the given renderer.
	 * 
	 * @param viewRenderer_
	 *            The view renderer.
	 */
	public void apply(IlpAbstractTableViewRenderer viewRenderer_) {
		// The argument must be an IlpViewRenderer, or this cast throws ClassCastException.
		final IlpViewRenderer viewRenderer = (IlpViewRenderer) viewRenderer_;
		IlpTableView view = viewRenderer.getView();
		// A null renderer means a new default renderer bound to the view is built on every apply.
		// A configured renderer is the same instance passed each time.
		viewRenderer
				.setHeaderRenderer((this.headerRenderer == null) ? new IlpTableHeaderRenderer(
						view) : this.headerRenderer);
		viewRenderer
				.setDefaultRenderer((this.defaultRenderer == null) ? new IlpTableCellRenderer(
						view) : this.defaultRenderer);

		viewRenderer.setAutoResizeMode(this.getAutoResizeMode());
		viewRenderer.setReorderingAllowed(this.isReorderingAllowed());
		viewRenderer.setSelectionMode(this.getSelectionMode());
		viewRenderer.setBackground(this.getBackground());
		viewRenderer.setGridColor(this.getGridColor());
		viewRenderer.setShowHorizontalLines(this.getShowHorizontalLines());
		viewRenderer.setShowVerticalLines(this.getShowVerticalLines());
		// Hidden lines force a zero margin on the renderer, but the stored margin is kept.
		// getRowMargin still returns it, and showing the lines again restores it on the next
		// apply.
		if (this.getShowHorizontalLines()) {
			viewRenderer.setRowMargin(this.getRowMargin());
		} else {
			viewRenderer.setRowMargin(0);
		}
		if (this.getShowVerticalLines()) {
			viewRenderer.setColumnMargin(this.getColumnMargin());
		} else {
			viewRenderer.setColumnMargin(0);
		}
	}

	/**
	 * Reset all properties.
	 */
	public void reset() {
		// Null renderers here make apply build default renderers. The grid color and both margins
		// are read from IlpTableUIDefaultSettings at each reset, not fixed once.
		this.headerRenderer = null;
		this.defaultRenderer = null;
		this.autoResizeMode = IlpTableResizeMode.AUTO_RESIZE_OFF;
		this.reorderingAllowed = true;
		this.selectionMode = IlpTableSelectionMode.MULTIPLE_OBJECTS_SELECTION;
		this.background = null;
		this.gridColor = IlpTableUIDefaultSettings.getGridColor();
		this.showHorizontalLines = true;
		this.showVerticalLines = true;
		this.rowMargin = IlpTableUIDefaultSettings.getCellMargin();
		this.columnMargin = IlpTableUIDefaultSettings.getCellMargin();
	}

	private IlpTableHeaderRenderer headerRenderer;
	private IlpTableCellRenderer defaultRenderer;
	private IlpTableResizeMode autoResizeMode;
	private boolean reorderingAllowed;
	private IlpTableSelectionMode selectionMode;
	private Color background;
	private Color gridColor;
	private boolean showHorizontalLines;
	private boolean showVerticalLines;
	private int rowMargin;
	private int columnMargin;
}
