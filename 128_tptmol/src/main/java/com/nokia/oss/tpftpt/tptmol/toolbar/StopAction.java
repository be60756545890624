/*
 * Toolbar action behind a stop button that cancels loading of the attached MoList, or reloads the
 * list when fired with the refresh command. A listener on the list's model turns the button on and
 * off to follow the loading flag of load status events. setMoList moves that listener from the old
 * model to the new one. dispose unregisters the listener, detaches the button and drops both
 * references.
 */
package com.nokia.oss.tpftpt.tptmol.toolbar;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.tpftpt.tptmol.MoList;
import com.nokia.oss.tpftpt.tptmol.event.MoListEvent;
import com.nokia.oss.tpftpt.tptmol.event.MoListListener;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

/**
 * This action stops loading the list content and also refreshes it
 */
public class StopAction extends AbstractMoListAction implements Presenter.Toolbar, ContextAwareAction {

	private static final String REFRESH = "Refresh";

	private static final long serialVersionUID = 8268730041640938908L;
	/**
	 * Created in the constructor, so it exists before setMoList registers it.
	 */
	private transient MoListListener myMoListListener;
	private DFButton myStopButton;
	private static final String STOP = "Stop";

	public StopAction() {
		createListener();
		putValue(Action.NAME, NbBundle.getMessage(StopAction.class, "StopAction.Label"));
		// actionPerformed matches this command string to choose between cancelling and reloading.
		putValue(Action.ACTION_COMMAND_KEY, STOP);
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(final ActionEvent e) {
		final String command = e.getActionCommand();
		// Only the two known command strings have an effect; any other command is ignored.
		if (REFRESH.equals(command)) {
			getMoList().getController().reload();
		} else if (STOP.equals(command)) {
			getMoList().getController().cancelLoading();
			// The button is disabled at once instead of waiting for the model's load status event.
			myStopButton.setEnabled(false);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public Action createContextAwareInstance(final Lookup actionContext) {
		// Each context gets a fresh instance with no list; the lookup is not consulted, so a list
		// must be set on it separately.
		final StopAction action = new StopAction();

		return action;
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {

		if (getMoList() != null) {
			getMoList().getModel().removeMoListListener(myMoListListener);
		}

		if (myStopButton != null) {
			myStopButton.removeActionListener(this);
		}

		myStopButton = null;
		myMoListListener = null;

		super.dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	public Component getToolbarPresenter() {

		// The button is built once and reused on later calls; its command is STOP, so a click
		// cancels loading.
		if (myStopButton == null) {

			myStopButton = new DFButton();
			myStopButton.setName("stopButton");
			myStopButton.setFocusable(false);

			myStopButton.setActionCommand(STOP);

			final String tooltip = NbBundle.getMessage(StopAction.class, "StopAction.Label");
			myStopButton.setToolTipText(tooltip);

			myStopButton.setIcon(MoList.loadIcon("Stop", "Enabled", "png"));
			myStopButton.setDisabledIcon(MoList.loadIcon("Stop", "Disabled", "png"));
			myStopButton.setRolloverIcon(MoList.loadIcon("Stop", "Rollover", "png"));
			myStopButton.setPressedIcon(MoList.loadIcon("Stop", "Pressed", "png"));

			myStopButton.addActionListener(this);
		}

		return myStopButton;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setMoList(final MoList moList) {
		// Unregister from the previous model first, so the old list no longer toggles this button.
		if (getMoList() != null) {
			getMoList().getModel().removeMoListListener(myMoListListener);
		}
		super.setMoList(moList);
		// The new list must not be null, since its model is dereferenced here.
		getMoList().getModel().addMoListListener(myMoListListener);
	}

	/**
	 * Creates the listener that enables the stop button while the list is loading.
	 */
	private void createListener() {

		myMoListListener = new MoListListener() {
			public void stateChanged(final MoListEvent event) {
				if (event.getID() == MoListEvent.LOAD_STATUS_CHANGED) {
					// Only load status events change the button; other event kinds are ignored.
					myStopButton.setEnabled(event.isLoading());
				}
			}
		};
	}
}
