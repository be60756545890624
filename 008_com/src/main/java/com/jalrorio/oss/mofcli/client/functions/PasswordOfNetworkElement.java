/*
 * Resolves the password for a network element through a remote credential access service and
 * returns it as the function's result. perform first opens a credential access session, then
 * splits and validates the comma-separated parameter string, which sets serviceType and,
 * optionally, agentClass. Without an agent class, the selected object's own distinguished name is
 * used. With one, the code climbs the containment tree from the selected entity until that entity,
 * or one of its associated agents, has a matching objectClass, and uses that entity's
 * distinguished name. The name, service type and application user form the credential request,
 * whose password becomes the result.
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

public class PasswordOfNetworkElement extends FlexibleFunction {

    public static final String EJB_SESSION_NETWORK_CREDENTIAL_MANAGER_EJB = "ejb/com/nokia/oss/interfaces/networkcredentialaccess/NetworkCredentialAccessHome";
    private static final String DN_NAME = "distinguishedName";
    private static final String NETBEANS_APP_USER = "netbeans.appuser";

    public static final String CLASS_DEF_ATTRIBUTE = "classDef";
    private static final String DISTINGUISHED_NAME = "distinguishedName";
    private final static String CONTAINMENT_RELATIONSHIP = "Containment";
    public static final String OBJECT_CLASS_ATTRIBUTE = "objectClass";

    private static final Logger LOGGER = Logger.getLogger(PasswordOfNetworkElement.class.getPackage().getName());
    /**
     * First parameter, trimmed; overwritten by validateParameters on every perform and passed as
     * the service type of the credential request.
     */
    private String serviceType;

    /**
     * Second parameter, trimmed; a non-null value switches perform to the agent lookup walk
     * instead of reading the selected object's own distinguished name.
     */
    private String agentClass;

    /**
     * Enabled for every selection; no attribute is inspected.
     */
    @Override
    public boolean isEnabled(AttributeAccess attrAccess) {
        return true;
    }

    /**
     * Returns the password string, an empty string when the service gives a null password, or null
     * when any exception is thrown along the way.
     */
    @Override
    public Object perform(AttributeAccess att) {
        try {
            // Obtained before the parameters are read, so a naming or creation failure ends in the
            // catch below and yields null even when the parameters are bad.
            NetworkCredentialAccess networkCredentialAccess = getNetworkCredentialAccess();
            String[] flexiParams = getFlexibleFunctionParameters();

            // Must run before the branch below, because it fills the serviceType and agentClass
            // fields that the rest of perform reads.
            validateParameters(flexiParams);
            LOGGER.log(Level.FINEST, "Service type is : " + serviceType);
            DomainEntity objDomEntity;
            String distinguishedName = null;
            if (!isOptionalAgentProvided()) {
                LOGGER.log(Level.INFO, "Agent Class for fetching password is : " + agentClass);
                LOGGER.log(Level.FINEST, "Optional agent is not provided hence fetching value from selected NE");
                // Without an agent class, the selected object's own distinguished name is used as
                // is.
                distinguishedName = att.getAttributeValue(DN_NAME).toString();
            } else {
                LOGGER.log(Level.FINEST, "Optional agent is provided hence trying to fetch value via agent look up");
                objDomEntity = (DomainEntity) att;
                // Stops as soon as a name is found or the walk runs past the root. Example: the
                // selected entity is not of agentClass and has no matching associated agent, so
                // the walk moves to its parent. If the parent's objectClass matches, its
                // distinguished name ends the loop on the second pass.
                while (objDomEntity != null && distinguishedName == null) {
                    if (isRequiredAgent(objDomEntity)) {
                        distinguishedName = getDistinguishedName(objDomEntity);
                    } else {
                        DomainEntity requiredAgent = getRequiredAgent(objDomEntity);
                        if (requiredAgent != null) {
                            distinguishedName = getDistinguishedName(requiredAgent);
                        } else {
                            // A null parent (root, unsupported containment or a caught error) ends
                            // the loop with no name, which leads to the exception below.
                            objDomEntity = getParentNode(objDomEntity);
                        }
                    }
                }
            }
            // Reached only in the agent branch, because the direct branch either sets a name or
            // throws. The exception is caught by perform's own catch, so the caller sees null.
            if (distinguishedName == null) {
                LOGGER.log(Level.SEVERE, "The required agent hierarchy not found");
                throw new IllegalArgumentException("The required agent hierarchy not found");
            }
            LOGGER.log(Level.FINEST, "Distinguished name is : " + distinguishedName);
            LOGGER.log(Level.FINEST, "Netbeans App user name is : " + System.getProperty(NETBEANS_APP_USER));
            // The application user comes from the system property named by NETBEANS_APP_USER and
            // may be null if that property is unset.
            NetworkCredentialAccessRequest networkCredentialAccessRequest = getNetworkCredentialAccessRequest(serviceType,
                    distinguishedName, System.getProperty(NETBEANS_APP_USER));

            NetworkCredential ne = networkCredentialAccess.getNetworkAccessCredential(networkCredentialAccessRequest);
            String password = getPassword(ne);
            // An empty string separates "service answered without a password" from the null
            // returned on failure.
            if (password != null) {
                return password;
            } else {
                LOGGER.log(Level.FINEST, "Password is NULL ");
                return "";
            }
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Exception occured : " + e.getMessage());
        }
        return null;
    }

    /**
     * Overridable hook that extracts the password from the credential returned by the service.
     */
    protected String getPassword(NetworkCredential networkCredential) {

        return networkCredential.getPassword();
    }

    /**
     * Exact, case-sensitive match of agentClass against the entity's objectClass value. A null
     * objectClass value makes toString throw, which perform turns into null.
     */
    private boolean isRequiredAgent(DomainEntity domainEntity) {

        return agentClass.equals(domainEntity.getAttributeValue(OBJECT_CLASS_ATTRIBUTE).toString());
    }

    /**
     * Each call builds a new InitialContext, looks up the fixed name, narrows the result to the
     * home interface and creates a fresh session.
     */
    protected NetworkCredentialAccess getNetworkCredentialAccess() throws NamingException, CreateException, RemoteException {
        InitialContext context = new InitialContext();
        Object obj = context.lookup("cell/persistent/SM.NetworkCredentialAccess");
        NetworkCredentialAccessHome networkCredentialAccessHome = (NetworkCredentialAccessHome) PortableRemoteObject.narrow(
                obj, NetworkCredentialAccessHome.class);
        NetworkCredentialAccess networkCredentialAccess = networkCredentialAccessHome.create();

        return networkCredentialAccess;
    }

    /**
     * The constructor takes the distinguished name first and the service type second, the reverse
     * of this method's parameter order.
     */
    protected NetworkCredentialAccessRequest getNetworkCredentialAccessRequest(String serviceType, String dn, String user) {

        NetworkCredentialAccessRequest networkCredentialAccessRequest = new NetworkCredentialAccessRequest(dn, serviceType, user);

        return networkCredentialAccessRequest;
    }

    /**
     * Needs at least one element. Example: "SVC, AGENT" splits into two, giving serviceType "SVC"
     * and agentClass "AGENT". With exactly one element, only serviceType is set. agentClass is
     * assigned only when there are exactly two elements.
     */
    protected void validateParameters(String[] flexibleFunctionParameters) {
        if (flexibleFunctionParameters == null || flexibleFunctionParameters.length < 1) {
            LOGGER.log(Level.SEVERE, " The number of arguments passed in the flexible function "
                    + UserNameOfNetworkElement.class.getSimpleName() + " is incorrect ");
            throw new IllegalArgumentException(" The number of argument passed in the flexible function "
                    + UserNameOfNetworkElement.class.getSimpleName() + " is incorrect");
        } else {
            serviceType = flexibleFunctionParameters[0].trim();
            if (2 == flexibleFunctionParameters.length) {
                agentClass = flexibleFunctionParameters[1].trim();
            }
        }

    }

    /**
     * Splits the configured parameter string on commas without trimming. The result is null when
     * no parameter value is set, which validateParameters rejects.
     */
    private String[] getFlexibleFunctionParameters() {
        String parameterValue = getParameterValue();
        LOGGER.log(Level.FINEST, "parameterValue " + parameterValue);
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
     * Returns the first associated agent whose objectClass equals agentClass, or null if none
     * does. The entity is pinned across the query and unpinned before returning.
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
                break;
            }
            // Cleared after each non-matching agent, so the loop ends with null unless a match
            // triggered the break.
            associatedAgent = null;
        }
        objDomEntity.unpin(pin);
        return associatedAgent;
    }

    /**
     * Builds the MO key from the entity's gid attribute, cast to Long, and its distinguished name,
     * then asks a new agent interface instance for that object's associated agents.
     */
    protected EntityIterator getAssociatedAgents(DomainEntity node) throws InvalidArgumentException, AgentException {

        MofInterfaceAgentImpl mofInterfaceAgentImpl = getMofInterfaceAgentImpl();
        String dn = getDistinguishedName(node);
        Long gid = (Long) node.getAttributeValue("gid");
        MOKey moKey = new MOKey(gid, dn);
        return mofInterfaceAgentImpl.queryAssociatedAgentsOfMO(moKey);
    }

    /**
     * Calls toString on the attribute value, so an entity without a distinguished name value
     * throws NullPointerException.
     */
    protected String getDistinguishedName(DomainEntity objDomEntity) {

        Object distinguishedNameVal = objDomEntity.getAttributeValue(DISTINGUISHED_NAME);
        return distinguishedNameVal.toString();
    }

    /**
     * Returns a new instance per call; protected so it can be replaced.
     */
    protected MofInterfaceAgentImpl getMofInterfaceAgentImpl() {

        return new MofInterfaceAgentImpl();
    }

    /**
     * Returns the containment parent, or null when the entity has no containment relationship, is
     * the root, or an entity or agent exception occurs.
     */
    protected DomainEntity getParentNode(DomainEntity node) {

        DomainEntity parent = null;
        Pin pin = null;
        try {
            if (node.isRelationshipSupported(CONTAINMENT_RELATIONSHIP)) {
                pin = node.pin();
                RelationshipKey relKey = node.getRelationship(CONTAINMENT_RELATIONSHIP, pin).getType().getForeignKey();
                // Only a non-root entity has a parent to read from the foreign key.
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
