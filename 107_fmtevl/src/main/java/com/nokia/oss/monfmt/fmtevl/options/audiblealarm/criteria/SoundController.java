package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import com.nokia.oss.monfmt.fmtevl.model.AudibleAlarmRule;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class interact between {@link SoundControlPanel} and
 * {@link DialogDescriptor} for Save or Revert the changes.
 * 
 */
public class SoundController  {
	private SoundControlPanel soundControlPanel;
	/**
	 * Null until save runs, and reset to null by revert. A cancelled dialog therefore yields null.
	 */
	private AudibleAlarmRule audibleAlarmRule;
	private static final Logger LOGGER = Logger
			.getLogger(SoundController.class.getName());

	/**
	 * 
	 * @param soundControlPanel
	 *            panel whose rule is saved
	 */
	public SoundController(SoundControlPanel soundControlPanel) {
		this.soundControlPanel = soundControlPanel;
	}

	/**
	 * Get AudibleAlarmRule
	 * @return AudibleAlarmRule
	 */
	public AudibleAlarmRule getAudibleAlarmRule() {
		return audibleAlarmRule;
	}


	/**
	 * Save the set of changes in SoundControlPanel.
	 */

	public void save() {
		// Reads through the panel's interpreter, so the panel must already be initialized.
		audibleAlarmRule = soundControlPanel.getAudibleAlarmRule();
		LOGGER.log(Level.INFO, "Created audible alarm rule {0} ",
				audibleAlarmRule);
	}

	/**
	 * Revert back the changes made in {@link SoundControlPanel}.
	 */
	public void revert() {
		audibleAlarmRule = null;
	}

}
