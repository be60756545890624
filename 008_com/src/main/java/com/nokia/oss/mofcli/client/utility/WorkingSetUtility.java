package com.nokia.oss.mofcli.client.utility;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.mofcli.client.session.RemoteSession;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A utility class that perform operations related to Working Set.
 *
 */
public class WorkingSetUtility {

    /** Logger instance of Working set Utility. */
    private static final Logger LOGGER = Logger.getLogger(WorkingSetUtility.class.getName());

    /**
     * Looks up Working Set Wrapper service.
     *
     * @return <code>WorkingSetWrapperService</code> instance.
     * @throws AgentException thrown while attempting to get hold of
     *             <code>WorkingSetWrapperService</code>
     */
    public synchronized WorkingSetWrapperService getWorkingSetWrapperService()
            throws AgentException {
        // The lock is this instance. getInstance returns a new object on every call, so only
        // callers that share one instance are serialized.
        return RemoteSession.getSession().lookUpWorkingSetWrapperService();
    }

    /**
     * Logs the exception and throws AgentException
     *
     * @param serviceException service exception
     * @param message given message
     * @throws AgentException
     */
    public void throwAgentException(final DesktopServiceException serviceException,
            final String message) throws AgentException {
        // Logs at SEVERE before throwing, so the cause is recorded even if a caller swallows the
        // AgentException. This method never returns normally.
        LOGGER.log(Level.SEVERE, message, serviceException);
        throw new AgentException(message, serviceException);
    }

    /**
     *
     * @return instance of WorkingSetUtility.
     */
    public static WorkingSetUtility getInstance() {
        // Not a singleton: every call creates a new instance.
        return new WorkingSetUtility();
    }
}
