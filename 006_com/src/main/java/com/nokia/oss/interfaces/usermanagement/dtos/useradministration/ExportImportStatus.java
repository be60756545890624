/*
 * Carries the tallies of an export or import run as five independent int counters set by the
 * caller. Nothing derives totalEntries from the other counts or checks that successes plus
 * failures add up to it, so each value reads exactly as last set, or 0 if it was never set.
 */
package com.nokia.oss.interfaces.usermanagement.dtos.useradministration;

import java.io.Serializable;

public final class ExportImportStatus implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private int failedGroupsCount;
	private int failedUsersCount;
	private int successfulGroupsCount;
	private int successfulUsersCount;
	private int totalEntries;
	
	public int getFailedGroupsCount() {
		return failedGroupsCount;
	}
	public int getFailedUsersCount() {
		return failedUsersCount;
	}
	public int getSuccessfulGroupsCount() {
		return successfulGroupsCount;
	}
	public int getSuccessfulUsersCount() {
		return successfulUsersCount;
	}
	public int getTotalEntries() {
		return totalEntries;
	}
	public void setFailedGroupsCount(int failedGroupsCount) {
		this.failedGroupsCount = failedGroupsCount;
	}
	public void setFailedUsersCount(int failedUsersCount) {
		this.failedUsersCount = failedUsersCount;
	}
	public void setSuccessfulGroupsCount(int successfulGroupsCount) {
		this.successfulGroupsCount = successfulGroupsCount;
	}
	public void setSuccessfulUsersCount(int successfulUsersCount) {
		this.successfulUsersCount = successfulUsersCount;
	}
	public void setTotalEntries(int totalEntries) {
		this.totalEntries = totalEntries;
	}
	
	/**
	 * Prints totalEntries first, then the user counts before the group counts, which is not the
	 * declaration order; a fresh instance prints ExportImportStatus [totalEntries=0,
	 * successfulUsersCount=0, failedUsersCount=0, successfulGroupsCount=0, failedGroupsCount=0].
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ExportImportStatus [");
		builder.append("totalEntries=");
		builder.append(totalEntries);
		builder.append(", successfulUsersCount=");
		builder.append(successfulUsersCount);
		builder.append(", failedUsersCount=");
		builder.append(failedUsersCount);
		builder.append(", successfulGroupsCount=");
		builder.append(successfulGroupsCount);
		builder.append(", failedGroupsCount=");
		builder.append(failedGroupsCount);
		builder.append("]");
		return builder.toString();
	}
}
