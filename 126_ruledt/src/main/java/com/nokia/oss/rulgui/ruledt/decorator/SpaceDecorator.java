/*
 * Space-separated decorators whose formatted value lists, in the subclass's order, each possible
 * value found in the joined text.
 */
package com.nokia.oss.rulgui.ruledt.decorator;

public abstract class SpaceDecorator extends AbstractDecorator
{
    private static final String SPACE = " ";

    @Override
    protected String getSeparator(final boolean isRegex)
    {
        return SPACE;
    }

    @Override
    protected Object getFormattedValue(final Object formattedString)
    {
        String conditionString = (String) formattedString;
        StringBuilder result = new StringBuilder();
        // Matching is by substring: "MINOR CRITICAL " yields "CRITICAL MINOR", and text that
        // matches no value gives an empty string.
        for (Object value : getPossibleValues())
        {
            if (conditionString.contains(value.toString()))
            {
                result.append(value).append(SPACE);
            }
        }
        return result.toString().trim();
    }

    protected abstract Object[] getPossibleValues();

}
