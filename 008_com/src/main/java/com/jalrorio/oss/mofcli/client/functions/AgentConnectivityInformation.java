package com.jalrorio.oss.mofcli.client.functions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.nokia.oss.desmdl.mdlcor.util.CachingEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.interfaces.cmui.FlexibleFunction;
import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;
import com.nokia.oss.mofcli.client.impl.MofInterfaceAgentImpl;
import com.nokia.oss.mofcli.client.impl.MofObjectImpl;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.session.ManagedEntityIteratorMapper;
import com.nokia.oss.mofcli.client.session.NasdaUtility;
import com.nokia.oss.mofcli.client.utility.Base64Encoder;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.AttributeAccess;

import org.openide.ErrorManager;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * A class that describes the use of Flexibility Framework for fetching attribute value of a particular Agent.
 *
 */
public class AgentConnectivityInformation extends FlexibleFunction {

    /** holds -1 value for further concatenation with the actual interface value provided in the parameter. */
    private static final String HYPHENATED_INTERFACE_INSTANCE = "-1";

    /** Instance name separator for forming the DN. */
    private static final String INSTANCE_NAME_SEPERATOR = "/";

    /**  Represents the containment relationship aspect name. */
    private static final String CONTAINMENT_RELATIONSHIP = "Containment";

    /**
     * Attribute name that stores the distinguished name.
     */
    private static final String DISTINGUISHED_NAME = "distinguishedName";

    /**
     * Attribute Name of the class definition which helps a entity to validate whether the class is of a agent.
     */
    public static final String CLASS_DEF_ATTRIBUTE = "classDef";

    /** Attribute name holding the object class, used to check whether the entity is the required agent. */
    public static final String OBJECT_CLASS_ATTRIBUTE = "objectClass";

    /** Attribute name that helps to fetch the parent of the relationship aspect. */
    public static final String CONTAINMENT_PARENT_ATTRIBUTE = "Relationship.Containment.parent";

    /** Name of the relationship aspect agent. */
    public static final String NASDA_RELATIONSHIP_AGENT_NAME = "MOFCLI_RelationshipAspectAgent";

    /** Holds the agent ObjectClass provided in the Parameter. */
    private String agentObjectClass = null;

    /** Holds the interface value provided in the parameter. */
    private String interfaceValue = null;

    /** Holds the attribute name corresponding to the interface value provided in the parameter. */
    private String attributeName = null;

    /** Holds the DN of the interface whose attribute has to be fetched. */
    private StringBuilder interfaceObjectDN = null;

    /** Used for logging the log messages. */
    private static Logger logger = Logger.getLogger(AgentConnectivityInformation.class.getPackage().getName());

    /** Flag to identify whether the required interface is found or not. */
    private boolean isInterfaceFound = false;

    /** Flag to check whether the string to be encoded is required to be be encoded or not. */
    private boolean isBase64EncodingRequired = false;

    /** representing the agent context. */
    private static AgentContext context;

    /**
     * The function is offered for every object; isEnabled never inspects the containing object.
     */
    @Override
    public boolean isEnabled(final AttributeAccess containingObject) {

        return true;
    }

    /**
     * Fetches the attribute value of a corresponding agents interface that is provided in the parameter using the
     * <code>FlexibilityFramework</code>.
     *
     * @param selectedObject selected Object of any domain
     * @return Object atribute value of the interface.
     * @throws FlexiFunctionException throws FlexiFunctionException
     */
    @Override
    public Object perform(final AttributeAccess selectedObject) throws FlexiFunctionException {
        // Parameters: "agentObjectClass,interface,attributeName[,base64]". If the selected entity
        // is the agent, the value is read from it. Otherwise the walk goes up the containment
        // tree: at each level the associated agents are tried, then the parent itself, until the
        // interface is found or the root is passed. Results and flags are kept in instance fields.
        Object attributeValue = null;
        try {
            // A null parameter value gives a null array, which validateParameters rejects with
            // IllegalArgumentException.
            final String[] flexibleFunctionParameters = getFlexibleFunctionParameters();
            validateParameters(flexibleFunctionParameters);
            // The selected object must be a DomainEntity. A ClassCastException here is not caught
            // by this method.
            final DomainEntity selectedObjDomEntity = (DomainEntity) selectedObject;
            final String selectedObjectDN = getDistinguishedName(selectedObjDomEntity).toString();// NOPMD : IGNORE
            // Example: selected DN "A-1/B-2" with interface parameter "eth" gives "A-1/B-2/eth-1".
            // getInterfaceDNList rebuilds this for each candidate agent.
            interfaceObjectDN = new StringBuilder(selectedObjectDN);
            interfaceObjectDN.append(INSTANCE_NAME_SEPERATOR + interfaceValue);
            logger.log(Level.INFO, " interfaceObjectDN " + interfaceObjectDN);
            logger.log(Level.INFO, " agentObjectClass " + agentObjectClass);
            logger.log(Level.INFO, " attributeName " + attributeName);
            boolean found = false;
            if (isRequiredAgent(selectedObjDomEntity)) {
                // If the current entity is the required agent then get the required interface and attribute value
                logger.fine("Required agent " + selectedObjDomEntity.getAttributeValue(DISTINGUISHED_NAME)
                        + " found fetching the required interface");
                found = true;
                // found only means the selected entity matched the agent class. If the interface
                // is absent under it, the parent walk is still skipped, and the check below
                // throws.
                attributeValue = getAttributeValue(selectedObjDomEntity);
            }

            if (!found) {
                DomainEntity objDomEntity = selectedObjDomEntity;
                // The loop stops once any candidate returned objects for the interface DN, or when
                // getParentNode returns null at the root.
                while (!isInterfaceFound && objDomEntity != null) {
                    final DomainEntity requiredAgent = getRequiredAgent(objDomEntity);
                    // If First parent MO don't has associated agent assosiation. we are checking for it grand
                    // parent mo's associated agent till we reach the root node
                    if (requiredAgent != null) {
                        attributeValue = getAttributeValue(requiredAgent);
                    }
                    objDomEntity = getParentNode(objDomEntity);
                    if (!isInterfaceFound && objDomEntity != null && isRequiredAgent(objDomEntity)) {
                        attributeValue = getAttributeValue(objDomEntity);
                    }
                }
            }
            // Throws IllegalArgumentException, which is not caught here, when no candidate held
            // the interface. The message names the last DN that was tried.
            handlingWhenInterfaceIsNotFound(selectedObjectDN);

        } catch (final EntityDeletedException e) {
            logger.log(Level.WARNING, "EntityDeletedException " + e);
        } catch (final AgentException e) {
            logger.log(Level.WARNING, "AgentException" + e);
        } catch (InvalidArgumentException e) {
            logger.log(Level.SEVERE, "InvalidArgumentException occured", e);
        }

        // A found interface whose attribute is null is rejected the same way as a missing one.
        handlingWhenAttributeIsNull(attributeValue);
        if (isBase64EncodingRequired) {
            // Encoding requires a String value; any other type throws ClassCastException.
            attributeValue = getBase64EncodedValue((String) attributeValue, attributeName);
        }
        logger.log(Level.INFO, "Attribute value corresponding to attribute name {0} is {1}", new Object[] {
            attributeName, attributeValue});
        return attributeValue;
    }

    /**
     * This method handles the scenario where the attributevalue could be null.
     *
     * @param attributeValue the value of the attribute which is to be found.
     */
    void handlingWhenAttributeIsNull(final Object attributeValue) {
        if (null == attributeValue) {
            logger.log(Level.SEVERE, " Attribute value for {0} does not exists in {1}", new Object[] {attributeName, interfaceValue});
            throw new IllegalArgumentException(NbBundle.getMessage(AgentConnectivityInformation.class,
                    "AgentConnectivityInformation.NoValue", new Object[] {attributeName, interfaceValue}));
        }
    }

    /**
     * This method handles the scenario where the interface does not exist in the selected agent.
     *
     * @param selectedObjectDN selected Object distinguishedName
     */
    void handlingWhenInterfaceIsNotFound(final String selectedObjectDN) {
        if (!isInterfaceFound) {
            logger.log(Level.SEVERE, " Selected Agent {0} does not contain interface mentioned in the flexi function {1}", new Object[] {selectedObjectDN, interfaceObjectDN});
            throw new IllegalArgumentException(NbBundle.getMessage(AgentConnectivityInformation.class,
                    "AgentConnectivityInformation.NoRequiredInterface", new Object[] {selectedObjectDN, interfaceObjectDN}));
        }
    }

    /**
     * Gets the base64 encoded value of a string which is to be encoded.
     *
     * @param attributeValue attribute value
     * @param attributeName attribute name
     * @return string encoded value of the string which is to be encoded.
     * @throws FlexiFunctionException thrown while encoding the string.
     */
    private String getBase64EncodedValue(final String attributeValue, final String attributeName)
            throws FlexiFunctionException {

        try {
            return Base64Encoder.getBase64EncodedValue(attributeValue);
        } catch (final UnsupportedEncodingException unsupportedEncoding) {
            throw new FlexiFunctionException("Unable to encode attribute value in UTF-8 format for attrinute name :"
                    + attributeName, unsupportedEncoding);
        }
    }

    /**
     * Validates flexible function parameters.
     *
     * @param flexibleFunctionParameters thoes parameters which are given
     *                                  
     */
    protected void validateParameters(final String[] flexibleFunctionParameters) {
        // Needs at least three comma-separated values; anything past the fourth is ignored.
        // Example: " Agt , eth , ip , TRUE" gives class "Agt", interface "eth-1", attribute "ip",
        // and encoding on. Boolean.valueOf accepts only "true" in any case. The flag is assigned
        // only when a fourth value is present.
        if (checkParameterArraySizeAndValue(flexibleFunctionParameters)) {
            agentObjectClass = flexibleFunctionParameters[0].trim();
            interfaceValue = flexibleFunctionParameters[1].trim() + HYPHENATED_INTERFACE_INSTANCE;// Combining the
                                                                                               // interface instance
                                                                                               // value along with it.
            attributeName = flexibleFunctionParameters[2].trim();
            if (flexibleFunctionParameters.length >= 4) {
                isBase64EncodingRequired = Boolean.valueOf(flexibleFunctionParameters[3].trim());
            }
        } else {
            logger.log(Level.SEVERE, " The number of arguments passed in the flexible function GetAgentConnectivityAttribute is incorrect ");
            throw new IllegalArgumentException(" The number of argument passed in the flexible function GetAgentConnectivityAttribute is incorrect");
        }
    }

    /**
     * checks the parametes size and values.
     *
     * @param flexibleFunctionParameters Parameters of the flexible functions.
     * @return true if both parameter validation is okay.
     */
    private boolean checkParameterArraySizeAndValue(final String[] flexibleFunctionParameters) {
        // False for a null array or one with fewer than three entries.
        return flexibleFunctionParameters != null && flexibleFunctionParameters.length >= 3;
    }

    /**
     * Gets the attribute value that has to be fetched through the flexible function.
     *
     * @param objDomEntity domain entity
     * @return the attribute value of the agent interface that has to be found.
     * @throws EntityDeletedException occurs when a DomainEntity instance is accessible during an operation and the
     *             underlying Agent entity has been deleted.
     * @throws AgentException Thrown when an Agent cannot be found by the context.
     * @throws FlexiFunctionException thrown while fetching the attribute value
     */
    protected Object getAttributeValue(final DomainEntity objDomEntity) throws EntityDeletedException, AgentException,
            FlexiFunctionException {
        // Queries NASDA for the single DN "<entity DN>/<interfaceValue>". An empty result returns
        // null and leaves isInterfaceFound as it was. As a side effect, interfaceObjectDN is
        // replaced.
        Object attributeValue = null;

        final List<String> dnList = getInterfaceDNList(objDomEntity);
        final List<ManagedObject> queryNasdaManagedObjects = getNasdaManagedObject(dnList);
        
        if (!queryNasdaManagedObjects.isEmpty()) {

            // Only the first returned managed object is read.
            final DomainEntityBody interfaceBody = getInterfaceDomainEntityBody(queryNasdaManagedObjects);
            attributeValue = getAttributeValue(attributeName, interfaceBody);
            isInterfaceFound = true;
        }
        return attributeValue;
    }

    private List<String> getInterfaceDNList(final DomainEntity objDomEntity) {
        // Replaces the field, so later error messages name the most recent candidate.
        interfaceObjectDN = new StringBuilder(getDistinguishedName(objDomEntity).toString());
        interfaceObjectDN.append(INSTANCE_NAME_SEPERATOR + interfaceValue);
        final List<String> dnList = new ArrayList<String>(1);
        dnList.add(interfaceObjectDN.toString());

        return dnList;
    }

    List<ManagedObject> getNasdaManagedObject(final List<String> dnList) throws AgentException {
        return NasdaUtility.getInstance().queryNasdaManagedObjects(dnList);
    }

    DomainEntityBody getInterfaceDomainEntityBody(final List<ManagedObject> queryNasdaManagedObjects) {
        // No FM objects and no aspects are supplied, so only the managed object data is mapped.
        final Set<AlarmingObjectLite> emptyFmObjects = new HashSet<AlarmingObjectLite>(0);
        final String[] emptyAspects = new String[0];
        final ManagedEntityIteratorMapper mapper = new ManagedEntityIteratorMapper(queryNasdaManagedObjects,
                emptyFmObjects, emptyAspects, emptyAspects);

        final CachingEntityBodyIterator bodyIterator = new CachingEntityBodyIterator(mapper);
        // Within this class, this is called only after the list was checked to be non-empty.
        return bodyIterator.next();
    }

    /**
     * gets the agent domain entity based on the domaintEntity whose outputs are selected.
     *
     * @param objDomEntity domain entity
     * @return an object of DomainEntity.
     * @throws AgentException Thrown when an Agent cannot be found by the context.
     * @throws EntityDeletedException occurs when a DomainEntity instance is accessible during an operation and the
     *             underlying Agent entity has been deleted.
     * @throws InvalidArgumentException thrown when create relationship argument is invalid.
     */
    private DomainEntity getRequiredAgent(final DomainEntity objDomEntity) throws AgentException,
            EntityDeletedException, InvalidArgumentException {
        // Gets the associated agent corresponding to the MO
        DomainEntity associatedAgent = null;
        // The entity stays pinned while its associated agents are iterated. The method returns the
        // first agent whose objectClass matches, or null.
        final Pin pin = objDomEntity.pin();
        final EntityIterator associatedAgents = getAssociatedAgents(objDomEntity);// gets the associated agents of the
        // MO
        while (associatedAgents.hasNext()) {
            associatedAgent = associatedAgents.next();
            logger.log(Level.INFO, "Associated  agent for the MO " + getDistinguishedName(objDomEntity)
                    + " is " + associatedAgent);
            if (isRequiredAgent(associatedAgent)) {
                break;
            }
            // Clearing here makes an iterator that ends without a match return null rather than
            // the last agent seen.
            associatedAgent = null;
        }
        objDomEntity.unpin(pin);
        return associatedAgent;
    }

    /**
     * Gets the distinguishedname of the domain entity.
     *
     * @param objDomEntity domain entity whose dn needs to be found
     * @return Object dn
     */
    protected Object getDistinguishedName(final DomainEntity objDomEntity) {
        return objDomEntity.getAttributeValue(DISTINGUISHED_NAME);

    }

    /**
     * This method will get the attribute value for the given <code>attributeName</code> from its corresponding
     * <code>DomainEntityBody</code> represented by its child <code>DomainEntityBody</code>. This method is overridden
     * in its child classes.
     *
     * @param attributeName given attribute name
     * @param child corresponding child domainEntity body of which attribute value has to be found
     * @return attribute value for the given attribute name
     * @throws FlexiFunctionException thrown while fetching the attribute value
     */
    protected Object getAttributeValue(final String attributeName, final DomainEntityBody child)
            throws FlexiFunctionException {
        // Hook for subclasses to post-process the raw value; AgentFQDNResolver overrides it to
        // resolve host names.
        final Object attributeValue = child.getAttributeValue(attributeName);
        logger.log(Level.FINEST, " attributeValue value for {0} is {1}", new Object[] {attributeName, attributeValue});
        return attributeValue;
    }

    /**
     * Gets the domain entity body instance corresponding to the given <code>MofKey</code>.
     * 
     * @param key represent the key whose corresponding key is to be fetched
     * @return domain entity body corresponding to the <code>MofKey</code>
     * @throws EntityDeletedException occurs when a DomainEntity instance is accessible during an operation and the
     *             underlying Agent entity has been deleted.
     * @throws AgentException Thrown when an Agent cannot be found by the context
     */
    protected DomainEntityBody getDomainEntityBodyInstance(final MofKey key) throws EntityDeletedException,
            AgentException {
        final DomainEntity domainEntity = getDomainEntityInstance(key);
        DomainEntityBody child;
        // Cached entities come from the shared agent-context cache; otherwise a new MofObjectImpl
        // is built for the key.
        if (domainEntity.isCached()) {
            child = getAgentContext().getDomainEntityCache().get(key);
        } else {
            /*
             * the entity is not cached, so an instance of MofObjectImpl is created
             */
            child = getMofObject(key);
        }
        return child;
    }

    /**
     * Creates instance of MofObjectImpl.
     *
     * @param key represents the MofKey
     * @return instance of MofObjectImpl.
     */
    protected MofObjectImpl getMofObject(final MofKey key) {
        return new MofObjectImpl(key);
    }

    /**
     * Gets the domain entity corresponding to the mofkey provided.
     *
     * @param key mofkey corresponding to the domain entity that has to be fetched.
     * @return domain entity corresponding to the key.
     */
    protected DomainEntity getDomainEntityInstance(final MofKey key) {
        return DomainEntity.instance("MOFCLI_MofObject", key);
    }

    /**
     * returns the agentcontext that helps to fetch the domain entity.
     *
     * @return AgentContext
     */
    protected AgentContext getAgentContext() {
        // The lookup is lazy and shared through a static field, so the lock is the class object. A
        // null lookup result is retried on the next call.
        synchronized (AgentConnectivityInformation.class) {
            if (null == context) {
                context = (AgentContext) doAgentContextLookup();
            }
        }
        return context;
    }

    /**
     * performs the agent context lookup.
     *
     * @return AgentContext object
     */
    protected Object doAgentContextLookup() {
        return Lookup.getDefault().lookup(AgentContext.class);
    }

    /**
     * Converts comma separated flexible function parameter into string array.
     *
     * @return string array of flexible function parameters.
     */
    private String[] getFlexibleFunctionParameters() {
        final String parameterValue = getParameterValue();
        logger.log(Level.FINEST, " *********  parameterValue " + parameterValue);
        String[] split = null;
        if (null != parameterValue) {
            // Splits on commas only; values are trimmed later. String.split drops trailing empty
            // items, so "a,b,c," gives three items.
            split = parameterValue.split(",");
        }
        return split;
    }

    /**
     * gets the associated agents of the MO corresponding to the MO domain entity.
     *
     * @param node domain entity.
     * @return EntityIterator
     * @throws InvalidArgumentException thrown when create relationship argument is invalid.
     * @throws AgentException Thrown when an Agent cannot be found by the context.
     */
    protected EntityIterator getAssociatedAgents(final DomainEntity node) throws InvalidArgumentException,
            AgentException {
        final MofInterfaceAgentImpl mofInterfaceAgentImpl = getMofInterfaceAgentImpl();
        final String dn = (String) getDistinguishedName(node);
        // The "gid" attribute must hold a Long or null, otherwise the cast throws
        // ClassCastException.
        final Long gid = (Long) node.getAttributeValue("gid");
        final MOKey moKey = new MOKey(gid, dn);
        return mofInterfaceAgentImpl.queryAssociatedAgentsOfMO(moKey);
    }

    /**
     * returns the MofInterfaceAgentImpl.
     *
     * @return MofInterfaceAgentImpl.
     */
    protected MofInterfaceAgentImpl getMofInterfaceAgentImpl() {
        return new MofInterfaceAgentImpl();
    }

    

    /**
     * Gets the parent node of the Entity.
     *
     * @param node domain entity.
     * @return parent node.
     */
    protected DomainEntity getParentNode(final DomainEntity node) {
        // Returns null when containment is unsupported, the node is the root, or the lookup fails.
        // A deleted entity is logged only at FINEST. An agent failure is also reported through
        // ErrorManager.
        DomainEntity parent = null;
        Pin pin1 = null;
        try { // setting the next entity to check
            if (node.isRelationshipSupported(CONTAINMENT_RELATIONSHIP)) {
                pin1 = node.pin();
                final RelationshipKey key =
                        node.getRelationship(CONTAINMENT_RELATIONSHIP, pin1).getType().getForeignKey();
                // A root node has no parent; null ends the upward walk in perform.
                if (!key.isRoot(node)) {
                    parent = key.getAttributeValue(node);
                }
                node.unpin(pin1);
            }
        } catch (final EntityDeletedException e) {
            logger.log(Level.FINEST, e.getMessage());
        } catch (final AgentException e) {
            logger.log(Level.SEVERE, "Agent Exception Occured ", e);
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION, e);
        }
        return parent;
    }

    /**
     * Checks whether the object class of the given domain entity is the required agent object class.
     *
     * @param domEntity domain entity.
     * @return true if the domain entity is the required agent.
     */
    boolean isRequiredAgent(final DomainEntity domEntity) {
        // agentObjectClass must already be set by validateParameters. The comparison is exact and
        // case-sensitive.
        return agentObjectClass.equals(domEntity.getAttributeValue(OBJECT_CLASS_ATTRIBUTE));
    }

    /**
     * Checks whether the distinguished name of the given body is the DN of the required interface.
     *
     * @param domEntity domain entity.
     * @return true if required interface is present.
     */
    boolean isRequiredInterface(final DomainEntityBody domEntity) {
        // Compares against the current interfaceObjectDN, which reflects the last candidate that
        // was built.
        return interfaceObjectDN.toString().equals(domEntity.getAttributeValue(DISTINGUISHED_NAME));
    }

}
