package com.nokia.oss.mofcli.clints.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.jalrorio.oss.desktop.service.pref.PreferenceDataReader;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desexp.explor.table.PopupSupport;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.mofcli.clints.action.DeleteAllNotesAction;
import com.nokia.oss.mofcli.client.impl.MofAspectFactory;
import com.nokia.oss.mofcli.client.impl.MofObjectImpl;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.clints.model.Note;
import com.nokia.oss.mofcli.clints.model.NotesModel;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.io.File;
import java.awt.GraphicsEnvironment;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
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
 * The notes tool adds a note to the selected managed object through the notes bean
 * (cell/persistent/FM.NotesInterface, 014_irp's NotesBean on the FM database) and deletes it there again.
 */
public class NotesToolTest {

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

    /** The FM database of the notes bean (cell/persistent/FM.NotesInterface), as the stand-in server makes it. */
    private static final String URL = "jdbc:h2:mem:notes;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
            + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

    @BeforeAll
    public static void bindServer() throws Exception {
        ((ServicesLookup) Lookup.getDefault()).addServices();
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", "fm");
        System.setProperty("jdbc.FMDataSource.password", "fm");
        stored(); // the database is made once, before the tool's threads connect
        // the user that the program's launcher names, with the stand-in server's permissions
        System.setProperty("netbeans.appuser", "monitor");
        System.setProperty("pem.permissions.url", new File("../stubs/server/permissions.properties").toURI().toString());
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toString());
        // the preference service: no class has NE subtypes
        new ConnectionService().getInitialContext().rebind("cell/persistent/FM.DS_PreferenceDataReader",
                (PreferenceDataReader) () -> new HashSet<String>());
        // the managed-object metadata that the metadata module's installer loads at the start (the
        // server's beans look each other up in the default naming context)
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        new MetadataSession().initializeMetadata();
    }

    /** A managed object as the FM topology mapper makes it from the server's answer. */
    public static DomainEntity managedObject(String objectClass, String adaptation, long gid, String dn) throws Exception {
        MofObjectImpl body = new MofObjectImpl(new MofKey(
                MetaModel.getDefault().createClassDefAndUpdateHierarchy(objectClass, adaptation, "1.0"), gid, dn));
        AspectBody common = body.getAspect("CommonAspect");
        if (common == null) {
            common = MofAspectFactory.createAspect("CommonAspect", body, 1L);
        }
        common.setModifiable(true);
        common.setAttributeValue("distinguishedName", dn);
        common.setModifiable(false);
        body.setAspect(common);
        return body.intern().getReference();
    }

    @Test
    void aNoteIsAddedToTheSelectedObjectAndDeletedOnTheNotesServer() throws Exception {
        DomainEntity bts = managedObject("BTS", "com.nokia.bts", 7L, "PLMN-1/BTS-7");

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
        assertEquals("[monitor: Fan replaced], 1 note in the tool, text field cleared",
                stored() + ", " + model.getNotes().size() + " note in the tool, text field " + (typed[0].isEmpty() ? "cleared" : typed[0]));

        // the notes tool's delete: the note's entity is deleted in the domain model
        Note added = (Note) model.getNotes().values().iterator().next();
        NotesUtil.getDomainModel().deleteEntity(added.getEntity());
        assertEquals("[]", stored());
    }

    /**
     * Delete All Notes is enabled on a site under the network's root object (PLMN-PLMN, global id 3 of
     * the stand-in network): the site is in the user's scope through the root's parent element scope
     * that the stand-in server's permissions grant (the notes tool's Delete asks the same).
     */
    @Test
    void deleteAllNotesIsEnabledOnASiteUnderTheNetworksRoot() throws Exception {
        class DeleteAllNotes extends DeleteAllNotesAction {
            private static final long serialVersionUID = 1L;

            boolean enabledOn(DomainEntity object) {
                return enable(new Node[] { new ServiceRegistryNode(object) });
            }
        }
        assertTrue(new DeleteAllNotes().enabledOn(
                managedObject("MRBTS", "com.jalrorio.netact.nasda.connectivity", 4L, "PLMN-PLMN/MRBTS-1")));
    }

    /**
     * The notes table keeps its own popup (the notes' Copy and Delete) once the tool's window shows
     * it. The table turns on dragging when it is made, which needs a display.
     */
    @Test
    void theNotesTableKeepsTheNotesPopupWhenShown() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        PopupSupport[] popup = new PopupSupport[1];
        SwingUtilities.invokeAndWait(() -> {
            NotesEntityTable table = new NotesEntityTable(new EntityTableModel("Notes_Entity")) {
                @Override
                public void setPopupSupport(PopupSupport support) {
                    super.setPopupSupport(support);
                    popup[0] = support;
                }
            };
            table.addNotify();
        });

        assertEquals(NotesPopupSupport.class, popup[0].getClass());
    }

    /** The notes of the object in the FM database: who wrote what. */
    private static String stored() throws Exception {
        List<String> notes = new ArrayList<String>();
        try (Connection c = DriverManager.getConnection(URL, "fm", "fm");
                PreparedStatement st = c.prepareStatement("SELECT USER_NAME, NOTE_DESCRIPTION FROM FM.FMS_NOTE WHERE CONTAINED_DN = ?")) {
            st.setString(1, "PLMN-1/BTS-7");
            try (ResultSet r = st.executeQuery()) {
                while (r.next()) {
                    notes.add(r.getString(1) + ": " + r.getString(2));
                }
            }
        }
        return notes.toString();
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
    }
}
