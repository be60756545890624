/*
 * Supplies the results table columns from the descriptor named here, which resolves relative to
 * the base provider's package.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.tabledata;

import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.ColumnAttribute;

import java.util.List;

public class ResultsTableDataProvider extends TableDataProvider {
    private static final String RESULTS_COLUMNS_INFO_XML = "ResultsColumnsInfo.xml";

    public List<ColumnAttribute> getColumns() {
        return getTableMetaData(RESULTS_COLUMNS_INFO_XML);
    }

}
