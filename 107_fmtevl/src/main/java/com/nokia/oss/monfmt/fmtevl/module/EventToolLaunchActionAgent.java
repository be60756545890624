/*
 * Lets other client code open the event list tool and ask whether it is open. launchTool turns a
 * tool type and a list of domain entities into an event filter, then opens a desktop view for that
 * filter on the Swing event thread. isAnyEventToolOpen looks through the window registry for an
 * open desktop view. Errors from opening the view are logged and shown in a dialog.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.agent.EventToolLaunchAgent;
import com.nokia.oss.monfmt.fmtevl.CommonEventFilterCreator;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.util.DialogDisplayerUtil;

import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.windows.TopComponent;

public class EventToolLaunchActionAgent extends AbstractAgent implements EventToolLaunchAgent
{
    private static final Logger LOGGER = Logger.getLogger(EventToolLaunchActionAgent.class.getName());

    public String getAgentName()
    {
        return "EventToolLaunchAgent";                            
    }

    /**
     * The filter is built on the calling thread, so its AgentException or EntityDeletedException
     * reaches the caller. Only opening the view is deferred to the event thread, where a failure
     * cannot propagate back and is shown to the user instead.
     */
    public void launchTool(EventToolType eventToolType, final List<DomainEntity> filterableEntitiesList) throws AgentException, EntityDeletedException
    {
        Class<? extends EventFilter> eventFilterType = EventFilterUtil.getEventFilterType(eventToolType.getValue());
        final EventFilter eventFilter = new CommonEventFilterCreator().createEventFilter(eventFilterType, null,
                filterableEntitiesList);

        SwingUtilities.invokeLater(new Runnable()
        {
            public void run() 
            {
                try
                {
                    DesktopView.instance(eventFilter).open();
                }
                catch (EventListException e)
                {
                    showErrorMessage(e);
                }
            }
        });
    }

    /**
     * Logs the full exception at SEVERE and shows its localized message, prefixed with "Unable to
     * apply filter: ", in an error dialog.
     */
    private void showErrorMessage(Exception e)
    {
        String message = "Unable to apply filter: " + e.getLocalizedMessage();
        LOGGER.log(Level.SEVERE,e.getLocalizedMessage(),e);
        DialogDisplayerUtil.notifyMessage("Error", message, 0, null);
    }

    /**
     * Returns true at the first DesktopView found among the opened top components; an empty set
     * gives false.
     */
    public boolean isAnyEventToolOpen()
    {        
        boolean isEventToolOpen = false;

        Set opened = getOpenedTools();
        for (Object tool : opened)
        {
            if (tool instanceof DesktopView)
            {
                isEventToolOpen = true;
                break;
            }
        }
        
        return isEventToolOpen;
    
    }

    /**
     * Package-private hook returning the set of top components the window system registry reports
     * as opened.
     */
    Set getOpenedTools()
    {
        return TopComponent.getRegistry().getOpened(); 
    }

}
