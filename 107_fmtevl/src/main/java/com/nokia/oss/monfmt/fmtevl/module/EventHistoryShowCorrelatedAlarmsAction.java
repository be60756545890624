/*
 * Opens a view of the alarms correlated with the alarm selected in the active desktop.
 * performAction creates a CorrelationEventFilter, sets it from the selected alarm's domain entity
 * and opens a DesktopView for it. A NotSelectedException or EventListException goes to
 * notifyErrorToClient. Filter creation, controller lookup, view creation and error reporting are
 * protected methods, so a subclass can replace each one.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.CorrelationEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public class EventHistoryShowCorrelatedAlarmsAction extends CallableSystemAction {

	/**
	 * Protected hook; by default the error goes to ToolLogger.
	 */
	protected void notifyErrorToClient(Exception e) {
		ToolLogger.notifyError(e);
    }
	
    protected DesktopView createDesktopViewInstance(CorrelationEventFilter filter)
        throws EventListException {
        return DesktopView.instance(filter);
    }

    protected DesktopController getActiveController() throws NotSelectedException { 
        return DesktopController.getActiveController();
    }

    protected EventFilter createEventFilter() {
        return EventFilterUtil.makeEventFilter(CorrelationEventFilter.class);
    }

    public void performAction() {
        CorrelationEventFilter filter;
		try {
			// The cast holds because createEventFilter requests CorrelationEventFilter; an
			// override returning another type fails here with ClassCastException.
			filter = (CorrelationEventFilter)createEventFilter();
	        // Uses only the single selected object, which must be an AlarmModelObject for the
	        // cast.
	        AlarmModelObject selected = (AlarmModelObject)getActiveController().
	            getSelectionModel().getSelectedObject();
	        DomainEntity alarm = selected.getDomainEntity();
	        filter.setCorrelatedAlarmsForCorrelatingAlarm(alarm);
	
	        createDesktopViewInstance(filter).open();
		} catch (NotSelectedException exc) {
			notifyErrorToClient(exc);
		} catch (EventListException exc) {
			notifyErrorToClient(exc);
		}
    }

    public HelpCtx getHelpCtx() {
		return null;
	}

	/**
     *
     * @return The name of the action
     */
    public String getName() {
        return PropertiesHandler.getMessage(getClass(), "EventHistoryShowCorrelatedAlarmsAction.EventHistoryShowCorrelatedAlarmsNodeActionTitle");
    }

}
