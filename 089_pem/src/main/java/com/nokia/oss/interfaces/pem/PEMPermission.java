package com.nokia.oss.interfaces.pem;

import java.io.Serializable;

public class PEMPermission implements Serializable {

	private static final long serialVersionUID = 1L;

	private String object;
	private String operation;
	
	/**
	 * Constructor to set managed object name and operation name. 
	 * @param objectName 
	 * @param operationName
	 */
	public PEMPermission(String objectName, String operationName){
		this.object	 	= objectName;
		this.operation 	= operationName;
	}
	
	@Override
	public int hashCode(){
		// Hashes the text object + "-" + operation, so ("a-b","c") and ("a","b-c") collide, though
		// equals still tells them apart. Null fields hash as "null" and do not throw.
		return new String(""+object+"-"+operation).hashCode();
	}
	
	@Override
	public String toString(){
		return "ObjectName=\""+object+"\", OperationName=\""+operation+"\"";
	}
	
	/**
	 * Overriding equals method to allow for comparison of ManagedObject and Operation
	 */
	@Override
	public boolean equals(Object obj){
		if (obj== null || !(obj instanceof PEMPermission)) return false;
		PEMPermission oc = (PEMPermission) obj;
		if (!nullOrEqual(object,oc.object)) return false;
		if (!nullOrEqual(operation,oc.operation)) return false;
		return true;
	}
	
	/**
	 * Two nulls count as equal, matching hashCode's treatment of null.
	 */
	private boolean nullOrEqual(Object o1, Object o2){
		if (o1 == null)
			return (o2==null);
		return o1.equals(o2);	
	}
	
	public String getObjectName() {
		return object;
	}
	
	public String getOperationName() {
		return operation;
	}
}
