package com.nokia.oss.mofcli.client.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.interfaces.MaintenanceModeRemote;
import com.jalrorio.oss.fm.ejb.ws.data.AttributeCriteriaImpl;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.ejb.ws.data.MOType;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.metadata.AdaptationDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.fm.model.relationship.Type;
import com.jalrorio.oss.mofcli.client.remoteconnector.DeleteMoConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;
import com.jalrorio.oss.mofcli.client.remoteconnector.WorkingSetAPIConnector;
import com.jalrorio.oss.mofmet.metaif.nasda.NasdaAdaptationLoader;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassTree;
import com.nokia.oss.mofcli.client.types.MaintenanceModes;

import java.beans.PropertyEditor;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openide.filesystems.FileUtil;

/**
 * The managed objects as the Objects explorer and Object Search fetch them, through the client's NASDA and
 * working set connectors to the stand-ins of the network database, which answer from the stand-in network
 * (stubs/server/network.properties): the containment tree, a search by class and name, a deletion.
 */
class ManagedObjectsTest {

    @BeforeAll
    static void theStandInNetwork() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toURL().toString());
    }

    private static List<String> dnsAndNames(List<ManagedObject> objects) {
        List<String> shown = new ArrayList<String>();
        for (ManagedObject object : objects) {
            shown.add(object.getDN() + " " + object.getValue("name"));
        }
        return shown;
    }

    /** The metadata that 009's installer loads: the network's adaptations, their root classes and containment. */
    @Test
    void theAdaptationsClassesAndContainmentLoad() throws Exception {
        MOClassTree classes = NasdaAdaptationLoader.loadAdaptations().getMOClassTree();
        assertEquals("[com.jalrorio.netact.nasda.connectivity:PLMN, com.jalrorio.netact.nasda.common:MRC, "
            + "com.jalrorio.netact.nasda.common:SITEC, com.jalrorio.netact.nasda.common:WSETC]", classes.getChildClassKeys(MOClassKey.ROOT).toString());
        assertEquals("[com.jalrorio.netact.nasda.connectivity:MRBTS, com.jalrorio.netact.nasda.connectivity:SBTS]", classes.getChildClassKeys(
            MOClassKey.getKey("com.jalrorio.netact.nasda.connectivity", "PLMN")).toString());
    }

    /** The roots come for the global id 0, an object's children for its global id. */
    @Test
    void theHierarchyQueryGivesTheRootsAndAnObjectsChildren() throws Exception {
        List<ManagedObject> roots = NasdaUtility.getInstance().queryNasdaObjectsWithHierarchy(0L);
        assertEquals("[MRC-1 Maintenance regions, PLMN-PLMN Network, SITEC-1 Sites, WSETC-1 Working sets]", dnsAndNames(roots).toString());
        assertEquals("[PLMN-PLMN/MRBTS-1 Espoo site, PLMN-PLMN/MRBTS-2 Tampere site, PLMN-PLMN/SBTS-3 Oulu site]",
            dnsAndNames(NasdaUtility.getInstance().queryNasdaObjectsWithHierarchy(roots.get(1).getId())).toString());
    }

    /** Object Search: the objects of the selected classes that meet every condition; no criteria find none. */
    @Test
    void aSearchFindsObjectsByClassAndName() throws Exception {
        SearchCriteria search = new SearchCriteria();
        search.addClasses(MOType.NASDA, Arrays.asList(ObjectClassDefKey.getKey(
            AdaptationDefKey.getKey("com.jalrorio.netact.nasda.connectivity", "1.0"), "LNCEL")));
        search.addAttributeCriteria(new AttributeCriteriaImpl(Arrays.asList(MOType.NASDA),
            new Condition("name", "like", "Espoo*")));
        WorkingSetSearchCriteria criteria = new WorkingSetSearchCriteria();
        criteria.setSearchCriteria(search);
        assertEquals("[PLMN-PLMN/MRBTS-1/LNBTS-1/LNCEL-1, PLMN-PLMN/MRBTS-1/LNBTS-1/LNCEL-2]",
            new WorkingSetAPIConnector().queryDns(criteria).toString());

        WorkingSetSearchCriteria none = new WorkingSetSearchCriteria();
        none.setSearchCriteria(new SearchCriteria());
        assertEquals("[]", new WorkingSetAPIConnector().queryDns(none).toString());
    }

    /** Show Associated Objects: the objects of a maintenance region, found as 008's object agent asks for them. */
    @Test
    void aMaintenanceRegionsObjectsAreFound() throws Exception {
        SearchCriteria search = new SearchCriteria();
        search.addRelationship(Type.MAINTENANCE_REGION, Arrays.asList(new ObjectKey(2, "MRC-1/MR-1")));
        WorkingSetSearchCriteria criteria = new WorkingSetSearchCriteria();
        criteria.setSearchCriteria(search);
        assertEquals("[PLMN-PLMN/MRBTS-1, PLMN-PLMN/MRBTS-1/LNBTS-1]", new WorkingSetAPIConnector().queryDns(criteria).toString());
    }

    /** Edit Working Set: the network's working set is static and lists its objects; another object is no working set. */
    @Test
    void theNetworksWorkingSetIsStatic() throws Exception {
        assertTrue(new WorkingSetAPIConnector().isStaticWorkingSet("WSETC-1/WSET-1"));
        assertFalse(new WorkingSetAPIConnector().isStaticWorkingSet("PLMN-PLMN/MRBTS-1"));
        List<String> listed = new ArrayList<String>();
        for (AlarmingObject object : new WorkingSetAPIConnector().getAssociatedAlarmingObject(
                Arrays.asList("WSETC-1/WSET-1")).get("WSETC-1/WSET-1")) {
            listed.add(object.getDN());
        }
        assertEquals("[PLMN-PLMN/MRBTS-2, PLMN-PLMN/SBTS-3]", listed.toString());
    }

    /** A deleted object and those under it are gone from the tree. */
    @Test
    void aDeletedObjectLeavesTheTree() throws Exception {
        Map<ObjectClassSource, Collection<String>> dns = Collections.<ObjectClassSource, Collection<String>>singletonMap(
            ObjectClassSource.NASDA, Arrays.asList("PLMN-PLMN/MRBTS-2/LNBTS-2"));
        RemoteConnectionFactory.getConnector(DeleteMoConnectorImpl.class).deleteMO(dns);

        ManagedObject site = NasdaUtility.getInstance().queryNasdaObjectsWithHierarchy(
            NasdaUtility.getInstance().queryNasdaObjectsWithHierarchy(0L).get(1).getId()).get(1);
        assertEquals("[]", dnsAndNames(NasdaUtility.getInstance().queryNasdaObjectsWithHierarchy(site.getId())).toString());
    }

    /** A name edited in an object's Properties: the writer's update reaches the network, and the object is fetched renamed. */
    @Test
    void anEditedNameIsWrittenToTheNetwork() throws Exception {
        ArrayList<String> dns = new ArrayList<String>(Arrays.asList("PLMN-PLMN/MRBTS-1/LNBTS-1"));
        List<ManagedObject> objects = NasdaUtility.getInstance().queryByMOLites(
            new ArrayList<MOLite>(NasdaUtility.getInstance().queryNasdaMOLiteObjects(dns)));
        objects.get(0).setValue("name", "Espoo hub eNB");
        NasdaMoWriter.getInstance().update(objects);

        assertEquals("[PLMN-PLMN/MRBTS-1/LNBTS-1 Espoo hub eNB]", dnsAndNames(NasdaUtility.getInstance().queryByMOLites(
            new ArrayList<MOLite>(NasdaUtility.getInstance().queryNasdaMOLiteObjects(dns)))).toString());
    }

    /** Resume Monitoring's enablement: the object that the maintenance service set is fetched again under maintenance, then off. */
    @Test
    void theFetchedObjectCarriesItsMaintenanceState() throws Exception {
        MaintenanceModeRemote maintenance = (MaintenanceModeRemote) new InitialContext().lookup("cell/persistent/FM.MaintenanceModeRemote");
        MaMoValue value = new MaMoValue();
        value.setFqDistinguishedName("PLMN-PLMN/SBTS-3");
        maintenance.trySetMaintenanceMode(new MaMoValue[] { value }, false);
        assertEquals(MaintenanceModes.ON_ELEMENT, MaintenanceModes.getMode(fetched("PLMN-PLMN/SBTS-3").getMaMoState()));
        // as Properties shows it, with the editor that the layer names for the attribute
        PropertyEditor shown = (PropertyEditor) Class.forName((String) FileUtil.getConfigFile(
            "Nokia/Metadata/Types/TID_ENUMERATION/maintenanceMode/propertyEditor").getAttribute("propertyEditorClass")).newInstance();
        shown.setValue(MaintenanceModes.ON_ELEMENT);
        assertEquals("Object under maintenance", shown.getAsText());

        maintenance.trySetResumeMonitoring(new MaMoValue[] { value });
        assertEquals(MaintenanceModes.OFF, MaintenanceModes.getMode(fetched("PLMN-PLMN/SBTS-3").getMaMoState()));
    }

    /** Set Subtree Under Maintenance: the object is fetched as the subtree's root, the objects under it as its children. */
    @Test
    void aSubtreeUnderMaintenanceIsFetchedAsRootAndChildren() throws Exception {
        MaintenanceModeRemote maintenance = (MaintenanceModeRemote) new InitialContext().lookup("cell/persistent/FM.MaintenanceModeRemote");
        MaMoValue value = new MaMoValue();
        value.setFqDistinguishedName("PLMN-PLMN/SBTS-3");
        maintenance.trySetMaintenanceMode(new MaMoValue[] { value }, true);
        assertEquals(MaintenanceModes.ON_ROOT, MaintenanceModes.getMode(fetched("PLMN-PLMN/SBTS-3").getMaMoState()));
        assertEquals(MaintenanceModes.ON_CHILD, MaintenanceModes.getMode(fetched("PLMN-PLMN/SBTS-3/LNBTS-3").getMaMoState()));

        maintenance.trySetResumeMonitoring(new MaMoValue[] { value });
        assertEquals(MaintenanceModes.OFF, MaintenanceModes.getMode(fetched("PLMN-PLMN/SBTS-3/LNBTS-3").getMaMoState()));
    }

    private static AlarmingObject fetched(String dn) throws Exception {
        return (AlarmingObject) CommonUtility.getInstance().queryObjects(Arrays.asList(dn)).get(0).get(0);
    }
}
