/*
 * Opens the operation details tool when the action is invoked. performAction posts a SwingRequest:
 * its construct step obtains the tool, and its finished step receives it, opens it and starts its
 * progress dialog. A failure in either step is logged at FINE and the tool is not shown. A null
 * tool is skipped by startPgrssDialog.
 */
package com.jalrorio.oss.opmprt.opmprd.action;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.jalrorio.oss.opmprt.opmprd.tool.OperationDetailsTool;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public class OpenOperationDetailsAction extends CallableSystemAction implements
        HelpCtx.Provider {
	/**
	 * This method will be called when this action is selected by user
	 */
	public void performAction() {

		// construct and finished each skip their work once the request is interrupted. The tool
		// returned by construct reaches finished through get().
		SwingRequest request = new SwingRequest() {
			@Override
			protected Object construct() throws Exception {
				if (!isInterrupted()) {
					try {
						return OperationDetailsTool.getOperationDetailsTool();
					} catch (final Exception e) {
						Logger.getLogger(OpenOperationDetailsAction.class
								.getName()).log(Level.FINE, e.toString());
					}
				}
				return null;
			}

			@Override
			protected void finished() {
				if (!isInterrupted()) {
					try {
						final OperationDetailsTool theTool = (OperationDetailsTool) get();
						startPgrssDialog(theTool);
					}

					catch (InterruptedException e) {
						Logger.getLogger(OpenOperationDetailsAction.class
								.getName()).log(Level.FINE, e.toString());
					} catch (InvocationTargetException e) {
						Logger.getLogger(OpenOperationDetailsAction.class
								.getName()).log(Level.FINE, e.toString());
					}
				}
			}
		};
		request.post();
	}

	/**
	 * 
	 * @param operationDetailsTool
	 */
	void startPgrssDialog(OperationDetailsTool operationDetailsTool) {
		// open runs before startProgressDialog, so the dialog only starts after the tool has been
		// opened.
		if (operationDetailsTool != null) {
			operationDetailsTool.open();
			operationDetailsTool.startProgressDialog();
		}
	}

	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Progress Tracker Help");
	}

	/**
	 * Returning false makes the platform call performAction directly instead of on a separate
	 * thread.
	 */
	protected boolean asynchronous() {
		return false;
	}

	public String getName() {
		// The display name is looked up in the resource bundle found through
		// OperationDetailsTool's package.
		return NbBundle.getMessage(OperationDetailsTool.class,
				"ProgressTrackerLaunchAction.displayName");
	}
}
