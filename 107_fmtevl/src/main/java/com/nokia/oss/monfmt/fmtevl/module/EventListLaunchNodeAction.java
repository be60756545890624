/*
 * Opens an active event list view scoped to the managed objects chosen in the service registry
 * tree. The action is enabled for 1 to MAX_NODES_LAUNCH selected nodes. performAction takes the
 * domain entity of every ServiceRegistryNode in the selection, asks CommonEventFilterCreator for
 * an ActiveEventFilter over them and opens a DesktopView for it. Agent, deleted-entity and view
 * exceptions are reported through notifyErrorToClient.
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
import com.nokia.oss.monfmt.fmtevl.model.ActiveEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.util.LinkedList;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

public class EventListLaunchNodeAction extends SRNodeAction {

    /**
     * With 20 nodes the action stays enabled; with 21 or none it is disabled.
     */
    private final static int MAX_NODES_LAUNCH = 20;

    protected boolean enable(Node[] nodes) {
        return nodes.length > 0 && nodes.length <= MAX_NODES_LAUNCH;
    }

	protected void performAction(Node[] node) {
				
			// Returns quietly when called directly with no nodes, since enable never allows that.
			if (node.length == 0) {
				return;
			}

        try {

			LinkedList<DomainEntity> managedObjectsList = new LinkedList<DomainEntity>();
        			
			for (Node eachNode : node) {
							
				// Entities come only from ServiceRegistryNode instances, and other nodes add
				// nothing to the list.
				if (eachNode instanceof ServiceRegistryNode) { 
					managedObjectsList.add(((ServiceRegistryNode) eachNode).getDomainEntity());
				}
			}        	
        			
            //make filter
			CommonEventFilterCreator commonEventFilterCreator = new CommonEventFilterCreator();
            EventFilter eventFilter = 
            	commonEventFilterCreator.createEventFilter(ActiveEventFilter.class, null, managedObjectsList);						
            
            //show event list view
			DesktopView.instance(eventFilter).open();

        } catch (AgentException e) {
            notifyErrorToClient(e);
        } catch (EntityDeletedException e) {
            notifyErrorToClient(e);
        } catch (EventListException e) {
            notifyErrorToClient(e);
		}
        
    }

	/**
	 * Protected so a subclass can change how errors reach the user.
	 */
	protected void notifyErrorToClient(Exception e) {
        ToolLogger.notifyError(e);
    }    

    /**
     *
     * @return The name of the action
     */
    public String getName() {
        // Shares the message bundle of EventListLaunchAction, using its ToolLaunchAction key
        // prefix.
        return PropertiesHandler.
                getMessage(EventListLaunchAction.class,
                           "ToolLaunchAction.EventListLaunchNodeActionTitle");/*NOI18N*/
    }

    public HelpCtx getHelpCtx() {
		return null;
	}
}
