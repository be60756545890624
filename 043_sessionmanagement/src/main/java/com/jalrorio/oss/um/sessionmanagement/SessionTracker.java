/*
 * Tracks one application session against a user session registry. Call start with a config and
 * session details first; in the shown implementation, logout and reAuthenticate throw a
 * SessionTrackerException until then, and stop ends tracking.
 */
package com.jalrorio.oss.um.sessionmanagement;

import com.jalrorio.oss.um.sessionmanagement.dto.AuthenticationStatusDTO;
import com.jalrorio.oss.um.sessionmanagement.exceptions.SessionTrackerException;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationSessionDetails;
import com.jalrorio.oss.um.sessionmanagement.pojo.SessionTrackerConfig;

public interface SessionTracker {
	void start(SessionTrackerConfig sessionTrackerConfig, ApplicationSessionDetails applicationSessionDetails) throws SessionTrackerException;

	boolean isStarted();

	void stop();

	void logout() throws SessionTrackerException;

	AuthenticationStatusDTO reAuthenticate(String password) throws SessionTrackerException;
}
