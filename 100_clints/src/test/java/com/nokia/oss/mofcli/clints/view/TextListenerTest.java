/*
 * Checks that, on a key release, the notes text listener cuts the text of the editor that is the
 * event's source to 255 characters and reports the bundle's TextListener.TextLength message
 * through the dialog displayer. RecordingDisplayer collects those messages, so the last assertion
 * holds only where it is the displayer the listener uses.
 */
package com.nokia.oss.mofcli.clints.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextArea;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

class TextListenerTest {

    /** Records the messages the notes tool shows instead of opening dialogs. */
    public static class RecordingDisplayer extends DialogDisplayer {
        /**
         * The list is static, so it is shared by every instance and keeps messages across tests.
         * That is why the test reads only the last entry.
         */
        static final List<Object> MESSAGES = new ArrayList<Object>();

        public Object notify(NotifyDescriptor descriptor) {
            MESSAGES.add(descriptor.getMessage());
            // Answering OK lets a caller treat the message as acknowledged without any user.
            return NotifyDescriptor.OK_OPTION;
        }

        public Dialog createDialog(DialogDescriptor descriptor) {
            // Only notify is expected here, so building a dialog fails the test.
            throw new UnsupportedOperationException();
        }
    }

    /** A note being typed is cut to 255 characters and the user is told so. */
    @Test
    void noteTextIsCutTo255Characters() {
        DFTextArea editor = new DFTextArea();
        StringBuilder text = new StringBuilder();
        // The 300 letters cycle through the alphabet: i = 0 gives 'a', i = 25 gives 'z' and i = 26
        // gives 'a' again.
        for (int i = 0; i < 300; i++) {
            text.append((char) ('a' + i % 26));
        }
        editor.setText(text.toString());

        // The listener is built with null, so it reaches the editor only as the event's source.
        new TextListener(null).keyReleased(
                new KeyEvent(editor, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_A, 'a'));

        // Of the 300 characters, the first 255 stay.
        assertEquals(text.substring(0, 255), editor.getText());
        assertEquals(NbBundle.getMessage(TextListener.class, "TextListener.TextLength"),
                RecordingDisplayer.MESSAGES.get(RecordingDisplayer.MESSAGES.size() - 1));
    }
}
