/*
 * Toolbar action whose button asks the attached MoList's controller to write the global table
 * settings. The button is built on first request with four state icons and a tooltip carrying a
 * shortcut key, and dispose detaches it from this action.
 */
package com.nokia.oss.tpftpt.tptmol.toolbar;

import com.nokia.oss.desuic.uiclib.swing.SaveUserPreferenceAction;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.tpftpt.tptmol.MoList;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

public class TableSettingsAction extends AbstractMoListAction implements Presenter.Toolbar, ContextAwareAction {

	private static final long serialVersionUID = -2472753170978335329L;

	private DFButton myTableSettingsButton;

	private static final String STOP = "Stop";

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(final ActionEvent e) {

		// A list must have been set first; the controller decides what is written.
		getMoList().getController().writeGlobalTableSettings();
	}

	/**
	 * {@inheritDoc}
	 */
	public Action createContextAwareInstance(final Lookup actionContext) {
		// Each context gets a fresh instance with no list; the lookup is ignored.
		final TableSettingsAction action = new TableSettingsAction();

		return action;
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {

		// The button has this action as its listener, so it is detached before the reference is
		// dropped.
		if (myTableSettingsButton != null) {
			myTableSettingsButton.removeActionListener(this);
		}

		myTableSettingsButton = null;

		super.dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	public Component getToolbarPresenter() {

		if (myTableSettingsButton == null) {

			myTableSettingsButton = new DFButton();
			myTableSettingsButton.setName("tableSettingsButton");
			// Unlike the stop button, this one can take keyboard focus.
			myTableSettingsButton.setFocusable(true);

			// actionPerformed never reads the command, so this value does not change what a click
			// does.
			myTableSettingsButton.setActionCommand(STOP);

			final String tooltip = NbBundle.getMessage(TableSettingsAction.class, "TableSettingsAction.DefaultTableSettings");
			// The bundle text gets the shortcut appended before it is shown.
			myTableSettingsButton.setToolTipText(getToolTipWithAction(tooltip));
			myTableSettingsButton.setIcon(MoList.loadIcon("TableSettings", "Enabled", "png"));
			myTableSettingsButton.setDisabledIcon(MoList.loadIcon("TableSettings", "Disabled", "png"));
			myTableSettingsButton.setRolloverIcon(MoList.loadIcon("TableSettings", "Rollover", "png"));
			myTableSettingsButton.setPressedIcon(MoList.loadIcon("TableSettings", "Pressed", "png"));

			myTableSettingsButton.addActionListener(this);
		}

		return myTableSettingsButton;
	}

	/**
	 * Add shortcut key to tool tip.
	 * @param tooltip the tooltip to use.
	 * @return {@code String} the tool tip with short cut key added.
	 */
	protected String getToolTipWithAction(final String tooltip) {
		// The key is looked up by the class name of SaveUserPreferenceAction, not of this action.
		return getToolTipWithShortCutKey(tooltip, SaveUserPreferenceAction.class.getName());
	}

}
