/*
 * Decides whether a filter entity may be edited. The Authorizer from the default Lookup must grant
 * this cookie as the action, the FilterEntityKey's primary key must be non-zero, and the entity's
 * type id must equal DESFIL_Filter.
 */
package com.nokia.oss.desfil.flclie.cookies;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.cookies.EditCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import org.openide.nodes.Node;
import org.openide.util.Lookup;

public class FilterEditCookie implements AuthorizableAction, EditCookie, Node.Cookie {

	public String getObjectName() {
		   return "EVENT_FILTER";
	}

	public String getOperationName() {
		return "FILTER_MODIFY";
	}

   	public void setObjectName(String objectName)
   	{
   		throw new UnsupportedOperationException();
	}
	
   	public void setOperationName(String operationName)
   	{
   		throw new UnsupportedOperationException();
   	}
	
	
	public boolean isEditAllowed(DomainEntity myEntity) {
		 boolean isEnabled = false;  
		 boolean authorized = false;
		 Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);
	        if (auth != null){
	        	authorized = auth.authorize(this);
	        }
		 // The key is cast without a type check, so an entity with any other key type throws
		 // ClassCastException here.
		 FilterEntityKey  key = (FilterEntityKey)myEntity.getKey();
		 if (key.getPrimaryKey() != 0){
			 isEnabled = myEntity.getTypeId().equals("DESFIL_Filter");
		 }
		 return authorized && isEnabled;
		
	}
    
    public boolean isSpecificPropertyEnabled(DomainEntity entity ,String propertyId )
    {
        // Every property is reported as editable, whatever the entity or property id.
        return true;
    }


}
