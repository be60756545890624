/*
 * Checks session tracking end to end against a naming service. System properties set the bootstrap
 * address, switch tracking on, and supply the session cookie, the monitor session id and the user.
 * The default Lookup's session tracker then starts tracking. The registry found through JNDI is
 * polled until it reports the session RUNNING. After that, closing the monitor session installer,
 * with its unregister call stubbed out, must leave the session TERMINATED.
 */
package com.nokia.oss.mpfwsc.wscwrp.um.session;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.um.sessionmanagement.UserSessionRegistry;
import com.jalrorio.oss.um.sessionmanagement.dto.SessionStateDTO;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationSessionDetails;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationState;
import com.nokia.oss.mpfwsc.wscwrp.session.MonitorSessionInstaller;
import com.nokia.oss.mpfwsc.wscwrp.session.MonitorSessionOperation;

import javax.naming.InitialContext;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.SessionTrackerIF;
import org.openide.util.Lookup;

/**
 * Where the server turns it on, the start registers the user's session in the registry, which then answers it
 * running; the module's close at the program's exit ends it.
 */
class SessionTrackingHelperTest {

    @Test
    void enabledTrackingRegistersTheSession() throws Exception {
        System.setProperty("java.naming.factory.initial", "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("com.nokia.oss.dfconnmgr.url.bootstrap", "corbaloc:iiop:127.0.0.1:2809");
        System.setProperty("um.session.enabled", "true");
        System.setProperty("JSESSIONID", "0000abc:-1");
        System.setProperty("MonitorSessionID", "instance-1");
        System.setProperty("netbeans.appuser", "monitor");

        // lookup yields null when no SessionTrackerIF is registered, which would fail here with a
        // NullPointerException.
        Lookup.getDefault().lookup(SessionTrackerIF.class).startSessionTracking();

        UserSessionRegistry registry = (UserSessionRegistry) new InitialContext().lookup(UserSessionRegistry.FIXED_NAME_JNDI);
        // The expected session id "abc" is the JSESSIONID value without its leading "0000" and its
        // ":-1" suffix.
        ApplicationSessionDetails details = new ApplicationSessionDetails("abc", "instance-1", "monitor", "monitor");
        SessionStateDTO.Status status = null;
        // Registration may land after startSessionTracking returns. The status is therefore polled
        // up to 50 times at 100 ms, about 5 seconds, and polling stops as soon as it reads
        // RUNNING.
        for (int i = 0; i < 50 && status != SessionStateDTO.Status.RUNNING; i++) {
            Thread.sleep(100);
            status = registry.retrieveSessionStatus(details, ApplicationState.ACTIVE).getStatus();
        }
        assertEquals(SessionStateDTO.Status.RUNNING, status);

        // the monitor session's own unregister (an HTTPS post) is not this test's
        new MonitorSessionInstaller() {
            @Override
            protected MonitorSessionOperation getMonitorSessionOperation() {
                return new MonitorSessionOperation() {
                    @Override
                    public void unRegister(String monitorSessionId) {
                    }
                };
            }
        }.close();
        // The status is read once without polling, so close must have ended the session before it
        // returns.
        assertEquals(SessionStateDTO.Status.TERMINATED, registry.retrieveSessionStatus(details, ApplicationState.ACTIVE).getStatus());
    }
}
