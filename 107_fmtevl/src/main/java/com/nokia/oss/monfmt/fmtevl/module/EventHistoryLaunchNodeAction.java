/*
 * Opens an event history view scoped to the managed objects selected in the service registry tree.
 * Selecting between one and MAX_NODES_LAUNCH nodes enables the action. performAction collects the
 * domain entity of each ServiceRegistryNode, has CommonEventFilterCreator build a
 * HistoryEventFilter over that list and opens a DesktopView for it. Model and view exceptions go
 * through notifyErrorToClient.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.CommonEventFilterCreator;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.HistoryEventFilter;

import java.util.LinkedList;
import java.util.List;

import org.openide.nodes.Node;

public class EventHistoryLaunchNodeAction extends SRNodeAction {

    /**
     * Selection limit: 20 nodes enable the action, while 21 or 0 disable it.
     */
    private final static int MAX_NODES_LAUNCH = 20;

    protected boolean enable(Node[] nodes) {
        return nodes.length > 0 && nodes.length <= MAX_NODES_LAUNCH;
    }

	protected void performAction(Node[] node) {

			ToolLogger.getTraceLog().entering(this.getClass().getName(), "performAction");
			
			// Guards direct calls with an empty array, which enable would already reject.
			if (node.length == 0) {
				return;
			}

        try {

            List<DomainEntity> managedObjectsList = new LinkedList<DomainEntity>();
        			
			for (Node eachNode : node) {
							
				// Other node types are skipped, so the list can be shorter than the selection, or
				// even empty.
				if (eachNode instanceof ServiceRegistryNode) { 
					managedObjectsList.add(((ServiceRegistryNode) eachNode).getDomainEntity());
				}
			}        	
        			
            //make filter
			CommonEventFilterCreator commonEventFilterCreator = new CommonEventFilterCreator();
            EventFilter eventFilter = 
            	commonEventFilterCreator.createEventFilter(HistoryEventFilter.class, null, managedObjectsList);						
            
            //show event history view
			DesktopView.instance(eventFilter).open();

        } catch (EntityDeletedException e) {
            notifyErrorToClient(e);
        } catch (AgentException e) {
            notifyErrorToClient(e);
        } catch (EventListException e) {
            notifyErrorToClient(e);
		}        
    }

	/**
	 * Protected so a subclass can redirect error reporting.
	 */
	protected void notifyErrorToClient(Exception e) {
        ToolLogger.notifyError(e);
    }    

    public String getName() {
        // The title is looked up against EventListLaunchAction's class, under its ToolLaunchAction
        // key prefix.
        return PropertiesHandler.
                getMessage(EventListLaunchAction.class,
                           "ToolLaunchAction.EventHistoryLaunchNodeActionTitle");/*NOI18N*/
    }
}
