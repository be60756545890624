/*
 * Reads the attribute named by the function's parameter from one or many AttributeAccess objects.
 * The parameter is split on commas, and its first part is the attribute name. In the array case,
 * the number of parts decides what follows each value: a quoted character for 2 parts, a comma for
 * 3 parts, and a space otherwise.
 */
package com.nokia.oss.mofcli.client.functions;

import com.nokia.oss.interfaces.cmui.FlexibleFunction;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.AttributeAccess;

public class AttributeValueFunction extends FlexibleFunction {

    private static final Logger LOGGER = Logger.getLogger(AttributeValueFunction.class.getPackage().getName());
    /**
     * Holds the raw parameter text from the latest getFunctionValue call.
     */
    private String functionEndResult = null;

    public boolean isEnabled(AttributeAccess access) {
        return true;
    }

    @Override
    public boolean isEnabled(AttributeAccess[] access) {
        return true;
    }

    /**
     * With parameter "name,'-'" and two entries with values a and b, the split gives "-", so the
     * buffer becomes "a-b-", and removing the last character leaves "a-b". With three parts the
     * result is "a,b". Any exception is logged, and the buffer built so far is returned as a
     * StringBuffer, not a String.
     */
    @Override
    public Object perform(AttributeAccess[] access) {

        StringBuffer buff = new StringBuffer();
        try {
            Object empty = " "; //$NON-NLS-1$
            Object attributeValue = null;
            String[] functionValue = getFunctionValue();

            if (access != null) {
                for (AttributeAccess attributeAccess : access) {
                    LOGGER.log(Level.FINEST, "   attributeAccess " + attributeAccess); //$NON-NLS-1$
                    if (functionValue != null) {
                        attributeValue = attributeAccess
                            .getAttributeValue(functionValue[0]);
                        // 1 parameter -> just value
                        buff.append(attributeValue);
                        if (functionValue.length == 2) {
                            // 2 parameter -> value and some char
                            String[] split = functionValue[1].split("'"); //$NON-NLS-1$
                            // "'-'".split("'") yields an empty string and "-", so index 1 is the
                            // text between the first pair of quotes.
                            buff.append(split[1]);
                        } else if (functionValue.length == 3) {
                            // 3 parameter -> value , and comma between the
                            // values
                            buff.append(","); //$NON-NLS-1$
                        } else {
                            buff.append(empty);
                        }
                    }

                }

            } else {
                // A null array appends one space, which the trailing deletion then removes,
                // leaving an empty result. An empty buffer makes that deletion throw, and the
                // catch logs it.
                buff.append(empty);
            }
            // remove last separator
            buff.deleteCharAt(buff.length() - 1);
            LOGGER.log(Level.FINE, " AttributeValueFunction result  " + buff.toString()); //$NON-NLS-1$
        } catch (Exception e) {
            LOGGER.log(Level.INFO, " AttributeValueFunction access is invalid " + access); //$NON-NLS-1$

        }
        return buff;
    }

    /**
     * Returns null when the function has no parameter; otherwise it returns the comma-separated
     * parts.
     */
    public String[] getFunctionValue() {
        String[] splitValue = null;
        functionEndResult = getParameterValue();
        if (functionEndResult != null) {
            splitValue = functionEndResult.split(","); //$NON-NLS-1$
        }
        return splitValue;

    }

    /**
     * The single-access form returns the raw attribute value, not a buffer, and returns null for a
     * null access.
     */
    public Object perform(AttributeAccess access) {
        Object attributeValue = null;
        String[] functionValue = getFunctionValue();
        if (access != null) {
            attributeValue = access.getAttributeValue(functionValue[0]);
        }
        LOGGER.log(Level.FINEST, " attributeValueFunction result " + attributeValue); //$NON-NLS-1$

        return attributeValue;

    }
}
