package com.jalrorio.oss.fm.progresstracker.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable because it crosses the remote interface; serialVersionUID must stay unchanged while
 * both ends exchange this class.
 */
public class OperationLogModel implements Serializable {
	private static final long serialVersionUID = 1372870155582268226L;

	private Long operationLogID;
	private Long operationStatusID;
	private Date operationLogTime;
	private String operationLogText;
	/**
	 * A primitive, so a model whose type was never set reads 0.
	 */
	private int operationLogType;

	/**
	 * @return the operationLogID
	 */
	public Long getOperationLogID() {
		return operationLogID;
	}

	/**
	 * @return the operationStatusID
	 */
	public Long getOperationStatusID() {
		return operationStatusID;
	}

	/**
	 * @return the operationLogTime
	 */
	public Date getOperationLogTime() {
		return getDateTime(operationLogTime);
	}

	/**
	 * @return the operationLogText
	 */
	public String getOperationLogText() {
		return operationLogText;
	}

	/**
	 * @return the operationLogType
	 */
	public int getOperationLogType() {
		return operationLogType;
	}

	/**
	 * @param operationLogID the operationLogID to set
	 */
	public void setOperationLogID(final Long operationLogID) {
		this.operationLogID = operationLogID;
	}

	/**
	 * @param operationStatusID the operationStatusID to set
	 */
	public void setOperationStatusID(final Long operationStatusID) {
		this.operationStatusID = operationStatusID;
	}

	/**
	 * @param operationLogTime the operationLogTime to set
	 */
	public void setOperationLogTime(final Date operationLogTime) {
		this.operationLogTime = getDateTime(operationLogTime);
	}

	/**
	 * @param operationLogText the operationLogText to set
	 */
	public void setOperationLogText(final String operationLogText) {
		this.operationLogText = operationLogText;
	}

	/**
	 * @param operationLogType the operationLogType to set
	 */
	public void setOperationLogType(final int operationLogType) {
		this.operationLogType = operationLogType;
	}
	
	/**
	 * Date is mutable, so the getter and setter both copy it; a caller changing its Date
	 * afterwards does not change the stored time. Null stays null.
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
		builder.append("OperationLogModel [operationLogID=");
		builder.append(operationLogID);
		builder.append(", operationStatusID=");
		builder.append(operationStatusID);
		builder.append(", operationLogTime=");
		builder.append(operationLogTime);
		builder.append(", operationLogText=");
		builder.append(operationLogText);
		builder.append(", operationLogType=");
		builder.append(operationLogType);
		builder.append("]");
		return builder.toString();
	}
	
	
}
