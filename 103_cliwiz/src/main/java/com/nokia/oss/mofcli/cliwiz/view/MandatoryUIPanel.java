package com.nokia.oss.mofcli.cliwiz.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.desser.serreg.properties.AttributeValueTextEditorPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofcli.cliwiz.editor.AttributeValueEditorComponent;
import com.nokia.oss.mofcli.cliwiz.model.ContextReference;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.common.DNInstanceValidator;

import java.awt.Component;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.WizardValidationException;
import org.openide.util.NbBundle;

/**
 * Wizard panel for the mandatory attributes of a new object. Each isValid call re-checks the
 * editors and refreshes the shown DN. Finish asks the wizard iterator to create the entity.
 */
public class MandatoryUIPanel extends AbstractWizardObjectPanel implements WizardDescriptor.AsynchronousValidatingPanel {
	
	private static final String MESSAGE_OK = ""; //$NON-NLS-1$
	
	private static final String NOT_SET = NbBundle.getMessage(MandatoryUIPanel.class,"MandatoryUIPanel.NotSetValue");
	
	private boolean myBooleanIsValid = false;
	
	/******************************************************** Variable Declaration ***************************************************/
	private java.util.List myChangeListeners = new java.util.ArrayList(1);
	
	private ContextReference myContextRef;
	 


	/**
	 * Last instance value used to build the DN text. It stays null until the user first enters a
	 * non-empty instance.
	 */
	private String myDNInstanceValue = null;

	private String exceptionFlag;

	private static final String DUPLICATE_MSG = "duplicateMsg";

	private static final String INVALID_LICENSE = "InvlaidLicense";

	private String myErrorMessage = null;

	private WizardPropertyEditorListener myEditorListener;
			
	private DomainEntity myEntity;
	
	private boolean myFinishEnable = true;
	
	private MandatoryPanel myPanelUI;
	
	/**
	 * Instance and version values from the last failed create. Together with exceptionFlag, they
	 * keep Finish disabled while the value that caused the duplicate or license error is
	 * unchanged.
	 */
	private String myPreviousInstanceValue = null;
	
	private String myPreviousVersionValue = null;

	/**
	 * Holds one entry per checked text editor, plus a false entry for each instance or version
	 * rule that fails. getValidation treats the panel as valid only when no entry is false, so an
	 * empty list counts as valid.
	 */
	private java.util.List<Boolean> myValidationList = new java.util.ArrayList<Boolean>();
	
	private static final java.util.logging.Logger LOGGER =
		java.util.logging.Logger.getLogger(MandatoryUIPanel.class.getPackage().getName());
	
	/**
	 * Default Constructor.
	 * 
	 * @param entity DomainEntity
	 * @param contextRef ContextReference
	 */
	public MandatoryUIPanel(DomainEntity entity, ContextReference contextRef) {
		super(NbBundle.getMessage(MandatoryUIPanel.class, "MandatoryUIPanel.DisplayName")); //$NON-NLS-1$
		myContextRef = contextRef;
		myEntity = entity;

	}
	
	/* (non-Javadoc)
	 * @see org.openide.WizardDescriptor.Panel#addChangeListener(javax.swing.event.ChangeListener)
	 * Add a listener to changes to the panel's validity.
	 * 
	 * @param changeListener The listener to add; an already registered
	 * listener is not added again
	 * 
	 */
	public void addChangeListener(ChangeListener changeListener) {
		// Registering the same listener twice would deliver every change event to it twice.
		if (!myChangeListeners.contains(changeListener)) {
			myChangeListeners.add(changeListener);
		}
	}
	
	public void checkValidation() {
		fireStateChanged();
	}
	
	/* (non-Javadoc)
	 * @see org.openide.WizardDescriptor.Panel#getComponent()
	 * 
	 * @return A UI component displaying the wizard panel to the user
	 */
	public Component getComponent() {
		return getPanelUI();
	}
	
	/**
	 * @return the scrollable panel holding the attribute editors
	 */
	public DFPanel getGridPanel() {
		return myPanelUI.getMyScrollablePanel();
	}
	
	/* (non-Javadoc)
	 * @see org.openide.WizardDescriptor.Panel#isValid()
	 * 
	 * @return true if current panel state allows next wizard step, else
	 * false if current panel state disallows next wizard step
	 */
	
	 public boolean isValid()
	    {
		 // myFinishEnable is false only between prepareValidation and the end of a failed create
		 // in validate. During that window the editors are not re-checked; only the deleted-parent
		 // case can still turn the panel invalid.
		 if(myFinishEnable){
			 validateEditorValue();
			 return getValidation();
		 }
	        else {
				ServiceRegistryNode nodeReference = myContextRef.getNodeReference();
	        	boolean isEntityDeleted = isParentMODeleted(nodeReference);
	        	if(isEntityDeleted){
	        		WizardDescriptor wizardDesc = myContextRef.getDescriptorModel();
	        		showEntityIsDeletedException(wizardDesc);
	        		return false;
        		}
	        }
	        return myFinishEnable;
	    }

	/* (non-Javadoc)
	 * @see org.openide.WizardDescriptor.AsynchronousValidatingPanel#prepareValidation()
	 * Disables finishing and notifies the listeners before the validation starts.
	 */
	
	
	public void prepareValidation() {
		// Clearing the flag before notifying means the wizard's isValid call takes the non-editor
		// branch while validate runs.
		myFinishEnable = false;
		fireStateChanged();
	}
		
	/* (non-Javadoc)
	 * @see org.openide.WizardDescriptor.Panel#removeChangeListener(javax.swing.event.ChangeListener)
	 * Remove a specified change listener.
	 * 
	 * @param changeListener The listener to remove
	 * 
	 */
	public void removeChangeListener(ChangeListener changeListener) {
		myChangeListeners.remove(changeListener);
	}
	
	/*This Method will validate the MANDATORY UI panel on press of Finish button*/
	
	/* (non-Javadoc)
	 * @see org.openide.WizardDescriptor.ValidatingPanel#validate()
	 * Validate the panel.
	 * <p>
	 * This method can throw {@link WizardValidationException} with a description which can
	 * be presented to the user.
	 * @throws WizardValidationException the exception containing localized (can be null) message
	 * to be presented to the user
	 */
	public void validate() throws WizardValidationException {
		DFPanel panelcomp = this.getGridPanel();
		String name = null;
		AttributeValue attributeValue = null;
		String previousInstanceValue = null;
		String previousVersionValue = null;
		
		Component[] attributeGroupPanels = panelcomp.getComponents();
		ServiceRegistryNode nodeReference = myContextRef.getNodeReference();
		boolean isEntityDeleted = isParentMODeleted(nodeReference);
		if(isEntityDeleted){
			String entityDeletedMessage = NbBundle.getMessage(MandatoryUIPanel.class, "ParentDeletedError.Message");
			// The parent is checked before any editor is read, so no create is attempted under a
			// removed parent.
			throw new   WizardValidationException ( myPanelUI, MESSAGE_OK,  entityDeletedMessage); 
		}
			for (int i = 0; i < attributeGroupPanels.length; i++) {
				// Each grid child is cast to a DFPanel whose children are label and editor
				// components. name keeps the text of the most recent label seen.
				Component[] attributePanels = ((DFPanel)attributeGroupPanels[i]).getComponents();
				for (int j = 0; j < attributePanels.length; j++) {
					if (attributePanels[j] instanceof DFLabel) {
						name = ((DFLabel) attributePanels[j]).getText();
					}
					if (attributePanels[j] instanceof AttributeValueEditorComponent) {
						PropertyEditor editor = ((AttributeValueEditorComponent)attributePanels[j]).getPropertyEditor();
						attributeValue = (AttributeValue) editor.getValue();
						
						if (attributeValue != null) {
							
							Object value = attributeValue.getValue();
							if (value != null) {
								// The trimmed text is written back into the editor, e.g. " abc "
								// becomes "abc", so the create sees the value without surrounding
								// spaces.
								editor.setAsText(value.toString().trim());
							}
							
						}
						if (name.equalsIgnoreCase("instance:")) {
							if (attributeValue != null) {
								Object value = attributeValue.getValue();
								if (value != null) {
									previousInstanceValue = value.toString();
								}
							}
						}
						if (name.equals("Version:")) {
							if (attributeValue != null) {
								Object value = attributeValue.getValue();
								if (value != null) {
									previousVersionValue = value.toString();
								}
							}
							// This break ends the scan of the current group after its Version
							// editor, so later components in that group are not read.
							break;
						}
					}
				}
			}
		MOWizardIterator iterator = myContextRef.getWizardIterator();    
		// A true result is treated as a failed create and turned into a WizardValidationException
		// below.
		boolean isException =  iterator.createObjectEntity();
		
		
		if(isException){
			
			// Stored so validateEditorValue keeps Finish disabled while the rejected instance or
			// version is unchanged.
			myPreviousInstanceValue = previousInstanceValue;
			myPreviousVersionValue = previousVersionValue;
			// Listeners are notified with finishing disabled. The flag is then re-enabled before
			// throwing, so later isValid calls run the editor checks again against the stored
			// values.
			myFinishEnable = false;
			fireStateChanged();
			myErrorMessage = iterator.showMessage();
			exceptionFlag = iterator.getExceptionFlag();
			myFinishEnable = true;
			
			throw new   WizardValidationException ( myPanelUI, MESSAGE_OK, myErrorMessage);
			
			
		}
		
		

	}
	
	/*This Method will validate each UI component. Here UI component Text area is set with default instance name. Once user gives the instance name
	 * the UI Text area is automatically updating from the underlying text property  editor.And check for the empty instance field as well*/
	 public void validateEditorValue()
	 {

	       // Cleared on every call so the result reflects only the current editor contents.
	       myValidationList.clear();

         DFPanel panelcomp = this.getGridPanel();
	       String message = "";
	       String currentInstanceValue = null;
	       String currentVersionValue = null;
	       
         String instanceName = null;

         Component[] attributeGroupPanels = panelcomp.getComponents();
         AttributeValueTextEditorPanel textEditorPanel = null;
         WizardDescriptor wizardDesc = myContextRef.getDescriptorModel(); 
         ServiceRegistryNode nodeReference = myContextRef.getNodeReference();
     	boolean isEntityDeleted = isParentMODeleted(nodeReference);
     	if(isEntityDeleted){
     		showEntityIsDeletedException(wizardDesc);
     		return;
     	}
         // Display the error message in status bar 
       
	        for (int i = 0; i < attributeGroupPanels.length; i++) 
	        {
	           Component[] attributePanels = ((DFPanel)attributeGroupPanels[i]).getComponents();
	           for (int j = 0; j < attributePanels.length; j++) 
	           {
	         	  textEditorPanel = null;
                 
                     if (attributePanels[j] != null && attributePanels[j] instanceof AttributeValueEditorComponent) {
                   	  
                   	   AttributeValueEditorComponent editorComponent=
                   		   (AttributeValueEditorComponent) attributePanels[j];
                   	   
                       // An editor's label is the component just before it in the same group.
                       if (attributePanels[j - 1] instanceof DFLabel) {
                        instanceName = ((DFLabel) attributePanels[j - 1]).getText();
                   		  
                   	   }

                       if (editorComponent.getComponent(0) instanceof AttributeValueTextEditorPanel)
                       {
                    	   textEditorPanel = (AttributeValueTextEditorPanel) editorComponent.getComponent(0);
                       }

                       // Text equal to the not-set placeholder is cleared, so the placeholder is
                       // never taken as an instance or version value.
                       if (textEditorPanel != null)
                       {
                    	   //if text set as not Set then text remove
                    	   if(textEditorPanel.getText().equals(NOT_SET))                    	   
                    		   textEditorPanel.setText("");                    	   
                    	   else                    	   	   
                    		   myBooleanIsValid = textEditorPanel.isValid();
                    	   myValidationList.add(myBooleanIsValid);
                       }

                       if (instanceName.equalsIgnoreCase("instance:"))
                       {
                    	   currentInstanceValue = textEditorPanel.getText();

                    	   // If Instance value contains some unsupported characters then set Finish-button flag as false.
							if (DNInstanceValidator.isDNContainsUnsupportedCharacters(currentInstanceValue)) {
								// "WizardPanel_errorMessage" is the NetBeans wizard property whose
								// text is shown in the wizard's error area.
								wizardDesc.putProperty("WizardPanel_errorMessage",
										NbBundle.getMessage(MandatoryUIPanel.class, "UnSupportedCharacters.Message",
												getUnSupportedCharacters()));
								myValidationList.add(false);
								// The break stops checks on the rest of this group, so the message
								// set here is not replaced by the empty one further down.
								break;
							}
							// If Instance value length exceeds the maximum DN instance length then sets Finish-button flag as false.
							if (!currentInstanceValue.isEmpty()
									&& !DNInstanceValidator.isValidDNLength(currentInstanceValue)) {
								wizardDesc.putProperty("WizardPanel_errorMessage", NbBundle.getMessage(
										MandatoryUIPanel.class, "InstanceLength.Message", DNInstanceValidator.getDNInstanceMaxLength()));
								myValidationList.add(false);
								break;
							}

                 		   // The DN shown is buildDN plus "-" and the instance, e.g. parent
                 		   // "PLMN-1", class id "BSC" and instance "7" give "PLMN-1/BSC-7". It is
                 		   // rebuilt only when the instance value changes.
                 		   if(myDNInstanceValue==null && !currentInstanceValue.equals(""))
                 		   {
                 			  myDNInstanceValue = currentInstanceValue;
                 			  String dn = buildDN();
                 			  dn = dn.length()>0 ? dn+"-"+currentInstanceValue : dn;
                 			  myPanelUI.getDNTextArea().setText(dn);

                 		   }
                 		   if(myDNInstanceValue != null && !myDNInstanceValue.equals(currentInstanceValue))
                 		   {
                 			  myDNInstanceValue = currentInstanceValue;
                 			  String dn = buildDN();
                 			  dn = dn.length()>0 ? dn+"-"+currentInstanceValue : dn;
                 			  myPanelUI.getDNTextArea().setText(dn);

                 		   }

                       }
                       
                       if (instanceName.equalsIgnoreCase("Version:"))
                       {
                    	   if(myPanelUI.getReleaseComboBox()!=null){
                    		   String selectedVersion = myPanelUI.getReleaseComboBox().getSelectedItem().toString();
                    		   // When OTHER is selected, the typed text is the version. Otherwise
                    		   // the selected release is copied into the editor.
                    		   if(OTHER.equals(selectedVersion)){
                    			   currentVersionValue = textEditorPanel.getText();
                    		   } else{
                    			   textEditorPanel.setText(selectedVersion);
                    			   currentVersionValue = selectedVersion;
                    		   }
                    	   }
                       	   else
                       		currentVersionValue = textEditorPanel.getText();               		               		   
                       }

                       // The duplicate error persists while the instance equals the one that was
                       // rejected.
                       if(myPreviousInstanceValue != null && currentInstanceValue != null && myPreviousInstanceValue.equals(currentInstanceValue) && exceptionFlag.equals(DUPLICATE_MSG))
                       {
                    	   wizardDesc.putProperty("WizardPanel_errorMessage", myErrorMessage);
                    	   myValidationList.add(false);
                    	   break;
                       }
                       // The license error persists while the version equals the one that was
                       // rejected.
                       if(myPreviousVersionValue != null && currentVersionValue != null && myPreviousVersionValue.equals(currentVersionValue) && exceptionFlag.equals(INVALID_LICENSE))
                       {
                    	   wizardDesc.putProperty("WizardPanel_errorMessage",  myErrorMessage);
                    	   myValidationList.add(false);
                    	   break;
                       }
                       // Reached only when no rule above failed; this clears any earlier error
                       // text.
                       wizardDesc.putProperty("WizardPanel_errorMessage",  message);
                 }
	           }
	       }
	    }



	/**
	 * This method returns the unsupported DN characters string with special characters splitted by space.
	 *
	 * @return A string representation of UnSupported Charecteres.
	 */
	private String getUnSupportedCharacters() {
		// This expects the pattern to be a bracketed character class. For example, "[ab]" is
		// spaced out to "[ a b ] ", and the text between the brackets, " a b ", is returned.
		String unSupportedRegex = DNInstanceValidator.getUnSupportedCharactersForDN();
		char[] charArray = unSupportedRegex.toCharArray();
		StringBuilder unSupportedCharacters = new StringBuilder();

		for (char c : charArray) {
			unSupportedCharacters.append(c).append(" ");
		}

		return unSupportedCharacters.substring(unSupportedCharacters.indexOf("[") + 1,
				unSupportedCharacters.lastIndexOf("]"));
	}
	
	private void showEntityIsDeletedException(WizardDescriptor wizardDesc) {
		String entityDeletedMessage = NbBundle.getMessage(MandatoryUIPanel.class, "ParentDeletedError.Message");
		wizardDesc.putProperty("WizardPanel_errorMessage",  entityDeletedMessage);
		
	}
	//This method will build the DN(Distinguished Name) for all Model Objects
	private String buildDN(){
	
		 String initDN = null;
		    String parentDN = getParentDN();
		    String id = getID();
		    // A slash is inserted only when both parts are non-empty, e.g. "PLMN-1" and "BSC" give
		    // "PLMN-1/BSC". Otherwise the non-empty part is used alone.
		    if(parentDN.length()>0  && id.length()>0){
		     initDN = parentDN+"/"+id;
		     }else{
		      initDN = parentDN+id;
		    }
		 return initDN;
		}
	
	/* (non-Javadoc)
	 * For consistency with other events, a ChangeEvent should be raised whenever the result
	 * of isValid() might change. If the semantics of the wizard are changed
	 * (e.g. panels are added or removed), or the isValid() state of this panel changes,
	 * then a ChangeEvent should be raised. If the panel is about to be displayed, it is up to
	 * the wizard to check if the panel is valid; because of this, it is not necessary to fire an
	 * event when the panel has finished initializing.
	 * 
	 */	
	private void fireStateChanged() {
		for (int i = 0; i < myChangeListeners.size(); i++) {
			((ChangeListener) myChangeListeners.get(i)).stateChanged(new ChangeEvent(this));
		}
	}
		
	private String getID() {
		String id = null;
		id = ((ClassDef)myEntity.getAttributeValue("classDef")).getId();
		// A missing id or the literal text "null" becomes an empty string, so buildDN never emits
		// "null".
		id = ((id!=null && !id.equalsIgnoreCase("null")) ? id : "");
		return id;
	}
	
	/**
	 * @return the mandatory panel, created on first use
	 */
	private MandatoryPanel getPanelUI(){
		// Created on first use. The editor listener must exist before the panel so the editors can
		// report changes, and the DN area starts without an instance.
		if (myPanelUI == null) {			
			myEditorListener = new WizardPropertyEditorListener(this);
			myPanelUI = new MandatoryPanel(myEntity, myEditorListener);
			myPanelUI.getDNTextArea().setText(buildDN());
		}
		return myPanelUI;
	}
	
	private String getParentDN() {
		String dn = null;
		ServiceRegistryNode parentNode = myContextRef.getNodeReference();
		if(parentNode!= null){
			try{
				DomainEntity domainEntity = myContextRef.getNodeReference().getDomainEntity();
				Pin pin = domainEntity.pin();			
				// The entity is pinned while its distinguishedName is read. A deleted entity or an
				// agent error leaves dn null, which becomes an empty string below.
				dn = domainEntity.getAttributeValue("distinguishedName").toString();
				domainEntity.unpin(pin);
			}
			catch(EntityDeletedException e){
				LOGGER.log( Level.FINEST, " Entity Deleted Exception Occured "+e);
			}
			catch (AgentException e) {
				LOGGER.log( Level.FINEST, " Agent Exception Occured "+e);
			}
			
		}
		dn = ((dn!=null && !dn.equalsIgnoreCase("null")) ? dn : "");
		return dn;
	}


	private boolean getValidation() { 
	    
		 boolean checkValidValue =  true;
		 ServiceRegistryNode nodeReference = myContextRef.getNodeReference();
		 boolean isEntityDeleted = isParentMODeleted(nodeReference);
		 if(isEntityDeleted){
			 return false;
		 }
		 for (int valid = 0; valid <  myValidationList.size(); valid++)	      
		            {	    
	   	                 Boolean validationValue = myValidationList.get(valid);
	   	                 if(!validationValue)
	   	   	                     checkValidValue = false;
		            }
		 
		 return  checkValidValue;
	 }



	/**
	 * Pinning is used as a probe. EntityDeletedException means the parent is gone, while an
	 * AgentException is only logged and counts as not deleted. A null node also counts as not
	 * deleted.
	 */
	private boolean isParentMODeleted(ServiceRegistryNode nodeReference) {
		boolean isEntityDeleted=false;
		if(nodeReference != null){
			DomainEntity domainEntity = nodeReference.getDomainEntity();
			try{
				Pin pin = domainEntity.pin();
				domainEntity.unpin(pin);
			}
			catch (EntityDeletedException e) {
				isEntityDeleted =true;
			} catch (AgentException e) {
				LOGGER.log( Level.FINEST, " Agent Exception Occured "+e);
			}
		}
		return isEntityDeleted;
	}
	
	protected void setMyPanelUI(MandatoryPanel myPanelUI) {
		this.myPanelUI = myPanelUI;
	}
	protected void setMyPreviousVersionValue(String myPreviousVersionValue) {
		this.myPreviousVersionValue = myPreviousVersionValue;
	}
	/**
	 * This returns the live list that validateEditorValue fills.
	 */
	protected java.util.List getMyValidationList() {
		return myValidationList;
	}
	

}
