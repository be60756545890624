/*
 * Drives saving of the search shown in a MoSearchTool view: it tracks a modified flag, builds a
 * domain entity from the view's model and creates or updates it through DomainModel, and reports
 * failures in dialogs. A save runs synchronously while the module is closing; otherwise it is
 * queued on a SwingRequestQueue. The queued request calls doSave and, on success, clears the
 * modified flag and writes the view's properties. The decision steps in doSave always run on the
 * AWT event thread, moving there with invokeAndWait when needed. Save enablement is passed to a
 * LookupController that holds this controller, and a separate save dialog collects a name and
 * description through document listeners.
 */
package com.nokia.oss.tpftpt.tptmos.controller;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.tpftpt.tptmos.MoSearchModule;
import com.nokia.oss.tpftpt.tptmos.action.SaveAction;
import com.nokia.oss.tpftpt.tptmos.exceptions.InvalidInputException;
import com.nokia.oss.tpftpt.tptmos.model.MOSearchModel;
import com.nokia.oss.tpftpt.tptmos.model.WorkingSetModel;
import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;
import com.nokia.oss.tpftpt.tptmos.view.MoSearchEditor;
import com.nokia.oss.tpftpt.tptmos.view.MoSearchTool;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.InstanceContent;

public class MainController implements WorkingSetController {    
    private final static String EMPTY_STRING = "";
    /**
     * Index of the Save choice in OPTIONS; it is also the slot of the single button in
     * showSaveFailureMessage.
     */
    private final static int USERINPUT = 0;
    static final String OPTION_SAVE = "Save";
    static final String OPTION_DONOTSAVE = "Don't Save";
    static final String OPTIONS_CANCEL = "Cancel";
    /**
     * Order matters: openSaveDialog treats index 0 as Save and index 1 as Don't Save, and any
     * other value as cancel.
     */
    static final Object[] OPTIONS = new Object[]{ OPTION_SAVE, OPTION_DONOTSAVE, OPTIONS_CANCEL };
    static private final Logger LOGGER = Logger.getLogger(MainController.class.getName());
    /**
     * Holds value of description.
     */
    private String myDescription;
    private DescriptionDocumentListener myDescriptionListener;
    /**
     * Guarded by this object's monitor through isModified and setModifiedInternal.
     */
    private boolean myModified;
    private String myName;
    private DescriptionDocumentListener myNameListener;
    /**
     * Queue that save() hands its SwingRequest to; dispose destroys it and sets it to null.
     */
    private SwingRequestQueue myRequestQueue = new SwingRequestQueue("tptmos_mainController", false);    
    private MoSearchTool myView;   
    /**
     * Puts the save cookie into the view's lookup while saving is enabled.
     */
    private LookupController myLookupController = new LookupController(this);
    /**
     * Set by openSaveDialog: true after Save or Don't Save, false after any other choice; read
     * through isShouldClose.
     */
    private Boolean shouldClose = false;

    public MainController(MoSearchTool view) {
        this.myView = view;
    }

    /**
     * Disposes the MainController.
     */
    public void dispose() {
        // The null check stops a second dispose call from destroying the queue again. The lookup
        // controller's dispose asserts the event thread, so with assertions enabled this method
        // must be called there.
        if (myRequestQueue != null) {
            myRequestQueue.destroy();
            myRequestQueue = null;
        }
        myLookupController.dispose();
    }

    public MoSearchTool getViewComponent()
    {
        return myView;
    }

    public MoSearchTool getView()
    {
        return myView;
    }

    public InstanceContent getLookupContent()
    {
        return myView.getLookupContent();
    }

    /**
     * Checks if working set is modified.
     *
     * @return true if modified
     */
    public synchronized boolean isModified()
    {
        return myModified;
    }

    /**
     * Save action.
     */
    public void save()
    {
        // While the module is closing, the save runs in the calling thread and has finished before
        // save() returns, because doSave blocks until the event thread is done; the modified flag
        // is then cleared on the event thread as well. Otherwise the work is queued and save()
        // returns at once.
        if(MoSearchModule.isClosing())
        {
            if(doSave())
            {
                // sets as unmodified
                if (SwingUtilities.isEventDispatchThread())
                {
                    setModified(false);
                }
                else
                {
                    try
                    {
                        SwingUtilities.invokeAndWait(new Runnable()
                        {
                            public void run()
                            {
                                setModified(false);
                            }
                        });

                    }
                    catch (Exception e)
                    {
                        ErrorManager.getDefault()
                                .getInstance("com.nokia.oss.tpftpt")
                                .notify(ErrorManager.EXCEPTION, e);
                    }
                }
            }
        }
        else
        {
            SwingRequest request = new SwingRequest()
            {
                // only when saved are the properties written
                boolean isSaved = false;

                protected Object construct() throws Exception
                {
                    LOGGER.fine("Start saving Object Search");

                    // The result is kept in the request so that finished() acts only when doSave
                    // returned true.
                    isSaved = doSave();
                    return null;
                }

                protected void finished() 
                {
                    // get() sits inside the try, so any exception it throws is reported through
                    // ErrorManager, annotated with the SaveSearch.Failure message.
                    try 
                    {
                        get();
                        // write properties only if the save succeeded
                        if(isSaved)
                        {
                            setModified(false);
                            getViewComponent().writeProperties(new Properties());
                            //If saving done the log will print successful message
                            LOGGER.fine("Finished saving Object Search");
                        }
                    } 
                    catch (Exception e) 
                    {
                        String message = NbBundle.getMessage(this.getClass(), "SaveSearch.Failure");
                        ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt");
                        em.annotate(e, message);
                        em.notify(ErrorManager.EXCEPTION, e);
                    }
                }
            };
            myRequestQueue.enqueue(request, true);
        }
    }
    
    public void setModified(boolean modified)
    {
        // The display name is refreshed only when the flag actually changes, for example from
        // false to true, and not when true is set again.
        boolean updateTitle = setModifiedInternal(modified);
        
        if (updateTitle)
        {
            myView.updateDisplayName();
        }        
        
        hasValidSaveCriteria();
    }   
    
    /**
     * Checks whether the search criteria is valid.
     */
    public boolean hasValidSaveCriteria() {
        return myView.getModel().hasValidCriteria();
    }
    
    public void setSaveEnable(boolean enable)
    {
        myLookupController.setSaveEnabled(enable);
    }

    public WorkingSetModel getModel()
    {
        return null;
    }
    
    public void setSelectedNodes(Node[] selection)
    {
    }

    /**
     * Reads the ActionMap from the view's lookup and sets each action's enabled state to the value
     * it already reports; with no ActionMap, nothing happens.
     */
    public void updateActions()
    {
        Lookup lookup = getViewComponent().getLookup();
        ActionMap am = lookup.lookup(ActionMap.class);
        if(am !=null) 
        {
            Object[] allKeys = am.keys();
            for(int i=0; i < allKeys.length; i++)
            {
                Action action = am.get(allKeys[i]);
                action.setEnabled(action.isEnabled());
            }
        }
    }
    
    /**
     * Saves the search query.
     *
     * @return true if operation was performed successfully, false otherwise
     */
    private boolean doSave()
    {
        // Invalid editor criteria give false, and a model without valid criteria gives true with
        // nothing written. Otherwise the relationship dialog must be confirmed; the entity is then
        // created or updated and true is returned. Declining the dialog, or any exception, gives
        // false because exit starts as false.
        if (SwingUtilities.isEventDispatchThread())
        {
            boolean exit = false;
            try
            {
                if (containsInvalidSearchCriteria())
                {
                    exit = false;
                }
                else if (!hasValidSaveCriteria())
                {
                    exit = true;
                }
                else if (isRelationshipInfoDialogShown())
                {
                    // The model is marked as a working set before the entity is built from it.
                    MOSearchModel moSearchModel = getViewComponent().getModel();
                    moSearchModel.setIsWorkingSet(true);                      
                    DomainEntity entity = moSearchModel.getDomainEntity(true);          
                    
                    // A creation template is stored as new with version 0, and the entity returned
                    // by createEntity replaces the one on the model. An existing entity gets its
                    // current working-set version plus one (for example 3 becomes 4) and is
                    // updated in place.
                    if (entity.isCreationTemplate())
                    {
                        // pass version as 0 for entity creation
                        getViewComponent().getModel().setEntityVersion(0L);
                        
                        DomainEntity savedEntity = DomainModel.getDefault().createEntity(entity);               
                        getViewComponent().getModel().setDomainEntity(savedEntity);
                    }
                    else
                    {                        
                        // increment version
                        getViewComponent().getModel()
                            .setEntityVersion(DisplayUtility.getWorkingSetVersion(entity) + 1L);
                        
                        DomainModel.getDefault().updateEntity(entity);

                        getViewComponent().getModel().setDomainEntity(entity);
                        getViewComponent().getModel().setIsWorkingSet(true);

                    }
                    
                    exit = true;
                }
            }
            catch (InvalidInputException invalidInputException)
            {
                // alert message and exit
                showSaveFailureMessage(invalidInputException.getMessage());                
                LOGGER.log(Level.SEVERE, invalidInputException.getMessage(), 
                    invalidInputException);
            }
            catch (Exception e)
            {
                final String message = NbBundle.getMessage(this.getClass(),
                    "MainController.SaveFailure");
                showSaveFailureMessage(message);
                LOGGER.log(Level.SEVERE, message, e);
            }           
            
            return exit;
        }
        else
        {
            // Off the event thread, the same method runs there through invokeAndWait, which blocks
            // until it ends; the one-element array carries the result out of the Runnable. If the
            // call is interrupted or throws, the error is reported and the slot keeps its default
            // of false.
            final boolean successes[] = new boolean[1];
            try
            {
                SwingUtilities.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        synchronized (successes)
                        {
                            successes[0] = doSave();
                        }
                    }
                });
            }
            catch (InterruptedException e)
            {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
                    .notify(ErrorManager.EXCEPTION, e);
            }
            catch (InvocationTargetException e)
            {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
                    .notify(ErrorManager.EXCEPTION, e);
            }
            
            synchronized (successes)
            {
                return successes[0];
            }
        }
    } 
    
    /**
     * check if any invalid search criteria are present
     * 
     * @return boolean
     */
    private boolean containsInvalidSearchCriteria()
    {
        boolean containsInvalidSearchCriteria = false;
        
        MoSearchEditor editor = getViewComponent().getEditor();
        
        // Without an editor there is nothing to check, so the criteria count as valid here.
        if (editor != null && !editor.isValidSearchCriteria())
        {
            containsInvalidSearchCriteria = true;
        }  
        
        return containsInvalidSearchCriteria;
    }
    
    /**
     * Method to display error message on UI
     * @param message Error message
     */
    private void showSaveFailureMessage(String message)
    {
        // show failure message
        final Object[] options = new Object[1];
        // A single Close button replaces the dialog's default buttons.
        options[USERINPUT] = "Close";

        NotifyDescriptor notifyDescriptor = new NotifyDescriptor.Message(message,
            NotifyDescriptor.ERROR_MESSAGE);

        notifyDescriptor.setOptions(options);
        DialogDisplayer.getDefault().notify(notifyDescriptor);
    }
    
    /**
     * Returns true when no dialog is needed (no editor, or no relationship attribute set on the
     * model) or when the chosen value is 0, which is OK_OPTION. Any other value, such as
     * CLOSED_OPTION (-1) from closing the window, returns false, and doSave then stops without
     * saving.
     */
    public boolean isRelationshipInfoDialogShown()
    {
        DialogDescriptor dialogDescriptor = null;
        
        boolean isShown = true;

        if (myView.getEditor() != null && myView.getModel().isRelationShipAttributeSet())
        {
         // relationship information    
            String dialogTitle = 
                NbBundle.getMessage(MainController.class, "Information");
            // confirmation message
            String confirmMsg = 
                NbBundle.getMessage(MainController.class, "Message");
            
            dialogDescriptor = 
                new DialogDescriptor(confirmMsg, dialogTitle, true, DialogDescriptor.DEFAULT_OPTION, null,
                    DialogDescriptor.DEFAULT_ALIGN, null, null);
            DialogDisplayer.getDefault().notify(dialogDescriptor);
            
            if (0 != ((Integer)dialogDescriptor.getValue()).intValue())
            {
                isShown = false;
            }
        }        
        
        return isShown;
    }

    /**
     * Creates Error Message.
     *
     * @param message String Message
     *
     * @return boolean objects already exists
     */
    protected boolean createErrorMessage(String message)
    {
        // Shows an error dialog with only an OK button, titled from the SaveSearch.ErrorTitle
        // resource; it returns true in every case.
        NotifyDescriptor descriptor = createNotifyDescriptor(message);

        descriptor.setOptions(new Object[] { NotifyDescriptor.OK_OPTION });

        descriptor.setTitle(NbBundle.getMessage(this.getClass(),
                "SaveSearch.ErrorTitle"));

        createDialogDisplayer(descriptor);

        return true;
    }

    /**
     * Create Dialog via Dialog Displayer.
     *
     * @param descriptor NotifyDescriptor
     */
    protected void createDialogDisplayer(NotifyDescriptor descriptor)
    {
        DialogDisplayer.getDefault().notify(descriptor);
    }

    /**
     * Create NotifyDescriptor Object.
     *
     * @param errorMessage message that needs to be displayed.
     *
     * @return NotifyDescriptor.Message
     */
    protected NotifyDescriptor.Message createNotifyDescriptor(String errorMessage)
    {
        return new NotifyDescriptor.Message(errorMessage, NotifyDescriptor.ERROR_MESSAGE);
    }

    /**
     * Name and description are taken from the model only while they are still blank, so values
     * accepted in an earlier Save keep priority. The new listeners start from the current values,
     * so getText returns those values unchanged if the user edits nothing.
     */
    private DFPanel makePanel()
    {
        if ((null == myName) || EMPTY_STRING.equals(myName))
        {
            setName(myView.getModel().getName());
        }
        
        if ((null == myDescription) || EMPTY_STRING.equals(myDescription))
        {
            setDescription(myView.getModel().getDescription());
        }

        myNameListener = new DescriptionDocumentListener(myName);

        myDescriptionListener = new DescriptionDocumentListener(myDescription);

        // Create a sub-panel to house the stuff
        return DisplayUtility.makeNameDescriptionPanel(myName, myDescription,
            myNameListener, myDescriptionListener);
    }
    
    public boolean isShouldClose()
    {
        return shouldClose;
    }
    
    /**
     * Sets the description field
     *
     * @param description The description to set.
     */
    private void setDescription(String description)
    {
        // Blank or whitespace-only input is stored as null, and other input is trimmed: "  Foo "
        // becomes "Foo", and "   " becomes null.
        if (isNullOrTrimmedEmptyString(description))
        {
            this.myDescription = null;
        }
        else
        {
            this.myDescription = description.trim();
        }
    }
    
    /**
     * Sets the boolean indicating that working set is modified.
     *
     * @param modified true if modified, false otherwise
     *
     * @return true if value set is different from previous value set,
     *         false otherwise
     */
    private synchronized boolean setModifiedInternal(boolean modified)
    {
        boolean update = false;
        
        // Reports whether the value changed so setModified can skip a redundant display-name
        // refresh; the compare and the write happen under one lock.
        if (myModified != modified)
        {
            update = true;
        }
        
        myModified = modified;
        
        return update;
    }
    
    /**
     * Sets the name field
     *
     * @param name The name to set.
     */
    private void setName(String name)
    {
        // Same rule as setDescription: input is trimmed, and blank input becomes null.
        if (isNullOrTrimmedEmptyString(name))
        {
            this.myName = null;
        }
        else
        {
            this.myName = name.trim();
        }
    }
    
    private boolean isNullOrTrimmedEmptyString(String string)
    {
        return (string == null) ? true : string.trim().equals(EMPTY_STRING);
    }
    
    /**
     * Shows the modal save dialog and maps its value. Save copies the edited name and description
     * into this controller, sets shouldClose and returns true. Don't Save sets shouldClose and
     * returns false. Any other value, such as Cancel, clears shouldClose and returns false.
     */
    protected boolean openSaveDialog()
    {
        final DialogDescriptor descriptor = createDialog();
        if (OPTIONS[USERINPUT].equals(descriptor.getValue()))
        {
            setName(myNameListener.getText());
            setDescription(myDescriptionListener.getText());
            shouldClose = true;
            return true;
        }
        else if (OPTIONS[1].equals(descriptor.getValue()))
        {
            shouldClose = true;
            return false;
        }
        else
        {
            shouldClose = false;
            return false;
        }
    }
  
    /**
     * The options are the three OPTIONS strings with Save preselected, and the key listener hides
     * the dialog on Escape. open() blocks until the modal dialog closes, so the returned
     * descriptor already holds the user's choice.
     */
    protected DialogDescriptor createDialog()
    {
        Object initialValue = OPTIONS[USERINPUT];
        int optionsAlign = DialogDescriptor.DEFAULT_ALIGN;
 
        final DFPanel panel = makePanel() ;
        
        String message = NbBundle.getMessage(SaveAction.class, "SaveAction.title");
        
        DialogDescriptor descriptor = 
                new DialogDescriptor(panel, message, true,//modal
                OPTIONS, initialValue, optionsAlign, null, null);
        final Dialog dialog = DialogDisplayer.getDefault().createDialog(descriptor);
        dialog.addKeyListener(new KeyListener() 
        {
            public void keyTyped(KeyEvent arg0) {}
            
            public void keyReleased(KeyEvent arg0) {}
            
            public void keyPressed(KeyEvent e) 
            {
                int code = e.getKeyCode();              
                if (code == KeyEvent.VK_ESCAPE) 
                { 
                    dialog.setVisible(false); 
                }
            }
        });
        HelpCtx.setHelpIDString(panel, "mofdesktop,Create Working Set Help");
        
        dialog.setResizable(true);
        dialog.pack();
        open(dialog);
        
        return descriptor;
    }
    
    void open(Dialog dialog) 
    {
        dialog.setVisible(true); // Modal
    }
    
    public void grabFocus() 
    {
        myView.requestVisible();
        myView.requestActive();
    }
    
    /**
     * Document Listener.
     */
    private class DescriptionDocumentListener implements DocumentListener {
        /**
         * Latest full text of the watched document, starting from the value the dialog opened
         * with.
         */
        private String myValue;

        DescriptionDocumentListener(String value) {
            myValue = value;
        }

        public void changedUpdate(DocumentEvent event) {
            doUpdate(event);
        }

        /**
         * Every insert, remove or change event copies the whole document text into myValue, so
         * getText reflects the latest edit. A BadLocationException is reported to ErrorManager at
         * ERROR severity.
         */
        public void doUpdate(DocumentEvent event) {
            Document doc = event.getDocument();
            int limitedLength = DisplayUtility.getLimitedLength(doc.getLength());

            try 
            {
                String text = doc.getText(0, doc.getLength());
                setOnModel(text);
                text = doc.getText(0, limitedLength);
            }
            catch (BadLocationException e) 
            {
                e.getMessage();
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.ERROR, e);
            }
        }

        public String getText() {
            return myValue;
        }

        public void insertUpdate(DocumentEvent event) {
            doUpdate(event);
        }

        public void removeUpdate(DocumentEvent event) {
            doUpdate(event);
        }

        private void setOnModel(String text) {
            myValue = text;
        }
    }
}
