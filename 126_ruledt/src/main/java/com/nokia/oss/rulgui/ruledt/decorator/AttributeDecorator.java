package com.nokia.oss.rulgui.ruledt.decorator;

import java.util.List;

/**
 * Per-attribute strategy chosen by AttributeDecoratorFactory. The result is a delimited String
 * from AbstractDecorator's own method, or a String[] from ObjectClassDecorator.
 */
public interface AttributeDecorator
{
    /**
     * This method supposes to return values from newCondValues and oldCondValues
     * @param confirmationValue - 1 to keep the old values together with the new ones
     * @param newCondValues - values selected by user
     * @param oldCondValues - values which are already part of the tree
     * @param isRegex  - whether regular expression
     * @return the consolidation of old and new values to be part of the tree
     */
    Object constructValuesFromLists(final int confirmationValue, final List<String> newCondValues,
            final List<Object> oldCondValues, final boolean isRegex);

}
