/*
 * Contract for permission checks: authorize an action by its own names or by explicit operation
 * and object names, test or list scopes, and report admin status.
 */
package com.nokia.oss.interfaces.uimodule.authorization;

import com.nokia.oss.interfaces.pem.PEMScope;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import java.util.Collection;

public interface Authorizer {

    boolean authorize(AuthorizableAction authAction);

    boolean authorize(AuthorizableAction authAction, String operationName, String objectName);

    boolean scopeExists(String operationName, String objectName);
    
    Collection<PEMScope> getScopes(AuthorizableAction authAction);
    
    boolean isAdminUser();

}
