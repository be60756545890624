/*
 * Contract for restarting a JMS connection and exposing the current one.
 */
package com.nokia.oss.defra.common;

import javax.jms.Connection;

public interface ServerConnectionRestarter {
	void restartConnection();
	Connection getConnection();
}
