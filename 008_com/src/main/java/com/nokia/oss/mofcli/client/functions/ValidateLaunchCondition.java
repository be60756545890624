/*
 * Decides, for each selected node, whether a launch is allowed, using a parameter string from
 * getParameterValue() shaped like "TYPE.attribute,operator,v1|v2". The type picks a related
 * entity: AGENT uses the node's first associated agent, while MR and SITE use a related managed
 * object looked up by relationship path. That entity's attribute is then compared with the
 * pipe-separated values, using "equals" or "not equals". The array perform sorts nodes into valid
 * and invalid lists, and the single-node isEnabled applies the same check.
 */
package com.nokia.oss.mofcli.client.functions;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.interfaces.cmui.FlexibleFunction;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.session.NasdaDataMapper;
import com.nokia.oss.mofcli.client.session.NasdaUtility;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;
import com.jalrorio.oss.smirpoperations.util.SmirpOperationConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.AttributeAccess;

public class ValidateLaunchCondition extends FlexibleFunction {

    private static final String NOT_EQUALS = "not equals";
    private static final String EQUALS = "equals";
    private static final String SITE = "SITE";
    private static final String MR = "MR";
    private static final String AGENT = "AGENT";
    /**
     * String.split takes a regex, so the dot and pipe must be escaped; an unescaped "." matches
     * every character and would yield no usable parts.
     */
    private static final String DOT_SEPARATOR = "\\.";
    private static final String COMMA_SEPARATOR = ",";
    private static final String PIPE_SEPARATOR = "\\|";

    private static final Logger LOGGER = Logger.getLogger(ValidateLaunchCondition.class.getName());

    /**
     * Single-node check; it parses the parameters again on each call.
     */
    public boolean isEnabled(AttributeAccess attributeAccess) {
        return isLaunchValidOnSelectedNode(attributeAccess);
    }

    @Override
    public boolean isEnabled(AttributeAccess[] attributeArray) {
        // The array form always enables the action, so filtering happens in perform, not here.
        return true;
    }

    @Override
    public Object perform(AttributeAccess[] attributeAccessEntities) {
        Map<String, List<DomainEntity>> entities = new HashMap();
        List<DomainEntity> validEntities = new ArrayList<DomainEntity>();
        List<DomainEntity> inValidEntities = new ArrayList<DomainEntity>();
        for (AttributeAccess attributeAccessEntity : attributeAccessEntities) {
            if (isLaunchValidOnSelectedNode(attributeAccessEntity)) {
                validEntities.add((DomainEntity) attributeAccessEntity);
            } else {
                inValidEntities.add((DomainEntity) attributeAccessEntity);
            }
        }
        // Every input node lands in exactly one of the two lists, under keys taken from
        // SmirpOperationConstants.
        entities.put(SmirpOperationConstants.VALID_NODES.getValue(), validEntities);
        entities.put(SmirpOperationConstants.INVALID_NODES.getValue(), inValidEntities);

        return entities;
    }

    private boolean isLaunchValidOnSelectedNode(AttributeAccess attributeAccessEntity) {

        // The parameter string needs at least three comma-separated parts, and its first part
        // needs a dot. For example, "SITE.x, equals ,a|b" gives type "SITE", attribute "x",
        // operator " equals " (trimmed later) and values ["a", "b"].
        String metaData = getParameterValue();
        LOGGER.log(Level.INFO, "Parameters obtained from flexi function : {0}", metaData);
        String[] parameterValues = getParametersFromFlexiFunction(metaData);
        String[] relationShip = getRelationShip(parameterValues[0]);
        String operator = parameterValues[1];
        String[] valuesToBeCompared = getValuesToBeCompared(parameterValues[2]);
        // The type is not trimmed, so it must match AGENT, MR or SITE exactly, with no surrounding
        // spaces.
        String relationShipType = relationShip[0];
        String relationShipAttributeName = relationShip[1];
        boolean isLaunchValid = false;
        try {
            if (isSelectedNodeAgent(relationShipType)) {
                isLaunchValid = isLaunchValidForAgent(attributeAccessEntity, relationShipAttributeName, operator, valuesToBeCompared);
            } else if (isSelectedNodeMR(relationShipType)) {
                isLaunchValid = isLaunchValidForMRorSite(valuesToBeCompared, relationShipAttributeName, attributeAccessEntity, operator, "Relationship.Maintenance.maintenanceRegion");
            } else if (isSelectedNodeSite(relationShipType)) {
                isLaunchValid = isLaunchValidForMRorSite(valuesToBeCompared, relationShipAttributeName, attributeAccessEntity, operator, "Relationship.SiteRel.site");
            } else {
                // An unknown type leaves isLaunchValid false, so the node is treated as invalid.
                LOGGER.log(Level.WARNING, "Invalid Relationship Type {0} : ", relationShipType);
            }
        } catch (AgentException ex) {
            LOGGER.log(Level.SEVERE, " AgentException: {0}", ex);
        } catch (InvalidArgumentException ex) {
            LOGGER.log(Level.SEVERE, " InvalidArgumentException: {0}", ex);
        } catch (EntityDeletedException ex) {
            LOGGER.log(Level.SEVERE, "  EntityDeletedException: {0}", ex);
        }
        LOGGER.log(Level.FINEST, "Value returned by ValidateLaunchCondition.enable : " + isLaunchValid);
        return isLaunchValid;
    }

    private boolean isSelectedNodeSite(String relationShipType) {
        return SITE.equals(relationShipType);
    }

    private boolean isSelectedNodeMR(String relationShipType) {
        return MR.equals(relationShipType);
    }

    private boolean isSelectedNodeAgent(String relationShipType) {
        return AGENT.equals(relationShipType);
    }

    private boolean isLaunchValidForAgent(AttributeAccess attributeAccessEntity, String relationShipAttributeName, String operator, String[] valuesToBeCompared) throws InvalidArgumentException, AgentException, EntityDeletedException {
        boolean isLaunchValid = false;
        // Only the first associated agent is consulted; when the node has none, the result is
        // false.
        DomainEntity agent = getAssociatedAgents(attributeAccessEntity);
        if (agent != null) {
            Object attributeValue = agent.getAttributeValue(relationShipAttributeName);
            LOGGER.log(Level.FINEST, "AttributeValue : {0}", attributeValue);
            isLaunchValid = validateLaunchBasedOnMetaData(valuesToBeCompared, attributeValue, operator);
        }
        return isLaunchValid;
    }

    private String[] getValuesToBeCompared(String parameterValue) {
        return parameterValue.split(PIPE_SEPARATOR);
    }

    private String[] getRelationShip(String parameterValue) {
        return parameterValue.split(DOT_SEPARATOR);
    }

    private String[] getParametersFromFlexiFunction(String parameters) {
        return parameters.split(COMMA_SEPARATOR);
    }

    /**
     * The single-entity perform does no work; only the array version builds the valid and invalid
     * map.
     */
    public Object perform(AttributeAccess attributeAccessEntity) {
        return null;
    }

    /**
     * Fetches the managed object reached from the node through the given relationship path, using
     * a key built from the node's distinguished name and gid.
     */
    private ManagedObject getRelationShipObject(AttributeAccess attributeAccessEntity, String relationShipType) throws AgentException, EntityDeletedException {
        return createNasdaUtilityInstance().queryNasdaRelatedMOLite(relationShipType, createMOKey(attributeAccessEntity));
    }

    /**
     * Package-private, so a subclass in the same package can supply a different NasdaUtility.
     */
    NasdaUtility createNasdaUtilityInstance() {
        return NasdaUtility.getInstance();
    }

    /**
     * relationShipType is a full relationship path, such as "Relationship.SiteRel.site", not the
     * short type read from the parameters. A missing related object gives false.
     */
    private boolean isLaunchValidForMRorSite(String[] valuesToBeCompared, String relationShipAttributeName, AttributeAccess attributeAccessEntity, String operator, String relationShipType) throws AgentException, EntityDeletedException {
        boolean isValid = false;
        ManagedObject relationShipObject = getRelationShipObject(attributeAccessEntity, relationShipType);
        if (relationShipObject != null) {
            Object attributeValue = getAttributeValue(relationShipAttributeName, relationShipObject);
            LOGGER.log(Level.FINEST, "AttributeValue : {0}", attributeValue);
            isValid = validateLaunchBasedOnMetaData(valuesToBeCompared, attributeValue, operator);
        }
        return isValid;
    }

    /**
     * The related managed object is wrapped as a DomainEntity before its attribute is read by
     * name.
     */
    private Object getAttributeValue(String relationShipAttributeName, ManagedObject managedObject) throws AgentException, EntityDeletedException {
        DomainEntity domainEntity = getDomainEntity(managedObject);
        domainEntity.getDisplayName();
        return domainEntity.getAttributeValue(relationShipAttributeName);
    }

    /**
     * Builds a MofKey from the object's class definition, id and DN, and gets the entity
     * registered under "MOFCLI_MofObject".
     */
    DomainEntity getDomainEntity(ManagedObject nasdaManagedObject) throws AgentException {
        ClassDef classDef = NasdaDataMapper.getClassDef(nasdaManagedObject);
        MofKey mofKey = new MofKey(classDef, nasdaManagedObject.getId(),
                nasdaManagedObject.getDN());
        return DomainEntity.instance("MOFCLI_MofObject", mofKey);
    }

    /**
     * A null operator or attribute value yields false. An unknown operator also yields false, with
     * a warning. For example, with "not equals", values ["a", "b"] and attribute "c",
     * validateLaunch returns false, so the result is true.
     */
    private boolean validateLaunchBasedOnMetaData(String[] valuesToBeCompared, Object attributeValue, String operator) {
        boolean isLaunchValid;
        if (operator != null && attributeValue != null) {
            isLaunchValid = false;
            if (operator.trim().equals(EQUALS)) {
                isLaunchValid = validateLaunch(valuesToBeCompared, attributeValue);
            } else if (operator.trim().equals(NOT_EQUALS)) {
                isLaunchValid = !validateLaunch(valuesToBeCompared, attributeValue);
            } else {
                LOGGER.log(Level.WARNING, "Invalid Operator");
            }
            LOGGER.log(Level.FINEST, "Value returned from validateParameters : {0} ", isLaunchValid);
            return isLaunchValid;
        }
        return false;
    }

    /**
     * Compares the attribute's toString() with each value, both trimmed, and stops at the first
     * match. Matching is case-sensitive; with no match, or an empty array, it returns false.
     */
    private boolean validateLaunch(String[] valuesToBeCompared, Object attributeValue) {
        boolean isLaunchValid = false;
        for (String value : valuesToBeCompared) {
            if (attributeValue.toString().trim().equals(value.trim())) {
                isLaunchValid = true;
                break;
            }
        }
        return isLaunchValid;
    }

    private DomainEntity getAssociatedAgents(AttributeAccess nodeEntity) throws InvalidArgumentException, AgentException, EntityDeletedException {
        DomainEntity node = (DomainEntity) nodeEntity;
        MofInterfaceAgent mofInterfaceAgent = getMofInterfaceAgentImpl();
        EntityIterator iterator = mofInterfaceAgent.queryAssociatedAgentsOfMO(createMOKey(node));
        DomainEntity agent = null;
        if (iterator.hasNext()) {
            agent = iterator.next();
        }
        return agent;
    }

    /**
     * CommonAspect must hold distinguishedName as a String and gid as a Long, or the casts throw
     * ClassCastException.
     */
    private MOKey createMOKey(AttributeAccess nodeEntity) throws EntityDeletedException, AgentException {
        DomainEntity node = (DomainEntity) nodeEntity;
        String dn = (String) node.getAttributeValue("CommonAspect", "distinguishedName");
        Long gid = (Long) node.getAttributeValue("CommonAspect", "gid");
        return new MOKey(gid, dn);
    }

    /**
     * Resolves the agent by name through the default AgentLookup; package-private, so a subclass
     * in the same package can override it.
     */
    MofInterfaceAgent getMofInterfaceAgentImpl() throws LookupException, AgentException {
        return (MofInterfaceAgent) AgentLookup.getDefault().lookup("MOFCLI_MofInterfaceAgent");
    }

}
