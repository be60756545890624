package com.nokia.oss.common;

/**
 * Key that carries a boxed Long OID, so null is representable.
 */
public interface OIDKey
{

	/**
	 * Return the OID associated with this key
	 */
	public Long getOID();

	/**
	 * Give this key the OID to associate with itself
	 */
	public void setOID(Long value);

}
