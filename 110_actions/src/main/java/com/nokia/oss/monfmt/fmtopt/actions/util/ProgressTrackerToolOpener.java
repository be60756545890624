package com.nokia.oss.monfmt.fmtopt.actions.util;

import com.jalrorio.oss.opmprt.opmprd.tool.OperationDetailsTool;

public class ProgressTrackerToolOpener {

	/**
	 * Opens the operation details tool.
	 */
	public void openProgressTrackerTool() {

		/*
		 * Fetch the operation details tool.
		 */
		final OperationDetailsTool operationDetailsTool = OperationDetailsTool
				.getOperationDetailsTool();

		/*
		 * If the operation details tool is not null then start the progress
		 * dialog when it is not yet opened, and open the operation details tool.
		 */
		if (operationDetailsTool != null) {
			// The progress dialog is started only for a tool that is not yet open; open is then
			// called either way.
			if (!operationDetailsTool.isOpened()) {
				operationDetailsTool.startProgressDialog();
			}

			operationDetailsTool.open();
		}
	}
}
