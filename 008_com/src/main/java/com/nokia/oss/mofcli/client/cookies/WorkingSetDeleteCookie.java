/*
 * Decides whether a WorkingSet_Entity may be deleted. The Authorizer found through the default
 * Lookup authorizes this cookie, acting as operation "delete" on object "workingSet". The first
 * result is cached in a static flag shared by all instances.
 */
package com.nokia.oss.mofcli.client.cookies;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.cookies.DeleteCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * To confirm for authorization for a WorkingSet node
 */
public class WorkingSetDeleteCookie implements DeleteCookie, Node.Cookie,
                                         AuthorizableAction {
    /**
     * Read from this class's resource bundle when the class is initialized. A missing key makes
     * NbBundle throw, and the class then fails to load.
     */
    public static final String DELETE_OPERATION_NAME =
        NbBundle.getMessage(WorkingSetDeleteCookie.class,
                        "PEM_Authorization.WorkingSet_OperationName_Delete");

    public static final String OBJECT_NAME =
        NbBundle.getMessage(WorkingSetDeleteCookie.class,
                            "PEM_Authorization.WorkingSet_ObjectName");

    /**
     * Null until the first isDeleteAllowed call. After that it holds the cached authorization
     * answer for every instance.
     */
    private static Boolean theAuthorizedFlag;

    public WorkingSetDeleteCookie() {
    }

    public String getObjectName() {
        return "workingSet";
    }
    
    public String getOperationName() {
        return "delete";
    }

    public boolean isDeleteAllowed(DomainEntity entity) {
        if (theAuthorizedFlag == null) {
            // Preset to false so that when no Authorizer is registered, the cached answer denies
            // deletion.
            theAuthorizedFlag = new Boolean(false);
            Authorizer auth =
                Lookup.getDefault().lookup(Authorizer.class);
            if (auth != null)
                theAuthorizedFlag = new Boolean(auth.authorize(this));
        }
        // Both conditions must hold. An entity of any other type returns false even when the user
        // is authorized.
        return "WorkingSet_Entity".equals(entity.getTypeId()) &&
            theAuthorizedFlag.booleanValue();
    }

    @Override
    public void setObjectName(String string) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOperationName(String string) {
        throw new UnsupportedOperationException();
    }
}
