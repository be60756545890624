package com.nokia.oss.mofcli.clints.view;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofcli.clints.model.Note;
import com.nokia.oss.mofcli.clints.model.NotesController;
import com.nokia.oss.mofcli.clints.model.NotesModel;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JToggleButton;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * This class is the Controller of the Notes Tool.
 * It listens to all user actions like  button presses and calls corresponding components in the MVC.
 */
public class CommandListener extends AbstractAction {

    private static final long serialVersionUID = 1L;

    /**
     * The Model
     */
    private NotesModel myDataModel = null;

    /**
     * The view
     */
    private NotesTool myTool = null;

    /**
     * The domain entity instance that will be used for Notes Creation
     */
    private DomainEntity myTemplate = null;

    /**
     * The domain model instance that will be used for Notes Creation
     */
    private DomainModel myDomainModel = null;

    private static final Logger LOGGER = Logger.getLogger(CommandListener.class.getPackage().getName()); //NOI18N

    private SwingRequestQueue myRequestQueue;

    /**
     * GID value used for notes created for an alarm.
     */
    private static final int ALARM_GID_VALUE = 0;

    /**
     * Creates a new Command listener
     *
     * @param controller the current controller
     * @param tool the Notes tool
     */
    public CommandListener(NotesController controller, NotesTool tool) {
        myDataModel = controller.getModel();
        myTool = tool;
        // A single request queue per listener. Each note creation from this listener goes through
        // this queue.
        myRequestQueue = new SwingRequestQueue("command-listener-queue", false);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent command) {

        Object control = command.getSource();
        // The add button is recognised by comparing its action command with this bundle text, so
        // the button must take its action command from the same key.
        String addButton = NbBundle.getMessage(CommandListener.class,
                "CommandListener.addButton");

        if (control instanceof DFButton) { // add button clicked
            DFButton button = (DFButton) control;
            if (button.getActionCommand().equals(addButton)) {
                try {
                    addAction();
                    // Adding a note to an alarm turns the indicator on if it is off. An indicator
                    // that is already on is left as it is.
                    if (myDataModel.isNoteForAlarm() && (!(myDataModel.getNotesIndicator()))) {
                        indicatorAction();
                    }
                } catch (AgentException e) {
                    // addAction and indicatorAction have already reported these failures to the
                    // user, so here they are only logged at FINEST.
                    LOGGER.log(Level.FINEST, e.getMessage());
                } catch (LookupException e) {
                    LOGGER.log(Level.FINEST, e.getMessage());
                } catch (EntityDeletedException e) {
                    LOGGER.log(Level.FINEST, e.getMessage());
                }
            }
        } else if (control instanceof JToggleButton) { // indicatorButton clicked
            try {
                indicatorAction();
            } catch (AgentException e) {
                LOGGER.log(Level.FINEST, e.getMessage());
            } catch (EntityDeletedException e) {
                LOGGER.log(Level.FINEST, e.getMessage());
            }
        }
    }

    /**
     * Add a new note.
     *
     * @throws AgentException if a non recoverable error occurs
     */
    protected void addAction() throws AgentException, LookupException {
        try {
            // set the trimmed text in edit text box and field
            if (myTool.getEditText().length() > 255) {
                myTool.setEditText(myTool.getEditText().substring(0, 255));
            }
            
            // A fresh creation template is fetched for every add. createNote fills in the
            // template, so this call must come first.
            createDomainEntityTemplate("Notes_Entity");
            createNote();
            // createNote has already copied the text into the template, so the field can be
            // cleared before the queued creation finishes.
            myTool.setEditText(""); // clear the text field after add button is clicked

        } catch (AgentException e) {
            String desc = NbBundle.getMessage(CommandListener.class,
            "CommandListener.NoteCreationFailed");
            

            NotesUtil.notifyManager(e, desc);
            throw e;
        } catch (LookupException e) {
            String desc = NbBundle.getMessage(CommandListener.class,
            "CommandListener.NoteCreationFailed");
            

            NotesUtil.notifyManager(e, desc);
            throw e;
        }
    }

    /**
     * Handles the action on the Notes Indicator button.
     * Calls the method in the model which updates
     * the Notes node (alarm ,pmm) to contain correct info. Reflects the button
     * state on the GUI.
     *
     * @throws AgentException if a non recoverable error occurs
     * @throws EntityDeletedException when the entity is deleted  there is no possibility
     *         to recover
     */
    protected void indicatorAction() throws AgentException, EntityDeletedException {

        try {
            boolean indicator = false;
            // The button is set from the value read back from the model after toggling, so the GUI
            // follows the model's state.
            myDataModel.toggleNotesIndicator();
            indicator = myDataModel.getNotesIndicator();
            myTool.setNotesIndicator(indicator);

        } catch (AgentException e) {
            String desc = NbBundle.getMessage(CommandListener.class,
            "CommandListener.IndicatorSetFailed");
            NotesUtil.notifyManager(e, desc);
            throw e;
        } catch (EntityDeletedException e) {
            String desc = NbBundle.getMessage(CommandListener.class,
            "CommandListener.IndicatorSetFailed");
            NotesUtil.notifyManager(e, desc);
            throw e;
        }

    }

    /**
     * Create a new note and asynchronously add it to the local note list.
     *
     * @throws AgentException if a non recoverable error occurs
     */
    private void createNote() throws AgentException {
        String containedDN = myDataModel.getContainedDN();

        if (myDataModel.isNoteForAlarm()) {
            // Notes for an alarm always get gid 0 as a long. Other notes take the model's GID.
            myTemplate.setAttributeValue("gid", (long) CommandListener.ALARM_GID_VALUE);
        } else {
            myTemplate.setAttributeValue("gid", myDataModel.getGID());
        }

        // Obtain UserName
        String userName = System.getProperty("netbeans.appuser");

        myTemplate.setAttributeValue("noteDescription", myTool.getEditText());
        myTemplate.setAttributeValue("containedDN", containedDN);
        myTemplate.setAttributeValue("userName", userName);

        // The queued request uses the myTemplate and myDomainModel values captured when it is
        // queued.
        createNoteAsynchronously();
    }

    /**
     * Asynchronous note creation.
     */
    private void createNoteAsynchronously() {
        final DomainModel domainModel = myDomainModel;
        final DomainEntity template = myTemplate;
        SwingRequest request = new SwingRequest() {
            protected Object construct() throws AgentException {
                return domainModel.createEntity(template);
            }

            protected void finished() {
                // An interrupted request adds no note to the local list.
                if (!this.isInterrupted()) {
                    try {
                        Note newNote = new Note((DomainEntity) this.get());
                        myDataModel.addLocalNote(newNote);
                    } catch (InterruptedException e) {
                        // no action
                    } catch (InvocationTargetException e) {

                        // Creation failures arrive wrapped in an InvocationTargetException. The
                        // cause is reported at INFORMATIONAL level, and because the description is
                        // null it is annotated with its own message.
                        NotesUtil.notifyManager(e.getCause(), null, ErrorManager.INFORMATIONAL);
                    }
                }
            }
        };
        myRequestQueue.enqueue(request);
    }

    /**
     * Create a domain entity instance of the given type, that will be used
     * later for Notes creation.
     *
     * @param domainType The type of Domain entity
     * @throws AgentException if an exception occurs during domain entity creation
     * @throws LookupException If the Model does not get instantiated.
     */
    private void createDomainEntityTemplate(String domainType) throws AgentException, LookupException {
        // Throws LookupException when the domain model has not been instantiated. In that case no
        // template is created.
        myDomainModel = NotesUtil.getDomainModel();
        myTemplate = myDomainModel.getCreationTemplate(domainType);
    }

}
