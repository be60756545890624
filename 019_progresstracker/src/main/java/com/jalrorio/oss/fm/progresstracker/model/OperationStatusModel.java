package com.jalrorio.oss.fm.progresstracker.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * Serializable because it crosses the remote interface; the natural ordering from compareTo sorts
 * newest lastModifiedTime first.
 */
public class OperationStatusModel implements Serializable,Comparable<OperationStatusModel> {
	private static final long serialVersionUID = 2254023607102575141L;

	private Long operationStatusID;
	private String operationName;
	private String operationType;
	/**
	 * Primitives default to 0, so an unset progress reads 0.
	 */
	private int operationProgress;
	private String userName;
	private Date operationStartTime;
	private Date lastModifiedTime;
	/**
	 * Holds an int code; an unset model reads 0, the same number RUNNING.value() returns.
	 */
	private int operationCompletionStatus;
	/**
	 * Defaults to false when never set.
	 */
	private boolean operationAbortable;
	private String distinguishedName;
	private String operationStatusLog;
	private String operationSource;

	/**
	 * @return the operationStatusID
	 */
	public Long getOperationStatusID() {
		return operationStatusID;
	}

	/**
	 * @return the operationName
	 */
	public String getOperationName() {
		return operationName;
	}

	/**
	 * @return the operationType
	 */
	public String getOperationType() {
		return operationType;
	}

	/**
	 * @return the operationProgress
	 */
	public int getOperationProgress() {
		return operationProgress;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @return the operationStartTime
	 */
	public Date getOperationStartTime() {
		return getDateTime(operationStartTime);
	}

	/**
	 * @return the lastModifiedTime
	 */
	public Date getLastModifiedTime() {
		return getDateTime(lastModifiedTime);
	}

	/**
	 * @return the operationCompletionStatus
	 */
	public int getOperationCompletionStatus() {
		return operationCompletionStatus;
	}

	/**
	 * @return the operationAbortable
	 */
	public boolean isOperationAbortable() {
		return operationAbortable;
	}

	/**
	 * @return the distinguishedName
	 */
	public String getDistinguishedName() {
		return distinguishedName;
	}	

	/**
	 * @return The operation status log
	 */
	public String getOperationStatusLog() {
		return operationStatusLog;
	}

	/**
	 * @return the operationSource
	 */
	public String getOperationSource() {
		return operationSource;
	}

	/**
	 * @param operationSource the operationSource to set
	 */
	public void setOperationSource(final String operationSource) {
		this.operationSource = operationSource;
	}

	/**
	 * @param operationStatusID the operationStatusID to set
	 */
	public void setOperationStatusID(final Long operationStatusID) {
		this.operationStatusID = operationStatusID;
	}

	/**
	 * @param operationName the operationName to set
	 */
	public void setOperationName(final String operationName) {
		this.operationName = operationName;
	}

	/**
	 * @param operationType the operationType to set
	 */
	public void setOperationType(final String operationType) {
		this.operationType = operationType;
	}

	/**
	 * @param operationProgress the operationProgress to set
	 */
	public void setOperationProgress(final int operationProgress) {
		this.operationProgress = operationProgress;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(final String userName) {
		this.userName = userName;
	}

	/**
	 * @param operationStartTime the operationStartTime to set
	 */
	public void setOperationStartTime(final Date operationStartTime) {
		this.operationStartTime = getDateTime(operationStartTime);
	}

	/**
	 * @param lastModifiedTime the lastModifiedTime to set
	 */
	public void setLastModifiedTime(final Date lastModifiedTime) {
		this.lastModifiedTime = getDateTime(lastModifiedTime);
	}

	/**
	 * @param operationCompletionStatus the operationCompletionStatus to set
	 */
	public void setOperationCompletionStatus(final int operationCompletionStatus) {
		this.operationCompletionStatus = operationCompletionStatus;
	}

	/**
	 * @param operationAbortable the operationAbortable to set
	 */
	public void setOperationAbortable(final boolean operationAbortable) {
		this.operationAbortable = operationAbortable;
	}

	/**
	 * @param distinguishedName the distinguishedName to set
	 */
	public void setDistinguishedName(final String distinguishedName) {
		this.distinguishedName = distinguishedName;
	}

	/**
	 * @param operationStatusLog The operation Log to set
	 */
	public void setOperationStatusLog(final String operationStatusLog) {
		this.operationStatusLog = operationStatusLog;
	}
	
	/**
	 * Date is mutable, so both times are copied on get and set to keep outside code from changing
	 * them; null stays null.
	 */
	private Date getDateTime(Date dateTime) {
		return dateTime == null ? null : new Date(dateTime.getTime());
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("OperationStatusModel [operationStatusID=");
		builder.append(operationStatusID);
		builder.append(", operationName=");
		builder.append(operationName);
		builder.append(", operationType=");
		builder.append(operationType);
		builder.append(", operationProgress=");
		builder.append(operationProgress);
		builder.append(", userName=");
		builder.append(userName);
		builder.append(", operationStartTime=");
		builder.append(operationStartTime);
		builder.append(", lastModifiedTime=");
		builder.append(lastModifiedTime);
		builder.append(", operationCompletionStatus=");
		builder.append(operationCompletionStatus);
		builder.append(", operationAbortable=");
		builder.append(operationAbortable);
		builder.append(", distinguishedName=");
		builder.append(distinguishedName);
		builder.append(", operationStatusLog=");
		builder.append(operationStatusLog);
		builder.append(", operationSource=");
		builder.append(operationSource);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Descending by lastModifiedTime: if this is 10:00 and the other is 11:00, the result is
	 * positive, so this sorts after the other.
	 */
	@Override
	public int compareTo(OperationStatusModel operationStatusModel) {
		// A null argument, or one with no lastModifiedTime while this has one, gives -1, so this
		// sorts before it. Two models with no lastModifiedTime compare equal, and a model with no
		// time sorts after one that has a time, since Date.compareTo throws NullPointerException on null.
		if(Objects.isNull(operationStatusModel)) {
			return -1;
		}
		// Both getters return copies, so comparing never touches the stored Dates.
		final Date otherTime = operationStatusModel.getLastModifiedTime();
		final Date thisTime = this.getLastModifiedTime();
		if(Objects.isNull(otherTime)) {
			return Objects.isNull(thisTime) ? 0 : -1;
		}
		if(Objects.isNull(thisTime)) {
			return 1;
		}
		return otherTime.compareTo(thisTime);
	}
}
