/*
 * Checks two things about the notes utility: that it passes the DNs of objects to the notes
 * service in one call, and that it turns a service failure into an AgentException. Each test first
 * installs a dynamic-proxy service into the shared utility instance.
 */
package com.nokia.oss.mofcli.client.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalrorio.oss.fm.ejb.exceptions.NotesExceptions;
import com.jalrorio.oss.fm.ejb.interfaces.NotesInterface;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class NotesUtilityTest {

    /**
     * Each argument handed to deleteNotesByObjects, in call order; a single call with the whole
     * list leaves exactly one element.
     */
    private final List<Object> deleted = new ArrayList<>();

    private NotesInterface notesService(boolean failing) {
        // When failing is set, the handler throws on every method; otherwise it records deletions
        // and answers null to every call.
        return (NotesInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {NotesInterface.class}, (proxy, method, args) -> {
                    if (failing) {
                        throw new NotesExceptions("notes server down");
                    }
                    if (method.getName().equals("deleteNotesByObjects")) {
                        deleted.add(args[0]);
                    }
                    return null;
                });
    }

    /** Deleting all notes of objects hands their DNs to the notes service in one call. */
    @Test
    void deleteAllNotesSendsTheDns() throws Exception {
        NotesUtility utility = NotesUtility.getInstance();
        // The utility is a shared instance, so each test installs its own service rather than
        // relying on what an earlier test left in it.
        utility.setNotesInterface(notesService(false));
        List<String> dns = Arrays.asList("PLMN-PLMN/BSC-1", "PLMN-PLMN/BSC-2");

        utility.deleteAllNotes(dns);

        assertEquals(Arrays.asList((Object) dns), deleted);
    }

    /** A failure of the notes service reaches the caller as an AgentException. */
    @Test
    void failingNotesServiceGivesAgentException() {
        NotesUtility utility = NotesUtility.getInstance();
        utility.setNotesInterface(notesService(true));

        assertThrows(AgentException.class, () -> utility.deleteAllNotes(Arrays.asList("PLMN-PLMN/BSC-1")));
    }
}
