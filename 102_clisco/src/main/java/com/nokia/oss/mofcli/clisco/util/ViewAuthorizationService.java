package com.nokia.oss.mofcli.clisco.util;

import com.nokia.oss.tpfvis.viewscope.ViewScopePermissionChecker;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

/**
 * This class provides the Authorizer to be used to do view scoping.
 */
public class ViewAuthorizationService {
    /**
     * Cached checker shared by all callers, filled lazily on first use.
     */
    private static ViewScopePermissionChecker authorizer;

    private ViewAuthorizationService() {
    }

    /**
     * Get the authorizer.
     * 
     * @return ViewScopePermissionChecker
     * @throws NamingException
     */
    public static ViewScopePermissionChecker getAuthorizer() throws NamingException {
        if (authorizer == null) {
            // A failed lookup throws and leaves the cache null, so the next call tries again.
            authorizer = lookupNetworkViewAuthorizer();
        }
        return authorizer;
    }

    /**
     * Looks up a new view scope authorizer.
     * 
     * @return ViewScopePermissionChecker
     * @throws NamingException
     */
    private static ViewScopePermissionChecker lookupNetworkViewAuthorizer() throws NamingException {
        Object lookupObject = getContext().lookup("cell/persistent/FM.ViewScopePermissionChecker");
        // A remote IIOP reference must be narrowed rather than cast to get a usable stub.
        return (ViewScopePermissionChecker) PortableRemoteObject.narrow(lookupObject,
                ViewScopePermissionChecker.class);
    }

    private static Context getContext() throws NamingException {
        IIOPConnectionService conn = Lookup.getDefault().lookup(IIOPConnectionService.class);
        return conn.getInitialContext();
    }

    /**
     * Set the Authorizer to be used for View Scoping.
     * 
     * @param authorizer
     */
    static void setAuthorizer(final ViewScopePermissionChecker authorizer) {
        // This replaces the cached checker. Setting null forces a fresh lookup on the next
        // getAuthorizer call.
        ViewAuthorizationService.authorizer = authorizer;
    }
}
