/*
 * Adds a toolbar and menu action that opens a new Rule Analyzer tool window. The action is enabled
 * only when an Authorizer, found through the default Lookup, grants both the modify and the create
 * operation on rule objects. The class passes itself to the authorizer as the AuthorizableAction.
 * Each permission check therefore first stores an operation name in the operationName field and
 * then calls authorize(this), and the authorizer reads the object and operation names back through
 * the getters. Neither name can be set from outside, because both setters throw.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.actions;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.view.RuleAnalyzerTool;
import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import org.netbeans.spi.enode.NbIcon;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

/**
 * ActionListener for Rule Analyzer Toolbar button
 * 
 */
public class RuleAnalyzerLaunchAction extends CallableSystemAction implements HelpCtx.Provider, AuthorizableAction {

    private static final String ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/rule_analyzer20.png"; //$NON-NLS-1$
    private static final String HELPID = "mondtools,Open Rule Analyzer"; //$NON-NLS-1$
    /**
     * Holds the operation of the most recent permission check. It is null until isEnabled runs for
     * the first time.
     */
    private String operationName = null;

    private static final String CLASSNAME = RuleAnalyzerLaunchAction.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(RuleAnalyzerLaunchAction.class.getName());

    public RuleAnalyzerLaunchAction() {
        // The icon is loaded at a size of 20 pixels.
        ImageIcon icon = NbIcon.loadIcon(ICON_PATH, 20, "RuleAnalyzer menu icon"); //$NON-NLS-1$
        this.setIcon(icon);
    }

    /**
     * This method is fired when user clicks on the Rule Analyzer Toolbar Button
     */
    @Override
    public void performAction() {
        LOGGER.entering(CLASSNAME, "performAction"); //$NON-NLS-1$
        // The tool is built on the calling thread, but open() is deferred to the Swing event
        // thread. As a result, performAction returns before the window appears.
        final RuleAnalyzerTool instance = new RuleAnalyzerTool();
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                instance.open();
            }});
        LOGGER.exiting(CLASSNAME, "performAction"); //$NON-NLS-1$
    }

    /**
     * The method is enabled if user has modify and create permission on rules
     */
    @Override
    public boolean isEnabled() {
        // If no Authorizer is registered, the action stays disabled.
        Authorizer authorizer = getAuthorizer();
        boolean authorized = false;
        if (authorizer != null) {
            // The && short-circuits, so the create check runs only when modify is granted. For
            // example, if modify is denied, authorize is called once and operationName is left as
            // "RUL_Modify".
            authorized = hasModifyPermission(authorizer) && hasCreatePermission(authorizer);
        }
        return authorized;
    }

    Authorizer getAuthorizer() {
        return Lookup.getDefault().lookup(Authorizer.class);
    }

    private boolean hasModifyPermission(Authorizer authorizer) {
        // The name must be set before authorize(this), because the authorizer reads it back
        // through getOperationName on this same object.
        this.setOperationNameValue("RUL_Modify"); //$NON-NLS-1$
        return authorizer.authorize(this);
    }

    void setOperationNameValue(String operationNameValue) {
        this.operationName = operationNameValue;
    }

    private boolean hasCreatePermission(Authorizer authorizer) {
        this.setOperationNameValue("RUL_Create"); //$NON-NLS-1$
        return authorizer.authorize(this);
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELPID);
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(RuleAnalyzerLaunchAction.class, "RuleAnalyzerLaunchAction.Title");
    }

    /**
     * Returns object type
     */
    @Override
    public String getObjectName() {
        return "RUL_Rule"; //$NON-NLS-1$
    }

    /**
     * Returns operation type
     */
    @Override
    public String getOperationName() {
        return this.operationName;
    }

    /**
     * Unsupported operation
     */
    @Override
    public void setObjectName(String objectName) {
        throw new UnsupportedOperationException();
    }

    /**
     * Unsupported operation
     */
    @Override
    public void setOperationName(String operationName) {
        throw new UnsupportedOperationException();
    }
}
