/*
 * Launches a browser on a URL built from a configured action command and the network objects
 * selected in the tree. performAction first runs validateAction and turns each selected node into
 * a DomainEntity. It then fills placeholders in the command from the first entity and wraps the
 * result in a single sign-on servlet URL. That URL carries the user name, SSO token, cluster ID,
 * target DN and optional authentication values taken from the additional properties map. The
 * finished URL is audit-logged with the DNs of all selected entities and shown through the
 * platform's HTML browser displayer, while failures surface as an error dialog or an annotated
 * exception. Subclasses can change the command before wrapping through
 * updateActionCommandWithDefaultURL and redirect logging through doLogging.
 */
package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.interfaces.cmui.exception.AttributeParserException;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.util.SSOTokenRetriever;
import com.nokia.oss.mofcli.client.utility.AgentObjectFetcher;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.awt.HtmlBrowser;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class HttpAction extends ApplicationLaunchAction {

    /**
     * These keys are looked up in the additional properties map and reused verbatim as the names
     * of the matching query parameters in the SSO URL.
     */
    private static final String AUTH_ACTION_URL = "Auth_actionURL";
    private static final String AUTH_PASSWORD_ATTR_NAME = "Auth_passwordAttrName";
    private static final String AUTH_USER_NAME_ATTR_NAME = "Auth_userNameAttrName";
    private static final String AUTHENTICATION_TYPE = "AuthenticationType";
    private static final String ACCESS_TYPE = "AccessType";
    /**
     * ObjectClass names the class of a related object whose DN is sent instead of the launched
     * entity's own DN; it is not copied into the URL.
     */
    private static final String OBJECT_CLASS = "ObjectClass";
    private static final long serialVersionUID = 176802011122995380L;
    /**
     * Logger
     */
    private static final Logger LOGGER = Logger
            .getLogger(HttpAction.class.getPackage().getName());

    /**
     * The action is identified by the display name supplied by the base launch action.
     */
    public String getName() {
        return getDisplayName();
    }

    /**
     * Resolves the metamodel class from the node's adaptation id, release and class definition id.
     */
    private ClassDef getClass(O2MLDomainNodeIF node) {
        return MetaModel.getDefault().getClassDef(node.getAdaptationId(), node.getAdaptationRelease(), node.getClassDefId());
    }

    /**
     * Builds a MofKey from the node's class and the first key element, parsed as a long global id,
     * then asks for the entity instance of that key. A non-numeric key (NumberFormatException is
     * an IllegalArgumentException) or any other IllegalArgumentException yields null instead of an
     * exception, so callers must expect null entries.
     */
    DomainEntity getDomainEntity(O2MLDomainNodeIF node) {
        try {
            ClassDef clazz = getClass(node);
            long gid = Long.parseLong(node.getKey()[0]);
            MofKey mofKey = new MofKey(clazz, gid);
            return DomainEntity.instance("MOFCLI_MofObject", mofKey);
        } catch (IllegalArgumentException ignore) {
        }
        return null;
    }

    @Override
    protected boolean enable(Node[] nodeArray) {
        // The action is always enabled; the real check runs in performAction through
        // validateAction, which shows an error dialog when it fails instead of greying the action
        // out.
        return true;
    }

    /**
     * Asks the attribute parser whether the selection suits the action command: it passes one
     * entity for a single node, the whole array with the flag set for several nodes, and a null
     * entity when nothing is selected. An IllegalArgumentException during validation leaves the
     * result false.
     */
    private boolean validateAction(Node[] nodeArray) {
        boolean enable = false;
        doLogging(Level.INFO, " Validation of launch " + getDisplayName() + " started");
        doLogging(Level.INFO, " The action command is " + getActionCommand());
        try {
            DomainEntity entity = null;
            DomainEntity[] entities = new DomainEntity[nodeArray.length];
            // A single node is accepted only if it is an O2MLDomainNodeIF. With several nodes,
            // any node that is not one fails the validation.
            if ((nodeArray.length == 1) && (nodeArray[0] instanceof O2MLDomainNodeIF)) {
                O2MLDomainNodeIF node = (O2MLDomainNodeIF) nodeArray[0];
                entity = getDomainEntity(node);
                // A node whose key cannot be turned into an entity reaches the parser as null.
                enable = AttributeParserFactory.getDefault().validate(getActionCommand(), entity);
            } else if (nodeArray.length > 1) {
                for (int i = 0; i < nodeArray.length; i++) {
                    if (!(nodeArray[i] instanceof O2MLDomainNodeIF)) {
                        return false;
                    }
                    entities[i] = getDomainEntity((O2MLDomainNodeIF) nodeArray[i]);
                }

                // Both the parser and the cluster check must agree, but isRegionalClusterIDSame
                // returns true, so only the parser decides.
                enable = AttributeParserFactory.getDefault().validate(getActionCommand(), entities, true) && isRegionalClusterIDSame(entities);
            } else if (nodeArray.length == 0) {
                enable = AttributeParserFactory.getDefault().validate(getActionCommand(), entity);
            }
            if (!enable) {
                doLogging(Level.INFO, " Validation of launch " + getDisplayName() + " failed ");
            }
        } catch (IllegalArgumentException ignore) {
            doLogging(Level.FINEST, " validation failed. Illegal Argument Exception occured");
        }
        return enable;
    }

    /**
     * Returns true for any input, so multi-node validation rests on the parser alone; it can be
     * overridden within the package.
     */
    boolean isRegionalClusterIDSame(DomainEntity[] entities) {
        return true;
    }

    @Override
    protected void performAction(Node[] nodes) {
        // Validation runs before the entities are built, and its result decides between launching
        // and the error dialog at the end.
        boolean enable = validateAction(nodes);
        DomainEntity[] entities = null;

        entities = new DomainEntity[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            // The entities are rebuilt here, independently of validateAction; non-O2ML nodes and
            // unresolvable keys leave null slots.
            entities[i] = (nodes[i] instanceof O2MLDomainNodeIF) ? getDomainEntity((O2MLDomainNodeIF) nodes[i]) : null;
        }

        if (enable) {
            String actionCommand = getActionCommand();
            // Stays empty when there is no first entity, and getClusterIDFromDomainEntity also
            // returns an empty string, giving an empty rcid parameter.
            String regionalClusterID = "";
            String dn = null;
            DomainEntity domainEntity = null;
            try {
                if ((nodes.length > 0) && (nodes[0] instanceof O2MLDomainNodeIF)) {
                    
                    domainEntity = entities[0];
                    if (domainEntity != null) {
                        // The entity is pinned while its attributes are read for parsing and for
                        // the cluster ID, and unpinned right after.
                        Pin pin = domainEntity.pin();
                        // Only the first selected entity supplies placeholder values for the
                        // command, even when several nodes are selected.
                        actionCommand = AttributeParserFactory.getDefault().parse(
                                actionCommand, domainEntity);
                        regionalClusterID = getClusterIDFromDomainEntity(domainEntity);
                        domainEntity.unpin(pin);
                    }
                }

                // Order matters: placeholders are resolved first, then a subclass may prefix the
                // server URL, and only then is the whole command encoded into the SSO URL's
                // targetUrl.
                actionCommand = updateActionCommandWithDefaultURL(actionCommand);

                Map<String, String> additionProperties = getAdditionProperties();

                // The ObjectClass property is itself parsed against the entity before it is used
                // as the target class for the DN lookup.
                dn = getDn(domainEntity, AttributeParserFactory.getDefault().parse(additionProperties.get(OBJECT_CLASS), domainEntity));
                
                actionCommand = updateActionCommandWithSSOURL(actionCommand, regionalClusterID, additionProperties, dn, domainEntity);

                // A malformed result makes new URL throw MalformedURLException, which is handled
                // by the generic catch below.
                URL url = new URL(actionCommand);
                setSourceClass(HttpAction.class.getName());
                setSourceMethod("performAction");
                // The audit entry lists the DN of every selected entity, not just the first; an
                // IllegalArgumentException from getDistinguishedName stops the launch and is
                // reported by the generic catch.
                writeAuditLog(getDistinguishedName(entities), getDisplayName(), true);
                LOGGER.log(Level.INFO, "OEETPT005 {0}", url.toString());
                HtmlBrowser.URLDisplayer.getDefault().showURL(url);

            } catch (EntityDeletedException e) {
                // A deleted entity ends the launch quietly, with only a finest-level log entry.
                doLogging(Level.FINEST, "Entity Deleted Exception occured");
            } catch (Exception e) {
                // Any other failure, including a missing SSO parameter, is annotated with the
                // command as built up to that point and reported through the platform error
                // manager.
                String message = NbBundle.getMessage(HttpAction.class, "HttpAction.executionFailed", actionCommand, e.getMessage()); // NOI18N
                ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").annotate(e, message);
                ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION, e);
            }
        } else {
            // Validation failed, so an error message dialog is shown and nothing is launched.
            String message = NbBundle.getMessage(HttpAction.class, "LaunchActionValidationFailed");
            NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.ERROR_MESSAGE);
            DialogDisplayer.getDefault().notify(descriptor);
        }
    }

    /**
     * Returns the distinguishedname of the target object if objectClass is
     * present <br>
     * else <br>
     * returns the distinguishedname of the same object where the action is
     * launched. <br>
     *
     * @param domainEntity
     * @param targetClass
     * @return dn
     * @throws InvalidArgumentException
     * @throws AgentException
     * @throws EntityDeletedException
     */
    private String getDn(DomainEntity domainEntity, String targetClass) throws InvalidArgumentException, AgentException,
            EntityDeletedException {
        String dn = null;
        if (targetClass != null) {
            DomainEntity agentObject = getAgentObjectFetcher().fetch(domainEntity, targetClass);
            // If the fetcher finds no related object of the target class, the DN is null.
            dn = agentObject != null ? (String) agentObject.getAttributeValue("distinguishedName") : null;
        } else {
            dn = (String) domainEntity.getAttributeValue("distinguishedName");
        }
        return dn;
    }

    /**
     * Creates a fresh fetcher on each call; it is package-visible so an override can replace it.
     */
    AgentObjectFetcher getAgentObjectFetcher() {
        return new AgentObjectFetcher();
    }

    /**
     * Returns the action command unchanged; subclasses may prepend the
     * default URL.
     *
     * @return actionCommand
     */
    protected String updateActionCommandWithDefaultURL(String actionCommand) {
        return actionCommand;
    }

    protected void doLogging(Level level, String message) {
        LOGGER.log(level, message);
    }

    protected String getDefaultURL() {
        // Gets the HTTP connection service from the platform lookup; its default URL in ASCII form
        // is the base of the SSO servlet URL and, in subclasses, of the target command.
        HTTPConnectionService con = Lookup.getDefault().lookup(HTTPConnectionService.class);
        return con.getDefaultURL().toASCIIString();
    }

    /**
     * Builds the single sign-on servlet URL that forwards to the encoded
     * target URL.
     * 
     * @return actionCommand
     */
    String updateActionCommandWithSSOURL(String actionCommand, String regionalClusterID, Map<String, String> additionProperties, String dn, DomainEntity entity) throws
             AttributeParserException {
        String userName = getCurrentDesktopUserName();
        SSOTokenRetriever tokenRetriever = getSSOTokenRetrieverInstance();

        String ssoToken = tokenRetriever.getSSOToken();
        StringBuffer ssoServletURL = new StringBuffer();

        ssoServletURL.append(getDefaultURL());
        ssoServletURL.append('/');
        ssoServletURL.append("sm-web/SingleSignOnDesktopServlet?");
        ssoServletURL.append("username=");
        ssoServletURL.append(userName);
        ssoServletURL.append("&SSOToken=");
        ssoServletURL.append(ssoToken);
        ssoServletURL.append("&rcid=");
        ssoServletURL.append(regionalClusterID);
        ssoServletURL.append("&DN=");
        ssoServletURL.append(encodeUrl(dn));

        // Extra SSO parameters are added only when the additional properties map holds an SSO parameter.
        if (isSSORequired(additionProperties)) {
            // Pick the Auth parameters from the additionProperties map
            HashMap<String, String> ssoValueMap = parseSSOParametersAndPopulateValueMap(additionProperties, entity);
            // Authentication type, both attribute names and access type must all be non-empty;
            // Auth_actionURL is optional and is added only when present.
            if (areSSOParametersValid(ssoValueMap)) {
                ssoServletURL.append("&AuthenticationType=");
                ssoServletURL.append(ssoValueMap.get(AUTHENTICATION_TYPE));
                ssoServletURL.append("&Auth_userNameAttrName=");
                ssoServletURL.append(ssoValueMap.get(AUTH_USER_NAME_ATTR_NAME));
                ssoServletURL.append("&Auth_passwordAttrName=");
                ssoServletURL.append(ssoValueMap.get(AUTH_PASSWORD_ATTR_NAME));
                ssoServletURL.append("&AccessType=");
                ssoServletURL.append(ssoValueMap.get(ACCESS_TYPE));

                if (ssoValueMap.get(AUTH_ACTION_URL) != null && !ssoValueMap.get(AUTH_ACTION_URL).isEmpty()) {
                    ssoServletURL.append("&Auth_actionURL=");
                    ssoServletURL.append(ssoValueMap.get(AUTH_ACTION_URL));
                }
            }
        }

        // The target command is encoded last and placed after the authentication parameters, so
        // its own ? and & arrive as %3F and %26 and cannot be read as servlet parameters.
        actionCommand = encodeUrl(actionCommand);
        ssoServletURL.append("&targetUrl=");
        ssoServletURL.append(actionCommand);
        // The default JVM locale is sent as a language tag such as en-US.
        ssoServletURL.append("&LocaleId=" + Locale.getDefault().toLanguageTag());
        return ssoServletURL.toString();
    }

    private boolean areSSOParametersValid(Map<String, String> additionalProperties) {
        // Checks the four required values in order and stops at the first missing one, whose
        // descriptive label ends up in the exception message.
        if (isValidParameter("Authentication Type ", additionalProperties.get(AUTHENTICATION_TYPE))
                && isValidParameter("User Name Attribute", additionalProperties.get(AUTH_USER_NAME_ATTR_NAME))
                && isValidParameter("Password Attribute ", additionalProperties.get(AUTH_PASSWORD_ATTR_NAME))
                && isValidParameter("Access Type Attribute ", additionalProperties.get(ACCESS_TYPE))) {
            return true;
        }
        return false;
    }

    private String encodeUrl(String actionCommand) {
        try {
            // Form-encodes the text as UTF-8, so spaces become + and reserved characters such as /
            // become %2F. Every Java platform supports UTF-8, so the fallback that returns the raw
            // text is not expected to run.
            return URLEncoder.encode(actionCommand, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LOGGER.warning("Error in encoding the actionCommand in UTF-8 " + actionCommand);
            return actionCommand;
        }
    }

    private boolean isSSORequired(Map<String, String> additionalProperties) {
        // A null or empty map produces a plain SSO URL with only the base parameters; any single
        // SSO key in the map switches on the authentication block.
        if (additionalProperties == null || additionalProperties.isEmpty()) {
            LOGGER.log(Level.INFO, "OEETPT006 Additional parameters passed in cmui fragment is empty or null for {0} ");
            return false;
        }
        return additionalProperties.containsKey(AUTHENTICATION_TYPE)
                || additionalProperties.containsKey(AUTH_USER_NAME_ATTR_NAME)
                || additionalProperties.containsKey(AUTH_PASSWORD_ATTR_NAME)
                || additionalProperties.containsKey(ACCESS_TYPE)
                || additionalProperties.containsKey(AUTH_ACTION_URL);
    }

    /**
     * Performs Attribute parsing of SSO parameters passed in additional cmui
     * fragments.
     * 
     * @param additionalProperties
     * @param entity
     * @return ssoValueMap
     * @throws AttributeParserException
     */
    private HashMap<String, String> parseSSOParametersAndPopulateValueMap(Map<String, String> additionalProperties,
            DomainEntity entity) throws AttributeParserException {
        // Each raw property value may hold placeholders that are resolved against the launched
        // entity; an absent key passes null to the parser.
        String authenticationType = AttributeParserFactory.getDefault().parse(additionalProperties.get(
                AUTHENTICATION_TYPE), entity);
        String userNameAttribute = AttributeParserFactory.getDefault().parse(additionalProperties.get(
                AUTH_USER_NAME_ATTR_NAME), entity);
        String passwordAttribute = AttributeParserFactory.getDefault().parse(additionalProperties.get(
                AUTH_PASSWORD_ATTR_NAME), entity);
        String authenticationUrl = AttributeParserFactory.getDefault().parse(additionalProperties.get(AUTH_ACTION_URL),
                entity);
        String accessType = AttributeParserFactory.getDefault().parse(additionalProperties.get(ACCESS_TYPE), entity);

        HashMap<String, String> ssoValueMap = new HashMap<String, String>();
        // The first three values are stored even when null or empty, and areSSOParametersValid
        // then rejects them; AccessType and Auth_actionURL are stored already URL-encoded.
        ssoValueMap.put(AUTHENTICATION_TYPE, authenticationType);
        ssoValueMap.put(AUTH_USER_NAME_ATTR_NAME, userNameAttribute);
        ssoValueMap.put(AUTH_PASSWORD_ATTR_NAME, passwordAttribute);
        // AccessType is stored only when non-empty. If it is absent, the validity check above
        // throws, so it is effectively required once any SSO properties exist.
        if (accessType != null && !accessType.isEmpty()) {
            ssoValueMap.put(ACCESS_TYPE, encodeUrl(accessType));
        }
        if (authenticationUrl != null && !authenticationUrl.isEmpty()) {
            ssoValueMap.put(AUTH_ACTION_URL, encodeUrl(authenticationUrl));
        }

        StringBuilder message = new StringBuilder("Additional parameters passed in cmui fragment are ");
        message.append(authenticationType);
        message.append(" ");
        message.append(userNameAttribute);
        message.append(" ");
        message.append(passwordAttribute);
        message.append(" ");
        message.append(authenticationUrl);
        message.append(" ");
        message.append(accessType);
        message.append(" ");
        // The log line records the parsed values before encoding, including null for each missing
        // one.
        LOGGER.log(Level.INFO, "OEETPT006 {0} ", message.toString());

        return ssoValueMap;
    }

    /**
     * Returns true if the value is neither null nor empty, otherwise throws
     * an IllegalArgumentException naming the parameter.
     * 
     * @param argument
     * @param argumentValue
     * @return boolean
     */
    private boolean isValidParameter(String argument, String argumentValue) {
        if (argumentValue == null || argumentValue.isEmpty()) {
            StringBuilder message = new StringBuilder("'");
            message.append(argument);
            message.append("' cannot be null or empty.");
            // The log entry carries the same message as the exception, so the missing parameter is
            // named in the log as well.
            LOGGER.log(Level.INFO, "OEETPT005 : {0}", message);
            throw new IllegalArgumentException(message.toString());
        }
        return true;
    }

    SSOTokenRetriever getSSOTokenRetrieverInstance() {
        // Returns the shared retriever instance; it is package-visible so the token source can be
        // overridden.
        return SSOTokenRetriever.getInstance();
    }

    String getCurrentDesktopUserName() {
        // Reads the desktop user from the netbeans.appuser system property, which gives null when
        // the property is unset.
        return System.getProperty("netbeans.appuser");
    }

    String getClusterIDFromDomainEntity(DomainEntity entity) {
        // Returns an empty string for any entity, so the rcid parameter is sent empty.
        String agentClusterID = "";

        return agentClusterID;
    }

    /**
     * getDistinguishedName
     *
     * @return comma separated distinguishedName values of the entities
     */
    protected String getDistinguishedName(DomainEntity[] domainEntities) {
        // Appends the CommonAspect distinguishedName of each entity followed by a comma, then cuts
        // at the last comma: for DNs A and B, the buffer A,B, becomes A,B. It needs at least one
        // entity and no null entries. A deleted entity or an agent error is logged and rethrown as
        // an IllegalArgumentException.
        StringBuilder dnList = new StringBuilder();

        try {
            for (DomainEntity domainEntity : domainEntities) {
                dnList.append((String) domainEntity.getAttributeValue("CommonAspect", "distinguishedName"));
                dnList.append(',');
            }

        } catch (EntityDeletedException e) {
            StringBuilder message = new StringBuilder("Launch Action Failed since DomainEntity is deleted");
            LOGGER.log(Level.SEVERE, "Launch Action Failed since DomainEntity is deleted ", e);
            throw new IllegalArgumentException(message.toString(), e);
        } catch (AgentException e) {
            StringBuilder message = new StringBuilder("Launch Action Failed due to AgentException");
            LOGGER.log(Level.SEVERE, "Launch Action Failed due to AgentException : {0}", e);
            throw new IllegalArgumentException(message.toString(), e);
        }
        return dnList.substring(0, dnList.lastIndexOf(",")).toString();
    }
}
