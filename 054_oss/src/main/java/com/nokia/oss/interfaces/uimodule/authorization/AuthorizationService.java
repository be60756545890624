/*
 * Resolves an authorizer from a NetBeans Lookup on first request and keeps it in static fields, so
 * every instance shares it. The lookup defaults to the global default Lookup unless setLookup
 * swaps it in. The authorizer type comes from another package, not the Authorizer interface
 * declared alongside.
 */
package com.nokia.oss.interfaces.uimodule.authorization;

import org.openide.util.Lookup;

public class AuthorizationService {
    private static Lookup lookup;
    private static com.nokia.oss.descor.coraut.authorizer.Authorizer authorizer;
    private static boolean isAuthorizerNull;

    public com.nokia.oss.descor.coraut.authorizer.Authorizer getAuthorizer() {
        // A found authorizer is cached for good; while it stays null, every call repeats the
        // lookup.
        if (authorizer == null) {
            getAuthorizerFromLookup();
        }
        return authorizer;
    }

    private void getAuthorizerFromLookup() {
        authorizer = this.getLookup().lookup(com.nokia.oss.descor.coraut.authorizer.Authorizer.class);
        // Only the first failed lookup throws; later failures return null silently because the
        // flag stays true.
        if ((authorizer == null) && !isAuthorizerNull) {
            isAuthorizerNull = true;
            throw new RuntimeException("Could not find any implementation of authorizer from the system. Considering that user has no permissions.");
        }
    }

    private Lookup getLookup() {
        if (lookup == null) {
            lookup = Lookup.getDefault();
        }
        return lookup;
    }

    /**
     * Replacing the lookup does not clear an authorizer already cached.
     */
    static void setLookup(Lookup lookup) {
        AuthorizationService.lookup = lookup;
    }
    
}
