/*
 * Joins values with commas, or with pipes for regular expressions, and cuts the trailing
 * separator, so a and b give "a,b".
 */
package com.nokia.oss.rulgui.ruledt.decorator;

public class DefaultDecorator extends AbstractDecorator
{
    private static final String COMMA = ",";
    private static final String PIPE = "|";
    /**
     * Set by getSeparator, which has to run before getFormattedValue reads it.
     */
    private String delimiter = COMMA;

    @Override
    protected String getSeparator(final boolean isRegex)
    {
        delimiter = isRegex ? PIPE : COMMA;
        return delimiter;
    }

    @Override
    protected Object getFormattedValue(final Object formattedValue)
    {
        String result = (String) formattedValue;
        return result.contains(delimiter) ? result.substring(0, result.lastIndexOf(delimiter)) : result;
    }
}
