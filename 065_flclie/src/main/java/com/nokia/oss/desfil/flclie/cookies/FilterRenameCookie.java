/*
 * Validates a new name and applies it to a filter entity. rename first runs FilterNameValidator,
 * then calls isRenameAllowed, which needs the Authorizer grant and a non-zero FilterEntityKey; if
 * that fails, rename returns without error or change. The name is written to the name attribute of
 * DESFIL_FilterGeneralAspect on a pinned modifiable clone, and the clone is handed to the
 * DomainModel. A model rejection for a duplicate name is turned into a localized message.
 */
package com.nokia.oss.desfil.flclie.cookies;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfil.flclie.util.FilterNameValidator;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.cookies.RenameCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 * RenameCookie implementation for filters.
 */
public class FilterRenameCookie implements RenameCookie, Node.Cookie, AuthorizableAction {

    /**
     * Constructor for FilterRenameCookie.
     */
    public FilterRenameCookie() {
    }
    
    // Message of the exception thrown when a renamed filter has the same name
    // as an existing folder or filter within the parent folder of this filter.
    private static String UNIQUE_EXCEPTION_STRING = "Name must be unique for filters and folders within a folder.";

    /**
     * @see com.nokia.oss.desser.serreg.cookies.RenameCookie#isRenameAllowed(DomainEntity)
     */
    public boolean isRenameAllowed(DomainEntity entity) {
        boolean allowed = false;
        Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);
        boolean authorized = false;
        if (auth != null){
        	authorized = auth.authorize(this);
        }
        if (entity.getKey() instanceof FilterEntityKey){
        	FilterEntityKey key = (FilterEntityKey)entity.getKey();
        	allowed = ((key.getPrimaryKey() == 0)? false:true);
        }
        return authorized && allowed;
    }

    /**
     * @see com.nokia.oss.desser.serreg.cookies.RenameCookie#rename(DomainEntity, String)
     */
    public void rename(DomainEntity entity, String name) throws AgentException {
    	//check for errors in name
    	String errorMsg = FilterNameValidator.checkValidName(name);
    	// Any non-empty validator message aborts the rename before authorization is checked.
    	if (!errorMsg.isEmpty()){
    		throw new AgentException(errorMsg);
    	}

        String oldName = null;
        
        if (isRenameAllowed(entity)) {
            DomainEntity clone = null;
            Pin pin = null;
            try {
                // Edits go to a clone, never to the entity passed in; the pin taken here is
                // released in the finally block.
                clone = entity.getModifiableClone();
                pin = clone.pin();

                Aspect aspect = clone.getAspect("DESFIL_FilterGeneralAspect", pin);
                oldName = (String) aspect.getAttributeValue("name");
                aspect.setAttributeValue("name", name);

                // only update the entity when the name actually changes
                if (! oldName.equalsIgnoreCase(name) ) {
                    // A change of case only, such as Alpha to ALPHA, therefore never reaches the
                    // model, even though the clone's attribute was set.
                    DomainModel.getDefault().updateEntity(clone);
                }
            } catch (EntityDeletedException e) {
                // A deleted entity ends the rename quietly: it is logged at INFORMATIONAL level
                // and the method returns normally.
                ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
            } catch (AgentException exe) {
                try {
                    // try to undo the attr change in the current entity
                    if (clone != null) {
                        Aspect aspect = clone.getAspect("DESFIL_FilterGeneralAspect", pin);
                        // Restores the name read before the change, so the clone does not keep the
                        // rejected name.
                        aspect.setAttributeValue("name", oldName);
                    }
                } catch (EntityDeletedException e) {
                    ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
                }

                // if this is the "unique check", say it to the user
                if (exe.getMessage().indexOf(UNIQUE_EXCEPTION_STRING) != -1) {
                    String nameExist = Messages.getString("RenameCookie.NameExistsError");
                    // The original exception is dropped here; only the localized message reaches
                    // the caller.
                    throw new AgentException(nameExist);
                } else {
                    // not the unique check...something else
                    throw exe;
                }
            } finally {
                // Both checks are needed because clone or pin may still be null when an earlier
                // step threw.
                if (clone != null && pin != null) {
                    clone.unpin(pin);
                }
            }
        }
    }

	public String getObjectName() {
		   return "EVENT_FILTER";
	}

	public String getOperationName() {
		// Rename is authorized under the same operation as edit.
		return "FILTER_MODIFY";
	}

   	public void setObjectName(String objectName)
   	{
   		// These names are fixed; both setters always throw.
   		throw new UnsupportedOperationException();
	}
	
   	public void setOperationName(String operationName)
   	{
   		throw new UnsupportedOperationException();
   	}

}
