/*
 * Fixed authorization descriptor for saving quick filters. Both getters return a constant object
 * and operation pair, and both setters throw UnsupportedOperationException, so callers cannot
 * change the pair.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

/**
 * Assigning authorization for Quick Filter saving
 * 
 */
public class QuickFilterModifyAuthorization implements AuthorizableAction {

    @Override
    public String getObjectName() {
        return "EVENT_FILTER";
    }

    @Override
    public String getOperationName() {
        return "FILTER_MODIFY";
    }

    @Override
    public void setObjectName(String objectName) {
        throw new UnsupportedOperationException();
        
    }

    @Override
    public void setOperationName(String operationName) {
        throw new UnsupportedOperationException();        
    }

}
