/*
 * Supplies the alarm properties table. Its columns come from a bundled XML descriptor and its rows
 * from the attribute metadata singleton, one row per attribute. Each getRows call builds new row
 * models.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.tabledata;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.metadata.AttributeMetadataProvider;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.AlarmPropertiesRowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.util.RuleAnalyzerHelper;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.Attribute;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.ColumnAttribute;

import java.util.ArrayList;
import java.util.List;

public class AlarmPropertiesTableDataProvider extends TableDataProvider {
    private static final String ALARM_PROPERTIES = "AlarmPropertiesInfo.xml";

    public List<ColumnAttribute> getColumns() {
        return getTableMetaData(ALARM_PROPERTIES);
    }

    public List<RowModel> getRows() {
        AttributeMetadataProvider metadataProvider = AttributeMetadataProvider
            .getInstance();
        List<Attribute> rows = metadataProvider.getAttributes();
        List<RowModel> rowModels = new ArrayList<RowModel>();

        // An empty attribute list gives an empty row list.
        for (Attribute row : rows) {
            AlarmPropertiesRowModel alarmPropertiesRowModel = new AlarmPropertiesRowModel(
                    row);
            // Every row starts with the condition not included. Its condition name is the display
            // name resolved through the helper's property lookup.
            alarmPropertiesRowModel.setAttributeValue("includeCondition",
                    Boolean.FALSE);
            alarmPropertiesRowModel.setAttributeValue("conditionName",
                    RuleAnalyzerHelper.getPropertyValue(row.getDisplayName()));
            rowModels.add(alarmPropertiesRowModel);
        }

        return rowModels;

    }
}
