package ilog.tgo.resource;

import ilog.cpl.util.internal.IlpDefaults;
import ilog.tgo.model.internal.IltStateNames;
import java.util.logging.Level;

/**
 * Look-and-feel that registers state icons into defaults under string keys; the keys built here
 * must match the ones used when icons are looked up.
 */
public class IltDefaultLookAndFeel implements IltLookAndFeel {

    /**
     * Target of every put in this class; it must be set before either install method runs, since
     * neither checks it for null.
     */
    private IlpDefaults defaults;
    private boolean osiInstalled = false;
    private boolean sanStateInstalled = false;

    /**
     * Registers OSI state icons. Except for the three literal keys at the top, each key is the
     * status name, the status value and a suffix of OOS, NT or CT, joined with dots and ending in
     * ".Icon".
     */
    private void installOsiStateSettings() {
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install OSI state system settings");
        // These three keys are literal strings, not built from IltStateNames, so renaming a
        // constant there leaves them unchanged.
        defaults.put("OSI.State.Usage.Busy.Icon", IltrImage.Busy);
        // Locked and ShuttingDown deliberately map to the same Lock image.
        defaults.put("OSI.State.Administrative.Locked.Icon", IltrImage.Lock);
        defaults.put("OSI.State.Administrative.ShuttingDown.Icon", IltrImage.Lock);
        // *************
        // * Procedural
        // *************
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_INITIALIZATION_REQUIRED
                + ".OOS.Icon", IltrImage.InitReq);
        // This value is registered for OOS and NT but not CT, so this method adds no key for the
        // CT combination.
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_INITIALIZING
                + ".OOS.Icon", IltrImage.Initializing);
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_INITIALIZING
                + ".NT.Icon", IltrImage.Initializing);
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_TERMINATING
                + ".OOS.Icon", IltrImage.Terminating);
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_TERMINATING
                + ".NT.Icon", IltrImage.Terminating);
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_TERMINATING
                + ".CT.Icon", IltrImage.Terminating);
        // Only some suffixes are registered for each value; a combination not listed here gets no
        // entry from this method.
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_REPORTING
                + ".NT.Icon", IltrImage.Reporting);
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_REPORTING
                + ".CT.Icon", IltrImage.Reporting);
        // *************
        // * Availability
        // *************
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_IN_TEST
                + ".OOS.Icon", IltrImage.InTest);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_IN_TEST
                + ".NT.Icon", IltrImage.InTest);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_IN_TEST
                + ".CT.Icon", IltrImage.InTest);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_FAILED
                + ".OOS.Icon", IltrImage.Failed);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_POWER_OFF
                + ".OOS.Icon", IltrImage.PowerOff);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_OFF_DUTY
                + ".OOS.Icon", IltrImage.OffDuty);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_OFF_DUTY
                + ".NT.Icon", IltrImage.OffDuty);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_DEGRADED
                + ".NT.Icon", IltrImage.Degraded);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_DEGRADED
                + ".CT.Icon", IltrImage.Degraded);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_DEPENDENCY
                + ".OOS.Icon", IltrImage.Dependency);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_OFF_LINE
                + ".OOS.Icon", IltrImage.OffLine);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_LOG_FULL
                + ".OOS.Icon", IltrImage.LogFull);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_LOG_FULL
                + ".NT.Icon", IltrImage.LogFull);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_LOG_FULL
                + ".CT.Icon", IltrImage.LogFull);
        // *************
        // * Control
        // *************
        defaults.put(IltStateNames.CONTROL_STATUS
                + "." + IltStateNames.CONTROL_STATUS_SUBJECT_TO_TEST
                + ".NT.Icon", IltrImage.SubToTest);
        defaults.put(IltStateNames.CONTROL_STATUS
                + "." + IltStateNames.CONTROL_STATUS_SUBJECT_TO_TEST
                + ".CT.Icon", IltrImage.SubToTest);
        defaults.put(IltStateNames.CONTROL_STATUS
                + "." + IltStateNames.CONTROL_STATUS_RESERVED_FOR_TEST
                + ".OOS.Icon", IltrImage.ReservedTest);
        defaults.put(IltStateNames.CONTROL_STATUS
                + "." + IltStateNames.CONTROL_STATUS_RESERVED_FOR_TEST
                + ".NT.Icon", IltrImage.ReservedTest);
        defaults.put(IltStateNames.CONTROL_STATUS
                + "." + IltStateNames.CONTROL_STATUS_RESERVED_FOR_TEST
                + ".CT.Icon", IltrImage.ReservedTest);
        defaults.put(IltStateNames.CONTROL_STATUS
                + "." + IltStateNames.CONTROL_STATUS_PART_OF_SERVICES_LOCKED
                + ".OOS.Icon", IltrImage.PartOfServicesLocked);
        defaults.put(IltStateNames.CONTROL_STATUS
                + "." + IltStateNames.CONTROL_STATUS_PART_OF_SERVICES_LOCKED
                + ".NT.Icon", IltrImage.PartOfServicesLocked);
        defaults.put(IltStateNames.CONTROL_STATUS
                + "." + IltStateNames.CONTROL_STATUS_PART_OF_SERVICES_LOCKED
                + ".CT.Icon", IltrImage.PartOfServicesLocked);
        defaults.put(IltStateNames.CONTROL_STATUS
                + "." + IltStateNames.CONTROL_STATUS_SUSPENDED
                + ".OOS.Icon", IltrImage.Suspended);
        defaults.put(IltStateNames.CONTROL_STATUS
                + "." + IltStateNames.CONTROL_STATUS_SUSPENDED
                + ".NT.Icon", IltrImage.Suspended);
        defaults.put(IltStateNames.CONTROL_STATUS
                + "." + IltStateNames.CONTROL_STATUS_SUSPENDED
                + ".CT.Icon", IltrImage.Suspended);
        // *************
        // * Standby
        // *************
        defaults.put(IltStateNames.STANDBY_STATUS
                + "." + IltStateNames.STANDBY_STATUS_IN_STANDBY
                + ".OOS.Icon", IltrImage.StandbyOOS);
        // Unlike the other groups, in-standby uses a different image for each suffix, so the OOS,
        // NT and CT images are not interchangeable.
        defaults.put(IltStateNames.STANDBY_STATUS
                + "." + IltStateNames.STANDBY_STATUS_IN_STANDBY
                + ".NT.Icon", IltrImage.StandbyNT);
        defaults.put(IltStateNames.STANDBY_STATUS
                + "." + IltStateNames.STANDBY_STATUS_IN_STANDBY
                + ".CT.Icon", IltrImage.StandbyCT);
        // Cold, warm and hot standby and providing-service each get a single suffix only; other
        // suffixes for these values are left unset.
        defaults.put(IltStateNames.STANDBY_STATUS
                + "." + IltStateNames.STANDBY_STATUS_COLD_STANDBY
                + ".OOS.Icon", IltrImage.ColdStandbyOOS);
        defaults.put(IltStateNames.STANDBY_STATUS
                + "." + IltStateNames.STANDBY_STATUS_WARM_STANDBY
                + ".NT.Icon", IltrImage.WarmStandbyNT);
        defaults.put(IltStateNames.STANDBY_STATUS
                + "." + IltStateNames.STANDBY_STATUS_HOT_STANDBY
                + ".NT.Icon", IltrImage.HotStandbyNT);
        defaults.put(IltStateNames.STANDBY_STATUS
                + "." + IltStateNames.STANDBY_STATUS_PROVIDING_SERVICE
                + ".CT.Icon", IltrImage.ProvidingServiceCT);
        // ************
        // * Repair
        // ************
        defaults.put(IltStateNames.REPAIR_STATUS
                + "." + IltStateNames.REPAIR_STATUS_UNDER_REPAIR
                + ".OOS.Icon", IltrImage.UnderRepair);
    }

    /**
     * This method adds a set of UI defaults associated with Sonet protection status settings to
     * the default components.
     * <p>
     * See {@link ilog.tgo.model.internal.IltStateNames IltStateNames} for a
     * list of different sonet protection values.
     * </p>
     */
    private void installSonetStateSettings() {
        // Logged at FINEST, so this message only appears when the settings logger is set to its
        // finest level.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install SONET state system settings");
        // SONET keys have no OOS/NT/CT level, for example "SONET.Protection." plus the locked
        // value plus ".Icon", so they cannot collide with the OSI keys above.
        defaults.put("SONET.Protection." + IltStateNames.SONET_PROTECTION_LOCKED
                + ".Icon", IltrImage.LinkLocked);
        defaults.put("SONET.Protection." + IltStateNames.SONET_PROTECTION_EXERCISOR
                + ".Icon", IltrImage.Exercisor);
        defaults.put("SONET.Protection." + IltStateNames.SONET_PROTECTION_WAIT_TO_RESTORE
                + ".Icon", IltrImage.WaitToRestore);
        defaults.put("SONET.Protection." + IltStateNames.SONET_PROTECTION_FORCED_SWITCH
                + ".Icon", IltrImage.ForcedSwitch);
        defaults.put("SONET.Protection." + IltStateNames.SONET_PROTECTION_MANUAL_SWITCH
                + ".Icon", IltrImage.ManualSwitch);
        defaults.put("SONET.Protection." + IltStateNames.SONET_PROTECTION_PENDING
                + ".Icon", IltrImage.Pending);
    }

}
