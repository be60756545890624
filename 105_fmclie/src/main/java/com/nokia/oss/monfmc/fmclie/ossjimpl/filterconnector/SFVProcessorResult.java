package com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector;

import com.nokia.oss.desfis.filtif.SimpleFilterValue;

import java.util.ArrayList;
import java.util.List;

/**
 * This class holds the result of the processSimpleFilterValue method found in
 * the SimpleFilterValueProcessor class. It contains 2 lists:
 * sqlSimpleFilterValues and pollingSimpleFilterValues. The former holds
 * SimpleFilterValues that are acting as source for SQLQuerys while the latter
 * holds SimpleFilterValues that are acting as source for PollingQuerys.
 */
public class SFVProcessorResult
{

    private List<SimpleFilterValue> sqlSimpleFilterValues = new ArrayList<SimpleFilterValue>(0);
    private List<SimpleFilterValue> pollingSimpleFilterValues = new ArrayList<SimpleFilterValue>(0);

    /**
     * Returns the live list, not a copy. processSimpleFilterValue fills it through this getter
     * with addAll, so it is never null and starts empty.
     */
    public List<SimpleFilterValue> getSqlSimpleFilterValues()
    {
        return sqlSimpleFilterValues;
    }

    public List<SimpleFilterValue> getPollingSimpleFilterValues()
    {
        return pollingSimpleFilterValues;
    }

    /**
     * Includes both lists in full, so the string grows with the number of derived SFVs.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("SFVProcessorResult [sqlSimpleFilterValues=");
        builder.append(sqlSimpleFilterValues);
        builder.append(", pollingSimpleFilterValues=");
        builder.append(pollingSimpleFilterValues);
        builder.append("]");
        return builder.toString();
    }

}
