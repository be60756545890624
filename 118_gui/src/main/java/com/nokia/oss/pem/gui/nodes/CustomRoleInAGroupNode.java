/*
 * Node for a custom PEM role listed under a group, placed in its own folder path below the custom
 * role folder. Both constructors build the tooltip from the CustomRoleNodeTooltip bundle text,
 * followed by the role name as ID and the presentation description on separate lines.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.pem.gui.PEMDataModel;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class CustomRoleInAGroupNode extends CustomRoleNode implements Node.Cookie
{
	public static final String ROLE_FOLDER = "RoleNode/CustomRoleNode/CustomRoleInAGroupNode";
	private final String DESC = NbBundle.getMessage(PEMDataModel.class, "CustomRoleNodeTooltip");

	public CustomRoleInAGroupNode(PEMRole key)
	{
		super(key, "RoleNode/CustomRoleNode/CustomRoleInAGroupNode");
		setShortDescription(DESC+" \nID: "+key.getName()+" \nDescription: "+key.getPresentation().getDescription());
	}

	public CustomRoleInAGroupNode(PEMRole key, boolean leaf)
	{
		super(key, "RoleNode/CustomRoleNode/CustomRoleInAGroupNode", leaf);
		setShortDescription(DESC+" \nID: "+key.getName()+" \nDescription: "+key.getPresentation().getDescription());
	}
}
