/*
 * Holds the two load-state names, matching the literal keys that OverloadStatus uses.
 */
package com.nokia.oss.desuic.uiclib;

public interface OverloadStatusConstants {
    static final String STABLE_STATE = "Stable";
    static final String OVERLOAD_STATE = "Overload";
}
