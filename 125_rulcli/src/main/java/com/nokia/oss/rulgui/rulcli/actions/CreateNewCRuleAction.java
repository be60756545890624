/*
 * Registers a new-rule action that reports the fixed object and operation names "RUL_Rule" and
 * "RUL_Create", rejects attempts to change them, and hands the base class an empty rule template.
 * Its type name and default instance name come from this class's bundle.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

public class CreateNewCRuleAction extends AbstractCreateNewStandardRuleAction {
    
    /**
     * Create an instance of the action to be made by the module as defined in
     * the layer
     */
    public static Object instance(FileObject obj) {
        CreateNewCRuleAction action = new CreateNewCRuleAction();
        Object boolValue = obj.getAttribute("fromFileMenu");
        if (boolValue != null) {
            // "true" in any case gives true and other text gives false. A missing attribute leaves
            // enable unchanged.
            action.enable = new Boolean((String) boolValue);
        }
        return action;
    }// end method instance
    
    public HelpCtx getHelpCtx(){
        
        return new HelpCtx("mondtools,Creating New Rule Help");
    }
    
    public String getObjectName(){
        
        // Fixed value, since setObjectName refuses changes.
        return "RUL_Rule";
    }

    public String getOperationName(){
        
        return "RUL_Create";
    }
    
    public void setObjectName(String arg0) {
        // The names are read-only, so every call throws.
        throw new UnsupportedOperationException();        
    }
    
    public void setOperationName(String arg0) {
        throw new UnsupportedOperationException();        
    }
    
    protected String getDefaultInstanceName() {
        
        return PropertiesHandler.getMessage(CreateNewCRuleAction.class, "defaultNewCRuleName");
    }
    

    protected void setRuleTypeName() {
        
        myRuleTypeName = PropertiesHandler.getMessage(CreateNewCRuleAction.class, "createNewCRuleActionName");
    }
    
    protected void setRuleXML() {
        
        // Unlike the sibling actions, no XML template text is supplied here.
        setMyRuleXML("");
    }

}
