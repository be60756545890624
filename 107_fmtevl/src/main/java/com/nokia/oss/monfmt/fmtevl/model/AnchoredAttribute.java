/*
 * Holds one attribute condition for filtering: an attribute key, its value, an integer comparator
 * code and an optional alarm domain entity. New instances start with the UNDEF comparator, and the
 * readable comparator name is looked up from the message bundle by that code.
 */
package com.nokia.oss.monfmt.fmtevl.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

public class AnchoredAttribute {
		
	/**
	 * Comparator codes 0 to 6; setComparatorOperation does not check that a value lies in this
	 * range.
	 */
	public static final int UNDEF = 0;
	public static final int EQUAL = 1;
	public static final int NOT_EQUAL = 2;
	public static final int LESS_THAN = 3;
	public static final int GREATER_THAN = 4;
	public static final int EQUAL_OR_LESS_THAN = 5;
	public static final int EQUAL_OR_GREATER_THAN = 6;
	
	private String attributeKey;
	/**
	 * Set only by the constructor; there is no setter, so the value is fixed once built.
	 */
	private Object attributeValue;
	private int comparatorOperation;
	/**
	 * Not set by the constructor; stays null until setAlarmDomainEntity is called.
	 */
	private DomainEntity alarmDomainEntity;
	
	public AnchoredAttribute(String attrKey,Object attrValue){
		this.attributeKey = attrKey;
		this.attributeValue = attrValue;
		this.comparatorOperation = UNDEF;
	}
	
	public String getAttributeKey(){
		return this.attributeKey;
	}

	public DomainEntity getAlarmDomainEntity(){
		return this.alarmDomainEntity;
	}
	
	public Object getAttributeValue(){
		return this.attributeValue;
	}
	
	

	public int getComparatorOperation() {
		return comparatorOperation;
	}
	
	public String getComparatorOperationName() {
	     // The message key is the prefix plus the code, so EQUAL (1) looks up
	     // "AnchoredAttribute.Operation1" and a new instance looks up
	     // "AnchoredAttribute.Operation0".
	     return PropertiesHandler.getMessage( AnchoredAttribute.class, "AnchoredAttribute.Operation" + this.comparatorOperation );
	}
	
	public void setComparatorOperation( int value ) {
		this.comparatorOperation = value;
	}
	
	public void setAttributeKey(String attribute){
		this.attributeKey = attribute;
	}
	
	public void setAlarmDomainEntity(DomainEntity alarmDomainEntity){
		this.alarmDomainEntity = alarmDomainEntity;
	}

}
