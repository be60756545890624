/*
 * Builds a telnet-type TerminalWindow for a panel and the selected entities, first picking its
 * display name: the launch name when several entities are selected, the single entity's own
 * display name when one is, and null otherwise.
 */
package com.nokia.oss.tpftpt.tpterm.factory;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmmt.mmtgui.view.PanelIF;
import com.nokia.oss.desmmt.mmtgui.view.TerminalWindow;

/**
 * += Intent of this class =
 * <text>
 * Utitlity class used for creating terminalWindow
 * </text>
 *
 */
public abstract class TerminalFactory {

    /**
     * Window type passed to every TerminalWindow this factory creates.
     */
    private static final String FACTORY_TYPE_TELNET = "TELNET";

    public static TerminalWindow create(PanelIF panel,
            String dbLookupCtx, String LaunchName, DomainEntity[] domainEntities,
            String actionURL, String role) throws EntityDeletedException, AgentException {

        String displayName = setDisplayNameForTerminalWindow(LaunchName, domainEntities);

        TerminalWindow tw = new TerminalWindow(panel, FACTORY_TYPE_TELNET, displayName, dbLookupCtx, domainEntities, actionURL, role);

        return tw;
    }

    /**
     * For example, two entities yield LaunchName, while a null or empty array yields null; lookup
     * exceptions from getDisplayName propagate to create.
     */
    static String setDisplayNameForTerminalWindow(String LaunchName,
            DomainEntity[] domainEntities) throws EntityDeletedException, AgentException {
        if (domainEntities != null) {
            if (domainEntities.length > 1) {
                return LaunchName;
            } else if (domainEntities.length == 1) {
                return domainEntities[0].getDisplayName();
            }
        }
        return null;
    }
}
