/*
 * Merges newly picked condition values with existing ones into one value: constructValuesFromLists
 * joins them, while subclasses supply the separator through getSeparator and the final shape
 * through getFormattedValue.
 */
package com.nokia.oss.rulgui.ruledt.decorator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AbstractDecorator implements AttributeDecorator
{

    protected static final int APPEND = 1;

    @Override
    public Object constructValuesFromLists(final int confirmationValue, final List<String> newCondValues,
            final List<Object> oldCondValues, final boolean isRegex)
    {
        List<Object> values = new ArrayList<Object>();
        // Old values are kept only for APPEND (1), and only when the old list is not a single null
        // entry.
        if (confirmationValue == APPEND && isNotEmpty(oldCondValues))
        {
            values.addAll(oldCondValues);
        }
        // The HashSet drops duplicates among the new values and loses their order, but a new value
        // equal to an old one is still added.
        Set<String> listToSet = new HashSet<String>(newCondValues);
        values.addAll(listToSet);

        StringBuilder valueString = new StringBuilder();
        String delimiter = getSeparator(isRegex);
        for (Object value : values)
        {
            valueString.append((String) value).append(delimiter);
        }
        return getFormattedValue(valueString.toString());
    }

    protected boolean isNotEmpty(final List<Object> values)
    {
        return !(values.size() == 1 && values.get(0) == null);
    }

    protected String getSeparator(final boolean isRegex)
    {
        return null;
    }

    protected Object getFormattedValue(final Object formattedValue)
    {
        return null;
    }
}
