/*
 * Declares the agent contract under AGENT_NAME: analyze turns a condition map into rule data
 * carrying an evaluation, and search turns a search type and content into rule data.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.util.List;
import java.util.Map;

public interface RuleAnalyzerAgent extends Agent {

    public static final String AGENT_NAME = "RuleAnalyzerAgent";

    public List<RuleAnalyzerData> analyze(Map<String, String> conditionMap, boolean isActiveRules) throws AgentException;

    public List<RuleAnalyzerToolData> search(String searchType, String searchContent, boolean isActiveRules) throws AgentException;
}
