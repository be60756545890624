package com.nokia.oss.mofcli.client.cookies;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.interfaces.cmui.CMUIUtilityCookie;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.impl.MofInterfaceAgentImpl;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.nodes.Node;

/**
 * MOFCLI specific CMUIUtilityCookie implementation. 
 */

public class MOFCMUIUtilityCookie implements CMUIUtilityCookie, Node.Cookie {
    private static final Logger logger = Logger.getLogger(MOFCMUIUtilityCookie.class.getPackage().getName());
    /** depicting type of association, between a parent entity and its child */
    public static final String CONTAINMENT_RELATIONSHIP = "Containment";
    
    /** depicting distinguished name of an mo object */
    public static final String DISTINGUISHED_NAME = "distinguishedName";
    
    /** attribute holding the class definition of the object */
    public static final String CLASS_DEF_ATTRIBUTE = "classDef";
    
    public static final String OBJECT_CLASS_ATTRIBUTE = "objectClass";
    
    public static final String CONTAINMENT_PARENT_ATTRIBUTE = "Relationship.Containment.parent";
    
    /** mofcli relationship aspect agent*/
    public static final String NASDA_RELATIONSHIP_AGENT_NAME = "MOFCLI_RelationshipAspectAgent";
    
    /** attribute holding the value of direct integration */
    public static final String DIRECT_INTEGRATION = "directIntegration";
    
    /**
     * Walks up from the node's entity. At each step the first non-null directIntegration value
     * decides the result. Otherwise the walk moves to the first associated agent if there is one,
     * or else to the containment parent. It stops when no further entity is found, and then the
     * result is true.
     */
    @Override
    public boolean isNodeDirectlyIntegrated(Node oNode) {
        boolean nodeState = true;
        Object attributeValue = null;
        try {
            // A node that is not an O2MLDomainNodeIF fails this cast with a ClassCastException,
            // which none of the catch blocks below handle.
            DomainEntity objDomEntity = getDomainEntity((O2MLDomainNodeIF)oNode);
            while (objDomEntity != null) {
                attributeValue = getAttributeValue(objDomEntity, DIRECT_INTEGRATION);
                if (attributeValue != null) {
                    // getAttributeValue turns a supported but unset directIntegration into
                    // Boolean.TRUE, so this cast only sees Boolean values read from an entity.
                    nodeState = (Boolean)attributeValue;
                    break;
                }
                //Get the required agent.
                DomainEntity requiredAgent = getRequiredAgent(objDomEntity);
                /*assigning either of objDomEntity and requiredAgent.Agent can be null 
                 * if the MO dont have  associations from agents */
                if (requiredAgent != null) {
                    // An associated agent takes precedence over the containment parent as the next
                    // entity to check.
                    objDomEntity = requiredAgent;
                } else {
                    objDomEntity = getParentNode(objDomEntity);
                }
                logger.log(Level.FINEST, " objDomEntity " + objDomEntity);
            }
        } catch (EntityDeletedException e) {
            logger.log(Level.WARNING, "EntityDeletedException " + e);
        } catch (AgentException e) {
            logger.log(Level.WARNING, "AgentException" + e);
        } catch (InvalidArgumentException e) {
           logger.log(Level.SEVERE, "InvalidArgumentException occured", e);
        }
        // A null here means no entity in the chain supported the attribute, or an exception ended
        // the walk before any value was read. Both cases fall back to true.
        if (attributeValue == null) {
            logger.log(Level.WARNING, " Attribute value for directIntegration " +
        "does not exists in the object hieararchy so returning default value " +
        "true");
            nodeState = true;
        } 
        logger.log(Level.FINEST, " Direct Integration Value is " + nodeState);
        return nodeState;
    }
    
    /**
     * for a given array of selected nodes return whether the selection of nodes are valid or not.
     * selection of nodes is not valid if the nodes is from different release or different domain or
     * different object type.
     * @param oNodes selected nodes
     * @return true valid selection otherwise invalid selection of nodes
     */
    @Override
    public boolean isMultipleNodeSelectionValid(Node[] oNodes) {
        //get domain entities of the nodes.
        DomainEntity[] domainEntities = getDomainEntities(oNodes);
        // The first node's key is stored as the reference. Each later node must equal it, and the
        // first mismatch ends the loop with false.
        List<ObjectKey> objectKeys = new ArrayList<ObjectKey>();
       
        String AdaptationRelease = null;
        String AdaptationId = null;
        boolean validSelection = false;
        try {
            for (DomainEntity domainEntity : domainEntities) {
                if (domainEntity == null) {
                    validSelection = false;
                    break;
                }
                //get adaptation id, release and object abbr name.
                ClassDef classDef = (ClassDef) getAttributeValue(domainEntity, 
                                                                 CLASS_DEF_ATTRIBUTE);
                
                AdaptationRelease = (String) getAttributeValue(domainEntity, 
                                                               "classRelease");
                AdaptationId = (String) getAttributeValue(domainEntity, 
                                                          "adaptationID");
                // The key combines adaptation id, release and class abbreviation, so nodes match
                // only when all three are equal. Null fields match only other nulls.
                ObjectKey key = new ObjectKey(AdaptationId, AdaptationRelease, 
                                              classDef.getObjectClassAbbreviation());
                if (objectKeys.isEmpty()) {
                    objectKeys.add(key);
                } else {
                    if(!objectKeys.contains(key)) {
                        validSelection = false;
                        break;
                    } else {
                          validSelection = true;
                    }
                }
            }
        } catch (EntityDeletedException e) {
            logger.log(Level.WARNING, "EntityDeletedException " + e);
        } catch (AgentException e) {
            logger.log(Level.WARNING, "AgentException" + e);
        }
        return validSelection;
    }
    
    
   
    /**
     * return the value of specific attribute from the domain entity object.
     * @param objDomEntity domain entity object
     * @param attributeName
     * @return Object attribute value
     * @throws EntityDeletedException 
     * @throws AgentException 
     */
    protected Object getAttributeValue(DomainEntity objDomEntity, 
                                       String attributeName) throws EntityDeletedException, 
                                                                    AgentException {
        // Returns null when the entity does not support the attribute. An unset directIntegration
        // is reported as Boolean.TRUE, while any other unset attribute stays null.
        Object attributeValue = null;
        Pin pin = null;
        try {
            
            // If pin() itself throws, pin stays null and the finally block skips unpin.
            pin = objDomEntity.pin();
            if (objDomEntity.getAllSupportedAttributeNames().contains(attributeName)) {
                attributeValue = objDomEntity.getAttributeValue(attributeName);
                if(attributeName.equals(DIRECT_INTEGRATION) && attributeValue==null){
                    logger.log(Level.WARNING, " Attribute value for " + DIRECT_INTEGRATION +
                                                                    " is not set for {0} hence returning default value true",
                               new Object[] { objDomEntity.getAttributeValue(DISTINGUISHED_NAME)});
                    attributeValue=Boolean.TRUE;
                }
            }
        } finally {
            if(pin != null) {
                // Releases the pin even when reading the attribute throws.
                objDomEntity.unpin(pin);
            }
        }
        return attributeValue;
    }
    
    /**
     * Returns the first non-null agent the iterator yields, or null when none is found.
     */
    private DomainEntity getRequiredAgent(DomainEntity objDomEntity) throws AgentException, 
                                                                            EntityDeletedException, 
                                                                            InvalidArgumentException {
        DomainEntity associatedAgent = null;
        Pin pin = objDomEntity.pin();
//      Get the associated agents for entered Mo by using the nasda API
        EntityIterator associatedAgents = getAssociatedAgents(objDomEntity);
//      Check if there are any agents associated to that entered Mo
        while (associatedAgents.hasNext()) {
            //Collect the first non-null agent.
            associatedAgent = associatedAgents.next();
            logger.log(Level.INFO," Agent " + associatedAgent);
            if (associatedAgent != null) {
                break;
            }
        }
        objDomEntity.unpin(pin);
        return associatedAgent;
    }
    
    /**
     * Builds the MOKey from the entity's gid and distinguished name. This is protected, so a
     * subclass can replace the agent query.
     */
    protected EntityIterator getAssociatedAgents(DomainEntity node) throws InvalidArgumentException, 
                                                                   AgentException {
        MofInterfaceAgentImpl mofInterfaceAgentImpl = getMofInterfaceAgentImpl();
        String DN = (String)node.getAttributeValue(DISTINGUISHED_NAME);
        Long gid = (Long)node.getAttributeValue("gid");
        MOKey moKey = new MOKey(gid, DN);
        return mofInterfaceAgentImpl.queryAssociatedAgentsOfMO(moKey);
    }
    
    /**
     * A new agent implementation is created on every call. It is protected so subclasses can
     * supply another instance.
     */
    protected MofInterfaceAgentImpl getMofInterfaceAgentImpl() {
        return new MofInterfaceAgentImpl();
    }
    
    /**
     * return the parent node of the selection node.
     * @param node selection node.
     * @return parent node of the selection node
     */
    protected DomainEntity getParentNode(DomainEntity node) {
        // Returns null when the entity does not support containment, when it is the root, or when
        // an exception occurs. Exceptions are only logged, which in turn ends the walk in
        // isNodeDirectlyIntegrated.
        DomainEntity parent = null;
        Pin pin = null;
        try {
            if (node.isRelationshipSupported(CONTAINMENT_RELATIONSHIP)) {
                pin = node.pin();
                RelationshipKey key = node.getRelationship(CONTAINMENT_RELATIONSHIP, pin).getType().getForeignKey();
                if (!key.isRoot(node)) {
                    parent = key.getAttributeValue(node);
                }
                node.unpin(pin);
            }
        } catch (EntityDeletedException e) {
            logger.log(Level.FINEST, e.getMessage());
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION,e);
        }
        return parent;
    }
    
    /**
     * returns the class definition for the node in the MOF desktop
     * @param node
     * @return
     */
    private ClassDef getClass(O2MLDomainNodeIF node) {
        return MetaModel.getDefault().getClassDef(node.getAdaptationId(), 
                                                  node.getAdaptationRelease(), 
                                                  node.getClassDefId());
    }
    
    /**
     * The first key element must parse as a long gid. NumberFormatException is an
     * IllegalArgumentException, so a non-numeric key is logged and null is returned.
     */
    private DomainEntity getDomainEntity(O2MLDomainNodeIF node) {
        try {
            ClassDef clazz = getClass(node);
            long gid = Long.parseLong(node.getKey()[0]);
            MofKey mofKey = new MofKey(clazz, gid);
            return DomainEntity.instance("MOFCLI_MofObject", mofKey);
        } catch (IllegalArgumentException e) {
            logger.log(Level.WARNING, "Exception occured while fetching domain entity ",e);
        }
        return null;
    }
    
    /**
     * return the domain entities corresponding to the nodes.
     * @param nodes selected nodes
     * @return domain entities corresponding to the nodes.
     */
    protected DomainEntity[] getDomainEntities(Node[] nodes) {
        // One unsupported node rejects the whole selection with an exception. Entries for nodes
        // whose entity cannot be built are null.
        List<DomainEntity> domainEntity = new ArrayList<DomainEntity>();
        for (Node node : nodes) {
            if (node instanceof O2MLDomainNodeIF) {
                domainEntity.add(getDomainEntity((O2MLDomainNodeIF)node));
            } else {
                StringBuilder message = new StringBuilder("Selected object ");
                message.append(node);
                message.append(" is not of supported type O2ML");
                throw new IllegalArgumentException(message.toString());
            }
            
        }
        // The list holds exactly one entry per node, so the presized array is filled completely.
        return domainEntity.toArray(new DomainEntity[nodes.length]);
    }
    
    /**
     * comparison object to store combination of adaptation id, release and class abb name
     */
    private static class ObjectKey {
        private String id;
        private String release;
        private String abbreviation;
        
        private ObjectKey(String id, String release ,String abbreviation) {
            this.id=id;
            this.release=release;
            this.abbreviation=abbreviation;
        }
        
        public boolean equals(Object object) {
            boolean equal=(object==this);
            if(!equal && object instanceof ObjectKey) {
                ObjectKey key=(ObjectKey)object;
                equal = compareNullValues(this.abbreviation, key.abbreviation)
                    && compareNullValues(this.release, key.release)
                    && compareNullValues(this.id, key.id);
            }
            return equal;
        }
        
        private boolean compareNullValues(Object v1, Object v2) {
            // True when both values are null or the same reference, or when v1 equals v2.
            return v1==v2 || (v1!=null && v1.equals(v2));
        }
        
        public int hashCode() {
            int hashCode=29;
            hashCode=abbreviation!=null ? 97 * hashCode + abbreviation.hashCode() : 0;
            hashCode=id!=null ? 97 * hashCode + id.hashCode() : 0;
            hashCode=release!=null ? 97 * hashCode + release.hashCode() : 0;
            return hashCode;
        }
    }
}
