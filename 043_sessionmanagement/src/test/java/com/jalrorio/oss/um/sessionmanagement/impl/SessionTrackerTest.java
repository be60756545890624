/*
 * Tests the session tracker against a registry that lives inside the test. A JNDI factory named in
 * the config's environment hands out a proxy registry whose answers follow the static
 * registryStatus, and the config's listener records each status it is told into notified. One test
 * takes a tracker through start, a refused second start, logout and stop; the other runs the
 * polling task by hand, switching registryStatus between runs.
 */
package com.jalrorio.oss.um.sessionmanagement.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrorio.oss.um.sessionmanagement.ActivityTracker;
import com.jalrorio.oss.um.sessionmanagement.SessionTrackerLogger;
import com.jalrorio.oss.um.sessionmanagement.UserSessionRegistry;
import com.jalrorio.oss.um.sessionmanagement.dto.SessionStateDTO;
import com.jalrorio.oss.um.sessionmanagement.dto.SessionStateDTO.Status;
import com.jalrorio.oss.um.sessionmanagement.exceptions.SessionTrackerException;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationSessionDetails;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationState;
import com.jalrorio.oss.um.sessionmanagement.pojo.SessionTrackerConfig;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import org.junit.jupiter.api.Test;

class SessionTrackerTest {

	/** What the registry answers; null makes it fail as an unreachable server does. */
	static volatile Status registryStatus = Status.RUNNING;
	/**
	 * Session ids passed to unregister; static, because the registry proxy that fills it has no
	 * link to a test instance.
	 */
	static final List<String> unregistered = new ArrayList<String>();

	/** JNDI initial context of the test: every lookup gives the registry below. */
	public static class RegistryContextFactory implements InitialContextFactory {
		@Override
		public Context getInitialContext(Hashtable<?, ?> environment) {
			// JNDI creates this factory from its class name, so it must be a public static class
			// with a no-argument constructor; lookup gives a registry proxy whatever the name, and
			// every other Context method returns null.
			return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Context.class },
					(proxy, method, args) -> "lookup".equals(method.getName()) ? registry() : null);
		}
	}

	static UserSessionRegistry registry() {
		return (UserSessionRegistry) Proxy.newProxyInstance(SessionTrackerTest.class.getClassLoader(),
				new Class<?>[] { UserSessionRegistry.class }, (proxy, method, args) -> {
					// unregister records the id and switches the shared status to TERMINATED, so
					// later queries report the session as ended.
					if ("unregister".equals(method.getName())) {
						unregistered.add((String) args[0]);
						registryStatus = Status.TERMINATED;
						return null;
					}
					if ("retrieveSessionStatus".equals(method.getName())) {
						// A null status makes the query throw EJBException, as a call to an
						// unreachable server would.
						if (registryStatus == null) {
							throw new EJBException("registry unreachable");
						}
						return new SessionStateDTO(((ApplicationSessionDetails) args[0]).getSessionId(), registryStatus);
					}
					return null;
				});
	}

	/**
	 * Holds the listener's statuses in order; as an instance field it starts empty for each test
	 * method under JUnit's default lifecycle.
	 */
	private final List<Status> notified = new ArrayList<Status>();

	private SessionTrackerConfig config() {
		Properties env = new Properties();
		// An InitialContext built from these properties then uses RegistryContextFactory, so no
		// server is needed.
		env.setProperty(Context.INITIAL_CONTEXT_FACTORY, RegistryContextFactory.class.getName());
		SessionTrackerLogger logger = (SessionTrackerLogger) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SessionTrackerLogger.class }, (proxy, method, args) -> null);
		ActivityTracker activity = (ActivityTracker) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ActivityTracker.class }, (proxy, method, args) -> "hasActivity".equals(method.getName()) ? Boolean.TRUE : null);
		return new SessionTrackerConfig(logger, env, dto -> notified.add(dto.getStatus()), activity);
	}

	@Test
	void logoutUnregistersAndTellsTheListener() throws Exception {
		registryStatus = Status.RUNNING;
		SessionTrackerImpl tracker = new SessionTrackerImpl();
		ApplicationSessionDetails details = new ApplicationSessionDetails("s1", "i1", "Monitor", "user");
		tracker.start(config(), details);
		assertTrue(tracker.isStarted());
		// A second tracker for the same session details must be refused while the first runs.
		assertThrows(SessionTrackerException.class, () -> new SessionTrackerImpl().start(config(), details));

		// Logout must unregister s1 and report TERMINATED exactly once; RUNNING from the start is
		// not expected among the statuses.
		tracker.logout();
		assertEquals(List.of("s1"), unregistered);
		assertEquals(List.of(Status.TERMINATED), notified);
		tracker.stop();
		assertFalse(tracker.isStarted());
	}

	@Test
	void statusBecomesUnknownOnlyOnTheThirdFailure() {
		registryStatus = Status.RUNNING;
		SessionTrackerTask task = new SessionTrackerTask(config(), new ApplicationSessionDetails("s2", "i2", "Monitor", "user"));
		// The first run sees RUNNING, which must not reach the listener.
		task.run();
		registryStatus = null;
		task.run();
		task.run();
		assertTrue(notified.isEmpty());
		// The third consecutive failure is the first to report UNKNOWN.
		task.run();
		assertEquals(List.of(Status.UNKNOWN), notified);
		registryStatus = Status.LOCKED;
		task.run();
		assertEquals(List.of(Status.UNKNOWN, Status.LOCKED), notified);
	}
}
