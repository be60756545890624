/*
 * Shows a PEMSystemPermission as a leaf node that does not inherit its parent's actions. Its
 * getters expose the permission's domain, object name, operation name and presentation texts. The
 * object presentation falls back to the object name and appends a stereotype value when one
 * applies. Equality and hashing rest on the wrapped permission.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationObject;
import com.nokia.oss.interfaces.pemmanagement.PEMSystemPermission;
import com.nokia.oss.pem.gui.utils.CommonUtils;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;

/**
 * DefaultNode to show the "key" information associated with the Permission.
 */
public class SystemPermissionNode extends ExtensibleNode {
	public static final String GROUP_FOLDER = "SystemPermissionNode";
	/**
	 * Passed to ExtensibleNode so that this node does not inherit the actions of superclass
	 * folders.
	 */
	public static final boolean inheritSuperActions = false;

	private final PEMSystemPermission pemperm;

	public SystemPermissionNode(PEMSystemPermission key) {
		super(Children.LEAF, GROUP_FOLDER, inheritSuperActions);
		pemperm = key;

	}

	public PEMSystemPermission getDataObject() {
		return pemperm;
	}

	public String getCtxRoot() {
		return pemperm.getPermissionDomain();
	}

	public String getObjectName() {
		return pemperm.getObjectName();
	}

	public String getOperationName() {
		return pemperm.getOperationName();
	}

	/**
	 * @return the presentation name of the permission object, or an empty string if there is none
	 */
	public String getPermissionObjectPresentation() {
		// Falls back to the object name when there is no presentation data or its presentation is
		// blank.
		String presentationName = null;
		PEMAuthorizationObject authObject = pemperm.getPermissionObject();

		if (authObject == null) {
			return "";
		}

		if (authObject.getPresentation() == null) {
			presentationName = authObject.getObjectName();
		}
		else {
			presentationName = authObject.getPresentation().getPresentation();
			if (presentationName == null || "".equals(presentationName.trim())) {
				presentationName = authObject.getObjectName();
			}
		}
		// Stereotype permissions get ":value" appended, so an object named "Cell" with stereotype
		// value "X" gives "Cell:X"; a missing permission object returns "" before this step.
		if (pemperm.isStereoType()) {
			presentationName = String.format("%s:%s", presentationName, pemperm.getStereoTypeValue());
		}
		return presentationName;
	}

	public String getPermissionOperationPresentation() {
		return CommonUtils.getPermissionOperationPresentationName(pemperm.getPermissionOperation());
	}

	@Override
	public int hashCode() {
		// Only pemperm feeds the hash, matching the fields that equals compares.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pemperm == null) ? 0 : pemperm.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (!( obj instanceof SystemPermissionNode)) {
			return false;
		}
		SystemPermissionNode other = (SystemPermissionNode) obj;
		if (pemperm == null) {
			if (other.pemperm != null) {
				return false;
			}
		}
		else if (!pemperm.equals(other.pemperm)) {
			return false;
		}
		return true;
	}



}
