package com.nokia.oss.monfmt.fmthlp.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.mofcli.client.remoteconnector.WorkingSetAPIConnector;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.mofcli.client.session.AlarmingObjectDataMapper;
import com.nokia.oss.mofcli.client.utility.AlarmStatesUtility;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * The alarm details' alarming object: an object that the client first got as an alarming object of the
 * FM topology (here a working set's object, as the working set editor fetches it from the stand-in
 * network, stubs/server/network.properties) is named in Alarm Details, also after the alarm states poll
 * reported a change on it (the state service on the Oracle-mode database of the stand-in server,
 * stubs/server/fm-h2.sql).
 */
class ObjectDetailsTest {

    private static final String URL = "jdbc:h2:mem:details;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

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

    @BeforeAll
    static void theNetworkAndItsMetadata() throws Exception {
        ((ServicesLookup) Lookup.getDefault()).addServices();
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toURL().toString());
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", "alarms");
        System.setProperty("jdbc.FMDataSource.password", "alarms");
        new MetadataSession().initializeMetadata();
    }

    @Test
    void theAlarmingObjectOfAWorkingSetsObjectIsNamed() throws Exception {
        EntitySet alarmingObject = new EntitySet(new AlarmingObjectDataMapper(new String[0])
                .mapBody(workingSetObject("PLMN-PLMN/MRBTS-2")).intern().getReference());

        assertEquals("Tampere site", new ObjectDetails(alarmingObject).getName());
    }

    /** The poll's alarming object, merged into the object that the client holds, keeps its name. */
    @Test
    void anObjectKeepsItsNameAfterThePollReportedItsAlarm() throws Exception {
        new AlarmingObjectDataMapper(new String[0]).mapBody(workingSetObject("PLMN-PLMN/SBTS-3")).intern();
        try (Connection c = DriverManager.getConnection(URL, "alarms", "alarms"); Statement st = c.createStatement()) {
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, SEVERITY,"
                + " ACK_STATUS, ALARM_STATUS, TERMINATED_TIME, UPDATE_TIMESTAMP) VALUES (91, 11, 'N-91', 7701,"
                + " '2024-05-01 09:00:00', 'PLMN-PLMN/SBTS-3', 5, 2, 1, '9999-12-31 23:59:59', '2024-05-01 09:00:00')");
        }
        AlarmingObject polled = new AlarmStatesUtility().poll(Timestamp.valueOf("2024-05-01 08:00:00"), 10)
                .get("PLMN-PLMN/SBTS-3").getAlarmingObject();
        EntitySet alarmingObject = new EntitySet(
                new AlarmingObjectDataMapper(new String[0]).mapBody(polled).intern().getReference());

        assertEquals("Oulu site", new ObjectDetails(alarmingObject).getName());
    }

    /** The working set editor's alarming object of the DN (WSETC-1/WSET-1: MRBTS-2 and SBTS-3). */
    private static AlarmingObject workingSetObject(String dn) throws Exception {
        for (AlarmingObject listed : new WorkingSetAPIConnector().getAssociatedAlarmingObject(
                Arrays.asList("WSETC-1/WSET-1")).get("WSETC-1/WSET-1")) {
            if (listed.getDN().equals(dn)) {
                return listed;
            }
        }
        return null;
    }
}
