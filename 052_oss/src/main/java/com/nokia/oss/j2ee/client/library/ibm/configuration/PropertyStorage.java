/*
 * Defines where a newline-separated block of name=value lines is stored.
 */
package com.nokia.oss.j2ee.client.library.ibm.configuration;

public interface PropertyStorage {
	public void store(String property);
}
