/*
 * Shows a PEMGUIUser as a UserNode configured from its own folder, named by the user's UId, with a
 * fixed tooltip, and returning the user with its concrete type.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.cache.PEMGUIUser;

import org.openide.util.NbBundle;

public class SecondaryUserNode extends UserNode {
	public static final String USER_FOLDER = "UserNode/SecondaryUserNode";
	private final String DESC = NbBundle.getMessage(PEMDataModel.class, "SecondaryUserNodeTooltip");
	private PEMGUIUser myDataObject = null;

	public SecondaryUserNode(PEMGUIUser key) {
		super(key, USER_FOLDER);
		// The name set by the superclass is overwritten with the UId.
		super.setName(key.getUId());
		setShortDescription(DESC);
		myDataObject = key;
	}

	@Override
	public PEMGUIUser getDataObject() {
		return myDataObject;
	}
}
