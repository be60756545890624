/*
 * Renders each header cell of the object status table from scratch on every call: the text, the
 * border, a sort arrow for the column the sorter model is sorted by, and a tool tip with the shown
 * attribute's description. The header's font and colours are copied in when the table has a
 * header. Model column indexes link the parts: the sort column is compared as a model index, and
 * the tool tip looks up visibleAttributes at the model index minus one, because model column 0 is
 * the objects column.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.jalsalor.widgets.table.PTableModelSorter;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses.Attribute;

import java.awt.Component;
import java.util.List;
import java.util.MissingResourceException;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.openide.util.NbBundle;

/**
 * Renders the column headers of the object status table: the column's name, the sort direction
 * of the column the rows are sorted by, and as tool tip the description of the attribute that the
 * column shows (model column 0, the objects, has none).
 */
public class ObjectStatusTableHeaderRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = -6390176446233017946L;

    /**
     * Held as given, in model column order from model column 1 on, so index i here describes model
     * column i + 1.
     */
    private final List<Attribute> visibleAttributes;

    public ObjectStatusTableHeaderRenderer(List<Attribute> visibleAttributes) {
        this.visibleAttributes = visibleAttributes;
        // Centred label with the text left of the icon, so the sort arrow follows the column name.
        setHorizontalAlignment(JLabel.CENTER);
        setHorizontalTextPosition(JLabel.LEFT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        setText(value == null ? "" : value.toString());
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        // Columns can be dragged to new places, so the view index is turned into a model index
        // before it is compared with the sort column or used for the tool tip; with no table the
        // index is used as it is.
        int modelColumn = table == null ? column : table.convertColumnIndexToModel(column);
        setIcon(table == null ? null : getSortIcon(table, modelColumn));
        setToolTipText(getDescription(modelColumn));
        if (table != null && table.getTableHeader() != null) {
            setFont(table.getTableHeader().getFont());
            setForeground(table.getTableHeader().getForeground());
            setBackground(table.getTableHeader().getBackground());
        }
        return this;
    }

    private Icon getSortIcon(JTable table, int modelColumn) {
        Icon icon = null;
        if (table.getModel() instanceof PTableModelSorter) {
            PTableModelSorter sorter = (PTableModelSorter) table.getModel();
            // Only the sorted column gets an arrow; a sort order that is neither ascending nor
            // descending leaves it without one.
            if (sorter.getSortColumn() == modelColumn) {
                if (sorter.getSortOrder() == PTableModelSorter.ASCENDING) {
                    icon = UIManager.getIcon("Table.ascendingSortIcon");
                } else if (sorter.getSortOrder() == PTableModelSorter.DESCENDING) {
                    icon = UIManager.getIcon("Table.descendingSortIcon");
                }
            }
        }
        return icon;
    }

    private String getDescription(int modelColumn) {
        String description = null;
        // Model column 0 and any index past the list get no tool tip; for example, model column 3
        // reads visibleAttributes.get(2).
        if (modelColumn > 0 && modelColumn <= visibleAttributes.size()) {
            Attribute attribute = visibleAttributes.get(modelColumn - 1);
            if (attribute != null && attribute.getDescriptionId() != null) {
                try {
                    // The description id is a key in this class's bundle; a missing key shows the
                    // display name instead, while an attribute without an id gets no tool tip at
                    // all.
                    description = NbBundle.getMessage(ObjectStatusTableHeaderRenderer.class, attribute.getDescriptionId());
                } catch (MissingResourceException e) {
                    description = attribute.getDisplayName();
                }
            }
        }
        return description;
    }
}
