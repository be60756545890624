package com.nokia.oss.interfaces.pem;

import java.io.Serializable;

public class PEMScope implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Scope type used by the one-argument constructor. The same scope value with another type is a
	 * different scope.
	 */
	private static final String DEFAULT_SCOPE = "maintenanceRegion";
	
	private String scope;
	private String scopeType;
	
	/**
	 * Constructor to set scope with the default scope type
	 * @param scope
	 */
	public PEMScope(String scope) {
		this(scope, DEFAULT_SCOPE);
	}
	
	/**
	 * Constructor to set scope and scope type
	 * @param scope
	 * @param scopeType
	 */
	public PEMScope(String scope, String scopeType) {
		this.scope = scope;
		this.scopeType = scopeType;
	}
	
	
	@Override
	public boolean equals(Object obj) {
		if (obj== null || !(obj instanceof PEMScope)) return false;
		PEMScope scope = (PEMScope) obj;
		
		if (!nullOrEqual(this.scope,scope.scope)) return false;
		if (!nullOrEqual(this.scopeType,scope.scopeType)) return false;
		return true;
	}
	
	private boolean nullOrEqual(Object o1, Object o2){
		if (o1 == null)
			return (o2==null);
		return o1.equals(o2);	
	}

	/**
	 * define hashcode to accompany equals implementation
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode(){
		// Hashes scope + "-" + scopeType, the same fields equals compares. For example, new
		// PEMScope("r1") hashes "r1-maintenanceRegion". A null scope hashes "null-..." without
		// throwing.
		return new String(""+scope+"-"+scopeType).hashCode();
	}
	

	@Override
	public String toString(){
		return "ScopeValue=\""+scope+"\", ScopeType=\""+scopeType+"\"";
	}
	
	public String getScope() {
		return scope;
	}

	public String getScopeType() {
		return scopeType;
	}
}
