/*
 * Checks the rule search results table from two sides. The first test builds a table model from
 * the search results provider's columns and one row wrapping a found rule, then reads back column
 * names, cells and the ID column's type. The second builds the search view on the event thread and
 * puts a stale row into its results model. It then starts a search worker with a stub agent and
 * waits on a queue to learn on which thread the old row was removed.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.search.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerAgent;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerData;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerToolData;
import com.nokia.oss.fm.ac.ruleanalyzer.client.search.agentimpl.RuleSearchDataImpl;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view.RuleSearchController;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view.RuleSearchSwingWorker;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view.RuleSearchView;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.tabledata.SearchResultsTableDataProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import org.junit.jupiter.api.Test;

class RuleSearchResultsTableTest {

    /** A found rule is shown in the search results table under the columns its XML names. */
    @Test
    void foundRuleFillsResultsTableRow() {
        RuleSearchDataImpl data = new RuleSearchDataImpl();
        data.setId(42L);
        data.setName("ack link alarms");
        data.setPath("/Rules/Links");
        data.setActionType("AutoAckAlarm");
        data.setStatus("Active");

        // The provider's column list fixes the names and order checked below, and the row list
        // starts empty.
        RuleAnalyzerTableModel table = new RuleAnalyzerTableModel(
                new SearchResultsTableDataProvider().getColumns(), new ArrayList<RowModel>());
        // The row model wraps one data object and supplies its cell values column by column.
        table.addRows(Collections.<RowModel>singletonList(new RuleSearchResultsRowModel(data)));

        List<String> names = new ArrayList<String>();
        List<Object> row = new ArrayList<Object>();
        for (int column = 0; column < table.getColumnCount(); column++) {
            names.add(table.getColumnName(column));
            row.add(table.getValueAt(0, column));
        }
        // Columns appear as ID, name, action type, status and path; the description, tree item and
        // default-rule fields get no column.
        assertEquals(List.of("Rule Id", "Rule Name", "Rule Type", "Status", "Path"), names);
        // The action type "AutoAckAlarm" is shown as "Auto-Acknowledge", while every other cell is
        // the bean's value as set.
        assertEquals(List.<Object>of(42L, "ack link alarms", "Auto-Acknowledge", "Active", "/Rules/Links"), row);
        // The ID column reports Long, matching the long ID boxed into the cell.
        assertEquals(Long.class, table.getColumnClass(0));
    }

    /** A new search empties the results of the one before on the event thread, where the table reads them. */
    @Test
    void newSearchEmptiesResultsOnEventThread() throws Exception {
        // Stub agent whose search returns an empty list, so no new rows follow the removal of the
        // old one.
        RuleAnalyzerAgent agent = new RuleAnalyzerAgent() {
            public List<RuleAnalyzerData> analyze(Map<String, String> conditions, boolean activeRules) {
                return null;
            }

            public List<RuleAnalyzerToolData> search(String type, String content, boolean activeRules) {
                return new ArrayList<RuleAnalyzerToolData>();
            }

            public String getAgentName() {
                return AGENT_NAME;
            }
        };
        // The listener fills this from whatever thread fires the event, and the blocking queue
        // hands the answer over to the test thread.
        LinkedBlockingQueue<Boolean> deletedOnEventThread = new LinkedBlockingQueue<Boolean>();
        // The view and the model are built on the event thread as Swing requires; the worker is
        // started there too, and its removal is awaited after invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> {
            RuleSearchView view = new RuleSearchView(new RuleSearchController(null));
            RuleAnalyzerTableModel results = (RuleAnalyzerTableModel) view.getOutputPanel().getResultsTable().getModel();
            // A stale row gives the new search something to remove, so that a DELETE event can be
            // observed.
            results.addRows(Collections.<RowModel>singletonList(new RuleSearchResultsRowModel(new RuleSearchDataImpl())));
            results.addTableModelListener(e -> {
                if (e.getType() == TableModelEvent.DELETE) {
                    deletedOnEventThread.add(SwingUtilities.isEventDispatchThread());
                }
            });
            new RuleSearchSwingWorker(agent, new RuleSearchModel(), results, view).execute();
        });
        // Waits up to 10 seconds: a timeout yields null and fails the test, and a removal off the
        // event thread yields false, which also fails it.
        assertEquals(Boolean.TRUE, deletedOnEventThread.poll(10, TimeUnit.SECONDS));
    }
}
