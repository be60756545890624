/*
 * Base class for menu actions that open an event list window of the kind named by a dialog type
 * string. A subclass passes the dialog type and supplies the filter class. performAction builds a
 * filter of that class through getFilter, applies the default filter to it, and opens a
 * DesktopView for it. The dialog type also selects the title, icon and help entries. Failures in
 * performAction are logged, not thrown.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.FilterEntry;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * Launches the window to display the EventList.
 * 
 */
public abstract class ToolLaunchAction extends
		CallableSystemAction implements
		HelpCtx.Provider {
	/**
	 * Key fragment such as Warning; it is combined into resource keys and compared in getHelpCtx.
	 */
	private String myDialogType;

	protected ToolLaunchAction(String dialogType) {
		myDialogType = dialogType;
	}

	public abstract Class getFilterClass();

	/**
	 * For dialog type Warning the key is ToolLaunchAction.WarningLaunchActionTitle, resolved
	 * against EventListLaunchAction's bundle.
	 */
	public String getName() {
		return PropertiesHandler.getMessage(EventListLaunchAction.class,
				"ToolLaunchAction." + myDialogType + "LaunchActionTitle");
	}

	public void performAction() {
		try {
			ToolLogger.getTraceLog().entering(this.getClass().getName(),
					"performAction");
			EventFilter filter = getFilter();
			DesktopView view = DesktopView
					.instance(filter);
			view.open();
		} catch (Exception ex) {
			ToolLogger.notifyError(ex);
		}
	}

	public void openEvenListWithFilterCriteriaAsDn(String[] dns) {
		ToolLogger.getTraceLog().log(Level.WARNING,
				"Unsupported operation");
		throw new UnsupportedOperationException("Unsupported operation");
	}

	/**
	 * A null filter from makeEventFilter is reported as the user lacking permission to view
	 * alarms.
	 */
	protected EventFilter getFilter() throws EventListException {
		EventFilter filter = EventFilterUtil.makeEventFilter(getFilterClass());
		if (filter == null) {
			EventListException except = new EventListException(
					"NOTE: Logged in user does not have permission to view alarms. Contact administrator");
			throw except;
		}

		try {
			filter.setDefaultFilter();
		} catch (EntityDeletedException ede) {
            FilterEntry.resetDefaultFilterEntityStringified();
            Object [] args = new Object [0];
			String details = PropertiesHandler.getMessage(ToolLaunchAction.class, "ToolLaunchAction.DefaultFilterDeleted");
			EventListException ex = new EventListException( details, args );
            ToolLogger.notifyError( ex, 256 );
		} catch (Exception e) {
			EventListException except = new EventListException(
					PropertiesHandler.getMessage(this.getClass(),
							"ToolLaunchAction.SetDefaultFilterEntityFailed"),
					new Object[] { this.getName() }, e);
			throw except;
		}
		return filter;
	}

	protected String iconResource() {
		return PropertiesHandler.getMessage(ToolLaunchAction.class,
				myDialogType + "ToolIcon");
	}

	protected boolean asynchronous() {
		return false;
	}

	/**
	 * Dialog types other than these three fall back to the platform default help.
	 */
	public HelpCtx getHelpCtx() {
		if (myDialogType.equals("EventList")){
			return new HelpCtx("mondtools,Alarm List Help");
        } else if (myDialogType.equals("EventHistory")){
        	return new HelpCtx("mondtools,Alarm History Help");
        } else if (myDialogType.equals("Warning")){
        	return new HelpCtx("mondtools,Warning List Help");
        }
		return HelpCtx.DEFAULT_HELP;
	}
}
