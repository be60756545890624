/*
 * Fixed authorization descriptor naming object EVENT_FILTER and operation FILTER_CREATE. Both
 * setters throw UnsupportedOperationException, so this pair cannot be changed.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

public class QuickFilterCreateAuthorization implements AuthorizableAction{
    
    public String getObjectName(){
        return "EVENT_FILTER";
    }
    public String getOperationName(){
        return "FILTER_CREATE";
    }
    
    public void setObjectName(String s){
        throw new UnsupportedOperationException();
    }
    public void setOperationName(String s){
        throw new UnsupportedOperationException();
    }
}
