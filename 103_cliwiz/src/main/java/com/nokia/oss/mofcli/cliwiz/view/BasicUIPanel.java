package com.nokia.oss.mofcli.cliwiz.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofcli.cliwiz.model.MetaDataModel;

import java.awt.Component;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.WizardDescriptor;
import org.openide.util.NbBundle;

/**
 * This class represents the basic tab GUI panel to be plug into wizard
 * framework. It uses all the existing tab component to form a tab panel
 * collection.
 * 
 */
public class BasicUIPanel extends AbstractWizardObjectPanel {

    // basic tab handler
    private BasicPanel myPanelUI;

    // genearic panel model object
    private MetaDataModel myDataInfo;

    /** The Logger of this class */
    private static final Logger theLogger = Logger.getLogger(BasicUIPanel.class.getPackage().getName());

    /**
     * Constructor for class.
     * 
     * @param metaData
     *            assign to MetaDataModel.
     */
    public BasicUIPanel(final MetaDataModel metaData) {

        // call to super class
        super(NbBundle.getMessage(BasicUIPanel.class, "BasicUIPanel.DisplayName"));

        // assign meta data model information
        myDataInfo = metaData;
    } // CONSTR

    /**
     * Provides the basic tab handler object.
     * 
     * @return BasicPanel
     * 
     */
    public BasicPanel getPanelUI() {

        // if panel UI is null
        if (myPanelUI == null) {
            // create the basicpanel
            myPanelUI = new BasicPanel(myDataInfo);
        } // if

        // return the basic tab panel
        return myPanelUI;

    } // getPanelUI

    /**
     * Provides the panel object container.
     * 
     * @return DFPanel.
     * 
     */
    public DFPanel getGridPanel() {
        // return the basic tab panel grid panel
        return myPanelUI.getGridPanel();
    } // getGridPanel

    /**
     * Provides the container object holding the composite tab panel object.
     * 
     * @return basic panel object.
     * 
     */
    @Override
    public Component getComponent() {
        // return the basic panel compoenent
        return getPanelUI();
    } // getComponent

    /**
     * Functions to check the validity of input data and decide whether to
     * enable DialogDescriptor.NEXT_OPTION and DialogDescriptor.FINISH_OPTION
     * 
     * @return boolean
     * 
     */
    @Override
    public boolean isValid() {

        // message which decides weather or not to continue with Object creation
        String message = myPanelUI.getMessage();

        // service registry node
        ServiceRegistryNode nodeReference = null;

        // WizardDescriptor dialog model
        WizardDescriptor descriptorModel = null;

        // get the node reference
        nodeReference = this.myDataInfo.getContextRef().getNodeReference();

        // get the descriptor model
        descriptorModel = this.myDataInfo.getContextRef().getDescriptorModel();

        // Check if the MO's parent is in existence before creating an object
        if (isParentDomainEntityDeleted(nodeReference)) {
            // Dispay GUI window alert in case the MO's parent is deleted 
            message = NbBundle.getMessage(BasicUIPanel.class, "ParentDeletedError.Message");
            // The parent-deleted text replaces the panel's own message and is written before
            // returning false. The panel is therefore invalid regardless of the class selection.
            descriptorModel.putProperty("WizardPanel_errorMessage", message);
            // Return false when MO's parent is already deleted.
            return false;
        }
        // set the error message in the panel dialog
        descriptorModel.putProperty("WizardPanel_errorMessage", message);

        // return the status
        return myPanelUI.getError();
    } // isValid

    /**
     * Checks whether the domain entity of the given node has been deleted.
     * 
     * @param node
     *            parent node, may be null.
     * @return true if the domain entity is deleted.
     */
    private boolean isParentDomainEntityDeleted(ServiceRegistryNode node) {

        // boolean variable representing whether DomainEntity is deleted or not.
        boolean isDeleted = false;
        
        // If NULL node present, return isDeleted as false.
        if (node == null)
            return false;
        
        // Get DomainEntity reference from the ServiceRegistryNode.
        DomainEntity domainEntity = node.getDomainEntity();
        
        // pin serves only as an existence probe, and a successful pin is released at once. A
        // deleted entity throws EntityDeletedException and counts as deleted. An AgentException is
        // logged at FINEST and counts as not deleted, so isValid then falls back to the class
        // selection check.
        try {
            // If DomainEntity is present, pin() command should succeed . 
            // If MO is deleted already, EntityDeletedException is thrown.
            Pin pin = domainEntity.pin();

            // Unpin the Pin reference, as it need not be present once our work is done !
            domainEntity.unpin(pin);
        } 
        catch (EntityDeletedException e) {
            // EntityDeleted exception is thrown when MO is deleted.
            isDeleted = true;            
        } 
        catch (AgentException e1) {
            // Log the agent exception thrown by pin().
            theLogger.log(Level.FINEST, "Agent Exception occured");
        } // catch
        
        // The result is false for a null node, a live entity, or an agent failure. It is true only
        // when EntityDeletedException was caught.
        return isDeleted;
    }
   
} // BasicUIPanel
