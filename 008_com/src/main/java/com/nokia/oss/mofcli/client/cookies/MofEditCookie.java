package com.nokia.oss.mofcli.client.cookies;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.cookies.EditCookie;
import com.nokia.oss.interfaces.uimodule.authorization.AuthorizationService;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 * <code>MofEditCookie</code> is the implementation of <code>EditCookie</code>
 * interface from SERREG
 */
public class MofEditCookie implements EditCookie, Node.Cookie,AuthorizableAction {

    /** flag that specifies whether edit operation is authorized */
    private static Boolean theAuthorizedFlag = null;
    
    /** String variable that holds Authorizable Object */
    private String USER_DEFINED_AUTHORIZED_OBJECT = "CM_ManagedObject";

    /**
     * This Method determines whether Edit operation is allowed or not. 
     * It checks once with the Authorizer and caches the result.
     */
    public boolean isEditAllowed(DomainEntity entity) {

        // The result is checked once and cached in a static field shared by all instances. A
        // missing Authorizer on that first call leaves editing refused from then on.
        if(theAuthorizedFlag == null){
            theAuthorizedFlag = new Boolean(false);
            Authorizer auth =
                Lookup.getDefault().lookup(Authorizer.class);
            if (auth != null) {
                theAuthorizedFlag = new Boolean(auth.authorize(this));
            }
        }
        // Editing is only offered for MOFCLI_MofObject entities.
        return ("MOFCLI_MofObject".equals(entity.getTypeId())) && theAuthorizedFlag.booleanValue();
    }

    @Override
    public String getObjectName() {
        return USER_DEFINED_AUTHORIZED_OBJECT;
    }

    @Override
    public String getOperationName() {
        return "CM_ManagedObject_Edit";
    }

    @Override
    public void setObjectName(String string) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOperationName(String string) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns true when edit operations is allowed for a given property.
     * @param entity entity node,
     * @param nameOfProperty property name of the entity for which the
     *        edit operation is called on.
     * @return true when edit operations is allowed for a given property
     */

    public boolean isSpecificPropertyEnabled(DomainEntity entity, 
                                             String nameOfProperty) {
        // Property-level editing applies only to MOFCLI_MofObject entities. Within those, only the
        // maintenance region and site relationship properties can be enabled.
        if("MOFCLI_MofObject".equals(entity.getTypeId())){
            return isMaintenanceRegionOrSiteAndHasPropagatePerm(nameOfProperty);
        }
        return false;
    }

    /**
     * Returns true when either Maintenance Region or Site property is selected and
     * corresponding propagate permission exists.
     * @param nameOfProperty
     * @return true when either Maintenance Region or Site property is selected and
     *         corresponding propagate permission exists.
     */
    protected boolean isMaintenanceRegionOrSiteAndHasPropagatePerm(String nameOfProperty) {
        // After an AgentException here, execution falls through to the site comparison. That
        // comparison cannot match this name, so the result is false.
        if(nameOfProperty.equals("MofRelationship.Maintenance.maintenanceRegion")) {
            try { 
                return checkIfUserHasMRPropagatePerm(); 
        	} catch (AgentException e) {
        		e.printStackTrace();
        	}
        }
        if(nameOfProperty.equals("MofRelationship.SiteRel.site")){
            try { 
                return checkIfUserHasSitePropagatePerm(); 
        	} catch (AgentException e) {
        		e.printStackTrace();
                return false;
        	}            
        }
        return false;
    }

    /**
     * Returns true when user has permission to propagate MR
     * @return true when user has permission to propagate MR.
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException 
     */
    protected boolean checkIfUserHasMRPropagatePerm() throws AgentException {
        // Unlike isEditAllowed, this permission is not cached. It is asked of the Authorizer on
        // every call.
        Authorizer au = getAuthorizer();
        MRAuthorizableAction action = getMRAuthorizableActionInstance();
        return au.authorize(action);
    }
    
    /**
     * Returns the Authorizable Action Object for Mr object
     * @return
     */
    protected MRAuthorizableAction getMRAuthorizableActionInstance() {
        // This is a protected factory so a subclass can substitute the action to be authorized.
        return new MRAuthorizableAction();
    }
    
    /**
     * Returns true when user has permission to propagate site
     * @return true when user has permission to propagate site.
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException 
     */
    protected boolean checkIfUserHasSitePropagatePerm() throws AgentException {
        Authorizer au = getAuthorizer();
        SiteAuthorizableAction action = getSiteAuthorizableActionInstance();
        return au.authorize(action);
    }
    
    /**
     * Returns the Authorizable Action Object for Site object
     * @return
     */
    protected SiteAuthorizableAction getSiteAuthorizableActionInstance() {
        return new SiteAuthorizableAction();
    }

    /**
     * Returns the Authorizer for performing the authorization on the edit operation
     * @return authorizer
     */
    protected Authorizer getAuthorizer() {
        // The Authorizer here comes from a freshly created AuthorizationService, not from the
        // Lookup used in isEditAllowed.
        AuthorizationService authService = getAuthorizationService();
        return authService.getAuthorizer();
    }
    
    /**
     * Creates the Authorization service Object
     * @return
     */
    protected AuthorizationService getAuthorizationService() {
        return new AuthorizationService();
    }

    /**
     * Internal Class for authorizing MR Object
     */
    protected class MRAuthorizableAction implements AuthorizableAction {

        @Override
        public String getObjectName() {
            return USER_DEFINED_AUTHORIZED_OBJECT;
        }

        @Override
        public String getOperationName() {
            return "CM_ManagedObject_MR_Association";
        }
        
        @Override
        public void setObjectName(String authorizedObject) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setOperationName(String operationName) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Internal Class for authorizing Site Object
     */
    protected class SiteAuthorizableAction implements AuthorizableAction {

        @Override
        public String getObjectName() {
            return USER_DEFINED_AUTHORIZED_OBJECT;
        }

        @Override
        public String getOperationName() {
            return "CM_ManagedObject_Site_Association";
        }
        
        @Override
        public void setObjectName(String authorizedObject) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setOperationName(String operationName) {
            throw new UnsupportedOperationException();
        }
    }
}
