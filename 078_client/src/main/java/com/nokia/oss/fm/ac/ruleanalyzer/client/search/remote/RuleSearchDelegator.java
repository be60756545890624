package com.nokia.oss.fm.ac.ruleanalyzer.client.search.remote;

import com.nokia.oss.fm.ac.ruleanalyzer.client.remote.RuleAnalyzerRemoteConnector;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.exceptions.RuleAnalyzerException;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model.SearchCriteria;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model.SearchModel;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class RuleSearchDelegator.
 * 
 */
public class RuleSearchDelegator extends RuleAnalyzerRemoteConnector {

    
    /**
     * This is used to search for rules.
     *
     * @param searchType the search type
     * @param searchContent the search content
     * @param isActiveRules whether to search only active rules
     * @return the list of matching search models
     * @throws ConnectionLossException if the connection is lost
     */
    public List<SearchModel> getRules(String searchType, String searchContent, Boolean isActiveRules) throws ConnectionLossException {
        RetryCallable<List<SearchModel> > retryTask = new RuleSearchRetryCallable(searchType, searchContent, isActiveRules);
        return getNewRetriableTaskInstance(retryTask).call();
    }
    
    /**
     * Retryable task that performs the remote rule search.
     */
    class RuleSearchRetryCallable implements RetryCallable<List<SearchModel>> {
        
        /** The search type. */
        private String searchType;        
        
        /** The search content. */
        private String searchContent;               
        
        /** Whether to search only active rules. */
        private boolean isActiveRules;

        /**
         * Constructor.
         *
         * @param searchType the search type
         * @param searchContent the search content
         * @param isActiveRules whether to search only active rules
         */
        public RuleSearchRetryCallable(String searchType, String searchContent, Boolean isActiveRules) {
            this.searchType = searchType;
            this.searchContent = searchContent;
            // The Boolean argument is unboxed here, so a null isActiveRules throws
            // NullPointerException when the task is built, before any remote call.
            this.isActiveRules = isActiveRules;
        }
               
        @Override
        public List<SearchModel> call() throws ConnectionLossException  {
            // The criteria are rebuilt from the stored fields on every call, so repeated calls
            // send the same search.
            SearchCriteria searchCriteria = new SearchCriteria(searchType, searchContent, isActiveRules);  
            // The result starts empty. If a handler below returns without throwing, the caller
            // gets this empty list rather than an error.
            List<SearchModel> ruleModel = new ArrayList<>();
            try {
            ruleModel.addAll(getRuleAnalyzerRemote().search(searchCriteria));
            } catch (RemoteException exception) {
                // RemoteException and RuleAnalyzerException are passed to the inherited handlers.
                // Only ConnectionLossException is declared to leave call().
                handleRemoteException(exception, "Service Exception when processing Request");
            } catch (RuleAnalyzerException e) {
                handleServiceException(e ,"Service Exception when processing Request");
            }
            return ruleModel;
        }
    }

}
