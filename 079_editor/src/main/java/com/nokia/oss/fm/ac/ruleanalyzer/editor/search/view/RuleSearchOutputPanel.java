/*
 * Provides the search-specific parts of the shared output panel: its title, column set, fixed
 * table size and clear action. Its clear() empties the results model and resets the footer count
 * to 0.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.tabledata.SearchResultsTableDataProvider;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.view.Controller;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.view.RuleAnalyzerOutputPanel;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.ColumnAttribute;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JTable;

import org.openide.util.NbBundle;

/**
 * Panel to display the rules searched
 *
 *
 */
public class RuleSearchOutputPanel extends RuleAnalyzerOutputPanel {
    private static final int HEIGHT = 400;
    private static final int WIDTH = 750;

    private static final long serialVersionUID = -8977736322625946889L;

    /**
     * Creates a new {@code RuleSearchOutputPanel} instance.
     *
     * @param controller
     * @param parentPanel
     */
    public RuleSearchOutputPanel(Controller controller, DFPanel parentPanel) {
        super(controller, parentPanel);
    }

    @Override
    protected String getOutputLabel() {
        return NbBundle.getMessage(RuleSearchOutputPanel.class, "RuleSearchOutputPanel.RuleSearchOutputBorder");
    }

    @Override
    protected List<ColumnAttribute> getColumns() {
        // Builds a new provider on each call and returns its columns.
        return new SearchResultsTableDataProvider().getColumns();
    }

    @Override
    protected ActionListener getClearActionListener(Controller controller) {
        // The constructor's controller must be a RuleSearchController, or this cast throws
        // ClassCastException. The listener calls controller.clear(), which in turn calls this
        // panel's clear().
        return new RuleSearchClearActionListener((RuleSearchController) controller);
    }

    @Override
    protected Dimension getTableDimension() {
        // A fixed table size of 750 wide by 400 high.
        return new Dimension(WIDTH, HEIGHT);
    }

    /**
     * Clears the search result panel model with content and
     * also the footer value is set to 0
     */
    public void clear() {
        // Requires the results table to hold a RuleAnalyzerTableModel.
        RuleAnalyzerTableModel model = (RuleAnalyzerTableModel) getResultsTable()
                .getModel();
        model.clear();

        // The count message is formatted with 0 as its only argument.
        String value = NbBundle.getMessage(RuleSearchOutputPanel.class, "RuleSearchOutputPanel.countLabel",
                new Object[]{0});
        JTable footerTable = getFooterTable();
        // The footer table keeps the count text in cell (0, 0), and updateUI is then called to
        // refresh it.
        footerTable.setValueAt(value, 0, 0);
        footerTable.updateUI();
    }
}
