package com.nokia.oss.desfil.fledit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desfil.fledit.actions.DeleteFilterAction;
import com.nokia.oss.desfil.fledit.actions.ExportFilterAction;
import com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.visitors.XmlFilterImporter;
import com.nokia.oss.desfis.filtif.FilterFolderValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.fisdba.CompositeFilterValueImpl;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.TreeSet;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.MainLookup;
import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.lookup.Lookups;

/**
 * The filter explorer's tree as the program joins it: the domain model declares DESFIL_Filter from the
 * metadata repository bean (116), the filter client's agents (065's layer) answer its folder relationship
 * from the filter services bean (047) on the FM beans' Oracle-mode database (stubs/server/fm-h2.sql), with
 * the filter schema that 068_fisdba ships.
 */
class FilterExplorerTest {

    private static final String URL = "jdbc:h2:mem:filterexplorer;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'\\;RUNSCRIPT FROM 'classpath:/schema/fisdba.sql'";

    private static final String USER = "fm";

    private static final String PASSWORD = "fm";

    /** The connection service that the metadata session and the connectors find through Lookup (META-INF/services). */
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

    @BeforeAll
    static void storedFolders() throws Exception {
        // the beans' own naming environment (the filter bean's data source) in the container stand-in
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("jdbc.oss.url", URL);
        System.setProperty("jdbc.oss.user", USER);
        System.setProperty("jdbc.oss.password", PASSWORD);
        // the user's permissions (the PEM query stand-in): monitor may delete filters
        System.setProperty("netbeans.appuser", "monitor");
        System.setProperty("pem.permissions.url", new File("../stubs/server/permissions.properties").toURI().toString());
        // the managed-object metadata that the metadata module's installer loads at the start (the
        // managed-object client's agents wait for it)
        new MetadataSession().initializeMetadata();
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement()) {
            st.execute("INSERT INTO FM.FILTER_TREE_ITEM (TI_ID, TI_PARENT_ID, TI_NAME, TI_TYPE) VALUES"
                + " (101, 0, 'Core', 2), (103, 0, 'Radio', 2), (104, 101, 'BSC', 2)");
        }
        // The program's default lookup holds the Services folder of the layers (070: the domain model).
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
    }

    /** The explorer's root (066's layer: DESFIL_Filter over DESFIL_Filter#children) lists the top-level folders by name. */
    @Test
    void theRootFolderListsTheStoredTopLevelFolders() throws Exception {
        EntityIterator roots = DomainModel.getDefault().loadRoots("DESFIL_Filter", "DESFIL_Filter#children");
        DomainEntity root = roots.next();
        Pin pin = root.pin();
        TreeSet<String> names = new TreeSet<String>();
        for (EntityIterator children = root.getRelationship("DESFIL_Filter#children", pin).getEntities(); children.hasNext();) {
            names.add(children.next().getDisplayName());
        }
        root.unpin(pin);

        assertEquals("[Core, Radio]", names.toString());
    }

    /** A folder's node has the folder's node path and may be destroyed (its delete cookie asks the user's permission); Delete removes its rows. */
    @Test
    void aFolderNodeIsDeletedWithItsSubFolders() throws Exception {
        DomainEntity core = child(DomainModel.getDefault().loadRoots("DESFIL_Filter", "DESFIL_Filter#children").next(), "Core");
        ServiceRegistryNode node = new ServiceRegistryNode(core);
        EntitySet folders = new EntitySet("DESFIL_Filter");
        folders.add(core);

        String path = core.getServiceRegistryPath() + ", destroyable: " + node.canDestroy();
        DeleteFilterAction.instance().delete(folders);

        assertEquals("DESFIL_Filter/FilterFolder/" + FilterFolderValue.class.getName().replace('.', '-') + ", destroyable: true, rows left: 0",
            path + ", rows left: " + count("SELECT COUNT(*) FROM FM.FILTER_TREE_ITEM WHERE TI_ID IN (101, 104)"));
    }

    /** New Folder's template (the general aspect: name, parent, folder type) is stored under the parent. */
    @Test
    void aNewFolderIsStoredInItsParent() throws Exception {
        DomainEntity root = DomainModel.getDefault().loadRoots("DESFIL_Filter", "DESFIL_Filter#children").next();
        DomainEntity template = DomainModel.getDefault().getCreationTemplate("DESFIL_Filter");
        FilterGeneralAspect folder = (FilterGeneralAspect) template.getCachedAspect("DESFIL_FilterGeneralAspect");
        folder.setParentFolder(root);
        folder.setImplementationType(FilterFolderValue.class.getName());
        folder.setName("Transport");

        DomainModel.getDefault().createEntity(template);

        assertEquals(1, count("SELECT COUNT(*) FROM FM.FILTER_TREE_ITEM WHERE TI_NAME = 'Transport' AND TI_PARENT_ID = 0"));
    }

    /** Export... (066's layer) is on a stored filter's popup and not on a folder's, which carries no filter data to export. */
    @Test
    void exportIsOfferedOnFiltersAndNotOnFolders() throws Exception {
        // the filter value that the filter bean stores serialized in the filter's row
        CompositeFilterValueImpl stored = new CompositeFilterValueImpl();
        stored.setFilterId(201);
        stored.setResultClassByName("MONFMC_Alarm");
        stored.setChildren(new FilterValue[0]);
        ByteArrayOutputStream filter = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(filter)) {
            out.writeObject(stored);
        }
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); PreparedStatement st = c.prepareStatement(
                "INSERT INTO FM.FM_FILTER VALUES (201, 'MONFMC_Alarm', ?, CURRENT_TIMESTAMP)")) {
            st.setBytes(1, filter.toByteArray());
            st.execute();
            c.createStatement().execute("INSERT INTO FM.FILTER_TREE_ITEM VALUES (202, 103, 'Critical', 1, 201, CURRENT_TIMESTAMP)");
        }
        DomainEntity radio = child(DomainModel.getDefault().loadRoots("DESFIL_Filter", "DESFIL_Filter#children").next(), "Radio");

        assertEquals("folder: false, filter: true", "folder: " + offersExport(radio) + ", filter: " + offersExport(child(radio, "Critical")));
    }

    private static boolean offersExport(DomainEntity entity) {
        return Arrays.stream(new ServiceRegistryNode(entity).getActions(true)).anyMatch(ExportFilterAction.class::isInstance);
    }

    /** An exported filter's condition on a short attribute (the alarm's perceived severity) is read back with its value. */
    @Test
    void anImportedConditionOnAShortAttributeKeepsItsValue() {
        String xml = "<DESFIL_FilterDataAspect filterType=\"MONFMC_Alarm\" filterName=\"Critical\" updateTimestamp=\"0\">"
            + "<" + ConditionFilter.class.getName() + " com.nokia.oss.desmdl.mdlcor.model.DomainEntityType=\"MONFMC_Alarm\""
            + " com.nokia.oss.desmdl.mdlcor.model.AspectType=\"MONFMC_MonitoringAspect\" attribute=\"perceivedSeverity\""
            + " operator=\"equal\"><parameter value=\"1\"/></" + ConditionFilter.class.getName() + "></DESFIL_FilterDataAspect>";

        ConditionFilter condition = (ConditionFilter) new XmlFilterImporter().convertFilter(xml).getFilter();

        assertEquals(Short.valueOf((short) 1), condition.getParameters()[0]);
    }

    private static DomainEntity child(DomainEntity parent, String name) throws Exception {
        Pin pin = parent.pin();
        try {
            for (EntityIterator children = parent.getRelationship("DESFIL_Filter#children", pin).getEntities(); children.hasNext();) {
                DomainEntity child = children.next();
                if (name.equals(child.getDisplayName())) {
                    return child;
                }
            }
        } finally {
            parent.unpin(pin);
        }
        return null;
    }

    private static int count(String sql) throws Exception {
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement();
                ResultSet rs = st.executeQuery(sql)) {
            rs.next();
            return rs.getInt(1);
        }
    }
}
