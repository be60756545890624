/*
 * Read-only after construction, it pairs one menu item name with a flag saying whether a separator
 * goes with it. The repository builds these from parsed XML ordering entries.
 */
package com.nokia.oss.desfil.fledit.menu.data;

public class CustomMenuItemEntry {

	private String name;
	private boolean isSepratorRequired;
	
	public CustomMenuItemEntry(String name, boolean isSepratorRequired) {
		this.name = name;
		this.isSepratorRequired = isSepratorRequired;
	}

	public String getName() {
		return name;
	}

	public boolean isSepratorRequired() {
		return isSepratorRequired;
	}

	@Override
	public String toString() {
		return "CustomMenuItemEntry [name=" + name + ", isSepratorRequired="
				+ isSepratorRequired + "]";
	}
	
	
}
