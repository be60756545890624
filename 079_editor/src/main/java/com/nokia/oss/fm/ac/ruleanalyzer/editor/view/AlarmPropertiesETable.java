/*
 * Shows alarm properties whose first column is capped at 120 px and whose header columns cannot be
 * reordered. Key handling drops strokes bound to sort or find actions. Cell writes are skipped
 * when a Boolean cell would receive the value it already holds.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.desuic.uiclib.swing.delegator.SortActionDelegator;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.table.TableColumn;
import javax.swing.text.Keymap;

import org.openide.actions.FindAction;
import org.openide.util.Lookup;

/**
 * Table for properties panel to list rule properties
 * 
 */
public class AlarmPropertiesETable extends RuleAnalyzerETable{

	private static final int MAX_WIDTH = 120;
	private static final long serialVersionUID = -3152357508826314526L;
	
	/**
	 * @param conditionsTableModel
	 */
	public AlarmPropertiesETable(final RuleAnalyzerTableModel conditionsTableModel) {
		super(conditionsTableModel);
		init();
	}
	
	private void init(){
		setName("AlarmPropertiesTable"); //$NON-NLS-1$
		setFullyEditable(false);
		this.getTableHeader().setReorderingAllowed(false);

		TableColumn checkBoxColumn = getColumnModel().getColumn(0);
		checkBoxColumn.setMaxWidth(MAX_WIDTH);
	}

	@Override
	public void displaySearchField() {
	}
	
	
	@Override
	protected void processKeyEvent(KeyEvent event) {

		// A stroke mapped in the global Keymap to a sort or find action is dropped entirely. Any
		// other stroke is processed normally, and focus is then requested back to the table.
		if(isKeyStrokeToBeHandled(event)) {
			super.processKeyEvent(event);
			requestFocus();	
			requestFocusInWindow();

		}
	}

	private boolean isKeyStrokeToBeHandled(KeyEvent event) {
		
		boolean result = true;
		final Keymap km = Lookup.getDefault().lookup(Keymap.class);
		final KeyStroke keystroke = KeyStroke.getKeyStrokeForEvent(event);
		// With no Keymap in the default lookup, the action is null and the stroke is handled.
		final Action action = km!=null ? km.getAction(keystroke) : null;
		
		if(action instanceof SortActionDelegator || action instanceof FindAction) {
			result = false;
		}
		
		return result;
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {
	
		final Object value = this.getValueAt(row, column);
		boolean isValueChanged = true;
		
		// For Boolean cells the new value is cast to Boolean, and the write happens only if it
		// differs: writing TRUE over TRUE skips super.setValueAt. Non-Boolean cells are always
		// written.
		if(value instanceof Boolean) {
			boolean oldVal = (Boolean)value;
			boolean newVal = (Boolean)aValue;
			isValueChanged = oldVal != newVal;
		}
		
		if(isValueChanged) {
			super.setValueAt(aValue, row, column);
		}
	}
	
	@Override
	protected boolean isValidRowColumnIndices(int hitColumnIndex, int hitRowIndex) {
		// Hits in column 0, or with no row (-1), are rejected.
		return hitColumnIndex > 0 && hitRowIndex != -1;
	}
}
