/*
 * Resolves whether the user may view alarms, and which kinds of scope they hold, in one call to
 * initializeAuthorizations. That call builds an FM_Alarm/AlarmView action and asks the authorizer
 * for a yes/no answer. It then walks the scopes the authorizer returns for the same action and
 * sets the global and object flags. Callers read the three flags through the getters afterwards,
 * and until that call all three stay false.
 */
package com.nokia.oss.monfmc.fmclie.alarmauthorizer;

import com.nokia.oss.interfaces.pem.PEMScope;
import com.nokia.oss.interfaces.uimodule.authorization.AuthorizationService;
import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import java.util.Collection;

/**
 * Based on RBAC query for authorization data, this resolves the alarm view permission and whether the user
 * has global or object scope for it.
 */
class AlarmScopeAuthorizerRequest {

    //init them always as false
    private boolean viewingAllowed;
    private boolean hasObjectScope;
    private boolean hasGlobalScope;

    public boolean hasObjectScope() {
        return hasObjectScope;
    }

    public boolean hasGlobalScope() {
        return hasGlobalScope;
    }

    public boolean isViewingAllowed() {
        return viewingAllowed;
    }

    /**
     * One action and one authorizer are shared by the viewing check and the scope scan. The result
     * is always TRUE, and any exception from the authorizer reaches the caller.
     */
    public Boolean initializeAuthorizations() {
        AuthorizableAction authAction = createAuthorizableAction();
        Authorizer authorizer = getAuthorizer();
        initializeViewingAuthorizations(authAction,authorizer);
        initializeScopeAuthorizations(authAction,authorizer);
        return Boolean.TRUE;
    }

    /**
     *
     * @return the default authorizer instance
     */
    Authorizer getAuthorizer() {
        // Creates a new AuthorizationService on each call and casts its authorizer to Authorizer.
        return (Authorizer)(new AuthorizationService().getAuthorizer());
    }

    private void initializeViewingAuthorizations(AuthorizableAction authAction, Authorizer authorizer) {
        viewingAllowed = authorizer.authorize(authAction);
    }

    private void initializeScopeAuthorizations(AuthorizableAction authAction, Authorizer authorizer) {

        Collection<PEMScope> pemScopes = authorizer.getScopes(authAction);
        final String globalScope = "GLOBAL";
        final String mrScope = "maintenanceRegion";
        final String moScope = "networkElement-maintenanceRegion";

        // A scope whose value is GLOBAL, in any case, sets the global flag; otherwise a scope type
        // of maintenanceRegion or networkElement-maintenanceRegion sets the object flag. Flags are
        // only set, never cleared. For example, one scope "global" plus one typed
        // "MaintenanceRegion" sets both flags.
        for (PEMScope pemScope : pemScopes) {
            String scope = pemScope.getScope();
            String scopeType = pemScope.getScopeType();

            if (globalScope.equalsIgnoreCase(scope)) {
                hasGlobalScope = true;
            } else if (moScope.equalsIgnoreCase(scopeType) || mrScope.equalsIgnoreCase(scopeType)) {
                hasObjectScope = true;
            }
        }

    }

    /**
     * Alarm specific Authorizable action
     */
    private AuthorizableAction createAuthorizableAction() {
        AuthorizableAction alarmAuthorizableAction = getAlarmAuthorizableAction();
        alarmAuthorizableAction.setOperationName("AlarmView");
        alarmAuthorizableAction.setObjectName("FM_Alarm");
        return alarmAuthorizableAction;
    }

    /**
     * Facilitates the creation of the actionable
     */
    AuthorizableAction getAlarmAuthorizableAction() {
        return new AlarmAuthorizableAction();
    }

    /**
     * Mutable action whose names are filled in by createAuthorizableAction; its setters just store
     * the given value.
     */
    class AlarmAuthorizableAction implements AuthorizableAction {

        private String operationName;
        private String objectName;


        public String getObjectName() {
            return objectName;
        }

        public String getOperationName() {
            return operationName;
        }

        @Override
        public void setObjectName(String obName) {
            objectName = obName;
        }

        @Override
        public void setOperationName(String opName) {
            operationName = opName;
        }
    }
}
