/*
 * Routes a launch to a concrete action chosen by the action command. When the command contains the
 * topology upload marker, a new TopologyUploadAction is built, this action's values are copied
 * onto it, and enabling and performing are delegated to it. Any other command leaves the action
 * disabled and makes performing a no-op. The access-control object and operation names are derived
 * from the same command, and setting them is rejected.
 */
package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.nodes.Node;

public class OssLaunchAction extends ApplicationLaunchAction
{

	private static final long serialVersionUID = 1L;

	private String USER_DEFINED_AUTHORIZED_OBJECT = "CM_ManagedObject";
	private String PERMISSION_TOPOLOGY_UPLOAD="CM_ManagedObject_Topology_Upload";
    private static final String PERMISSION_CM_NEACTIVATE ="CM_ManagedObject_NEActivate";
    private static final String TOPOLOGYUPLOAD="topologyUpload";
    private static final String NE_ACTIVATE="NEActivate";
    
	private static final Logger theLogger = Logger.getLogger(OssLaunchAction.class.getPackage().getName());

    /**
     * Determines if the action is enabled for the selected nodes.
     * 
     * @param nodes
     *          array of selected nodes
     * @return true only when the action is supposed to be enabled
     * @see ApplicationLaunchAction#enable(Node[])
     */
    protected boolean enable(final Node[] nodes)
    {
    	// Stays false whenever no TopologyUploadAction is resolved, so a command for NE activation
    	// alone leaves the action disabled here.
    	boolean isEnabled=false;
    	// Each call builds a fresh delegate, so enable and performAction work on separate
    	// instances that share only the copied values.
    	ApplicationLaunchAction callCorrespondingAction = callCorrespondingAction(nodes);
    	//enable Topology Upload
    	if (callCorrespondingAction instanceof TopologyUploadAction)
    	{
        	TopologyUploadAction topologyUploadAction = (TopologyUploadAction) callCorrespondingAction;
        	theLogger.log(Level.INFO, " TopologyUploadAction = "+topologyUploadAction);
        	isEnabled=topologyUploadAction.enable(nodes);
        	theLogger.log(Level.INFO, " is enabled for Topology upload "+ isEnabled);
        	
    	}
    	
    	theLogger.log(Level.FINE, " is enabled for NE Activate "+isEnabled);
    	return isEnabled;
    }

    /**
     * Performs the action on the selected nodes.
     * 
     * @param nodes
     *          array of selected nodes
     * @see ApplicationLaunchAction#performAction(Node[])
     */
    protected void performAction(final Node[] nodes)
    {
       	this.getDisplayName();
    	ApplicationLaunchAction callCorrespondingAction = callCorrespondingAction(nodes);
    	 
    	if(callCorrespondingAction instanceof TopologyUploadAction)
    	{
    		TopologyUploadAction topologyUploadAction = (TopologyUploadAction)callCorrespondingAction;
    		topologyUploadAction.performAction(nodes);
    	}
    }
     /**
      * Returns null for any command without the topology upload marker, which the instanceof
      * checks in callers treat as "no delegate". The action command must be non-null, since
      * contains is called on it.
      */
     protected ApplicationLaunchAction callCorrespondingAction(final Node[] nodes)
    {
		String actionCommand = this.getActionCommand();
		theLogger.log(Level.FINE, " actionCommand = " + actionCommand);
		
		// Plain substring match, so a command such as "launch.topologyUpload" also selects the
		// upload delegate.
		if(actionCommand.contains(TOPOLOGYUPLOAD) )
		{
			TopologyUploadAction topologyUploadAction = new TopologyUploadAction();
			// The launch's values (command, name, additional properties) are handed on to it.
			for (Object key : getKeys()) {
				topologyUploadAction.putValue((String) key, getValue((String) key));
			}
    		return topologyUploadAction;
		}
		return null;
    }

	/**
	 * The authorization names are fixed by the command, so both setters always throw.
	 */
	public void setObjectName(final String authorizedObject)
	{
		throw new UnsupportedOperationException();
	}

	public void setOperationName(
			final String authorizedOperation)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Role Based Access Control
	 */
	public String getObjectName()
	{
		return USER_DEFINED_AUTHORIZED_OBJECT;
	}

	
	/**
	 * Topology upload is tested first, so a command containing both markers maps to the upload
	 * permission; a command with neither yields null.
	 */
	public String getOperationName()
	{
		  String action = this.getActionCommand();

	        if (action.contains(TOPOLOGYUPLOAD) )
	        {
	            return PERMISSION_TOPOLOGY_UPLOAD;
	        }
	        else if (action.contains(NE_ACTIVATE))
	        {
	            return PERMISSION_CM_NEACTIVATE;
	        }

		return null;
	}
}
