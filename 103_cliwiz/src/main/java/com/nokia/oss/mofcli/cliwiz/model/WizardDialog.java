/*
 * Builds the MO creation wizard from a MetaDataModel made from the context reference, and only
 * when that model validates does it create the wizard iterator, descriptor and dialog while
 * driving a progress bar. The descriptor and iterator are also stored on the shared context
 * reference. finishPanel reads the model and descriptor set by getWizardDialog, so it must only be
 * called after that method has run.
 */
package com.nokia.oss.mofcli.cliwiz.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.mofcli.cliwiz.action.MOCreateRootAction;
import com.nokia.oss.mofcli.cliwiz.view.MOWizardIterator;

import java.awt.Dialog;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Builds and handles the MO creation wizard dialog.
 */
public class WizardDialog extends DialogDescriptor {

	private MetaDataModel myMetaModel;
	private static final String HELP_TAG = "mofdesktop,Object Creator Help";
	private WizardDescriptor.Iterator myWizardIterator;  
	private WizardDescriptor myWizardDesc;
	private static final Integer OK_OPTION = new Integer(0);
	/**
	 * Holds the string "0", made from OK_OPTION; finishPanel compares the toString of the
	 * descriptor's value with it to detect a finished wizard.
	 */
	private static final Object FINISH_OPTION = new String(OK_OPTION.toString());
	private ContextReference myContextRef;
	private static final int INITIAL_MAX_PROGRESS = 100;	
	private ProgressHandle myProgressHandle;
	private int myMaxProgress;

	/**
	 * Logger for logging messages.
	 */
	private static final Logger theLogger = Logger.getLogger(WizardDialog.class.getPackage().getName());
	
	public WizardDialog(ContextReference ref) {
		// No inner pane or title is given here; the dialog actually shown is created from the
		// WizardDescriptor in getWizardDialog.
		super(null, null);
		myContextRef = ref;		

	}

	/**
	 * Creates the dialog that displays the MO creation dynamic panel.
	 * 
	 * The popup is a WizardDescriptor dialog. This is initialized
	 * with an Iterator object.
	 * 
	 * @return the wizard dialog, or null if the model is not valid
	 */
	public Dialog getWizardDialog() {
		myMetaModel = new MetaDataModel(myContextRef);
		Dialog wizardDialog = null;
		// When validation fails, nothing is built and null is returned; validation passes if
		// classes were found or a registry node is present.
		if(myMetaModel.validate()){
			try{
				myMaxProgress = INITIAL_MAX_PROGRESS;
			    myProgressHandle = ProgressHandleFactory.createHandle(NbBundle.getMessage(MOCreateRootAction.class,"ProgressBar_Message"));
			    theLogger.log(Level.FINEST, "Before Started Progress Bar");				
			    // The bar runs from 0 to 100 and is advanced to 20, 50, 60, 85 and finally 100 as
			    // each step completes.
			    myProgressHandle.start(myMaxProgress);
			    theLogger.log(Level.FINEST, "After Started Progress Bar");
			    myWizardIterator = new MOWizardIterator(myMetaModel);
			    theLogger.log(Level.FINEST, "Loaded the object class from MetaModel");
			    myProgressHandle.progress(20);
			    
			    myWizardDesc = new WizardDescriptor(myWizardIterator);
			    myProgressHandle.progress(50);
			    
			    myContextRef.setDescriptorModel(myWizardDesc);
			    myContextRef.setWizardIterator((MOWizardIterator) myWizardIterator);
			    
			    // The {1} argument makes the title show only the current panel's name.
			    myWizardDesc.setTitleFormat(new MessageFormat("{1}"));			    
			    myProgressHandle.progress(60);
			    
			    wizardDialog = DialogDisplayer.getDefault().createDialog(myWizardDesc);
			    theLogger.log(Level.FINEST,"After created the wizard dialog");		  
			    myProgressHandle.progress(85);
			    wizardDialog.setTitle(NbBundle.getMessage(WizardDialog.class, "WizardDialog.Title"));
			    myWizardDesc.setHelpCtx(getHelpCtx());
			    theLogger.log(Level.FINEST, "Before Progressing Started ");
			    myProgressHandle.progress(myMaxProgress);
			    theLogger.log(Level.FINEST, "After Progressing Started ");
			}finally{
			    // Runs even if a step throws, so the progress bar is always ended; clearing the
			    // field drops the finished handle.
			    if (myProgressHandle != null) {
			    	theLogger.log(Level.FINEST, "Before End of Progress Bar");
			    	myProgressHandle.finish();
			        myProgressHandle = null;
			        theLogger.log(Level.FINEST, "After End of Progress Bar");
			    }
			}			    		    		
		}
		return wizardDialog;
	}

	/**
	 * Help context registered via WizardDescriptor.setHelpCtx(getHelpCtx()).
	 * 
	 * @return user defined HELP_TAG
	 */
	public HelpCtx getHelpCtx() {
		return new HelpCtx(HELP_TAG);
	}	

	/**
	 * When the wizard was finished, focuses the newly created object, or shows
	 * an exception dialog if no object was created.
	 */
	public void finishPanel() {
		// The validate check short-circuits before the descriptor is touched, since the descriptor
		// is never assigned when the model was invalid.
		if (myMetaModel.validate() && myWizardDesc.getValue() != null && FINISH_OPTION.equals(myWizardDesc.getValue().toString())) {	
			// A null entity means no object was created, so the exception dialog is shown instead
			// of focusing a node.
			DomainEntity entity = ((MOWizardIterator) myWizardIterator).getEntity();
			if (entity != null) {					
				((MOWizardIterator) myWizardIterator).tryFocusNode(entity);
			}else{
				((MOWizardIterator) myWizardIterator).showExceptionDialog();
			}
		}
	}


}
