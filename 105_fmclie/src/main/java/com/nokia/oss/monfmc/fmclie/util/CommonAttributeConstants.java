/*
 * Lists shared attribute identifiers; each constant carries its attribute name string, here only
 * "name".
 */
package com.nokia.oss.monfmc.fmclie.util;

/**
 * Maintains common attributes values
 * 
 */
public enum CommonAttributeConstants {

    NAME("name");

    private String name;

    private CommonAttributeConstants(final String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
