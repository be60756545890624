/*
 * Node for a group shown under a role, created in the GroupNode/GroupInARoleNode folder or in a
 * given folder. Each constructor builds tooltip text from the GroupNodeTooltip bundle text filled
 * with the group name, and three of the four also set the node's internal name to the group name.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.pem.gui.PEMDataModel;

import org.openide.util.NbBundle;

public class GroupInARoleNode extends GroupNode
{
	private String DESC;
	public static final String GROUP_FOLDER = "GroupNode/GroupInARoleNode";
	
	
	public GroupInARoleNode(PEMGroup key)
	{
		super(key, GROUP_FOLDER, true);
		super.setName( key.getName() );
		DESC = NbBundle.getMessage(PEMDataModel.class, "GroupNodeTooltip", key.getName());
		
		setShortDescription(DESC);
	} 
	
    public GroupInARoleNode(PEMGroup key, String folder)
    {
        super(key, folder,true);
        DESC = NbBundle.getMessage(PEMDataModel.class, "GroupNodeTooltip", key.getName());
        super.setName( key.getName() );
    }
	
	/**
	 * Unlike the first constructor, this one leaves the internal name as the superclass set it.
	 */
	public GroupInARoleNode(PEMGroup key, boolean leaf)
	{
		super(key, GROUP_FOLDER, true);
		
		DESC = NbBundle.getMessage(PEMDataModel.class, "GroupNodeTooltip", key.getName() );
		setShortDescription(DESC);
	} 
	
    public GroupInARoleNode(PEMGroup key, String folder, boolean leaf)
    {
    	super(key, folder,true);
    	super.setName( key.getName() );
        DESC = NbBundle.getMessage(PEMDataModel.class, "GroupNodeTooltip", key.getName() );
        setShortDescription(DESC);
    }
}
