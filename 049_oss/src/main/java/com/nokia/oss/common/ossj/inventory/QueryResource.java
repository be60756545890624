/*
 * Extends the inventory query value with a resource key and an array of returned type names.
 */
package com.nokia.oss.common.ossj.inventory;

import javax.oss.cbe.resource.ResourceKey;
import javax.oss.inventory.InventoryQueryValue;

public interface QueryResource extends InventoryQueryValue
{
	/**
	 * These two strings name the query's attributes.
	 */
	public static final String RESOURCE_KEY = "resourceKey";
	public static final String RETURNED_TYPES = "returnedTypes";
	
	/**
	 * Creates a key object that can then be passed to setResourceKey.
	 */
	public ResourceKey makeResourceKey();

	public void setResourceKey(ResourceKey arg) throws IllegalArgumentException;

	public void setReturnedTypes(String[] arg) throws IllegalArgumentException;

	public ResourceKey getResourceKey();

	public String[] getReturnedTypes();

}
