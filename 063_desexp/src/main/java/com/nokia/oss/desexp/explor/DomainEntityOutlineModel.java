/*
 * Wraps a DefaultOutlineModel and forwards every OutlineModel call to it except getValueAt and
 * isCellEditable. For columns other than the tree column, getValueAt replaces a missing cell
 * property with one of two shared read-only placeholders. It picks LOADING when the row's node has
 * exactly one property set, named STATUS, whose first property is named LOADING, and NOT_AVAILABLE
 * otherwise. Every Node.Property it returns gets two feature values set before it is handed out.
 * The static factories build plain DefaultOutlineModel instances, which are then passed to the
 * constructor to be wrapped.
 */
package com.nokia.oss.desexp.explor;

import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import java.lang.reflect.InvocationTargetException;

import javax.swing.event.TableModelListener;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.AbstractLayoutCache;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.netbeans.swing.outline.DefaultOutlineModel;
import org.netbeans.swing.outline.OutlineModel;
import org.netbeans.swing.outline.RowModel;
import org.netbeans.swing.outline.TreePathSupport;
import org.openide.explorer.view.Visualizer;
import org.openide.nodes.Node;
import org.openide.nodes.PropertySupport;
import org.openide.util.NbBundle;

/**
 * This class wraps the outer model (not
 * DomainEntityRootChildren) from delegate DefaultOutlineModel.
 * It's method getValueAt is not only delegate to it,
 * it makes default property value is "NOT_AVAILABLE",
 * and "LOADING" state should be shown only if
 * the node's status only contains a property under STATUS-set
 * which name is "LOADING".
 */
public class DomainEntityOutlineModel implements OutlineModel
{
    /**
     * Single shared instance, so the feature values getValueAt sets on it apply to every cell that
     * shows this placeholder.
     */
    public final static Node.Property NOT_AVAILABLE_PROPERTY = 
    		new NotAvailableProperty();
    
    public final static Node.Property LOADING_PROPERTY = 
    		new LoadingProperty();
    
    /**
     * Held as DefaultOutlineModel; any other OutlineModel implementation passed to the constructor
     * fails the cast with ClassCastException.
     */
    private DefaultOutlineModel myDelegateModel;
    
    public final static int ROW_OFFSET = 20;
    
    /**
     * Create a new outline model wrapping outlinemodel
     * @param outlinemodel delegate model, can not be null
     */
    public DomainEntityOutlineModel(OutlineModel outlinemodel) {
        // A null argument passes the cast and is stored, so the failure shows up only at the first
        // delegated call.
        myDelegateModel = (DefaultOutlineModel) outlinemodel;
    }

    public Object getValueAt(int row, int col) {
        Object re = null;
        
        // The tree column value comes back from the delegate unchanged; it is still checked
        // against Node.Property at the end.
        if (col == 0) {
            re = myDelegateModel.getValueAt(row, 0);
        } else {
            // The cast throws ClassCastException if the delegate yields a non-property value in a
            // property column.
            re = (Node.Property) myDelegateModel.getValueAt(row, col);
            if(re == null) {
                // re is null means can not find property
            	// which name=this.column.name or
            	// attributename=property.getName from node
            	// wrapping by this row.
            	// we can not beforehand guess
            	// if the so-called property is loading
            	// or just not available
            	
                re = NOT_AVAILABLE_PROPERTY;
                
                // The tree column value is mapped back to its Node so its property sets can be
                // inspected.
                Object val = myDelegateModel.getValueAt(row, 0);
                Node ndTemp = Visualizer.findNode(val);
                Node.PropertySet[] subSets = ndTemp.getPropertySets();
                // Example: a node with sets [STATUS{LOADING}] gives LOADING, while
                // [STATUS{LOADING}, OTHER] or [STATUS{READY}] keeps NOT_AVAILABLE.
                if (subSets.length == 1) {
                    if (subSets[0].getName().equals("STATUS")) {
                        Node.Property pTemp = subSets[0].getProperties()[0];
                        if (pTemp.getName().equals("LOADING")) {
                            re = LOADING_PROPERTY;
                        }
                    }
                }
            }
        }
        // Applies to real properties and placeholders alike, and is repeated on every call for the
        // same cell.
        if((re instanceof Node.Property)) {
        	// force to render under TreeTableTool
            ((Node.Property) re).setValue("suppressCustomEditorInTable", Boolean.valueOf(true)); 
            ((Node.Property) re).setValue("SortableColumn", Boolean.valueOf(false)); 
        }
        return re;
    }
    
    /**
     * Returns a plain DefaultOutlineModel rather than this wrapper; wrap the result with the
     * constructor to get the placeholder behaviour.
     */
    public static OutlineModel createOutlineModel(TreeModel outer, RowModel row) {
        return DefaultOutlineModel.createOutlineModel(outer, row);
    }
    
    public static OutlineModel createOutlineModel(TreeModel outer, RowModel row, boolean usesExtraRow) {
        return DefaultOutlineModel.createOutlineModel(outer, row, usesExtraRow);
    }
    
    public static OutlineModel createOutlineModel(TreeModel outer, RowModel row, boolean usesExtraRow, String treeHierarchicalColumnProperty) {
        return DefaultOutlineModel.createOutlineModel(outer, row, usesExtraRow, treeHierarchicalColumnProperty);
    }

    // delegate method begin
    public void addTableModelListener(TableModelListener l) {
        myDelegateModel.addTableModelListener(l);
    }

    public void addTreeModelListener(TreeModelListener l) {
        myDelegateModel.addTreeModelListener(l);
    }

    public boolean areMoreEventsPending() {
        return myDelegateModel.areMoreEventsPending();
    }

    /**
     * Equality and hash code are both the delegate's, so the two stay consistent with each other.
     */
    public boolean equals(Object obj) {
        return myDelegateModel.equals(obj);
    }

    public Object getChild(Object parent, int index) {
        return myDelegateModel.getChild(parent, index);
    }

    public int getChildCount(Object parent) {
        return myDelegateModel.getChildCount(parent);
    }

    public Class getColumnClass(int columnIndex) {
        return myDelegateModel.getColumnClass(columnIndex);
    }

    public int getColumnCount() {
        return myDelegateModel.getColumnCount();
    }

    public String getColumnName(int columnIndex) {
        return myDelegateModel.getColumnName(columnIndex);
    }

    public int getIndexOfChild(Object parent, Object child) {
        return myDelegateModel.getIndexOfChild(parent, child);
    }

    public AbstractLayoutCache getLayout() {
        return myDelegateModel.getLayout();
    }

    public Object getRoot() {
        return myDelegateModel.getRoot();
    }

    public int getRowCount() {
        return myDelegateModel.getRowCount();
    }

    public TreePathSupport getTreePathSupport() {
        return myDelegateModel.getTreePathSupport();
    }

    public int hashCode() {
        return myDelegateModel.hashCode();
    }

    /**
     * Always false, whatever the delegate says, so the table never opens an editor; setValueAt is
     * still forwarded.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public boolean isLargeModel() {
        return myDelegateModel.isLargeModel();
    }

    public boolean isLeaf(Object node) {
        return myDelegateModel.isLeaf(node);
    }

    public void removeTableModelListener(TableModelListener l) {
        myDelegateModel.removeTableModelListener(l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        myDelegateModel.removeTreeModelListener(l);
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        myDelegateModel.setValueAt(aValue, rowIndex, columnIndex);
    }

    public String toString() {
        return myDelegateModel.toString();
    }

    public void valueForPathChanged(TreePath path, Object newValue) {
        myDelegateModel.valueForPathChanged(path, newValue);
    }
    // delegate method end
        
    private static class NotAvailableProperty extends PropertySupport.ReadOnly
    {
        /**
         * The value type is the class of the shared NOT_AVAILABLE_VALUE, so getValueType matches
         * what getValue returns; the display name comes from the bundle.
         */
        private NotAvailableProperty() {
            super("NOT_AVAILABLE",
                  ServiceRegistryNode.NOT_AVAILABLE_VALUE.getClass(),
                  NbBundle.getMessage(DomainEntityOutlineModel.class, "DomainEntityOutlineModel.NotAvailable"),
                  "");
        }
        
        public Object getValue() throws IllegalAccessException, InvocationTargetException {
            return ServiceRegistryNode.NOT_AVAILABLE_VALUE;
        }
    }
    
    private static class LoadingProperty extends PropertySupport.ReadOnly
    {
        /**
         * Built like the not-available placeholder, but with LOADING_VALUE and its own bundle key.
         */
        private LoadingProperty() {
            super("LOADING",
                  ServiceRegistryNode.LOADING_VALUE.getClass(),
                  NbBundle.getMessage(DomainEntityOutlineModel.class, "DomainEntityOutlineModel.Loading"),
                  "");
        }
        
        public Object getValue() throws IllegalAccessException, InvocationTargetException {
            return ServiceRegistryNode.LOADING_VALUE;
        }
    }
}
