package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
* <p>
* Listener for available columns data. This is responsible for:
* </p>
* <p>
* Enabling the add button if data is selected in the available list and the add_all button if the available list has data
* </p>
* <p>
* Deselecting data in the selected list when data is selected in the available list box
* </p>
* 
*
*/
public class AvailableColumnsDataListener implements ListSelectionListener {
	private JButton addButton;
	private JButton addAllButton;
	private JList selectedList;


	/**
	 * None of these are checked for null. All three are used on every selection event.
	 */
	public AvailableColumnsDataListener(JButton addButton, JButton AddAllButton, JList selectedList) {
		super();
		this.addButton = addButton;
		this.addAllButton = AddAllButton;
		this.selectedList = selectedList;
	}

	public void valueChanged(ListSelectionEvent e) {
		JList list = (JList) e.getSource();

		// Add needs a selection, while add-all only needs the list to hold items.
		addButton.setEnabled(list.getSelectedIndices().length > 0);

		// The list model must be a DefaultListModel, otherwise the cast throws ClassCastException.
		addAllButton.setEnabled(((DefaultListModel) list.getModel()).getSize() > 0);

		//when item is selected in the available columns list 
		//selection must be cleared from selected columns
		if (list.isSelectionEmpty() == false) {
			// Keeps a selection in only one of the two lists at a time.
			selectedList.clearSelection();
		}
	}

}
