package com.nokia.oss.tpfvis.visdba.util.impl;

import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.tpfvis.visdba.util.AuthorizationQueryInterface;
import com.nokia.oss.tpfvis.visdba.util.PermissionCheckIF;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides functions to query authorization for the user to operate
 * on view items.
 * 
 */
public class PermissionCheck implements PermissionCheckIF {

    /**
     * Transient, so this field is null in an instance restored by Java serialization.
     */
    private transient AuthorizationQueryInterface authorizationQuery;

    private static final Logger LOGGER =
            Logger.getLogger(PermissionCheck.class.getName());

    /**
     * The main constructor.
     */
    public PermissionCheck() {
        authorizationQuery = new AuthorizationQueryImpl();
    }

    /**
     * Constructor which allows to provide an implementation of
     * <code>AuthorizationQueryInterface</code>.
     * 
     * @param authorizationQuery
     */
    public PermissionCheck(
            final AuthorizationQueryInterface authorizationQuery) {
        this.authorizationQuery = authorizationQuery;
    }

    /**
     * Checks if a user has the permission to operate on view items.
     * 
     * @param user
     *            name of the user;
     * @param operation
     *            required operation of the user to perform
     * @exception SecurityException
     *                occurs if the user has no right for the operation
     */
    @Override
    public void checkPermission(final String user, final String operation) {
        // The resource is always "NetworkView", with the operation name as the action.
        PEMPermission permission =
                new PEMPermission("NetworkView", operation);

        // A denial throws the unchecked SecurityException, so returning normally means the
        // permission was granted.
        if (!authorizationQuery.checkPermission(user,
                permission)) {
            StringBuilder error = new StringBuilder("User ");
            error.append(user);
            error.append(" has no right for operation ");
            error.append(operation);
            
            LOGGER.log(Level.SEVERE,"OEEVIS057: Error : {0}",error.toString());
            
            throw new SecurityException(error.toString());
        }
         StringBuilder trace = new StringBuilder("Permission is granted");
        trace.append(" for operation ");
        trace.append(operation);
        
        LOGGER.log(Level.FINE, " OEEVIS237: {0}", trace.toString());            
    }
}
