package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.pem.gui.PEMDataModel;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.util.NbBundle;

/**
 * Folder under a group node holding the roles of that group. Editors find it by its name.
 */
public class RoleFolderNode extends ExtensibleNode {

	public static final String ROLE_FOLDER = "RoleFolderNode";
	public static final boolean inheritSuperActions = false;

	public RoleFolderNode() {
		super(new RoleFolderChildren(), ROLE_FOLDER, inheritSuperActions);
		setName(ROLE_FOLDER);
		setDisplayName(NbBundle.getMessage(PEMDataModel.class, "RoleFolderNodeDisplayName"));
		setShortDescription(NbBundle.getMessage(PEMDataModel.class, "RoleFolderNodeTooltip"));
	}
}
