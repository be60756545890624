/*
 * Gives rule entities an edit permission check. Editing needs approval from the Authorizer in the
 * default Lookup, which is handed this object, and the entity must have a RuleEntityKey.
 */
package com.nokia.oss.rulgui.rulcli.cookies;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.cookies.EditCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;

import org.openide.nodes.Node;
import org.openide.util.Lookup;

public class RuleEditCookie implements AuthorizableAction, EditCookie, Node.Cookie {

    public String getObjectName() {
        return "RUL_Rule";
    }

    public String getOperationName() {
        return "RUL_Modify";
    }

    public void setObjectName(String name) {
        throw new UnsupportedOperationException();
    }

    public void setOperationName(String name) {
        throw new UnsupportedOperationException();
    }

    /**
     * If no Authorizer is registered, the result is false for every entity, whatever its key.
     */
    public boolean isEditAllowed(DomainEntity myEntity) {

        Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);
        boolean authorized = false;
        if (auth != null) {
            authorized = auth.authorize(this);
        }
        return authorized && myEntity.getKey() instanceof RuleEntityKey;
    }

    /**
     * There is no per-property restriction: every property of an editable entity stays enabled.
     */
    public boolean isSpecificPropertyEnabled(DomainEntity entity, String propertyName) {
        return true;
    }
}
