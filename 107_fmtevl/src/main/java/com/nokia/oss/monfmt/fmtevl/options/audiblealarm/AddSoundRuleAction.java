/*
 * Adds a sound rule to an audible alarm table when the action fires. It gathers attribute values
 * from all rules already in the table model and passes them to a criteria dialog. After the dialog
 * is shown it asks for the resulting rule, and adds it to the model only when one came back.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm;

import com.nokia.oss.monfmt.fmtevl.model.AudibleAlarmRule;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria.SoundCriteriaDialogDisplayer;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.netbeans.swing.etable.ETable;
import org.openide.util.NbBundle;

public class AddSoundRuleAction extends AbstractAction {

	private static final long serialVersionUID = 1L;
	/**
	 * Stored as an ETable, but addSoundRule casts its model, so the table must carry an
	 * AudibleAlarmTableModel.
	 */
	private final ETable table;

	public AddSoundRuleAction(final AudibleAlarmTable table) {
		putValue(Action.NAME, NbBundle.getMessage(AddSoundRuleAction.class, "AddSoundRuleAction.addSoundRule"));
		this.table = table;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		addSoundRule();
	}

	private void addSoundRule() {
		final AudibleAlarmTableModel tableModel = (AudibleAlarmTableModel) table.getModel();

		final Set<String> audibleAttributeValues = AudibleAlarmsAttributeValueFetcher
				.getAttributeValues(new ArrayList<AudibleAlarmRule>(tableModel.getAllSoundRules()));

		// Built through an overridable factory so code in this package can supply a different
		// displayer.
		SoundCriteriaDialogDisplayer soundCriteriaDialogDisplayer = getDialogDisplayer(audibleAttributeValues);

		soundCriteriaDialogDisplayer.displayAlarmSoundDialog();

		final AudibleAlarmRule value = soundCriteriaDialogDisplayer.getAudibleAlarmRule();


		// A null rule from the dialog means no rule was produced, and the model is left as it was.
		if (isNewRuleAdded(value)) {
			tableModel.add(value);
		}
	}
	
	SoundCriteriaDialogDisplayer getDialogDisplayer(Set<String> audibleAttributeValues){
		return new SoundCriteriaDialogDisplayer(audibleAttributeValues);
	}

	private boolean isNewRuleAdded(final AudibleAlarmRule value) {
		return value != null;
	}

}
