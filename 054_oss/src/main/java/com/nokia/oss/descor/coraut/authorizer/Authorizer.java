/*
 * Contract for deciding whether an action is permitted, globally or within a typed scope, and
 * whether the user has admin rights.
 */
package com.nokia.oss.descor.coraut.authorizer;

import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

public interface Authorizer {

    public boolean authorize(AuthorizableAction actionToAuthorize);
    
    public boolean authorize(AuthorizableAction actionToAuthorize, String scope, String scopeType);
    
    public boolean isAdminUser();
}
