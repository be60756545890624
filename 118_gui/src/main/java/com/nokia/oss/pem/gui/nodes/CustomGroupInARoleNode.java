/*
 * Builds a tree node for a custom PEM group shown under a role. Each constructor picks the folder
 * path to hand to the custom group node superclass and sets a tooltip from the
 * CustomGroupNodeTooltip bundle text filled with the group name.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.pem.gui.PEMDataModel;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class CustomGroupInARoleNode extends CustomGroupNode implements Node.Cookie
{
	/**
	 * Same path that the (key, leaf) constructor passes as a literal; the one-argument constructor
	 * passes the parent custom group folder instead.
	 */
	public static final String ROLE_FOLDER = "GroupNode/CustomGroupNode/CustomGroupInARoleNode";
	private String DESC;

	public CustomGroupInARoleNode(PEMGroup key)
	{
		super(key, "GroupNode/CustomGroupNode", true);		
		DESC = NbBundle.getMessage(PEMDataModel.class, "CustomGroupNodeTooltip",
				key.getName());
		setShortDescription(DESC);
	}

	public CustomGroupInARoleNode(PEMGroup key, boolean leaf)
	{
		super(key, "GroupNode/CustomGroupNode/CustomGroupInARoleNode", leaf);
		
		DESC = NbBundle.getMessage(PEMDataModel.class, "CustomGroupNodeTooltip",
				key.getName());
		setShortDescription(DESC);
	}
	
	public CustomGroupInARoleNode(PEMGroup key, String folder, boolean leaf)
	{
		super(key, folder, true);
		
		DESC = NbBundle.getMessage(PEMDataModel.class, "CustomGroupNodeTooltip",
				key.getName());
		setShortDescription(DESC);
	}

}
