/*
 * Runs a rule analysis off the event thread and streams the results into the results table.
 * doInBackground reads the search attributes and active-rule flag from the input Model, calls the
 * agent and publishes the returned rules in batches of at most 250. process turns each batch into
 * row models on the event thread and appends them. done re-enables the search button, refreshes
 * the footer count and results timestamp, and stops the progress bar. The view is fetched again
 * through the RuleAnalyzerTool on each use.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerAgent;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerData;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.Model;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerResultsRowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.SwingWorker;

import org.netbeans.swing.etable.ETable;
import org.openide.util.NbBundle;

/**
 * The result is the number of rules the agent returned; the intermediate values are the published
 * batches.
 */
public class RuleAnalyzerSwingWorker extends SwingWorker<Integer, List<RuleAnalyzerData>> {

	private static final int BATCH_SIZE = 250;

	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private static final Logger LOGGER = Logger.getLogger(RuleAnalyzerSwingWorker.class.getName());

	private static final String PROGRESS_MESSAGE = NbBundle.getMessage(RuleAnalyzerSwingWorker.class,
			"RuleAnalyzerSwingWorker.progressMessage");

	private RuleAnalyzerAgent agent;

	private Model inputModel;

	private RuleAnalyzerTableModel resultsTableModel;

	/**
	 * Created with the worker, so each worker drives its own progress indicator.
	 */
	private RuleAnalyzerProgressBar progressBar = new RuleAnalyzerProgressBar(PROGRESS_MESSAGE, true);
	
	private RuleAnalyzerTool ruleAnalyzerTool;
	

	public RuleAnalyzerSwingWorker(RuleAnalyzerAgent agent, Model model, RuleAnalyzerTableModel resultsTableModel,RuleAnalyzerTool ruleAnalyzerTool) {
		this.agent = agent;
		inputModel = model;
		this.resultsTableModel = resultsTableModel;
		this.ruleAnalyzerTool = ruleAnalyzerTool;
	}

	@Override
	protected Integer doInBackground() {
		// Stays 0 when analyze throws, so the worker then reports zero rules.
		int numOfRules = 0;
		try {
			progressBar.startProgressBar();
			Map<String,String> attributeValues = inputModel.getAttributeValues();
		    boolean isActiveRuleSelected = inputModel.isActiveRule();
		    LOGGER.log(Level.INFO," Search condition : {0} Search Active Rules : {1}  ",new Object[]{attributeValues,isActiveRuleSelected} );
			// The returned list is shrunk in place below, so analyze must return a modifiable
			// list.
			List<RuleAnalyzerData> rulesData = agent.analyze(attributeValues,isActiveRuleSelected);
			numOfRules = rulesData.size();
			// Example: 600 rules are published as batches of 250, 250 and 100, each removed from
			// the list until it is empty.
			while (!rulesData.isEmpty()) {
				List<RuleAnalyzerData> batchedRulesData = getBatchedRulesData(rulesData);
				publish(batchedRulesData);
				rulesData.removeAll(batchedRulesData);
			}
		} catch (AgentException e) {
			LOGGER.log( Level.SEVERE," Agent Exception occured ",e );
			stopProgressBar();
			enableSearchbutton();
		}
		return numOfRules;
	}

	@Override
	protected void process(List<List<RuleAnalyzerData>> chunks) {
		// Runs on the event thread; one call can carry several published batches, so each is
		// handled in turn.
		for (List<RuleAnalyzerData> rulesData : chunks) {
			List<RowModel> rows = new ArrayList<RowModel>(rulesData.size());
			for (RuleAnalyzerData data : rulesData) {
				rows.add(new RuleAnalyzerResultsRowModel(data));
			}
			resultsTableModel.addRows(rows);
		}
		// Repaints the table once, after every batch in this call has been added.
		getresultTable().updateUI();
	}

	private ETable getresultTable() {
		return getRuleAnalyzerView().getOutputPanel().getResultsTable();
	}

	@Override
	protected void done() {
		// Runs on the event thread after doInBackground returns, throws or is cancelled. The
		// progress bar acts only while it is still reporting, so the listener's later stop call
		// does nothing once this one has run.
		super.done();
		enableSearchbutton();
		updateTotalRowCount();
		updateResultTime();
		stopProgressBar();
	}
	private void enableSearchbutton() {
		RuleAnalyzerView view = getRuleAnalyzerView();
		DFButton searchButton = view.getInputPanel().getSearchButton();
		searchButton.setEnabled(true);
		searchButton.requestFocus();
	}


	private void updateResultTime() {
		DFLabel resultsLabel = getRuleAnalyzerView().getOutputPanel().getResultsLabel();
		String resultTitle = NbBundle.getMessage(RuleAnalyzerInputPanel.class,"RuleAnalyzerOutputPanel.Results",new Object[]{getCurrentTimeStamp()});
		resultsLabel.setText(resultTitle);
	}

	private String getCurrentTimeStamp() {
		Date currentDate = new Date();
		SimpleDateFormat simpleDate =  new SimpleDateFormat(DATE_FORMAT);
		return  simpleDate.format(currentDate);
	}

	private void updateTotalRowCount() {
		JTable footerTable = getRuleAnalyzerView().getOutputPanel().getFooterTable();
		String totalRowcountText = NbBundle.getMessage(RuleAnalyzerInputPanel.class, "RuleAnalyzerOutputPanel.countLabel",resultsTableModel.getRowCount());
		// The footer's displayed text is recomputed from the results table's row count, so the
		// updateUI repaint is what brings the count up to date.
		footerTable.getModel().setValueAt(totalRowcountText, 0, 0);
		footerTable.updateUI();
	}
	private RuleAnalyzerView getRuleAnalyzerView() {
		return ruleAnalyzerTool.getView();
	}

	public  void stopProgressBar() {
		progressBar.stopProgressBar();
	}

	private List<RuleAnalyzerData> getBatchedRulesData(List<RuleAnalyzerData> rulesData) {
		// Copies the subList, because removeAll then changes the source list structurally, which
		// would invalidate a view of it before process reads it.
		return new ArrayList<RuleAnalyzerData>( rulesData.subList(0,getBatchIndex(rulesData)));
	}

	/**
	 * Takes the smaller of the list size and 250: 260 rules give 250 on this pass and 10 on the
	 * next.
	 */
	private int getBatchIndex(List<RuleAnalyzerData> rulesData) {
		int listSize = rulesData.size();
		return listSize > BATCH_SIZE ? BATCH_SIZE : listSize;
	}

}
