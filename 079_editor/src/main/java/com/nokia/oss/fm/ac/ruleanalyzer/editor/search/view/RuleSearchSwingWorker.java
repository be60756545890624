/*
 * Runs a rule search off the event thread and streams the matches into the results table in
 * chunks. doInBackground starts a progress indicator, fetches every match from the agent in one
 * call, then publishes slices of at most 250 items. SwingWorker hands those slices to process on
 * the event thread, which turns each item into a row model and appends it to the shared results
 * table model. When the work ends, done re-enables the search button, writes the row count and a
 * timestamp into the output panel, and finishes the progress handle. Agent failures are logged and
 * then shown either as a fixed error dialog or through the platform error manager.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerAgent;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerToolData;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.search.model.RuleSearchModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.search.model.RuleSearchResultsRowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.view.RuleAnalyzerInputPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.rulgui.ruledt.util.RuleNotificationDisplayer;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.exceptions.RuleAnalyzerException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * The result type is never used, since every path of doInBackground returns null. The chunk type
 * is a list, so each publish call passes one whole batch.
 */
public class RuleSearchSwingWorker extends SwingWorker<Object, List<RuleAnalyzerToolData>> {
    private static final Logger LOGGER = Logger.getLogger(RuleSearchSwingWorker.class.getName());

    /**
     * Caps the items in each published chunk. For example, 600 matches are published as 250, 250
     * and 100.
     */
    private static final int BATCH_SIZE = 250;
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Created by the first startProgressBar call and reused after that. It stays null until the
     * worker runs.
     */
    private ProgressHandle progressHandle;
    private RuleAnalyzerAgent ruleAnalyzerAgent;
    private RuleSearchModel ruleSearchModel;
    private RuleAnalyzerTableModel resultsTableModel;
    private RuleSearchView ruleSearchView;
    private RuleSearchOutputPanel ruleSearchOutputPanel;

    public RuleSearchSwingWorker(RuleAnalyzerAgent ruleAnalyzerAgent,
            RuleSearchModel model,
            RuleAnalyzerTableModel resultsTableModel,
            RuleSearchView ruleSearchView) {

        this.ruleAnalyzerAgent = ruleAnalyzerAgent;
        this.ruleSearchModel = model;
        this.resultsTableModel = resultsTableModel;
        this.ruleSearchView = ruleSearchView;
        // The output panel is fetched once here, so the view must already have built its panels
        // when the worker is created.
        this.ruleSearchOutputPanel = ruleSearchView.getOutputPanel();
    }

    @Override
    protected Object doInBackground() {

        startProgressBar();
        // Earlier results are removed on the event thread, where the table reads them, ahead of
        // the first published chunk.
        SwingUtilities.invokeLater(resultsTableModel::clear);

        try {
            // The agent returns the complete result list in one call. The chunking below spreads
            // out only the table updates, not the query.
            List<RuleAnalyzerToolData> ruleAnalyzerToolData = ruleAnalyzerAgent.search(
                    ruleSearchModel.getSearchType().getType(),
                    ruleSearchModel.getSearchContent(),
                    ruleSearchModel.isActiveRule());

            // Each pass copies up to the first 250 items, publishes the copy and removes those
            // items from the working list. An empty search result publishes nothing. removeAll
            // needs the agent's list to be modifiable.
            while (!ruleAnalyzerToolData.isEmpty()) {
                List<RuleAnalyzerToolData> batch = getRuleAnalyzerToolDataBatch(
                        ruleAnalyzerToolData);
                // SwingWorker may coalesce publish calls, so one process call can receive several
                // batches.
                publish(batch);
                ruleAnalyzerToolData.removeAll(batch);
            }

        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Agent Exception occured ", e);
            // The code treats the cause of every AgentException as a ConnectionLossException, and
            // that exception's own cause decides how the failure is handled.
            final ConnectionLossException connectionLossException = (ConnectionLossException) e.getCause();
            // A RuleAnalyzerException underneath gets the fixed failure dialog. Any other cause
            // sends the full agent exception to the platform error manager.
            if (connectionLossException.getCause() instanceof RuleAnalyzerException) {
                displayErrorDialog();
                return null;
            } else {
                ErrorManager.getDefault().notify(e);
                return null;
            }

        } finally {
            // Runs on success and on failure, so the button is re-enabled (on the event thread) and
            // the progress finished even after an error. done() repeats both steps.
            SwingUtilities.invokeLater(this::enableSearchbutton);
            progressHandle.finish();
        }

        return null;

    }

    /**
     * Shows a fixed title and message instead of exception details, and points the user to the
     * client logs.
     */
    void displayErrorDialog() {

        new RuleNotificationDisplayer().showErrorDialog("Rule Search Operation Failed",
                "Searching of rules for the given criteria has failed. Check the client logs for more details.");

    }

    @Override
    protected void process(List<List<RuleAnalyzerToolData>> ruleAnalyzerToolData) {

        for (List<RuleAnalyzerToolData> ruleSearchData : ruleAnalyzerToolData) {
            List<RowModel> rows = new ArrayList<RowModel>(ruleSearchData.size());

            for (RuleAnalyzerToolData data : ruleSearchData) {
                rows.add(getRuleSearchResultsRowModel(data));
            }
            resultsTableModel.addRows(rows);

        }
        ruleSearchOutputPanel.getResultsTable().updateUI();

    }

    /**
     * Maps one tool data item to one results row. process calls it once per item.
     */
    RuleSearchResultsRowModel getRuleSearchResultsRowModel(RuleAnalyzerToolData data) {
        return new RuleSearchResultsRowModel(data);
    }

    private List<RuleAnalyzerToolData> getRuleAnalyzerToolDataBatch(
            List<RuleAnalyzerToolData> ruleAnalyzerToolData) {
        // subList is a view of the working list, so it is copied first; the caller then removes
        // those same items from that list.
        return new ArrayList<RuleAnalyzerToolData>(ruleAnalyzerToolData.subList(0,
                getBatchSize(ruleAnalyzerToolData)));
    }

    private int getBatchSize(List<RuleAnalyzerToolData> ruleAnalyzerToolData) {
        int size = ruleAnalyzerToolData.size();
        // Returns the smaller of the list size and 250. For example, a 40-item list gives 40.
        return size > BATCH_SIZE ? BATCH_SIZE : size;
    }

    private void startProgressBar() {
        if (progressHandle == null) {
            progressHandle = ProgressHandleFactory.createHandle(NbBundle.getMessage(
                        RuleSearchSwingWorker.class, "RuleSearchSwingWorker.progressBarLabel"));
        }
        progressHandle.start();
    }

    /**
     * Runs on the event thread after doInBackground returns, whether it succeeded or failed.
     * Re-enabling the button and finishing the progress handle repeat the steps already done in
     * the finally block.
     */
    @Override
    protected void done() {
        super.done();
        enableSearchbutton();
        updateTotalRowCount();
        updateResultTime();
        stopProgressBar();

    }

    private void enableSearchbutton() {
        RuleSearchInputPanel ruleSearchInputPanel = ruleSearchView.getInputPanel();
        DFButton searchButton = ruleSearchInputPanel.getSearchButton();
        searchButton.setEnabled(true);
        // Focus goes back to the button only if the input panel flagged that the button had focus.
        // The flag is then cleared, so it applies to one search only.
        if (ruleSearchInputPanel.getSearchButtonHasFocusFlag()) {
            searchButton.requestFocus();
        }
        ruleSearchInputPanel.setSearchButtonHasFocusFlag(false);
    }

    private void updateResultTime() {
        DFLabel resultsLabel = ruleSearchOutputPanel.getResultsLabel();
        String resultTitle = NbBundle.getMessage(RuleAnalyzerInputPanel.class,
                "RuleAnalyzerOutputPanel.Results", new Object[] { getCurrentTimeStamp() });
        resultsLabel.setText(resultTitle);
    }

    String getCurrentTimeStamp() {
        Date currentDate = new Date();
        SimpleDateFormat simpleDate = new SimpleDateFormat(DATE_FORMAT);
        // A new formatter is built on each call. It gives the local time with zero-padded fields
        // and a 24-hour clock.
        return simpleDate.format(currentDate);
    }

    private void updateTotalRowCount() {
        JTable footerTable = ruleSearchOutputPanel.getFooterTable();
        // The total is the table model's row count at the moment done runs, inserted into the
        // bundle message.
        String totalRowcountText = NbBundle.getMessage(RuleAnalyzerInputPanel.class,
                "RuleAnalyzerOutputPanel.countLabel", resultsTableModel.getRowCount());
        // Writes into the first cell of the footer table's model, so that model needs at least one
        // row and one column.
        footerTable.getModel().setValueAt(totalRowcountText, 0, 0);
        footerTable.updateUI();

    }

    public void stopProgressBar() {
        // Does nothing if the progress handle was never created.
        if (progressHandle != null) {
            progressHandle.finish();
        }
    }

}
