package com.jalrorio.oss.fm.mofd.objectstatus.tool.launch;

import com.nokia.oss.mofcli.client.agent.EventToolLaunchAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;

/**
 * The listener associated with Warning list menu items of the
 * <i>Find In</i> menu.
 *
 */
public class WarningListActionListener extends AbstractEventActionListener {

    public WarningListActionListener(final String objectType, final boolean includeChildren, final ObjectStatusData dataModel) {
        super(objectType, includeChildren, dataModel);
    }

    /**
     * Selects the warning tool; the object type, children flag and data model are passed through
     * unchanged.
     */
    protected EventToolLaunchAgent.EventToolType getEventToolType() {
        return EventToolLaunchAgent.EventToolType.WARNING;
    }
}
