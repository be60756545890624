package com.nokia.oss.mofcli.cliwiz.model;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.authorization.AuthorizationService;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;
import com.nokia.oss.mofcli.cliwiz.view.BasicPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.nodes.Node;

/*
 * It represents BasicPanelGUI and based on the user selection the controller drives the behavior of
 * the corresponding GUI Components.
 */
public class CreationWizardController {
    private List myListeners = new ArrayList();
    private ServiceRegistryNode initialParent;
    private BasicPanel myBasicPanel;
    private static final Logger theLogger = Logger.getLogger(CreationWizardController.class.getPackage().getName());

    
    /**
     * Constructor which takes BasicPanel as a parameter
     */
    public CreationWizardController(BasicPanel basicPanel) {
        myBasicPanel = basicPanel;
        // The constructor reads the panel's context reference at once, so the panel's metadata
        // model and checkbox must exist before the controller is built.
        setCheckBox();
        
        
    }
    /**
     * This method verifies if the selected node satisfies the conditions for enabling or disabling 
     * root check box.
     */
    public void setCheckBox(){
        ServiceRegistryNode nodeRef = myBasicPanel.getMetaDataInfo().getContextRef().getNodeReference();
        if(nodeRef != null) { 
        	AuthorizationService authService = new AuthorizationService();
    		Authorizer authorizer = authService.getAuthorizer();
    		// The anonymous action always reports the same operation and object names, and its
    		// setters ignore their values.
    		boolean operationEnabled = authorizer.authorize(new AuthorizableAction(){

    	    		    	         public void setOperationName (String value){};
    	    		    	         public void setObjectName (String value){};
    	    		    	         public String getOperationName()
    	    		                 {
    	    		                     return "CM_ManagedObject_Create";
    	    		                 }
    	    		      public String getObjectName()
    	    		                 {
    	    		                     return "CM_ManagedObject";
    	    		                 }
    		    			
    		    		}, "anyString", "");
    		// The root checkbox has three states. With a parent node and the create right, it is
    		// unchecked and enabled. With a parent node but no create right, it is unchecked and
    		// disabled. With no parent node, it is checked and disabled, since only root creation
    		// is possible.
    		if (!operationEnabled){  
    			setCheckBoxState(false,false);
    	        }      	            
    	        else{
    	        	//enabling 'createNewRoot' checkbox
    	        	setCheckBoxState(false,true);
    	        }
    	}
    	else{
    		setCheckBoxState(true,false);
    		ContextReference contextReference = myBasicPanel.getMetaDataInfo().getContextRef();
    		contextReference.setMaintenanceRegion(null);
    		contextReference.setSite(null);
    	}
    }
    private void setCheckBoxState(boolean selectState,boolean enableState){  
    	myBasicPanel.getCheckBox().setSelected(selectState);
    	myBasicPanel.getCheckBox().setEnabled(enableState);
    }
    /**
     * This method is called to update the Basic Panel GUI 
     * based on the corresponding selection which triggers the action.
     */
    public void updateBasicPanelGUI() {
        MetaDataModel metaDataInfo = myBasicPanel.getMetaDataInfo();
        ContextReference contextReference = metaDataInfo.getContextRef();
        ServiceRegistryNode srNode = null;

        boolean root = myBasicPanel.getCheckBox().isSelected();
        if (root) {
            contextReference.setAction("Root Action");
            // The current parent is saved so that unchecking root can restore it. Clearing the
            // node does not reset the parent name, so line 280 sets it explicitly.
            initialParent = contextReference.getNodeReference(); //store the last node
            contextReference.setNodeReference(null);
            contextReference.setParentName("Root Object");
            myBasicPanel.getObjectClassCombo().setEnabled(true);
            contextReference.setSite(null);
            contextReference.setMaintenanceRegion(null);
            
	    	
        } else {
            contextReference.setAction("Child Action");
            srNode = contextReference.getNodeReference();
            //Null is checked for reselection of child object after selecting create new root and reseting create new root 
            if(srNode != null){
                // Setting the same node again also resets the parent name from the node, replacing
                // "Root Object" left by an earlier root selection.
                contextReference.setNodeReference(srNode);
                initialParent = srNode;
            }
            else{ 
                // If no parent was ever saved, the node stays null and the parent name keeps its
                // previous value.
                contextReference.setNodeReference(initialParent);
            }
        }

        ((DFTextField)myBasicPanel.getParentNameComponent()).setText(contextReference.getParentName());
        CustomComboBox objectClassRef = (CustomComboBox)myBasicPanel.getObjectClassCombo();
        // The text area listener is detached while the combo is emptied and refilled, so it does
        // not react to each intermediate selection change. setCustomComboBox refreshes the text
        // once, and the listener is reattached afterwards.
        objectClassRef.removeActionListener((CustomTextArea)myBasicPanel.getDNTextArea());
        objectClassRef.clearItem();
        
       ServiceRegistryNode nodeReference = contextReference.getNodeReference();
        // If the parent entity was deleted, the combo stays empty, so no object class can be
        // chosen under it.
        if(!isParentObjectDeleted(nodeReference))
        {	
        	objectClassRef.sortClassDef(metaDataInfo.getObjectClasses(nodeReference));
        }
     //for monitoring the change in action
    		    fireChangeEvent();
        ((CustomTextArea)myBasicPanel.getDNTextArea()).setCustomComboBox(objectClassRef);
        objectClassRef.addActionListener((CustomTextArea)myBasicPanel.getDNTextArea());        	
    }
/**
     * Checks whether the entity of the given parent node has been deleted
     * by pinning and unpinning it.
     * @param nodeReference
     * @return true if the parent entity is deleted
     */
    private boolean isParentObjectDeleted(ServiceRegistryNode nodeReference) {
        // Pinning and immediately unpinning the entity works as a probe. EntityDeletedException
        // means deleted. AgentException is only logged and counts as not deleted. A null node,
        // meaning root creation, also counts as not deleted.
        boolean isDeleted = false;
        if(nodeReference != null)
        {    
            DomainEntity domainEntity = nodeReference.getDomainEntity();
            Pin pin;
            try
            {
                pin = domainEntity.pin();
                domainEntity.unpin(pin);
            }
            catch (EntityDeletedException e)
            {
                isDeleted = true;
            }
            catch (AgentException e)
            {
                 theLogger.log(Level.FINEST,"Agent Exception occured");
            }
        }    
        return isDeleted;
    }
    
    /**
     * call to set the change listeners
     */
    public void addChangeListener(ChangeListener l)
    {
        // Duplicates are ignored, so each listener is notified once per event.
        if (!myListeners.contains(l)) {
            myListeners.add(l);
        }
    }
    
    /**
     * call to remove listeners from change
     */ 
    public void removeChangeListener(ChangeListener l)
    {
        myListeners.remove(l);
    }
    /**
     * call to fire change event which will notify the listeners
     */    
    public void fireChangeEvent() {
    
            // Listeners run in registration order on the calling thread. A listener that adds or
            // removes listeners during notification makes the ArrayList iterator throw
            // ConcurrentModificationException.
            ChangeEvent event = new ChangeEvent(this);
            Iterator iter = myListeners.iterator();
            while (iter.hasNext()) {
                     ChangeListener l = (ChangeListener) iter.next();
                     l.stateChanged(event);
            }
    }

    /**
     * Returns the domain entity of the node passed as input argument to it.
     * 
     * @param node
     * @return Domain Entity
     */
    private DomainEntity getDomainEntity(Node node) {
        ServiceRegistryNode srNode = null;
        if (node instanceof ServiceRegistryNode )
        {
            srNode = (ServiceRegistryNode) node;
            return srNode.getDomainEntity();
        }
        return null;
    }
    
    public void updateAgentReference()
    {
        MetaDataModel metaDataInfo = myBasicPanel.getMetaDataInfo();
        ContextReference contextReference = metaDataInfo.getContextRef();
        contextReference.setSelfAgent(myBasicPanel.getSelfAgentCheckBox().isSelected());
    }
    
}
