// Stand-in for the server's user session registry (cell/persistent/SM.UserSessionRegistry), with the
// method that the client's session tracker (043_sessionmanagement) calls: it keeps the sessions that
// applications register while the program runs and answers their status.
package com.jalrorio.oss.um.sessionmanagement;

import com.jalrorio.oss.um.sessionmanagement.dto.SessionStateDTO;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationSessionDetails;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationState;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A session is registered by its application's INIT and ended by its END; while registered it is
 * RUNNING, else TERMINATED.
 */
public class UserSessionRegistryBean {

    private static final Logger LOGGER = Logger.getLogger(UserSessionRegistryBean.class.getName());

    /** The registered sessions by id, with the state that their application told last. */
    private final Map<String, ApplicationState> sessions = new ConcurrentHashMap<String, ApplicationState>();

    public SessionStateDTO retrieveSessionStatus(ApplicationSessionDetails details, ApplicationState state) {
        String id = details.getSessionId();
        ApplicationState last = state == ApplicationState.INIT ? null : sessions.get(id);
        if (state == ApplicationState.END) {
            sessions.remove(id);
            LOGGER.log(Level.INFO, "Session {0} of {1} ({2}) ended", new Object[] { id, details.getLoginName(), details.getApplicationName() });
        } else if (state == ApplicationState.INIT || last != null) {
            sessions.put(id, state);
            if (state != last) {
                LOGGER.log(Level.INFO, "Session {0} of {1} ({2}, instance {3}): {4}",
                        new Object[] { id, details.getLoginName(), details.getApplicationName(), details.getInstanceId(), state });
            }
        }
        return new SessionStateDTO(id, sessions.containsKey(id) ? SessionStateDTO.Status.RUNNING : SessionStateDTO.Status.TERMINATED);
    }
}
