package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.pem.gui.PEMDataModel;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.util.NbBundle;

/**
 * Folder under a group node holding the users of that group. Editors find it by its name.
 */
public class UserFolderNode extends ExtensibleNode {

	public static final String USER_FOLDER = "UserFolderNode";
	public static final boolean inheritSuperActions = false;

	public UserFolderNode() {
		super(new UserFolderChildren(), USER_FOLDER, inheritSuperActions);
		setName(USER_FOLDER);
		setDisplayName(NbBundle.getMessage(PEMDataModel.class, "UserFolderNodeDisplayName"));
		setShortDescription(NbBundle.getMessage(PEMDataModel.class, "UserFolderNodeTooltip"));
	}
}
