package com.nokia.oss.monfmc.fmclie.alarmauthorizer;

/**
 *
 * Based on RBAC register/retrieve authorization data. Holds the authorization scopes, which are loaded once on
 * first access.
 *
 */
public class AlarmScopeAuthorizer {

    /**
     * Created eagerly, but the constructor does no RBAC work, so nothing is requested until one of
     * the getters is first called.
     */
    private static AlarmScopeAuthorizer alarmScopeAuthorizer = new AlarmScopeAuthorizer();
     
    private boolean hasObjectScope;
    private boolean hasGlobalScope;
    private boolean viewingAllowed;
    private Boolean isInitialized = Boolean.FALSE;

    AlarmScopeAuthorizer(){
        //Do nothing
    }
    
    public static AlarmScopeAuthorizer getDefault() {

        return alarmScopeAuthorizer;
    }

    /**
     *
     * @return true if user has viewing permission for the alarm module.
     */
    public boolean isViewingAllowed() {
        load();
        return viewingAllowed;
    }

    /**
     *
     * @return true if user has object scope for the alarm module.
     */
    public boolean hasObjectScope() {
        load();
        return hasObjectScope;
    }

    /**
     *
     * @return true if user has global scope for the alarm module.
     */
    public boolean hasGlobalScope() {
        load();
        return hasGlobalScope;
    }

     /**
      * Do the necessary operations the first time the method is called.
      */
    private synchronized void load() {
        // Synchronized, so concurrent first callers cause only one RBAC request. The flag is set
        // only after all three fields, so if the request throws, the next call tries again.
        if (!isInitialized) {
            initializeScopes();
        }

    }

    /** Initializes authorization scopes by resolving permissions from RBAC adapter.
     */
     private void initializeScopes() {
        AlarmScopeAuthorizerRequest request = postScopesRequest();
        viewingAllowed = request.isViewingAllowed();
        hasGlobalScope = request.hasGlobalScope();
        hasObjectScope = request.hasObjectScope();
        isInitialized = Boolean.TRUE;
    }

    /**
     * Creates the scopes request and initializes its authorizations.
     */
    AlarmScopeAuthorizerRequest postScopesRequest() {
        // Package-private and not final, so a subclass in the same package can supply its own
        // request.
        AlarmScopeAuthorizerRequest request = getAlarmScopeAuthorizerRequest();
        request.initializeAuthorizations();
        return request;
    }

    private AlarmScopeAuthorizerRequest getAlarmScopeAuthorizerRequest() {
        return new AlarmScopeAuthorizerRequest();
    }

}
