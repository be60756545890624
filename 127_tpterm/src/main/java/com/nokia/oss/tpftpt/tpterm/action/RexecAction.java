/*
 * Launches a remote-execution action for the selected nodes. performAction checks the action URL
 * against domain entities built from the nodes, may ask the user to confirm, then either opens an
 * interactive terminal window or runs the request over HTTP with no GUI. Both paths get their
 * settings from getPropertyHandler, which fills connection, logging and optional single-sign-on
 * properties from the cmui additional parameters in a fixed order. The GUI path builds the
 * terminal on the event thread with invokeAndWait, opens it later with invokeLater, then waits on
 * ConnectionTimeout. The other path reads the HTTP response until it ends or a 20-minute deadline
 * passes.
 */
package com.nokia.oss.tpftpt.tpterm.action;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmmt.mmtgui.model.HttpConnection;
import com.nokia.oss.desmmt.mmtgui.view.PanelIF;
import com.nokia.oss.desmmt.mmtgui.view.TerminalWindow;
import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.interfaces.cmui.exception.AttributeParserException;
import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.interfaces.uimodule.utilities.logging.LoggingService;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tpterm.factory.TerminalFactory;
import com.nokia.oss.tpftpt.tpterm.helper.PropertyHandler;
import com.nokia.oss.tpftpt.tpterm.panel.IPPanel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Launch Action for executing Rexec command. RexecAction creates the Property
 * Map required for its respective terminal windows using {@link PropertyHandler}.
 * RexecAction also creates the panel required for collecting user-input for its respective terminal windows by making
 * use {@link PanelIF} and call {@link TerminalFactory} to create the proper type of terminal window.
 *
 *
 */
public class RexecAction extends ApplicationLaunchAction {

    /**
     * Matched case-sensitively against the isConfirmationRequired parameter, so "Yes" or "YES"
     * does not turn confirmation on.
     */
    private static final String YES = "yes";
    private static final String NULL ="null";
    public static final String KEY_DATABASE_LOOKUP_CONTEXT = "dbLookupContext";

    private static final long serialVersionUID = 1L;
    /**
     * 20 * 60 * 1000 = 1,200,000 ms, the longest time readFully keeps reading lines of the HTTP
     * response.
     */
    private static final long TIMEOUT = 20 * 60 * 1000L; //20mins
    private static final Logger LOGGER = Logger.getLogger(RexecAction.class.getName());

    // Change Logger
    private static Logger changedLogger;
    /**
     * Keys looked up in the cmui additional parameters and reused as keys of the map passed to
     * fillSSOParameters. SSO needs host, userName and password; port is read but not required.
     */
    private static final String PASSWORD = "password";
    private static final String USER_NAME = "userName";
    private static final String HOST_NAME = "host";
    private static final String PORT = "port";
    /**
     * System property names: the operating-system login of the client and the application user
     * recorded by fillPropertiesForLogging.
     */
    private static final String LOGGED_IN_USER = "user.name";
    private static final String NETACT_USER = "netbeans.appuser";

    /**
     * Initializes the change logger from the LoggingService.
     */
    public RexecAction() {

        // changedLogger is static, so each new instance replaces it. If getChangeLogger throws
        // NamingException, the earlier value is kept and only a SEVERE message is logged.
        final LoggingService loggingService = Lookup.getDefault().lookup(LoggingService.class);
        try {
            changedLogger = loggingService.getChangeLogger();
        } catch (final NamingException e) {
            String message = NbBundle.getMessage(RexecAction.class, "RexecAction.auditLoggerInitializationFailed");
            LOGGER.log(Level.SEVERE, message, e);
        }

       
    }

      @Override
    protected boolean enable(Node[] nodes) {
        // Any non-empty selection enables the action. The check that every node is an O2ML domain
        // node happens later, in getDomainEntities.
        return (nodes != null) && (nodes.length != 0);
    }

    protected ClassDef getClass(O2MLDomainNodeIF node) {
        ClassDef found = null;
        try {
            // Looks up the metamodel class by the node's adaptation id, release and class id. A
            // lookup that throws IllegalArgumentException is logged at FINE and yields null, not
            // an exception.
            found = MetaModel.getDefault().getClassDef(node.getAdaptationId(), node.getAdaptationRelease(), node.getClassDefId());
        } catch (IllegalArgumentException illegal) {
            LOGGER.log(Level.FINE, illegal.getMessage());
        }
        return found;
    }

    protected DomainEntity getDomainEntity(O2MLDomainNodeIF node) {

        try {
            ClassDef clazz = getClass(node);
            // The first key element is read as the numeric global id. A non-numeric key throws
            // NumberFormatException, a subclass of IllegalArgumentException, so the catch below
            // returns null for it.
            long gid = Long.parseLong(node.getKey()[0]);
            MofKey mofKey = new MofKey(clazz, gid);
            return DomainEntity.instance("MOFCLI_MofObject", mofKey);
        } catch (IllegalArgumentException ignore) {
            // No domain entity can be built for this node
        }
        return null;
    }

    /**
     * This method makes the real API call via Swing Utilities invokeAndWait to
     * TerminalFactory.create() which creates an instance of the proper type of
     * subclass of TerminalWindow.
     *
     * @param actionCommand
     * @param domainEntities
     * @return
     */
    TerminalWindow makeTerminalWindow(final PanelIF panel, final String actionCommand,
            final DomainEntity[] domainEntities, final String actionURL) {
        // One-element array so the anonymous Runnable can hand its result back to this method.
        // Access is synchronized on it so the caller sees the value the event thread wrote.
        final TerminalWindow[] tool = new TerminalWindow[1];
        try {
            // invokeAndWait blocks until TerminalFactory.create has run on the Swing event thread.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    synchronized (tool) {
                        try {
                            
                            tool[0] = TerminalFactory.create(
                                    panel, actionCommand, getDisplayName(), domainEntities, actionURL, getRole()
                            );
                            
                        } catch (EntityDeletedException e) {
                            // A deleted entity gives a null window, which performActionWithGui
                            // treats as "nothing to open". Any other failure is wrapped and comes
                            // back through InvocationTargetException below.
                            tool[0] = null;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            });
        } catch (InterruptedException e) {
            tool[0] = null;
        } catch (InvocationTargetException e) {
            // Rethrows the RuntimeException wrapped inside the Runnable, so the caller sees the
            // original failure as its cause.
            throw (RuntimeException) e.getCause();
        }
        synchronized (tool) {
            return tool[0];
        }
    }

    /**
     * This method fulfills its obligation to implement
     * ApplicationLaunchAction.
     *
     *
     * @param nodes the nodes selected by an operator for which the launch action was invoked.
     *
     */
    @Override
    protected void performAction(Node[] nodes) {

        try {

            // Validation failures throw IllegalArgumentException, and the catch below shows the
            // localized message to the user instead of the generic launch-failed text.
            if (!hasValidActionURL(nodes)) {
                String message = NbBundle.getMessage(RexecAction.class, "RexecAction.LaunchActionValidationFailed");
                throw new IllegalArgumentException(message);
            }
            
              // When confirmation is required and the user does not choose Yes, nothing runs and
              // nothing is reported.
              if(isLaunchConfirm()){
                          
                if (isConsoleSupported()) {

                    // getActionCommand() is passed as the first argument of both paths. The GUI
                    // path names that parameter dbLookupCtx, but it is the action command.
                    performActionWithGui(getActionCommand(), getDomainEntities(nodes), getActionURL());
                } else {

                    performActionWithoutGui(getActionCommand(), getDomainEntities(nodes), getActionURL());
                }
          }
        } catch (IllegalArgumentException e) {
            //Logic for handling instance validation failure 
            showErrorMessage(e.getMessage());
        } catch (Exception e) {
            // Every other failure is logged with its exception, and the user sees only the generic
            // localized launch-failed message.
            String message = NbBundle.getMessage(RexecAction.class, "LaunchActionFailed");
            LOGGER.log(Level.SEVERE, "OEETPT004 {0}", e);
            showErrorMessage(message);
        }

    }
    /**
     * checks whether confirmation is required to launch REXEC Action
     * @return 
     */
      private boolean isConfirmRequired(){
        // Missing additional parameters mean no confirmation is needed.
        Map<String, String> additionalProperties = getAdditionProperties();
        if(additionalProperties == null){
            return false;
        }
        String isConfirmationRequired = additionalProperties.get("isConfirmationRequired");
        LOGGER.log(Level.INFO, "Value of isConfirmationRequired parameter as present in cmui fragment: {0} ", isConfirmationRequired);
        return YES.equals(isConfirmationRequired);
        
    }
    
    /**
     * Get Conformation for launching REXEC Action.
     * @return
     */
    private boolean isLaunchConfirm(){
        // Returns true with no dialog when confirmation is not required. Otherwise only an
        // explicit YES_OPTION from the dialog returns true.
        if(isConfirmRequired()){
        ConfirmationDialog confirm = new ConfirmationDialog();
        Object isConfirm =  confirm.buildDialog(getDisplayName());
        return (NotifyDescriptor.YES_OPTION.equals(isConfirm));
        }
        //No confirmation required
        return true;
    }

    /**
     * Returns whether the passed in action's URL functions with at least the passed in nodes. Domain entity, if passed
     * in, is used for tokens of the DE component type.
     *
     * @param nodes the nodes to use as the tokens
     * @return true if this action's URL can use the tokens passed in
     */
    boolean hasValidActionURL(Node[] nodes) {
        AttributeParserFactory attributeParserFactory = getAttributeParserFactory();
        DomainEntity[] domainEntities = getDomainEntities(nodes);
        // More than one entity is checked as a multiple-selection single launch. Otherwise only
        // the first entity is checked; enable guarantees at least one node.
        if (domainEntities.length > 1) {
            boolean isMultipleSelectionSingleLaunch = true;
            return attributeParserFactory.validate(getActionURL(), domainEntities, isMultipleSelectionSingleLaunch);
        } else {

            return attributeParserFactory.validate(getActionURL(), domainEntities[0]);
        }

    }

    private AttributeParserFactory getAttributeParserFactory() {
        return AttributeParserFactory.getDefault();
    }

    /**
     * Converts from selected Nodes to target DomainEntities.
     *
     * @param nodes
     * @return
     */
    protected DomainEntity[] getDomainEntities(Node[] nodes) {

        List<DomainEntity> domainEntity = new ArrayList<DomainEntity>();
        // Throws on the first node that is not an O2ML domain node, so a mixed selection is
        // rejected as a whole. Entries can be null when getDomainEntity cannot build an entity.
        for (Node node : nodes) {
             if (!(node instanceof O2MLDomainNodeIF)) {                
                StringBuilder message = new StringBuilder("Selected object ");
                message.append(node);
                message.append(" is not of supported type O2ML");
                throw new IllegalArgumentException(message.toString());

            }
            domainEntity.add(getDomainEntity((O2MLDomainNodeIF) node));
        }
        // The result is in selection order with one entry per node.
        return domainEntity.toArray(new DomainEntity[nodes.length]);
    }

    /**
     * Display an error message to the user through NetBeans.
     *
     * @param message the message to display
     */
    protected void showErrorMessage(String message) {

        NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.ERROR_MESSAGE);
        DialogDisplayer.getDefault().notify(descriptor);

    }

    private boolean isSSOSupported(DomainEntity[] domainEntities, Map<String, String> additionalProperties) {

        // SSO applies to one entity only. A multi-selection launch goes on without SSO parameters.
        if (domainEntities.length > 1) {
            /* SSO is not supported for Multiple Selection single launch*/
            LOGGER.log(Level.INFO, "SSO is not supported for Multiple selection single launch");
            return false;
        }

        if (additionalProperties == null || additionalProperties.isEmpty()) {
            LOGGER.log(Level.INFO, "OEETPT006 Additional parameters passed in cmui fragment is empty or null for {0} ", domainEntities[0]);
            return false;
        }

        // All three keys must be present; values are not checked here.
        // populateAndValidateSSOParameters parses them and validates them.
        if (additionalProperties.containsKey(HOST_NAME) && additionalProperties.containsKey(PASSWORD) && additionalProperties.containsKey(USER_NAME)) {
            return true;
        }

        LOGGER.log(Level.INFO, "OEETPT007 Additional parameters passed in cmui fragment does not contain parameters to support SSO  ");

        return false;

    }

    private Map<String, String> populateAndValidateSSOParameters(DomainEntity[] domainEntities, Map<String, String> additionalProperties) throws AttributeParserException {
        Map<String, String> ssoValueMap = new HashMap<String, String>();

        // Each template value is resolved against the first entity only; isSSOSupported has
        // already made sure there is exactly one.
        String ssoHostName = getAttributeParserFactory().parse(additionalProperties.get(HOST_NAME), domainEntities[0]);
        String ssoUserName = getAttributeParserFactory().parse(additionalProperties.get(USER_NAME), domainEntities[0]);
        String ssoPassword = getAttributeParserFactory().parse(additionalProperties.get(PASSWORD), domainEntities[0]);
        String port = getAttributeParserFactory().parse(additionalProperties.get(PORT), domainEntities[0]);

        // isValidParameter throws instead of returning false. The map is either fully filled or an
        // IllegalArgumentException reaches performAction. The port is stored without validation.
        if (isValidParameter("Host Name", ssoHostName) && isValidParameter("User Name", ssoUserName) && isValidParameter("Password", ssoPassword)) {

            ssoValueMap.put(HOST_NAME, ssoHostName);
            ssoValueMap.put(USER_NAME, ssoUserName);
            ssoValueMap.put(PASSWORD, ssoPassword);
            ssoValueMap.put(PORT, port);
            StringBuilder message = new StringBuilder("Additional parameters passed in cmui fragment are ");
            message.append(ssoHostName);
            message.append(" ");
            message.append(ssoUserName);
            // Only host and user name are logged; the password is left out of the message.
            LOGGER.log(Level.INFO, "OEETPT006 {0} ", message.toString());

        }

        return ssoValueMap;

    }

    private boolean isValidParameter(String argument, String argumentValue) {

        // A rejected value throws with a localized message naming the argument, such as "Host
        // Name", which performAction shows in an error dialog.
        if (argumentValue == null || argumentValue.isEmpty() || NULL.endsWith(argumentValue)) {
            StringBuilder message = new StringBuilder("'");
            message.append(argument);
            message.append("' cannot be null or empty.");
            LOGGER.log(Level.INFO, "OEETPT005 : {0}", message);
            throw new IllegalArgumentException(NbBundle.getMessage(RexecAction.class, "RexecAction.ArgumentValidation", new Object[]{argument}));

        }

        return true;
    }

    private void performActionWithGui(final String dbLookupCtx, final DomainEntity[] domainEntities, final String actionURL) throws AttributeParserException, FlexiFunctionException {

        // The properties must be set on the panel before makeTerminalWindow, because
        // TerminalFactory.create receives the panel.
        PropertyHandler ph = getPropertyHandler(dbLookupCtx, domainEntities, actionURL);

        PanelIF ipPanel = getIPPanel();
        ipPanel.setProperties(ph.getProperties());

        final TerminalWindow terminalWindow = makeTerminalWindow(ipPanel, dbLookupCtx, domainEntities, actionURL);
        // A null window happens when the entity was deleted or the wait was interrupted; the
        // action then ends silently.
        if (terminalWindow != null) {
            // The timeout is bound to the window before it is opened. The open is queued with
            // invokeLater, then waitOnDisconnect is called on the current thread.
            ConnectionTimeout timeout = new ConnectionTimeout(terminalWindow);
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    openTerminalWindow(dbLookupCtx, domainEntities, terminalWindow);
                }
            });
            timeout.waitOnDisconnect();
        }
    }

    PanelIF getIPPanel() {
        return new IPPanel();
    }

    private PropertyHandler getPropertyHandler(String dbLookupCtx, DomainEntity[] domainEntities, String actionURL) throws AttributeParserException, FlexiFunctionException {

        // Order matters: base properties first, then the optional shell-access logging properties,
        // then user, client IP and entity logging data, and SSO credentials last.
        PropertyHandler ph = new PropertyHandler(domainEntities, dbLookupCtx, actionURL, getRole());
        ph.fillProperties(domainEntities);
        Map<String, String> additionalProperties = getAdditionProperties();

        if (isShellAccessLoggingRequired(additionalProperties)) {
            ph.fillLoggingProperties();
        }
        // getClientIP throws IllegalArgumentException if the local host cannot be resolved, which
        // aborts the launch with an error dialog.
        ph.fillPropertiesForLogging(getNetActUser(), getClientIP(), domainEntities);

        if (isSSOSupported(domainEntities, additionalProperties)) {
            Map<String, String> ssoParameters = populateAndValidateSSOParameters(domainEntities, additionalProperties);
            ph.fillSSOParameters(ssoParameters);
        }

        return ph;

    }

    private boolean isShellAccessLoggingRequired(Map<String, String> additionalProperties) {
          // Case-insensitive, so "TRUE" or "True" turns logging on, while "yes" or a missing key
          // does not.
          return additionalProperties != null
                  && Boolean.toString(true).equalsIgnoreCase(additionalProperties.get("LogShellAccess"));
    }

    private void performActionWithoutGui(final String actionCommand, final DomainEntity[] domainEntities, final String actionURL) throws IOException, AttributeParserException, FlexiFunctionException {
        // make http call with out any GUI involved 

        PropertyHandler ph = getPropertyHandler(actionCommand, domainEntities, actionURL);

        final Properties properties = ph.getProperties();
        // Blocks until the response has been read; the audit entry below is written only if
        // reading finished without an exception.
        readFully(properties);
        setSourceClass(RexecAction.class.getName());
        setSourceMethod("performActionWithoutGui");
        writeAuditLog(getDistinguishedName(domainEntities), getDisplayName(), true);

    }

    private void readFully(final Properties properties) throws IOException {
        // The deadline is fixed before the connection opens, so connecting counts against it. It
        // is checked only between lines, so a readLine that is blocked is not cut short.
        long maxTime = System.currentTimeMillis() + TIMEOUT;
        BufferedReader br = null;
        HttpConnection connection = new HttpConnection(properties);
        connection.open(false);
        String line;
        try {
            br = new BufferedReader(new InputStreamReader(connection.read()));
            while (System.currentTimeMillis() < maxTime && (line = br.readLine()) != null) {
                // Response lines are only logged; the loop just drains the stream.
                if (LOGGER.isLoggable(Level.INFO)) {
                    //this will make all the lines read logged
                    LOGGER.log(Level.INFO, "OEITPT006: {0}", line);
                }
            }
        } finally {
            // If connection.read() failed, br is still null and only the connection is closed.
            if (br != null) {
                br.close();
            }

            connection.close();
        }

    }

    /**
     * This method to open the terminal window
     *
     * @param actionCommand
     * @param domainEntities
     */
    private void openTerminalWindow(String actionCommand, DomainEntity[] domainEntities, TerminalWindow terminalWindow) {

        try {
            // Runs on the event thread through invokeLater, so any failure is reported from here
            // and never reaches performAction.
            if (terminalWindow == null) {
                throw new IllegalArgumentException(" Terminal window is not available ");
            }
            //opening common ui window
            terminalWindow.open();
            setSourceClass(RexecAction.class.getName());
            setSourceMethod("openTerminalWindow");
            // The audit entry is written only after the window opened without an exception.
            writeAuditLog(getDistinguishedName(domainEntities), getDisplayName(), true);

        } catch (Exception e) {
            // The error message names the action for a multi-selection launch and the entity for a
            // single one.
            String displayName = null;
            try {
                //logic to handle any exceptions that may result when 
                // setting up an Interactive Terminal Window based upon the 
                // particular Action just invoked by the operator.
                if (domainEntities.length > 1) {
                    //Multiple entity, Display name as Action Name
                    displayName = getDisplayName();
                } else {
                    //Single entity, Display name as Entity Name
                    displayName = domainEntities[0].getDisplayName();
                }
                // The failure is logged, not shown. If building the message itself fails, the
                // original exception e goes to ErrorManager as a user notification.
                String msg = MessageFormat.format(NbBundle.getMessage(RexecAction.class, "RexecAction.connectionSetupFailed"), displayName);
                LOGGER.log(Level.SEVERE, "OEETPT005 {0}", msg);
            } catch (Exception ex) {
                //This will send the original exception to the ErrorManager.
                //org.openide.ErrorManager.USER=65536 is a notatype in Netbeans NOTIFY Array which is used in 
                // showing the popup to user through netbeans output view
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(65536, e);
            }
        }
    }

    /**
     * Gives the address of the client machine
     *
     * @return String
     */
    String getClientIP() {

        String clientIP = null;
        try {
            // The address comes from the local host name lookup, so a machine with several
            // interfaces reports whichever address that lookup resolves.
            clientIP = InetAddress.getLocalHost().getHostAddress();
            return clientIP;
        } catch (UnknownHostException e) {
            String message = NbBundle.getMessage(RexecAction.class, "ClientIPRetrivalFailed");
            LOGGER.log(Level.SEVERE, "UnKnownHostException: Could not add the client Ip -{0} ", e);
            // Rethrown as IllegalArgumentException so performAction shows its localized message.
            throw new IllegalArgumentException(message, e);
        }

    }

    /**
     * Gives the name of the user logged in on the client machine
     *
     * @return
     */
    String getUserName() {
        return System.getProperty(LOGGED_IN_USER);
    }

    /**
     * Gives the application user from the system properties.
     * @return
     */
    private String getNetActUser() {

        // Null when the property is not set.
        return System.getProperty(NETACT_USER);

    }

    protected String getDistinguishedName(DomainEntity[] domainEntities) {
        StringBuilder dnList = new StringBuilder();
        try {
            for (DomainEntity domainEntity : domainEntities) {
                // Each distinguished name is followed by a comma. For names "A" and "B" the
                // builder holds "A,B,".
                dnList.append((String) domainEntity.getAttributeValue("CommonAspect",
                        "distinguishedName"));
                dnList.append(',');
            }
        } catch (EntityDeletedException e) {
            StringBuilder message = new StringBuilder("Launch Action Failed since DomainEntity is deleted");
            LOGGER.log(Level.SEVERE, "Launch Action Failed since DomainEntity is deleted ", e);
            throw new IllegalArgumentException(message.toString(), e);
        } catch (AgentException e) {
            StringBuilder message = new StringBuilder("Launch Action Failed due to AgentException");
            LOGGER.log(Level.SEVERE, "Launch Action Failed due to AgentException ", e);
            throw new IllegalArgumentException(message.toString(), e);
        }
        // Cuts at the last comma, which is always the one appended after the final name. "A,B,"
        // becomes "A,B", even when a name itself contains commas.
        return dnList.substring(0, dnList.lastIndexOf(",")).toString();
    }
}
