/*
 * A Swing table model whose columns follow the attributes of an IlpExtendedAttributeGroup, while
 * subclasses supply rows through getRow. An inner listener registered on the current group keeps
 * the columns list up to date. A full structure change rebuilds the list sorted by attribute name,
 * an added attribute is appended, and a removed one is dropped. Each change fires the matching
 * Swing table event. Cell values come from the row holder, looked up by the column's attribute.
 */
package ilog.cpl.table;

import ilog.cpl.model.AttributeGroupEvent;
import ilog.cpl.model.AttributeGroupListener;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpExtendedAttributeGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * This class manages the attribute group of the model.
 *
 */
public abstract class IlpAbstractTableModel
    extends AbstractTableModel
    implements IlpTableModel
{

    IlpExtendedAttributeGroup group;
    private AttributeGroupListener attributeGroupListener;
    /**
     * Position in this list is the table column index. modelStructureChanged replaces the whole
     * list rather than editing it.
     */
    List<IlpAttribute> columns = new ArrayList<IlpAttribute>();

    public IlpAbstractTableModel() {
        this(new IlpExtendedAttributeGroup());
    }

    public IlpAbstractTableModel(IlpExtendedAttributeGroup group) {
        // The listener must exist before setAttributeGroup runs, because that method registers the
        // listener and calls it directly.
        attributeGroupListener = new TableAttributeGroupListener();
        setAttributeGroup(group);
    }

    public int getColumnCount() {
        return columns.size();
    }

    /**
     * An out-of-range index gives null instead of an exception. getColumnName then returns null
     * and getColumnClass returns Object.class.
     */
    public IlpAttribute getColumn(int colindex) {
        try {
            return columns.get(colindex);
        } catch (IndexOutOfBoundsException ioobe) {
            return null;
        }
    }

    public int getColumnIndex(IlpAttribute attribute) {
        return columns.indexOf(attribute);
    }

    /**
     * A read-only view of the list current at call time. After a full structure change that old
     * list is cleared, so a view taken earlier becomes empty instead of showing the new columns.
     */
    public List<IlpAttribute> getColumns() {
        return Collections.unmodifiableList(columns);
    }

    @Override
    public String getColumnName(int colindex) {
        IlpAttribute column = getColumn(colindex);
        return column != null ? column.getName() : null;
    }

    @Override
    public Class<?> getColumnClass(int colindex) {
        IlpAttribute column = getColumn(colindex);
        return column != null ? column.getValueClass() : Object.class;
    }

    public Object getValueAt(int rowindex,
                             int colindex) {
        IlpAttribute column = getColumn(colindex);
        IlpAttributeValueHolder holder = getRow(rowindex);
        return (column != null && holder != null) ? holder.getAttributeValue(column) : null;
    }

    /**
     * Gets the attribute group represented by this model.
     * @return the attribute group.
     */
    public IlpExtendedAttributeGroup getAttributeGroup() {
        return group;
    }

    /**
     * Changes the attribute group managed by this model.
     * @param group the group of attributes that must be shown in this table
     */
    public void setAttributeGroup(IlpExtendedAttributeGroup group) {
        // Passing the current group again does nothing, which avoids registering the listener
        // twice or firing an event for no change. The old group is detached before the new one is
        // attached.
        if (group != this.group) {
            if (this.group != null) {
                this.group.removeAttributeGroupListener(attributeGroupListener);
            }
            this.group = group;
            if (this.group != null) {
                this.group.addAttributeGroupListener(attributeGroupListener);
                // Builds the sorted columns for the new group at once, by sending the listener a
                // synthetic structure-changed event.
                attributeGroupListener.modelStructureChanged(new AttributeGroupEvent(AttributeGroupEvent.Type.ModelStructureChanged,
                                                                                     this.group));
            } else {
                // With no group there are no columns, and listeners are told the structure
                // changed.
                columns.clear();
                fireTableStructureChanged();
            }
        }
    }

    /**
     * Gets the row at the given index.
     * @param rowindex the row index
     * @return the row
     */
    abstract public IlpTableRow getRow(int rowindex);

    class TableAttributeGroupListener implements AttributeGroupListener {

        public void attributeAdded(AttributeGroupEvent event) {
            // Appends at the end, not in sorted position. Example: columns [a, c] plus b gives [a,
            // c, b], while a later full rebuild gives [a, b, c].
            columns.add(event.getAttribute());
            fireTableStructureChanged();
        }

        public void attributeRemoved(AttributeGroupEvent event) {
            int idx = columns.indexOf(event.getAttribute());
            // An attribute that is not a column is ignored and fires no event.
            if (idx != -1) {
                columns.remove(idx);
                fireTableStructureChanged();
            }
        }

        public void attributeChanged(AttributeGroupEvent event) {
            fireTableDataChanged();
        }

        public void modelStructureChanged(AttributeGroupEvent event) {
            List<IlpAttribute> old = columns;
            List<IlpAttribute> lc = new ArrayList<IlpAttribute>(event.getAttributeGroup().getAttributes());
            Collections.sort(lc,
                             new Comparator<IlpAttribute>() {

                                public int compare(IlpAttribute a,
                                                   IlpAttribute b) {
                                    return a.getName().compareTo(b.getName());
                                }
                            });
            // The new list is swapped in before the event fires, so listeners see the new columns.
            // The old list is cleared only after the event fires.
            columns = lc;
            fireTableStructureChanged();
            old.clear();
        }

    }
}
