/*
 * Holds one key made of a long primary key and a type string, and serves as the single
 * implementation of the folder, rule, tree item and package key interfaces. The primary key can be
 * set as a raw long or as a boxed Long. Application context and DN are not stored. Cloning copies
 * both fields.
 */
package com.nokia.oss.rulejb.unirul.impl;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RuleKey;
import com.nokia.oss.rulejb.rulirp.RulePackageKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;

import java.io.Serializable;
import java.util.logging.Logger;

import javax.oss.ApplicationContext;
import javax.oss.ManagedEntityKey;

/**
 * This class represents as implementation of the resource key interface. The local
 * interface for the resource key interface should be used to interact with the contents
 * of an instance of this class.
 */
public class RuleKeyImpl implements ManagedEntityKey, RuleFolderKey, RuleKey, RuleTreeItemKey, RulePackageKey, Serializable{
	/**
	 * Boxed zero, the same value a new key's primary key starts at.
	 */
	public static final Long keyDefault = 0L;
    private long myPrimaryKey = 0;
	private String myType=null;
	private static final long serialVersionUID = 1L;
    /**
     * Shared by all instances and created only on the first clone failure.
     */
    private static Logger traceLogger = null;
	public RuleKeyImpl() {
		super();
	}

	public Object makePrimaryKey() {
		return null;
	}

	public void setPrimaryRuleTreeItemKey(long primaryKey) {
		this.myPrimaryKey = primaryKey;
	}

	public long getPrimaryRuleTreeItemKey() {
		return this.myPrimaryKey;
	}

	public void setType(String type) throws IllegalArgumentException {
		this.myType = type;
	}

	public String getType() {
		return this.myType;
	}

	/**
	 * Setters for context and DN ignore their input, so these getters always return null.
	 */
	public ApplicationContext makeApplicationContext() {
		return null;
	}

	public ApplicationContext getApplicationContext() {
		return null;
	}

	public void setApplicationContext(ApplicationContext key) throws IllegalArgumentException {
	}

	public void setApplicationDN(String applicationDN) throws IllegalArgumentException {
	}

	public String getApplicationDN() {
		return null;
	}

	/**
	 * Returns the key as a Long, the type that setPrimaryKey accepts.
	 */
	public Object getPrimaryKey() {
		return Long.valueOf(myPrimaryKey);
	}

	public void setPrimaryKey(Object primaryKey) throws IllegalArgumentException {
		// Null or a non-Long such as Integer 5 fails the instanceof test and throws; Long 5L
		// stores 5.
		if (primaryKey instanceof Long) {
			this.myPrimaryKey = ((Long) primaryKey).longValue();
		} else {
			throw new IllegalArgumentException("key should be of type Long");
		}
	}

	public Object clone() {
		final String componentName = "com.nokia.oss.rulejb";
		try {
			RuleKeyImpl clone = (RuleKeyImpl) super.clone();
			// super.clone already copies both fields, so these calls reassign the same values.
			clone.setPrimaryRuleTreeItemKey(myPrimaryKey);
			clone.setType(myType);
			return clone;
		} catch (CloneNotSupportedException ex) {
            if(traceLogger == null ) {
                traceLogger = Logger.getLogger(componentName) ;
            }
            traceLogger.log(
                    Level.SEVERE, "RuleKeyImpl's Clone method returning CloneNotSupportedException:" + ex);
			// Callers get null instead of an exception, so they must check the result.
			return null;
		}
	}

	public String[] getSupportedSerializerTypes() {
		return null;
	}
}
