/*
 * Edits the one selected audible alarm rule. It converts the selected view row to a model row,
 * passes that row's rule to a SoundCriteriaDialogDisplayer and shows the dialog. If the displayer
 * then returns a non-null rule, that row in AudibleAlarmTableModel is replaced. The action is
 * enabled only while exactly one row is selected.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm;

import com.nokia.oss.monfmt.fmtevl.model.AudibleAlarmRule;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria.SoundCriteriaDialogDisplayer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.netbeans.swing.etable.ETable;
import org.openide.util.NbBundle;

/**
 * Modify Action for AudibleAlarmOptions table.
 * 
 */
public class ModifySoundRuleAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final ETable table;

	/**
	 * Constructor
	 * 
	 * @param table
	 */
	public ModifySoundRuleAction(AudibleAlarmTable table) {
		this.table = table;
		putValue(NAME, NbBundle.getMessage(ModifySoundRuleAction.class, "ModifySoundRuleAction.modfiySoundRule")); //$NON-NLS-1$
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		modifySoundRule();
	}

	@Override
	public boolean isEnabled() {
		return table.getSelectedRowCount() == 1;
	}

	private void modifySoundRule() {
		// The model index is computed once, before the dialog opens, so the update later targets
		// the same rule.
		int selectedRow = table.convertRowIndexToModel(table.getSelectedRow());
		AudibleAlarmRule audibleAlarm = ((AudibleAlarmTableModel)table.getModel()).getRowAt(selectedRow);
		SoundCriteriaDialogDisplayer soundCriteriaDialogDisplayer = getDialogDisplayer(audibleAlarm);
		soundCriteriaDialogDisplayer.displayAlarmSoundDialog();
		// Read right after displayAlarmSoundDialog returns; a null result means there is no new
		// rule and the row is left unchanged.
		AudibleAlarmRule alarmRule = soundCriteriaDialogDisplayer.getAudibleAlarmRule();
		if(isRuleUpdated(alarmRule)) {
			((AudibleAlarmTableModel)table.getModel()).update(selectedRow, alarmRule);
		}
	}

	/**
	 * Package-private factory, so the displayer can be replaced without changing modifySoundRule.
	 */
	SoundCriteriaDialogDisplayer getDialogDisplayer(AudibleAlarmRule audibleAlarm) {
		return new SoundCriteriaDialogDisplayer(audibleAlarm);
	}

	private boolean isRuleUpdated(AudibleAlarmRule value) {
		return value != null;
	}
}
