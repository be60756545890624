/*
 * Decides whether a domain entity may be deleted. The entity's type id must be MOFCLI_MofObject,
 * and the Authorizer found through the default Lookup must authorize this cookie, acting as
 * operation CM_ManagedObject_Delete on object CM_ManagedObject. The authorization result is kept
 * in a static flag shared by every instance, so later calls on any instance reuse the first
 * answer.
 */
package com.nokia.oss.mofcli.client.cookies;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.cookies.DeleteCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 * Implementation of DeleteCookie. to check whether valid user to delete a Mof MO
 */
public class MofDeleteCookie implements DeleteCookie, Node.Cookie , AuthorizableAction{

    /** a Boolean flag */
    protected static Boolean theAuthorizedFlag = null;

    public boolean isDeleteAllowed(DomainEntity entity){
        // Null means the Authorizer has not been asked yet. The flag is set to false before the
        // lookup, so if no Authorizer is registered, false is cached and deletion is refused.
        if(theAuthorizedFlag == null){
            theAuthorizedFlag = new Boolean(false);
            Authorizer auth = getAuthorizer();
            if ( auth != null )
                theAuthorizedFlag =
                        new Boolean(auth.authorize(this));
        }
        return ("MOFCLI_MofObject".equals(entity.getTypeId())) && theAuthorizedFlag.booleanValue();
    }

    /**
     * Package-visible so the lookup can be overridden, for example to supply a different
     * Authorizer.
     */
    Authorizer getAuthorizer() {
        return
            Lookup.getDefault().lookup(Authorizer.class);
    }


    public String getObjectName() {
        return "CM_ManagedObject";
    }


    public String getOperationName() {
        return "CM_ManagedObject_Delete";
    }

    @Override
    public void setObjectName(String string) {
        // The operation and object names are fixed by the getters, so both setters reject any
        // change.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOperationName(String string) {
        throw new UnsupportedOperationException();
    }

}
