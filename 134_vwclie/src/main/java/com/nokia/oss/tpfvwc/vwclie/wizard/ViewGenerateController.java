/*
 * Validates the view-generation wizard step and relays edits from the panel's fields to wizard
 * change listeners. The panel owns one controller and calls updateName, updateParent or
 * updateTemplate from its document listeners, and each of these fires one ChangeEvent to every
 * registered listener. The browse action calls updateParent(Node) to record the chosen folder node
 * and show its display name. setWizardDescriptor must be called before isValid, because isValid
 * writes its error message into the stored descriptor.
 */
package com.nokia.oss.tpfvwc.vwclie.wizard;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class ViewGenerateController  {

    private static final String MESSAGE_OK = ""; // NOI18N

    private static final String MESSAGE_WRONG_NAME = NbBundle.
        getMessage(ViewGenerateController.class, "ViewGenerateController.wrongName"); // NOI18N

    private static final String MESSAGE_WRONG_PARENT = NbBundle.
        getMessage(ViewGenerateController.class, "ViewGenerateController.wrongFolder"); // NOI18N
    
    private static final String MESSAGE_WRONG_TEMPLATE = NbBundle.
    	getMessage(ViewGenerateController.class, "ViewGenerateController.wrongTemplate"); // NOI18N

   
    private Node myParent;

    private ViewGeneratePanel view;

    private WizardDescriptor myWizardDescriptor;

    /**
     * Raw list of ChangeListener objects; adding the same listener twice keeps both entries, and
     * remove drops only the first match.
     */
    private List myListeners;

    private boolean templateChanged = false;

    private boolean isCorrectTemplate = false;

    public ViewGenerateController(ViewGeneratePanel view) {
        this.view = view;
        myListeners = new ArrayList();
    }

    /**
     * A field counts as filled when its trimmed text is non-empty. Only the first failing check,
     * in the order name, folder, template, sets the message: with a blank name and a blank
     * template, only the wrong-name message is shown. When all three are filled the message is the
     * empty string, which clears the error. Only the name and template fields get the
     * invalid-entry marking.
     */
    public boolean isValid() {
    	 boolean validName = view.txtViewName.getText().trim().length() > 0;
         boolean validParent = view.txtViewFolder.getText().trim().length() > 0;
         boolean validTemplate = view.txtTemplatePath.getText().trim().length() > 0;
         String message = MESSAGE_OK;
         if (!validName) {
             message = MESSAGE_WRONG_NAME;
         } else if (!validParent) {
             message = MESSAGE_WRONG_PARENT;
         } else if(!validTemplate) {
        	 message = MESSAGE_WRONG_TEMPLATE;
         }
         myWizardDescriptor.putProperty("WizardPanel_errorMessage", message);//NOI18N
         view.txtViewName.setInvalidEntry(!validName);
         view.txtTemplatePath.setInvalidEntry(!validTemplate);
        
         return validName && validTemplate && validParent;
    }

    /**
     * Stores the descriptor for isValid and sets up its display: numbered content list taken from
     * the panel's step names, no help, and only Finish and Cancel as options.
     */
    public void setWizardDescriptor(WizardDescriptor wd) {
        myWizardDescriptor = wd;
        wd.putProperty("WizardPanel_helpDisplayed", Boolean.FALSE);//NOI18N
        wd.putProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);//NOI18N
        wd.putProperty("WizardPanel_contentDisplayed", Boolean.TRUE);//NOI18N
        wd.putProperty("WizardPanel_contentNumbered", Boolean.TRUE);//NOI18N
        wd.putProperty("WizardPanel_contentData", view.getStepName());//NOI18N
        wd.setTitle(view.getName());
        wd.setOptions(new Object[] { WizardDescriptor.FINISH_OPTION, NotifyDescriptor.CANCEL_OPTION });
    }

    public void addChangeListener(ChangeListener l) {
        myListeners.add(l);
    }

    public void removeChangeListener(ChangeListener l) {
        myListeners.remove(l);
    }

    /**
     * A null parent is still stored and still fires an event, but leaves the folder text as it
     * was. Once the panel is showing, setting the text also fires through the folder field's
     * document listener, so listeners may hear of one selection more than once.
     */
    public void updateParent(Node parent) {
        myParent = parent;
        if (parent != null) {
            view.txtViewFolder.setText(parent.getDisplayName());
        }
        fireChangeEvent();
    }

    public Node getParent() {
        return myParent;
    }

    public String getName() {
        return view.txtViewName.getText();
    }

    /**
     * Listeners are called in the order they were added, each with the same event instance.
     */
    protected void fireChangeEvent() {
        ChangeEvent event = newChangeEvent();
        Iterator iter = myListeners.iterator();
        while (iter.hasNext()) {
            ChangeListener l = (ChangeListener) iter.next();
            l.stateChanged(event);
        }
    }

    /**
     * Factory hook so subclasses can supply their own event.
     */
    protected ChangeEvent newChangeEvent() {
        return new ChangeEvent(this);
    }

    public void updateName() {
        fireChangeEvent();
    }
    
    public void updateTemplate() {
    	fireChangeEvent();
    }
    
    public void updateParent() {
    	fireChangeEvent();
    }

	public File getTemplateFile() {
		return view.getTemplateFile();
	}


}
