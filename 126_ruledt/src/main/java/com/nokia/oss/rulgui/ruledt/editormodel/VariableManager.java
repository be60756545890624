package com.nokia.oss.rulgui.ruledt.editormodel;

import java.beans.PropertyChangeListener;

/**
 * Added to enable the common handling of Alarm Variables (used and
 * parameterizable). Can add (remove) PropertyChangeListeners for
 * the "Variables" property. Can create a snapshot (of
 * Alarm Variables and Random Value arrays). And this snapshot can
 * be used to decide if Alarm Variable/Constant names have to be updated.
 */
public interface VariableManager {

    /**
     * Initializes and adds the VariableRefreshListener for a given EditorTreeNode.
     * This listener will listen on property change that can change the alarm variables.
     * In case of change in variables, refreshAlarmVariables needs to be executed.
     * @param l PropertyChangeListener which will be added for listening in property change
     */
    void addPropertyChangeListener(PropertyChangeListener l);

    /**
     * Removes the PropertyChangeListener for a property change.
     * @param l PropertyChangeListener which will be removed from property change listener.
     */
    void removePropertyChangeListener(PropertyChangeListener l);

    /**
     * Creates a snapshot of the current Alarm Variables and saves them.
     * This snapshot is necessary to detect if Alarm Variable/Constant names are
     * changed in any instance of a subclass of VariableManager.
     * @return AlarmVariableSet which will be the current snapshot.
     */
    AlarmVariableSet createAlarmVariableSnapshot();

    /**
     * VariableManagers need to keep evidence about the previous state of
     * its own Alarm Variables/Constants (snapshot). Using this snapshot
     * the actual state can be compared with the last state. If there are
     * any differences, refreshAlarmVariables will be executed. Because of
     * this, the returned boolean variable will be 'true' if
     * refreshAlarmVariables need to be executed, otherwise the returned
     * boolean will be 'false'.
     * This Method compares the actual state with the given parameter (that
     * should be the last snapshot).
     * @param snapshot contains the snapshot of the Alarm Variables/Constants from the last input event.
     * @return boolean will be 'true' if refreshAlarmVariables need to be executed, otherwise
     * the returned boolean will be 'false'.
     */
    boolean isUpdateNeeded(AlarmVariableSet snapshot);

}
