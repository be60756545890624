/*
 * Decides whether a filter entity may be deleted, and deletes entities through the shared
 * DomainModel. Permission needs two things: the Authorizer found in the default Lookup must grant
 * this cookie as the action, and the entity must have a FilterEntityKey whose primary key is
 * non-zero. delete itself makes no permission check.
 */
package com.nokia.oss.desfil.flclie.cookies;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desser.serreg.cookies.DeleteCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

public class FilterDeleteCookie implements DeleteCookie, Node.Cookie, AuthorizableAction{
    
	public FilterDeleteCookie() {
	}
	
    public boolean isDeleteAllowed(DomainEntity entity) {
        boolean allowed = false;
        // With no Authorizer registered, authorized stays false, so deletion is refused for every
        // entity.
        Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);
        boolean authorized = false;
        if (auth != null){
        	authorized = auth.authorize(this);
        }
        // A key of any other type, or a primary key of 0, leaves allowed false.
        if (entity.getKey() instanceof FilterEntityKey){
        	FilterEntityKey key = (FilterEntityKey)entity.getKey();
        	allowed = ((key.getPrimaryKey() == 0)? false:true);
        }
        return authorized && allowed;
    }
    
    /**
     * A ModelException is reported at INFORMATIONAL level and handed on as an AgentException, so
     * the caller learns that the filters were not deleted.
     */
    public void delete(EntityCollection entities) throws AgentException {
        try {
            // The whole collection goes to the model in one call.
            DomainModel.getDefault().deleteEntities(entities);
        } catch (ModelException e) {
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
            throw new AgentException(e.getMessage(), e);
        }
    }

	public String getObjectName() {
		   return "EVENT_FILTER";
	}
    
	/**
	 * Delete is authorized under FILTER_DELETE, while edit and rename share FILTER_MODIFY.
	 */
	public String getOperationName() {
		   return "FILTER_DELETE";
	}

   	public void setObjectName(String objectName)
   	{
   		// The object and operation names are fixed, so any attempt to change them fails.
   		throw new UnsupportedOperationException();
   	}
   	public void setOperationName(String operationName)
   	{
   		throw new UnsupportedOperationException();
   	}
    
}
