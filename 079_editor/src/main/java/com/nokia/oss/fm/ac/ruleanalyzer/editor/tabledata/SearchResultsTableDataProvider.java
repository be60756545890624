/*
 * Supplies the search results table columns from its own descriptor, read through the base
 * provider's JAXB loading.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.tabledata;

import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.ColumnAttribute;

import java.util.List;

public class SearchResultsTableDataProvider extends TableDataProvider {

    public List<ColumnAttribute> getColumns() {
        return getTableMetaData("SearchResultsColumnsInfo.xml");
    }

}
