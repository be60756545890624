/*
 * Adapts the view-generation panel to the wizard's panel interface and always reports itself as a
 * finish panel. Validity and change listeners are delegated to the panel's controller. getInputs
 * gathers the panel's text fields, the node selected when the wizard opened and the folder chosen
 * through browsing into a ViewGenerationInputs.
 */
package com.nokia.oss.tpfvwc.vwclie.wizard;

import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.tpfvwc.vwclie.model.ViewGenerationInputs;

import java.awt.Component;

import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

public class ViewGenerateDescriptor implements WizardDescriptor.FinishablePanel {
    
	    // The node which was selected when the wizard was opened
	    private Node selectedNode;
	    
		public ViewGenerateDescriptor(Node selectedNode) {
			this.selectedNode = selectedNode;
		}
    
	public ViewGenerateDescriptor(){
		
	}

    
	 public boolean isFinishPanel() {
	        return true;
	    }
  
	/**
	 * Created when the descriptor is initialised, so each descriptor has exactly one panel and,
	 * through it, one controller.
	 */
	private ViewGeneratePanel panel = new ViewGeneratePanel();

	public Component getComponent() {
		return panel;
	}

	public HelpCtx getHelp() {
		return null;
	}

	public void readSettings(Object settings) {
		// Override if needed
	}

	public void storeSettings(Object settings) {
		// Override if needed
	}

	public boolean isValid() {
		return getController().isValid();
	}

	public void addChangeListener(ChangeListener l) {
		getController().addChangeListener(l);
	}

	public void removeChangeListener(ChangeListener l) {
		getController().removeChangeListener(l);
	}

	public ViewGenerateController getController() {
		return panel.getController();
	}
	
	public void setSelectedNode(Node n) {
		selectedNode = n;
	}
	
	/**
	 * selectedNode must be set first, through the constructor or setSelectedNode, and must be a
	 * ServiceRegistryNode, since it is cast to get the root domain entity. The view folder entity
	 * is set only when a folder was picked with the browse button; otherwise only the folder name
	 * text is passed on.
	 */
	public ViewGenerationInputs getInputs() {
		ViewGenerationInputs input = new ViewGenerationInputs();
		input.setFolderName(panel.getFolderName());
		input.setMainViewName(panel.getViewName());				
		ServiceRegistryNode rootObjNode = (ServiceRegistryNode)selectedNode;
		input.setRootObj(rootObjNode.getDomainEntity());	
		input.setTemplatefileName(panel.getTemplateFileName());
		if(getController().getParent() != null) {
			//Selected from View Container Tree
			ServiceRegistryNode selectedFolder = (ServiceRegistryNode)getController().getParent();
			input.setViewFolder(selectedFolder.getDomainEntity());			
		}
		return input;
	}
	
  
}
