package com.nokia.oss.pem.gui.cache;

import java.util.List;

public class PEMGUIAuthCache {

	// List to keep the users
	private List myUsers;

	// List to keep the groups
	private List myGroups;

	// List to keep the roles
	private List myRoles;

	// Flag that defines will caching be used or not
	private boolean myUseCaching;

	/**
	 * Constructor method. Initialize members and parameters.
	 *
	 */
	public PEMGUIAuthCache() {
		super();
		// The property is read once, here. Caching is on only when it equals "true" in any case. A
		// missing or other value turns it off.
		String s = System.getProperty(
			"com.nokia.oss.pem.gui.cache.UseAuthCaching", "false");
		myUseCaching = false;
		if (s.equalsIgnoreCase("true")) myUseCaching = true;
	}

	/**
	 * Provides access to users
	 * Note: Do not manipulate the list send back during runtime. With mutator and
	 * accessor methods manipulate the list
	 *
	 */
	public List getUsers() {
		// With caching off this returns null, so callers must treat null as "no cached list".
		List users = null;
		if (myUseCaching) users = myUsers;
		return users;
	}

	/**
	 * Sets the list of users
	 *
	 */
	public void setUsers(List users) {
		// Users are stored whatever the flag. getUsers still returns null while caching is off.
		myUsers = users;
	}

	/**
	 * Provides access to groups
	 * Note: Do not manipulate the list send back during runtime. With mutator and
	 * accessor methods manipulate the list
	 */
	public List getGroups() {
		List groups = null;
		if (myUseCaching) {
			System.out.println(
				"################# Using cache for reading groups ! ############");
			groups = myGroups;
		}
		return groups;
	}

	/**
	 * Sets the list of groups
	 *
	 */
	public void setGroups(List groups) {
		if (myUseCaching) myGroups = groups;
	}

	/**
	 * Adds a group to the list
	 */
	public void addGroup(PEMGUIGroup group) {
		// With caching on, setGroups must first have supplied a modifiable list, or this throws.
		if (myUseCaching) myGroups.add(group);
	}

	/**
	 * Removes a group from the list
	 */
	public void removeGroup(PEMGUIGroup group) {
		// Removal goes through PEMGUIGroup.equals, so it removes the first group with the same
		// name.
		if (myUseCaching) myGroups.remove(group);
	}

	/**
	 * Provides access to roles
	 * Note: Do not manipulate the list send back during runtime. With mutator and
	 * accessor methods manipulate the list
	 */
	public List getRoles() {
		List roles = null;
		if (myUseCaching) roles = myRoles;
		return roles;
	}

	/**
	 * Sets the list of roles
	 *
	 */
	public void setRoles(List roles) {
		if (myUseCaching) myRoles = roles;
	}

	/**
	 * Adds a Role to the list
	 */
	public void addRole(PEMGUIRole role) {
		// With caching on, setRoles must first have supplied a modifiable list.
		if (myUseCaching) myRoles.add(role);
	}

	/**
	 * Removes a Role from the list
	 */
	public void removeRole(PEMGUIRole role) {
		// PEMGUIRole.equals matches on name only.
		if (myUseCaching) myRoles.remove(role);
	}
}
