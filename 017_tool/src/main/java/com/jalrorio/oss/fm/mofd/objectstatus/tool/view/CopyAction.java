/*
 * Swing action that copies the tree table's selected rows to the clipboard as tab-separated text,
 * through a new TransferController on each invocation. It reports itself enabled only while rows
 * are selected.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action handler for copy.
 */
public class CopyAction extends AbstractAction {

	private static final long serialVersionUID = 3030663908744388622L;

	private ObjectStatusTreeTable treeTable;

	/**
	 * Constructor.
	 * 
	 * @param treeTable
	 */
	public CopyAction(ObjectStatusTreeTable treeTable) {
		this.treeTable = treeTable;
	}

	@Override
	public boolean isEnabled() {
		boolean enabled = false;
		if ((treeTable != null) && (treeTable.getSelectedRowCount() > 0)) {
			enabled = true;
		}
		return enabled;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getTransferController().setContentsToClipboard(getRowContents());
	}

	private String getRowContents() {
		StringBuilder rowContent = new StringBuilder();
		// Each cell is followed by a tab and each row by a newline. A null cell adds only the tab,
		// so cells A, null, B give A, tab, tab, B, tab, newline.
		for (int selectedRow : treeTable.getSelectedRows()) {
			for (int column = 0; column < treeTable.getColumnCount(); column++) {
				Object cellValue;
				// Maps the view column to its model index, so copied cells follow the on-screen
				// column order even after columns are reordered.
				int tableModelColumn = treeTable.getTableHeader().getColumnModel().getColumn(column).getModelIndex();
				cellValue = treeTable.getModel().getValueAt(selectedRow, tableModelColumn);
				if (cellValue == null) {
					cellValue = "";
				} else {
					rowContent.append(cellValue.toString());
				}
				rowContent.append("\t");
			}
			rowContent.append("\n");
		}
		return rowContent.toString();
	}

	/**
	 * Creates a TransferController.
	 * 
	 * @return a TransferController
	 */
	private TransferController getTransferController() {
		return new TransferController();
	}

}
