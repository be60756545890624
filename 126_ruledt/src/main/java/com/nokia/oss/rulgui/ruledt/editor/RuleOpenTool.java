package com.nokia.oss.rulgui.ruledt.editor;

import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.OpenTreeNodeTool;
import com.nokia.oss.desfil.fledit.gui.TreeNodeTool;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.util.ToolsHelper;

import java.awt.Image;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.Utilities;

/**
 * Shows a rule that may not be edited (an active rule) in the rule tree without its edit actions.
 */
public class RuleOpenTool extends OpenTreeNodeTool implements HelpCtx.Provider {
    private static final String RULE_EDITOR_ICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/Rule.gif";
    private static Image myRuleEditorIcon;

    public RuleOpenTool() {
        super();
        if (myRuleEditorIcon == null) {
            myRuleEditorIcon = Utilities.loadImage(RULE_EDITOR_ICON);
        }
        setName(PropertiesHandler.getMessage(RuleOpenTool.class, "title"));
        setIcon(myRuleEditorIcon);
    }

    /**
     * Brings forward the tool that already shows the rule, else opens a new one. Errors while
     * creating it are reported, not thrown.
     */
    public static void open(DomainEntity rule) {
        TreeNodeTool tool = TreeNodeTool.find(rule);
        if (tool == null) {
            try {
                tool = new RuleOpenTool();
                tool.setDomainEntity(rule);
                tool.setToolTipText(tool.getEntityName());
                tool.open();
                tool.requestActive();
            } catch (Exception e) {
                ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
            }
        } else {
            tool.requestVisible();
            tool.requestActive();
        }
    }

    /** The rule's tree with its actions disabled. */
    protected EditorTreeNode getNodeFromEntity(DomainEntity ruleEntity) {
        return ToolsHelper.getNodeFromEntity(ruleEntity, false);
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Rule Editor Help");
    }
}
