/*
 * Mutable holder of the DN sets and child flag that describe one filter request. The agent
 * validates it, and FilterValueCreator turns each non-empty set into conditions. At least one of
 * the four sets must be non-empty for the agent to accept it.
 */
package com.nokia.oss.monfmc.fmclie.filtervalue;

import java.util.Collections;
import java.util.Set;

/**
 * Create filter pojo for MO, MR, Site elements and to create filter value for MO child alarms
 * 
 * 
 */
public class MoMrSitePojo {
	/**
	 * Every set starts as an immutable empty set, so an unset field reads as empty rather than
	 * null. The setters store the given set reference as is and also accept null.
	 */
	private Set<String> managedObjectDNsSet = Collections.emptySet();
	private Set<String> maintenanceRegionDNsSet = Collections.emptySet();
	private Set<String> siteDNsSet = Collections.emptySet();
	private Set<String> wSetDNsSet = Collections.emptySet();
	/**
	 * Defaults to false. When true, one extra pattern condition per managed object DN is built to
	 * match DNs below it; it has no effect when the MO set is empty.
	 */
	private boolean isChildManagedObjectsNeeded;

	public Set<String> getManagedObjectDNsSet() {
		return managedObjectDNsSet;
	}

	public void setManagedObjectDNsSet(final Set<String> managedObjectDNsSet) {
		this.managedObjectDNsSet = managedObjectDNsSet;
	}

	public Set<String> getMaintenanceRegionDNsSet() {
		return maintenanceRegionDNsSet;
	}

	public void setMaintenanceRegionDNsSet(final Set<String> maintenanceRegionDNsSet) {
		this.maintenanceRegionDNsSet = maintenanceRegionDNsSet;
	}

	public Set<String> getSiteDNsSet() {
		return siteDNsSet;
	}

	public void setSiteDNsSet(final Set<String> siteDNsSet) {
		this.siteDNsSet = siteDNsSet;
	}

	public boolean isChildManagedObjectsNeeded() {
		return isChildManagedObjectsNeeded;
	}

	public void setChildManagedObjectsNeeded(final boolean isChildManagedObjectsNeeded) {
		this.isChildManagedObjectsNeeded = isChildManagedObjectsNeeded;
	}


	public Set<String> getwSetDNsSet() {
		return wSetDNsSet;
	}

	
	public void setwSetDNsSet(Set<String> wSetDNsSet) {
		this.wSetDNsSet = wSetDNsSet;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("MoMrSitePojo [managedObjectDNsSet=");
		builder.append(managedObjectDNsSet);
		builder.append(", maintenanceRegionDNsSet=");
		builder.append(maintenanceRegionDNsSet);
		builder.append(", siteDNsSet=");
		builder.append(siteDNsSet);
		builder.append(", wSetDNsSet=");
		builder.append(wSetDNsSet);
		builder.append(", isChildManagedObjectsNeeded=");
		builder.append(isChildManagedObjectsNeeded);
		builder.append("]");
		return builder.toString();
	}

}
