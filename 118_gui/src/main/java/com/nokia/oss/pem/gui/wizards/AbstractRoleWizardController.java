/*
 * Shared controller for role wizards: it reads and fills the view's three text fields, validates
 * them, and reports the first error to the wizard descriptor. The view's InputLineListener calls
 * fireChangeEvent, whose listeners are added through AbstractWizardPanel.addChangeListener.
 * isValid depends on setWizardDescriptor having been called first. The allowed-character set is
 * the base set plus '-'. Subclasses supply onOKClick; setOldRole keeps the role that a copy starts
 * from, and selectFromTree opens the role explorer and hands a new role to RolesChangeNotifier.
 */
package com.nokia.oss.pem.gui.wizards;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.nodes.RolesChangeNotifier;
import com.nokia.oss.pem.gui.roleexp.RoleExplorerTool;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public abstract class AbstractRoleWizardController extends AbstractWizardController 
{
    /**
     * Role the copy starts from; it stays null until setOldRole is called, which CopyRoleWizard
     * does before the dialog opens.
     */
    private PEMRole myOldRole = null;
    

    /**Creates the wizardcontroller and links it with the given view
     * 
     * @param view 
     */
    public AbstractRoleWizardController(AbstractNamePanel view) 
    {
        // super(view) already runs the overridden initAllowedCharacters, which works because
        // allowedCharacters is a base-class field initialized before the base constructor body;
        // running it again below adds nothing, since a HashSet ignores duplicates.
        super(view);
        myListeners = new ArrayList<ChangeListener>();
        myView = view;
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
    
    public void setPresentation(String presentation)
    {
       myView.presentationNameTextField.setText(presentation);
    }
    
    public void setDescription(String description)
    {
       myView.descriptionTextField.setText(description);
    }
    /**Checks whether the current id etc. are valid
     * 
     * @return true if valid
     */
    public boolean isValid() 
    {
        // Each field is trimmed before checking, so surrounding whitespace never counts toward
        // length, and the first character of a non-empty name is never a space.
        String invalidNameMessage = isNameValid(myView.nameTextField.getText().trim());
        String invalidPresentationMessage = isPresentationValid(myView.presentationNameTextField.getText().trim());
        String invalidDescriptionMessage = isDescriptionValid(myView.descriptionTextField.getText().trim());
        
        // Only the first failing field's message is reported, in the order name, presentation,
        // description; an empty string means no error.
        String message = "";
        if(!invalidNameMessage.equals(""))
        {
            message = invalidNameMessage;
        }
        else if (!invalidPresentationMessage.equals(""))
        {
            message = invalidPresentationMessage;
        }
        else if (!invalidDescriptionMessage.equals(""))
        {
            message = invalidDescriptionMessage;
        }

        // myWizardDescriptor must already have been set by setWizardDescriptor, otherwise this
        // throws NullPointerException.
        myWizardDescriptor.putProperty(WizardDescriptor.PROP_ERROR_MESSAGE, message);
        // Unlike the message, each field's invalid flag is set independently, so several fields
        // can be marked at once.
        myView.nameTextField.setInvalidEntry(!invalidNameMessage.equals(""));
        myView.presentationNameTextField.setInvalidEntry(!invalidPresentationMessage.equals(""));
        myView.descriptionTextField.setInvalidEntry(!invalidDescriptionMessage.equals(""));
        return (invalidNameMessage.equals("") && invalidPresentationMessage.equals("") && invalidDescriptionMessage.equals("") );
    }
    
    // returns an error message if the name is invalid, otherwise an empty string
    protected String isNameValid(String roleName)
    {
        String errorMessage = "";
        
        int namelength = roleName.length();
                
        // MIN_FIELD_LENGTH is 1, so an empty or all-whitespace name fails with the minimum-length
        // text followed by "1".
        if (namelength < MIN_FIELD_LENGTH)
        {    
            errorMessage = NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_MinIDLengthLabel")+"" + MIN_FIELD_LENGTH;
        }
        else 
        {
            // The first character must be in allowedCharacters and must not be '-' or '_', which
            // leaves only ASCII letters because digits are not in the set; for example, "9ab" and
            // "_ab" fail while "a_9 b-" passes.
            char charAt = roleName.charAt(0);
            if(  charAt == '-' || charAt == '_' )
            {
                errorMessage = NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_InvalidRoleNameRedText");

            }
            else if ( !allowedCharacters.contains(charAt))
            {
                errorMessage = NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_InvalidRoleNameRedText");
            }
            else
            {
                for (int charNO = 1; charNO < namelength; charNO++) 
                {
                    charAt = roleName.charAt(charNO);
                    // Later characters may also be digits, and Character.isDigit accepts any
                    // Unicode decimal digit, not only 0-9; the loop stops at the first bad
                    // character.
                    if ( !Character.isDigit(charAt) && !allowedCharacters.contains(charAt))
                    {
                        errorMessage = NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_InvalidRoleNameRedText");
                        break;
                    }
                }
            }
        }
        
        return errorMessage;
    }
    
    private String isPresentationValid(String presentationName)
    {
        String errorMessage = "";
        
        int namelength = presentationName.length();
                
        // OPTIONAL_MIN_FIELD_LENGTH is 0 and a length is never negative, so this branch never runs
        // and an empty presentation is accepted.
        if (namelength < OPTIONAL_MIN_FIELD_LENGTH)
        {    
            errorMessage = NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_MinLengthLabel")+"" + OPTIONAL_MIN_FIELD_LENGTH;
        }
        else // every character must be valid
        {
            for (int charNO = 0; charNO < namelength; charNO++) 
            {

                    // Every character, the first included, must be a digit or in
                    // allowedCharacters; for example, "Admin-2" passes, while "Admin.2" fails on
                    // the dot.
                    if ( !Character.isDigit(presentationName.charAt(charNO)) && !allowedCharacters.contains(presentationName.charAt(charNO)))
                    {
                        errorMessage = NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_InvalidRolePresentationRedText");
                        break;
                    }
                
            }
        }
        
        return errorMessage;
    }

    private String isDescriptionValid(String description)
    {
        String errorMessage = "";
        
        int namelength = description.length();
                
        // Same rules as the presentation check, so an empty description is valid too; only the
        // error text differs.
        if (namelength < OPTIONAL_MIN_FIELD_LENGTH)
        {    
            errorMessage = NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_MinLengthLabel")+"" + OPTIONAL_MIN_FIELD_LENGTH;
        }
        else 
        {
            for (int charNO = 0; charNO < namelength; charNO++) 
            {

                    if ( !Character.isDigit(description.charAt(charNO)) && !allowedCharacters.contains(description.charAt(charNO)))
                    {
                        errorMessage = NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_InvalidRoleDescriptionRedText");
                        break;
                    }
                
            }
        }
        
        return errorMessage;
    }

    /**Adds a new changelistener that is notified if any data of the wizard is changed
     * 
     * @param l a changelistener.
     */
    public void addChangeListener(ChangeListener l) 
    {
        // Duplicates are kept, so a listener added twice is notified twice; each
        // removeChangeListener call drops one occurrence.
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
        // The iterator runs over the live ArrayList, so a listener that adds or removes a listener
        // inside stateChanged causes ConcurrentModificationException.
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
    
    protected void setOldRole(PEMRole oldRole)
    {
        this.myOldRole = oldRole;
    }
    
    protected PEMRole getOldRole()
    {
        return this.myOldRole;
    }
    
    /**
     * Called with the newly created PEMRole after a successful copy; it opens the role explorer
     * window if needed before passing the role on.
     */
    @Override
    protected void selectFromTree(Object role)
    {
        
        //get the role explorer
        RoleExplorerTool ret = (RoleExplorerTool) 
                        WindowManager.getDefault().findTopComponent("com-nokia-oss-pem-gui-roleexp-RoleExplorerTool");
                
        //if the explorer is not shown open it
        if(!ret.isOpened())
        {
            ret.open();
        }
        
        RolesChangeNotifier.addedRole((PEMRole)role);
    }

    @Override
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
        allowedCharacters.add('_');
        // Adding '-' to the base class's letters, space and '_' lets role IDs contain hyphens
        // after the first character.
        allowedCharacters.add('-');
        
    }
    
    @Override
    public void  setWizardDescriptor(WizardDescriptor wd)
    {
        // Stored for isValid, which writes the current error message into it.
        myWizardDescriptor = wd;
        
        wd.putProperty("WizardPanel_helpDisplayed", Boolean.FALSE);
        wd.putProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);
        wd.putProperty("WizardPanel_contentDisplayed", Boolean.TRUE);
        wd.putProperty("WizardPanel_contentNumbered", Boolean.TRUE); 
        wd.putProperty("WizardPanel_contentData", new String[] {"Properties"});    // NOI18N
        // The title comes from the view's component name; CopyRoleWizard later overwrites it with
        // its own title.
        wd.setTitle(myView.getName());
        wd.setOptions(new Object[] {WizardDescriptor.FINISH_OPTION, NotifyDescriptor.CANCEL_OPTION});
    }
}
