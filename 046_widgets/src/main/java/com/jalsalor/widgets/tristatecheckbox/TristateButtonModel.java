package com.jalsalor.widgets.tristatecheckbox;

import javax.swing.JToggleButton;

/**
 * Toggle model with a third, pending state (neither selected nor unselected). Selecting or
 * deselecting ends the pending state.
 */
public class TristateButtonModel extends JToggleButton.ToggleButtonModel {
	private boolean myPending;

	public boolean isPending() {
		return myPending;
	}

	public void setPending(boolean pending) {
		if (myPending != pending) {
			myPending = pending;
			fireStateChanged();
		}
	}

	public boolean isSelected() {
		return !myPending && super.isSelected();
	}

	public void setSelected(boolean selected) {
		if (myPending) {
			myPending = false;
			// leaving the pending state applies the requested selection
			super.setSelected(selected);
			fireStateChanged();
			return;
		}
		super.setSelected(selected);
	}
}
