/*
 * One list move action, run by ColumnSelectionDialogListener on a button press.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

public interface ColumnsListActionPerformer {
	public void perform();
}
