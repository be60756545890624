/*
 * Node for a default PEM group shown under a role, placed in a folder below the default group
 * folder. The one-argument constructor takes its tooltip from the DefaultGroupNodeTooltip bundle
 * text, while the other two use CustomGroupNodeTooltip, each filled with the group name.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.pem.gui.PEMDataModel;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class DefaultGroupInARoleNode extends DefaultGroupNode implements Node.Cookie
{
	private String DESC = null;
	
	public static final String GROUP_FOLDER = "GroupNode/DefaultGroupNode/DefaultGroupInARoleNode";
	
	public DefaultGroupInARoleNode(PEMGroup key)
	{
		super(key, GROUP_FOLDER);
		DESC = NbBundle.getMessage(PEMDataModel.class, "DefaultGroupNodeTooltip", key.getName());
		setShortDescription(DESC);
	}
	
	public DefaultGroupInARoleNode(PEMGroup key, boolean leaf)
	{
		super(key, GROUP_FOLDER, leaf);		    
	    DESC = NbBundle.getMessage(PEMDataModel.class, "CustomGroupNodeTooltip",
				key.getName());
	    setShortDescription(DESC);
	}
	
    public DefaultGroupInARoleNode(PEMGroup key, String folder, boolean leaf)
    {
    	super(key, folder, true);		    
    	// Sets the node's internal name to the group name.
    	super.setName(key.getName());
    	DESC = NbBundle.getMessage(PEMDataModel.class, "CustomGroupNodeTooltip",
				key.getName());
    	setShortDescription(DESC);
    }	
}
