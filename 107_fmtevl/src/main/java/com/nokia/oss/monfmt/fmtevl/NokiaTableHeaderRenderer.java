/*
 * Renders column headers for ETable-based tables, showing the display name prefixed by its sort
 * rank, a sort direction arrow, and a quick filter icon on columns whose identifier is in the
 * filtered list. getTableCellRendererComponent first lets doGetTableCellRendererComponent reset
 * the text, colours, border, sort icon and alignment on this one shared label. It then combines
 * the filter icon with whatever sort icon was set and adds a column tooltip. Alignment comes from
 * an English resource bundle, and the filter icon is loaded once and cached in a static field.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmt.fmtevl.util.MergedIcon;
import com.nokia.oss.monfmt.fmtevl.util.SortDownIcon;
import com.nokia.oss.monfmt.fmtevl.util.SortUpIcon;
import com.nokia.oss.monfmt.fmtevl.util.WindowsManager;

import java.awt.Component;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import org.netbeans.spi.enode.NbIcon;
import org.netbeans.swing.etable.ETable;
import org.netbeans.swing.etable.ETableColumn;
import org.openide.util.NbBundle;

/**
 * The NokiaTableHeaderRenderer is used for the column header rendering in all
 * alarm tools.
 * 
 */
class NokiaTableHeaderRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = -3747619506037236425L;
    private static final Icon SORTUP_ICON = new SortUpIcon();
    private static final Icon SORTDOWN_ICON = new SortDownIcon();
    /**
     * Shared by all instances and loaded lazily by getDefaultQuickFilterIcon.
     */
    private static ImageIcon theQuickFilterIcon;
    private static final String RIGHT_ALIGN = "RIGHT";
    private static final String LEFT_ALIGN = "LEFT";
    /**
     * Identifiers of the columns that are currently quick-filtered; the constructor stores the
     * list as given, so changes its owner makes show on the next repaint.
     */
    private List myFilteredAttributes;

    NokiaTableHeaderRenderer(List filteredAttributes) {
        myFilteredAttributes = filteredAttributes;
    }

    /**
     * Based on <code>javax.swing.table.DefaultTableCellRenderer</code> to show
     * a quick filter icon in table column header for filtered columns.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        // Both casts assume the header belongs to an ETable whose columns are ETableColumn
        // instances; any other table causes a ClassCastException.
        ETable et = (ETable) table;
        ETableColumn tableColumn = (ETableColumn) et.getColumnModel()
                .getColumn(column);

        // retrieve the sub-renderer
        Component aComponent = doGetTableCellRendererComponent(table, value,
                isSelected, hasFocus, row, column, tableColumn);

        JLabel subRendererLabel = (JLabel) aComponent;
        Icon currentIcon = null;

        Icon existingIcon = subRendererLabel.getIcon();
        Icon quickFilterIcon = getDefaultQuickFilterIcon();
        String columnName = (String) tableColumn.getIdentifier();
        boolean isFiltered = myFilteredAttributes.contains(columnName);

        // existingIcon is the sort icon just set by doGetTableCellRendererComponent, or null. A
        // merged icon is kept when the column is filtered and otherwise reduced to its second
        // icon. A plain sort icon gets the filter icon placed in front of it when the column is
        // filtered. With no icon, the filter icon alone is shown, but only when the column is
        // filtered.
        if (existingIcon instanceof MergedIcon) {
            MergedIcon mergedIcon = (MergedIcon) existingIcon;
            currentIcon = isFiltered ? mergedIcon : mergedIcon
                    .getSecondIcon();
        } else if (existingIcon != null) {
            currentIcon = isFiltered ? new MergedIcon(quickFilterIcon,
                    existingIcon) : existingIcon;
        } else {
            if (isFiltered)
                currentIcon = quickFilterIcon;
        }

        subRendererLabel.setIcon(currentIcon);

        // The tooltip is the attribute description for the column identifier, formatted for
        // multiple lines.
        subRendererLabel.setToolTipText(WindowsManager
                .formatMultiLineToolTipText(AlarmModelObject
                        .getDescription(columnName)));
        return aComponent;
    }

    private Component doGetTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column, ETableColumn tableColumn) {

        String valueString = "";
        if (table != null) {
            JTableHeader header = table.getTableHeader();
            if (header != null) {
                setForeground(header.getForeground());
                setBackground(header.getBackground());
                setFont(header.getFont());
            }

            ETable et = (ETable) table;
            if (value != null)
                valueString = et.getColumnDisplayName(value.toString());
        }

        // The border, colours, text and icon are set on every call because the same label is
        // returned for every header cell.
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));

        // get the sortrank for this column
        if (tableColumn.getSortRank() != 0) {
            // A non-zero rank means the column is sorted; e.g. rank 2 on a column shown as Name
            // gives the text "2 Name", or just "2" when value is null.
            setText((value == null) ? "" + tableColumn.getSortRank() : tableColumn.getSortRank()
                    + " " + valueString);

            // get sort direction for the current column
            // replace with arrow icons depending on the sort
            if (tableColumn.isAscending()) {
                // The look-and-feel arrow is preferred; the built-in icon is used only when the
                // UIManager has none.
                Icon icon = UIManager.getIcon("ETableHeader.ascendingIcon");
                if (icon == null) {
                    icon = SORTUP_ICON;
                }
                setIcon(icon);
            } else {
                Icon icon = UIManager.getIcon("ETableHeader.descendingIcon");
                if (icon == null) {
                    icon = SORTDOWN_ICON;
                }
                setIcon(icon);
            }
        } else {
            setText((value == null) ? "" : valueString);
            setIcon(null);
        }

        // check text alignment
        setHeaderAlignment((value == null) ? "" : value.toString());

        return this;
    }
    protected void setHeaderAlignment(String columnName) {
        String alignmentType = getBundleString(columnName);
        Integer alignment = SwingConstants.CENTER;
        // A missing key or any value other than LEFT or RIGHT leaves the header centred.
        if (alignmentType != null) {
            if (alignmentType.equals(LEFT_ALIGN))
                alignment = SwingConstants.LEFT;
            else if (alignmentType.equals(RIGHT_ALIGN))
                alignment = SwingConstants.RIGHT;
        }

        setHorizontalAlignment(alignment);
    }

    private static ImageIcon getDefaultQuickFilterIcon() {
        try {
            // If the URL cannot be built, the field stays null, null is returned, and loading is
            // tried again on the next call.
            if (theQuickFilterIcon == null) {
                URL imgURL = new URL(
                        "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/filter_attribute.gif");
                theQuickFilterIcon = NbIcon.loadIcon(imgURL, 16, imgURL
                        .getFile());
            }
        } catch (MalformedURLException e) {
        }

        return theQuickFilterIcon;
    }

    protected String getBundleString(String key) {
        String aString = null;
        final String baseName = "EventToolTable.";
        try {
            // Always reads the English bundle, whatever the user's locale; e.g. a column
            // identifier Severity is looked up as EventToolTable.Severity.alignmentMethod, and
            // null is returned when that key is absent.
            ResourceBundle bundle = NbBundle.getBundle(
                    "com.nokia.oss.monfmt.fmtevl.Bundle", Locale.ENGLISH);
            aString = bundle.getString(baseName + key + ".alignmentMethod");
            ToolLogger.getTraceLog().fine(
                    "Attribute found," + "use enumeration table rendering for "
                            + key);
        } catch (MissingResourceException e) {
            ToolLogger.getTraceLog().fine(
                    "Attribute not found," + "use default table rendering for "
                            + key + " class:EventToolTable.class");
        }
        return aString;
    }
}
