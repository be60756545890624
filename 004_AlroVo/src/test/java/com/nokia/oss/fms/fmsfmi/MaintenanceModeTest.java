package com.nokia.oss.fms.fmsfmi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.ejb.data.MaMoStates;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorHome;
import com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.jupiter.api.Test;

/**
 * Set Object Under Maintenance and Resume Monitoring as the client's maintenance actions run them: through
 * the alarm monitor session, which finds each object's agent and sets the state with the server's maintenance
 * mode service (the stand-in server's beans on its network file, stubs/server/network.properties), and
 * writes the maintenance alarms to the southbound event tables.
 */
class MaintenanceModeTest {

    @Test
    void anObjectGoesUnderMaintenanceOnceAndResumes() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toString());
        // the southbound event tables that the maintenance alarms are written to
        System.setProperty("jdbc.FMDataSource.url", "jdbc:h2:mem:mamo;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:/schema/fmsmi.sql'");
        System.setProperty("jdbc.FMDataSource.user", "fm");
        System.setProperty("jdbc.FMDataSource.password", "fm");
        JVTNokiaAlarmMonitorSession monitor = ((JVTNokiaAlarmMonitorHome) PortableRemoteObject.narrow(
            new InitialContext().lookup("cell/persistent/FM.JVTNokiaAlarmMonitor"), JVTNokiaAlarmMonitorHome.class)).create();

        List<String> seen = new ArrayList<String>();
        seen.add(shown(monitor.trySetMaintenanceMode(values("PLMN-PLMN/MRBTS-1/LNBTS-1/LNCEL-1", "PLMN-PLMN/BSC-9"), true, false, "monitor")));
        seen.add(shown(monitor.trySetMaintenanceMode(values("PLMN-PLMN/MRBTS-1/LNBTS-1/LNCEL-1"), true, false, "monitor")));
        seen.add(shown(monitor.trySetMaintenanceMode(values("PLMN-PLMN/MRBTS-1/LNBTS-1/LNCEL-1"), true, false, "monitor")));
        seen.add(shown(monitor.trySetMaintenanceMode(values("PLMN-PLMN/MRBTS-1/LNBTS-1/LNCEL-1"), false, false, "monitor")));

        int on = MaMoStates.NE_UNDER_MAINTENANCE.getValue();
        int off = MaMoStates.NOT_UNDER_MAINTENANCE.getValue();
        // an object without an agent in the network refuses the whole request
        assertEquals(Arrays.asList("0>0 failed PLMN-PLMN/BSC-9", off + ">" + on, on + ">" + on + " already", on + ">" + off), seen);
        // the resume clears the maintenance alarm that the setting raised
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:mamo", "fm", "fm");
             ResultSet last = connection.createStatement().executeQuery("SELECT eventType, alarmId FROM FMSMI_Event ORDER BY eventId DESC")) {
            last.next();
            assertEquals("ALARM_CLEARED 9251", last.getString(1) + " " + last.getString(2));
        }
    }

    private static MaMoValue[] values(String... dns) {
        MaMoValue[] values = new MaMoValue[dns.length];
        for (int i = 0; i < dns.length; i++) {
            values[i] = new MaMoValue();
            values[i].setFqDistinguishedName(dns[i]);
        }
        return values;
    }

    /** The first value's states, whether it was already set, and the values that failed. */
    private static String shown(MaMoValue[] values) {
        StringBuilder shown = new StringBuilder(values[0].getInitialMamoState() + ">" + values[0].getResultantMamoState());
        if (values[0].isMamoAlreadySet()) {
            shown.append(" already");
        }
        for (MaMoValue value : values) {
            if (value.isFailed()) {
                shown.append(" failed ").append(value.getFqDistinguishedName());
            }
        }
        return shown.toString();
    }
}
