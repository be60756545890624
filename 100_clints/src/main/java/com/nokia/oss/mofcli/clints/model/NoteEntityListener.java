/*
 * Receives domain entity events from the event dispatcher and passes the relevant ones to the
 * shared NotesController's model. Created notes are added, deleted entities are removed, and
 * changes to the notes indicator aspect on alarms or managed objects are handed on. Only events
 * whose details equal "Server" are passed on; the rest are just logged. createListener must be
 * called for an entity type before events for that type reach this listener. Each handler catches
 * Exception and reports it as informational, so a failure while handling one event does not reach
 * the dispatcher.
 */
package com.nokia.oss.mofcli.clints.model;

import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.mofcli.clints.view.NotesLayerEntryReader;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * An implementation of the <code>DomainEntityListener</code> of the Desser event mechanism
 * that listens for notes on the configured managed objects and notifies the note controller.
 */
public class NoteEntityListener implements DomainEntityListener {
    private static final Logger LOGGER = Logger.getLogger(NoteEntityListener.class.getPackage()
                                                                                  .getName());
    public static final String MONFMC_ALARM_TYPE = "MONFMC_Alarm";
    public static final String MOFCLI_OBJECT_NOTE_INDICATOR_ASPECT = "aspect://MOFCLI_MofObject/" +
        "NotesIndicatorAspect";
    public static final String MONFMC_ALARM_NOTE_INDICATOR_ASPECT = "aspect://MONFMC_Alarm/" +
        "NotesIndicatorAspect";

    public void entityCreated(DomainEntityEvent event) {
        this.LOGGER.log(Level.FINEST, "handling entityCreated {0}", event);

        try {
            DomainEntity entity = event.getEntity();
            this.LOGGER.log(Level.FINEST, "Entity Type: " + entity.getTypeId());

            // Entities of any other type that are created on the same channel are ignored.
            if (entity.getTypeId().equals("Notes_Entity")) {
                Note note = getNoteForDomainEntity(entity);

                this.LOGGER.log(Level.FINEST,
                    "DomainEntityEvent Details: " + event.getDetails());

                // A null details value throws here and ends in the catch block below, so the note
                // is not added.
                if (event.getDetails().equals("Server")) {
                    NotesController.getController().getModel().addNote(note);
                }
            }
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli.clints ")
                        .notify(ErrorManager.INFORMATIONAL,
                            e);
        }
    }

    public void entityDeleted(DomainEntityEvent event) {
        this.LOGGER.log(Level.FINEST, "handling entityDeleted {0}", event);

        try {
            this.LOGGER.log(Level.FINEST,
                "DomainEntityEvent Details: " + event.getDetails());

            // Unlike entityCreated, no entity type check is made, so any deletion marked "Server"
            // is turned into a Note and handed to the model.
            if (event.getDetails().equals("Server")) {
                Note note = getNoteForDomainEntity(event.getEntity());
                NotesController.getController().getModel().deleteNote(note);
            }
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli.clints")
                        .notify(ErrorManager.INFORMATIONAL,
                            e);
        }
    }

    /**
     * Aspect additions and removals are ignored; only aspect changes reach the model.
     */
    public void aspectAdded(DomainEntityEvent event) {
    }

    public void aspectChanged(DomainEntityEvent event) {
        try {
            String PROPAGATE_FOR_SINGLE_OBJECT = "Server";
            this.LOGGER.log(Level.FINEST,
                "DomainEntityEvent Details: " + event.getDetails());

            DomainEntity entity = event.getEntity();
            String domainEntityType = event.getEntity().getTypeId();
            String eventChannelURLString = event.getEventChannel().toString();

            if (isObjectNotesIndicatorChange(domainEntityType, eventChannelURLString) ||
                    isAlarmNotesIndicatorChange(domainEntityType, eventChannelURLString)) {
                List<String> registeredObjectTypes = NotesLayerEntryReader.getRegisteredObjectTypes();
                String typeId = entity.getTypeId();

                // The entity type must also be listed among the object types registered through
                // NotesLayerEntryReader, so an alarm or object type that is not registered there
                // is dropped.
                if (event.getDetails().equals(PROPAGATE_FOR_SINGLE_OBJECT) &&
                        registeredObjectTypes.contains(typeId)) {
                    NotesController.getController().getModel().aspectChanged(entity);
                }
            }
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli.clints")
                        .notify(ErrorManager.INFORMATIONAL,
                            e);
        }
    }

    public void aspectRemoved(DomainEntityEvent event) {
    }

    private boolean isAlarmNotesIndicatorChange(String domainEntityType,
        String eventChannelURLString) {
        // The constant is on the left, so a null type or channel gives false instead of throwing.
        return MONFMC_ALARM_TYPE.equals(domainEntityType) &&
            MONFMC_ALARM_NOTE_INDICATOR_ASPECT.equals(eventChannelURLString);
    }

    private boolean isObjectNotesIndicatorChange(String domainEntityType,
        String eventChannelURLString) {
        return "MOFCLI_MofObject".equals(domainEntityType) &&
        MOFCLI_OBJECT_NOTE_INDICATOR_ASPECT.equals(eventChannelURLString);
    }

    // Register the listener for the entities of the given type.
    public void createListener(String type) {
        // Registers this listener on the entity channel for the type; the isRegistered check stops
        // repeated calls from adding the same listener twice.
        EventChannelURL url = EventChannelURL.entityChannel(type);

        try {
            if (!EventDispatcher.getDefault().isRegistered(url, this)) {
                EventDispatcher.getDefault().addDomainEntityListener(url, this);
            }
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli.clints")
                        .notify(ErrorManager.INFORMATIONAL,
                            e);
        }
    }

    /**
     * Protected so that a subclass can return a different Note for the entity events handled
     * above.
     */
    protected Note getNoteForDomainEntity(DomainEntity domainEntity) {
        return new Note(domainEntity);
    }

    protected Note getNoteForDomainEntityEvent(DomainEntityEvent domainEntityEvent) {
        return new Note(domainEntityEvent.getEntity());
    }
}
