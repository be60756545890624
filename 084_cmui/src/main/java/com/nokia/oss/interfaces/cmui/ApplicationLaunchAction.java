package com.nokia.oss.interfaces.cmui;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.interfaces.cmui.impl.ApplicationLaunchActionFactory;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.utilities.logging.AuditChangeLogger;
import com.nokia.oss.interfaces.uimodule.utilities.logging.LoggingService;

import java.awt.event.ActionEvent;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

import org.netbeans.spi.enode.NbIcon;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.WeakListeners;

/**
 * This abstract class implements the action for the launch of an application.
 * Actions defined under the Tools menu launch context independent applications;
 * all other actions launch context dependent applications for the selected nodes.
 */
public abstract class ApplicationLaunchAction extends AbstractAction
        implements AuthorizableAction, ContextAwareAction, LookupListener, HelpCtx.Provider {

    // attributes
    public static final String ADDITION_PROPERTIES = "additionalProperties";
    public static final String INTEGRATION_VISIBILITY = "integrationVisibility";
    // integration visibility values
    private static final String SHOW_IF_DIRECTLY_INTEGRATED = "showIfDirectlyIntegrated";
    private static final String SHOW_IF_INDIRECTLY_INTEGRATED = "showIfIndirectlyIntegrated";
    private static final String SHOW_ALWAYS = "showAlways";
    public static final String IS_CONFIRMATION_REQUIRED = "isConfirmationRequired";
    public static final String ACTION_URL = "actionURL";
    public static final String AUTHORIZED_OBJECT = "CM_ManagedObject";
    private String USER_DEFINED_AUTHORIZED_OBJECT = AUTHORIZED_OBJECT;
    private String USER_DEFINED_AUTHORIZED_OPERATION = "CM_ManagedObject_Launch";
    private boolean multipleSelectionSingleLaunch = false;
    public static String AUTHORIZED_OPERATION = "CM_ManagedObject_Launch";
    public static final String CONSOLE_SUPPORTED = "console";
    private String executionType;
    public static final String EXECUTION_TYPE = "executionType";
    private static final String SINGLE_SELECTION = "singleSelection";
    private static final String MULTIPLE_SELECTION_SINGLE_LAUNCH = "multipleSelectionSingleLaunch";
    private static final String MULTIPLE_SELECTION_MULTIPLE_LAUNCH = "multipleSelectionMultipleLaunch";
    public static final String NUMBER_OF_PARALLEL_EXECUTIONS = "parallelExecutions";
    public static final String ROLE = "role";
    static final String ACTION_TYPE = "type";
    static final String COMMAND = "command";
    static final String ICON_URL = "SystemFileSystem.icon";
    static final String LOCALIZING_BUNDLE = "SystemFileSystem.localizingBundle";
    static final String OPERATION = "authorizedOperation";
    private Lookup myContext;
    private Lookup.Result myLookupResult;
    private LookupListener mySelectionListener;
    private NotifyDescriptor descriptor = null;
    private LoggingService loggingService = null;
    private static String packageName = ApplicationLaunchAction.class.getPackage().getName();
    private static Logger logger = Logger.getLogger(packageName);
    private static final String CONTEXT_FREE_LAUNCH = "contextFreeLaunch";
    private static final String MENU_TOOLS_PATH = "Menu/Tools";
    private static final String OPERATION_IDENTIFIER = "OSS_CLIENT_APPLICATION_LAUNCH";
    
    private String sourceClass;
    private String sourceMethod;

	private String permissionOperationName = "PermissionOperationName";
	private String permissionObjectName = "PermissionObjectName";
    
    private static final String FILE_NAME = "fileName";
    private static String CMUI_PROP_FILE = "com/nokia/oss/monitor/resources/Bundle_cmui_%s";
    final String HELP_TAG = "mofdesktop,Application Launch Help";

    /**
     * This method is used for creating specific Action instance based
     * on user-defined Type.
     *
     * @param fileObject the <code>FileObject</code> used to get the
     * definition of action to be created
     * @return the <code>Action</code> that will be used for specific
     * type
     */
    public static Action getInstance(FileObject fileObject) {
        Action actionMap;
        actionMap = populateActionMapWithAttributesNameAndValues(fileObject);

        return actionMap;
    }

    private static Action populateActionMapWithAttributesNameAndValues(FileObject fileObject) {
        String actionType = (String) fileObject.getAttribute(ACTION_TYPE);
        String actionCommand = (String) fileObject.getAttribute(COMMAND);
        String actionURL = (String) fileObject.getAttribute(ACTION_URL);
        String role = (String) fileObject.getAttribute(ROLE);
        String executionType = (String) fileObject.getAttribute(EXECUTION_TYPE);

        // These defaults match those applied by the getters, so an action behaves the same whether
        // or not the attribute is set.
        if (executionType == null) {
            executionType = SINGLE_SELECTION;
        }

        String console = (String) fileObject.getAttribute(CONSOLE_SUPPORTED);

        if (console == null) {
            console = "yes";
        }

        String parallelExecutions = (String) fileObject.getAttribute(NUMBER_OF_PARALLEL_EXECUTIONS);

        if (parallelExecutions == null) {
            parallelExecutions = "1";
        }

        String authorizedOperation = (String) fileObject.getAttribute(OPERATION);
        String integrationVisibility = (String) fileObject.getAttribute(INTEGRATION_VISIBILITY);

        if (integrationVisibility == null) {
            integrationVisibility = SHOW_ALWAYS;
        }

        String displayName = getDisplayName(fileObject);
        Icon icon = getIcon(fileObject);
        Map<String, String> additionalProMap = getAdditionalPropertiesFromFileObject(fileObject);

        // The factory picks the concrete subclass from the "type" attribute.
        Action action = createActionFactoryInstance(actionType);

        action.putValue(Action.ACTION_COMMAND_KEY, actionCommand);
        action.putValue(Action.SMALL_ICON, icon);
        action.putValue(Action.NAME, displayName);
        // SHORT_DESCRIPTION carries the action type, which getActionType reads back.
        action.putValue(Action.SHORT_DESCRIPTION, actionType);
        action.putValue(ACTION_URL, actionURL);
        action.putValue(ROLE, role);
        action.putValue(EXECUTION_TYPE, executionType);
        action.putValue(NUMBER_OF_PARALLEL_EXECUTIONS, parallelExecutions);
        action.putValue(CONSOLE_SUPPORTED, console);
        action.putValue(OPERATION, authorizedOperation);
        action.putValue(INTEGRATION_VISIBILITY, integrationVisibility);
        // Stored as a Boolean. isEnabled and actionPerformed unbox it, so it must be set before
        // either runs.
        action.putValue(CONTEXT_FREE_LAUNCH, isParentFolderTool(fileObject));
        action.putValue(ADDITION_PROPERTIES, additionalProMap);
        action.putValue(FILE_NAME, fileObject.getName());

        return action;
    }

    private static boolean isParentFolderTool(FileObject fileObject) {
        // This is a prefix match, so every file under the Tools menu folder launches without node
        // context.
        return (fileObject.getPath().startsWith(MENU_TOOLS_PATH));
    }

    /**
     * This method is responsible for creating appriopriate instance of class.
     */
    protected static ApplicationLaunchAction createActionFactoryInstance(String actionType) {
        return ApplicationLaunchActionFactory.instance().createCmuiAction(actionType);
    }

    static Map<String, String> getAdditionalPropertiesFromFileObject(FileObject fileObject) {
        Map<String, String> additionalProMap = new HashMap<String, String>();
        Enumeration< String> fileObjectAttribute = fileObject.getAttributes();

        if (fileObjectAttribute != null) {
            while (fileObjectAttribute.hasMoreElements()) {
                String attributeName = fileObjectAttribute.nextElement();

                // An attribute "additionalPropertiesFoo" is stored under the key "Foo". An
                // attribute named exactly "additionalProperties" is stored under "". These
                // attribute values must be Strings, because of the cast below.
                if (attributeName.startsWith(ADDITION_PROPERTIES)) {
                    String propertyName = attributeName.substring(ADDITION_PROPERTIES.length());
                    String additionalPropertiesValue = (String) fileObject.getAttribute(attributeName);
                    additionalProMap.put(propertyName, additionalPropertiesValue);
                }
            }
        }

       logger.log(Level.FINEST,  "additionalProMap   :  " + additionalProMap );
        return additionalProMap;
    }

    private static String getDisplayName(FileObject file) {
        String name = file.getNameExt();
        String bundle = (String) file.getAttribute(LOCALIZING_BUNDLE);

        if (bundle == null) {
            logger.log(Level.INFO,
                    "OEIMET003: Display name of {0} should be defined via SystemFileSystem.localizingBundle (see Module API for details).",
                    file.getPath());
        } else {
            final Locale l = Locale.getDefault();
            String path = file.getPath();
            String genKey = null;
            ResourceBundle resBundle;

            try {
                genKey = getGeneratedKey(path);
                // English locales read the localizing bundle keyed by the full path. Other locales
                // first try the CMUI bundle for the locale, keyed by the generated key. For a
                // German locale, for example, the bundle name ends in "Bundle_cmui_de_DE".
                if (l.getLanguage().equalsIgnoreCase("en")) {
                    name = NbBundle.getBundle(bundle, Locale.ENGLISH).getString(path);
                } else {
                    // The locale is already part of the bundle name, so the bundle is loaded with
                    // Locale.ENGLISH to look up that exact bundle name.
                    resBundle = NbBundle.getBundle(String.format(CMUI_PROP_FILE, l.toString()), Locale.ENGLISH);
                    if (resBundle.containsKey(genKey)) {
                        name = resBundle.getString(genKey);
                    } else {
                        name = NbBundle.getBundle(bundle, Locale.ENGLISH).getString(path);
                    }
                }
            } catch (MissingResourceException e) {
                try {
                    name = NbBundle.getBundle(bundle, Locale.ENGLISH).getString(path);
                } catch (final MissingResourceException exp) {
                    logger.log(Level.SEVERE, " MissingResourceException  while fetching the key {0} ", path);
                }
            }
        }

        return name;
    }

    /**
     * Builds the localization key from the last segment of the path:
     * the first and the last "-" separated parts joined with "_".
     */
    private static String getGeneratedKey(String path) {
        String genKey = null;
        
        // An empty path leaves the key null.
        if (!path.isEmpty()) {
           String[] splitArrVal = path.split("/");
           // Example: the path "Menu/Tools/foo-bar-baz" gives the last segment "foo-bar-baz",
           // which yields the key "foo_baz". A segment with no "-", such as "foo", gives
           // "foo_foo".
           String[] keyArr = splitArrVal[splitArrVal.length - 1].split("-");
           genKey = keyArr[0] + "_" + keyArr[keyArr.length -1];           
        }
       
       return genKey;
}
    
    
    private static Icon getIcon(FileObject file) {
        Icon icon = null;
        java.net.URL url = (java.net.URL) file.getAttribute(ICON_URL);

        if (url != null) {
            // The icon is loaded at 16 pixels, the size used for menu items.
            icon = NbIcon.loadIcon(url, 16, url.toExternalForm());
        }

        return icon;
    }

    /**
     * This abstract class constructor is used to get the global application
     * context for all applications.
     */
    public ApplicationLaunchAction() {
        setContext(Utilities.actionsGlobalContext());
        // This may be null if no LoggingService is registered. createAuditLogger then fails, and
        // the failure is reported through ErrorManager.
        loggingService = Lookup.getDefault().lookup(LoggingService.class);
    }

    /**
     * This method is used to start the final execution of an action.
     *
     * @param event The ActionEvent occurred because of action.
     */
    @Override public final void actionPerformed(ActionEvent event) {
        List<Node> nodesWithScope = new ArrayList<Node>();

        // A context-free launch hands an empty node array to the executor.
        if (!isContextFreeLaunch()) {
            prepareContextDependentLaunch(nodesWithScope);
        }

        Node[] scopeNodes = new Node[nodesWithScope.size()];

        ApplicationLaunchExecutor executor = ApplicationLaunchExecutor.getInstance(this);

        executor.launch(this, (nodesWithScope.toArray(scopeNodes)));
        nodesWithScope = null;
    }

    private void prepareContextDependentLaunch(List<Node> nodesWithScope) {
        Logger auditLogger = createAuditLogger();
        boolean showErrorDialog = populateNodesWithScope(nodesWithScope, auditLogger);

        // The dialog is shown after all nodes are checked, so each refused node is audited before
        // it appears.
        if (showErrorDialog) {
            displayErrorMessage(auditLogger);
        }
    }

    private void displayErrorMessage(Logger auditLogger) {
        String message = showMessage();

        // The audit logger is null when the logging service failed. The dialog is then still
        // shown, but nothing is audited.
        if (auditLogger != null) {
            auditLogger.log(Level.INFO, "OEIMET002: " + message);
        }
    }

    /**
     * Per node: a node without a ScopeCookie is launched. So is a node the cookie allows, and a
     * node rejected with "Not a MOFCLI_MofObject". Any other IllegalArgumentException, or a
     * refusal, leaves the node out and writes an audit entry for it.
     */
    private boolean populateNodesWithScope(List<Node> nodesWithScope, Logger auditLogger) {
        boolean showDialog = false;
        Node[] nodes = getSelectedNodes();

        if (nodes.length > 0) {
            for (int i = 0; i < nodes.length; i++) {
                boolean exceptionFlag = false;
                ScopeCookie sc = getCookie(nodes[i]);

                if (sc != null) {
                    boolean launchAllowed = false;

                    try {
                        launchAllowed = sc.isLaunchAllowed(nodes[i], getOperationName(), getObjectName());
                    } catch (IllegalArgumentException e) {
                        // Matched on the exact message text. Other IllegalArgumentExceptions count
                        // as a refusal.
                        if (e.getMessage().equals("Not a MOFCLI_MofObject")) {
                            nodesWithScope.add(nodes[i]);
                            exceptionFlag = true;
                        }
                    }

                    if (launchAllowed) {
                        nodesWithScope.add(nodes[i]);
                    } else if (!exceptionFlag) {
                        showDialog = true;
                        logMessage(nodes, auditLogger, i);
                    }
                } else {

                    logger.log(Level.FINE, "Cookie is null !!");
                    nodesWithScope.add(nodes[i]);

                }
            }
        }

        // One dialog covers all refused nodes. The launch still proceeds with the nodes that were
        // accepted.
        return showDialog;
    }

    /**
     * Method deals if the to be launched tool is context dependent or context independent.
     */
    protected Boolean isContextFreeLaunch() {
        return (Boolean) getValue(CONTEXT_FREE_LAUNCH);
    }

    protected String showMessage() {
        Object[] options = new Object[] {new JButton(getButtonText())};
        String message = NbBundle.getMessage(ApplicationLaunchAction.class, "ApplicationLaunchAction.msg");
        descriptor = new NotifyDescriptor.Message(message);
        descriptor.setOptions(options);
        DialogDisplayer.getDefault().notify(descriptor);

        return message;
    }

    /**
     * This method returns the text assigned to buttons displayed on the
     * dialog.
     *
     * @return a <code>String</code> representing the text to be displayed
     * on buttons
     */
    private String getButtonText() {
        return NbBundle.getMessage(ApplicationLaunchAction.class, "OK_OPTION_CAPTION");
    }

    /**
     * This method logs a launch failure for a node in the audit log.
     *
     * @param nodes the <code>Node</code>s whose message is to be logged.
     * @param auditLogger the <code>Logger</code> that provides methods for
     * logging messages for a specific system or application component
     * @param i the index of the node in <code>nodes</code>
     */
    private void logMessage(Node[] nodes, Logger auditLogger, int i) {
        String messageToLog;
        try {
            messageToLog =
                NbBundle.getMessage(ApplicationLaunchAction.class, "ApplicationLaunchAction.fail",
                        new Object[] {System.getProperty("netbeans.appuser"), nodes[i].getDisplayName()});

            if (auditLogger != null) {
                auditLogger.log(Level.INFO, "OEIMET001: " + messageToLog);
            }
        } catch (Exception ee) {
            ErrorManager.getDefault().getInstance(packageName).notify(ErrorManager.EXCEPTION, ee);
        }
    }

    /**
     * This method obtains the audit logger from the logging service.
     */
    private Logger createAuditLogger() {
        Logger auditLogger = null;

        try {
            // Any failure here leaves the audit logger null. Refused nodes are then shown but not
            // audited.
            auditLogger = loggingService.getAuditLogger();
        } catch (NamingException e) {
            ErrorManager.getDefault().getInstance(packageName).notify(ErrorManager.EXCEPTION, e);
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance(packageName).notify(ErrorManager.EXCEPTION, e);
        }

        return auditLogger;
    }

    /**
     * This method creates a clone of this object for the given context.
     */
    @Override public final Object clone() throws CloneNotSupportedException {
        return copyFor(myContext);
    }

    /**
     * A copy of this action that follows the given context; this action keeps its own.
     */
    private ApplicationLaunchAction copyFor(Lookup context) throws CloneNotSupportedException {
        // super.clone copies the fields shallowly. setContext then gives the copy its own lookup
        // result and listener for the context.
        ApplicationLaunchAction action = (ApplicationLaunchAction) super.clone();
        action.myLookupResult = null;
        action.setContext(context);

        return action;
    }

    /**
     * This method creates an instance of this action for the given
     * context. This method is called only if this object implements
     * ContextAwareAction
     * @param context the Lookup to be used to create the action
     * @return the action
     * @see #clone
     */
    public final Action createContextAwareInstance(Lookup context) {
        try {
            return copyFor(context);
        } catch (CloneNotSupportedException e) {
            // Wrapped as unchecked because the ContextAwareAction signature declares no checked
            // exception.
            IllegalStateException ise = new IllegalStateException(e.getMessage());
            ise.initCause(e);
            throw ise;
        }
    }

    public String getActionCommand() {
        return (String) getValue(Action.ACTION_COMMAND_KEY);
    }

    protected String getVisibility() {
        String value = (String) getValue(INTEGRATION_VISIBILITY);

        return value == null ? SHOW_ALWAYS : value;
    }

    protected String getExecutionType() {
        String value = (String) getValue(EXECUTION_TYPE);

        return value == null ? SINGLE_SELECTION : value;
    }

    public String getActionType() {
        return (String) getValue(Action.SHORT_DESCRIPTION);
    }

    public String getActionURL() {
        return (String) getValue(ACTION_URL);
    }

    public Map< String, String> getAdditionProperties() {
        // The stored value must be a HashMap. Callers get a read-only view of it.
        return Collections.unmodifiableMap((HashMap< String, String>) getValue(ADDITION_PROPERTIES));
    }

    public Icon getDisplayIcon() {
        return (Icon) getValue(Action.SMALL_ICON);
    }

    /**
     * The displayname is used on the menu's interface.
     */
    public String getDisplayName() {
        return (String) getValue(Action.NAME);
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_TAG);
    }

    public int getNumberOfParallelExecutions() {
        String value = (String) getValue(NUMBER_OF_PARALLEL_EXECUTIONS);

        if (value == null) {
            value = "1";
        }

        // A non-numeric attribute value makes this throw NumberFormatException.
        return Integer.parseInt(value);
    }

    /**
     * This method returns the fileName of this application launch.
     *
     * @return the fileName of this application launch
     */
    public String getFileName() {
        return (String) getValue(FILE_NAME);
    }

    public String getObjectName() {
        return USER_DEFINED_AUTHORIZED_OBJECT;
    }

    public String getOperationName() {
        return USER_DEFINED_AUTHORIZED_OPERATION;
    }

    public String getRole() {
        return (String) getValue(ROLE);
    }

    public boolean isConsoleSupported() {
        String value = (String) getValue(CONSOLE_SUPPORTED);

        // The check is case-sensitive: only a missing value or exactly "yes" enables the console.
        return (value == null || value.equals("yes")) ? true : false;
    }

    /**
     * This method checks whether this action is enable for the given context
     * or not. This method is called only if this object implements ContextAwareAction.
     *
     * @return true if the action is enable, otherwise false
     */
    @Override public final boolean isEnabled() {
		boolean isEnabled = false;

		// The overrides come from the file attributes "additionalPropertiesPermissionObjectName"
		// and "additionalPropertiesPermissionOperationName".
		String objectName = getAdditionProperties().get(permissionObjectName);
		String operationName = getAdditionProperties().get(permissionOperationName);

		// This runs before isAuthorized and the scope checks, so both see the names from the file
		// attributes.
		setOperation(objectName, operationName);

		if (isAuthorized()) {
           if (isContextFreeLaunch()) {
              isEnabled = true;
            } else {
              isEnabled = enableContextDependentLaunch();
           }
        }

        return isEnabled;
    }

	private void setOperation(String objectName, String operationName) {
		// Both names must be present. If only one is given, the current object and operation names
		// are kept.
		if (objectName != null && operationName != null) {
			setOperationName(operationName);
			setObjectName(objectName);
		}
	}
   
    private boolean enableContextDependentLaunch() {
        boolean isEnabled = false;
        Node[] nodes = getSelectedNodes();

        // The visibility check comes first. After that, a multi-node selection is rejected when
        // the execution type is "singleSelection" or absent.
        if (isIntegrationVisibilityValid(nodes)) {
           if (areMultipleNodesSelectedWhenitIsNotAllowed(nodes)) {
              return false;
           }

          // With a single node, a missing ScopeCookie disables the action. At launch time, by
          // contrast, such a node would be accepted.
          if (nodes.length == 1) {
              ScopeCookie sc = getCookie(nodes[0]);

              try {
                 if (sc == null) {
                       return isEnabled;
                     }

                    isEnabled = sc.isLaunchAllowed(nodes[0], getOperationName(), getObjectName())
                          ? enable(nodes)
                          : false;

                    return isEnabled;
              } catch (IllegalArgumentException e) {
                   isEnabled = enable(nodes);
                   return isEnabled;
              }
           } else {
             // An empty selection reaches this branch and enables the action, since the loop never
             // runs. With several nodes, each is passed to enable on its own, and the first false
             // stops the loop.
             isEnabled = true;

                 for (int i = 0; isEnabled && (i < nodes.length); i++) {
                    Node[] node = new Node[1];
                    node[0] = nodes[i];
                    isEnabled = isEnabled && enable(node);
                 }

                 return isEnabled;
              }
        } else {
            return isEnabled;
        }

    }

     private boolean areMultipleNodesSelectedWhenitIsNotAllowed(Node[] nodes) {
       return (!isMultipleSelectionSupported() && (nodes.length > 1));
    }

    protected boolean isIntegrationVisibilityValid(Node[] nodeArray) {
        // The visibility rules are skipped for an empty selection, a null first node, or a first
        // node without a CMUIUtilityCookie. Only the first node is checked for the cookie.
        if ((nodeArray != null) &&
              ((nodeArray.length == 0) || (nodeArray[0] == null) || isUtilityCookieNotProvided(nodeArray[0]))) {
              return true;
           }

        try {
           if (showAlways() || showIfDirectlyIntegrated(nodeArray) ||
                 showIfIndirectlyIntegrated(nodeArray)) {
              return true;
           } else {
              return false;
           }
        } catch (IllegalArgumentException e) {
              return false;
           }

    }

    /**
     * This method checks whether the node does not provide the utility cookie.
     */
    private boolean isUtilityCookieNotProvided(Node node) {
        CMUIUtilityCookie cmuiUtilityCookie = node.getCookie(CMUIUtilityCookie.class);

		if (cmuiUtilityCookie == null) {
			return true;
		}

        return false;
    }

    private boolean showAlways() {
        return (getVisibility().equals(SHOW_ALWAYS) ? true : false);
    }

    private boolean showIfIndirectlyIntegrated(Node[] nodeArray) {
        return getVisibility().equals(SHOW_IF_INDIRECTLY_INTEGRATED) && (!nodesareDirectlyIntegrated(nodeArray));
    }

    private boolean showIfDirectlyIntegrated(Node[] nodeArray) {
        return getVisibility().equals(SHOW_IF_DIRECTLY_INTEGRATED) && (nodesareDirectlyIntegrated(nodeArray));
    }

    private boolean nodesareDirectlyIntegrated(Node[] nodeArray) {
        boolean nodesAreDirectlyIntegrated = true;

        // Every node must be directly integrated. For example, with one direct and one indirect
        // node this is false, so "showIfIndirectlyIntegrated" shows the action and
        // "showIfDirectlyIntegrated" hides it.
        for (Node node : nodeArray) {
            nodesAreDirectlyIntegrated = nodesAreDirectlyIntegrated && nodeisDirectlyIntegrated(node);
        }

        return nodesAreDirectlyIntegrated;
    }

    /**
     * This method checks, using the node's utility cookie, whether the node is
     * directly integrated.
     */
    protected boolean nodeisDirectlyIntegrated(Node node) {
          CMUIUtilityCookie cmuiUtilityCookie = node.getCookie(CMUIUtilityCookie.class);
          return cmuiUtilityCookie != null && cmuiUtilityCookie.isNodeDirectlyIntegrated(node);
    }

    /**
     * This method is used to check if the multiple node selection is Valid.
     */
    protected boolean isMultipleNodeSelectionValid(Node[] nodes) {
		if (nodes.length > 1) {
			// The first node's cookie validates the whole selection.
			CMUIUtilityCookie cmuiUtilityCookie = getCmuiUtilityCookie(nodes);

			return cmuiUtilityCookie.isMultipleNodeSelectionValid(nodes);
		} else {
			return true;
		}
    }

	protected CMUIUtilityCookie getCmuiUtilityCookie(Node[] nodes) {
		CMUIUtilityCookie cmuiUtilityCookie = nodes[0].getCookie(CMUIUtilityCookie.class);

		return cmuiUtilityCookie;
	}

    public boolean isMultipleSelectionSupported() {
        String value = (String) getValue(EXECUTION_TYPE);

        // Any execution type other than "singleSelection" allows several nodes. A missing value
        // counts as single selection.
        return (value != null) && (!value.equals(SINGLE_SELECTION));
    }

    /**
     * This method logs commands in the audit log.
     */
    public void logCommand(String command) {
        LoggingService loggingService;

        try {
            // Any failure is only reported at INFORMATIONAL level, and the command is not logged.
            loggingService = Lookup.getDefault().lookup(LoggingService.class);

            Logger auditLogger = loggingService.getAuditLogger();
            String message =
                NbBundle.getMessage(ApplicationLaunchAction.class, "ApplicationLaunchAction.log",
                        new Object[] {System.getProperty("user.name"), InetAddress.getLocalHost().toString(), command});
            auditLogger.log(Level.INFO, message);
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance(packageName).notify(ErrorManager.INFORMATIONAL, e);
        }
    }

    /**
     * This method is used to notify interested parties that action's
     * enabled state has changed. This method is called only if this object
     * implements ContextAwareAction.
     *
     * @param ev an event that characterizes a change in the current result
     *
     * @see #createContextAwareInstance(Lookup)
     */
    @Override public void resultChanged(LookupEvent ev) {
        // With null old and new values the event is always delivered, so menus and buttons
        // re-query isEnabled.
        firePropertyChange("enabled", null, null);
    }

    /**
     * This method is used to define the managed object type used for authorization.
     *
     * @param authorizedObject the name of the authorized managed object type
     */
    public void setObjectName(String authorizedObject) {
        USER_DEFINED_AUTHORIZED_OBJECT = authorizedObject;
    }

    /**
     * Method used to set the operation performed by the specified authorization action
     */
    public void setOperationName(String authorizedOperation) {
        USER_DEFINED_AUTHORIZED_OPERATION = authorizedOperation;
    }

    protected Node[] getSelectedNodes() {
        // These are the Node instances currently in this action's context. There may be none.
        Collection c = myLookupResult.allInstances();
        Node[] nodes = new Node[c.size()];

        return (Node[]) (c.toArray(nodes));
    }

    boolean isAuthorized() {
        boolean authorized = false;
        Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);

        if (auth != null) {
            // Without a registered Authorizer, the action is never authorized and stays disabled.
            authorized = auth.authorize(this);
        }

        return authorized;
    }

    private void setContext(Lookup context) {
        // The listener is detached from the previous result before the result is replaced, so the
        // old context stops triggering resultChanged.
        if (myLookupResult != null) {
            myLookupResult.removeLookupListener(mySelectionListener);
        }

        myContext = context;

        if (myContext != null) {
            myLookupResult = context.lookup(new Lookup.Template(Node.class));
            // The weak listener lets the action be collected while the lookup result still holds
            // the listener.
            mySelectionListener = WeakListeners.create(LookupListener.class, this, myLookupResult);
            myLookupResult.addLookupListener(mySelectionListener);
        }
    }

    /**
     * This method enables the launch of the application for specified nodes.
     *
     * @param nodes an array of activated <code>Nodes</code> available
     * @return <code>true</code> if application launch is enabled, otherwise
     * <code>false</code>
     */
    protected abstract boolean enable(Node[] nodes);

    /**
     * This method performs the application launch execution.
     *
     * @param nodes an array of activated <code>Nodes</code> available in
     * the context for the given context
     */
    protected abstract void performAction(Node[] nodes);

    protected ScopeCookie getCookie(Node node) {
        return (node).getCookie(ScopeCookie.class);
    }

    /**
     * This method will return true if the operator wants to launch the
     * application for all selected nodes simultaneously, otherwise false.
     */
    public boolean isMultipleSelectionSingleLaunch() {
       // This uses a substring match on the execution type. A missing value defaults to
       // "singleSelection", which never matches.
       return getExecutionType().contains(MULTIPLE_SELECTION_SINGLE_LAUNCH);
    }

    /**
     * This method is used to set the type of selection for the launch of application.
     *
     * @param selType the value which will be set as selectionType.
     *
     */
    public void setExecutionType(final String selType) {
        executionType = selType;
    }

    /**
     * This method will set multiple selection single launch behavior for the
     * application.
     */
    public void setMultipleSelectionSingleLaunch(final boolean isSingleLaunch) {
        multipleSelectionSingleLaunch = isSingleLaunch;
    }

    public void setSourceClass(final String sourceClass) {
       this.sourceClass = sourceClass;
    }

    public void setSourceMethod(final String sourceMethod) {
       this.sourceMethod = sourceMethod;
    }

    public void writeAuditLog(String dn, String command, Boolean status) {
       // The source method and class must be set first, otherwise null is logged for them. A new
       // AuditChangeLogger is created on every call.
       AuditChangeLogger auditChangeLogger = new AuditChangeLogger(sourceMethod, sourceClass, OPERATION_IDENTIFIER);
       auditChangeLogger.logAudit(command, dn, status);
    }
}
