/*
 * Gives an action a mutable pair of operation and object names for permission checks.
 */
package com.nokia.oss.interfaces.uimodule.authorization.actions;

public interface AuthorizableAction {
    
    String getObjectName();
    
    String getOperationName();
    
    void setObjectName(String objectName);
    
    void setOperationName(String operationName);
    
}
