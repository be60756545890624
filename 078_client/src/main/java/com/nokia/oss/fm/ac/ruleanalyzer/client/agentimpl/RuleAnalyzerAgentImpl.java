/*
 * Client-side agent that fetches rules from a remote service and copies them into the agent's data
 * objects. analyze sends the condition map through a RuleAnalyzerDelegator and copies each
 * returned AnalyzerModel into a RuleAnalyzerDataImpl. search sends the search type and content
 * through a RuleSearchDelegator and copies each SearchModel into a RuleSearchDataImpl. Both paths
 * trim each rule path with getRulePath. Connection loss is handled differently: analyze logs it
 * and returns an empty list, while search logs it and rethrows it as an AgentException.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.client.agentimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerAgent;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerData;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerToolData;
import com.nokia.oss.fm.ac.ruleanalyzer.client.remote.RuleAnalyzerDelegator;
import com.nokia.oss.fm.ac.ruleanalyzer.client.search.agentimpl.RuleSearchDataImpl;
import com.nokia.oss.fm.ac.ruleanalyzer.client.search.remote.RuleSearchDelegator;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.AnalyzerModel;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model.SearchModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RuleAnalyzerAgentImpl extends AbstractAgent implements RuleAnalyzerAgent{

    private static final Logger LOGGER = Logger.getLogger(RuleAnalyzerAgentImpl.class.getName());
    
    public String getAgentName() {
        return AGENT_NAME;
    }

   
    @Override
    public List<RuleAnalyzerData> analyze(Map<String, String> conditionMap, boolean isActiveRules) throws AgentException {
        // Starts as an empty list, so a connection loss caught below still returns an empty,
        // non-null list.
        List<RuleAnalyzerData> ruleDataModel = new ArrayList<RuleAnalyzerData>();
        try {
            List<AnalyzerModel> ruleModels = getRules(conditionMap, isActiveRules); 
            ruleDataModel = getRuleDataModel(ruleModels);
        } catch (ConnectionLossException e) {
            LOGGER.log(Level.SEVERE, " Connection lost {0} ", e);
        }
        return ruleDataModel;
    }

    /**
     * Copies the fields one by one and keeps the input order; the evaluation and status objects
     * are reduced to their string form, and the path is trimmed by getRulePath.
     */
    private List<RuleAnalyzerData> getRuleDataModel(List<AnalyzerModel> ruleModels) {
        List<RuleAnalyzerData> dataModel = new ArrayList<RuleAnalyzerData>();
        for(AnalyzerModel ruleModel : ruleModels){
            RuleAnalyzerData ruleDataModel = new RuleAnalyzerDataImpl();
            ruleDataModel.setActionType(ruleModel.getActionType());
            ruleDataModel.setDefaultRule(ruleModel.isDefaultRule());
            ruleDataModel.setId(ruleModel.getId());
            ruleDataModel.setName(ruleModel.getName());
            ruleDataModel.setPath(getRulePath(ruleModel.getPath()));
            ruleDataModel.setTreeItemId(ruleModel.getTreeItemId());
            ruleDataModel.setEvaluation(ruleModel.getEvaluation().getStringifiedStatus());
            ruleDataModel.setStatus(ruleModel.getStatus().getStringifiedStatus());
            dataModel.add(ruleDataModel);
        }
        return dataModel;
    }

    /**
     * Returns the part after the first /ROOT_RULE_TREE_ITEM/ marker and before any second one, or
     * null when the marker is missing. For example, "X/ROOT_RULE_TREE_ITEM/Alarms/R1" splits into
     * ["X", "Alarms/R1"] and gives "Alarms/R1". A path ending in the marker gives null, because
     * split drops trailing empty strings. A null path throws NullPointerException.
     */
    private String getRulePath(String path) {
        String modifiedPath = null;
        String[] paths = path.split("/ROOT_RULE_TREE_ITEM/");
        if (paths.length > 1) {
            modifiedPath = paths[1];
        }
        return modifiedPath;
    }

    private List<AnalyzerModel> getRules(Map<String, String> conditionMap, boolean isActiveRules) throws AgentException, ConnectionLossException {
        return getRuleAnalyzerDelegator().getRules(conditionMap,isActiveRules);
    }
    
    /**
     * Package-private factory that returns a new delegator on each call, so every analyze call
     * starts without a cached remote reference; a subclass in the same package can override it.
     */
    RuleAnalyzerDelegator getRuleAnalyzerDelegator(){
        return new RuleAnalyzerDelegator();
    }


    @Override
    public List<RuleAnalyzerToolData> search(String searchType, String searchContent, boolean onlyActiveRules) throws AgentException {
        List<RuleAnalyzerToolData> ruleAnalyzerToolDatas = new ArrayList<RuleAnalyzerToolData>();
        try {
            List<SearchModel> ruleModels = getSearchRules(searchType,searchContent,onlyActiveRules);
            for(SearchModel searchModel : ruleModels){
                ruleAnalyzerToolDatas.add(getRuleAnalyzerToolData(searchModel));
            }
            return ruleAnalyzerToolDatas;
        } catch (ConnectionLossException e) {
            LOGGER.log(Level.SEVERE, " Connection lost {0} ", e);
            throw new AgentException("ConnectionLossException occured : ", e);
        }
    }

    /**
     * Copies a search result into a RuleSearchDataImpl; unlike the analyze path, it also sets the
     * description and sets no evaluation.
     */
    private RuleAnalyzerToolData getRuleAnalyzerToolData(SearchModel searchModel) {
        RuleAnalyzerToolData ruleAnalyzerToolData = new RuleSearchDataImpl();
        ruleAnalyzerToolData.setActionType(searchModel.getActionType());
        ruleAnalyzerToolData.setDefaultRule(searchModel.isDefaultRule());
        ruleAnalyzerToolData.setDescription(searchModel.getRuleDescription());
        ruleAnalyzerToolData.setId(searchModel.getId());
        ruleAnalyzerToolData.setName(searchModel.getName());
        ruleAnalyzerToolData.setPath(getRulePath(searchModel.getPath()));
        ruleAnalyzerToolData.setStatus(searchModel.getStatus().getStringifiedStatus());
        ruleAnalyzerToolData.setTreeItemId(searchModel.getTreeItemId());
        return ruleAnalyzerToolData;
    }

    private List<SearchModel> getSearchRules(String searchType, String searchContent, boolean onlyActiveRules) throws ConnectionLossException {
        return getRuleSearchDelegator().getRules(searchType, searchContent, onlyActiveRules);
    }
    
    /**
     * Same pattern as getRuleAnalyzerDelegator: a fresh RuleSearchDelegator for each search call.
     */
    RuleSearchDelegator getRuleSearchDelegator(){
        return new RuleSearchDelegator();
    }

}
