/*
 * Holds and manages the remote reference to the rule analyzer service for subclasses that call it.
 * getRuleAnalyzerRemote looks the reference up by a fixed JNDI name on first use and caches it in
 * an instance field. handleRemoteException clears that cache and turns the failure into a logged
 * ConnectionLossException, so the next call repeats the lookup. handleServiceException logs and
 * converts service errors without clearing the cache. getNewRetriableTaskInstance wraps a
 * RetryCallable in a RetriableTask.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.client.remote;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.exceptions.RuleAnalyzerException;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.interfaces.RuleAnalyzerRemote;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

public class RuleAnalyzerRemoteConnector {

    protected static final Logger LOGGER = Logger.getLogger(RuleAnalyzerRemoteConnector.class.getName());

    /**
     * Null until the first successful lookup and again after clearSession; as an instance field,
     * it is shared only by calls made through the same connector object.
     */
    private RuleAnalyzerRemote ruleAnalyserRemoteInterface = null;
    static final String SERVICE_UNAVAILABLE = "Service Unavailable";
    protected static final String SERVICE_EXCEPTION = "Service Exception when processing Request";

    /**
     * Lookup for Remote interface of the Rule Analyzer. The reference is
     * cached until the session is cleared.
     * 
     * @return RuleAnalyserRemote Remote reference
     * @throws RemoteException
     * @throws ConnectionLossException
     */

    protected RuleAnalyzerRemote getRuleAnalyzerRemote() throws RemoteException, ConnectionLossException {
        try {
            // The lookup runs only while no reference is cached; PortableRemoteObject.narrow
            // converts the looked-up object to RuleAnalyzerRemote for RMI-IIOP.
            if (ruleAnalyserRemoteInterface == null) {
                IIOPConnectionService conn = getIIOPConnectionService();
                Context ctx = conn.getInitialContext();
                Object lookupObject = ctx.lookup("cell/persistent/FM.RuleAnalyzerRemote");
                ruleAnalyserRemoteInterface = (RuleAnalyzerRemote) PortableRemoteObject.narrow(lookupObject,
                        RuleAnalyzerRemote.class);
            }
        } catch (NamingException ne) {
            // A naming failure clears the cache and throws ConnectionLossException, with the
            // exception's message used as the operation name, so the return below is reached only
            // on success.
            handleRemoteException(ne, ne.getMessage());
        }
        return ruleAnalyserRemoteInterface;
    }
    
    /**
     * Finds the connection service in the default Lookup; protected so a subclass can supply
     * another one.
     */
    protected IIOPConnectionService getIIOPConnectionService() {
        return Lookup.getDefault().lookup(IIOPConnectionService.class);
    }

    /**
     * Always throws. It resets the cached reference first, so the next getRuleAnalyzerRemote call
     * looks the service up again.
     */
    protected void handleRemoteException(Exception exception, String operationName) throws ConnectionLossException {
        clearSession();
        logAndThrowConnectionLossException(operationName, exception);
    }
    
    /**
     * Logs at SEVERE and wraps the service error in a ConnectionLossException; the cached
     * reference is kept.
     */
    protected void handleServiceException(RuleAnalyzerException exception, String operationName) throws ConnectionLossException {
        logRuleAnalyzerException(exception, operationName);
        throw new ConnectionLossException(exception);
    }
    
    private void logAndThrowConnectionLossException(String operationName, Exception exception) throws ConnectionLossException {
        logConnectionLossException(operationName, exception);
        throw new ConnectionLossException(exception);
    }
  
    public void logRuleAnalyzerException(RuleAnalyzerException exception ,String operationName) {
    LOGGER.log(Level.SEVERE, "FM Service exception  "+operationName, exception);
    }
    
    public void logConnectionLossException(String operationName, Exception exception) {
        LOGGER.log(Level.SEVERE, "Exception occurred while performing operation :" + operationName, exception);
    }
    
    /**
     * Creates a new RetriableTask for each request, so no task state carries over between calls;
     * protected so a subclass can substitute the task.
     */
    protected <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {
        return new RetriableTask<T>(retryTask);
    }
    
    private void clearSession() {
        this.ruleAnalyserRemoteInterface = null;
    }
}
