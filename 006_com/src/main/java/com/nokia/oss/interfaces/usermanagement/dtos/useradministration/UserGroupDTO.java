/*
 * Names a user group and holds its description and an admin flag in a serializable bean. The
 * three-argument constructor turns a null description into an empty string, but the no-argument
 * constructor and setDescription can leave it null.
 */
package com.nokia.oss.interfaces.usermanagement.dtos.useradministration;

import java.io.Serializable;

public final class UserGroupDTO implements Serializable {
	private static final long serialVersionUID = -7207856162940054997L;
	
	private String description;
	private String groupName;
	private boolean isAdminGroup;

	public UserGroupDTO (String groupName, String description, boolean isAdminGroup) {
		this.groupName = groupName;
		this.description = (description != null) ? description : ""; 
		this.isAdminGroup = isAdminGroup;
	}

	public UserGroupDTO () {
	}
	
	public String getDescription() {
		return description;
	}

	public boolean isAdminGroup() {
		return isAdminGroup;
	}

	/**
	 * Exposes groupName under the property name name, through getName and setName.
	 */
	public String getName() {
		return groupName;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

	public void setAdminGroup(boolean isAdminGroup) {
		this.isAdminGroup = isAdminGroup;
	}

	public void setName(String groupName) {
		this.groupName = groupName;
	}
	
	/**
	 * Prints groupName first, and a null description prints as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UserGroupDTO [");		
		builder.append("groupName=");
		builder.append(groupName);
		builder.append(", description=");
		builder.append(description);
		builder.append(", isAdminGroup=");
		builder.append(isAdminGroup);
		builder.append("]");
		return builder.toString();		
	}
}
