/*
 * Contract for turning an object array into Java source that recreates it.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

/**
 * java initialization string
 *
 */
interface ArrayJavaInitializationStringBuilder {

    public String getJavaInitializationString(Object[] values);
}
