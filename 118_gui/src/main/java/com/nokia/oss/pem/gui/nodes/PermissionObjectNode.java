package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationObject;
import com.nokia.oss.pem.gui.utils.CommonUtils;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;

/**
 * Node for one authorization object offered in the permission editor's object list.
 */
public class PermissionObjectNode extends ExtensibleNode {

	public static final String OBJECT_FOLDER = "PermissionObjectNode";
	public static final boolean inheritSuperActions = false;

	private final PEMAuthorizationObject authObject;

	public PermissionObjectNode(PEMAuthorizationObject key) {
		super(Children.LEAF, OBJECT_FOLDER, inheritSuperActions);
		authObject = key;
		super.setName(key.getObjectName());
		setDisplayName(getPermissionObjectPresentation());
	}

	public PEMAuthorizationObject getDataObject() {
		return authObject;
	}

	public String getObjectName() {
		return authObject.getObjectName();
	}

	public String getStereoTypeValue() {
		return authObject.getStereoTypeValue();
	}

	/**
	 * The presentation (else the object name), with ":value" for stereotype objects: the same text
	 * that a SystemPermissionNode of this object shows.
	 */
	public String getPermissionObjectPresentation() {
		return CommonUtils.getPermissionObjectPresentationName(authObject);
	}

	@Override
	public String toString() {
		return getPermissionObjectPresentation();
	}
}
