package com.nokia.oss.tpftpt.tptmos.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.selection.EntitySelectionEvent;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.mofcli.client.impl.ObjectSelectionListener;
import com.nokia.oss.mofcli.client.session.NasdaUtility;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;
import com.nokia.oss.tpftpt.tptmos.serreg.NewWorkingSetAction;
import com.nokia.oss.tpftpt.tptmos.staticworkingset.StaticWSEditTool;

import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.naming.Context;
import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.api.enode.ExtensibleActions;
import org.netbeans.core.startup.MainLookup;
import org.openide.cookies.SaveCookie;
import org.openide.util.Lookup;
import org.openide.util.datatransfer.ExClipboard;
import org.openide.util.lookup.Lookups;
import org.openide.windows.TopComponent;

/**
 * Create Working Set on the stand-in server (stubs/server/network.properties): the object search
 * window that the working sets' container offers takes objects of the Objects explorer, and File >
 * Save stores them as a working set that the explorer lists under Working sets.
 */
class MoSearchToolTest {

    private static final String COMMON = "com.jalrorio.netact.nasda.common";

    @BeforeAll
    static void theStandInServer() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toString());
        System.setProperty("netbeans.appuser", "monitor");
        // the program's default lookup: the layers' Services (the domain model) and META-INF/services
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
        new MetadataSession().initializeMetadata();
    }

    /** Create Working Set stands on the service registry path that 009's UI attributes give the working sets' container. */
    @Test
    void createWorkingSetStandsOnTheWorkingSetsContainer() {
        String path = MetaModel.getDefault().getClassDef(COMMON, "1.0", "WSETC").getUIAttributes().getServiceRegistryPath();

        List<Class<?>> actions = new ArrayList<Class<?>>();
        for (Action action : ExtensibleActions.getInstance(path, true).getActions()) {
            actions.add(action == null ? null : action.getClass());
        }
        assertTrue(actions.contains(NewWorkingSetAction.class), path + ": " + actions);
    }

    /** An object copied (or dragged) from the Objects explorer carries the managed objects' flavour that the window's object list takes. */
    @Test
    void anObjectOfTheExplorerIsCopiedAsManagedObjects() throws Exception {
        MofInterfaceAgent objects = (MofInterfaceAgent) AgentLookup.getDefault().lookup(MofInterfaceAgent.NAME);
        DomainEntity site = objects.queryInstancesOfClass(
                MetaModel.getDefault().getClassDef("com.jalrorio.netact.nasda.connectivity", "1.0", "MRBTS")).next();

        // the clipboard's convertors of the parts (the platform's clipboard applies them to copied and dragged nodes)
        Transferable copied = new ServiceRegistryNode(site).clipboardCopy();
        for (ExClipboard.Convertor convertor : Lookup.getDefault().lookupAll(ExClipboard.Convertor.class)) {
            copied = convertor.convert(copied);
        }
        DomainEntity[] entities = (DomainEntity[]) copied.getTransferData(
                DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject").getCollectionDataFlavor());
        assertEquals(Arrays.asList(site), Arrays.asList(entities));
    }

    /** File > Save (the window's save cookie) stores its objects as a working set that the Objects explorer lists. */
    @Test
    void fileSaveStoresTheObjectsAsAWorkingSetListedUnderWorkingSets() throws Exception {
        MoSearchTool[] tool = new MoSearchTool[1];
        SwingUtilities.invokeAndWait(() -> {
            tool[0] = new MoSearchTool();
            tool[0].getModel().setMoKeyList(Arrays.asList(new ObjectKey(4, "PLMN-PLMN/MRBTS-1")));
        });
        SwingUtilities.invokeAndWait(() -> { }); // the save cookie is put in the lookup on the event thread

        tool[0].getLookup().lookup(SaveCookie.class).save();

        long workingSets = NasdaUtility.getInstance().queryNasdaObjectsWithHierarchy(0L).get(3).getId();
        List<String> listed = new ArrayList<String>();
        for (int i = 0; i < 100 && listed.size() < 2; i++) {
            Thread.sleep(50);
            listed.clear();
            for (ManagedObject workingSet : NasdaUtility.getInstance().queryNasdaObjectsWithHierarchy(workingSets)) {
                listed.add(String.valueOf(workingSet.getValue("name")));
            }
        }
        assertEquals("[Tampere and Oulu sites, Object Search 0]", listed.toString());
    }

    /** The search window and the working set editor are named by their top component ids, which the selection listeners read. */
    @Test
    void theToolWindowsAreNamedForTheSelectionListeners() throws Exception {
        List<TopComponent> tools = new ArrayList<TopComponent>();
        SwingUtilities.invokeAndWait(() -> {
            tools.add(new MoSearchTool());
            tools.add(new StaticWSEditTool());
        });
        for (TopComponent tool : tools) {
            new ObjectSelectionListener().selectionChanged(new EntitySelectionEvent(tool, Collections.emptySet()));
        }
        assertEquals(0, ObjectSelectionListener.getSelectedNode().length);
    }
}
