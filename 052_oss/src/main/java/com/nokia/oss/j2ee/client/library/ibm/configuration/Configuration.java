/*
 * Defines a single step that produces and stores a configuration.
 */
package com.nokia.oss.j2ee.client.library.ibm.configuration;

public interface Configuration {
	void create();
}
