/*
 * Drives the rule search view. search() disables the input panel's search button and starts a
 * background worker, handing it the agent, the shared search model, the results table model and
 * the view. clear() empties the input and output panels, and cancelBackgroundTask() cancels the
 * most recent worker if it is still running. The search model is created once in the constructor
 * and exposed through getRuleSearchModel, so the input panel's listeners fill the same instance
 * that each worker receives. The tool must already provide its search view before search or clear
 * is called.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerAgent;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.search.model.RuleSearchModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.util.RuleAnalyzerHelper;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.view.ControllerImpl;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.view.RuleAnalyzerTool;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.swing.etable.ETable;
import org.openide.ErrorManager;

/**
 * Controller class for {@link RuleSearchView}
 *
 *
 */
public class RuleSearchController extends ControllerImpl {
    private static final Logger LOGGER = Logger.getLogger(RuleSearchController.class.getName());

    private RuleAnalyzerTool ruleAnalyzerTool;
    private RuleSearchModel ruleSearchModel;
    private RuleSearchSwingWorker ruleSearchSwingWorker;

    /**
     * Constructor of RuleSearchController
     */
    public RuleSearchController(RuleAnalyzerTool ruleAnalyzerTool) {
        // createNewRuleSearchModel is package-private and can be overridden to supply another
        // model. It runs before ruleAnalyzerTool is assigned, so an override must not use the
        // tool.
        this.ruleSearchModel = createNewRuleSearchModel();
        this.ruleAnalyzerTool = ruleAnalyzerTool;
    }

    /**
     * Initiates search with query passed and displays search results
     */
    public void search()  {

        RuleSearchInputPanel ruleSearchInputPanel = ruleAnalyzerTool.getRuleSearchView().getInputPanel();
        DFButton searchButton = ruleSearchInputPanel.getSearchButton();
        // Records whether the search button held focus before the next line disables it. This is
        // the only place shown that sets the flag, and it only ever sets it to true.
        setSearchButtonFlag(ruleSearchInputPanel, searchButton);

        // Disabled so a second search cannot start at once. Within this method only the
        // AgentException path below enables it again.
        searchButton.setEnabled(false);

        try {
            // A new worker is built for each search, and the field keeps only the latest one for
            // cancelBackgroundTask. getAgent can throw AgentException before any worker exists.
            ruleSearchSwingWorker = new RuleSearchSwingWorker(getAgent(),
                    ruleSearchModel, getResultsTableModel(), ruleAnalyzerTool.getRuleSearchView());

            executeWorker(ruleSearchSwingWorker);

        }catch (AgentException e) {
            searchButton.setEnabled(true);
            LOGGER.log(Level.SEVERE, "Exception occured while searching rules : ", e);
            ErrorManager.getDefault().notify(65536, e);
        }
    }

    private void setSearchButtonFlag(RuleSearchInputPanel ruleSearchInputPanel, DFButton searchButton) {
        if (searchButton.hasFocus()){
            ruleSearchInputPanel.setSearchButtonHasFocusFlag(true);
        }
    }

    /**
     * Cancels the Background task running.
     */
    public void cancelBackgroundTask(){
        // The field is null before the first search, and isDone skips workers that have finished
        // or were already cancelled. cancel(true) lets a running worker thread be interrupted.
        if (ruleSearchSwingWorker != null && !ruleSearchSwingWorker.isDone()){
                    ruleSearchSwingWorker.cancel(true);
       }
    }

    /**
     * Retrieves the agent.
     *
     */
    RuleAnalyzerAgent getAgent() throws AgentException {
        return RuleAnalyzerHelper.getRuleAnalyzerAgent();
    }

    /**
     * Executes swing worker asynchronously in background.
     *
     * @param ruleSearchSwingWorker
     */
    void executeWorker(RuleSearchSwingWorker ruleSearchSwingWorker) {
        ruleSearchSwingWorker.execute();
    }

    private RuleAnalyzerTableModel getResultsTableModel() {
        RuleSearchOutputPanel outputPanel = ruleAnalyzerTool.getRuleSearchView().getOutputPanel();
        ETable resultsTable = outputPanel.getResultsTable();
        // The cast requires the results table to hold a RuleAnalyzerTableModel; any other model
        // throws ClassCastException.
        return (RuleAnalyzerTableModel) resultsTable.getModel();
    }

    public RuleSearchModel getRuleSearchModel() {
        return ruleSearchModel;
    }

    public RuleAnalyzerTool getRuleAnalyzerTool() {
        return ruleAnalyzerTool;
    }

    /**
     * Creates a new search model.
     */
     RuleSearchModel createNewRuleSearchModel() {
        return new RuleSearchModel();
    }

    /**
     * Clears the search panel of text content and radio button selections and
     * removes content from results panel.
     */
    public void clear() {
        // Input is reset before output. The input panel's reset goes through its own listeners,
        // which write the default values back into the search model.
        RuleSearchView ruleSearchView = ruleAnalyzerTool.getRuleSearchView();
        RuleSearchInputPanel searchInputPanel = ruleSearchView.getInputPanel();
        searchInputPanel.clear();

        RuleSearchOutputPanel ruleSearchOutputPanel = ruleSearchView.getOutputPanel();
        ruleSearchOutputPanel.clear();
    }
}
