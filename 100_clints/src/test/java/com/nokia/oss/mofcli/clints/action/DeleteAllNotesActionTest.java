/*
 * Tests Delete All Notes against the notes server that NotesToolTest.bindServer prepares. The
 * first test checks that the layer registers the action only in the managed objects' folder. The
 * second test counts uploadData events from a proxy listener to know when each update of the
 * shared notes model has loaded. It moves the model off the object before deleting, so the stored
 * indicator has to be switched off on the server, not just in the model on screen.
 */
package com.nokia.oss.mofcli.clints.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.ejb.NotesBean;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.mofcli.clints.model.NotesController;
import com.nokia.oss.mofcli.clints.model.NotesModel;
import com.nokia.oss.mofcli.clints.model.NotesModelListener;
import com.nokia.oss.mofcli.clints.view.NotesToolTest;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Node;

/** Delete All Notes on a managed object (NotesToolTest's server). */
class DeleteAllNotesActionTest {

    /**
     * Runs once before both tests and sets the properties, JNDI bindings and database that the
     * notes bean and model need.
     */
    @BeforeAll
    static void bindServer() throws Exception {
        NotesToolTest.bindServer();
    }

    /** On the managed objects' nodes only: the action reads their CommonAspect distinguished name. */
    @Test
    void deleteAllNotesStandsOnManagedObjectsOnly() {
        // A config file under ExtensibleNode/Actions would put the action on every extensible
        // node, while the CM subfolder limits it to managed objects.
        boolean everyNode = FileUtil.getConfigFile("ExtensibleNode/Actions/DeleteAllNotes.instance") != null;
        boolean managedObjects = FileUtil.getConfigFile("ExtensibleNode/Actions/CM/DeleteAllNotes.instance") != null;

        // Comparing one built string reports both flags together when the test fails.
        assertEquals("every node: false, managed objects: true", "every node: " + everyNode + ", managed objects: " + managedObjects);
    }

    /**
     * The stored indicator goes off with the notes, also where the notes tool follows another object (or
     * none, as when it is closed), and the object shows it off when the tool shows it again.
     */
    @Test
    void deleteAllNotesSwitchesTheStoredIndicatorOff() throws Exception {
        // This differs from the PLMN-1/BTS-7 that NotesToolTest.stored reads, so this test's note
        // does not show up in that check.
        String dn = "PLMN-1/BTS-8";
        NotesBean notes = new NotesBean();
        notes.createNote("monitor", "Fan replaced", dn);
        notes.setNotesIndicator(true, dn);
        Node bts = new ServiceRegistryNode(NotesToolTest.managedObject("BTS", "com.nokia.bts", 8L, dn));
        NotesModel model = NotesController.getController().getModel();
        AtomicInteger loads = new AtomicInteger();
        model.addNotesModelListener((NotesModelListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { NotesModelListener.class }, (proxy, method, args) -> {
                    if (method.getName().equals("uploadData")) {
                        loads.incrementAndGet();
                    }
                    return null;
                }));
        model.updateModel(new Node[] { bts });
        // The first load shows the object with the indicator that was stored as true above.
        NotesToolTest.waitFor(() -> loads.get() == 1 && model.getNotesIndicator());
        // An empty selection triggers the second load, so the model no longer follows the object
        // when the action runs.
        model.updateModel(new Node[0]);
        NotesToolTest.waitFor(() -> loads.get() == 2);

        new DeleteAllNotesAction() {
            private static final long serialVersionUID = 1L;

            // Answering true replaces the confirmation the action would ask for, so performAction
            // deletes without a dialog.
            @Override
            boolean isDeletionConfirmed() {
                return true;
            }
        }.performAction(new Node[] { bts });

        model.updateModel(new Node[] { bts });
        // The third load reads the object again after the deletion, so model.getNotesIndicator
        // reflects what is now stored.
        NotesToolTest.waitFor(() -> loads.get() == 3);
        assertEquals("notes: 0, stored: false, shown again: false", "notes: " + notes.readNotes(dn).size()
                + ", stored: " + notes.getNotesIndicator(dn) + ", shown again: " + model.getNotesIndicator());
    }
}
