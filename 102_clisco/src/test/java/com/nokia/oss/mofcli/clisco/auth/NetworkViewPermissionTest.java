/*
 * Checks that NetworkViewPermission asks the view scope checker once for the user's view
 * permissions and answers a repeated request from its cache. A proxy checker is bound in JNDI
 * under its fixed name. It records its first two arguments and answers view-7 with a Modify
 * permission. The user comes from the netbeans.appuser property, and the connector reaches JNDI
 * through ConnectionService's WebSphere naming context.
 */
package com.nokia.oss.mofcli.clisco.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.tpfvis.viewscope.ViewScopePermissionChecker;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

class NetworkViewPermissionTest {

    /** The connection service that the view scope connector finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            // A new environment is built on each call, so each call creates its own context.
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        @Override
        public void resetContext() {
        }
    }

    @Test
    void viewPermissionsOfTheUserAreAskedOnceAndThenServedFromTheCache() throws Exception {
        // This name appears as the first argument recorded by the checker.
        System.setProperty("netbeans.appuser", "operator");
        List<Object> asked = new ArrayList<Object>();
        List<PEMPermission> modify = Collections.singletonList(new PEMPermission("NetworkView", "NetworkView_Modify"));
        ViewScopePermissionChecker checker = (ViewScopePermissionChecker) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ViewScopePermissionChecker.class }, (p, m, a) -> {
                    // Records the first two arguments with a space between them. For this test
                    // that is "operator [view-7]".
                    asked.add(a[0] + " " + a[1]);
                    return Collections.singletonMap("view-7", modify);
                });
        // rebind replaces whatever was bound under this name before.
        new ConnectionService().getInitialContext().rebind(ViewScopePermissionChecker.FIXED_NAME_JNDI, checker);

        NetworkViewPermission permissions = NetworkViewPermission.getInstance();

        assertEquals(modify, permissions.getPermission("view-7"));
        // The second request must be answered from the cache without calling the checker.
        assertEquals(modify, permissions.getPermission("view-7"));
        // A single recorded entry shows that the checker was called exactly once.
        assertEquals(Collections.singletonList("operator [view-7]"), asked);
    }
}
