/*
 * Singleton client front end to the remote notes service (NotesInterface), which it looks up over
 * JNDI through the IIOP connection service. Every operation gets the interface from
 * getNotesInterface, which resolves it on first use through a RetriableTask-wrapped lookup and
 * caches it in an instance field. Calls are forwarded, and NotesExceptions are logged and rethrown
 * as AgentException. createNote reads attributes from a DomainEntity, creates the note remotely
 * and maps the returned Note back through NotesDomainEntityMapper. performLoadAspect asks the
 * service for the indicator of a body's DN and sets the indicator aspect on that body.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.NotesExceptions;
import com.jalrorio.oss.fm.ejb.interfaces.NotesInterface;
import com.jalrorio.oss.fm.model.Note;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.OssUnsupportedAttributeException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

public final class NotesUtility {

    private final static Logger LOGGER = Logger.getLogger(NasdaUtility.class.getName());
    /**
     * Cached remote interface, null until the first getNotesInterface call or setNotesInterface;
     * the lookup callback also writes it.
     */
    private NotesInterface notesInterface = null;
    /**
     * Holder for the single instance that getInstance creates.
     */
    private static NotesUtility notesUtilityInstance = null;

    /**
     * Replaces the cached interface, so later calls use the given one without a lookup.
     */
    void setNotesInterface(NotesInterface notesInterface) {
        this.notesInterface = notesInterface;
    }

    /**
     * Lazy resolution: the first call performs the lookup and later calls reuse the field; the
     * method is not synchronized, so concurrent first calls may each perform a lookup.
     */
    protected NotesInterface getNotesInterface() throws AgentException {
        if (notesInterface == null) {
            notesInterface = resolveNotesInterface();
        }
        return notesInterface;
    }

    protected InitialContext getInitialContext() throws NamingException {
        // Lookup.getDefault().lookup returns null when no IIOPConnectionService is registered, in
        // which case the next line throws a NullPointerException.
        IIOPConnectionService iiopConnectionService = Lookup.getDefault().lookup(IIOPConnectionService.class);
        return iiopConnectionService.getInitialContext();
    }


    protected NotesInterface resolveNotesInterface() throws AgentException {
        // The lookup runs inside a RetriableTask; a ConnectionLossException that escapes call() is
        // converted to AgentException.
        RetriableTask<NotesInterface> notesInterfaceLookupTask = getNotesInterfaceLookupTask();
        try {
            return notesInterfaceLookupTask.call();
        } catch (ConnectionLossException e) {
            LOGGER.log(Level.SEVERE, "NamingException occurred on Lookup of NotesInterface: readNotes: " + e.getMessage(), e);
            throw new AgentException("Unable to lookup NotesInterface object, Exception occurred: ", e);
        }
    }
    private RetriableTask<NotesInterface> getNotesInterfaceLookupTask() {
        RetryCallable<NotesInterface> callBack = new RetryCallable<NotesInterface>() {
            @Override
            public NotesInterface call() throws ConnectionLossException {
                try {
                    // A NamingException from the context or the lookup is rethrown as
                    // ConnectionLossException, so the failure reaches RetriableTask as that type.
                    final Context context = getInitialContext();
                    Object lookupObject = context.lookup("cell/persistent/FM.NotesInterface");
                    // The IIOP remote reference must be narrowed before the cast; the result is
                    // stored in the field as well as returned.
                    notesInterface = (NotesInterface) PortableRemoteObject.narrow(lookupObject, NotesInterface.class);
                    return notesInterface;
                } catch (NamingException e) {
                    throw new ConnectionLossException("Unable to lookup NotesInterface object, Exception occurred: ", e);
                }
            }
        };
        return new RetriableTask<NotesInterface> (callBack);
    }

    /**
     * Private, so instances exist only through getInstance.
     */
    private NotesUtility() {
    }

    /**
     * Synchronized so that concurrent first calls create exactly one instance.
     */
    public synchronized static NotesUtility getInstance() {
        if (null == notesUtilityInstance) {
            notesUtilityInstance = new NotesUtility();
        }
        return notesUtilityInstance;
    }

    public List<Note> getNotesForDN(String containedDN)throws AgentException{
        try {
            // Returns the service's list for the DN without copying or mapping it.
            return getNotesInterface().readNotes(containedDN);
        } catch (NotesExceptions e) {
            LOGGER.log(Level.SEVERE, "NotesExceptions occurred on EJB Call: readNotes: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        }
    }


    /**
     * Creates a note on notes server.
     * @param domainEntity
     * @return
     * @throws AgentException
     */
    public DomainEntity createNote(DomainEntity domainEntity)throws AgentException{
        LOGGER.log(Level.FINEST, "createNote: START");
        try {
            // The three attributes are cast to String; a non-String value raises
            // ClassCastException, which none of the catch blocks below handle.
            String userName = (String) domainEntity.getAttributeValue("userName");
            String noteDescription = (String) domainEntity.getAttributeValue("noteDescription");
            String containedDN = (String) domainEntity.getAttributeValue("containedDN");
            // The note is created remotely before mapping, so if mapping fails the note already
            // exists on the server.
            Note note = createNote(userName, noteDescription, containedDN);
            List<Note> notes = new ArrayList<Note>();
            notes.add(note);
            // The mapper returns one entity per input note, so get(0) is the entity for the note
            // just created.
            List<DomainEntity> domainEntitiesList = getNotesDomainEntityMapper().createDomainEntityList(notes);
            LOGGER.log(Level.FINEST, "createNote: END");
            return domainEntitiesList.get(0);
        } catch (IllegalArgumentException e) {
            LOGGER.log(Level.SEVERE, "IllegalArgumentException occurred for getAttributeValue: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        } catch (IllegalStateException e) {
            LOGGER.log(Level.SEVERE, "IllegalStateException occurred for getAttributeValue: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        } catch (OssUnsupportedAttributeException e) {
            LOGGER.log(Level.SEVERE, "OssUnsupportedAttributeException occurred for getAttributeValue: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE, "EntityDeletedException occurred while creating DomainEntity from NotesEntity: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        }
    }

    private Note createNote(String userName, String noteDescription, String containedDN) throws AgentException {
        try {
            return getNotesInterface().createNote(userName, noteDescription, containedDN);
        } catch (NotesExceptions e) {
            LOGGER.log(Level.SEVERE, "NotesExceptions occurred on EJB Call: createNote: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        }
    }

    /**
     * Deletes the note with provided noteID.
     * @param domainEntity
     * @throws AgentException
     */
    public void deleteNote(DomainEntity domainEntity)throws AgentException{
        LOGGER.log(Level.FINEST, "deleteNote: START");
        // Converted through toString and Long.valueOf, so a Long, an Integer or a numeric String
        // all work; for example Integer 42 becomes "42" and then 42L. A null value throws
        // NullPointerException and non-numeric text throws NumberFormatException.
        Object notesID = domainEntity.getAttributeValue("noteID");
        deleteNote(Long.valueOf(notesID.toString()));
        LOGGER.log(Level.FINEST, "deleteNote: END");
    }
    private void deleteNote(Long notesID) throws AgentException {
        try {
            getNotesInterface().deleteNote(notesID);
        } catch (NotesExceptions e) {
            LOGGER.log(Level.SEVERE, "NotesExceptions occurred on EJB Call: deleteNote: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        }
    }
    /**
     * Sets notes indicator for DN provided
     * @param notesIndicator
     * @param containedDN
     * @throws AgentException
     */
    public void updateNotesIndicator(boolean notesIndicator, String containedDN) throws AgentException {
        LOGGER.log(Level.FINEST, "updateNotesIndicator: START");
        // A null or blank DN skips the remote call without any error.
        if (isValidString(containedDN)) {
            try {
                this.getNotesInterface().setNotesIndicator(notesIndicator, containedDN);
            } catch (NotesExceptions e) {
                LOGGER.log(Level.SEVERE, "NotesExceptions occurred on EJB Call: setNotesIndicator: " + e.getMessage(), e);
                throw new AgentException(e.getMessage(), e);
            }
        }
        LOGGER.log(Level.FINEST, "updateNotesIndicator: END");
    }

    /**
     * Returns true if input string is a valid string, identified by NOT NULL, OR trim length != 0.
     * @param inValue
     * @return boolean
     */
    public static boolean isValidString(String inValue) {
      boolean valid = true;

      // For example "  " trims to length 0 and is invalid, while " a " trims to "a" and is valid.
      if ((inValue == null) || (inValue.trim().length() == 0)) {
        valid = false;
      }

    return valid;
    }
    /**
     * Returns notesIndicator boolean value for provided DN
     * @param containedDN
     * @return
     * @throws AgentException
     */
    public boolean getNotesIndicator(String containedDN) throws AgentException {
        LOGGER.log(Level.FINEST, "getNotesIndicator: START");
        try {
            LOGGER.log(Level.FINEST, "getNotesIndicator: END");
            return getNotesInterface().getNotesIndicator(containedDN);
        } catch (NotesExceptions e) {
            LOGGER.log(Level.SEVERE, "NotesExceptions occurred on EJB Call: getNotesIndicator: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        }
    }
    /**
     * Maps the notes indicator aspect with the given name, using the indicator of the
     * body's distinguishedName, and sets it on the body.
     * @param domainEntityBody
     * @param aspectName
     * @throws AgentException
     */
    public void performLoadAspect(DomainEntityBody domainEntityBody, String aspectName) throws AgentException {
        // The body's own distinguishedName serves as the DN; the indicator takes one remote call,
        // and the mapper already sets the aspect before it is set again here.
        String containedDN = (String)domainEntityBody.getAttributeValue("distinguishedName");
        AspectBody aspectBody = getNotesDomainEntityMapper().mapNotesIndicatorAspect(domainEntityBody, this.getNotesIndicator(containedDN), aspectName);
        domainEntityBody.setAspect(aspectBody);
    }

    /**
     * Returns a new mapper on every call.
     */
    public static NotesDomainEntityMapper getNotesDomainEntityMapper() {
        return new NotesDomainEntityMapper();
    }

    /**
     * Returns last added note for provided object DN
     * @param containedDN
     * @return
     * @throws AgentException
     */
    public Note getlastAddedNoteForObject(String containedDN) throws AgentException {
        Note note = null;
        // Returns null when the DN is null or blank, or when the service itself returns null.
        if (isValidString(containedDN)) {
            try{
                note = this.getNotesInterface().lastAddedNoteForObject(containedDN);
            } catch (NotesExceptions e) {
                LOGGER.log(Level.SEVERE, "NotesExceptions occurred on EJB Call: getlastAddedNoteForObject: " + e.getMessage(), e);
                throw new AgentException(e.getMessage(), e);
            }
        }
        return note;
    }
    /**
     * Returns notes indicators for the provided DNs.
     * @param dnList
     * @return Map<String, Boolean>
     * @throws AgentException
     */
    public static Map<String, Boolean> getNotesIndicators(List<String> dnList) throws AgentException {
        Map<String, Boolean> notesIndicators = new HashMap<String, Boolean>();
        try {
            // Static, so it goes through the singleton's cached interface; all DNs are sent in a
            // single remote call.
            notesIndicators = getInstance().getNotesInterface().getNotesIndicator(dnList);
        } catch (NotesExceptions e) {
            LOGGER.log(Level.SEVERE, "NotesExceptions occurred on EJB Call: createNote: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        }
        return notesIndicators;
    }
    
    public Map<Long, Note> fetchNotes(List<Long> noteIds) throws AgentException{
        try {
            // The service's result is keyed by note id.
            return getNotesInterface().readNotesByIds(noteIds);
        } catch (NotesExceptions e) {
            LOGGER.log(Level.SEVERE, "NotesExceptions occurred while fetching notes " + noteIds, e);
            throw new AgentException(e.getMessage(), e);
        }
    }
    
     public void deleteAllNotes(List<String> dns)throws  AgentException{
        try {
            // getNotesInterface runs before the task is built, so resolving the interface, and any
            // AgentException it raises, happens outside the retried callback.
            RetriableTask<Object> deleteTask = new RetriableTask<>(new DeleteNotesRetriableCallBack(dns, getNotesInterface()));
            deleteTask.call();
        } catch (ConnectionLossException e) {
            throw new AgentException("Failed to delete notes due to exception ", e);
        }
    }
    
}
