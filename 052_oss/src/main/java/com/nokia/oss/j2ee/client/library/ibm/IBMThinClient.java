/*
 * Runs an initialization strategy once per client, passing it the properties taken from the
 * configuration.
 */
package com.nokia.oss.j2ee.client.library.ibm;

import com.nokia.oss.j2ee.client.library.ApplicationServerClient;
import com.nokia.oss.j2ee.client.library.InitializationStrategy;
import com.nokia.oss.j2ee.client.library.J2EEClientConfiguration;

import java.util.Properties;

public class IBMThinClient implements ApplicationServerClient {
	private final transient J2EEClientConfiguration configuration;

	private transient boolean initialized = false;

	private final transient InitializationStrategy strategy;
	
	public IBMThinClient(
			J2EEClientConfiguration configuration,
			InitializationStrategy strategy) {
		
		this.configuration = configuration;
		this.strategy = strategy;
	}

	/**
	 * Synchronized so concurrent callers run the strategy at most once; the flag is set only after
	 * execute returns, so if it throws, the next call retries.
	 */
	public synchronized void initialize() {
		if (!initialized) {
			Properties properties = configuration.getAsProperties();
			strategy.execute(properties);
			initialized = true;
		}
	}

}
