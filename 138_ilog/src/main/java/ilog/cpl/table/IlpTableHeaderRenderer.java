package ilog.cpl.table;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.table.internal.IlpIconMerger;
import ilog.cpl.util.internal.IlpDirectionToSwingConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Renders table headers. You can derive from this class to create your own
 * renderer.
 * 
 */
public class IlpTableHeaderRenderer extends DefaultTableCellRenderer {

	/**
	 * Number of pixels between the sort arrows and the icons of the
	 * associated attribute.
	 */
	public static int	ICON_OFFSET;

	/**
	 * The associated graphic viewer.
	 */
	private IlpTableView tableView;

	/**
	 * A header renderer used as a backup renderer in case an exception
	 * occurred during the renderering of the header.
	 * @see #getLastResortRenderer()
	 */
	private TableCellRenderer lastResortRenderer;

	/**
	 * Constructor of the header renderer.
	 * 
	 * @param tableView
	 *            the table view
	 */
	public IlpTableHeaderRenderer(IlpTableView tableView) {
		this.tableView = tableView;
	}

	/**
	 * This method computes all properties of the attribute.
	 * 
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(
	 * javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public Component getTableCellRendererComponent(
	    JTable table, Object value, boolean isSelected, boolean hasFocus,
	    int row, int column) {

		// Determine the column index in the view for this column.
		int columnIndex =
		    (table == tableView.getRowHeaderTable())
		        ? column
		        : column + tableView.getFixedColumnCount();

		// Retrieve the attribute corresponding to this column.
		IlpAttribute attribute = tableView.getColumn(columnIndex);

		// Use a try catch block to be able to use the default swing renderer
		// if an exception occurs.
		try {
			// The row header table shows the fixed columns from index 0, while the main table's
			// column 0 is the first free column. That is why the fixed count is added above: with
			// 2 fixed columns, main-table column 1 is view column 3. Any rendering exception falls
			// back to the last-resort renderer, logged at FINE.
			return renderHeaderComponent(table, value, isSelected, hasFocus,
					row, column, attribute);
		} catch (Exception e) {
			IlpTableLoggers.ilog_cpl_table_renderer.log(
					Level.FINE,
					"WARNING: The following exception occurred in rendering the header of column {0}"
							+ " (the default swing renderer will be used instead): {1}",
					new Object[] {
							((null == attribute) ? "null" : attribute.getName()),
							e.toString() });
			return getLastResortRenderer().getTableCellRendererComponent(table,
					value, isSelected, hasFocus, row, column);

		}
	}

	/**
	 * Method used to render the header component.
	 */
	private Component renderHeaderComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column,
			IlpAttribute attribute) throws Exception {

		// Get the table header
		JTableHeader tableHeader = table.getTableHeader();

		// get the style for the attribute.
		IlpStyle s = tableView.getStyleManager().getStyle(attribute,
				tableView.getBusinessObjectClass());

		// The level check avoids building the argument array and reading the style context when
		// FINEST is off.
		if (IlpTableLoggers.ilog_cpl_table_renderer.isLoggable(Level.FINEST)) {
			IlpTableLoggers.ilog_cpl_table_renderer.log(Level.FINEST,
					"Style retrieved - Style context name : {0}",
					new Object[] { s.getContext().getName() });
		}

		// Set the label string
		if (s.getBoolean(IlpAttributeKeys.CaptionLabelVisible)) {
			String label = s.getString(IlpAttributeKeys.CaptionLabelString);
			// A style label overrides the header value. A missing value or VALUE_NOT_SET shows as
			// empty text.
			if (label == null) {
				if (value == null || value == IlpAttributeValueHolder.VALUE_NOT_SET) {
					label = "";
				} else {
					label = value.toString();
				}
			}
			setText(label);

			Font font = s.getFont(IlpAttributeKeys.CaptionLabelFont);
			if (font != null) {
				setFont(font);
			} else if (tableHeader != null) {
				setFont(tableHeader.getFont());
			}
		} else {
			// The label is not visible
			setText("");
		}

		// The icon visiblity/existence property.
		boolean isIconVisible = s
				.getBoolean(IlpAttributeKeys.CaptionIconVisible);

		// Retrieve the table controller to get the sorting order and
		// the sorting direction.
		IlpTableController controller = (IlpTableController) tableView
				.getController();

		// Build a sort arrow icon if the column is sorted.
		Icon orderIcon = null;
		if (controller != null) {
			int order = controller.getSortingOrder(attribute);
			// Get the sorting direction.
			boolean isAscending = controller.isUsingAscendingOrder(attribute);

			// A non-zero order means the column is sorted. Ascending maps to 0 and descending to 1
			// in the arrow icon.
			if (order != 0) { // there is a sort on this column
				orderIcon = new IlpArrowIcon(isAscending
						? 0
						: 1,
					order, true, false);
			}
		}

		// merge the icons or set one of them if any
		if (isIconVisible) {
			// CaptionIconVisible only controls the caption image. A sort arrow is shown even when
			// it is false, with the arrow placed first and the image ICON_OFFSET pixels after it.
			if (orderIcon == null) {
				// get the icon image
				Image icon = s.getImage(IlpAttributeKeys.CaptionIcon);
				if (icon != null) {
					orderIcon = new ImageIcon(icon);
				}
			} else {
				Image icon = s.getImage(IlpAttributeKeys.CaptionIcon);
				if (icon != null) {
					// icon2 is always the current attribute icon.
					Icon icon2 = new ImageIcon(icon);

					orderIcon = new IlpIconMerger(orderIcon, icon2,
							ICON_OFFSET);
				}
			}
		}
		// This runs on every call, even with null, because the same component is reused for every
		// header. Otherwise an icon from an earlier column would remain.
		setIcon(orderIcon);

		// Set the alignment
		setHorizontalAlignment(s
				.getSwingConstant(IlpAttributeKeys.CaptionHorizontalAlignment));
		setVerticalAlignment(s
				.getSwingConstant(IlpAttributeKeys.CaptionVerticalAlignment));

		// set the label position
		int tPos = IlpDirectionToSwingConstants
				.getBoxOrientationSwingContants(s
						.getInteger(IlpAttributeKeys.CaptionLabelPosition));

		// Only LEFT/RIGHT are kept as horizontal text position and only
		// TOP/BOTTOM as vertical text position; anything else becomes CENTER.
		int hPos = tPos;
		// Example: LEFT gives a horizontal position of LEFT and a vertical one of CENTER, and TOP
		// gives CENTER and TOP.
		if (tPos == CENTER
				|| tPos == TOP
				|| tPos == BOTTOM) {
			hPos = CENTER;
		}
		int vPos = tPos;
		if (tPos == CENTER
				|| tPos == LEFT
				|| tPos == RIGHT) {
			vPos = CENTER;
		}
		setHorizontalTextPosition(hPos);
		setVerticalTextPosition(vPos);
		int spacing = (int) s.getFloat(IlpAttributeKeys.CaptionLabelSpacing);
		// A centered label sits over the icon, so the gap is 0. The spacing value is truncated to
		// whole pixels.
		setIconTextGap(tPos == CENTER ? 0 : spacing);

		// Set the background/foreground colors
		Color color = s.getColor(IlpAttributeKeys.CaptionLabelForegroundColor);
		if (color != null) {
			setForeground(color);
		} else if (tableHeader != null) {
			setForeground(tableHeader.getForeground());
		}

		color = s.getColor(IlpAttributeKeys.CaptionLabelBackgroundColor);
		if (color != null) {
			setBackground(color);
		} else if (tableHeader != null) {
			// The look-and-feel header background is used, not the header component's own
			// background.
			setBackground(UIManager.getColor("TableHeader.background"));
		}

		// Set the tooltip
		setToolTipText(s.getString(IlpAttributeKeys.CaptionToolTipString));

		int insets = s.getInteger(IlpAttributeKeys.CaptionLabelInsets);

		// The insets are added as an empty border inside the look-and-feel cell border, the same
		// value on all four sides.
		setBorder(BorderFactory.createCompoundBorder(UIManager
				.getBorder("TableHeader.cellBorder"), BorderFactory
				.createEmptyBorder(insets, insets, insets, insets)));

		return this;
	}

	/**
	 * Returns a header renderer used as a backup renderer in case an
	 * exception occurred during the renderering of the header.
	 * @return a header renderer used as a backup renderer in case an
	 * exception occurred during the renderering of the header.
	 */
	protected TableCellRenderer getLastResortRenderer() {
		// Created on first use and then kept for the life of this renderer.
		if (lastResortRenderer == null) {
			lastResortRenderer = new LastResortRenderer(tableView);
		}
		return lastResortRenderer;
	}


/**
 * This header renderer is used only when an exception occurred during the
 * renderering of a header by the main renderer.
 */
private static class LastResortRenderer extends DefaultTableCellRenderer {
  /**
   * The associated graphic viewer.
   */
  protected IlpTableView tableView;

  /**
   * Constructor of the last resort header renderer.
   *
   * @param tableView the table view.
   */
  public LastResortRenderer(IlpTableView tableView) {
    this.tableView = tableView;
    this.setHorizontalAlignment(CENTER); // default alignment.
  }

  @Override
  public Component getTableCellRendererComponent(
    JTable table, Object value, boolean isSelected, boolean hasFocus,
    int row, int column) {

    // Every property is set on each call, because this component is reused for all headers.
    JTableHeader tableHeader = table.getTableHeader();
    if (tableHeader != null) {
      this.setForeground(tableHeader.getForeground());
      setBackground(UIManager.getColor("TableHeader.background"));
      setFont(tableHeader.getFont());
    }

    // Set the label
    if (value == null || value == IlpAttributeValueHolder.VALUE_NOT_SET) {
      setText("");
    } else {
      setText(value.toString());
    }
    // This is the default border used in the swing table header renderers.
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    // The tooltip is cleared so that none is left from the main renderer's style.
    setToolTipText(null);
    // Operation that could fail.
    IlpTableController controller = (IlpTableController)tableView.getController();
    // Nothing in this class catches an exception from here, so it propagates to the caller.
    if (controller != null) {
      IlpArrowIcon orderIcon = null;

      // Determine the column index in the view for this column.
      int columnIndex =
          (table == tableView.getRowHeaderTable())
              ? column
              : column + tableView.getFixedColumnCount();
      // Retrieve the attribute corresponding to this column.
      IlpAttribute attribute = tableView.getColumn(columnIndex);

      int order = controller.getSortingOrder(attribute);
      boolean isAscending = controller.isUsingAscendingOrder(attribute);
      if (order != 0) { // there is a sort on this column
        orderIcon = new IlpArrowIcon(isAscending
          ? 0
          : 1,
          order, true, false);
      }
      this.setIcon(orderIcon);
    }

    return this;
    }
  }

}
