/*
 * Checks the change-log handler, which forwards log records carrying a DesktopClientAuditDTO
 * parameter to a server audit trail bean. The bean is a proxy that records every call's arguments.
 * It is reached through a stub home bound in a naming context under a test name. The user name and
 * client address come from system properties. One WARNING record must give exactly one call whose
 * DTO carries those values, the operation's fields and FAILURE. A second test expects the base
 * handler's constructor to fail when its name is not bound.
 */
package com.nokia.oss.desutl.utllog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.nokia.oss.interfaces.audittrail.AuditTrail;
import com.nokia.oss.interfaces.audittrail.AuditTrailConstants;
import com.nokia.oss.interfaces.audittrail.AuditTrailDTO;
import com.nokia.oss.interfaces.audittrail.AuditTrailHome;
import com.nokia.oss.interfaces.uimodule.utilities.logging.DesktopClientAuditDTO;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.Test;

class AuditTrailEJBLoggingHandlerTest {

    static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(AuditTrailEJBLoggingHandlerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
    }

    /**
     * Passing the factory in the environment keeps this context independent of the naming system
     * property.
     */
    static InitialContext serverContext() throws NamingException {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        return new InitialContext(env);
    }

    @Test
    void clientOperationGoesToTheServerAsChangeLog() throws Exception {
        List<Object[]> calls = new ArrayList<Object[]>();
        // The method is ignored, so any call on the bean is recorded and counted by the size check
        // below.
        AuditTrail trail = proxy(AuditTrail.class, (p, m, a) -> {
            calls.add(a);
            return null;
        });
        InitialContext context = serverContext();
        // The home answers every method, its create included, with the recording bean.
        context.rebind("test/LOG.AuditTrail", proxy(AuditTrailHome.class, (p, m, a) -> trail));
        System.setProperty("netbeans.appuser", "operator");
        System.setProperty("com.nokia.oss.defra.client.ipaddress", "127.0.0.1");

        DesktopClientAuditDTO operation = new DesktopClientAuditDTO();
        operation.setOperationIdentifier("RuleImport");
        operation.setTargetElement("PLMN-1/BSC-2");
        operation.setResource(Collections.singletonMap("rules", "12-A"));
        // The test expects a WARNING record to map to the FAILURE identifier checked below.
        LogRecord record = new LogRecord(Level.WARNING, "import failed");
        record.setParameters(new Object[] { operation });
        new ChangeLogEJBLoggingHandler("test/LOG.AuditTrail", context).publish(record);

        assertEquals(1, calls.size());
        // Argument 0 is a boolean expected to be false, argument 1 is a list whose first element
        // is the sent DTO, and argument 2 is the audit operation.
        assertEquals(false, calls.get(0)[0]);
        assertEquals(AuditTrailConstants.AuditOperationEnum.CHANGE_LOGGING, calls.get(0)[2]);
        AuditTrailDTO sent = (AuditTrailDTO) ((List<?>) calls.get(0)[1]).get(0);
        assertEquals("operator", sent.getUserIdentity());
        assertEquals("RuleImport", sent.getOperationIdentifier());
        assertEquals("PLMN-1/BSC-2", sent.getTargetElement());
        assertEquals(AuditTrailDTO.Identifier.FAILURE, sent.getIdentifier());
        assertEquals("127.0.0.1", sent.getClientIPAddress());
        assertEquals("12-A", sent.getResource().get("rules"));
    }

    @Test
    void handlerIsRefusedWhereTheServerHasNoAuditTrail() throws Exception {
        InitialContext context = serverContext();
        // Nothing is bound under this name, so the constructor is expected to throw an unchecked
        // exception.
        assertThrows(RuntimeException.class, () -> new AuditTrailEJBLoggingHandler("cell/persistent/LOG.Missing", context));
    }
}
