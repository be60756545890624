package com.jalrorio.oss.opmprt.opmprd.tool;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFTable;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.openide.util.NbBundle;

/**
 * 
 * Table containing the completed operations.
 * 
 */
public class CompletedOperationTable extends DFTable {
	private static final long serialVersionUID = 1L;
	/**
	 * Model indexes in COLUMN_HEADERS order: 1 holds the DN button and 7 the Show Log button.
	 */
	private static final int SHOW_LOG_COLUMN = 7;
	private static final int DN_COLUMN = 1;

	/**
	 * 
	 * @param operationViewTableModel
	 */
	public CompletedOperationTable(
			final OperationViewTableModel operationViewTableModel) {
		super(operationViewTableModel);
		super.setName("Operations History Table");
	}

	/**
	 * Creates Column.
	 * 
	 * @param modelIndex
	 *            int
	 * 
	 * @return TableColumn
	 */
	@Override
	protected TableColumn createColumn(final int modelIndex) {
		final TableColumn tableColumn = super.createColumn(modelIndex);
		tableColumn.setHeaderRenderer(new ProgressTrackerHeaderRenderer());
		// These two columns hold buttons, so they keep the cell renderer the superclass assigns.
		if (modelIndex != DN_COLUMN && modelIndex != SHOW_LOG_COLUMN) {
			tableColumn.setCellRenderer(new ProgressTrackerCellRenderer());
		}
		return tableColumn;
	}

	/**
	 * Generates the tooltip text for the given location point.
	 * 
	 * @param e
	 *            MouseEvent
	 * 
	 * @return String
	 */
	@Override
	public String getToolTipText(final MouseEvent e) {
		String tooltip = null;
		final Point p = e.getPoint();
		// Locate the renderer under the event location
		final int rowIndex = rowAtPoint(p);
		final int colIndex = columnAtPoint(p);
		// -1 means the point lies outside any row or column, and no tooltip is shown.
		if (rowIndex != -1 && colIndex != -1) {
			tooltip = getToolTipByColumn(rowIndex, colIndex, p);
		}
		return tooltip;
	}

	/**
	 * Tooltip that is shown in the given cell
	 * 
	 * @param rowIndex
	 *            index of the row
	 * @param colIndex
	 *            index of the column
	 * @param point
	 *            mouse point
	 * @return proper tooltip of the cell component
	 */
	private String getToolTipByColumn(final int rowIndex, final int colIndex,
			final Point point) {

		// Comparing model indexes keeps these rules valid after the user moves columns.
		final int realColumnIndex = convertColumnIndexToModel(colIndex);
		if (realColumnIndex == DN_COLUMN) {

			final TableCellRenderer renderer = getCellRenderer(rowIndex,
					colIndex);
			// The renderer component is not part of the displayed hierarchy. It is sized to the
			// cell and laid out before asking which child lies under the mouse.
			final Component component = prepareRenderer(renderer, rowIndex,
					colIndex);
			final Rectangle cellRect = getCellRect(rowIndex, colIndex, false);
			component.setBounds(cellRect);
			component.validate();
			component.doLayout();
			// Moves the point into cell coordinates. For example, mouse (130,45) in a cell at
			// (100,40) becomes (30,5).
			point.translate(-cellRect.x, -cellRect.y);
			final Component comp = component.getComponentAt(point);
			if (comp instanceof JComponent) {
				return ((JComponent) comp).getToolTipText();
			}
			return null;

		} else if (realColumnIndex == SHOW_LOG_COLUMN) {
			return NbBundle.getMessage(OperationDetailsTool.class,
					"ProgressTracker.ShowLog.ToolTip");
		} else {
			// Plain columns use the text of the cell value as the tooltip.
			return getValueAt(rowIndex, colIndex).toString();
		}
	}

	/**
	 * Creates default table header.
	 * 
	 * @return JTableHeader
	 */
	@Override
	protected JTableHeader createDefaultTableHeader() {
		return new CompletedPanelHeader(columnModel);
	}

	/**
	 * @param ks
	 *            KeyStroke
	 * @param e
	 *            KeyEvent
	 * @param condition
	 *            int
	 * @param pressed
	 *            boolean
	 * @return boolean
	 */
	@Override
	protected boolean processKeyBinding(final KeyStroke ks, final KeyEvent e,
			final int condition, final boolean pressed) {
		// Clicks the button in the selected cell (e.g. the Progress Tracker
		// Log) when space key is pressed.
		if (isSpaceKeyPressed(ks, e)) {
			// Lead selection indexes are view indexes, and -1 when nothing is selected.
			final int row = this.getSelectionModel().getLeadSelectionIndex();
			final int column = this.getColumnModel().getSelectionModel()
					.getLeadSelectionIndex();

			// only when both a row and a column are selected
			if (row >= 0 && column >= 0) {
				// Rendered as selected and focused. If the renderer is a button, it is clicked as
				// if by the mouse and the key is consumed.
				final Component rendererComponent = getCellRenderer(row, column)
						.getTableCellRendererComponent(this,
								getValueAt(row, column), true, true, row, column);
				if (rendererComponent instanceof JButton) {
					final JButton button = (JButton) rendererComponent;
					button.doClick();
					return true;
				}
			}
		}
		return super.processKeyBinding(ks, e, condition, pressed);
	}

	/**
	 * @param ks
	 *            KeyStroke
	 * @param e
	 *            KeyEvent
	 * @return boolean
	 */
	private boolean isSpaceKeyPressed(final KeyStroke ks, final KeyEvent e) {
		// Only an unmodified space press counts. Shift+Space and key releases fall through to the
		// default bindings.
		return e.getKeyCode() == KeyEvent.VK_SPACE
				&& ks.getKeyEventType() == KeyEvent.KEY_PRESSED
				&& e.getModifiers() == 0;
	}

	/**
	 * 
	 * Header of the Completed Operations panel.
	 * 
	 */
	class CompletedPanelHeader extends JTableHeader {
		private static final long serialVersionUID = 1L;

		/**
		 * 
		 * @param columnModel
		 *            TableColumnModel
		 */
		public CompletedPanelHeader(final TableColumnModel columnModel) {
			super(columnModel);
			super.setName("Operations History Table Header");
		}

		/**
		 *@param e
		 *            MouseEvent
		 * 
		 * @return String
		 */
		@Override
		public String getToolTipText(final MouseEvent e) {
			final Point p = e.getPoint();

			final int index = columnModel.getColumnIndexAtX(p.x);
			if (index == -1) {
				return null;
			}

			// Header tooltips are looked up by model index, so they follow moved columns.
			final int realIndex = columnModel.getColumn(index).getModelIndex();

			return CompletedOperationsPanel.COLUMN_HEADERS[realIndex];
		}
	}
}
