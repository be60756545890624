/*
 * Deletes the selected audible alarm rules after a modal Yes/No confirmation. Running the action
 * builds the dialog, moves focus to its "No" button, centres it on the main window and shows it.
 * On Yes, ButtonListener converts the selected view rows to model indices, removes them from
 * AudibleAlarmTableModel and then selects one row again. The action reports itself enabled only
 * while at least one row is selected.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;

import org.netbeans.swing.etable.ETable;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * Delete Action for AudibleAlarmOptions table.
 *
 */
public class DeleteSoundRuleAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed as ETable although the constructor takes AudibleAlarmTable; ButtonListener casts the
	 * model to AudibleAlarmTableModel.
	 */
	private final ETable table;

	/**
	 * Constructor
	 * @param table
	 */
	public DeleteSoundRuleAction(AudibleAlarmTable table) {
		this.table = table;
		putValue(NAME, NbBundle.getMessage(DeleteSoundRuleAction.class, "DeleteSoundRuleAction.deleteSoundRule")); //$NON-NLS-1$
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		deleteSoundRule();		 
	}

	@Override
	public boolean isEnabled() {
		// Swing checks this before running the action through a key binding, so a delete without a
		// selection does nothing.
		return table.getSelectedRowCount() > 0;
	}

	private void deleteSoundRule() {

		Dialog dialog = null;

		DialogDescriptor dialogDescriptor = createDeleteDescriptor();

		// The dialog is only built here; it is shown at the end, after focus and layout are set.
		dialog = getDefaultDialogDisplayer().createDialog(dialogDescriptor);

		Frame frame = getWindowManager().getMainWindow();
		dialog.setIconImage(frame.getIconImage());
		dialog.setResizable(false);

		// Called before pack and setVisible, while the dialog is still hidden.
		focusOnNoButton(dialog);
		dialog.pack();
		dialog.setLocationRelativeTo(frame);
		dialog.setVisible(true);
	}

	private void focusOnNoButton(Component component) {		
		// Matching is by exact button text, so only a button whose label is literally "No" gets
		// focus.
		String buttonText = "No"; //$NON-NLS-1$
		if (component instanceof Container) {
			Container container = (Container)component;
			int componentCount = container.getComponentCount();
			for (int i = 0; i < componentCount; i++) {
				Component insideComponent = container.getComponent(i);
				if (insideComponent instanceof JButton) {
					JButton jButton = (JButton) insideComponent;
					if (buttonText.equals(jButton.getText())) {
						jButton.setDefaultCapable(true);
						jButton.requestFocus();
						break;
					}
				} else {
					// Recurses into every child that is not a JButton; break stops only the
					// current container's loop, so sibling branches higher up are still searched.
					focusOnNoButton(insideComponent);
				}
			}
		}				
	}

	WindowManager getWindowManager() {
		return WindowManager.getDefault();
	}

	private void setRowSelection() {
		// If no row is selected when this runs, the last row is selected instead. Example: 5 rows
		// remain and none is selected, so row 4 is selected.
		int firstSelectedRowIndex = table.getSelectedRow();
		table.getSelectionModel().clearSelection();
		// An empty table is left with nothing selected.
		if (table.getRowCount() > 0) {
			if (firstSelectedRowIndex == -1) {
				firstSelectedRowIndex = table.getRowCount() - 1;
			} 
			table.getSelectionModel().setSelectionInterval(firstSelectedRowIndex,
					firstSelectedRowIndex);
		}
	}

	DialogDescriptor createDeleteDescriptor() {
		String message = NbBundle.getMessage(DeleteSoundRuleAction.class,
				"DeleteSoundRuleAction.deleteSoundRuleMessage"); //$NON-NLS-1$

		String title = NbBundle.getMessage(
				DeleteSoundRuleAction.class,
				"DeleteSoundRuleAction.deleteSoundRuleTitle"); //$NON-NLS-1$


		// Modal Yes/No descriptor with no custom options; every button press goes to
		// ButtonListener.
		return new DialogDescriptor(message, title, true, DialogDescriptor.YES_NO_OPTION,
				null, 0 ,new HelpCtx("mondtools,Delete Sound Rule"), //$NON-NLS-1$ 
				new ButtonListener());
	}

	/**
	 * Gets a new instance of <code>DialogDisplayer</code>.
	 * @return the DialogDisplayer created
	 */
	protected DialogDisplayer getDefaultDialogDisplayer() {
		return DialogDisplayer.getDefault();
	}

	class ButtonListener implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent e) {			
			Object source = e.getSource();
			// Any source other than YES_OPTION, such as No, leaves the table unchanged.
			if(DialogDescriptor.YES_OPTION.equals(source)) {
				AudibleAlarmTableModel model =  (AudibleAlarmTableModel) table.getModel();
				int []selectedRows = table.getSelectedRows();
				int []rows = new int[selectedRows.length];
				for (int i = 0; i < selectedRows.length; i++) {
					// The view may be sorted, so each selected view row is converted; for example,
					// view row 0 might be model row 3.
					rows[i] = table.convertRowIndexToModel(selectedRows[i]);
				}
				model.removeRows(rows);
				// Runs after removal so a row stays selected for the next action.
				setRowSelection();
			}
		}
	}	
}
