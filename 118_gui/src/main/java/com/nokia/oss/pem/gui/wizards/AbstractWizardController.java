package com.nokia.oss.pem.gui.wizards;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;

/**
 * Links a name panel with its wizard: checks the ID, reports errors to the descriptor and forwards
 * field changes to change listeners.
 */
public abstract class AbstractWizardController
{

    /** The Listeners listening to any changes from the wizard
     */
    protected List<ChangeListener> myListeners;
    /**The view controlled by this controller
     * 
     */
    protected AbstractNamePanel myView;
    /**The descriptor of the wizard
     * 
     */
    WizardDescriptor myWizardDescriptor;
    
    /**A list of all characters that are allowed in an ID
     * 
     */
    protected final HashSet<Character> allowedCharacters=new HashSet<Character>();
    
    /**
     * MIN_FIELD_LENGTH 1 makes the trimmed ID mandatory, OPTIONAL_MIN_FIELD_LENGTH 0 lets other
     * fields stay empty, and MAX_FIELD_LENGTH 32 is passed to each FixedLengthTextField.
     */
    protected static final int MIN_FIELD_LENGTH = 1;
    protected static final int OPTIONAL_MIN_FIELD_LENGTH = 0;
    protected static final int MAX_FIELD_LENGTH = 32;
    
    /**Creates the wizardcontoller and links the wizard with the appropriate view,
     * e.g. the NewRoleNamePanel for the NewRoleWizardPanel
     * 
     * @param view 
     */
    public AbstractWizardController(AbstractNamePanel view) 
    {
        myListeners = new ArrayList<ChangeListener>();
        myView = view;
        // Runs any subclass override before the subclass constructor body; this works because
        // allowedCharacters is set by its field declaration first.
        initAllowedCharacters();
    }
    
    public String getID()
    {
        return myView.nameTextField.getText();
    }
    
    public void setID(String id)
    {
        myView.nameTextField.setText(id);
    }
    
    /**Checks whether the current id etc. are valid
     * 
     * @return true if valid
     */
    public boolean isValid() 
    {
        String invalidNameMessage = isNameValid(myView.nameTextField.getText().trim());
        String message = "";
        if(!invalidNameMessage.equals(""))
        {
            message = invalidNameMessage;
        }

        // Requires setWizardDescriptor to have run; otherwise this throws NullPointerException.
        myWizardDescriptor.putProperty(WizardDescriptor.PROP_ERROR_MESSAGE, message);
        myView.nameTextField.setInvalidEntry(!invalidNameMessage.equals(""));
        return (invalidNameMessage.equals(""));
    }
    
    /**
     * Must return "" for a valid name and never null, since isValid calls equals on the result.
     */
    abstract protected String isNameValid(String n);

    /**Adds a new changelistener that is notified if any data of the wizard is changed
     * 
     * @param l a changelistener.
     */
    public void addChangeListener(ChangeListener l) 
    {
        myListeners.add(l);
    }

    /**Removes the given changelistener, should be called on detection of the 
     * finished event in the wizard
     * 
     * @param l the changelistener to remove
     */
    public void removeChangeListener(ChangeListener l) 
    {
        myListeners.remove(l);
    }

    /**Fires a new changeEvent to all listeners to inform them of 
     * modifications of data in the wizard
     * 
     */
    protected void fireChangeEvent() 
    {
        ChangeEvent event = new ChangeEvent(this);
        Iterator<ChangeListener> it = myListeners.iterator();
        while(it.hasNext())
        {
            ChangeListener l = it.next();
            l.stateChanged(event);
        }
    }
    
    /**To be called by the AbstractWizardPanel when the OK button is hit
     * in the contoled wizard
     * 
     */
    abstract protected void onOKClick();
    
    abstract protected void selectFromTree(Object newObj);
    
    protected void initAllowedCharacters()
    {
        //store all valid characters, upper and lowercase
        for(char ch = 'a'; ch <= 'z'; ch++)
        {
            allowedCharacters.add(ch);
        }
        for(char ch = 'A'; ch <= 'Z'; ch++)
        {
            allowedCharacters.add(ch);
        }
        
        //add the diverse other allowed characters
        allowedCharacters.add(' ');
        // Base set is ASCII letters, space and '_'; digits are not part of it.
        allowedCharacters.add('_');

    }
    
    public void  setWizardDescriptor(WizardDescriptor wd)
    {
        // Stored first because isValid writes its error message into this descriptor.
        myWizardDescriptor = wd;
        
        wd.putProperty("WizardPanel_helpDisplayed", Boolean.FALSE);
        wd.putProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);
        wd.putProperty("WizardPanel_contentDisplayed", Boolean.TRUE);
        wd.putProperty("WizardPanel_contentNumbered", Boolean.TRUE); 
        wd.putProperty("WizardPanel_contentData", new String[] {"Properties"});    // NOI18N
        wd.setTitle(myView.getName());
        wd.setOptions(new Object[] {WizardDescriptor.FINISH_OPTION, NotifyDescriptor.CANCEL_OPTION});
    }
}
