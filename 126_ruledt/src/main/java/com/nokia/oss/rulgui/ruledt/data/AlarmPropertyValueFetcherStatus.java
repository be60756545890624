package com.nokia.oss.rulgui.ruledt.data;

import com.nokia.oss.desfil.fledit.editormodel.ConditionFilterNode;

import java.util.List;
import java.util.Map;

/**
 * This class is to maintain the status of Alarm property to value fetcher. i.e to store the fetched values and the
 * status of the op
 *
 */
public class AlarmPropertyValueFetcherStatus
{

    // this will hold the values fetched for each property, for which
    // fetching has been done
    private Map<ConditionFilterNode, List<String>> valuesMapping;

    /**
     * Passed in through the constructor; there is no setter, so it cannot change after
     * construction.
     */
    private boolean isAlarmDeleted;

    // to initalize the status
    public AlarmPropertyValueFetcherStatus(final Map<ConditionFilterNode, List<String>> valuesMapping,
            boolean isAlarmDeleted)
    {
        // The map is stored as given, not copied, so later changes made by the caller show through
        // getValuesMapping.
        this.valuesMapping = valuesMapping;
        this.isAlarmDeleted = isAlarmDeleted;
    }

    /**
     * @return the valuesMapping
     */
    public Map<ConditionFilterNode, List<String>> getValuesMapping()
    {
        // Returns the stored map itself, so callers share it.
        return valuesMapping;
    }

    /**
     * @return the isAlarmDeleted
     */
    public boolean isAlarmDeleted()
    {
        return isAlarmDeleted;
    }

}
