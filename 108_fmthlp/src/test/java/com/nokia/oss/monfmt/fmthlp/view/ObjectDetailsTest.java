package com.nokia.oss.monfmt.fmthlp.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.mofcli.client.remoteconnector.WorkingSetAPIConnector;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.mofcli.client.session.AlarmingObjectDataMapper;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * The alarm details' alarming object: an object that the client first got as an alarming object of the
 * FM topology (here a working set's object, as the working set editor fetches it from the stand-in
 * network, stubs/server/network.properties) is named in Alarm Details.
 */
class ObjectDetailsTest {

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
     * The program's default lookup: META-INF/services and the services that the domain model's layer
     * registers under Services/DomainModel (named by org.openide.util.Lookup in the pom's test settings).
     */
    public static class ServicesLookup extends ProxyLookup {
        public ServicesLookup() {
            super(Lookups.metaInfServices(ServicesLookup.class.getClassLoader()));
        }

        void addServices() {
            setLookups(getLookups()[0], Lookups.singleton(ServicesLookup.class.getClassLoader()),
                    Lookups.forPath("Services/DomainModel"));
        }
    }

    @Test
    void theAlarmingObjectOfAWorkingSetsObjectIsNamed() throws Exception {
        ((ServicesLookup) Lookup.getDefault()).addServices();
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toURL().toString());
        new MetadataSession().initializeMetadata();

        AlarmingObject tampere = null;
        for (AlarmingObject listed : new WorkingSetAPIConnector().getAssociatedAlarmingObject(
                Arrays.asList("WSETC-1/WSET-1")).get("WSETC-1/WSET-1")) {
            if (listed.getDN().equals("PLMN-PLMN/MRBTS-2")) {
                tampere = listed;
            }
        }
        EntitySet alarmingObject = new EntitySet(
                new AlarmingObjectDataMapper(new String[0]).mapBody(tampere).intern().getReference());

        assertEquals("Tampere site", new ObjectDetails(alarmingObject).getName());
    }
}
