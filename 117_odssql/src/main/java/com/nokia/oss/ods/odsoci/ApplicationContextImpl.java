/*
 * Holds where a session's service is reached and compares by value, so two contexts with the same
 * factory class, property map and URL are equal.
 */
package com.nokia.oss.ods.odsoci;

import java.util.Map;
import java.util.Objects;

import javax.oss.ApplicationContext;

/**
 * Where a session's service is reached: the naming factory class, its properties and the URL.
 */
public class ApplicationContextImpl implements ApplicationContext {

    private static final long serialVersionUID = 1L;

    private final String factoryClass;

    /**
     * Stored as given, so later changes to the caller's map show up here and in equals.
     */
    private final Map systemProperties;

    private final String url;

    public ApplicationContextImpl(String factoryClass, Map systemProperties, String url) {
        this.factoryClass = factoryClass;
        this.systemProperties = systemProperties;
        this.url = url;
    }

    public String getFactoryClass() {
        return factoryClass;
    }

    public Map getSystemProperties() {
        return systemProperties;
    }

    public String getURL() {
        return url;
    }

    public boolean equals(Object other) {
        // Any ApplicationContext can equal this one; it is compared through its getters, and null
        // fields are allowed.
        if (!(other instanceof ApplicationContext)) {
            return false;
        }
        ApplicationContext context = (ApplicationContext) other;
        return Objects.equals(factoryClass, context.getFactoryClass())
                && Objects.equals(systemProperties, context.getSystemProperties())
                && Objects.equals(url, context.getURL());
    }

    public int hashCode() {
        // Leaves the property map out: equal contexts already share factory class and URL, so
        // their hashes still agree.
        return Objects.hash(factoryClass, url);
    }

    public String toString() {
        // Gives only the URL, which may be null.
        return url;
    }
}
