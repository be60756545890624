package com.nokia.oss.mofcli.cliwiz.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.mofcli.cliwiz.view.MOWizardIterator;

import org.openide.WizardDescriptor;

/*
 * Holds the context of the creation wizard: the selected parent node reference,
 * the action, the wizard descriptor and iterator, and site/maintenance region entities.
 */

public class ContextReference 
{
    private String myActionName;
    /**
     * This is false until setSelfAgent is called; the controller copies it from the self-agent
     * checkbox.
     */
    private boolean isSelfAgent; 
    private String myParentName;
    private ServiceRegistryNode myNodeRef;
    /**
     * The controller clears site and maintenanceRegion to null whenever there is no parent node or
     * a new root is being created.
     */
    private DomainEntity site = null;
    private DomainEntity maintenanceRegion = null;
    private WizardDescriptor myWizardDescriptor;
    private MOWizardIterator myIterator;
  
    /*    
     * Sets the context action
     */
    public void setAction(String actionName){
        myActionName = actionName;
    }
    
    /*
     * Sets the node reference
     */
    public void setNodeReference(ServiceRegistryNode nodeRef){
        myNodeRef = nodeRef;
        // A null node leaves the previous parent name in place. The controller therefore sets
        // "Root Object" itself after clearing the node. Passing a node also overwrites any name
        // set earlier with the node's name.
        if(myNodeRef != null){
            setParentName(myNodeRef.getName());
        }
    }
   
    /*
     * Gets the current context action 
     */
    public String getAction(){
        return myActionName;
    }
    
    /*
     * Gets the node reference
     */
    public ServiceRegistryNode getNodeReference(){
        return myNodeRef;
    }
    
    /*
     * Sets the wizard descriptor
     */
    public void setDescriptorModel(WizardDescriptor wizardDescriptor) {
        myWizardDescriptor = wizardDescriptor;
    }
    
	/*
     * Returns the wizard descriptor
     */
    public WizardDescriptor getDescriptorModel(){
        return myWizardDescriptor;
    }

   /**
    * Sets the parentName
    * @param parentName
    */
    public void setParentName(String parentName) {
        myParentName = parentName;
    }
    
    /**
     * Gets the ParentName
     */
    public String getParentName() {
        return myParentName;
    }

    public void setWizardIterator(MOWizardIterator iterator) {
        myIterator = iterator;
    }
     
    public MOWizardIterator getWizardIterator() {
        return myIterator;
    }
    
	/**
	 * @return Returns the maintenanceRegion.
	 */
	public DomainEntity getMaintenanceRegion() {
		return maintenanceRegion;
	}
	/**
	 * @param maintenanceRegion The maintenanceRegion to set.
	 */
	public void setMaintenanceRegion(DomainEntity maintenanceRegion) {
		this.maintenanceRegion = maintenanceRegion;
	}
	/**
	 * @return Returns the site.
	 */
	public DomainEntity getSite() {
		return site;
	}
	/**
	 * @param site The site to set.
	 */
	public void setSite(DomainEntity site) {
		this.site = site;
	}
	
	/**
     * @return Returns the isSelfAgent.
     */
    public boolean isSelfAgent() {
        return isSelfAgent;
    }
    /**
     * @param isSelfAgent The isSelfAgent to set.
     */
    public void setSelfAgent(boolean isSelfAgent) {
        this.isSelfAgent = isSelfAgent;
    }

}
