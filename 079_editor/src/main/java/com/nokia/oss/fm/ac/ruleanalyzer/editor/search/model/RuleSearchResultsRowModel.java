package com.nokia.oss.fm.ac.ruleanalyzer.editor.search.model;

import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerToolData;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleResultsRowModel;

/**
 * This class is responsible for holding the data of a row in results table
 */
public class RuleSearchResultsRowModel extends RuleResultsRowModel {

    /**
     * Creates a new results table row using AC data.
     *
     * @param data the rule
     */
    public RuleSearchResultsRowModel(RuleAnalyzerToolData data) {
        // All row data is held by RuleResultsRowModel; this subclass only gives search result rows
        // their own type.
        super(data);

    }
}
