/*
 * Holds the details of one operation: who started it, start and end times, identifiers, progress,
 * completion status and launch settings such as class name, JNDI home name, command and
 * parameters. Fields are set and read through plain accessors with no validation. Equality and
 * hashing use only the operation ID, progress and completion status, while ordering uses only the
 * operation ID, so two instances can compare as 0 yet not be equal.
 */
package com.nokia.oss.fms.alairp;

import java.io.Serializable;
import java.util.Date;

/**
 * Raw Comparable, so compareTo takes Object and any argument type compiles.
 */
public class OperationDetails implements Serializable, Comparable {

    private static final long serialVersionUID = 1L;

    /**
     * Multipliers weighting the three fields mixed in hashCode.
     */
    private static final int HASHCODE_PRIMARY_NO_1 = 7;
    private static final int HASHCODE_PRIMARY_NO_2 = 11;
    private static final int HASHCODE_PRIMARY_NO_3 = 13;

    private String implementationType;
	private String userName;
	private Date startTime;
	private Date endTime;
	private String estimatedEndTime;
	private String operationType;
	private String operationName;
	private Long operationID;
	private Long operationLogID;
	/**
	 * Transient, so serialization skips it and a deserialized copy holds null here.
	 */
	private transient Process process;
	private String objectDN;
	private String operationJNDIHomeName;
	private String className;
	/**
	 * Stored and returned by reference in its accessors, so a caller's changes to the array show
	 * up in this object.
	 */
	private Object[] customParameters;
	/**
	 * Progress and completion status take part in equals and hashCode, so changing them on an
	 * instance used as a hash key makes it unfindable there.
	 */
	private int operationProgress;
	private int operationCompletionStatus;
	private boolean abortable;
	private String preferenceNode;
	private String commandKey;
	private String role;
	private String roleName;
	private String[] parameters;
	private String execCommand;
	private int scope;
	
	/**
	 * @return the scope
	 */
	public int getScope() {
		return scope;
	}
	/**
	 * @param scope the scope to set
	 */
	public void setScope(int scope) {
		this.scope = scope;
	}

	public Date getEndTime() {
		return endTime;
	}

	public String getEstimatedEndTime() {
		return estimatedEndTime;
	}

	public Long getOperationID() {
		return operationID;
	}
	
	/**
	 * @return Returns the operationLogID.
	 */
	public Long getOperationLogID() {
		return operationLogID;
	}

	public String getOperationName() {
		return operationName;
	}

	public String getObjectDN() {
		return objectDN;
	}

	public String getOperationType() {
		return operationType;
	}

	/**
	 * Returns the process typed as Object, so callers must cast to Process to use it.
	 */
	public Object getProcess() {
		return process;
	}

	public Date getStartTime() {
		return startTime;
	}

	public String getUserName() {
		return userName;
	}

	public String getClassName() {
		return className;
	}

	public String getOperationJNDIHomeName() {
		return operationJNDIHomeName;
	}

	public int getOperationCompletionStatus() {
		return operationCompletionStatus;
	}

	public String getRole() {
		return role;
	}

	public String[] getParameters() {
		return parameters;
	}

	public int getOperationProgress() {
		return operationProgress;
	}

	public String getPreferenceNode() {
		return preferenceNode;
	}

	public String getCommandKey() {
		return commandKey;
	}

	public boolean getAbortable() {
		return abortable;
	}

	public void setEndTime(Date date) {
		endTime = date;
	}

	public void setEstimatedEndTime(String elapsedTime) {
		estimatedEndTime = elapsedTime;
	}

	public void setOperationID(Long value) {
		operationID = value;
	}

	
	/**
	 * @param operationLogID The operationLogID to set.
	 */
	public void setOperationLogID(Long operationLogID) {
		this.operationLogID = operationLogID;
	}

	public void setObjectDN(String operObjDN) {
		objectDN = operObjDN;
	}

	public void setOperationName(String string) {
		operationName = string;
	}

	public void setOperationType(String string) {
		operationType = string;
	}

	public void setProcess(Process proc) {
		process = proc;
	}

	public void setStartTime(Date date) {
		startTime = date;
	}

	public void setUserName(String string) {
		userName = string;
	}

	public void setClassName(String classname) {
		className = classname;
	}

	public void setOperationJNDIHomeName(String jndiHomeName) {
		operationJNDIHomeName = jndiHomeName;
	}

	public void setRole(String roleKey) {
		role = roleKey;
	}

	public void setParameters(String[] operParameters) {
		parameters = operParameters;
	}

	public void setOperationProgress(int status) {
		operationProgress = status;
	}

public void setOperationCompletionStatus(int operStatus) {
		operationCompletionStatus = operStatus;
	}

	public void setAbortable(boolean isAbortable) {
		abortable = isAbortable;
	}

	public void setPreferenceNode(String node) {
		preferenceNode = node;
	}

	public void setCommandKey(String key) {
		commandKey = key;
	}

	/**
	 * prints the object details.
	 *
	 * @return object details.
	 */
	@Override
	public String toString() {
		// Uses the platform line separator, so the output differs between operating systems.
		final String separator = System.getProperty("line.separator");
		// Prints only a subset of fields; object DN, role, parameters, command and scope, among
		// others, are left out.
		return
			"UserName:" + userName + separator +
			"StartTime:"+ startTime + separator+
			"EndTime:" + endTime + separator +
			"OperationName:" + operationName + separator +
			"OperationID:" + operationID + separator +
			"Process:" + process + separator +
			"OperationJNDIHomeName:" + operationJNDIHomeName + separator +
			"ClassName:" + className + separator +
			"OperationProgress:" + operationProgress + separator + 
			"OperationCompletionStatus:" + operationCompletionStatus + separator + 
			"EstimatedEndTime:" + estimatedEndTime +
			"Operation log ID:" + operationLogID + separator;
	}
	
	/**
	 * this method checks the equality of object
	 * 
	 * @param obj new operation object.
	 * @return the operation information is equal with
	 * operation object or not.
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Starts false, so any argument that is not an OperationDetails, including null, returns
		// false.
		boolean same = false;
		if (obj instanceof OperationDetails) {
			OperationDetails newDetails = (OperationDetails)obj;
			// The identity check skips comparing fields when both references are the same
			// instance.
			same = (this == newDetails);
			if (!same) {
				// Compares the ID null-safely plus progress and completion status. Example: two
				// instances with ID 5, progress 50 and status 0 are equal even if their user names
				// differ.
				same = (operationID == null ? newDetails.getOperationID() == null
								: operationID.equals(newDetails.getOperationID()))
						&& (operationProgress == newDetails.getOperationProgress())
						&& operationCompletionStatus == newDetails.getOperationCompletionStatus();
			}
		}
		return same;
	}
	
		/**
		 * Hash Code implementation.
		 * 
		 * @see java.lang.Object#hashCode()
		 */
	@Override
		public int hashCode() {
		 // Combines the same three fields as equals, so equal objects get equal hashes, and a null
		 // ID contributes 0. Example: ID 3, progress 10, status 1 gives 3*7 + 10*11 + 1*13 = 144.
		 return (operationID == null ? 0 : operationID.hashCode()) * HASHCODE_PRIMARY_NO_1
					 + (Integer.valueOf(operationProgress).hashCode()) * HASHCODE_PRIMARY_NO_2
					 + (Integer.valueOf(operationCompletionStatus).hashCode()) * HASHCODE_PRIMARY_NO_3 ;
		}

	/**
	 * @return the customParameters
	 */
	public Object[] getCustomParameters() {
		return customParameters;
	}

	/**
	 * @return the implementationType
	 */
	public String getImplementationType() {
		return implementationType;
	}

	/**
	 * @param objects the customParameters to set
	 */
	public void setCustomParameters(Object[] objects) {
		customParameters = objects;
	}

	/**
	 * @param string the implementationType to set
	 */
	public void setImplementationType(String string) {
		implementationType = string;
	}

	/**
	 * @return the execCommand
	 */
	public String getExecCommand() {
		return execCommand;
	}

	/**
	 * @param string the execCommand to set
	 */
	public void setExecCommand(String string) {
		execCommand = string;
	}

	/**
	 * @return the roleName
	 */
	public String getRoleName() {
		return roleName;
	}

	/**
	 * @param string the roleName to set
	 */
	public void setRoleName(String string) {
		roleName = string;
	}
	
	/**
	 * Orders by operation ID, descending: a larger ID yields -1 and sorts first. Example: ID 9
	 * against 4 gives -1, and against 12 gives 1.
	 */
	@Override
	public int compareTo(Object details){
		// The default -1 is returned for any argument that is not an OperationDetails, including
		// null.
		int result = -1;
		if (details instanceof OperationDetails){
			Long otherID = ((OperationDetails)details).getOperationID();
			// Null-safe match: two null IDs compare as 0.
			if (operationID == null ? otherID == null : operationID.equals(otherID)){
				result = 0;
			} else if (operationID > otherID){
				result = -1;
			} else {
				result = 1;
			}
		}
		return result;
	}


}
