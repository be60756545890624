/*
 * Builds the moClass condition value as a String array rather than a joined string, merging
 * existing class arrays with the newly picked names without duplicates; the regex flag is ignored.
 */
package com.nokia.oss.rulgui.ruledt.decorator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ObjectClassDecorator extends AbstractDecorator
{

    @Override
    public Object constructValuesFromLists(final int confirmationValue, final List<String> newCondValues,
            final List<Object> oldCondValues, final boolean isRegex)
    {
        Set<String> values = new HashSet<String>();
        if (confirmationValue == APPEND && isNotEmpty(oldCondValues))
        {
            for (Object oldValue : oldCondValues)
            {
                extractMoClasses(values, oldValue);
            }
        }
        Set<String> listToSet = new HashSet<String>(newCondValues);
        values.addAll(listToSet);
        // Because the values sit in a HashSet, the order of the array's elements is unspecified.
        return values.toArray(new String[0]);
    }

    private void extractMoClasses(final Set<String> values, final Object oldValue)
    {
        // Only array-valued old entries contribute; any other old value is skipped.
        if (oldValue instanceof Object[])
        {
            String[] moStrings = (String[]) oldValue;
            for (String moClass : moStrings)
            {
                values.add(moClass);
            }
        }
    }
}
