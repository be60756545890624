package com.nokia.oss.rulgui.ruledt.cookies;

import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.TreeNodeTool;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulgui.rulcli.actions.ImportRuleAction;
import com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.editor.RuleEditorTool;
import com.nokia.oss.rulgui.ruledt.wizards.SaveAsWizardPanel;

import java.awt.Dialog;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.netbeans.modules.tool.cookies.SaveAsCookie;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.WizardDescriptor;
import org.openide.nodes.Node;

/**
 * The <code>SaveRuleAsCookie</code> is responsible for handling Save As operation on Rule objects. Though this class is named as rule cookie this is 
 * handled as a top level class.
 * 
 */
public class SaveRuleAsCookie implements SaveAsCookie {

    
    /** The tool whose rule is to be saved. */
    private TreeNodeTool controller;

    /**
     * Constructor
     * @param tool TreeNodeTool which needs to be saved.
     */
    public SaveRuleAsCookie(TreeNodeTool tool) {
        setController(tool);
    }
    
    /** 
     * Method to save the rule or other top level nodes which supports save action.
     * @throws java.io.IOException If saving action fails.
     */ 
    public void saveAs() throws IOException {
        try {
            // An asterisk in the tool's display name marks unsaved edits. isSaved is true only
            // when there is none.
            boolean isSaved = (controller.getDisplayName().indexOf("*") == -1 ? true : false);
            String currentName = controller.getDomainEntity().getDisplayName();
            // The current parent folder comes from the rule's general aspect. It is later compared
            // with the folder chosen in the wizard.
            DomainEntity parentEntity = (DomainEntity) controller.getDomainEntity().getAttributeValue("RULCLI_RuleGeneralAspect",
                    "parentFolder");
            Node parent = new ServiceRegistryNode(parentEntity);
            SaveAsWizardPanel saveAsPanel = new SaveAsWizardPanel(parent, currentName);
            // Create a wizard descriptor with the SaveAsWizardPanel.
            WizardDescriptor wizardDescriptor = new WizardDescriptor(new WizardDescriptor.Panel[] { saveAsPanel });
            // Set the wizard descriptor to the SaveAsWizardPanel.
            saveAsPanel.getController().setWizardDescriptor(wizardDescriptor);
            // Set the title for the wizard panels.
            saveAsPanel.getComponent().setName(PropertiesHandler.getMessage(SaveAsWizardPanel.class,
                    "SaveAs.title"));
            Dialog dialog = DialogDisplayer.getDefault().createDialog(wizardDescriptor);
            dialog.setVisible(true);
            // The value is read after the dialog is shown. Only Finish continues, and cancel or
            // close does nothing.
            if (WizardDescriptor.FINISH_OPTION.equals(wizardDescriptor.getValue())) {
                String newName = saveAsPanel.getController().getName();
                DomainEntity newParentEntity = ((ServiceRegistryNode) saveAsPanel.getController().getParent()).getDomainEntity();
                // The folder is compared by identity, not equals, and the name case-sensitively. A
                // different object for the same folder takes the create branch.
                if (newParentEntity == parentEntity && newName.equals(currentName)) {
                    // If rule location and rule name are not changed the Save As function should behave like normal Save function
                    // If the rule already exists and user clicks SaveAs as function it need to throw a processing error because the rule
                    // already exists.
                    if (!isSaved && controller instanceof RuleEditorTool){
                        RuleEditorTool ruleController = (RuleEditorTool) controller;
                        String message = PropertiesHandler.getMessage(SaveRuleAsCookie.class, "SaveAsAction");
                        String messageTitle = PropertiesHandler.getMessage(SaveRuleAsCookie.class, "SaveAsTitle");
                        int confirmation = JOptionPane.showConfirmDialog(controller, message, messageTitle, JOptionPane.YES_NO_CANCEL_OPTION);
                        if (confirmation == JOptionPane.YES_OPTION) {
                            ruleController.save();
                        } else if (confirmation == JOptionPane.NO_OPTION) {
                            ruleController.revert();
                        }
                    }else{
                        // Same name and folder without unsaved edits, or a tool that is not a
                        // RuleEditorTool, is reported as an existing rule. The AgentException
                        // below shows it to the user.
                        Object[] exceptionArgs = new Object[] { currentName, parentEntity.getDisplayName()};
                        String exceptionMessage = PropertiesHandler.getMessage(getClass(), "SaveRuleAsCookie.RuleExistsWarning", exceptionArgs);
                        Throwable exceptionCause = new Throwable(exceptionMessage);
                        AgentException saveAsFailException = new AgentException(exceptionMessage, exceptionCause);
                        throw saveAsFailException;
                    }
                }else{
                    createNewRuleAndSave(newName, newParentEntity);
                }
            }
        } catch (EntityDeletedException entityDele) {
            // The user sees a generic failure message, but the original stack trace is kept.
            String exceptionMessage = PropertiesHandler.getMessage(getClass(), "SaveRuleAsCookie.SaveAsFailMessage");
            Exception exe = new Exception(exceptionMessage);
            exe.setStackTrace(entityDele.getStackTrace());
            ErrorManager.getDefault().notify(ErrorManager.USER, exe);
        } catch (AgentException agentExe) {
            ErrorManager.getDefault().notify(ErrorManager.USER, agentExe);
        } catch (Exception exe) {
            String exceptionMessage = exe.getMessage();
            // The cause's message replaces the outer message only when both a cause and an outer
            // message exist.
            if (exe.getCause() != null && exceptionMessage != null) {
                exceptionMessage = exe.getCause().getMessage();
            }
            AgentException newException = new AgentException(exceptionMessage);
            ErrorManager.getDefault().notify(ErrorManager.USER, newException);
        }
    }

    /**
     * Method to save the rule with new name at new location. This creates a new entity of the same type from its creation
     * template, sets its name, parent folder and implementation type, and saves the current rule into it.
     * 
     * @param name name of the rule
     * @param parentEntity Entity where rule need to be saved.
     * @throws AgentException if any exception occurs while saving the rule.
     * @throws EntityDeletedException if any exception occurs while saving the rule.
     */
    private void createNewRuleAndSave(String name, DomainEntity parentEntity) throws AgentException,EntityDeletedException {
        DomainModel domainModel = DomainModel.getDefault();
        DomainEntity myDomainEntity = controller.getDomainEntity();

        // The new entity is built from the creation template of the current rule's type. Name,
        // folder and implementation type are overwritten before creation.
        final DomainEntity template = domainModel.getCreationTemplate(myDomainEntity.getTypeId());
        final RuleGeneralAspect generalAspect = (RuleGeneralAspect) template.getCachedAspect("RULCLI_RuleGeneralAspect");
        generalAspect.setName(name);
        generalAspect.setParentFolder(parentEntity);
        generalAspect.setImplementationType(RuleValue.class.getName());
        
        try {
            // The import flag is set before the entity is created. The finally block clears it,
            // after the model is marked unchanged or when the save fails.
            ImportRuleAction.setImportFlag(true);
            DomainEntity myDomainEntityNew = domainModel.createEntity(template);
            // The current node is captured before the entity is swapped, then reattached, so the
            // editor tree stays on the new entity.
            EditorTreeNode myNewNode = controller.getCurrentNode();
            controller.setDomainEntity(myDomainEntityNew);
            controller.setNode(myNewNode);
            if (controller instanceof RuleEditorTool) {
                 ((RuleEditorTool) controller).save();
            }
            // Saving under the new entity leaves no pending edits, so the model is marked
            // unchanged.
            controller.getEditorState().setModelChanged(false);                   
        }catch (AgentException agentExe) {
            String ruleExistsWarning = PropertiesHandler.getMessage(getClass(), "SaveRuleAsCookie.RuleExistsMessage");
            // An existing rule is detected by finding the localized "exists" text inside the
            // cause's message. It is rethrown with the new name and folder.
            if (agentExe.getCause() != null && agentExe.getCause().getMessage().indexOf(ruleExistsWarning) != -1) {
                Object[] exceptionArgs = new Object[] { name, parentEntity.getDisplayName()};
                String exceptionMessage = PropertiesHandler.getMessage(getClass(), "SaveRuleAsCookie.RuleExistsWarning", exceptionArgs);
                AgentException exe = new AgentException(exceptionMessage);
                throw exe;
            } 
            throw agentExe;
        } catch (Exception exception) {
            String exceptionMessage = PropertiesHandler.getMessage(getClass(), "SaveRuleAsCookie.SaveAsFailMessage");
            AgentException ex = new AgentException(exceptionMessage);
            // Any other failure becomes a generic AgentException. The original exception's
            // annotations are copied onto it.
            ErrorManager.Annotation[] annotationArray = ErrorManager.getDefault().findAnnotations(exception);
            ErrorManager.getDefault().attachAnnotations(ex, annotationArray);
            throw ex;
        } finally {
            ImportRuleAction.setImportFlag(false);
        }
    }
    
    /** 
     * Method to dispose the controller of the tree structure
     */
    public void dispose() {
        // Drops the tool reference. Later calls that use the controller see null.
        controller = null;
    }
    
    /** Getter for property controller. Controller is the node in the tree which handles the model.
     * @return Value of property controller.
     */
    public TreeNodeTool getController( ){
        return controller;
    }
    
    /** Setter for property controller.
     * @param myController New value for property controller.
     */
    public void setController( TreeNodeTool myController ){
        this.controller = myController;
    }
}
