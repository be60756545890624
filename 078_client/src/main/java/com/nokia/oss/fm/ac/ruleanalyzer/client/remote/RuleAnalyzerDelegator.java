/*
 * Fetches analyzed rules from the remote rule analyzer through the connector it extends. getRules
 * wraps the condition map and flag in an inner RuleAnalyzerRetryCallable, hands it to a
 * RetriableTask and returns what its call yields. The inner class is non-static, so it uses this
 * delegator's cached remote reference and its exception handlers.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.client.remote;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.exceptions.RuleAnalyzerException;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.AnalyzerCriteria;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.AnalyzerModel;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RuleAnalyzerDelegator extends RuleAnalyzerRemoteConnector{
        
    public List<AnalyzerModel> getRules(Map<String, String> conditionMap, boolean isActiveRules) 
            throws AgentException, ConnectionLossException {
            List<AnalyzerModel> rulemodel = new ArrayList<AnalyzerModel>();
            RetryCallable<List<AnalyzerModel>> retryTask = new RuleAnalyzerRetryCallable(conditionMap, isActiveRules);
            try{
                rulemodel = getNewRetriableTaskInstance(retryTask).call();
            } catch (ConnectionLossException e){
                handleRemoteException(e, SERVICE_EXCEPTION);
            }
            return rulemodel;
    }
    
    class RuleAnalyzerRetryCallable implements RetryCallable<List<AnalyzerModel>>{
        
        private Map<String, String> conditionMap = null;
        private boolean isActiveRules;
        
        public RuleAnalyzerRetryCallable(Map<String, String> conditionMap, boolean isActiveRules) {
            this.conditionMap = conditionMap;
            this.isActiveRules = isActiveRules;
        }

        @Override
        public List<AnalyzerModel> call() throws ConnectionLossException {
            // Builds fresh criteria from the stored map and flag on each call, so the callable
            // sends the same request however many times it is called.
            AnalyzerCriteria analyzerCriteria = new AnalyzerCriteria(isActiveRules, conditionMap);
            List<AnalyzerModel> ruleModel = new ArrayList<AnalyzerModel>();
                // A RemoteException drops the cached remote reference so the next lookup starts
                // over; a RuleAnalyzerException is logged and rethrown as ConnectionLossException
                // but keeps the reference.
                try{
                    ruleModel = getRuleAnalyzerRemote().analyze(analyzerCriteria); 
                } catch (RemoteException exception) {
                    handleRemoteException(exception, SERVICE_EXCEPTION);
                } catch (RuleAnalyzerException e) {
                    handleServiceException(e, SERVICE_EXCEPTION);
                }
            return ruleModel;
        }
    }

}
