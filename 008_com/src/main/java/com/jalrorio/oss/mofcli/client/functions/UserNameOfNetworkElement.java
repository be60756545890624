/*
 * Reads the user name for a network element from a remote credential access service and returns it
 * as the function's result. perform opens a credential access session, then parses the
 * comma-separated parameters into serviceType and an optional agentClass. If no agent class is
 * given, the selected object's distinguished name is used directly. Otherwise, the code walks up
 * the containment tree until the current entity, or one of its associated agents, has an
 * objectClass equal to agentClass. The chosen name, service type and application user build the
 * credential request. The result is the user name, an empty string for a null name, or null on any
 * exception.
 */
package com.jalrorio.oss.mofcli.client.functions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.interfaces.cmui.FlexibleFunction;
import com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredential;
import com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccess;
import com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessHome;
import com.nokia.oss.interfaces.networkcredentialaccess.NetworkCredentialAccessRequest;
import com.nokia.oss.mofcli.client.impl.MofInterfaceAgentImpl;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.AttributeAccess;
import javax.rmi.PortableRemoteObject;

import org.openide.ErrorManager;

public class UserNameOfNetworkElement extends FlexibleFunction {

    public static final String EJB_SESSION_NETWORK_CREDENTIAL_MANAGER_EJB = "ejb/com/nokia/oss/interfaces/networkcredentialaccess/NetworkCredentialAccessHome";
    private static final String DN_NAME = "distinguishedName";
    private static final String NETBEANS_APP_USER = "netbeans.appuser";

    public static final String CLASS_DEF_ATTRIBUTE = "classDef";
    private static final String DISTINGUISHED_NAME = "distinguishedName";
    private final static String CONTAINMENT_RELATIONSHIP = "Containment";
    public static final String OBJECT_CLASS_ATTRIBUTE = "objectClass";

    private static final Logger LOGGER = Logger.getLogger(UserNameOfNetworkElement.class.getPackage().getName());
    /**
     * Set from the first trimmed parameter on each perform and sent as the service type of the
     * request.
     */
    private String serviceType;

    /**
     * Set only when exactly two parameters are given; when non-null, perform uses the agent lookup
     * walk.
     */
    private String agentClass;

    /**
     * Always true, whatever attributes are supplied.
     */
    public boolean isEnabled(AttributeAccess attrAccess) {
        return true;
    }

    @Override
    public Object perform(AttributeAccess att) {
        try {
            // Runs before parameter parsing, so a lookup failure also ends in the catch and a null
            // result.
            NetworkCredentialAccess networkCredentialAccess = getNetworkCredentialAccess();
            String[] flexiParams = getFlexibleFunctionParameters();

            // Fills serviceType and agentClass, which the logging and the branch below depend on.
            validateParameters(flexiParams);
            LOGGER.log(Level.FINEST, "Service type for fetching username is : " + serviceType);
            LOGGER.log(Level.FINEST, "Agent Class for fetching username is : " + agentClass);
            DomainEntity objDomEntity;
            String distinguishedName = null;
            if (!isOptionalAgentProvided()) {
                LOGGER.log(Level.INFO, "Optional agent argument is not provided hence fetching value from selected NE");
                // No agent class: the selected object's distinguished name goes straight into the
                // request.
                distinguishedName = att.getAttributeValue(DN_NAME).toString();
            } else {
                LOGGER.log(Level.INFO, "Optional agent argument is provided hence trying to fetch value via agent look up");
                objDomEntity = (DomainEntity) att;

                // Each pass either finds a name on the current entity or its associated agents, or
                // moves one level up. It ends when a name is found or the parent is null. Example:
                // the selected entity and its agents do not match, but its parent's objectClass
                // does, so the second pass takes the parent's name.
                while (objDomEntity != null && distinguishedName == null) {
                    if (isRequiredAgent(objDomEntity)) {
                        distinguishedName = getDistinguishedName(objDomEntity);
                    } else {
                        DomainEntity requiredAgent = getRequiredAgent(objDomEntity);

                        if (requiredAgent != null) {
                            distinguishedName = getDistinguishedName(requiredAgent);
                        } else {
                            // A null parent stops the walk with no name and triggers the exception
                            // below.
                            objDomEntity = getParentNode(objDomEntity);
                        }
                    }
                }
            }
            // Only the agent walk can reach here with no name. The thrown exception is caught
            // below and becomes a null result.
            if (distinguishedName == null) {
                LOGGER.log(Level.SEVERE, "The required agent hierarchy not found");
                throw new IllegalArgumentException("The required agent hierarchy not found");
            }

            LOGGER.log(Level.INFO, "Distinguished name is : " + distinguishedName);
            LOGGER.log(Level.INFO, "Netbeans App user name is : " + System.getProperty(NETBEANS_APP_USER));
            // The user is read from the system property named by NETBEANS_APP_USER and is null
            // when the property is absent.
            NetworkCredentialAccessRequest req = getNetworkCredentialAccessRequest(serviceType, distinguishedName,
                    System.getProperty(NETBEANS_APP_USER));

            NetworkCredential ne = networkCredentialAccess.getNetworkAccessCredential(req);
            // Read directly from the credential, unlike the password function, which reads through
            // an overridable hook.
            String username = ne.getUsername();
            if (username == null) {
                LOGGER.log(Level.WARNING, "Username is NULL: " );
                return "";
            } else {
                LOGGER.log(Level.INFO, "Username is : " + username);
                return username;

            }

        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Exception occured : " + e.getMessage());

        }
        return null;
    }

    /**
     * Compares agentClass exactly with the entity's objectClass value; a null value makes toString
     * throw.
     */
    private boolean isRequiredAgent(DomainEntity domainEntity) {

        return agentClass.equals(domainEntity.getAttributeValue(OBJECT_CLASS_ATTRIBUTE).toString());
    }

    /**
     * New InitialContext, lookup of the fixed name, narrowing to the home interface, then create,
     * all repeated on each call.
     */
    protected NetworkCredentialAccess getNetworkCredentialAccess() throws NamingException, CreateException, RemoteException {
        InitialContext ctx = new InitialContext();
        Object obj = ctx.lookup("cell/persistent/SM.NetworkCredentialAccess");
        NetworkCredentialAccessHome home = (NetworkCredentialAccessHome) PortableRemoteObject.narrow(obj,
                NetworkCredentialAccessHome.class);
        NetworkCredentialAccess networkCredentialAccess = home.create();

        return networkCredentialAccess;
    }

    /**
     * The request constructor takes the distinguished name before the service type.
     */
    protected NetworkCredentialAccessRequest getNetworkCredentialAccessRequest(String serviceType, String dn, String user) {

        NetworkCredentialAccessRequest networkCredentialAccessRequest = new NetworkCredentialAccessRequest(dn, serviceType, user);

        return networkCredentialAccessRequest;
    }

    /**
     * Rejects a null or empty array. The first element, trimmed, becomes serviceType. A second
     * element becomes agentClass only when the array has exactly two elements. For example, "SVC"
     * alone leaves agentClass untouched.
     */
    protected void validateParameters(String[] flexibleFunctionParameters) {
        if (flexibleFunctionParameters == null || flexibleFunctionParameters.length < 1) {
            LOGGER.log(Level.SEVERE, " The number of arguments passed in the flexible function "
                    + UserNameOfNetworkElement.class.getSimpleName() + " is incorrect ");
            throw new IllegalArgumentException(" The number of argument passed in the flexible function "
                    + UserNameOfNetworkElement.class.getSimpleName() + " is incorrect");
        } else {
            serviceType = flexibleFunctionParameters[0].trim();
            if (2 == flexibleFunctionParameters.length)
                agentClass = flexibleFunctionParameters[1].trim();
        }

    }

    /**
     * A plain comma split with no trimming. A null parameter value gives null, which validation
     * rejects.
     */
    private String[] getFlexibleFunctionParameters() {
        String parameterValue = getParameterValue();
        LOGGER.log(Level.FINEST, " *********  parameterValue " + parameterValue);
        String[] split = null;
        if (parameterValue != null) {
            split = parameterValue.split(",");
        }
        return split;
    }

    private boolean isOptionalAgentProvided() {
        return agentClass != null;
    }

    /**
     * Scans the associated agents in iterator order and stops at the first whose objectClass
     * matches. Each non-match is reset to null, so an exhausted scan returns null. The pin taken
     * first is released after the scan.
     */
    private DomainEntity getRequiredAgent(DomainEntity objDomEntity) throws AgentException, EntityDeletedException,
            InvalidArgumentException {

        DomainEntity associatedAgent = null;
        Pin pin = objDomEntity.pin();
        EntityIterator associatedAgents = getAssociatedAgents(objDomEntity);
        while (associatedAgents.hasNext()) {
            associatedAgent = associatedAgents.next();
            LOGGER.log(Level.INFO, "Associated  agent for the MO " + getDistinguishedName(objDomEntity) + " is "
                    + associatedAgent);
            if (isRequiredAgent(associatedAgent)) {
                LOGGER.log(Level.INFO, "Required agent  " + associatedAgent + "is found now trying to fetch the username");
                break;
            } else {
                associatedAgent = null;
            }
        }
        objDomEntity.unpin(pin);
        return associatedAgent;
    }

    /**
     * Keys the agent query on the entity's gid, cast to Long, together with its distinguished
     * name.
     */
    protected EntityIterator getAssociatedAgents(DomainEntity node) throws InvalidArgumentException, AgentException {

        MofInterfaceAgentImpl mofInterfaceAgentImpl = getMofInterfaceAgentImpl();
        String dn = getDistinguishedName(node);
        Long gid = (Long) node.getAttributeValue("gid");
        MOKey moKey = new MOKey(gid, dn);
        return mofInterfaceAgentImpl.queryAssociatedAgentsOfMO(moKey);
    }

    /**
     * Throws NullPointerException when the distinguished name value is null.
     */
    protected String getDistinguishedName(DomainEntity objDomEntity) {

        Object distinguishedNameVal = objDomEntity.getAttributeValue(DISTINGUISHED_NAME);
        return distinguishedNameVal.toString();
    }

    /**
     * A fresh instance per call; protected so it can be replaced.
     */
    protected MofInterfaceAgentImpl getMofInterfaceAgentImpl() {

        return new MofInterfaceAgentImpl();
    }

    /**
     * Gives the containment parent, or null if the entity has no containment relationship, is the
     * root, or an exception is caught.
     */
    protected DomainEntity getParentNode(DomainEntity node) {

        DomainEntity parent = null;
        Pin pin = null;
        try {
            if (node.isRelationshipSupported(CONTAINMENT_RELATIONSHIP)) {
                pin = node.pin();
                RelationshipKey relKey = node.getRelationship(CONTAINMENT_RELATIONSHIP, pin).getType().getForeignKey();
                // A root entity has no parent, so the walk in perform ends there.
                if (!relKey.isRoot(node)) {
                    parent = relKey.getAttributeValue(node);
                }
                node.unpin(pin);
            }
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.FINEST, e.getMessage());
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Agent Exception Occured ", e);
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION, e);
        }
        return parent;
    }
}
