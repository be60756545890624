/*
 * Toolbar action that selects every row of the attached MoList's table, and reports itself enabled
 * only while a list that is not disposed has at least one row. The row check reads the table model
 * on the Swing event thread, so isEnabled hands it to that thread when called elsewhere and waits.
 */
package com.nokia.oss.tpftpt.tptmol.toolbar;

import com.nokia.oss.tpftpt.tptmol.MoList;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

/**
 * This action gets the table from the <code>MoList</code> and calls
 * its <code>selectAll()</code> method.
 * 
 * 
 */
public class SelectAllAction extends AbstractMoListAction {

	private static final long serialVersionUID = 2092964072145849526L;

	public SelectAllAction() {
		// Without a list there is nothing to select, so the action starts disabled.
		setEnabled(false);
	}

	public SelectAllAction(final MoList moList) {
		setMoList(moList);
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(final ActionEvent e) {

		try {

			final JTable table = getMoList().getTable();
			table.selectAll();

		} catch (final Exception exception) {
			// Any failure, including one from no list being attached, goes to the module's error
			// manager instead of leaving the event handler.
			final ErrorManager errorManager = ErrorManager.getDefault()
					.getInstance("com.nokia.oss.tpftpt");
			errorManager.notify(exception);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isEnabled() {
		// Reset first, so the action stays disabled unless isListEnabled finds a live list with
		// rows.
		enabled = false;
		isListEnabled();
		return enabled;
	}

	/**
	 * Checks if the list has rows and if it's the case enables the action
	 */
	private void isListEnabled() {
		/* check EDT */
		if (SwingUtilities.isEventDispatchThread()) {
			final MoList myMoList = getMoList();
			if ((myMoList != null) && (!myMoList.isDisposed())) {
				enabled = (myMoList.getTable().getModel().getRowCount() > 0);
			}
		} else {
			try {
				// Off the event thread, the same check reruns on it and this call blocks until it
				// finishes; interruption or a failure is reported as informational and leaves the
				// action disabled.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						isListEnabled();
					}
				});
			} catch (final InterruptedException e) {
				ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
						.notify(ErrorManager.INFORMATIONAL, e);
			} catch (final InvocationTargetException e) {
				ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
						.notify(ErrorManager.INFORMATIONAL, e);
			}
		}
	}
}
