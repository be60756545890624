/*
 * Supplies a JList as the available-columns component for the column selector, backed by a
 * DefaultListModel that is refilled in the order returned by the injected ListSorter. Removal and
 * lookup work on the same model. Tree-shaped input is rejected with a RuntimeException.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import java.awt.Container;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.tree.TreeNode;

public class ListBasedComponents extends AbstractComponents {
	private JList availableColumnsList;
	private DefaultListModel availableColumnsListModel = new DefaultListModel();
	private final ListSorter listSorter;

	public ListBasedComponents(ListSorter listSorter) {
		this.listSorter  = listSorter;
	}
	
	@Override
	Container createAvailableColumnsContainer() {
		availableColumnsList = new JList();
		availableColumnsList.setName("AvailableColumnsList");
		return availableColumnsList;
	}
	
    /**
     * availableColumnsList must already exist, which happens after createAvailableColumnsContainer
     * has run. The model is cleared first, so each call replaces the content.
     */
    public void setAvailableColumnsArray(String[] availableColumns) {
    	availableColumnsListModel.clear();
    	availableColumns = sortColumns(availableColumns);
    	for(int i = 0; i<availableColumns.length;i++){
    		availableColumnsListModel.addElement(availableColumns[i]);
    	}
    	// Reattaches the same model instance each time.
    	availableColumnsList.setModel(availableColumnsListModel);
    }

	private String[] sortColumns(String[] availableColumns) {
    	availableColumns = listSorter.sort(availableColumns);
    	return availableColumns;
	}

	@Override
	public JScrollPane getAvailableColumnsContainer() {
		// Returns the inherited scroll pane rather than the list itself.
		return availableColumnsPane;
	}

	@Override
	public JComponent getAvailableColumnsComponent() {
		return availableColumnsList;
	}

	@Override
	public void setAvailableColumnsTree(TreeNode rootNode) {
		throw new RuntimeException(getClass() + " doesn't support tree based available columns list.");
	}

	@Override
	public Object removeFromAvailableColumns(String column) {
		// Removes the first equal entry. The argument is returned whether or not it was present.
		availableColumnsListModel.removeElement(column);
		return column;
	}

	@Override
	boolean objectExistsInAvailableColumns(Object selectedObject) {
		// The cast requires the object to be a String.
		return availableColumnsListModel.indexOf((String)selectedObject) != -1;
	}

}
