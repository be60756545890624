package com.nokia.oss.mofcli.client.filter.actions;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofcli.client.filter.ui.ClassListOutline;
import com.nokia.oss.mofcli.client.filter.ui.ObjectClassFilterUI;
import com.jalsalor.widgets.text.PTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import org.openide.util.Cancellable;

/**
 * The Class SearchObjectClassAction implements {@link ActionListener}. This class searches the object classes against
 * the input text of the text field. The outline is reloaded and, for a non-empty search text, a search request
 * is enqueued.
 * 
 */
public class SearchObjectClassAction implements ActionListener, Cancellable {

    private final ObjectClassFilterUI classSelector;

    private SwingRequestQueue swingRequestQueue = new SwingRequestQueue("Object Class Search", false);

    /**
     * Constructs the Instance of SearchObjectClassAction.
     * 
     * @param classSelector
     */
    public SearchObjectClassAction(ObjectClassFilterUI classSelector) {
        this.classSelector = classSelector;
    }

    public void actionPerformed(ActionEvent event) {
        // The source must be a PTextField.
        PTextField textfield = (PTextField) event.getSource();
        // Trimmed, so a field holding only spaces counts as empty.
        String searchText = textfield.getText().trim();
        final ClassListOutline classListOutline = classSelector.getClassListOutline();

        // Reloads on every action, so an empty search restores the outline but queues no search.
        classListOutline.reloadWhileSearching(classListOutline.getController().isShowRelease());

        if (!searchText.isEmpty()) {
            // enqueue the search request
            swingRequestQueue.enqueue(new SearchObjectClassInObjectClassFilter(classListOutline, searchText, this));
        }
    }

    @Override
    public boolean cancel() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        // Enqueues a request that does nothing and returns true without waiting for it. Must be
        // called on the event thread; this is checked only when assertions are enabled.
        swingRequestQueue.enqueue(new SwingRequest() {
            @Override
            protected Object construct() throws Exception {
                return null;
            }
        });
        return true;
    }
}
