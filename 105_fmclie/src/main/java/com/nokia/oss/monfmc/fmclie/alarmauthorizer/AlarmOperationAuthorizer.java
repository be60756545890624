/*
 * Authorizable action that always names the FM_Alarm object and the AlarmOperation operation.
 */
package com.nokia.oss.monfmc.fmclie.alarmauthorizer;

import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

/**
 * Specifies the alarm object operations for which the authorization to be fetched.
 */
public class AlarmOperationAuthorizer implements AuthorizableAction {

    public String getObjectName() {
        return "FM_Alarm";
    }

    public String getOperationName() {
        return "AlarmOperation";
    }

    @Override
    public void setObjectName(String objectName) {
        // Both setters reject any value by throwing UnsupportedOperationException, so the constant
        // names from the getters can never be changed.
        throw new UnsupportedOperationException("Default object name cannot be overridden");
    }

    @Override
    public void setOperationName(String operationName) {
        throw new UnsupportedOperationException("Default operation name cannot be overridden");
    }
}
