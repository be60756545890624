package com.nokia.oss.mofcli.clints.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.desktop.service.pref.PreferenceDataReader;
import com.jalrorio.oss.fm.ejb.interfaces.NotesInterface;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.mofcli.client.impl.MofAspectFactory;
import com.nokia.oss.mofcli.client.impl.MofObjectImpl;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.clints.model.Note;
import com.nokia.oss.mofcli.clints.model.NotesModel;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * The notes tool adds a note to the selected managed object through the notes server
 * (cell/persistent/FM.NotesInterface) and deletes it there again.
 */
class NotesToolTest {

    /** The connection service that the remote connectors find through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        @Override
        public void resetContext() {
        }
    }

    /**
     * The program's default lookup: META-INF/services and the services that the domain model's
     * layer registers under Services/DomainModel, which the platform adds at the start (named by
     * org.openide.util.Lookup in the pom's test settings).
     */
    public static class ServicesLookup extends ProxyLookup {
        public ServicesLookup() {
            super(Lookups.metaInfServices(ServicesLookup.class.getClassLoader()));
        }

        /**
         * Once the default lookup is made: the layers' files are read through it, and the class
         * loader that makes their instances is found in it.
         */
        void addServices() {
            setLookups(getLookups()[0], Lookups.singleton(ServicesLookup.class.getClassLoader()),
                    Lookups.forPath("Services/DomainModel"));
        }
    }

    /** The notes that the notes server holds. */
    private static final List<com.jalrorio.oss.fm.model.Note> SERVER = new ArrayList<com.jalrorio.oss.fm.model.Note>();

    @BeforeAll
    static void bindServer() throws Exception {
        ((ServicesLookup) Lookup.getDefault()).addServices();
        NotesInterface server = (NotesInterface) Proxy.newProxyInstance(NotesToolTest.class.getClassLoader(),
                new Class<?>[] { NotesInterface.class }, (p, m, a) -> {
                    synchronized (SERVER) {
                        switch (m.getName()) {
                        case "createNote":
                            com.jalrorio.oss.fm.model.Note note = new com.jalrorio.oss.fm.model.Note(SERVER.size() + 1, (String) a[0], (String) a[2], 7L, (String) a[1], new Date(), null);
                            SERVER.add(note);
                            return note;
                        case "deleteNote":
                            SERVER.removeIf(n -> n.getNoteID() == (Long) a[0]);
                            return null;
                        case "getNotesIndicator":
                            return Boolean.FALSE;
                        default:
                            List<com.jalrorio.oss.fm.model.Note> notes = new ArrayList<com.jalrorio.oss.fm.model.Note>();
                            for (com.jalrorio.oss.fm.model.Note n : SERVER) {
                                if (n.getContainedDN().equals(a[0])) {
                                    notes.add(n);
                                }
                            }
                            return m.getName().equals("readNotes") ? notes : null;
                        }
                    }
                });
        new ConnectionService().getInitialContext().rebind("cell/persistent/FM.NotesInterface", server);
        // the preference service: no class has NE subtypes
        new ConnectionService().getInitialContext().rebind("cell/persistent/FM.DS_PreferenceDataReader",
                (PreferenceDataReader) () -> new HashSet<String>());
        // the managed-object metadata that the metadata module's installer loads at the start (the
        // server's beans look each other up in the default naming context)
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        new MetadataSession().initializeMetadata();
    }

    @Test
    void aNoteIsAddedToTheSelectedObjectAndDeletedOnTheNotesServer() throws Exception {
        // a managed object as the FM topology mapper makes it from the server's answer
        MofObjectImpl body = new MofObjectImpl(new MofKey(
                MetaModel.getDefault().createClassDefAndUpdateHierarchy("BTS", "com.nokia.bts", "1.0"), 7L, "PLMN-1/BTS-7"));
        AspectBody common = body.getAspect("CommonAspect");
        if (common == null) {
            common = MofAspectFactory.createAspect("CommonAspect", body, 1L);
        }
        common.setModifiable(true);
        common.setAttributeValue("distinguishedName", "PLMN-1/BTS-7");
        common.setModifiable(false);
        body.setAspect(common);
        DomainEntity bts = body.intern().getReference();

        // the tool's text field (its tables need a display): what the user typed
        String[] typed = { "Fan replaced" };
        NotesTool[] tools = new NotesTool[1];
        SwingUtilities.invokeAndWait(() -> tools[0] = new NotesTool("com-nokia-oss-mofcli-clints-view-NotesTool") {
            @Override
            public String getEditText() {
                return typed[0];
            }

            @Override
            public void setEditText(String text) {
                typed[0] = text;
            }
        });
        NotesTool tool = tools[0];
        NotesModel model = tool.getController().getModel();
        model.updateModel(new Node[] { new ServiceRegistryNode(bts) });
        waitFor(() -> model.getContainedDN() != null);

        new CommandListener(tool.getController(), tool).addAction();
        waitFor(() -> model.getNotes().size() == 1);
        assertEquals("Fan replaced on PLMN-1/BTS-7, 1 note in the tool, text field cleared",
                SERVER.get(0).getNoteDescription() + " on " + SERVER.get(0).getContainedDN() + ", "
                        + model.getNotes().size() + " note in the tool, text field " + (typed[0].isEmpty() ? "cleared" : typed[0]));

        // the notes tool's delete: the note's entity is deleted in the domain model
        Note added = (Note) model.getNotes().values().iterator().next();
        NotesUtil.getDomainModel().deleteEntity(added.getEntity());
        assertEquals(0, SERVER.size());
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
    }
}
