/*
 * Tests EJBLookupHelper against an in-memory naming service built from dynamic proxies.
 * ConnectionService builds an InitialContext whose factory is Factory. Factory's Context answers
 * lookup only for the authorization query home's fixed JNDI name, and that home's create returns
 * the shared QUERY proxy. Any other name throws NameNotFoundException. The two tests check that a
 * bound home yields exactly that bean and that an unbound home surfaces as
 * PEMGUINestedRuntimeException.
 */
package com.nokia.oss.pem.gui.common;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.nokia.oss.interfaces.pem.PEMAuthorizationQuery;
import com.nokia.oss.interfaces.pem.PEMAuthorizationQueryHome;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

class EJBLookupHelperTest {

	/**
	 * One shared query bean whose methods all return null; the first test compares the helper's
	 * result with it by identity.
	 */
	static final PEMAuthorizationQuery QUERY = proxy(PEMAuthorizationQuery.class, (p, m, a) -> null);

	/**
	 * Creates a JDK dynamic proxy for the one given interface with this class's loader, cast to
	 * that type so callers get a typed instance.
	 */
	static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(EJBLookupHelperTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/** The connection service that the helper finds through Lookup (META-INF/services). */
	public static class ConnectionService implements IIOPConnectionService {
		@Override
		public InitialContext getInitialContext() throws NamingException {
			Hashtable<String, String> env = new Hashtable<String, String>();
			// The factory is named by class name, so InitialContext creates Factory reflectively;
			// that is why Factory is a public static class with a no-argument constructor.
			env.put(Context.INITIAL_CONTEXT_FACTORY, Factory.class.getName());
			return new InitialContext(env);
		}

		@Override
		public void resetContext() {
		}
	}

	/** A naming service that holds only the PEM authorization query home. */
	public static class Factory implements InitialContextFactory {
		@Override
		public Context getInitialContext(Hashtable<?, ?> environment) {
			return proxy(Context.class, (p, m, a) -> {
				// Every Context method other than lookup returns null.
				if (!"lookup".equals(m.getName())) {
					return null;
				}
				// The first argument of lookup is the name; only the home's fixed JNDI name
				// matches.
				if (PEMAuthorizationQueryHome.FIXED_NAME_JNDI.equals(a[0])) {
					return proxy(PEMAuthorizationQueryHome.class, (hp, hm, ha) -> "create".equals(hm.getName()) ? QUERY : null);
				}
				// Any other name fails the way a naming lookup does, which the second test relies
				// on.
				throw new NameNotFoundException(String.valueOf(a[0]));
			});
		}
	}

	@Test
	void queryBeanComesFromTheHomeBoundOnTheServer() {
		assertSame(QUERY, new EJBLookupHelper().getPEMAuthorizationQueryEJB());
	}

	@Test
	void unboundHomeFailsAtOnce() {
		// Only the query home is bound, so the management home's lookup throws
		// NameNotFoundException, which the helper must report as PEMGUINestedRuntimeException.
		assertThrows(PEMGUINestedRuntimeException.class, () -> new EJBLookupHelper().getPEMAuthorizationManagementEJB());
	}
}
