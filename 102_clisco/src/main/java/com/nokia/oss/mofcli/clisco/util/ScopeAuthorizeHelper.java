package com.nokia.oss.mofcli.clisco.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.O2mlKey;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.OssUnsupportedAttributeException;

import org.openide.ErrorManager;

/**
 * This class gets the information about the argument passed to it and checks for the
 * authorization and scoping based on type of data.
 *
 */
public class ScopeAuthorizeHelper {
    /**
     * One authorization service is shared by every instance of this class, so all checks go
     * through the same authorizer.
     */
    private static MOFAuthorizationService authService = new MOFAuthorizationService();
    private static final String CONTAINMENT_RELATIONSHIP = "Containment";
    private static final String GID_IN_MOFOBJECT = "gid";
    /**
     * An MOfComp which has a parent object
     */
    private static final short HAS_VALID_PARENT = 3;
    /**
     * There is no valid parent, this object can be at root level.
     */
    private static final short IS_ROOT = 4;
    /**
     * A maintenance region
     */
    private static final short MR = 2;
    /**
     * String value of MR ASPECTID
     */
    private static String mrASPECTID = "MR#1.0#com.jalrorio.netact.nasda.common#nasda";
    /**
     * String value of MO ASPECTID
     */
    private static String moAspectID = "CommonAspect";
    /**
     * An MOfComp which belongs to the MO aspect but not to the MR aspect
     */
    private static final short MO_WITH_MR_SET = 1;
    /**
     * Scope Type for global operation
     */
    private static final String SCOPE_TYPE_GLOBAL = "GLOBAL";
    /**
     * Scope Type for Maintenance Region only MO
     */
    private static final String SCOPE_TYPE_MR = "maintenanceRegion";
    /**
     * Scope Type for Parent Object of any MO
     */
    private static final String SCOPE_TYPE_PARENT_ELEMENT = "parentElement";
    /**
     * Scope Type for Maintenance Region and only the set Element
     */
    private static final String SCOPE_TYPE_NE = "networkElement-maintenanceRegion";
    /**
     * Relationship attribute name
     */
    private static final String MR_RELATION_ATTRIBUTE_NAME = "Relationship.Maintenance.maintenanceRegion";
    /**
     * AspectID of MOF
     */
    private static AspectID mofAspect = null;
    /**
     * Adaptation id of the NASDA common adaptation
     */
    private static final String NASDA_COMMON_ADAPTATION = "com.jalrorio.netact.nasda.common";
    /**
     * A static instance of logger for logging debug information
     */

    private static final Logger LOGGER = Logger.getLogger(ScopeAuthorizeHelper.class.getPackage().getName());

    /**
     * Check in the authService for authorization permission.
     * 
     * @param authAction
     * @param domainEntity
     * @return true if the specified access is allowed
     */
    public boolean authorizeOperationInScope(AuthorizableAction authAction, DomainEntity domainEntity) {
        try {
            Authorizer authorizer = getAuthorizer();
            setAspectID(domainEntity);
            // A GLOBAL grant decides at once, before the node type is resolved. It is checked with
            // SCOPE_TYPE_GLOBAL as the scope id and SCOPE_TYPE_MR as the scope type.
            if (checkForGlobalScope(authAction, authorizer, domainEntity))
                return true;
            return checkPermissions(authAction, domainEntity, authorizer);
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").annotate(e, e.getMessage());
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION, e);
        }
        return false;
    }

    /**
     * Check if there is a scope for specified domain entity. Checks if the entity is a NE, NE with MR or only MR. In
     * case of NE checks for scope in the hierarchy
     * 
     * @param entity
     * @return true if the specified domain entity is scoped.
     */
    public boolean isScoped(DomainEntity entity) {
        Authorizer authorizer = this.getAuthorizer();
        // Admin users count as scoped without resolving the entity, because the short-circuit
        // skips checkScope.
        return authorizer.isAdminUser() || checkScope(entity);
    }

    /**
     * Creates the service registry node for the given domain entity.
     * 
     * @param domainEntity
     * @return the service registry node of the entity
     */
    protected ServiceRegistryNode getServiceRegistryNode(DomainEntity domainEntity) {
        return new ServiceRegistryNode(domainEntity);
    }

    /**
     * Check for the GLOBAL scope before doing the other scope based checks.
     * 
     * @param authAction
     * @param authorizer
     * @param domainEntity
     * @return true if the operation is allowed on this global entity.
     */
    protected boolean checkForGlobalScope(AuthorizableAction authAction, Authorizer authorizer,
            DomainEntity domainEntity) {
        return authorizer.authorize(authAction, SCOPE_TYPE_GLOBAL, SCOPE_TYPE_MR);
    }

    /**
     * Checks the permission depending on the resolved type of the domain entity.
     * 
     * @param authAction
     * @param domainEntity
     * @param authorizer
     * @return true if the operation is allowed, false if the entity was deleted
     */
    boolean checkPermissions(AuthorizableAction authAction, DomainEntity domainEntity, Authorizer authorizer) {
        short nodeType;
        try {
            // The codes come from resolveNodeType. A deleted entity gives 0, which falls to the
            // default branch.
            nodeType = resolveNodeType(domainEntity);
            switch (nodeType) {
                case MO_WITH_MR_SET:
                    return operateOnNEWithMR(authAction, domainEntity, authorizer);
                case MR:
                    return operateOnMR(authAction, domainEntity, authorizer);
                // A plain child object has no scope of its own, so the check climbs the
                // containment chain until it reaches an MO, an MR or a root node.
                case HAS_VALID_PARENT:
                    DomainEntity parentEntity = getParentNode(domainEntity);
                    return checkPermissions(authAction, parentEntity, authorizer);
                case IS_ROOT:
                    return operateOnRootObjectWithoutValidScopeType(authAction, domainEntity, authorizer);
                default:
                    throw new IllegalStateException("Object type was not supported");
            }
        } catch (RuntimeException e) {
            if (e.getCause() instanceof EntityDeletedException)
                return false;
            throw e;
        }
    }

    /**
     * Get the GID of the Maintenance Region object
     * 
     * @param domainEntity
     * @return the GID of MR object.
     */
    private String getGIDofMR(DomainEntity domainEntity) {
        // Precondition: the entity has an MR relation set. Callers test
        // isAssociatedToMaintenanceRegion before calling this.
        DomainEntity momr = (DomainEntity) domainEntity.getAttributeValue(MR_RELATION_ATTRIBUTE_NAME);
        return momr.getAttributeValue(GID_IN_MOFOBJECT).toString();
    }

    /**
     * Returns the Parent object of this mobject
     * 
     * @param domainEntity
     * @return the parent entity, or null if there is none
     */
    protected DomainEntity getParentNode(DomainEntity domainEntity) {
        DomainEntity parent = null;
        Pin pin1 = null;
        try {
            // Entities without a Containment relationship get no parent and are treated as root.
            if (domainEntity.isRelationshipSupported(CONTAINMENT_RELATIONSHIP)) {
                // The entity stays pinned while its containment key is read, and is unpinned once
                // the parent is known.
                pin1 = domainEntity.pin();
                RelationshipKey key = domainEntity.getRelationship(CONTAINMENT_RELATIONSHIP, pin1).getType()
                        .getForeignKey();
                // If the foreign key marks the entity as root, the parent stays null.
                if (!key.isRoot(domainEntity))
                    parent = key.getAttributeValue(domainEntity);
                domainEntity.unpin(pin1);
            }
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.FINEST, e.getMessage());
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION, e);
        }

        return parent;
    }

    /**
     * 
     * @param domainEntity
     * @return true if the specified node has a valid parent.
     */
    protected boolean hasValidParent(DomainEntity domainEntity) {
        // This resolves the parent in full. Callers that then call getParentNode resolve it a
        // second time.
        return getParentNode(domainEntity) != null;
    }

    /**
     * Check if the user is allowed to operate on a particular Maintenance Region associated to the domain entity.
     * 
     * @param authAction
     * @param domainEntity
     * @param authorizer
     * @return true for the specified access to domain entity
     */
    protected boolean isOperationAllowedInMR(AuthorizableAction authAction, DomainEntity domainEntity,
            Authorizer authorizer) {
        boolean isOperationAllowedInMR = false;
        // Without an MR association the answer is false, and the authorizer is not contacted.
        if (isAssociatedToMaintenanceRegion(domainEntity))
            isOperationAllowedInMR = authorizer.authorize(authAction, getGIDofMR(domainEntity), SCOPE_TYPE_MR);
        return isOperationAllowedInMR;
    }

    /**
     * 
     * @return the authorizer of the authorization service
     */
    Authorizer getAuthorizer() {
        return authService.getAuthorizer();
    }

    /**
     * Checks if the user has permission to operate on this domain entity in the network element scope.
     * 
     * @param authAction
     * @param domainEntity
     * @param authorizer
     * @return true if the operation is allowed on this domain entity
     */
    private boolean isOperationAllowedInNEScope(AuthorizableAction authAction, DomainEntity domainEntity,
            Authorizer authorizer) {
        // The entity is authorized on its own gid under the network element and maintenance region
        // scope type.
        return authorizer.authorize(authAction, domainEntity.getAttributeValue(GID_IN_MOFOBJECT).toString(),
                SCOPE_TYPE_NE);
    }

    /**
     * Check if the entity is network element that is scoped as part of hierarchy its parent.
     * 
     * @param domainEntity
     * @return true if the entity is checked in a scope hierarchy way
     */
    private boolean isNEScoped(DomainEntity domainEntity) {
        return getAuthorizer().scopeExists(domainEntity.getAttributeValue(GID_IN_MOFOBJECT).toString(),
                SCOPE_TYPE_PARENT_ELEMENT);
    }

    /**
     * Checks if the user can operate on this Maintenance Region. If not check the permission recursively on its parent
     * hierarchy.
     * 
     * @param authAction
     * @param domainEntity
     * @param authorizer
     * @return true if the operation is allowed on this Maintenance Region.
     */
    protected boolean operateOnMR(AuthorizableAction authAction, DomainEntity domainEntity, Authorizer authorizer) {
        // An MR inside a hierarchy is allowed by its own MR scope first, and otherwise by its
        // ancestors. A top-level MR is checked on its own gid only.
        if (hasValidParent(domainEntity)) {
            if (authorizer.authorize(authAction, domainEntity.getAttributeValue(GID_IN_MOFOBJECT).toString(),
                    SCOPE_TYPE_MR))
                return true;
            DomainEntity parentEntity = getParentNode(domainEntity);
            return checkPermissions(authAction, parentEntity, authorizer);
        }
        return authorizer.authorize(authAction, domainEntity.getAttributeValue(GID_IN_MOFOBJECT).toString(),
                SCOPE_TYPE_MR);

    }

    /**
     * Check for the permissions on a given network element that has a maintenance region.
     * 
     * @param authAction
     * @param domainEntity
     * @param authorizer
     * @return true if the operation is allowed on this domain entity
     */
    protected boolean operateOnNEWithMR(AuthorizableAction authAction, DomainEntity domainEntity, Authorizer authorizer) {
        boolean isAllowed = false;
        DomainEntity parentEntity;
        boolean isBothAssociated;
        try {
            // Order: the entity's MR first, then its own NE scope, and only then the parent
            // hierarchy.
            if (isOperationAllowedInMR(authAction, domainEntity, authorizer))
                isAllowed = true;
            else if (isOperationAllowedInNEScope(authAction, domainEntity, authorizer))
                isAllowed = true;
            else {
                parentEntity = getParentNode(domainEntity);
                // A parent equal to the entity itself would recurse without end, so it is skipped.
                if (parentEntity != null && !parentEntity.equals(domainEntity)) {
                    isBothAssociated = bothAssociatedToMaintenanceRegion(parentEntity, domainEntity);
                    // When parent and child both sit in an MR, only the NE scope of the ancestors
                    // is checked. The MR checks of the full path are not repeated.
                    if (isBothAssociated) {
                        isAllowed = checkParentPermissions(authAction, parentEntity, authorizer);
                    } else {
                        isAllowed = checkPermissions(authAction, parentEntity, authorizer);
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            if (e.getCause() instanceof EntityDeletedException) {
                if (hasValidParent(domainEntity))
                    isAllowed = checkPermissions(authAction, getParentNode(domainEntity), authorizer);
                else
                    isAllowed = operateOnRootObjectWithoutValidScopeType(authAction, domainEntity, authorizer);
            }
        }
        return isAllowed;
    }

    /**
     * Check if the domain entity is associated to maintenance region.
     * 
     * @param node
     * @return true if this node has a MR associated to it.
     */
    protected boolean isAssociatedToMaintenanceRegion(DomainEntity node) {
        boolean isAssociatedToMaintenanceRegion = false;

        try {
            // Any failure reading the relation counts as not associated.
            isAssociatedToMaintenanceRegion = node.getAttributeValue(MR_RELATION_ATTRIBUTE_NAME) != null;
        } catch (IllegalArgumentException e) {
            LOGGER.log(Level.FINEST, "IllegalArgumentException occured : ", e.getMessage());
        } catch (IllegalStateException e) {
            LOGGER.log(Level.FINEST, "IllegalStateException occured : ", e.getMessage());
        } catch (OssUnsupportedAttributeException e) {
            LOGGER.log(Level.FINEST, "OssUnsupportedAttributeException occured : ", e.getMessage());
        }
        return isAssociatedToMaintenanceRegion;
    }

    /**
     * Recursively check if an user has the authorization to operate on this MO by checking for its parent associated
     * with the MR.
     * 
     * @param authAction
     * @param parentEntity
     * @param authorizer
     * @return true for the specified access
     */
    private boolean checkParentPermissions(AuthorizableAction authAction, DomainEntity parentEntity,
            Authorizer authorizer) {
        boolean isAllowed = false;
        if (parentEntity != null) {
            isAllowed = isOperationAllowedInNEScope(authAction, parentEntity, authorizer);
            // The climb stops at the first ancestor that grants the action, or at the root.
            if (!isAllowed && hasValidParent(parentEntity)) {
                isAllowed = checkParentPermissions(authAction, getParentNode(parentEntity), authorizer);
            }
        }
        return isAllowed;
    }

    /**
     * Recursively check if the parent has scope set for it.
     * 
     * @param parentEntity
     * @return true if there is a scope for this entity.
     */
    private boolean checkParentScope(DomainEntity parentEntity) {
        boolean isScoped = false;
        if (parentEntity != null) {
            // Same climb as checkParentPermissions, but it asks whether a parentElement scope
            // exists rather than whether the action is allowed.
            isScoped = isNEScoped(parentEntity);
            if (!isScoped && hasValidParent(parentEntity))
                isScoped = checkParentScope(getParentNode(parentEntity));
        }
        return isScoped;
    }

    /**
     * Check if the MO and its parent are having associations to Maintenance Region
     * 
     * @param parentEntity
     * @param childEntity
     * @return true if both the MO and its parent are associated with Maintenance Region
     */
    private boolean bothAssociatedToMaintenanceRegion(DomainEntity parentEntity, DomainEntity childEntity) {
        DomainEntity parentMR = null;
        DomainEntity childMR = null;
        // If reading the parent's relation fails, the child's is never read and the result is
        // false.
        try {
            parentMR = (DomainEntity) parentEntity.getAttributeValue(MR_RELATION_ATTRIBUTE_NAME);
            childMR = (DomainEntity) childEntity.getAttributeValue(MR_RELATION_ATTRIBUTE_NAME);
        } catch (IllegalArgumentException e) {
            LOGGER.log(Level.FINEST, "IllegalArgumentException occured : ", e.getMessage());
        } catch (IllegalStateException e) {
            LOGGER.log(Level.FINEST, "IllegalArgumentException occured : ", e.getMessage());
        } catch (OssUnsupportedAttributeException e) {
            LOGGER.log(Level.FINEST, "IllegalArgumentException occured : ", e.getMessage());
        }
        boolean isBothAssociated = false;
        if (childMR != null && parentMR != null)
            isBothAssociated = true;
        else
            isBothAssociated = false;

        return isBothAssociated;
    }

    /**
     * If the object has no valid scope type, check the permission on its GID with an empty scope type.
     * 
     * @param authAction
     * @param domainEntity
     * @param authorizer
     * @return true for specified access for object without a maintenance region.
     */
    protected boolean operateOnRootObjectWithoutValidScopeType(AuthorizableAction authAction,
            DomainEntity domainEntity, Authorizer authorizer) {
        // Root objects outside any MR are authorized on their own gid with an empty scope type.
        return authorizer.authorize(authAction, domainEntity.getAttributeValue(GID_IN_MOFOBJECT).toString(), "");
    }

    /**
     * The type of a node is derived with this method.
     * 
     * @param domainEntity
     * @return a generic notification of the type of object this is
     */
    protected short resolveNodeType(DomainEntity domainEntity) throws IllegalArgumentException {
        String[] asparr;
        try {
            // An entity supporting both aspects always resolves to MR. The MO entry only counts
            // when the MR aspect is absent, so array order does not matter.
            asparr = domainEntity.getSupportedAspects();
            for (int j = 0; j < asparr.length; j++) {
                if (asparr[j].equals(moAspectID) && !domainEntity.isAspectSupported(mrASPECTID))
                    return MO_WITH_MR_SET;
                else if (asparr[j].equals(mrASPECTID))
                    return MR;
            }
            // An entity with neither aspect is classified by whether it has a parent.
            return checkIfNodeHasParent(domainEntity);
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.FINEST, e.getMessage());
            // 0 matches no node type constant, so switch callers reach their default branch.
            return 0;
        } catch (AgentException e) {
            // The agent failure is wrapped with its cause kept, so checkPermissions can inspect
            // the cause.
            RuntimeException iae = new RuntimeException(e.getLocalizedMessage(), e);
            iae.initCause(e);
            throw iae;
        }
    }

    /**
     * Returns a constant to notify whether the object has a parent.
     * 
     * @param domainEntity
     * @return generic notification on whether this object has a valid parent
     */
    protected short checkIfNodeHasParent(DomainEntity domainEntity) {
        if (hasValidParent(domainEntity))
            return HAS_VALID_PARENT;
        return IS_ROOT;
    }

    /**
     * Resolve the object type using Adaptation and class definition id
     * 
     * @param domainEntity
     * @return short reference code of object type.
     */
    protected short resolveNodeTypeNewLogic(DomainEntity domainEntity) {
        // Classification by key: in the NASDA common adaptation, class ids starting with "MR" are
        // MR and everything else depends on its parent. Other adaptations give 0. MO_WITH_MR_SET
        // is never returned here.
        O2mlKey o2mlKey = domainEntity.getKey().getO2mlKey();
        String adaptationId = o2mlKey.getAdaptationId();
        String classDefId = o2mlKey.getClassDefId();
        if (adaptationId.equals(NASDA_COMMON_ADAPTATION)) {
            if (classDefId.startsWith("MR"))
                return MR;
            else
                return checkIfNodeHasParent(domainEntity);

        }
        return 0;

    }

    /**
     * Builds the information on how to uniquely identify an MO in the MOF.
     * 
     * @param entity
     */
    protected void setAspectID(DomainEntity entity) {

        // The MOF aspect is cached statically, but only from an entity whose type is the MOF type.
        // Other entities leave it null, so the lookup repeats.
        if (mofAspect == null) {
            ServiceRegistryNode node = getServiceRegistryNode(entity);
            if (node != null) {
                AspectID aspect = node.getLookup().lookup(AspectID.class);
                if (node.getDomainEntity().getTypeId().equals(aspect.getMofType())) {
                    mofAspect = aspect;
                }
            }
        }
        // Aspect ids are only filled while null. Otherwise their initial values are kept.
        if ((mofAspect != null) && (mrASPECTID == null) && entity.getTypeId().equals(mofAspect.getMofType())) {
            mrASPECTID = mofAspect.getAspectID("MaintenanceRegion");
        }
        if ((mofAspect != null) && (moAspectID == null) && entity.getTypeId().equals(mofAspect.getMofType())) {
            moAspectID = mofAspect.getAspectID("ManagedObject");
        }
    }

    /**
     * Check the scope using hierarchy parent
     * 
     * @param entity
     * @return true if there is a scope for the specified entity
     */
    private boolean checkScope(DomainEntity entity) {
        short nodeType;
        DomainEntity parentEntity;

        setAspectID(entity);

        nodeType = resolveNodeType(entity);
        switch (nodeType) {
            case MO_WITH_MR_SET:
                return checkScopeOnNeWithMR(entity);
            case MR:
                return checkScopeOnMR(entity);
            case HAS_VALID_PARENT:
                parentEntity = getParentNode(entity);
                // This goes back through isScoped, so the admin shortcut applies again at each
                // level.
                return isScoped(parentEntity);
            case IS_ROOT:
                // A root object with neither aspect never has a scope.
                return false;
            default:
                throw new IllegalStateException("Object type was not supported");
        }
    }

    /**
     * Checks if a scope exists for this Maintenance Region, otherwise checks its parent hierarchy.
     * 
     * @param domainEntity
     * @return true if there is a scope for the Maintenance Region
     */
    private boolean checkScopeOnMR(DomainEntity domainEntity) {
        // Same order as operateOnMR: the MR's own scope first, then the parent hierarchy.
        if (hasValidParent(domainEntity)) {
            if (getAuthorizer().scopeExists(domainEntity.getAttributeValue(GID_IN_MOFOBJECT).toString(), SCOPE_TYPE_MR))
                return true;
            DomainEntity parentEntity = getParentNode(domainEntity);
            return checkScope(parentEntity);
        }
        return getAuthorizer().scopeExists(domainEntity.getAttributeValue(GID_IN_MOFOBJECT).toString(), SCOPE_TYPE_MR);
    }

    /**
     * Checks the scope of a network element through its MR, its own scope and its hierarchy.
     * 
     * @param entity
     * @return true if there is a scope for the entity
     */
    private boolean checkScopeOnNeWithMR(DomainEntity entity) {
        boolean isScoped = false;
        try {
            // Order: MR scope, then the entity's own parentElement scope, then the hierarchy.
            if (isMRScoped(entity))
                isScoped = true;
            else if (isNEScoped(entity))
                isScoped = true;
            else
                isScoped = checkScopeInHierarchy(entity);
        } catch (IllegalArgumentException e) {
            // For a deleted entity the scope comes from its parent. A deleted root is unscoped.
            // Other IllegalArgumentExceptions yield false.
            if (e.getCause() instanceof EntityDeletedException) {
                if (hasValidParent(entity))
                    isScoped = checkScope(getParentNode(entity));
                else
                    isScoped = false;
            }
        }
        return isScoped;
    }

    /**
     * Checks the scope on the parent of the entity.
     * 
     * @param entity
     * @return true if there is a scope in the parent hierarchy
     */
    private boolean checkScopeInHierarchy(DomainEntity entity) {
        DomainEntity parentEntity = getParentNode(entity);
        boolean isScoped = false;
        boolean isBothAssociated;
        // A parent equal to the entity is ignored to avoid endless recursion.
        if (parentEntity != null && !parentEntity.equals(entity)) {
            isBothAssociated = bothAssociatedToMaintenanceRegion(parentEntity, entity);
            // When both are in an MR, only parentElement scopes up the chain are looked for.
            if (isBothAssociated)
                isScoped = checkParentScope(parentEntity);
            else
                isScoped = checkScope(parentEntity);
        }
        return isScoped;
    }

    /**
     * Checks if a scope exists for the Maintenance Region associated to the entity.
     * 
     * @param entity
     * @return true if the associated Maintenance Region is scoped
     */
    private boolean isMRScoped(DomainEntity entity) {
        // Without an MR association the authorizer is not asked.
        boolean scoped = false;
        if (isAssociatedToMaintenanceRegion(entity))
            scoped = getAuthorizer().scopeExists(getGIDofMR(entity), SCOPE_TYPE_MR);
        return scoped;
    }

}
