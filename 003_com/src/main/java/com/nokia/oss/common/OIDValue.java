package com.nokia.oss.common;

/**
 * Value that carries a boxed Long OID, so null is representable.
 */
public interface OIDValue
{

	/**
	 * Return the OID associated with this value
	 */
	public Long getOID();

	/**
	 * Give this value the OID to associate with itself
	 */
	public void setOID(Long value);

}
