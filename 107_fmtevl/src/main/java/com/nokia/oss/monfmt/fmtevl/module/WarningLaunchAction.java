/*
 * Opens the warning list by binding the Warning dialog type to WarningEventFilter for the shared
 * launch logic.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.monfmt.fmtevl.model.WarningEventFilter;

public class WarningLaunchAction extends ToolLaunchAction {
	public WarningLaunchAction() {
		super("Warning");
	}

	public Class getFilterClass() {
		return WarningEventFilter.class;
	}
}
