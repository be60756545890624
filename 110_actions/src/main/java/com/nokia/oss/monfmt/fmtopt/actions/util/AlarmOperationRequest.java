/*
 * Runs an alarm operation launch as a SwingRequest: construct hands the stored nodes, name and
 * scope to a new AlarmOperationHelper, and returns null without launching if the request was
 * interrupted.
 */
package com.nokia.oss.monfmt.fmtopt.actions.util;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;

import org.openide.nodes.Node;

public class AlarmOperationRequest extends SwingRequest {

    private String operationName;

    private Node[] nodes;

    private int scope;

    public AlarmOperationRequest(final Node[] nodes, final String operationName, final int scope) {
        super();
        // Copies the array, so later changes to the caller's array don't change which nodes are
        // sent.
        this.nodes = nodes.clone();
        this.operationName = operationName;
        this.scope = scope;
    }

    @Override
    protected Object construct() throws Exception {
        if (!isInterrupted()) {
            return createNewAlarmOperationHelper().getOperationDetails(nodes, operationName, scope);
        }

        return null;
    }

    protected AlarmOperationHelper createNewAlarmOperationHelper() {
        return new AlarmOperationHelper();
    }
}
