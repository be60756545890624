/*
 * Lets the node framework delete rule entities. Deletion is offered only when the Authorizer found
 * in the default Lookup approves this object and the entity key is a RuleEntityKey. The delete
 * itself is passed to the DomainModel taken from the same Lookup.
 */
package com.nokia.oss.rulgui.rulcli.cookies;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desser.serreg.cookies.DeleteCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;

import org.openide.nodes.Node;
import org.openide.util.Lookup;

public class RuleDeleteCookie implements DeleteCookie, Node.Cookie, AuthorizableAction {

    /**
     * With no Authorizer registered, authorized stays false, so deletion is refused for every
     * entity; the key check then also excludes entities that are not rules.
     */
    public boolean isDeleteAllowed(DomainEntity entity) {
        Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);
        boolean authorized = false;
        if (auth != null) {
            authorized = auth.authorize(this);
        }
        return authorized && entity.getKey() instanceof RuleEntityKey;
    }

    public void delete(EntityCollection entities) throws AgentException, ModelException {
        DomainModel dm = Lookup.getDefault().lookup(DomainModel.class);
        dm.deleteEntities(entities);
    }

    public String getObjectName() {
        return "RUL_Rule";
    }

    public String getOperationName(){
        return "RUL_Delete";
    }

    /**
     * The object and operation names are fixed constants, so both setters reject any change.
     */
    public void setObjectName(String name ){
        throw new UnsupportedOperationException();
    }
    public void setOperationName(String name ) {
        throw new UnsupportedOperationException();
    }
}
