package com.nokia.oss.monfmt.fmtevl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.fisdba.CompositeFilterValueImpl;
import com.nokia.oss.desfis.fisdba.SimpleFilterValueImpl;
import com.nokia.oss.desfis.filtif.QueryByFilterValue;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjAlarm;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector.ConditionProcessor;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.naming.Context;
import javax.oss.NamedQueryValue;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.MainLookup;
import org.openide.util.lookup.Lookups;

/**
 * Enable Sound and Disable Sound on an alarm of the alarm list (an active alarm of the stand-in server's
 * database) where a sound rule names its severity: the alarm sounds, and is counted for the sound
 * generator's timer, until its sound is disabled again.
 */
class AlarmSoundTest {

    private static final String URL = "jdbc:h2:mem:alarmsound;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

    @Test
    void enableSoundMakesTheAlarmSoundAndDisableSoundSilencesIt() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toURL().toString());
        new MetadataSession().initializeMetadata();
        // the domain model of the alarm client's agents (105's layer) on the repository's types
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
        FmDataSources.use("FMDataSource", URL);
        try (Connection c = DriverManager.getConnection(URL, "alarms", "alarms"); Statement st = c.createStatement()) {
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NE_CONT_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, LIFTED_DN,"
                + " SEVERITY, ALARM_STATUS, ACK_STATUS, FILTERED_FROM, TERMINATED_TIME) VALUES"
                + " (81, 4, 4, 'N-81', 7701, '2024-05-01 09:00:00', 'PLMN-PLMN/MRBTS-1', 'PLMN-PLMN/MRBTS-1', 5, 1, 2, 0, '9999-12-31 23:59:59')");
        }
        // the alarm as the alarm list reads it
        SimpleFilterValueImpl anyObject = new SimpleFilterValueImpl();
        anyObject.setResultClassByName("MONFMC_Alarm");
        new ConditionProcessor().addAllAlarmsDNCondition(anyObject);
        CompositeFilterValueImpl filter = new CompositeFilterValueImpl();
        filter.setResultClassByName("MONFMC_Alarm");
        filter.setChildren(new FilterValue[] { anyObject });
        filter.setCompoundChildren(new SimpleFilterValueImpl());
        OssjRemoteConnector connector = OssjRemoteConnector.getDefault();
        QueryByFilterValue query = connector.performRemoteMakeOperation(QueryByFilterValue.class, "alarm list");
        query.setFilter(filter);
        query.setRownum(10);
        NokiaAlarmValue value = (NokiaAlarmValue) connector.getNextAlarms(connector.performRemoteQueryOperationWithAlarmCount(
            new NamedQueryValue[] { query }, connector.getEmptyStrings(), "alarm list").getIterator(), 10)[0];
        DomainEntity entity = OssjAlarm.instance(value, (NokiaAlarmKey) value.getAlarmKey()).intern().getReference();

        // the alarm tool builds its list and runs the popup's actions on the event thread
        String[] shown = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                // an alarm list (the active alarms) holding the alarm, listed before the sound was enabled
                EventFilter activeAlarms = new ActiveEventFilterImpl();
                EventListDataSource list = new EventListDataSource(new DesktopController(null) {
                    private PreferenceController columns;

                    @Override
                    public EventFilter getFilter() {
                        return activeAlarms;
                    }

                    @Override
                    public String getDialogType() {
                        return activeAlarms.getDialogType();
                    }

                    @Override
                    public PreferenceController getPreferenceController() {
                        if (columns == null) {
                            columns = PreferenceController.instance(this, null);
                        }
                        return columns;
                    }
                }, activeAlarms);
                AlarmModelObject alarm = new AlarmModelObject(entity, list, false);
                list.addObject(alarm);
                SoundGenerator.getDefault().addDataSource(list);
                // the sound rule of Tools > Options > Audible Alarms: critical alarms beep
                AudibleAlarmRuleCache.getDefault().addSoundRule("Critical",
                    "com.nokia.oss.monfmt.fmtevl.sound.AdvancedBeepSoundProvider#Beep#3#250");

                alarm.enableSound(true);
                String enabled = sound(alarm, list);
                alarm.enableSound(false);
                shown[0] = "enabled: " + enabled + " | disabled: " + sound(alarm, list);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("enabled: Disable Sound, 1 sounding | disabled: Enable Sound, 0 sounding", shown[0]);
    }

    /** The popup's sound action that the alarm offers, and how many critical alarms the list counts as sounding. */
    private static String sound(AlarmModelObject alarm, EventListDataSource list) throws Exception {
        return (alarm.canSoundBeEnabled() ? "Enable Sound" : alarm.canSoundBeDisabled() ? "Disable Sound" : "none") + ", "
            + list.getAlarmCounters().getAudibleCounter("Critical") + " sounding";
    }
}
