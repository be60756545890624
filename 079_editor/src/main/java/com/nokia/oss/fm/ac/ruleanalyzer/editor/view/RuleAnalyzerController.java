package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerAgent;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.Model;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.util.RuleAnalyzerHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.swing.etable.ETable;
import org.openide.ErrorManager;

/**
 * This is the controller class for Rule analyzer TopComponent. This class handle all the actions and 
 * calls the appropriate method which is necessary  to execute total process.
 */
public class RuleAnalyzerController extends ControllerImpl {

    private Model model = new RuleAnalyzerModel();
    private RuleAnalyzerTool ruleAnalyzerTool;
    private RuleAnalyzerSwingWorker worker;
    private static final Logger LOGGER = Logger.getLogger(RuleAnalyzerController.class.getName());

    /**
     * Constructor
     * @param ruleAnalyzerTool 
     */
    public RuleAnalyzerController( RuleAnalyzerTool ruleAnalyzerTool) {
        this.ruleAnalyzerTool = ruleAnalyzerTool;
    }

    /**
     * Method for executing the search active rule function and output result table.
     */
    public void analyzeInput() {
       try {
            // Disabled before the worker is built, so a second click cannot start another search
            // while one is running.
            ruleAnalyzerTool.getView().getInputPanel().getSearchButton().setEnabled(false);
            // getAgent() runs before the worker is built. If the lookup throws, no new worker is
            // created and the field keeps the previous one.
            worker= new RuleAnalyzerSwingWorker(getAgent(), model, getResultsTableModel(),ruleAnalyzerTool);
            // Registered before execute() so the listener cannot miss the worker's state changes.
            worker.addPropertyChangeListener(new RuleAnalyzerSwingWorkerListener());
            // Clears rows from a previous search here, on the event thread where the table reads
            // them, before the new query, so old and new results do not mix.
            getResultsTableModel().clear();
            worker.execute();
        } catch (LookupException | AgentException e) {
            ruleAnalyzerTool.getView().getInputPanel().getSearchButton().setEnabled(true);
            LOGGER.log(Level.SEVERE,"Execution Exception occured while searching rules ", e);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }
    }

    private RuleAnalyzerTableModel getResultsTableModel() {
        RuleAnalyzerOutputPanel outputPanel = ruleAnalyzerTool.getView().getOutputPanel();
        ETable resultsTable = outputPanel.getResultsTable();
        // The cast requires the results table to have been given a RuleAnalyzerTableModel; any
        // other model throws ClassCastException.
        return (RuleAnalyzerTableModel)resultsTable.getModel();
    }

    /** 
     * Get RuleAnalyzerAgent instance.
     * @return RuleAnalyzerAgent instance
     * @throws AgentException
     */
    RuleAnalyzerAgent getAgent() throws AgentException {
        return RuleAnalyzerHelper.getRuleAnalyzerAgent();
    }

    /**
     * Returns the model object associated with this controller
     *
     * @return Model instance
     */
    public Model getModel() {
        return model;
    }

    /**
     * Method to return the key functional parts of the Rule Analyzer TopComponent view.
     * @return RuleAnalyzerTool
     */
    public RuleAnalyzerTool getRuleAnalyzerTool() {
        return ruleAnalyzerTool;
    }

    /**
     * Method to cancel the active background task.
     */
    public void cancelBackgroundTask() {
        // Null until the first search. Only the most recent worker is tracked, and cancel(true)
        // interrupts its thread if it is still running.
        if(worker != null && !worker.isDone()) {
            worker.cancel(true);
        }
    }
}
