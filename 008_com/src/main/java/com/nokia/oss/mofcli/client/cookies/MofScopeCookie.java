package com.nokia.oss.mofcli.client.cookies;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.utilities.logging.LoggingService;
import com.nokia.oss.mofcli.clisco.util.ScopeAuthorizeHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 *  ScopeCookie method Implementation of the DesktopTree
 */
public class MofScopeCookie implements ScopeCookie, Node.Cookie {

    private static final String CM_MANAGED_OBJECT_CREATE = "CM_ManagedObject_Create";
    private static final String CM_MANAGED_OBJECT_EDIT = "CM_ManagedObject_Edit";
    private static final String CM_MANAGED_OBJECT_DELETE = "CM_ManagedObject_Delete";

    static final String CM_MANAGED_OBJECT = "CM_ManagedObject";

    private ScopeAuthorizeHelper scopeAuthorizeHelper = null;

    /**
     * The caller's operation and object names are passed straight to the scope authorization.
     * A node that is not a MOFCLI_MofObject is rejected with an exception after the audit log
     * entry; the launch action takes that exact message as a node outside this scope and
     * launches on it.
     */
    public boolean isLaunchAllowed(Node node, String opName, String obClass)
    {
        DomainEntity domainEntity = getDomainEntity(node);
        if ((domainEntity == null) || !("MOFCLI_MofObject".equals(domainEntity.getTypeId())))
        {
            logMessage();
            throw new IllegalArgumentException("Not a MOFCLI_MofObject");
        }
        return authorizeOperationInScope(getAuthorizableAction(opName, obClass), domainEntity);
    }

    /**
     * Returns boolean value based on the Author permission for Edit operation.
     * @param node - Selected tree Node from MOF Desktop
     * @return boolean value based on the Author permission for Edit operation.
     */
    public boolean isEditAllowed(Node node)
    {
        return isOperationAllowed(node, CM_MANAGED_OBJECT_EDIT, CM_MANAGED_OBJECT);
    }

    /**
     * Returns boolean value based on the Author permission for Delete operation.
     * @param node - Selected tree Node from MOF Desktop
     * @return boolean value based on the Author permission for Delete operation.
     */
    @Override
    public boolean isDeleteAllowed(Node node)
    {
        return isOperationAllowed(node, CM_MANAGED_OBJECT_DELETE, CM_MANAGED_OBJECT);
    }

    /**
     * Returns boolean value based on the Author permission for Read operation.
     * @param node - Selected tree Node from MOF Desktop
     * @return True
     */
    public boolean isReadAllowed(Node node)
    {
        // Reading is always allowed; no authorization is performed.
        return true;
    }

    /**
     * Returns boolean value based on the Author permission for Create operation.
     * @param node - Selected tree Node from MOF Desktop
     * @return boolean value based on the Author permission for Create operation.
     */
    public boolean isCreateAllowed(Node node)
    {
        return isOperationAllowed(node, CM_MANAGED_OBJECT_CREATE, CM_MANAGED_OBJECT);
    }

    /**
     *To perform the authorization of a specified operation in the object.
     * @param node - Selected tree Node from MOF Desktop
     * @param opName - name of the operation which needs to be authorized.
     * @param obName - name of the object on which the operation should be authorized.
     * @return Authorization result
     */
    private boolean isOperationAllowed(Node node, String opName, String obName)
    {
        // A node that is not a ServiceRegistryNode, or whose entity is not a MOFCLI_MofObject,
        // returns false after the audit log entry.
        DomainEntity domainEntity = getDomainEntity(node);
        if ((domainEntity != null) && ("MOFCLI_MofObject".equals(domainEntity.getTypeId())))
        {
            AuthorizableAction authAction = getAuthorizableAction(opName, obName);
            return authorizeOperationInScope(authAction, domainEntity);
        } else {
            logMessage();
            return false;
        }
    }

    /**
     * Returns authorization results based on the AuthorizableAction and DomainEntity parameters.
     * @param authAction - AuthorizableAction instance
     * @param domainEntity - DomainEntity instance
     * @return Authorization result
     */
    boolean authorizeOperationInScope(AuthorizableAction authAction, DomainEntity domainEntity) {

        // Authorization is checked against the specific entity, not once per class as the other
        // cookies do.
        ScopeAuthorizeHelper authorizeHelper = getScopeAuthorizeHelper();
        return authorizeHelper.authorizeOperationInScope(authAction, domainEntity);
    }

    /**
     * This method returns a ScopeAuthorizeHelper instance
     * @return ScopeAuthorizeHelper instance
     */
    private ScopeAuthorizeHelper getScopeAuthorizeHelper()
    {
        // The helper is created on first use and then reused by this cookie instance.
        if(scopeAuthorizeHelper == null)
        {
            scopeAuthorizeHelper = new ScopeAuthorizeHelper();
        }
        return scopeAuthorizeHelper;
    }

    /**
     * To get AuthorizableAction instance of AuthorizableCMAction
     * @param operationName - operation name
     * @param objectName - object name
     * @return instance of AuthorizableAction
     */
    private AuthorizableAction getAuthorizableAction(String operationName, String objectName)
    {
        // A new action is created for each check, so one check's names never leak into another.
        AuthorizableAction authorizableAction = new AuthorizableCMAction();
        authorizableAction.setOperationName(operationName);
        authorizableAction.setObjectName(objectName);

        return authorizableAction;
    }

    /**
     * Method is called when the domain entity is null for the selected node.
     * Just logs a message.
     */
    void logMessage()
    {
        // The audit logger is null when its lookup failed, and then nothing is logged.
        Logger auditLogger = getLogger();

        if(auditLogger != null)
        {
            auditLogger.log(Level.INFO,"OEICLI004: Domain Entity is null . Returning false.");
        }
    }
    
    /**
     * This method looks up the Logging service
     * @return Instance of audit logger
     */
    private Logger getLogger(){
        Logger auditLogger = null;
        try{
            LoggingService loggingService = 
                Lookup.getDefault().lookup(LoggingService.class);
            // A NamingException from the audit logger lookup is reported to the ErrorManager, and
            // null is returned.
            auditLogger = loggingService.getAuditLogger();
        } catch (NamingException exception) {
            ErrorManager.getDefault().getInstance ("com.nokia.oss.mofcli.client").notify(ErrorManager.ERROR, exception);
        }
        return auditLogger;
    }

    /**
     * Gets the domain entity of the selected node in tree
     * @param node - Selected tree Node from MOF Desktop
     * @return domainEntity - DomainEntity Instance
     */
    private DomainEntity getDomainEntity(Node node)
    {
        DomainEntity domainEntity = null;

        // Going through Object lets this check and cast compile whatever the declared type
        // relationship between Node and ServiceRegistryNode is.
        if ((Object) node instanceof ServiceRegistryNode)
        {
            domainEntity = ((ServiceRegistryNode) (Object) node).getDomainEntity();
        }
        return domainEntity;
    }

    /**
     * Inner class for an AuthorizableCMAction
     * Implemented interface AuthorizableAction
     */
    private class AuthorizableCMAction implements AuthorizableAction
    {
        private String authorisedOperation;
        private String authorisedObject;

        public String getObjectName()
        {
            return authorisedObject;
        }

        public String getOperationName()
        {
            return authorisedOperation;
        }

        @Override
        public void setObjectName(String name)
        {
            authorisedObject = name;
        }

        @Override
        public void setOperationName(String name)
        {
            authorisedOperation = name;
        }
    }
}
