/*
 * Deletes the notes attached to a list of objects as a retryable call that the retry framework can
 * invoke. A notes failure is logged and converted into a ConnectionLossException, the only checked
 * exception call() declares, so it reaches the framework in that form. The call returns null
 * because deletion yields no result.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.NotesExceptions;
import com.jalrorio.oss.fm.ejb.interfaces.NotesInterface;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DeleteNotesRetriableCallBack implements RetryCallable<Object> {

    /**
     * DNs of the objects whose notes are deleted in one remote call.
     */
    private List<String> dns;

    private NotesInterface notesInterface;

    private final static Logger LOGGER = Logger.getLogger(DeleteNotesRetriableCallBack.class.getName());

    public DeleteNotesRetriableCallBack(List<String> dns, NotesInterface notesInterface) {
        this.dns = dns;
        this.notesInterface = notesInterface;
    }

    @Override
    public Object call() throws ConnectionLossException {
        try {
            notesInterface.deleteNotesByObjects(dns);
            return null;
        } catch (NotesExceptions e) {
            LOGGER.log(Level.SEVERE, "NotexExceptions occured while deleting notes", e);
            // The original notes exception is kept as the cause of the converted exception.
            throw new ConnectionLossException("Failed to delete notes ", e);
        }
    }
}
