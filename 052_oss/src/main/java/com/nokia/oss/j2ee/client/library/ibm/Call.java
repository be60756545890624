/*
 * Declares a single operation with no arguments and no result.
 */
package com.nokia.oss.j2ee.client.library.ibm;

public interface Call {
	public void execute();
}
