// Stand-in for NetBeans' org.netbeans.api.tableview.PropertiesRowModel (tableview module, served by no registry): the property columns of an OutlineView.
package org.netbeans.api.tableview;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.swing.outline.Outline;
import org.netbeans.swing.outline.RowModel;
import org.openide.explorer.view.Visualizer;
import org.openide.nodes.Node;

/**
 * One column per property set on the OutlineView; a cell holds the row node's property of that
 * name (see NodeTableModel.getPropertyFor), editable when the property is writable.
 */
public class PropertiesRowModel implements RowModel {

    private static final Logger LOG = Logger.getLogger(PropertiesRowModel.class.getName());

    private Node.Property[] columns = new Node.Property[0];

    public PropertiesRowModel() {
    }

    /** Called with the view's table once it exists. */
    public void setOutline(Outline outline) {
    }

    /** Called with the view's new columns. */
    public void setProperties(Node.Property[] newProperties) {
    }

    final void setColumns(Node.Property[] newColumns) {
        columns = newColumns == null ? new Node.Property[0] : newColumns;
    }

    public int getColumnCount() {
        return columns.length;
    }

    public Class getColumnClass(int column) {
        return Node.Property.class;
    }

    public String getColumnName(int column) {
        return columns[column].getDisplayName();
    }

    public Object getValueFor(Object node, int column) {
        Node n = Visualizer.findNode(node);
        return n == null ? null : NodeTableModel.getPropertyFor(n, columns[column]);
    }

    public boolean isCellEditable(Object node, int column) {
        Object value = getValueFor(node, column);
        return value instanceof Node.Property && ((Node.Property) value).canWrite();
    }

    public void setValueFor(Object node, int column, Object value) {
        Object cell = getValueFor(node, column);
        if (cell instanceof Node.Property && !(value instanceof Node.Property)) {
            try {
                ((Node.Property) cell).setValue(value);
            } catch (Exception e) {
                LOG.log(Level.INFO, "Cannot set " + columns[column].getName(), e);
            }
        }
    }
}
