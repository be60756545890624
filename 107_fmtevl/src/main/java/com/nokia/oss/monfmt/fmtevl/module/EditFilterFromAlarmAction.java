/*
 * Lets the user edit the filter behind the active desktop view in a modal dialog, then reapply it.
 * enable requires four things: an active controller, a filter that is not filter-on-filter,
 * approval from an Authorizer found through the default Lookup, and a view that is not frozen and
 * has a filter entity. performAction opens EventFilterEditorTool only for DESFIL_Filter entities.
 * The editor is both the dialog panel and its button listener, so OK saves, refreshes and
 * reapplies the filter, and Cancel reverts.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desfil.fledit.editor.FilterEditorTool;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

public class EditFilterFromAlarmAction extends SRNodeAction implements AuthorizableAction, HelpCtx.Provider {
	
	protected boolean enable(Node[] nodes) {
        boolean authorized = false;
        DomainEntity filterEntity = null;
        DesktopController activeController = null;
        
        try {
            // A NotSelectedException is logged at INFORMATIONAL level and leaves activeController
            // null, which makes the method return false further down.
            activeController = this.getActiveDesktopController();
            // A filter-on-filter disables the action before authorization is even checked.
            if (activeController.getFilter().isFilterOnFilter()) {
                return false;
            }
        } catch (NotSelectedException e) {
            ToolLogger.notifyError(e, ErrorManager.INFORMATIONAL);
		}
        
		// If no Authorizer is registered, authorized stays false and the action is disabled.
		Authorizer authorizer = getAuthorizer();
		if (authorizer != null) {
		    // The action passes itself, and its object and operation names are fixed further down.
		    authorized = authorizer.authorize(this);
		}
		
        if (authorized && activeController != null) {
            boolean isFreezedList = activeController.getDesktopView().isFreezedMode();
            
            // In frozen mode filterEntity stays null, so the result is false.
            if (!isFreezedList) {
                filterEntity = activeController.getFilter().getFilterEntity();
            }
            
            return (filterEntity != null);
        }
        
        return false;
    }
	
    /**
     * Protected so a subclass can supply its own authorizer.
     */
    protected Authorizer getAuthorizer() {
		return Lookup.getDefault().lookup(Authorizer.class);
    }
	
    /**
     * Protected so a subclass can supply its own controller.
     */
    protected DesktopController getActiveDesktopController() throws NotSelectedException {
        return DesktopController.getActiveController();
    }
	
    protected void performAction(Node[] nodes) {
        try {
        	
            DesktopController activeController = this.getActiveDesktopController();
            DomainEntity filterEntity = activeController.getFilter().getFilterEntity();
            // Any other entity type opens no dialog and reports nothing.
            if (filterEntity.getTypeId().equals("DESFIL_Filter")) {
	            EventFilterEditorTool filterEditor = new EventFilterEditorTool(activeController); 
	            // The editor serves as both content and listener, and true makes the dialog modal.
	            DialogDescriptor dd = new DialogDescriptor(filterEditor, 
	                PropertiesHandler.getMessage(EditFilterFromAlarmAction.class, "EditFilterFromAlarmAction.FilterDialogTitle"), 
	                true, 
	                filterEditor);
	            DialogDisplayer.getDefault().notify(dd);
            }
        } catch (Exception e) {
            // Exceptions from the editor constructor, such as AgentException, land here too.
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
		}
    }
    
    public String getName() {
		return PropertiesHandler.getMessage(EditFilterFromAlarmAction.class, "EditFilterFromAlarmAction.EditFilterFromAlarmActionTitle");
	}
	
    private class EventFilterEditorTool extends FilterEditorTool implements ActionListener {
		
        private DesktopController myActiveController;
		
        /**
         * Loading the domain entity can throw the declared model exceptions, which reach
         * performAction's catch.
         */
        private EventFilterEditorTool(DesktopController activeController) throws AgentException, EntityDeletedException {
            this.myActiveController = activeController;
            
            setDomainEntity(myActiveController.getFilter().getFilterEntity());
            this.setSize(500, 500);
        }
		
        /**
         * Runs for every dialog button event; only Integer sources are OK or CANCEL options.
         */
        public void actionPerformed(ActionEvent event) {
            Object source = event.getSource();
            try {
                if (source instanceof Integer) {
                    if (DialogDescriptor.OK_OPTION.equals(source)) {
                        save();
                        // The filter is re-read after saving, so the view applies the stored
                        // version.
                        EventFilter refreshFilter = myActiveController.refreshFilter();
                        myActiveController.getDesktopView().applyFilter(refreshFilter);
                    } else if (DialogDescriptor.CANCEL_OPTION.equals(source)) {
                        revert();
                    }
                }
			} catch (Exception exception) {
				ToolLogger.notifyError(exception);
			}
			
			// Cleanup runs after any event, even a failed save, and the controller is nulled last
			// because the line before it still uses it.
			SwingMemoryUtilities.destroyComponent(this);
			this.myActiveController.getDesktopView().requestActive();
            this.myActiveController = null;
        }
    }
    
    public String getObjectName() {
        return "EVENT_FILTER";
    }
    
    public String getOperationName() {
        return "FILTER_MODIFY";
    }
    
    /**
     * The names are fixed, so both setters reject any change.
     */
    public void setObjectName(String objectName) {
        throw new UnsupportedOperationException();
    }
    
    public void setOperationName(String operationName) {
        throw new UnsupportedOperationException();
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Modify Filter Help");
    }
    
}
