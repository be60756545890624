/*
 * Checks that starting an analysis clears the rows left from the previous one, and that the delete
 * event reaches table listeners on the Swing event thread. The agent is replaced by a stub whose
 * analysis yields no rows, so the removal is the only change to the table that the test watches
 * for. Setup and the analysis call run inside invokeAndWait, and the test thread then waits on a
 * queue for the listener's report.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerAgent;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerData;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerToolData;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agentimpl.RuleAnalyzerDataImpl;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerResultsRowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import org.junit.jupiter.api.Test;

class RuleAnalyzerControllerTest {

    /** A new analysis empties the results of the one before on the event thread, where the table reads them. */
    @Test
    void analysisEmptiesResultsOnEventThread() throws Exception {
        // Stub agent: analyze returns an empty list, search returns null, and AGENT_NAME resolves
        // to the inherited interface constant.
        RuleAnalyzerAgent agent = new RuleAnalyzerAgent() {
            public List<RuleAnalyzerData> analyze(Map<String, String> conditions, boolean activeRules) {
                return new ArrayList<RuleAnalyzerData>();
            }

            public List<RuleAnalyzerToolData> search(String type, String content, boolean activeRules) {
                return null;
            }

            public String getAgentName() {
                return AGENT_NAME;
            }
        };
        // Carries one value from the listener to the test thread; if no delete event ever comes,
        // poll returns null after the timeout and the assertion fails instead of hanging.
        LinkedBlockingQueue<Boolean> deletedOnEventThread = new LinkedBlockingQueue<Boolean>();
        SwingUtilities.invokeAndWait(() -> {
            RuleAnalyzerTool tool = new RuleAnalyzerTool();
            tool.componentOpened();
            RuleAnalyzerTableModel results = (RuleAnalyzerTableModel) tool.getView().getOutputPanel().getResultsTable().getModel();
            RuleAnalyzerDataImpl rule = new RuleAnalyzerDataImpl();
            rule.setId(42L);
            // One row with id 42 plays the previous analysis's result, so the new analysis has a
            // row to delete.
            results.addRows(List.<RowModel>of(new RuleAnalyzerResultsRowModel(rule)));
            // Added after the seed row, so that row's insert event is not seen; only DELETE events
            // report whether they arrived on the event thread.
            results.addTableModelListener(e -> {
                if (e.getType() == TableModelEvent.DELETE) {
                    deletedOnEventThread.add(SwingUtilities.isEventDispatchThread());
                }
            });
            // Overriding getAgent makes analyzeInput work against the stub.
            new RuleAnalyzerController(tool) {
                @Override
                RuleAnalyzerAgent getAgent() {
                    return agent;
                }
            }.analyzeInput();
        });
        // TRUE only when the delete fired on the event thread; FALSE if it fired elsewhere, null
        // if it never fired within ten seconds.
        assertEquals(Boolean.TRUE, deletedOnEventThread.poll(10, TimeUnit.SECONDS));
    }
}
