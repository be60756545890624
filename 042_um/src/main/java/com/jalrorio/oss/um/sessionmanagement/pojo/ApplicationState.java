package com.jalrorio.oss.um.sessionmanagement.pojo;

/**
 * All possible states of the session aware application which are used by session management system.
 * <p>
 * Here the description for entry values:
 * </p>
 * <ul>
 * <li>{@link #INIT}: initial status when session is available after login.
 * <li>{@link #ACTIVE}: application is in active state
 * <li>{@link #INACTIVE}: application is in inactive state
 * <li>{@link #END}: application was aborted or gracefully shutting down
 * </ul>
 */
public enum ApplicationState {
    /**
     * These values are passed through the remote evaluateSessionStatus and serialize by name.
     * Renaming a constant breaks remote callers.
     */
    INIT, ACTIVE, INACTIVE, END;
}
