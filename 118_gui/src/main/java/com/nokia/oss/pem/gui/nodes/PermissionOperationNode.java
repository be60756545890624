/*
 * Wraps one PEMAuthorizedOperation as a leaf node. Its name is the operation's raw name, while its
 * display name and toString are the presentation text from CommonUtils. Lists that show the node
 * directly and the renderers that read the presentation therefore show the same text.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizedOperation;
import com.nokia.oss.pem.gui.utils.CommonUtils;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;

/**
 * Node for one operation of the selected authorization object in the permission editor.
 */
public class PermissionOperationNode extends ExtensibleNode {

	public static final String OPERATION_FOLDER = "PermissionOperationNode";
	public static final boolean inheritSuperActions = false;

	private final PEMAuthorizedOperation operation;

	public PermissionOperationNode(PEMAuthorizedOperation key) {
		// Children.LEAF gives the node no children.
		super(Children.LEAF, OPERATION_FOLDER, inheritSuperActions);
		operation = key;
		// The raw operation name serves as the node's ID; the display name set next is the
		// presentation.
		super.setName(key.getName());
		setDisplayName(getPermissionOperationPresentation());
	}

	public PEMAuthorizedOperation getDataObject() {
		return operation;
	}

	public String getOperationName() {
		return operation.getName();
	}

	public String getPermissionOperationPresentation() {
		return CommonUtils.getPermissionOperationPresentationName(operation);
	}

	@Override
	public String toString() {
		// Returning the presentation lets a list without a custom renderer show the same text.
		return getPermissionOperationPresentation();
	}
}
