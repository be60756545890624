/*
 * Registers two proxy listeners on a new notes model and checks that clearNotes delivers
 * clearAllNotes to each of them. A model that kept only its newest listener would give a count of
 * 1 instead of 2.
 */
package com.nokia.oss.mofcli.clints.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class NotesModelTest {

    /** Every registered listener hears the model's events, not only the newest one. */
    @Test
    void everyListenerHearsClearAllNotes() {
        NotesModel model = new NotesModel();
        AtomicInteger cleared = new AtomicInteger();
        for (int i = 0; i < 2; i++) {
            model.addNotesModelListener((NotesModelListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] { NotesModelListener.class }, (proxy, method, args) -> {
                        if (method.getName().equals("clearAllNotes")) {
                            cleared.incrementAndGet();
                        }
                        // The handler returns null for every method it receives, not only for
                        // clearAllNotes.
                        return null;
                    }));
        }
        model.clearNotes();

        assertEquals(2, cleared.get());
    }
}
