/*
 * Opens an event history view limited to the alarms currently selected in the active desktop.
 * performAction puts each selected AlarmModelObject's domain entity into one EntitySet of type
 * MONFMC_Alarm, sets that set on a new HistoryEventFilter and opens a DesktopView for the filter.
 * A NotSelectedException from the controller lookup, or an EventListException from creating the
 * view, is logged through ToolLogger.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.HistoryEventFilter;

import java.util.Collection;
import java.util.Iterator;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public class EventHistoryShowSelectedAlarmsAction extends CallableSystemAction {

    public void performAction() {
        Collection selected;
		try {
			selected = getActiveController().getSelectionModel().getSelectedObjects();
			EventFilter eventFilter = EventFilterUtil.makeEventFilter(HistoryEventFilter.class);
	        // The cast matches because HistoryEventFilter is the class requested from
	        // makeEventFilter.
	        HistoryEventFilter filter = (HistoryEventFilter)eventFilter;
	        
	        // One set collects all the selected alarms, so a single view covers them together.
	        EntitySet alarms = new EntitySet("MONFMC_Alarm");
            for (Iterator iter = selected.iterator(); iter.hasNext(); ) {
                // Every selected object must be an AlarmModelObject, or this cast fails.
                AlarmModelObject alarm = (AlarmModelObject)iter.next();
                DomainEntity entity = alarm.getDomainEntity();
                alarms.add(entity);
            }
            filter.setAlarms(alarms);
            DesktopView.instance(filter).open();
		} catch (NotSelectedException exc) {
			ToolLogger.notifyError(exc);
		} catch (EventListException exc) {
			ToolLogger.notifyError(exc);
		}
    }

    /**
     * Private, so unlike the correlated-alarms action a subclass cannot replace this lookup.
     */
    private DesktopController getActiveController() throws NotSelectedException {
        return DesktopController.getActiveController();
    }

    public HelpCtx getHelpCtx() {
		return null;
	}

	/**
     *
     * @return The name of the action
     */
    public String getName() {
        return PropertiesHandler.getMessage(getClass(), "EventHistoryShowSelectedAlarmsAction.EventHistoryShowSelectedAlarmsNodeActionTitle");
    }

}
