package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.pem.gui.PEMDataModel;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * Node representing a default PEM Group.
 */

public class DefaultGroupNode extends GroupNode implements Node.Cookie
{
    /**
     * Only the one-argument constructor assigns the tooltip text built from the group name.
     */
    private String DESC = null;
    /**
     * Folder path of this node type, passed to the super class constructor.
     */
    public static final String GROUP_FOLDER = "GroupNode/DefaultGroupNode";
    
    
    
    /**
     * Creates the node for the given PEM Group in the default group folder.
     * 
     * @param key
     *            - the PEM Group represented by this node. This value is
     *            passed to the super class constructor.
     */
    public DefaultGroupNode(PEMGroup key)
    {
	super(key, GROUP_FOLDER);
	/**
     * Set some short description that will be shown as a tool tip on
	 * selecting this node. The tool tip message is retrieved from bundle.
	 */
	DESC = NbBundle.getMessage(PEMDataModel.class, "DefaultGroupNodeTooltip",
				key.getName());
	setShortDescription(DESC);
    }

    /**
     * This constructor sets no short description.
     */
    public DefaultGroupNode(PEMGroup key, String folder)
    {
		super(key, folder);
    }
    
    
    /**
     * Creates the node in the given folder, passing the leaf flag on to the
     * super-class constructor.
     */
    public DefaultGroupNode(PEMGroup key, String folder, boolean leaf)
    {
		super(key, folder, leaf);
    setShortDescription(DESC);
    }
    
}
