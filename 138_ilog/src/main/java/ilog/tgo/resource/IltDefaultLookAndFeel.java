/*
 * Builds one look-and-feel table that maps dotted string keys, such as "Port.Type.RJ45_f.Renderer"
 * or "Alarm.Raw.Critical.Color", to icons, colors, label strings, lazy image and chart values, and
 * renderer factories. The constructor creates the empty table. initialize fills the groups that
 * are always wanted. lazyInitialize fills one more group the first time it receives a string key
 * that contains that group's marker text. Thirteen boolean flags, one per lazy group, record which
 * of those groups are already in the table, and uninitialize empties the table and clears all of
 * them at once. The install methods only call put on the shared table, so a later put for the same
 * key replaces the earlier value.
 */
package ilog.tgo.resource;
import ilog.cpl.util.internal.IlpDefaults;
import ilog.tgo.model.internal.IltStateNames;

import java.util.Hashtable;
import java.util.logging.Level;
import ilog.tgo.service.IltDefaultImageRepository;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.internal.IltChartMappingLazyValue;
import ilog.tgo.graphic.internal.IltCounterMappingLazyValue;
import ilog.tgo.graphic.internal.IltGaugeMappingLazyValue;
import ilog.tgo.graphic.IltChartMapping;
import ilog.cpl.service.internal.IlpImageLazyValue;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltNEBaseRenderer;
import ilog.tgo.graphic.renderer.IltNEImageBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltOPCBaseRenderer;
import ilog.tgo.graphic.renderer.IltPortImageBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltLedBaseRenderer;
import ilog.tgo.graphic.renderer.IltLedImageBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltShelfBaseRenderer;
import ilog.tgo.graphic.renderer.IltTinyImageBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltCardBaseRenderer;
import ilog.tgo.graphic.renderer.IltCardCarrierBaseRenderer;
import ilog.tgo.graphic.renderer.IltLogicalBaseRenderer;
import ilog.tgo.graphic.renderer.IltTinyBaseRenderer;
import ilog.tgo.graphic.renderer.IltTinyLinkBaseRenderer;

/**
* Default Look And Feel class. This class describes the default look and feel of the tango application.
 *
 */
public class IltDefaultLookAndFeel implements IltLookAndFeel {
    /**
     * Set once by the constructor and only read back by getName. The constructor does not check
     * it, so it may be null or empty, and the code here never uses it as a key or compares it with
     * anything.
     */
    private String name;
    /**
     * The single table that every install method writes into and getDefaults hands out. It is
     * created once in the constructor and is never reassigned. uninitialize clears it in place
     * instead of replacing it, so a reference a caller got earlier from getDefaults still points
     * at the live table after a reset.
     */
    private IlpDefaults defaults;

    /**
     * One guard per lazily installed group. Each starts false, lazyInitialize sets it to true just
     * before it calls that group's install method, and uninitialize sets it back to false. A new
     * lazy group needs all three pieces kept in step: a flag here, a branch in lazyInitialize, and
     * a reset in uninitialize. Otherwise the group is never installed, or it is never installed
     * again after a reset.
     */
    private boolean miscStateInstalled          = false;
    private boolean performanceStateInstalled   = false;
    private boolean sanStateInstalled           = false;
    private boolean bellcoreStateInstalled      = false;
    private boolean osiStateInstalled           = false;
    private boolean sonetStateInstalled         = false;
    private boolean snmpStateInstalled          = false;
    /**
     * Guards installLinkSettings. Its branch in lazyInitialize matches on the substring "Link.",
     * which is broader than the other markers. See the note on that branch.
     */
    private boolean linkInstalled               = false;
    private boolean functionInstalled           = false;
    private boolean familyInstalled             = false;
    private boolean typeInstalled               = false;
    /**
     * Guards installPortTypes. Port labels and port renderers are installed together, so the first
     * "Port.Type." key of either kind brings in the whole port group.
     */
    private boolean portTypeInstalled           = false;
    private boolean ledTypeInstalled            = false;

    /**
    * Constructor.
    */
    public IltDefaultLookAndFeel(String name) {
        // Stored exactly as given. The look-and-feel name is kept apart from the defaults table
        // and has no effect on which entries get installed.
        this.name = name;
        // The table starts empty. No icon, color or renderer can be found until initialize or
        // lazyInitialize has written the matching group, so building an instance alone gives a
        // look-and-feel with no settings.
        defaults = new IlpDefaults();
    }

    /**
    * Return the look and feel name.
    */
    public String getName() {
        // Returns the value handed to the constructor, unchanged.
        return name;
    }

    /**
    * Return the defaults associated to this look and feel. An IlpDefaults object is returned.
    * @see IlpDefaults
    * @see Hashtable
    */
    public Hashtable getDefaults() {
        // Returns the live table, not a copy, so a caller's puts and removes change what every
        // later lookup sees. The method is declared to return Hashtable and returns an
        // IlpDefaults, which the compiler accepts only because IlpDefaults can be assigned to
        // Hashtable.
        return defaults;
    }

    /**
    * Lazy initialization for the look and feel.
    */
    public void lazyInitialize(Object key) {
        // Any key that is not a String, null included, is ignored, since instanceof is false for
        // null. Such keys never trigger an install, and the call returns with the table unchanged.
        if (key instanceof String) {
            // This local shadows the name field, so inside this method "name" is the lookup key
            // and not the look-and-feel name. Renaming the local would make that clearer, but the
            // shadowing does not change what the method does.
            String name = (String) key;
            // Each test first checks the flag, so once a group is installed, && short-circuits and
            // the substring search is skipped for that branch. indexOf tests for containment
            // anywhere in the key, not a prefix. For example, "X.NetworkElement.Function.Y" also
            // triggers the function group.
            if(!functionInstalled && name.indexOf("NetworkElement.Function.") != -1) {
                // The flag is set before the install method runs. If that install throws partway,
                // the group stays marked as installed, and later calls will not retry it until
                // uninitialize resets the flags.
                functionInstalled =  true;
                installNetworkElementFunctionSettings();
            }else if(!familyInstalled && name.indexOf("NetworkElement.Family.") != -1) {
                familyInstalled = true;
                installNetworkElementFamilySettings();
            }else if(!typeInstalled && name.indexOf("NetworkElement.Type.") != -1) {
                typeInstalled = true;
                installNetworkElementTypes();
            }else if(!linkInstalled && name.indexOf("Link.") != -1) {
                linkInstalled = true;
                installLinkSettings();
            }else if(!portTypeInstalled && name.indexOf("Port.Type.") != -1) {
                portTypeInstalled = true;
                installPortTypes();
            }else if(!ledTypeInstalled && name.indexOf("Led.Type.") != -1) {
                ledTypeInstalled = true;
                installLedTypeSettings();
            }else if(!miscStateInstalled && name.indexOf(IltStateNames.MISC_SECSTATE_PREFIX) != -1) {
                miscStateInstalled = true;
                installMiscStateSettings();
            }else if(!osiStateInstalled && name.indexOf(IltStateNames.OSI_STATE_PREFIX) != -1) {
                osiStateInstalled = true;
                installOsiStateSettings();
            }else if(!sonetStateInstalled && name.indexOf(IltStateNames.SONET) != -1) {
                sonetStateInstalled = true;
                installSonetStateSettings();
            }else if(!bellcoreStateInstalled && name.indexOf(IltStateNames.BELLCORE_SECSTATE_PREFIX) != -1) {
                bellcoreStateInstalled = true;
                installBellcoreIcons();
            }else if(!performanceStateInstalled && name.indexOf(IltStateNames.PERFORMANCE_SECSTATE_PREFIX) != -1) {
                performanceStateInstalled = true;
                installPerformanceStateSettings();
            }else if(!sanStateInstalled && name.indexOf(IltStateNames.SAN_SECSTATE_PREFIX) != -1) {
                sanStateInstalled = true;
                installSanStateSettings();
            }else if(!snmpStateInstalled && name.indexOf(IltStateNames.SNMP) != -1) {
                snmpStateInstalled = true;
                installSnmpStateSettings();
            }
        }
    }

    /**
    * Installs the settings that are not lazily initialized.
    */
    public void initialize() {
        // Setup global settings
        installTinyTypeSettings();
        // These eager groups each write a fixed set of literal keys, and no two groups share a
        // key, so their order does not change the final table. Calling initialize again re-puts
        // every key, which replaces each factory and lazy value with a newly built instance. It
        // does not touch any lazy flag.
        installCardTypeSettings();
        installCardCarrierTypeSettings();
        // The off-page connector labels and renderer factories are installed eagerly. No branch in
        // lazyInitialize looks for "OffPageConnector.", so this call is the only place they enter
        // the table.
        installOffPageConnectorTypes();
        installLogicalTypeSettings();
        // Adds the "OffscreenCache" entries, which are stored as the String "true" and not as a
        // Boolean.
        installGraphicPerformanceSettings();
        installAlarmCountSettings();
        // Writes the alarm severity table. Within that method the raw alarm entries are written
        // twice, and the second write, from the IltObject constants, is the one that remains.
        installAlarmSeveritySettings();
        installTrapTypeSettings();
        installGeneralSettings();
        // The shelf type is installed last, but its keys are distinct from every other eager
        // group's, so moving this call does not change the result.
        installShelfTypeSettings();
    }

    /**
    * clear defaults.
    */
    public void uninitialize() {
        // Removes every entry, including the eager ones that initialize wrote. Nothing is re-added
        // here, so until initialize runs again the table holds only what later lazyInitialize
        // calls install.
        defaults.clear();

        // Resets every lazy guard so that the first matching key after this reset installs its
        // group again into the now empty table. This list must name the same thirteen flags that
        // lazyInitialize tests. A flag left out would keep its group missing after a reset.
        miscStateInstalled          = false;
        performanceStateInstalled   = false;
        sanStateInstalled           = false;
        bellcoreStateInstalled      = false;
        osiStateInstalled           = false;
        sonetStateInstalled         = false;
        snmpStateInstalled          = false;
        linkInstalled               = false;
        functionInstalled           = false;
        familyInstalled             = false;
        typeInstalled               = false;
        portTypeInstalled           = false;
        ledTypeInstalled            = false;
    }

    // General settings

    /**
    * Setup general icon settings.
    */
    private void installGeneralSettings() {
        // Logged at FINEST. Through java.util.logging the message is dropped unless this logger
        // and its handlers are set to pass that level, so it costs little in normal runs.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install General settings");

        // The information and system window icons each come in a plain form and an acknowledged
        // form under separate keys. The values are IltrImage constants put in directly, not
        // wrapped in a lazy value.
        defaults.put("InformationWindow.Icon", IltrImage.Info);
        defaults.put("InformationWindow.Acknowledged.Icon", IltrImage.InfoAck);

        defaults.put("SystemWindow.Icon", IltrImage.Sys);
        defaults.put("SystemWindow.Acknowledged.Icon", IltrImage.SysAck);

        // The three subnetwork icons cover the collapse, expand and empty cases. A reader that
        // looks up only one of these keys still gets nothing for the others unless they are put as
        // well.
        defaults.put("Subnetwork.Collapse.Icon", IltrImage.ContainerCollapsion);
        defaults.put("Subnetwork.Expand.Icon", IltrImage.ContainerExpansion);
        defaults.put("Subnetwork.Empty.Icon", IltrImage.EmptyContainerExpansion);
    }

    // Miscellaneous state settings

    /**
    * Setup miscellaneous state settings.
    */
    private void installMiscStateSettings() {
        // Installed lazily through the misc-state branch of lazyInitialize, which matches on
        // IltStateNames.MISC_SECSTATE_PREFIX.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Miscellaneous state system settings");

        // Each miscellaneous state gets a single key, the constant followed by ".Icon", with no
        // ".CT", ".NT" or ".OOS" part. This differs from the Bellcore and OSI procedural entries.
        defaults.put(IltStateNames.MISC_SECSTATE_SOFTWARE_UPLOAD + ".Icon", IltrImage.SoftUpload);
        defaults.put(IltStateNames.MISC_SECSTATE_SOFTWARE_DOWNLOAD + ".Icon", IltrImage.SoftDownload);
        defaults.put(IltStateNames.MISC_SECSTATE_SOFTWARE_LIMIT_EXCEEDED + ".Icon", IltrImage.SoftLimExc);
        defaults.put(IltStateNames.MISC_SECSTATE_MISMATCHED_CARD + ".Icon", IltrImage.MismCard);
        defaults.put(IltStateNames.MISC_SECSTATE_UNKNOWN_CARD + ".Icon", IltrImage.UnknownCard);
        // The hardware-related states (door, temperature, card) use the same one-icon-per-state
        // scheme as the software ones above. All values come straight from IltrImage.
        defaults.put(IltStateNames.MISC_SECSTATE_DOOR_AJAR + ".Icon", IltrImage.DoorAjar);
        defaults.put(IltStateNames.MISC_SECSTATE_LOW_TEMPERATURE_WARNING + ".Icon", IltrImage.LowTemp);
        defaults.put(IltStateNames.MISC_SECSTATE_HIGH_TEMPERATURE_WARNING + ".Icon", IltrImage.HighTemp);
        defaults.put(IltStateNames.MISC_SECSTATE_TEST_PASSED + ".Icon", IltrImage.TestPassed);
        defaults.put(IltStateNames.MISC_SECSTATE_TEST_FAILED + ".Icon", IltrImage.TestFailed);
        defaults.put(IltStateNames.MISC_SECSTATE_THRESHOLD_CROSSING + ".Icon", IltrImage.ThresholdCros);
        defaults.put(IltStateNames.MISC_SECSTATE_PLAN_TO_REMOVE + ".Icon", IltrImage.PlanToRemove);
        // Last of the thirteen miscellaneous icons. A state constant not listed here has no
        // miscellaneous icon entry in this table.
        defaults.put(IltStateNames.MISC_SECSTATE_UNDER_REPAIR + ".Icon", IltrImage.UnderRepair);
    }

	private boolean installed = false;

	private void installBellcoreIcons () {
		// Installed lazily through the Bellcore branch of lazyInitialize, keyed on
		// IltStateNames.BELLCORE_SECSTATE_PREFIX.
		IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Bellcore state system settings");
		// Keys are a state constant followed by ".CT.Icon", ".NT.Icon" or ".OOS.Icon". Only the
		// combinations written below exist. For example, the blocked state has only its ".CT.Icon"
		// entry, so a lookup of its ".OOS.Icon" key finds nothing here.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_BLOCKED+ ".CT.Icon", IltrImage.Blocked);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_BUSY+ ".CT.Icon", IltrImage.Busy);
		// The combined state is written only with the ".NT" part.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_COMBINED+ ".NT.Icon", IltrImage.Combined);
		// Where a state has all three parts, as diagnostic does here, all three keys point to the
		// same IltrImage constant. The part selects a key, not a different picture.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_DIAGNOSTIC+ ".OOS.Icon", IltrImage.Diagnostic);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_DIAGNOSTIC+ ".NT.Icon", IltrImage.Diagnostic);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_DIAGNOSTIC+ ".CT.Icon", IltrImage.Diagnostic);
		// Disconnected follows the same three-part pattern with a single shared image.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_DISCONNECTED + ".OOS.Icon", IltrImage.Disconnected);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_DISCONNECTED + ".NT.Icon", IltrImage.Disconnected);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_DISCONNECTED + ".CT.Icon", IltrImage.Disconnected);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_EXERCISE + ".OOS.Icon", IltrImage.Exercise);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_EXERCISE + ".NT.Icon", IltrImage.Exercise);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_EXERCISE + ".CT.Icon", IltrImage.Exercise);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FACILITY_FAILURE + ".OOS.Icon", IltrImage.FacilityFail);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FACILITY_FAILURE + ".NT.Icon", IltrImage.FacilityFail);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FACILITY_FAILURE + ".CT.Icon", IltrImage.FacilityFail);
		// The far-end processor outage entries use one image for all three parts.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FAR_END_PROCESSOR_OUTAGE + ".OOS.Icon", IltrImage.FarEndProcOut);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FAR_END_PROCESSOR_OUTAGE + ".NT.Icon", IltrImage.FarEndProcOut);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FAR_END_PROCESSOR_OUTAGE + ".CT.Icon", IltrImage.FarEndProcOut);
		// Fault is written only with the ".OOS" part, unlike most states in this method.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FAULT + ".OOS.Icon", IltrImage.Fault);
		// Forced has only the ".NT" and ".CT" entries.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FORCED + ".NT.Icon", IltrImage.Forced);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FORCED + ".CT.Icon", IltrImage.Forced);
		// Idle, idle receive and idle transmit are each written only with the ".NT" part.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_IDLE + ".NT.Icon", IltrImage.Idle);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_IDLE_RECEIVE + ".NT.Icon", IltrImage.IdleReceive);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_IDLE_TRANSMIT + ".NT.Icon", IltrImage.IdleTransmit);
		// The inhibit-in-progress keys are spaced differently in the source, but the concatenation
		// still yields the same three-part pattern.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_INHIBIT_IN_PROGRESS + ".OOS.Icon", IltrImage.InhibInProg);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_INHIBIT_IN_PROGRESS +  ".NT.Icon", IltrImage.InhibInProg);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_INHIBIT_IN_PROGRESS +  ".CT.Icon", IltrImage.InhibInProg);
		// Locked out, loopback test and mismatch of equipment each get all three parts with one
		// image each.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_LOCKED_OUT + ".OOS.Icon", IltrImage.LockedOut);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_LOCKED_OUT + ".NT.Icon", IltrImage.LockedOut);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_LOCKED_OUT + ".CT.Icon", IltrImage.LockedOut);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_LOOPBACK_TEST + ".OOS.Icon", IltrImage.LoopBackTest);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_LOOPBACK_TEST + ".NT.Icon", IltrImage.LoopBackTest);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_LOOPBACK_TEST + ".CT.Icon", IltrImage.LoopBackTest);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MISMATCH_OF_EQUIPMENT + ".OOS.Icon", IltrImage.MismatchEqmt);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MISMATCH_OF_EQUIPMENT + ".NT.Icon", IltrImage.MismatchEqmt);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MISMATCH_OF_EQUIPMENT + ".CT.Icon", IltrImage.MismatchEqmt);
		// Monitor has only the ".NT" and ".CT" entries.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MONITOR + ".NT.Icon", IltrImage.Monitor);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MONITOR + ".CT.Icon", IltrImage.Monitor);
		// Maintenance and maintenance limited each get all three parts, mapped to two different
		// images.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MAINTENANCE + ".OOS.Icon", IltrImage.Maintenance);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MAINTENANCE + ".NT.Icon", IltrImage.Maintenance);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MAINTENANCE + ".CT.Icon", IltrImage.Maintenance);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MAINTENANCE_LIMITED + ".OOS.Icon", IltrImage.MaintenanceLimited);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MAINTENANCE_LIMITED + ".NT.Icon", IltrImage.MaintenanceLimited);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MAINTENANCE_LIMITED + ".CT.Icon", IltrImage.MaintenanceLimited);
		// Overflow is written for ".NT" and ".CT" only.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_OVERFLOW + ".NT.Icon", IltrImage.Overflow);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_OVERFLOW + ".CT.Icon", IltrImage.Overflow);
		// The performance-monitor-inhibited state maps to the IltrImage constant PerfMonitLim for
		// all three parts.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PERFORMANCE_MONITOR_INHIBITED + ".OOS.Icon", IltrImage.PerfMonitLim);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PERFORMANCE_MONITOR_INHIBITED + ".NT.Icon", IltrImage.PerfMonitLim);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PERFORMANCE_MONITOR_INHIBITED + ".CT.Icon", IltrImage.PerfMonitLim);
		// Power has only an ".OOS" entry here.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_POWER + ".OOS.Icon", IltrImage.Power);
		// Pre/post service is written for ".NT" and ".CT" only.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PRE_POST_SERVICE + ".NT.Icon", IltrImage.PrePostServ);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PRE_POST_SERVICE + ".CT.Icon", IltrImage.PrePostServ);
		// The protection release, switch exercise and switch inhibited states each have ".NT" and
		// ".CT" entries only.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTECTION_RELEASE_INHIBITED + ".NT.Icon", IltrImage.ProtReleaHi);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTECTION_RELEASE_INHIBITED  + ".CT.Icon", IltrImage.ProtReleaHi);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTECTION_SWITCH_EXERCISE + ".NT.Icon", IltrImage.ProtSwitEx);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTECTION_SWITCH_EXERCISE + ".CT.Icon", IltrImage.ProtSwitEx);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTECTION_SWITCH_INHIBITED + ".NT.Icon", IltrImage.ProtSwitHi);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTECTION_SWITCH_INHIBITED + ".CT.Icon", IltrImage.ProtSwitHi);
		// Protocol is written only with the ".OOS" part.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTOCOL + ".OOS.Icon", IltrImage.Protocol);
		// The only value in this method not taken from IltrImage. It is fetched by name from
		// IltDefaultImageRepository while this method runs, so whatever that lookup returns,
		// including no image, is what gets stored.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROVIDING_SERVICE + ".CT.Icon",
				IltDefaultImageRepository.getPredefinedImageByName ("ProvidingService"));
		// Rearrangement is written only with the ".OOS" part.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_REARRANGEMENT + ".OOS.Icon", IltrImage.Rearragement);
		// Red lined and suspend both each get all three parts with one shared image.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_RED_LINED + ".OOS.Icon", IltrImage.RedLine);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_RED_LINED + ".NT.Icon", IltrImage.RedLine);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_RED_LINED + ".CT.Icon", IltrImage.RedLine);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUSPEND_BOTH + ".OOS.Icon", IltrImage.SuspendBoth);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUSPEND_BOTH + ".NT.Icon", IltrImage.SuspendBoth);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUSPEND_BOTH + ".CT.Icon", IltrImage.SuspendBoth);
		// Supported entity absent and supported entity exists get all three parts.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_ABSENT + ".OOS.Icon", IltrImage.SupportEntAbs);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_ABSENT + ".NT.Icon", IltrImage.SupportEntAbs);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_ABSENT + ".CT.Icon", IltrImage.SupportEntAbs);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_EXISTS + ".OOS.Icon", IltrImage.SupportEntEx);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_EXISTS + ".NT.Icon", IltrImage.SupportEntEx);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_EXISTS + ".CT.Icon", IltrImage.SupportEntEx);
		// Supporting entity absent gets all three parts with one image, but supporting entity
		// outage below has only a ".CT" entry.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_ABSENT + ".OOS.Icon", IltrImage.SupportingEntAbs);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_ABSENT + ".NT.Icon", IltrImage.SupportingEntAbs);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_ABSENT + ".CT.Icon", IltrImage.SupportingEntAbs);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_OUTAGE + ".CT.Icon", IltrImage.SupportEntOut);
		// Supporting entity swapped is the one Bellcore state whose three parts map to three
		// different IltrImage constants, one per suffix.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_SWAPPED + ".OOS.Icon", IltrImage.SupportEntSwaOOS);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_SWAPPED + ".NT.Icon", IltrImage.SupportEntSwaNT);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_SWAPPED + ".CT.Icon", IltrImage.SupportEntSwaCT);
		// Suspend origination and suspend termination are written only with the ".OOS" part.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUSPEND_ORIGINATION + ".OOS.Icon", IltrImage.SuspendOrig);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUSPEND_TERMINATION + ".OOS.Icon", IltrImage.SuspendTermin);
		// The cold, warm and hot standby states and standby inhibited are written only with the
		// ".NT" part.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_COLD_STANDBY + ".NT.Icon", IltrImage.ColdStandby);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_WARM_STANDBY + ".NT.Icon", IltrImage.WarmStandby);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_HOT_STANDBY + ".NT.Icon", IltrImage.HotStandby);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_STANDBY_INHIBITED + ".NT.Icon", IltrImage.StandbyHi);
		// Standby switched has both ".NT" and ".CT" entries.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_STANDBY_SWITCHED + ".NT.Icon", IltrImage.StandbySwi);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_STANDBY_SWITCHED + ".CT.Icon", IltrImage.StandbySwi);
		// Switched system activity has only an ".OOS" entry.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SWITCHED_SYSTEM_ACTIVITY + ".OOS.Icon", IltrImage.SwiSystemAct);
		// The software transfer states (inhibited, only, downloading, uploading) each get all
		// three parts.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_INHIBITED + ".OOS.Icon", IltrImage.SoftTransInh);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_INHIBITED + ".NT.Icon", IltrImage.SoftTransInh);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_INHIBITED + ".CT.Icon", IltrImage.SoftTransInh);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_ONLY + ".OOS.Icon", IltrImage.SoftTransOnly);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_ONLY + ".NT.Icon", IltrImage.SoftTransOnly);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_ONLY + ".CT.Icon", IltrImage.SoftTransOnly);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_DOWNLOADING + ".OOS.Icon", IltrImage.SoftTransDown);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_DOWNLOADING + ".NT.Icon", IltrImage.SoftTransDown);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_DOWNLOADING + ".CT.Icon", IltrImage.SoftTransDown);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_UPLOADING + ".OOS.Icon", IltrImage.SoftTransUp);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_UPLOADING + ".NT.Icon", IltrImage.SoftTransUp);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_UPLOADING + ".CT.Icon", IltrImage.SoftTransUp);
		// Transferred gets all three parts.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TRANSFERRED +".OOS.Icon", IltrImage.Transferred);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TRANSFERRED +".NT.Icon", IltrImage.Transferred);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TRANSFERRED +".CT.Icon", IltrImage.Transferred);
		// Terminated both has ".NT" and ".CT" only, while terminated from and terminated to below
		// get all three parts.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_BOTH +".NT.Icon", IltrImage.TerminBoth);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_BOTH +".CT.Icon", IltrImage.TerminBoth);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_FROM +".OOS.Icon", IltrImage.TerminFrom);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_FROM +".NT.Icon", IltrImage.TerminFrom);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_FROM +".CT.Icon", IltrImage.TerminFrom);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_TO +".OOS.Icon", IltrImage.TerminTo);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_TO +".NT.Icon", IltrImage.TerminTo);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_TO +".CT.Icon", IltrImage.TerminTo);
		// Test gets all three parts, but test failure below is written only for ".OOS".
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TEST + ".OOS.Icon", IltrImage.Test);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TEST + ".NT.Icon", IltrImage.Test);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TEST + ".CT.Icon", IltrImage.Test);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TEST_FAILURE + ".OOS.Icon", IltrImage.TestFailure);
		// Unassigned is written only for ".OOS" and working only for ".CT". These are the last
		// Bellcore entries.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_UNASSIGNED + ".OOS.Icon", IltrImage.Unassigned);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_WORKING + ".CT.Icon", IltrImage.Working);
	}

    private boolean osiInstalled = false;

    private void installOsiStateSettings() {
        // Installed lazily through the OSI branch of lazyInitialize.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install OSI state system settings");
        // Three entries use literal keys, not IltStateNames constants. Locked and shutting down
        // share the same Lock image.
        defaults.put("OSI.State.Usage.Busy.Icon", IltrImage.Busy);
        defaults.put("OSI.State.Administrative.Locked.Icon", IltrImage.Lock);
        defaults.put("OSI.State.Administrative.ShuttingDown.Icon", IltrImage.Lock);
        // *************
        // * Procedural
        // *************
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_INITIALIZATION_REQUIRED
                + ".OOS.Icon", IltrImage.InitReq);
        // Procedural keys are built from three parts, for example PROCEDURAL_STATUS + "." +
        // PROCEDURAL_STATUS_INITIALIZING + ".OOS.Icon". Only the parts written here exist.
        // Initialization required, just above, has an ".OOS" entry only.
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_INITIALIZING
                + ".OOS.Icon", IltrImage.Initializing);
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_INITIALIZING
                + ".NT.Icon", IltrImage.Initializing);
        // Terminating is the one procedural value written for all three parts.
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_TERMINATING
                + ".OOS.Icon", IltrImage.Terminating);
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_TERMINATING
                + ".NT.Icon", IltrImage.Terminating);
        defaults.put(IltStateNames.PROCEDURAL_STATUS
                + "." + IltStateNames.PROCEDURAL_STATUS_TERMINATING
                + ".CT.Icon", IltrImage.Terminating);
        // Reporting has only ".NT" and ".CT" entries.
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
        // Failed, power off, dependency and off line are written only for ".OOS".
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_FAILED
                + ".OOS.Icon", IltrImage.Failed);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_POWER_OFF
                + ".OOS.Icon", IltrImage.PowerOff);
        // Off duty has ".OOS" and ".NT" entries.
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_OFF_DUTY
                + ".OOS.Icon", IltrImage.OffDuty);
        defaults.put(IltStateNames.AVAILABILITY_STATUS
                + "." + IltStateNames.AVAILABILITY_STATUS_OFF_DUTY
                + ".NT.Icon", IltrImage.OffDuty);
        // Degraded has ".NT" and ".CT" entries only.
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
        // Log full gets all three parts with one image.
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
        // Reserved for test, part of services locked and suspended each get all three parts.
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
        defaults.put(IltStateNames.STANDBY_STATUS
                + "." + IltStateNames.STANDBY_STATUS_IN_STANDBY
                + ".NT.Icon", IltrImage.StandbyNT);
        defaults.put(IltStateNames.STANDBY_STATUS
                + "." + IltStateNames.STANDBY_STATUS_IN_STANDBY
                + ".CT.Icon", IltrImage.StandbyCT);
        // The cold, warm and hot standby values each get a single part: ".OOS", ".NT" and ".NT"
        // respectively.
        defaults.put(IltStateNames.STANDBY_STATUS
                + "." + IltStateNames.STANDBY_STATUS_COLD_STANDBY
                + ".OOS.Icon", IltrImage.ColdStandbyOOS);
        defaults.put(IltStateNames.STANDBY_STATUS
                + "." + IltStateNames.STANDBY_STATUS_WARM_STANDBY
                + ".NT.Icon", IltrImage.WarmStandbyNT);
        defaults.put(IltStateNames.STANDBY_STATUS
                + "." + IltStateNames.STANDBY_STATUS_HOT_STANDBY
                + ".NT.Icon", IltrImage.HotStandbyNT);
        // Providing service under standby status has only a ".CT" entry. It uses the
        // ProvidingServiceCT constant, unlike the Bellcore providing-service icon, which comes
        // from the image repository.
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
        // Installed lazily through the SONET branch of lazyInitialize.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install SONET state system settings");
        // Keys are the literal "SONET.Protection." plus a protection constant plus ".Icon", with
        // no three-part suffix. All six entries use distinct IltrImage constants.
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
        // Pending is the last SONET protection entry. A protection value not listed here has no
        // icon in this table.
        defaults.put("SONET.Protection." + IltStateNames.SONET_PROTECTION_PENDING
                + ".Icon", IltrImage.Pending);
    }

    private void installPerformanceStateSettings() {
        // Installed lazily through the performance branch of lazyInitialize.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Performance state system settings");
        String performance;
        // One counter mapping object is created and reused for every ".Counter" entry in this
        // method, so all performance states hold the same instance. A change made to it through
        // one key is seen through all the others.
        IltCounterMappingLazyValue cmlv = new IltCounterMappingLazyValue();

        // Defaults for "PERFORMANCE_SECSTATE_INPUT" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_INPUT;
        // Each performance state gets four keys: ".Type", set here to the gauge decoration, plus
        // ".Gauge", ".Chart" and ".Counter". A reader can then look up the decoration type and the
        // mapping it needs under the same prefix.
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        // The gauge value is built from two resource paths following the pattern
        // "<name>-gauge1.png" and "<name>-gauge2.png". The object is constructed here, and what it
        // does with the paths is up to IltGaugeMappingLazyValue.
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Input-gauge1.png",
                        "ilog/tgo/performance/Input-gauge2.png"));
        // The chart value is built the same way from "<name>-chart1.png" and "<name>-chart2.png"
        // paths, with a new instance per state.
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Input-chart1.png",
                        "ilog/tgo/performance/Input-chart2.png"));
        // The same counter object as every other performance state. It is not a new one per state.
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_IN" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_IN;
        // The In state repeats the four-key pattern with its own "In-" image files.
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/In-gauge1.png",
                        "ilog/tgo/performance/In-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/In-chart1.png",
                        "ilog/tgo/performance/In-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_IN_KB" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_IN_KB;
        // The In_Kb, In_Mb and In_Gb states differ only in their image file names. Each still gets
        // its own gauge and chart objects.
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/In_Kb-gauge1.png",
                        "ilog/tgo/performance/In_Kb-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/In_Kb-chart1.png",
                        "ilog/tgo/performance/In_Kb-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_IN_MB" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_IN_MB;
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/In_Mb-gauge1.png",
                        "ilog/tgo/performance/In_Mb-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/In_Mb-chart1.png",
                        "ilog/tgo/performance/In_Mb-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_IN_GB" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_IN_GB;
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/In_Gb-gauge1.png",
                        "ilog/tgo/performance/In_Gb-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/In_Gb-chart1.png",
                        "ilog/tgo/performance/In_Gb-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_OUTPUT" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_OUTPUT;
        // The output states mirror the input ones key for key, using "Output-", "Out-", "Out_Kb-",
        // "Out_Mb-" and "Out_Gb-" files.
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Output-gauge1.png",
                        "ilog/tgo/performance/Output-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Output-chart1.png",
                        "ilog/tgo/performance/Output-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_OUT" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_OUT;
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Out-gauge1.png",
                        "ilog/tgo/performance/Out-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Out-chart1.png",
                        "ilog/tgo/performance/Out-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_OUT_KB" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_OUT_KB;
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Out_Kb-gauge1.png",
                        "ilog/tgo/performance/Out_Kb-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Out_Kb-chart1.png",
                        "ilog/tgo/performance/Out_Kb-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_OUT_MB" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_OUT_MB;
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Out_Mb-gauge1.png",
                        "ilog/tgo/performance/Out_Mb-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Out_Mb-chart1.png",
                        "ilog/tgo/performance/Out_Mb-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_OUT_GB" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_OUT_GB;
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Out_Gb-gauge1.png",
                        "ilog/tgo/performance/Out_Gb-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Out_Gb-chart1.png",
                        "ilog/tgo/performance/Out_Gb-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_PRINT" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_PRINT;
        // Print follows the same four keys.
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        // This is the only gauge in the method built with a third argument, 8, passed after the
        // two paths. Its meaning lies in IltGaugeMappingLazyValue.
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Print-gauge1.png",
                        "ilog/tgo/performance/Print-gauge2.png", 8));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Print-chart1.png",
                        "ilog/tgo/performance/Print-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_GENERIC" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_GENERIC;
        // Generic, power, temperature and bandwidth complete the performance states, each with the
        // same four-key layout.
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Generic-gauge1.png",
                        "ilog/tgo/performance/Generic-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Generic-chart1.png",
                        "ilog/tgo/performance/Generic-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_POWER" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_POWER;
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Power-gauge1.png",
                        "ilog/tgo/performance/Power-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Power-chart1.png",
                        "ilog/tgo/performance/Power-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_TEMPERATURE" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_TEMPERATURE;
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Temperature-gauge1.png",
                        "ilog/tgo/performance/Temperature-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Temperature-chart1.png",
                        "ilog/tgo/performance/Temperature-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_BANDWIDTH" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_BANDWIDTH;
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Bandwidth-gauge1.png",
                        "ilog/tgo/performance/Bandwidth-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Bandwidth-chart1.png",
                        "ilog/tgo/performance/Bandwidth-chart2.png"));
        // Last shared-counter entry. All fifteen performance states now point to the one object
        // created at the top of this method.
        defaults.put(performance + ".Counter", cmlv);
    }

    private void installSanStateSettings() {
        // Installed lazily through the SAN branch of lazyInitialize.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install SAN state system settings");
        String san;
        // A separate counter mapping from the performance group's. It is shared by every
        // ".Counter" entry in this method only.
        IltCounterMappingLazyValue cmlv = new IltCounterMappingLazyValue();

        // Defaults for "SAN_SECSTATE_IO" state:
        san = IltStateNames.SAN_SECSTATE_IO;
        // Same four-key layout as the performance states: type, gauge, chart and counter, under
        // the SAN state constant as prefix.
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/SAN/IO-gauge1.png",
                        "ilog/tgo/SAN/IO-gauge2.png"));
        defaults.put(san + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/SAN/IO-chart1.png",
                        "ilog/tgo/SAN/IO-chart2.png"));
        defaults.put(san + ".Counter", cmlv);

        // Defaults for "SAN_SECSTATE_Allocated" state:
        san = IltStateNames.SAN_SECSTATE_Allocated;
        // Allocated and Available differ only in their "ilog/tgo/SAN/<name>-" image paths.
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/SAN/Allocated-gauge1.png",
                        "ilog/tgo/SAN/Allocated-gauge2.png"));
        defaults.put(san + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/SAN/Allocated-chart1.png",
                        "ilog/tgo/SAN/Allocated-chart2.png"));
        defaults.put(san + ".Counter", cmlv);

        // Defaults for "SAN_SECSTATE_Available" state:
        san = IltStateNames.SAN_SECSTATE_Available;
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/SAN/Available-gauge1.png",
                        "ilog/tgo/SAN/Available-gauge2.png"));
        defaults.put(san + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/SAN/Available-chart1.png",
                        "ilog/tgo/SAN/Available-chart2.png"));
        defaults.put(san + ".Counter", cmlv);

        // Defaults for "SAN_SECSTATE_BackRecovery" state:
        san = IltStateNames.SAN_SECSTATE_BackRecovery;
        // The BackRecovery, Bandwidth, Capacity and CapacityUtilization states repeat the pattern
        // with their own image files.
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/SAN/BackRecovery-gauge1.png",
                        "ilog/tgo/SAN/BackRecovery-gauge2.png"));
        defaults.put(san + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/SAN/BackRecovery-chart1.png",
                        "ilog/tgo/SAN/BackRecovery-chart2.png"));
        defaults.put(san + ".Counter", cmlv);

        // Defaults for "SAN_SECSTATE_Bandwidth" state:
        san = IltStateNames.SAN_SECSTATE_Bandwidth;
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/SAN/Bandwidth-gauge1.png",
                        "ilog/tgo/SAN/Bandwidth-gauge2.png"));
        defaults.put(san + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/SAN/Bandwidth-chart1.png",
                        "ilog/tgo/SAN/Bandwidth-chart2.png"));
        defaults.put(san + ".Counter", cmlv);

        // Defaults for "SAN_SECSTATE_Capacity" state:
        san = IltStateNames.SAN_SECSTATE_Capacity;
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/SAN/Capacity-gauge1.png",
                        "ilog/tgo/SAN/Capacity-gauge2.png"));
        defaults.put(san + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/SAN/Capacity-chart1.png",
                        "ilog/tgo/SAN/Capacity-chart2.png"));
        defaults.put(san + ".Counter", cmlv);

        // Defaults for "SAN_SECSTATE_CapacityUtilization" state:
        san = IltStateNames.SAN_SECSTATE_CapacityUtilization;
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/SAN/CapacityUtilization-gauge1.png",
                        "ilog/tgo/SAN/CapacityUtilization-gauge2.png"));
        defaults.put(san + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/SAN/CapacityUtilization-chart1.png",
                        "ilog/tgo/SAN/CapacityUtilization-chart2.png"));
        defaults.put(san + ".Counter", cmlv);

        // Defaults for "SAN_SECSTATE_CPU" state:

        san = IltStateNames.SAN_SECSTATE_CPU;
        // The CPU state keeps the same ".Type" and gauge entries as the others.
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/SAN/CPU-gauge1.png", "ilog/tgo/SAN/CPU-gauge2.png"));
        // The chart here is a plain IltChartMapping built directly while this method runs, not an
        // IltChartMappingLazyValue like the other SAN charts. A reader of this key therefore gets
        // a different class from the other ".Chart" entries.
        defaults.put(san + ".Chart", new IltChartMapping("ilog/tgo/SAN/CPU-chart1.png", "ilog/tgo/SAN/CPU-chart2.png"));
        defaults.put(san + ".Counter", cmlv);

        // Defaults for "SAN_SECSTATE_DataAccessDelay" state:
        san = IltStateNames.SAN_SECSTATE_DataAccessDelay;
        // DataAccessDelay, Fragmentation, LostData and Usage return to the lazy chart value.
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/SAN/DataAccessDelay-gauge1.png",
                        "ilog/tgo/SAN/DataAccessDelay-gauge2.png"));
        defaults.put(san + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/SAN/DataAccessDelay-chart1.png",
                        "ilog/tgo/SAN/DataAccessDelay-chart2.png"));
        defaults.put(san + ".Counter", cmlv);

        // Defaults for "SAN_SECSTATE_Fragmentation" state:
        san = IltStateNames.SAN_SECSTATE_Fragmentation;
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/SAN/Fragmentation-gauge1.png",
                        "ilog/tgo/SAN/Fragmentation-gauge2.png"));
        defaults.put(san + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/SAN/Fragmentation-chart1.png",
                        "ilog/tgo/SAN/Fragmentation-chart2.png"));
        defaults.put(san + ".Counter", cmlv);

        // Defaults for "SAN_SECSTATE_LostData" state:
        san = IltStateNames.SAN_SECSTATE_LostData;
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/SAN/LostData-gauge1.png",
                        "ilog/tgo/SAN/LostData-gauge2.png"));
        defaults.put(san + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/SAN/LostData-chart1.png",
                        "ilog/tgo/SAN/LostData-chart2.png"));
        defaults.put(san + ".Counter", cmlv);

        // Defaults for "SAN_SECSTATE_Usage" state:
        san = IltStateNames.SAN_SECSTATE_Usage;
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/SAN/Usage-gauge1.png",
                "ilog/tgo/SAN/Usage-gauge2.png"));
        defaults.put(san + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/SAN/Usage-chart1.png",
                        "ilog/tgo/SAN/Usage-chart2.png"));
        // Last SAN counter entry. All twelve SAN states share the counter created at the top of
        // the method.
        defaults.put(san + ".Counter", cmlv);
    }

           // The defaults table holding the resources
	private boolean				initialized			= false;

	/**
	 * Install the SNMP state settings
	 */
	private void installSnmpStateSettings() {
		// Installed lazily through the SNMP branch of lazyInitialize.
		IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install SNMP state system settings");
		
		// One counter mapping for every SNMP ".Counter" entry. It is separate from both the
		// performance and the SAN counters.
		IltCounterMappingLazyValue counterMapping = new IltCounterMappingLazyValue();

        // Three interface state icons under literal keys. Shutdown reuses the Lock image that the
        // OSI group stores for locked and shutting down.
        defaults.put("SNMP.State.Testing.Icon",     IltrImage.InTest);
        defaults.put("SNMP.State.Shutdown.Icon",    IltrImage.Lock);
        defaults.put("SNMP.State.Failed.Icon",      IltrImage.Failed);
        
        // The only SNMP constant here with a plain ".Icon" entry and no gauge, chart or counter.
        defaults.put(IltStateNames.SNMP_IP_FORWARDING + ".Icon",    IltrImage.Forwarding);
        
        // From here each SNMP metric constant gets the four keys ".Type", ".Gauge", ".Chart" and
        // ".Counter", with image paths of the form "ilog/tgo/ilt_<metric>1.png" and
        // "ilog/tgo/ilt_chart_<metric>1.png".
        defaults.put(IltStateNames.SNMP_INTERFACE_INOCTETS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_INOCTETS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_in_octets1.png",
                                                                                                   "ilog/tgo/ilt_in_octets2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_INOCTETS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_in_octets1.png",
                                                                                                   "ilog/tgo/ilt_chart_in_octets2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_INOCTETS + ".Counter", counterMapping);
        
        // The interface packet, discard, error and unknown-protocol counters each get fresh gauge
        // and chart objects and the shared counter.
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UCAST_PKTS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UCAST_PKTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_in_ucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_in_ucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UCAST_PKTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_in_ucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_chart_in_ucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UCAST_PKTS + ".Counter", counterMapping);
        
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_NUCAST_PKTS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_NUCAST_PKTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_in_nucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_in_nucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_NUCAST_PKTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_in_nucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_chart_in_nucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_NUCAST_PKTS + ".Counter", counterMapping);
        
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_DISCARDS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_DISCARDS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_in_discards1.png",
                                                                                                   "ilog/tgo/ilt_in_discards2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_DISCARDS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_in_discards1.png",
                                                                                                   "ilog/tgo/ilt_chart_in_discards2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_DISCARDS + ".Counter", counterMapping);
                
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_in_errors1.png",
                                                                                                   "ilog/tgo/ilt_in_errors2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_in_errors1.png",
                                                                                                   "ilog/tgo/ilt_chart_in_errors2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_ERRORS + ".Counter", counterMapping);
        
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UNKNOWN_PROTOS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UNKNOWN_PROTOS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_in_unknown_protos1.png",
                                                                                                   "ilog/tgo/ilt_in_unknown_protos2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UNKNOWN_PROTOS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_in_unknown_protos1.png",
                                                                                                   "ilog/tgo/ilt_chart_in_unknown_protos2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UNKNOWN_PROTOS + ".Counter", counterMapping);
        
        //OutOctets
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_OCTETS + ".Type", IltDecorationType.Gauge);
        // Outbound interface metrics mirror the inbound ones with "out_" image names.
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_OCTETS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_out_octets1.png",
                                                                                                   "ilog/tgo/ilt_out_octets2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_OCTETS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_out_octets1.png",
                                                                                                   "ilog/tgo/ilt_chart_out_octets2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_OCTETS + ".Counter", counterMapping);
      
        //OutUcastPkts
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_UCAST_PKTS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_UCAST_PKTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_out_ucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_out_ucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_UCAST_PKTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_out_ucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_chart_out_ucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_UCAST_PKTS + ".Counter", counterMapping);
        
        //OutNUcastPkts
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_NUCAST_PKTS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_NUCAST_PKTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_out_nucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_out_nucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_NUCAST_PKTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_out_nucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_chart_out_nucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_NUCAST_PKTS + ".Counter", counterMapping);
        
        //OutDiscards
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_DISCARDS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_DISCARDS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_out_discards1.png",
                                                                                                   "ilog/tgo/ilt_out_discards2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_DISCARDS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_out_discards1.png",
                                                                                                   "ilog/tgo/ilt_chart_out_discards2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_DISCARDS + ".Counter", counterMapping);
        
        //OutErrors 
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_out_errors1.png",
                                                                                                   "ilog/tgo/ilt_out_errors2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_out_errors1.png",
                                                                                                   "ilog/tgo/ilt_chart_out_errors2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_ERRORS + ".Counter", counterMapping);
        
        //InReceives
        defaults.put(IltStateNames.SNMP_IP_IN_RECEIVES + ".Type", IltDecorationType.Gauge);
        // IP-level metrics switch to "ilt_ip_" and "ilt_chart_ip_" image names and the same
        // four-key layout.
        defaults.put(IltStateNames.SNMP_IP_IN_RECEIVES + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_inreceives1.png",
                                                                                                   "ilog/tgo/ilt_ip_inreceives2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_RECEIVES + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_inreceives1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_inreceives2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_RECEIVES + ".Counter", counterMapping);
        
        //InHdrErrors
        defaults.put(IltStateNames.SNMP_IP_IN_HDR_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_IN_HDR_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_inhdrerrors1.png",
                                                                                                   "ilog/tgo/ilt_ip_inhdrerrors2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_HDR_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_inhdrerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_inhdrerrors2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_HDR_ERRORS + ".Counter", counterMapping);
        
        //InAddrErrors
        defaults.put(IltStateNames.SNMP_IP_IN_ADDR_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_IN_ADDR_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_inaddrerrors1.png",
                                                                                                   "ilog/tgo/ilt_ip_inaddrerrors2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_ADDR_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_inaddrerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_inaddrerrors2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_ADDR_ERRORS + ".Counter", counterMapping);
        
        //ForwDatagrams
        defaults.put(IltStateNames.SNMP_IP_FORW_DATAGRAMS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_FORW_DATAGRAMS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_forwdatagrams1.png",
                                                                                                   "ilog/tgo/ilt_ip_forwdatagrams2.png"));
        defaults.put(IltStateNames.SNMP_IP_FORW_DATAGRAMS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_forwdatagrams1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_forwdatagrams2.png"));
        defaults.put(IltStateNames.SNMP_IP_FORW_DATAGRAMS + ".Counter", counterMapping);
        
        //InUnknownProtos
        defaults.put(IltStateNames.SNMP_IP_IN_UNKNOWN_PROTOCOLS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_IN_UNKNOWN_PROTOCOLS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_unknownprotos1.png",
                                                                                                   "ilog/tgo/ilt_ip_unknownprotos2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_UNKNOWN_PROTOCOLS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_unknownprotos1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_unknownprotos2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_UNKNOWN_PROTOCOLS + ".Counter", counterMapping);
        
        //InDiscards
        defaults.put(IltStateNames.SNMP_IP_IN_DISCARDS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_IN_DISCARDS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_indiscards1.png",
                                                                                                   "ilog/tgo/ilt_ip_indiscards2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_DISCARDS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_indiscards1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_indiscards2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_DISCARDS + ".Counter", counterMapping);
        
        //InDelivers
        defaults.put(IltStateNames.SNMP_IP_IN_DELIVERS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_IN_DELIVERS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_indelivers1.png",
                                                                                                   "ilog/tgo/ilt_ip_indelivers2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_DELIVERS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_indelivers1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_indelivers2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_DELIVERS + ".Counter", counterMapping);
        
        //OutRequests
        defaults.put(IltStateNames.SNMP_IP_OUT_REQUESTS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_OUT_REQUESTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_outrequests1.png",
                                                                                                   "ilog/tgo/ilt_ip_outrequests2.png"));
        defaults.put(IltStateNames.SNMP_IP_OUT_REQUESTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_outrequests1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_outrequests2.png"));
        defaults.put(IltStateNames.SNMP_IP_OUT_REQUESTS + ".Counter", counterMapping);
        
        //OutDiscards
        defaults.put(IltStateNames.SNMP_IP_OUT_DISCARDS + ".Type", IltDecorationType.Gauge);
        // The IP out-discards gauge is a lazy value like the others.
        defaults.put(IltStateNames.SNMP_IP_OUT_DISCARDS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_outdiscards1.png",
                                                                                                   "ilog/tgo/ilt_ip_outdiscards2.png"));
        // This chart is a plain IltChartMapping created immediately, not the lazy chart value used
        // for the other SNMP metrics.
        defaults.put(IltStateNames.SNMP_IP_OUT_DISCARDS + ".Chart", new IltChartMapping("ilog/tgo/ilt_chart_ip_outdiscards1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_outdiscards2.png"));
        defaults.put(IltStateNames.SNMP_IP_OUT_DISCARDS + ".Counter", counterMapping);
        
        //OutNoRoute
        defaults.put(IltStateNames.SNMP_IP_OUT_NO_ROUTE + ".Type", IltDecorationType.Gauge);
        // The out-no-route metric uses "noroutes" image names and returns to the lazy chart value.
        defaults.put(IltStateNames.SNMP_IP_OUT_NO_ROUTE + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_noroutes1.png",
                                                                                                   "ilog/tgo/ilt_ip_noroutes2.png"));
        defaults.put(IltStateNames.SNMP_IP_OUT_NO_ROUTE + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_noroutes1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_noroutes2.png"));
        defaults.put(IltStateNames.SNMP_IP_OUT_NO_ROUTE + ".Counter", counterMapping);
        
        
                 
        //InMsgs
        defaults.put(IltStateNames.SNMP_ICMP_IN_MSGS + ".Type", IltDecorationType.Gauge);
        // ICMP metrics use "ilt_icmp_" image names.
        defaults.put(IltStateNames.SNMP_ICMP_IN_MSGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_icmp_inmsgs1.png",
                                                                                                   "ilog/tgo/ilt_icmp_inmsgs2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_IN_MSGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_icmp_inmsgs1.png",
                                                                                                   "ilog/tgo/ilt_chart_icmp_inmsgs2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_IN_MSGS + ".Counter", counterMapping);
        
        //InErrors
        defaults.put(IltStateNames.SNMP_ICMP_IN_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_ICMP_IN_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_icmp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_icmp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_IN_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_icmp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_icmp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_IN_ERRORS + ".Counter", counterMapping);
        
        //OutMsgs
        defaults.put(IltStateNames.SNMP_ICMP_OUT_MSGS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_ICMP_OUT_MSGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_icmp_outmsgs1.png",
                                                                                                   "ilog/tgo/ilt_icmp_outmsgs2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_OUT_MSGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_icmp_outmsgs1.png",
                                                                                                   "ilog/tgo/ilt_chart_icmp_outmsgs2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_OUT_MSGS + ".Counter", counterMapping);
        
        //OutErrors
        defaults.put(IltStateNames.SNMP_ICMP_OUT_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_ICMP_OUT_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_icmp_outerrors1.png",
                                                                                                   "ilog/tgo/ilt_icmp_outerrors2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_OUT_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_icmp_outerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_icmp_outerrors2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_OUT_ERRORS + ".Counter", counterMapping);
        
        //tcpConnections
        defaults.put(IltStateNames.SNMP_TCP_CONNECTIONS + ".Type", IltDecorationType.Gauge);
        // TCP metrics use "ilt_tcp_" image names. The connections metric uses the "current"
        // images.
        defaults.put(IltStateNames.SNMP_TCP_CONNECTIONS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_tcp_current1.png",
                                                                                                   "ilog/tgo/ilt_tcp_current2.png"));
        defaults.put(IltStateNames.SNMP_TCP_CONNECTIONS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_tcp_current1.png",
                                                                                                   "ilog/tgo/ilt_chart_tcp_current2.png"));
        defaults.put(IltStateNames.SNMP_TCP_CONNECTIONS + ".Counter", counterMapping);
        
      //inSegs
        defaults.put(IltStateNames.SNMP_TCP_IN_SEGS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_TCP_IN_SEGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_tcp_insegs1.png",
                                                                                                   "ilog/tgo/ilt_tcp_insegs2.png"));
        defaults.put(IltStateNames.SNMP_TCP_IN_SEGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_tcp_insegs1.png",
                                                                                                   "ilog/tgo/ilt_chart_tcp_insegs2.png"));
        defaults.put(IltStateNames.SNMP_TCP_IN_SEGS + ".Counter", counterMapping);
                
        //InErrors
        defaults.put(IltStateNames.SNMP_TCP_IN_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_TCP_IN_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_tcp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_tcp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_TCP_IN_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_tcp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_tcp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_TCP_IN_ERRORS + ".Counter", counterMapping);
               
        //OutSegs
        defaults.put(IltStateNames.SNMP_TCP_OUT_SEGS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_TCP_OUT_SEGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_tcp_outsegs1.png",
                                                                                                   "ilog/tgo/ilt_tcp_outsegs2.png"));
        defaults.put(IltStateNames.SNMP_TCP_OUT_SEGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_tcp_outsegs1.png",
                                                                                                   "ilog/tgo/ilt_chart_tcp_outsegs2.png"));
        defaults.put(IltStateNames.SNMP_TCP_OUT_SEGS + ".Counter", counterMapping);
        
        //RetransSegs
        defaults.put(IltStateNames.SNMP_TCP_RETRANSEGS + ".Type", IltDecorationType.Gauge);
        // The retransmitted segments metric is stored under SNMP_TCP_RETRANSEGS with
        // "retransmitted" image files.
        defaults.put(IltStateNames.SNMP_TCP_RETRANSEGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_tcp_retransmitted1.png",
                                                                                                   "ilog/tgo/ilt_tcp_retransmitted2.png"));
        defaults.put(IltStateNames.SNMP_TCP_RETRANSEGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_tcp_retransmitted1.png",
                                                                                                   "ilog/tgo/ilt_chart_tcp_retransmitted2.png"));
        defaults.put(IltStateNames.SNMP_TCP_RETRANSEGS + ".Counter", counterMapping);
        
        //udp_in_datagrams
        defaults.put(IltStateNames.SNMP_UDP_IN_DATAGRAMS + ".Type", IltDecorationType.Gauge);
        // UDP metrics use "ilt_udp_" image names.
        defaults.put(IltStateNames.SNMP_UDP_IN_DATAGRAMS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_udp_indatagrams1.png",
                                                                                                   "ilog/tgo/ilt_udp_indatagrams2.png"));
        defaults.put(IltStateNames.SNMP_UDP_IN_DATAGRAMS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_udp_indatagrams1.png",
                                                                                                   "ilog/tgo/ilt_chart_udp_indatagrams2.png"));
        defaults.put(IltStateNames.SNMP_UDP_IN_DATAGRAMS + ".Counter", counterMapping);
              
        //udp_in_errors
        defaults.put(IltStateNames.SNMP_UDP_IN_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_UDP_IN_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_udp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_udp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_UDP_IN_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_udp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_udp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_UDP_IN_ERRORS + ".Counter", counterMapping);
               
        //udp_out_datagrams
        defaults.put(IltStateNames.SNMP_UDP_OUT_DATAGRAMS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_UDP_OUT_DATAGRAMS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_udp_outdatagrams1.png",
                                                                                                   "ilog/tgo/ilt_udp_outdatagrams2.png"));
        defaults.put(IltStateNames.SNMP_UDP_OUT_DATAGRAMS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_udp_outdatagrams1.png",
                                                                                                   "ilog/tgo/ilt_chart_udp_outdatagrams2.png"));
        defaults.put(IltStateNames.SNMP_UDP_OUT_DATAGRAMS + ".Counter", counterMapping);
        
        
      //egp_in_msgs
        defaults.put(IltStateNames.SNMP_EGP_IN_MSGS + ".Type", IltDecorationType.Gauge);
        // EGP metrics use "ilt_egp_" image names.
        defaults.put(IltStateNames.SNMP_EGP_IN_MSGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_egp_inmsgs1.png",
                                                                                                   "ilog/tgo/ilt_egp_inmsgs2.png"));
        defaults.put(IltStateNames.SNMP_EGP_IN_MSGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_egp_inmsgs1.png",
                                                                                                   "ilog/tgo/ilt_chart_egp_inmsgs2.png"));
        defaults.put(IltStateNames.SNMP_EGP_IN_MSGS + ".Counter", counterMapping);
              
        //egp_in_errors
        defaults.put(IltStateNames.SNMP_EGP_IN_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_EGP_IN_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_egp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_egp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_EGP_IN_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_egp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_egp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_EGP_IN_ERRORS + ".Counter", counterMapping);
               
        //egp_out_msgs
        defaults.put(IltStateNames.SNMP_EGP_OUT_MSGS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_EGP_OUT_MSGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_egp_outmsgs1.png",
                                                                                                   "ilog/tgo/ilt_egp_outmsgs2.png"));
        defaults.put(IltStateNames.SNMP_EGP_OUT_MSGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_egp_outmsgs1.png",
                                                                                                   "ilog/tgo/ilt_chart_egp_outmsgs2.png"));
        defaults.put(IltStateNames.SNMP_EGP_OUT_MSGS + ".Counter", counterMapping);
        
      //egp_out_errors
        defaults.put(IltStateNames.SNMP_EGP_OUT_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_EGP_OUT_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_egp_outerrors1.png",
                                                                                                   "ilog/tgo/ilt_egp_outerrors2.png"));
        defaults.put(IltStateNames.SNMP_EGP_OUT_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_egp_outerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_egp_outerrors2.png"));
        defaults.put(IltStateNames.SNMP_EGP_OUT_ERRORS + ".Counter", counterMapping);
       
      //snmp_in_pkts
        defaults.put(IltStateNames.SNMP_SNMP_IN_PKTS + ".Type", IltDecorationType.Gauge);
        // The SNMP packet metrics are the last SNMP group. Every four-key block in this method
        // shares the one counter created at its top.
        defaults.put(IltStateNames.SNMP_SNMP_IN_PKTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_snmp_inpkts1.png",
                                                                                                   "ilog/tgo/ilt_snmp_inpkts2.png"));
        defaults.put(IltStateNames.SNMP_SNMP_IN_PKTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_snmp_inpkts1.png",
                                                                                                   "ilog/tgo/ilt_chart_snmp_inpkts2.png"));
        defaults.put(IltStateNames.SNMP_SNMP_IN_PKTS + ".Counter", counterMapping);
               
        //snmp_out_pkts
        defaults.put(IltStateNames.SNMP_SNMP_OUT_PKTS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_SNMP_OUT_PKTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_snmp_outpkts1.png",
                                                                                                   "ilog/tgo/ilt_snmp_outpkts2.png"));
        defaults.put(IltStateNames.SNMP_SNMP_OUT_PKTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_snmp_outpkts1.png",
                                                                                                   "ilog/tgo/ilt_chart_snmp_outpkts2.png"));
        defaults.put(IltStateNames.SNMP_SNMP_OUT_PKTS + ".Counter", counterMapping);
    }

    private boolean alarmCountInstalled = false;

    private boolean alarmSeverityInstalled = false;

    private void installAlarmCountSettings(){
      // Installed eagerly by initialize.
      IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Alarm count settings");
      // The raw and impact alarm count icons are IlpImageLazyValue objects built from resource
      // paths. The impact per-severity icons are installed by the severity method under different
      // keys.
      defaults.put("Alarm.Raw.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_raw.png"));
      defaults.put("Alarm.Impact.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact.png"));
    }

    
    private void installAlarmSeveritySettings(){
      // Installed eagerly by initialize, right after the alarm count icons.
      IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Alarm severity settings");
      // The raw and impact severity icons sit under ".Severity.Icon" keys, so they never collide
      // with the count icons under "Alarm.Raw.Icon" and "Alarm.Impact.Icon".
      defaults.put("Alarm.Raw.Severity.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_severity_raw.png"));
      defaults.put("Alarm.Impact.Severity.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_severity_impact.png"));
      
      // Each impact level gets six keys: Color, BrightColor, DarkColor, Abbreviation, Description
      // and Icon. The two text values are stored as plain strings, and this class does not resolve
      // them.
      defaults.put("Alarm.Impact.CriticalHigh.Color",
              IltrColor.ImpactAlarmCriticalHigh);
      defaults.put("Alarm.Impact.CriticalHigh.BrightColor",
              IltrColor.ImpactAlarmCriticalHighBright);
      defaults.put("Alarm.Impact.CriticalHigh.DarkColor",
              IltrColor.ImpactAlarmCriticalHighDark);
      defaults.put("Alarm.Impact.CriticalHigh.Abbreviation", "ilog.tgo.ImpactAlarm_CriticalHigh_Short");
      defaults.put("Alarm.Impact.CriticalHigh.Description", "ilog.tgo.ImpactAlarm_CriticalHigh");
      // The critical high and critical low levels point to the same image file. Each still gets
      // its own IlpImageLazyValue instance, so the two entries are different objects.
      defaults.put("Alarm.Impact.CriticalHigh.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_critical.png"));
      defaults.put("Alarm.Impact.CriticalLow.Color",
              IltrColor.ImpactAlarmCriticalLow);
      defaults.put("Alarm.Impact.CriticalLow.BrightColor",
              IltrColor.ImpactAlarmCriticalLowBright);
      defaults.put("Alarm.Impact.CriticalLow.DarkColor",
              IltrColor.ImpactAlarmCriticalLowDark);
      defaults.put("Alarm.Impact.CriticalLow.Abbreviation", "ilog.tgo.ImpactAlarm_CriticalLow_Short");
      defaults.put("Alarm.Impact.CriticalLow.Description", "ilog.tgo.ImpactAlarm_CriticalLow");
      defaults.put("Alarm.Impact.CriticalLow.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_critical.png"));
      // The major pair repeats the six-key pattern and also shares one image path between high and
      // low.
      defaults.put("Alarm.Impact.MajorHigh.Color",
              IltrColor.ImpactAlarmMajorHigh);
      defaults.put("Alarm.Impact.MajorHigh.BrightColor",
              IltrColor.ImpactAlarmMajorHighBright);
      defaults.put("Alarm.Impact.MajorHigh.DarkColor",
              IltrColor.ImpactAlarmMajorHighDark);
      defaults.put("Alarm.Impact.MajorHigh.Abbreviation", "ilog.tgo.ImpactAlarm_MajorHigh_Short");
      defaults.put("Alarm.Impact.MajorHigh.Description", "ilog.tgo.ImpactAlarm_MajorHigh");
      defaults.put("Alarm.Impact.MajorHigh.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_major.png"));
      defaults.put("Alarm.Impact.MajorLow.Color",
              IltrColor.ImpactAlarmMajorLow);
      defaults.put("Alarm.Impact.MajorLow.BrightColor",
              IltrColor.ImpactAlarmMajorLowBright);
      defaults.put("Alarm.Impact.MajorLow.DarkColor",
              IltrColor.ImpactAlarmMajorLowDark);
      defaults.put("Alarm.Impact.MajorLow.Abbreviation", "ilog.tgo.ImpactAlarm_MajorLow_Short");
      defaults.put("Alarm.Impact.MajorLow.Description", "ilog.tgo.ImpactAlarm_MajorLow");
      defaults.put("Alarm.Impact.MajorLow.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_major.png"));
      // The minor pair follows the same layout, with a shared "minor" image.
      defaults.put("Alarm.Impact.MinorHigh.Color",
              IltrColor.ImpactAlarmMinorHigh);
      defaults.put("Alarm.Impact.MinorHigh.BrightColor",
              IltrColor.ImpactAlarmMinorHighBright);
      defaults.put("Alarm.Impact.MinorHigh.DarkColor",
              IltrColor.ImpactAlarmMinorHighDark);
      defaults.put("Alarm.Impact.MinorHigh.Abbreviation", "ilog.tgo.ImpactAlarm_MinorHigh_Short");
      defaults.put("Alarm.Impact.MinorHigh.Description", "ilog.tgo.ImpactAlarm_MinorHigh");
      defaults.put("Alarm.Impact.MinorHigh.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_minor.png"));
      defaults.put("Alarm.Impact.MinorLow.Color",
              IltrColor.ImpactAlarmMinorLow);
      defaults.put("Alarm.Impact.MinorLow.BrightColor",
              IltrColor.ImpactAlarmMinorLowBright);
      defaults.put("Alarm.Impact.MinorLow.DarkColor",
              IltrColor.ImpactAlarmMinorLowDark);
      defaults.put("Alarm.Impact.MinorLow.Abbreviation", "ilog.tgo.ImpactAlarm_MinorLow_Short");
      defaults.put("Alarm.Impact.MinorLow.Description", "ilog.tgo.ImpactAlarm_MinorLow");
      defaults.put("Alarm.Impact.MinorLow.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_minor.png"));
      // The warning pair follows the same layout, with a shared "warning" image.
      defaults.put("Alarm.Impact.WarningHigh.Color",
              IltrColor.ImpactAlarmWarningHigh);
      defaults.put("Alarm.Impact.WarningHigh.BrightColor",
              IltrColor.ImpactAlarmWarningHighBright);
      defaults.put("Alarm.Impact.WarningHigh.DarkColor",
              IltrColor.ImpactAlarmWarningHighDark);
      defaults.put("Alarm.Impact.WarningHigh.Abbreviation", "ilog.tgo.ImpactAlarm_WarningHigh_Short");
      defaults.put("Alarm.Impact.WarningHigh.Description", "ilog.tgo.ImpactAlarm_WarningHigh");
      defaults.put("Alarm.Impact.WarningHigh.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_warning.png"));
      defaults.put("Alarm.Impact.WarningLow.Color",
              IltrColor.ImpactAlarmWarningLow);
      defaults.put("Alarm.Impact.WarningLow.BrightColor",
              IltrColor.ImpactAlarmWarningLowBright);
      defaults.put("Alarm.Impact.WarningLow.DarkColor",
              IltrColor.ImpactAlarmWarningLowDark);
      defaults.put("Alarm.Impact.WarningLow.Abbreviation", "ilog.tgo.ImpactAlarm_WarningLow_Short");
      defaults.put("Alarm.Impact.WarningLow.Description", "ilog.tgo.ImpactAlarm_WarningLow");
      defaults.put("Alarm.Impact.WarningLow.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_warning.png"));
      // Unknown impact has its own image and color set.
      defaults.put("Alarm.Impact.Unknown.Color",
              IltrColor.ImpactAlarmUnknown);
      defaults.put("Alarm.Impact.Unknown.BrightColor",
              IltrColor.ImpactAlarmUnknownBright);
      defaults.put("Alarm.Impact.Unknown.DarkColor",
              IltrColor.ImpactAlarmUnknownDark);
      defaults.put("Alarm.Impact.Unknown.Abbreviation", "ilog.tgo.ImpactAlarm_Unknown_Short");
      defaults.put("Alarm.Impact.Unknown.Description", "ilog.tgo.ImpactAlarm_Unknown");
      defaults.put("Alarm.Impact.Unknown.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_unknown.png"));
      // Cleared has only abbreviation and description entries. There is no color or icon for it in
      // this table.
      defaults.put("Alarm.Impact.Cleared.Abbreviation", "ilog.tgo.ImpactAlarm_Cleared_Short");
      defaults.put("Alarm.Impact.Cleared.Description", "ilog.tgo.ImpactAlarm_Cleared");
      // This value is replaced by the later IltObject block, which puts the same key again.
      defaults.put("Alarm.NotReporting.Abbreviation", "ilog.tgo.Alarm_Not_Responding_Short");
      // The loss-of-connectivity colors and abbreviation set here are also overwritten by the
      // IltObject block. Its icon entry just below is not, so it keeps this lazy value.
      defaults.put("Alarm.LossOfConnectivity.Color",
              IltrColor.AlarmLossOfConnectivity);
      defaults.put("Alarm.LossOfConnectivity.BrightColor",
              IltrColor.AlarmLossOfConnectivityBright);
      defaults.put("Alarm.LossOfConnectivity.DarkColor",
              IltrColor.AlarmLossOfConnectivityDark);
      defaults.put("Alarm.LossOfConnectivity.Abbreviation", "ilog.tgo.Alarm_Loss_of_Connectivity_Short");
      defaults.put("Alarm.LossOfConnectivity.Icon",
          new IlpImageLazyValue(
          "ilog/tgo/ilt_alarm_loc.png"));
      // Every raw severity Color, BrightColor, DarkColor, Abbreviation and Description written
      // from here down is put again below, so only the IltObject values survive.
      defaults.put("Alarm.Raw.Critical.Color",
              IltrColor.AlarmCritical);
      defaults.put("Alarm.Raw.Critical.BrightColor",
              IltrColor.AlarmCriticalBright);
      defaults.put("Alarm.Raw.Critical.DarkColor",
              IltrColor.AlarmCriticalDark);
      defaults.put("Alarm.Raw.Critical.Abbreviation", "ilog.tgo.Alarm_Critical_Short");
      defaults.put("Alarm.Raw.Critical.Description", "ilog.tgo.Alarm_Critical");
      defaults.put("Alarm.Raw.Major.Color",
              IltrColor.AlarmMajor);
      defaults.put("Alarm.Raw.Major.BrightColor",
              IltrColor.AlarmMajorBright);
      defaults.put("Alarm.Raw.Major.DarkColor",
              IltrColor.AlarmMajorDark);
      defaults.put("Alarm.Raw.Major.Abbreviation", "ilog.tgo.Alarm_Major_Short");
      defaults.put("Alarm.Raw.Major.Description", "ilog.tgo.Alarm_Major");
      defaults.put("Alarm.Raw.Minor.Color",
              IltrColor.AlarmMinor);
      defaults.put("Alarm.Raw.Minor.BrightColor",
              IltrColor.AlarmMinorBright);
      defaults.put("Alarm.Raw.Minor.DarkColor",
              IltrColor.AlarmMinorDark);
      defaults.put("Alarm.Raw.Minor.Abbreviation", "ilog.tgo.Alarm_Minor_Short");
      defaults.put("Alarm.Raw.Minor.Description", "ilog.tgo.Alarm_Minor");
      defaults.put("Alarm.Raw.Warning.Color",
              IltrColor.AlarmWarning);
      defaults.put("Alarm.Raw.Warning.BrightColor",
              IltrColor.AlarmWarningBright);
      defaults.put("Alarm.Raw.Warning.DarkColor",
              IltrColor.AlarmWarningDark);
      defaults.put("Alarm.Raw.Warning.Abbreviation", "ilog.tgo.Alarm_Warning_Short");
      defaults.put("Alarm.Raw.Warning.Description", "ilog.tgo.Alarm_Warning");
      defaults.put("Alarm.Raw.Unknown.Color",
              IltrColor.AlarmUnknown);
      defaults.put("Alarm.Raw.Unknown.BrightColor",
              IltrColor.AlarmUnknownBright);
      defaults.put("Alarm.Raw.Unknown.DarkColor",
              IltrColor.AlarmUnknownDark);
      defaults.put("Alarm.Raw.Unknown.Abbreviation", "ilog.tgo.Alarm_Unknown_Short");
      defaults.put("Alarm.Raw.Unknown.Description", "ilog.tgo.Alarm_Unknown");
      
		/*
		 * replace the IltrColor and string entries above
		 * with the alarm definitions from IltObject
		 */
        defaults.put("Alarm.NotReporting.Abbreviation", IltObject.AlarmNotReportingAbbreviation);
        // The impact entries, the cleared strings, the severity icons and the loss-of-connectivity
        // icon are not put again here. They keep the IltrColor values and image lazy values
        // written earlier in this method.
        defaults.put("Alarm.LossOfConnectivity.Color",  IltObject.AlarmLossOfConnectivityColor);
        defaults.put("Alarm.LossOfConnectivity.BrightColor", IltObject.AlarmLossOfConnectivityBrightColor);
        defaults.put("Alarm.LossOfConnectivity.DarkColor", IltObject.AlarmLossOfConnectivityDarkColor);
        defaults.put("Alarm.LossOfConnectivity.Abbreviation", IltObject.AlarmLossOfConnectivityAbbreviation);
        // The raw severities each get their five keys replaced, in the same Critical, Major,
        // Minor, Warning, Unknown order as the first pass.
        defaults.put("Alarm.Raw.Critical.Color",IltObject.AlarmCriticalColor);
        defaults.put("Alarm.Raw.Critical.BrightColor", IltObject.AlarmCriticalBrightColor);
        defaults.put("Alarm.Raw.Critical.DarkColor",IltObject.AlarmCriticalDarkColor);
        defaults.put("Alarm.Raw.Critical.Abbreviation", IltObject.AlarmCriticalAbbreviation);
        defaults.put("Alarm.Raw.Critical.Description",IltObject.AlarmCriticalDescription);
        defaults.put("Alarm.Raw.Major.Color",IltObject.AlarmMajorColor);
        defaults.put("Alarm.Raw.Major.BrightColor",IltObject.AlarmMajorBrightColor);
        defaults.put("Alarm.Raw.Major.DarkColor",IltObject.AlarmMajorDarkColor);
        defaults.put("Alarm.Raw.Major.Abbreviation", IltObject.AlarmMajorAbbreviation);
        defaults.put("Alarm.Raw.Major.Description", IltObject.AlarmMajorDescription);
        defaults.put("Alarm.Raw.Minor.Color", IltObject.AlarmMinorColor);
        defaults.put("Alarm.Raw.Minor.BrightColor", IltObject.AlarmMinorBrightColor);
        defaults.put("Alarm.Raw.Minor.DarkColor", IltObject.AlarmMinorDarkColor);
        defaults.put("Alarm.Raw.Minor.Abbreviation", IltObject.AlarmMinorAbbreviation);
        defaults.put("Alarm.Raw.Minor.Description", IltObject.AlarmMinorDescription);
        defaults.put("Alarm.Raw.Warning.Color",IltObject.AlarmWarningColor);
        defaults.put("Alarm.Raw.Warning.BrightColor",IltObject.AlarmWarningBrightColor);
        defaults.put("Alarm.Raw.Warning.DarkColor",IltObject.AlarmWarningDarkColor);
        defaults.put("Alarm.Raw.Warning.Abbreviation", IltObject.AlarmWarningAbbreviation);
        defaults.put("Alarm.Raw.Warning.Description",IltObject.AlarmWarningDescription);
        // Last replacement. After this the raw alarm keys hold the IltObject constants, whatever
        // those are.
        defaults.put("Alarm.Raw.Unknown.Color",IltObject.AlarmUnknownColor);
        defaults.put("Alarm.Raw.Unknown.BrightColor",IltObject.AlarmUnknownBrightColor);
        defaults.put("Alarm.Raw.Unknown.DarkColor",IltObject.AlarmUnknownDarkColor);
        defaults.put("Alarm.Raw.Unknown.Abbreviation",IltObject.AlarmUnknownAbbreviation);
        defaults.put("Alarm.Raw.Unknown.Description",IltObject.AlarmUnknownDescription);
    }

    
    private void installTrapTypeSettings(){
      // Installed eagerly by initialize.
      IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Trap Type settings");

		
        // Each trap type gets five keys, Color, BrightColor, DarkColor, Abbreviation and
        // Description, all taken from IltObject constants. There is no icon entry.
        defaults.put("Trap.Type.LinkFailure.Color", IltObject.TrapLinkFailureColor); 
        defaults.put("Trap.Type.LinkFailure.BrightColor",IltObject.TrapLinkFailureBrightColor);
        defaults.put("Trap.Type.LinkFailure.DarkColor", IltObject.TrapLinkFailureDarkColor); 
        defaults.put("Trap.Type.LinkFailure.Abbreviation",IltObject.TrapLinkFailureAbbreviation); 
        defaults.put("Trap.Type.LinkFailure.Description",IltObject.TrapLinkFailureDescription); 

        // Authentication failure follows the same five-key layout.
        defaults.put("Trap.Type.AuthenticationFailure.Color",IltObject.TrapAuthenticationFailureColor); 
        defaults.put("Trap.Type.AuthenticationFailure.BrightColor", IltObject.TrapAuthenticationFailureBrightColor); 
        defaults.put("Trap.Type.AuthenticationFailure.DarkColor",IltObject.TrapAuthenticationFailureDarkColor); 
        defaults.put("Trap.Type.AuthenticationFailure.Abbreviation",IltObject.TrapAuthenticationFailureAbbreviation); 
        defaults.put("Trap.Type.AuthenticationFailure.Description", IltObject.TrapAuthenticationFailureDescription); 


        // The EGP neighbor loss entries come from the TrapEGPNeighborLoss constants.
        defaults.put("Trap.Type.EGPNeighborLoss.Color", IltObject.TrapEGPNeighborLossColor); 
        defaults.put("Trap.Type.EGPNeighborLoss.BrightColor",IltObject.TrapEGPNeighborLossBrightColor);
        defaults.put("Trap.Type.EGPNeighborLoss.DarkColor", IltObject.TrapEGPNeighborLossDarkColor); 
        defaults.put("Trap.Type.EGPNeighborLoss.Abbreviation", IltObject.TrapEGPNeighborLossAbbreviation); 
        defaults.put("Trap.Type.EGPNeighborLoss.Description",IltObject.TrapEGPNeighborLossDescription); 
		
        // Cold start and warm start are the last trap types written here.
        defaults.put("Trap.Type.ColdStart.Color",IltObject.TrapColdStartColor);
        defaults.put("Trap.Type.ColdStart.BrightColor",IltObject.TrapColdStartBrightColor); 
        defaults.put("Trap.Type.ColdStart.DarkColor",IltObject.TrapColdStartDarkColor); 
        defaults.put("Trap.Type.ColdStart.Abbreviation",IltObject.TrapColdStartAbbreviation); 
        defaults.put("Trap.Type.ColdStart.Description", IltObject.TrapColdStartDescription); 
   
		
        defaults.put("Trap.Type.WarmStart.Color",IltObject.TrapWarmStartColor); 
        defaults.put("Trap.Type.WarmStart.BrightColor",IltObject.TrapWarmStartBrightColor); 
        defaults.put("Trap.Type.WarmStart.DarkColor",IltObject.TrapWarmStartDarkColor); 
        defaults.put("Trap.Type.WarmStart.Abbreviation",IltObject.TrapWarmStartAbbreviation); 
        defaults.put("Trap.Type.WarmStart.Description", IltObject.TrapWarmStartDescription); 
        
    }

  private boolean functionSettingsInstalled = false;

  private boolean familySettingsInstalled = false;

  /**
   * Installs the default settings for links
   */
  private void installLinkSettings() {

    // Installed lazily through the "Link." branch of lazyInitialize.
    IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Link settings");

    // Link media icons
    String key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_MEDIA_ICON_PATTERN, "CNET");
    // Key names for links are not literals. IltSettingsUtil.getSettingName combines a pattern
    // constant with a short name such as "CNET", so the exact key text is defined by that helper
    // and its patterns.
    defaults.put(key, IltrImage.CNET);
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_MEDIA_ICON_PATTERN, "Fiber");
    // Fiber and Electrical complete the media icons. Each of the three is an IltrImage constant.
    defaults.put(key, IltrImage.Fiber);
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_MEDIA_ICON_PATTERN, "Electrical");
    defaults.put(key, IltrImage.Electrical);

    // Link technology icons and colors
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "CircuitSwitching");
    // Each technology gets an icon, fetched by predefined name from the image repository while
    // this method runs, and a color from IltrColor, under two different patterns.
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyCircuitSwitching"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "CircuitSwitching");
    defaults.put(key, IltrColor.TechnologyCircuitSwitching);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "ATM_FrameRelay");
    // The repository name is "Technology" plus the technology name, for example
    // "TechnologyATM_FrameRelay".
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyATM_FrameRelay"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "ATM_FrameRelay");
    defaults.put(key, IltrColor.TechnologyATM_FrameRelay);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "WirelessEdge");
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyWirelessEdge"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "WirelessEdge");
    defaults.put(key, IltrColor.TechnologyWirelessEdge);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "IP");
    // IP, SONET_SDH, DWDM_Optical, MultiLayer and Other repeat the icon-plus-color pair.
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyIP"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "IP");
    defaults.put(key, IltrColor.TechnologyIP);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "SONET_SDH");
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologySONET_SDH"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "SONET_SDH");
    defaults.put(key, IltrColor.TechnologySONET_SDH);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "DWDM_Optical");
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyDWDM_Optical"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "DWDM_Optical");
    defaults.put(key, IltrColor.TechnologyDWDM_Optical);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "MultiLayer");
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyMultiLayer"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "MultiLayer");
    defaults.put(key, IltrColor.TechnologyMultiLayer);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "Other");
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyOther"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "Other");
    defaults.put(key, IltrColor.TechnologyOther);

    // Link types
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TYPE_LABEL_PATTERN, "Standard");
    // The two link type labels are stored as plain strings under the label pattern.
    defaults.put(key, "ilog.tgo.Link_Type_Standard");
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TYPE_LABEL_PATTERN, "General");
    defaults.put(key, "ilog.tgo.Link_Type_General");
  }

  /**
   * Installs the default settings for the various Network Element functions
   */
  private void installNetworkElementFunctionSettings() {

    // Installed lazily through the function branch of lazyInitialize.
    IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Network Element Function settings");

    // Default icons for Network Element functions
    defaults.put("NetworkElement.Function.Transport.Icon", IltrImage.Transport);
    // The basic functions take their icons straight from IltrImage constants. Unknown maps to the
    // UnknownProduct image.
    defaults.put("NetworkElement.Function.ADM.Icon", IltrImage.ADM);
    defaults.put("NetworkElement.Function.TransportCrossConnect.Icon", IltrImage.TransportCrossConnect);
    defaults.put("NetworkElement.Function.Regenerator.Icon", IltrImage.Regenerator);
    defaults.put("NetworkElement.Function.LTE.Icon", IltrImage.LTE);
    defaults.put("NetworkElement.Function.Switch.Icon", IltrImage.Switch);
    defaults.put("NetworkElement.Function.SwitchCrossConnect.Icon", IltrImage.SwitchCrossConnect);
    defaults.put("NetworkElement.Function.Access.Icon", IltrImage.Access);
    defaults.put("NetworkElement.Function.Unknown.Icon", IltrImage.UnknownProduct);
    defaults.put("NetworkElement.Function.Other.Icon", IltrImage.Other);

    // Edge function-specific icons
    defaults.put("NetworkElement.Function.EdgeCellRegenerator.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/CellRegenerator.png"));
    // The Edge-prefixed function keys use IlpImageLazyValue objects built from
    // "ilog/tgo/functions/Edge/" resource paths instead of IltrImage constants.
    defaults.put("NetworkElement.Function.EdgeCrossConnect.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/CrossConnect.png"));
    defaults.put("NetworkElement.Function.EdgeEndOffice.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/EndOffice.png"));
    defaults.put("NetworkElement.Function.EdgeGateway.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/Gateway.png"));
    defaults.put("NetworkElement.Function.EdgeHub.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/Hub.png"));
    defaults.put("NetworkElement.Function.EdgeLineTerminatingEquipment.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/LineTerminatingEquipment.png"));
    defaults.put("NetworkElement.Function.EdgeMediationDevice.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/MediationDevice.png"));
    defaults.put("NetworkElement.Function.EdgeMUX.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/MUX.png"));
    defaults.put("NetworkElement.Function.EdgeNonTechnologySpecificMediationDevice.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/NonTechnologySpecificMediationDevice.png"));
    defaults.put("NetworkElement.Function.EdgeRadioCellSiteEquipment.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/RadioCellSiteEquipment.png"));
    defaults.put("NetworkElement.Function.EdgeWirelessEdge.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/WirelessEdge.png"));

    // IP function specific icons
    defaults.put("NetworkElement.Function.IP.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/IP.png"));
    // The IP-prefixed functions load from "ilog/tgo/functions/IP/". The key name drops the folder,
    // so "IPAccess" maps to "IP/Access.png".
    defaults.put("NetworkElement.Function.IPAccess.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/Access.png"));
    defaults.put("NetworkElement.Function.IPAlarmCollector.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/AlarmCollector.png"));
    defaults.put("NetworkElement.Function.IPBridge.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/Bridge.png"));
    defaults.put("NetworkElement.Function.IPHub.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/Hub.png"));
    defaults.put("NetworkElement.Function.IPLANRegenerator.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/LANRegenerator.png"));
    defaults.put("NetworkElement.Function.IPLineTerminatingEquipment.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/LineTerminatingEquipment.png"));
    defaults.put("NetworkElement.Function.IPMediationDevice.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/MediationDevice.png"));
    defaults.put("NetworkElement.Function.IPMUX.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/MUX.png"));
    defaults.put("NetworkElement.Function.IPRouter.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/Router.png"));
    defaults.put("NetworkElement.Function.IPSTP.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/STP.png"));
    defaults.put("NetworkElement.Function.IPSignalingGateway.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/SignalingGateway.png"));
    defaults.put("NetworkElement.Function.IPSwitch.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/Switch.png"));
    defaults.put("NetworkElement.Function.IPSwitchRouter.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/SwitchRouter.png"));
    defaults.put("NetworkElement.Function.IPTrafficGateway.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/TrafficGateway.png"));

    // MultiLayer function icons
    defaults.put("NetworkElement.Function.MultiLayer.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/MultiLayer/MultiLayer.png"));
    // The two MultiLayer functions load from "ilog/tgo/functions/MultiLayer/".
    defaults.put("NetworkElement.Function.MultiLayerAccess.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/MultiLayer/Access.png"));

    // Switching function icons
    defaults.put("NetworkElement.Function.SwitchingATM.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/ATM.png"));
    // The Switching functions come in numbered pairs, such as EndOffice1 and EndOffice2. Each
    // number is a separate key with its own image file.
    defaults.put("NetworkElement.Function.SwitchingDatabase.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/Database.png"));
    defaults.put("NetworkElement.Function.SwitchingDMS.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/DMS.png"));
    defaults.put("NetworkElement.Function.SwitchingEndOffice1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/EndOffice1.png"));
    defaults.put("NetworkElement.Function.SwitchingEndOffice2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/EndOffice2.png"));
    defaults.put("NetworkElement.Function.SwitchingHub1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/Hub1.png"));
    defaults.put("NetworkElement.Function.SwitchingHub2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/Hub2.png"));
    defaults.put("NetworkElement.Function.SwitchingMediationDevice1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/MediationDevice1.png"));
    defaults.put("NetworkElement.Function.SwitchingMediationDevice2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/MediationDevice2.png"));
    defaults.put("NetworkElement.Function.SwitchingLineTerminatingEquipment1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/LineTerminatingEquipment1.png"));
    defaults.put("NetworkElement.Function.SwitchingLineTerminatingEquipment2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/LineTerminatingEquipment2.png"));
    defaults.put("NetworkElement.Function.SwitchingMUX1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/MUX1.png"));
    defaults.put("NetworkElement.Function.SwitchingMUX2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/MUX2.png"));
    defaults.put("NetworkElement.Function.SwitchingSTP1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/STP1.png"));
    defaults.put("NetworkElement.Function.SwitchingSTP2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/STP2.png"));
    defaults.put("NetworkElement.Function.SwitchingTollGateway1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/TollGateway1.png"));
    defaults.put("NetworkElement.Function.SwitchingTollGateway2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/TollGateway2.png"));
    defaults.put("NetworkElement.Function.SwitchingTollTandem1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/TollTandem1.png"));
    defaults.put("NetworkElement.Function.SwitchingTollTandem2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/TollTandem2.png"));

    // Transport function icons
    defaults.put("NetworkElement.Function.TransportAccess1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Access1.png"));
    // The Transport functions also use numbered pairs where two images exist. Regenerator2 has no
    // matching Regenerator1 key in this method.
    defaults.put("NetworkElement.Function.TransportAccess2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Access2.png"));
    defaults.put("NetworkElement.Function.TransportAddDropMux1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/AddDropMux1.png"));
    defaults.put("NetworkElement.Function.TransportAddDropMux2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/AddDropMux2.png"));
    defaults.put("NetworkElement.Function.TransportAmplifier.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Amplifier.png"));
    defaults.put("NetworkElement.Function.TransportCirculator.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Circulator.png"));
    defaults.put("NetworkElement.Function.TransportCombiner.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Combiner.png"));
    defaults.put("NetworkElement.Function.TransportCrossConnect1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/CrossConnect1.png"));
    defaults.put("NetworkElement.Function.TransportCrossConnect2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/CrossConnect2.png"));
    defaults.put("NetworkElement.Function.TransportDigitalVideo.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/DigitalVideo.png"));
    defaults.put("NetworkElement.Function.TransportDispersionComponentModule.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/DispersionComponentModule.png"));
    defaults.put("NetworkElement.Function.TransportDWDM_Optical.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/DWDM_Optical.png"));
    defaults.put("NetworkElement.Function.TransportFixedAttenuator.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/FixedAttenuator.png"));
    defaults.put("NetworkElement.Function.TransportHub1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Hub1.png"));
    defaults.put("NetworkElement.Function.TransportHub2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Hub2.png"));
    defaults.put("NetworkElement.Function.TransportInterleaveFilter.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/InterleaveFilter.png"));
    defaults.put("NetworkElement.Function.TransportLineTerminatingEquipment1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/LineTerminatingEquipment1.png"));
    defaults.put("NetworkElement.Function.TransportLineTerminatingEquipment2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/LineTerminatingEquipment2.png"));
    defaults.put("NetworkElement.Function.TransportMediationDevice1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/MediationDevice1.png"));
    defaults.put("NetworkElement.Function.TransportMediationDevice2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/MediationDevice2.png"));
    defaults.put("NetworkElement.Function.TransportOpticalSwitchingModule.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/OpticalSwitchingModule.png"));
    defaults.put("NetworkElement.Function.TransportRegenerator2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Regenerator2.png"));
    defaults.put("NetworkElement.Function.TransportSONET_SDH.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/SONET_SDH.png"));
    defaults.put("NetworkElement.Function.TransportTrafficGateway1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/TrafficGateway1.png"));
    defaults.put("NetworkElement.Function.TransportTrafficGateway2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/TrafficGateway2.png"));
    defaults.put("NetworkElement.Function.TransportVariableAttenuator.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/VariableAttenuator.png"));
    defaults.put("NetworkElement.Function.TransportWaveLengthTranslator.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/WaveLengthTranslator.png"));
  }

  /**
   * Installs the default settings for the various Network Element families
   */
  private void installNetworkElementFamilySettings() {

    // Installed lazily through the family branch of lazyInitialize.
    IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Network Element Family settings");

    // Default labels for Network Element families
    defaults.put("NetworkElement.Family.FCOT.Label", "ilog.tgo.NetworkElement_Family_FCOT");
    // Each family gets only a ".Label" entry holding a plain string. There are no icons or
    // renderers for families here.
    defaults.put("NetworkElement.Family.OC1.Label", "ilog.tgo.NetworkElement_Family_OC1");
    defaults.put("NetworkElement.Family.OC3.Label", "ilog.tgo.NetworkElement_Family_OC3");
    defaults.put("NetworkElement.Family.OC9.Label", "ilog.tgo.NetworkElement_Family_OC9");
    defaults.put("NetworkElement.Family.OC12.Label", "ilog.tgo.NetworkElement_Family_OC12");
    defaults.put("NetworkElement.Family.OC18.Label", "ilog.tgo.NetworkElement_Family_OC18");
    defaults.put("NetworkElement.Family.OC24.Label", "ilog.tgo.NetworkElement_Family_OC24");
    defaults.put("NetworkElement.Family.OC36.Label", "ilog.tgo.NetworkElement_Family_OC36");
    defaults.put("NetworkElement.Family.OC48.Label", "ilog.tgo.NetworkElement_Family_OC48");
    defaults.put("NetworkElement.Family.OC96.Label", "ilog.tgo.NetworkElement_Family_OC96");
    defaults.put("NetworkElement.Family.OC192.Label", "ilog.tgo.NetworkElement_Family_OC192");
    // The STM families use the same label-only pattern as the OC families above.
    defaults.put("NetworkElement.Family.STM1.Label", "ilog.tgo.NetworkElement_Family_STM1");
    defaults.put("NetworkElement.Family.STM3.Label", "ilog.tgo.NetworkElement_Family_STM3");
    defaults.put("NetworkElement.Family.STM4.Label", "ilog.tgo.NetworkElement_Family_STM4");
    defaults.put("NetworkElement.Family.STM6.Label", "ilog.tgo.NetworkElement_Family_STM6");
    defaults.put("NetworkElement.Family.STM8.Label", "ilog.tgo.NetworkElement_Family_STM8");
    defaults.put("NetworkElement.Family.STM12.Label", "ilog.tgo.NetworkElement_Family_STM12");
    defaults.put("NetworkElement.Family.STM16.Label", "ilog.tgo.NetworkElement_Family_STM16");
    defaults.put("NetworkElement.Family.STM32.Label", "ilog.tgo.NetworkElement_Family_STM32");
    defaults.put("NetworkElement.Family.STM64.Label", "ilog.tgo.NetworkElement_Family_STM64");
  }

  
  private boolean installed2 = false;

  
  // Registers the network element type settings, such as labels, renderers
  // and images, into the defaults.
  private void installNetworkElementTypes()
  {
    // Installed lazily through the type branch of lazyInitialize.
    IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST,
                                             "Install Network Element Type settings");
    
    // Eight types get CenterFunctionIcon set to Boolean.FALSE. Every other type has no such key in
    // this table, so a reader's default applies to those.
    defaults.put("NetworkElement.Type.NE.CenterFunctionIcon", Boolean.FALSE);
    defaults.put("NetworkElement.Type.NE_Logical.CenterFunctionIcon",
                 Boolean.FALSE);
    defaults.put("NetworkElement.Type.NECluster.CenterFunctionIcon", Boolean.FALSE);
    defaults.put("NetworkElement.Type.NECluster_Logical.CenterFunctionIcon",
                 Boolean.FALSE);
    defaults.put("NetworkElement.Type.ControlElement.CenterFunctionIcon",
                 Boolean.FALSE);
    defaults.put("NetworkElement.Type.ControlCluster.CenterFunctionIcon",
                 Boolean.FALSE);
    defaults.put("NetworkElement.Type.ManagementElement.CenterFunctionIcon",
                 Boolean.FALSE);
    defaults.put("NetworkElement.Type.ManagementCluster.CenterFunctionIcon",
                 Boolean.FALSE);
    // The General label uses the "Type_General" string, not the "NetworkElement_Type_" form used
    // by every other label here.
    defaults.put("NetworkElement.Type.General.Label",
                 "ilog.tgo.Type_General");
    defaults.put("NetworkElement.Type.NE.Label",
                 "ilog.tgo.NetworkElement_Type_NE");
    defaults.put("NetworkElement.Type.NE_Logical.Label",
                 "ilog.tgo.NetworkElement_Type_NE_Logical");
    defaults.put("NetworkElement.Type.NECluster.Label",
                 "ilog.tgo.NetworkElement_Type_NECluster");
    defaults.put("NetworkElement.Type.NECluster_Logical.Label",
                 "ilog.tgo.NetworkElement_Type_NECluster_Logical");
    // Component types such as ControlComponent and ManagementComponent get labels here but no
    // CenterFunctionIcon entry.
    defaults.put("NetworkElement.Type.ControlComponent.Label",
                 "ilog.tgo.NetworkElement_Type_ControlComponent");
    defaults.put("NetworkElement.Type.ControlElement.Label",
                 "ilog.tgo.NetworkElement_Type_ControlElement");
    defaults.put("NetworkElement.Type.ControlCluster.Label",
                 "ilog.tgo.NetworkElement_Type_ControlCluster");
    defaults.put("NetworkElement.Type.ManagementComponent.Label",
                 "ilog.tgo.NetworkElement_Type_ManagementComponent");
    defaults.put("NetworkElement.Type.ManagementElement.Label",
                 "ilog.tgo.NetworkElement_Type_ManagementElement");
    defaults.put("NetworkElement.Type.ManagementCluster.Label",
                 "ilog.tgo.NetworkElement_Type_ManagementCluster");
    defaults.put("NetworkElement.Type.NEComponent.Label",
                 "ilog.tgo.NetworkElement_Type_NEComponent");
    defaults.put("NetworkElement.Type.NEComponent_Logical.Label",
                 "ilog.tgo.NetworkElement_Type_NEComponent_Logical");
    defaults.put("NetworkElement.Type.MD.Label",
                 "ilog.tgo.NetworkElement_Type_MD");
    defaults.put("NetworkElement.Type.Server.Label",
                 "ilog.tgo.NetworkElement_Type_Server");
    defaults.put("NetworkElement.Type.NMW.Label",
                 "ilog.tgo.NetworkElement_Type_NMW");
    defaults.put("NetworkElement.Type.BSC.Label",
                 "ilog.tgo.NetworkElement_Type_BSC");
    defaults.put("NetworkElement.Type.MSC.Label",
                 "ilog.tgo.NetworkElement_Type_MSC");
    defaults.put("NetworkElement.Type.BTS.Label",
                 "ilog.tgo.NetworkElement_Type_BTS");
    defaults.put("NetworkElement.Type.BTSEquipment.Label",
                 "ilog.tgo.NetworkElement_Type_BTSEquipment");
    defaults.put("NetworkElement.Type.TransportShape.Label",
                 "ilog.tgo.NetworkElement_Type_TransportShape");
    defaults.put("NetworkElement.Type.SwitchShape.Label",
                 "ilog.tgo.NetworkElement_Type_SwitchShape");
    defaults.put("NetworkElement.Type.StationShape.Label",
                 "ilog.tgo.NetworkElement_Type_StationShape");
    defaults.put("NetworkElement.Type.MuxShape.Label",
                 "ilog.tgo.NetworkElement_Type_MuxShape");
    defaults.put("NetworkElement.Type.EquipmentShape.Label",
                 "ilog.tgo.NetworkElement_Type_EquipmentShape");
    defaults.put("NetworkElement.Type.NetworkShape.Label",
                 "ilog.tgo.NetworkElement_Type_NetworkShape");
    defaults.put("NetworkElement.Type.MD_Image.Label",
                 "ilog.tgo.NetworkElement_Type_MD_Image");
    defaults.put("NetworkElement.Type.Server_Image.Label",
                 "ilog.tgo.NetworkElement_Type_Server_Image");
    defaults.put("NetworkElement.Type.NMW_Image.Label",
                 "ilog.tgo.NetworkElement_Type_NMW_Image");
    defaults.put("NetworkElement.Type.BSC_Image.Label",
                 "ilog.tgo.NetworkElement_Type_BSC_Image");
    defaults.put("NetworkElement.Type.MSC_Image.Label",
                 "ilog.tgo.NetworkElement_Type_MSC_Image");
    defaults.put("NetworkElement.Type.BTS_Image.Label",
                 "ilog.tgo.NetworkElement_Type_BTS_Image");
    defaults.put("NetworkElement.Type.Desktop.Label",
                 "ilog.tgo.NetworkElement_Type_Desktop");
    defaults.put("NetworkElement.Type.Digiphone.Label",
                 "ilog.tgo.NetworkElement_Type_Digiphone");
    defaults.put("NetworkElement.Type.IPNetwork.Label",
                 "ilog.tgo.NetworkElement_Type_IPNetwork");
    defaults.put("NetworkElement.Type.Fax.Label",
                 "ilog.tgo.NetworkElement_Type_Fax");
    defaults.put("NetworkElement.Type.Laptop.Label",
                 "ilog.tgo.NetworkElement_Type_Laptop");
    defaults.put("NetworkElement.Type.Mainframe.Label",
                 "ilog.tgo.NetworkElement_Type_Mainframe");
    defaults.put("NetworkElement.Type.Printer.Label",
                 "ilog.tgo.NetworkElement_Type_Printer");
    defaults.put("NetworkElement.Type.Router.Label",
                 "ilog.tgo.NetworkElement_Type_Router");
    defaults.put("NetworkElement.Type.Terminal.Label",
                 "ilog.tgo.NetworkElement_Type_Terminal");
    // The Shape_ labels cover every shape that gets an image renderer further down.
    defaults.put("NetworkElement.Type.Shape_Square.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Square");
    defaults.put("NetworkElement.Type.Shape_Rectangle.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Rectangle");
    defaults.put("NetworkElement.Type.Shape_RectangleSmall.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_RectangleSmall");
    defaults.put("NetworkElement.Type.Shape_Triangle.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Triangle");
    defaults.put("NetworkElement.Type.Shape_TriangleTop.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TriangleTop");
    defaults.put("NetworkElement.Type.Shape_TriangleBottom.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TriangleBottom");
    defaults.put("NetworkElement.Type.Shape_TriangleLeft.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TriangleLeft");
    defaults.put("NetworkElement.Type.Shape_TriangleRight.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TriangleRight");
    defaults.put("NetworkElement.Type.Shape_Trapezoid.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Trapezoid");
    defaults.put("NetworkElement.Type.Shape_TrapezoidTop.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TrapezoidTop");
    defaults.put("NetworkElement.Type.Shape_TrapezoidBottom.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TrapezoidBottom");
    defaults.put("NetworkElement.Type.Shape_TrapezoidLeft.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TrapezoidLeft");
    defaults.put("NetworkElement.Type.Shape_TrapezoidRight.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TrapezoidRight");
    defaults.put("NetworkElement.Type.Shape_Diamond.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Diamond");
    defaults.put("NetworkElement.Type.Shape_Oval.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Oval");
    defaults.put("NetworkElement.Type.Shape_OvalSmall.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_OvalSmall");
    defaults.put("NetworkElement.Type.Shape_Circle.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Circle");
    defaults.put("NetworkElement.Type.Shape_CircleSmall.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_CircleSmall");
    defaults.put("NetworkElement.Type.Shape_Octogon.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Octogon");
    defaults.put("NetworkElement.Type.Shape_Pentagon.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Pentagon");
    defaults.put("NetworkElement.Type.Shape_PentagonTop.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_PentagonTop");
    defaults.put("NetworkElement.Type.Shape_PentagonBottom.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_PentagonBottom");
    defaults.put("NetworkElement.Type.Shape_PentagonLeft.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_PentagonLeft");
    defaults.put("NetworkElement.Type.Shape_PentagonRight.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_PentagonRight");
    defaults.put("NetworkElement.Type.Shape_Hexagon.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Hexagon");
    defaults.put("NetworkElement.Type.Shape_HexagonSmall.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_HexagonSmall");
    defaults.put("NetworkElement.Type.Shape_HexagonFlat.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_HexagonFlat");
    defaults.put("NetworkElement.Type.Shape_RoundSquare.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_RoundSquare");
    defaults.put("NetworkElement.Type.Shape_CellShape.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_CellShape");
    defaults.put("NetworkElement.Type.Shape_Transceiver.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Transceiver");
    defaults.put("NetworkElement.Type.Shape_TransceiverTop.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TransceiverTop");
    defaults.put("NetworkElement.Type.Shape_TransceiverBottom.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TransceiverBottom");
    defaults.put("NetworkElement.Type.Shape_TransceiverLeft.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TransceiverLeft");
    defaults.put("NetworkElement.Type.Shape_TransceiverRight.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TransceiverRight");
    // The IP_, Telecom_, Office_, SAN_, Wireless_ and Cluster_ families follow, each with a label
    // and, further down, a renderer.
    defaults.put("NetworkElement.Type.IP_Router.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Router");
    defaults.put("NetworkElement.Type.IP_Router2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Router2");
    defaults.put("NetworkElement.Type.IP_Router3.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Router3");
    defaults.put("NetworkElement.Type.IP_Server.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Server");
    defaults.put("NetworkElement.Type.IP_Server2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Server2");
    defaults.put("NetworkElement.Type.IP_Desktop.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Desktop");
    defaults.put("NetworkElement.Type.IP_Laptop.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Laptop");
    defaults.put("NetworkElement.Type.IP_Laptop2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Laptop2");
    defaults.put("NetworkElement.Type.IP_Printer.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Printer");
    defaults.put("NetworkElement.Type.IP_Printer2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Printer2");
    defaults.put("NetworkElement.Type.IP_InkjetPrinter.Label",
                 "ilog.tgo.NetworkElement_Type_IP_InkjetPrinter");
    defaults.put("NetworkElement.Type.IP_LaserPrinter.Label",
                 "ilog.tgo.NetworkElement_Type_IP_LaserPrinter");
    defaults.put("NetworkElement.Type.IP_Network.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Network");
    defaults.put("NetworkElement.Type.IP_Network2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Network2");
    defaults.put("NetworkElement.Type.IP_Network3.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Network3");
    defaults.put("NetworkElement.Type.IP_Mainframe.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Mainframe");
    defaults.put("NetworkElement.Type.IP_Mainframe2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Mainframe2");
    defaults.put("NetworkElement.Type.IP_Mainframe3.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Mainframe3");
    defaults.put("NetworkElement.Type.IP_ComputerFlat.Label",
                 "ilog.tgo.NetworkElement_Type_IP_ComputerFlat");
    defaults.put("NetworkElement.Type.IP_ComputerTower.Label",
                 "ilog.tgo.NetworkElement_Type_IP_ComputerTower");
    defaults.put("NetworkElement.Type.IP_Database.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Database");
    defaults.put("NetworkElement.Type.IP_Firewall.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Firewall");
    defaults.put("NetworkElement.Type.IP_Firewall2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Firewall2");
    defaults.put("NetworkElement.Type.IP_Terminal.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Terminal");
    defaults.put("NetworkElement.Type.IP_Terminal2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Terminal2");
    defaults.put("NetworkElement.Type.IP_Equipment.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Equipment");
    defaults.put("NetworkElement.Type.IP_Modem.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Modem");
    defaults.put("NetworkElement.Type.IP_Modem2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Modem2");
    defaults.put("NetworkElement.Type.IP_PDA.Label",
                 "ilog.tgo.NetworkElement_Type_IP_PDA");
    defaults.put("NetworkElement.Type.IP_SatelliteAntenna.Label",
                 "ilog.tgo.NetworkElement_Type_IP_SatelliteAntenna");
    defaults.put("NetworkElement.Type.Telecom_NE.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_NE");
    defaults.put("NetworkElement.Type.Telecom_MD.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_MD");
    defaults.put("NetworkElement.Type.Telecom_MD2.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_MD2");
    defaults.put("NetworkElement.Type.Telecom_NMW.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_NMW");
    defaults.put("NetworkElement.Type.Telecom_Mainframe.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Mainframe");
    defaults.put("NetworkElement.Type.Telecom_Mainframe2.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Mainframe2");
    defaults.put("NetworkElement.Type.Telecom_Mainframe3.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Mainframe3");
    defaults.put("NetworkElement.Type.Telecom_Server.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Server");
    defaults.put("NetworkElement.Type.Telecom_Server2.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Server2");
    defaults.put("NetworkElement.Type.Telecom_Database.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Database");
    defaults.put("NetworkElement.Type.Telecom_Terminal.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Terminal");
    defaults.put("NetworkElement.Type.Telecom_Terminal2.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Terminal2");
    defaults.put("NetworkElement.Type.Telecom_Lighthouse.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Lighthouse");
    defaults.put("NetworkElement.Type.Office_Server.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Server");
    defaults.put("NetworkElement.Type.Office_Server2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Server2");
    defaults.put("NetworkElement.Type.Office_Desktop.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Desktop");
    defaults.put("NetworkElement.Type.Office_Laptop.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Laptop");
    defaults.put("NetworkElement.Type.Office_Laptop2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Laptop2");
    defaults.put("NetworkElement.Type.Office_Printer.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Printer");
    defaults.put("NetworkElement.Type.Office_Printer2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Printer2");
    defaults.put("NetworkElement.Type.Office_InkjetPrinter.Label",
                 "ilog.tgo.NetworkElement_Type_Office_InkjetPrinter");
    defaults.put("NetworkElement.Type.Office_LaserPrinter.Label",
                 "ilog.tgo.NetworkElement_Type_Office_LaserPrinter");
    defaults.put("NetworkElement.Type.Office_ComputerFlat.Label",
                 "ilog.tgo.NetworkElement_Type_Office_ComputerFlat");
    defaults.put("NetworkElement.Type.Office_ComputerTower.Label",
                 "ilog.tgo.NetworkElement_Type_Office_ComputerTower");
    defaults.put("NetworkElement.Type.Office_Terminal.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Terminal");
    defaults.put("NetworkElement.Type.Office_Terminal2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Terminal2");
    defaults.put("NetworkElement.Type.Office_Modem.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Modem");
    defaults.put("NetworkElement.Type.Office_Modem2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Modem2");
    defaults.put("NetworkElement.Type.Office_PDA.Label",
                 "ilog.tgo.NetworkElement_Type_Office_PDA");
    defaults.put("NetworkElement.Type.Office_Fax.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Fax");
    defaults.put("NetworkElement.Type.Office_Fax2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Fax2");
    defaults.put("NetworkElement.Type.Office_Phone.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Phone");
    defaults.put("NetworkElement.Type.Office_Phone2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Phone2");
    defaults.put("NetworkElement.Type.SAN_CartridgeSystem.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_CartridgeSystem");
    defaults.put("NetworkElement.Type.SAN_Database.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Database");
    defaults.put("NetworkElement.Type.SAN_SingleDatabase.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_SingleDatabase");
    defaults.put("NetworkElement.Type.SAN_DoubleDatabase.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_DoubleDatabase");
    defaults.put("NetworkElement.Type.SAN_TripleDatabase.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_TripleDatabase");
    defaults.put("NetworkElement.Type.SAN_FiberChannelSwitch.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_FiberChannelSwitch");
    defaults.put("NetworkElement.Type.SAN_FiberChannelSwitch2.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_FiberChannelSwitch2");
    defaults.put("NetworkElement.Type.SAN_TapeDrive.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_TapeDrive");
    defaults.put("NetworkElement.Type.SAN_Disk.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Disk");
    defaults.put("NetworkElement.Type.SAN_ServerExternalDisk.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_ServerExternalDisk");
    defaults.put("NetworkElement.Type.SAN_ServerInternalDisk.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_ServerInternalDisk");
    defaults.put("NetworkElement.Type.SAN_Router.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Router");
    defaults.put("NetworkElement.Type.SAN_Router2.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Router2");
    defaults.put("NetworkElement.Type.SAN_Router3.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Router3");
    defaults.put("NetworkElement.Type.SAN_Modem.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Modem");
    defaults.put("NetworkElement.Type.SAN_Modem2.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Modem2");
    defaults.put("NetworkElement.Type.Wireless_BTS.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_BTS");
    defaults.put("NetworkElement.Type.Wireless_BTS2.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_BTS2");
    defaults.put("NetworkElement.Type.Wireless_BSC.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_BSC");
    defaults.put("NetworkElement.Type.Wireless_BSC2.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_BSC2");
    defaults.put("NetworkElement.Type.Wireless_MSC.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_MSC");
    defaults.put("NetworkElement.Type.Wireless_MSC2.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_MSC2");
    defaults.put("NetworkElement.Type.Wireless_HLR.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_HLR");
    defaults.put("NetworkElement.Type.Wireless_Satellite.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_Satellite");
    defaults.put("NetworkElement.Type.Wireless_SatelliteAntenna.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_SatelliteAntenna");
    defaults.put("NetworkElement.Type.Wireless_Antenna.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_Antenna");
    defaults.put("NetworkElement.Type.Wireless_Antenna2.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_Antenna2");
    defaults.put("NetworkElement.Type.Wireless_MobilePhone.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_MobilePhone");
    defaults.put("NetworkElement.Type.Cluster_Distributed.Label",
                 "ilog.tgo.NetworkElement_Type_Cluster_Distributed");
    defaults.put("NetworkElement.Type.Cluster_Colocated.Label",
                 "ilog.tgo.NetworkElement_Type_Cluster_Colocated");
    // Invisible reuses the NE label string, so both types show the same label text.
    defaults.put("NetworkElement.Type.Invisible.Label",
                 "ilog.tgo.NetworkElement_Type_NE");
    // Renderer entries hold factories, not renderers. Each anonymous subclass overrides
    // createValue, and every call to it builds a new IltNEBaseRenderer.NE, so the renderers are
    // not shared.
    defaults.put("NetworkElement.Type.NE.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NE();
                   }
                 });
    // Each logical variant has its own nested renderer class inside IltNEBaseRenderer.
    defaults.put("NetworkElement.Type.NE_Logical.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NELogical();
                   }
                 });
    // The cluster types follow the same factory pattern with their own nested classes.
    defaults.put("NetworkElement.Type.NECluster.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NECluster();
                   }
                 });
    defaults.put("NetworkElement.Type.NECluster_Logical.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NEClusterLogical();
                   }
                 });
    defaults.put("NetworkElement.Type.NEComponent.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NEComponent();
                   }
                 });
    defaults.put("NetworkElement.Type.NEComponent_Logical.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NEComponentLogical();
                   }
                 });
    // The control and management types each map to the nested class of the same name.
    defaults.put("NetworkElement.Type.ControlComponent.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.ControlComponent();
                   }
                 });
    defaults.put("NetworkElement.Type.ControlElement.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.ControlElement();
                   }
                 });
    defaults.put("NetworkElement.Type.ControlCluster.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.ControlCluster();
                   }
                 });
    defaults.put("NetworkElement.Type.ManagementComponent.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.ManagementComponent();
                   }
                 });
    defaults.put("NetworkElement.Type.ManagementElement.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.ManagementElement();
                   }
                 });
    defaults.put("NetworkElement.Type.ManagementCluster.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.ManagementCluster();
                   }
                 });
    // The plain MD, Server, NMW, BSC, MSC and BTS types use built-in renderer classes. Their
    // "_Image" counterparts further down use image-based factories instead.
    defaults.put("NetworkElement.Type.MD.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.MD();
                   }
                 });
    defaults.put("NetworkElement.Type.Server.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.Server();
                   }
                 });
    defaults.put("NetworkElement.Type.NMW.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NMW();
                   }
                 });
    defaults.put("NetworkElement.Type.BSC.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.BSC();
                   }
                 });
    defaults.put("NetworkElement.Type.MSC.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.MSC();
                   }
                 });
    defaults.put("NetworkElement.Type.BTS.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.BTS();
                   }
                 });
    defaults.put("NetworkElement.Type.BTSEquipment.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.BTSEquipment();
                   }
                 });
    // The "Shape" network element types each have a dedicated nested renderer class.
    defaults.put("NetworkElement.Type.TransportShape.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.TransportShape();
                   }
                 });
    defaults.put("NetworkElement.Type.SwitchShape.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.SwitchShape();
                   }
                 });
    defaults.put("NetworkElement.Type.StationShape.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.StationShape();
                   }
                 });
    defaults.put("NetworkElement.Type.MuxShape.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.MuxShape();
                   }
                 });
    defaults.put("NetworkElement.Type.EquipmentShape.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.EquipmentShape();
                   }
                 });
    defaults.put("NetworkElement.Type.NetworkShape.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NetworkShape();
                   }
                 });
    // General gets its own renderer class, which is separate from the NE one.
    defaults.put("NetworkElement.Type.General.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.General();
                   }
                 });
    // The image-based factory takes a resource path, three integers and a boolean, passed through
    // unchanged. Several keys below repeat the same path and arguments, and each of those gets its
    // own factory instance.
    defaults.put("NetworkElement.Type.MD_Image.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/md.png",
                                                   255,
                                                   140,
                                                   170,
                                                   false));
    // Server_Image and NMW_Image differ in their path and in the second integer.
    defaults.put("NetworkElement.Type.Server_Image.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/server.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.NMW_Image.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/nmw.png",
                                                   254,
                                                   118,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.BSC_Image.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/bsc.png",
                                                   255,
                                                   48,
                                                   169,
                                                   false));
    defaults.put("NetworkElement.Type.MSC_Image.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/msc.png",
                                                   255,
                                                   52,
                                                   169,
                                                   false));
    // BTS_Image is one of the few image factories whose last argument is true. The same arguments
    // reappear for Wireless_BTS.
    defaults.put("NetworkElement.Type.BTS_Image.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/bts.png",
                                                   255,
                                                   74,
                                                   169,
                                                   true));
    // The double braces declare an anonymous subclass with an instance initializer.
    // setPolygonalBorder(true) runs on the new factory right after its constructor, before it is
    // stored.
    defaults.put("NetworkElement.Type.Desktop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/desktop.png",
                                                   252,
                                                   114,
                                                   207,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // Digiphone uses the same subclass-plus-initializer form to turn the polygonal border on.
    defaults.put("NetworkElement.Type.Digiphone.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/digiphone.png",
                                                   246,
                                                   1,
                                                   169,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // IPNetwork's last argument is true. IP_Network later repeats this path and these arguments.
    defaults.put("NetworkElement.Type.IPNetwork.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/ipnetwork.png",
                                                   255,
                                                   29,
                                                   255,
                                                   true));
    // Fax and Printer share their three integers and both turn the polygonal border on.
    defaults.put("NetworkElement.Type.Fax.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/fax.png",
                                                   206,
                                                   130,
                                                   187,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Laptop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/laptop.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // Mainframe and Router keep the default border, since they are plain factories with no
    // initializer block.
    defaults.put("NetworkElement.Type.Mainframe.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/mainframe.png",
                                                   255,
                                                   1,
                                                   169,
                                                   false));
    defaults.put("NetworkElement.Type.Printer.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/printer.png",
                                                   206,
                                                   130,
                                                   187,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Router.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/router.png",
                                                   254,
                                                   115,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.Terminal.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/terminal.png",
                                                   254,
                                                   1,
                                                   169,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // Every Shape_ renderer uses the same three integers and false. Only the image path changes
    // from key to key.
    defaults.put("NetworkElement.Type.Shape_Square.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/square.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_Rectangle.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/rectangle.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_RectangleSmall.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/rectanglesmall.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // Triangle reuses the triangletop image, so Shape_Triangle and Shape_TriangleTop render alike
    // but are built by two separate factory objects.
    defaults.put("NetworkElement.Type.Shape_Triangle.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/triangletop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TriangleTop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/triangletop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TriangleBottom.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/trianglebottom.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TriangleLeft.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/triangleleft.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TriangleRight.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/triangleright.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // Trapezoid likewise reuses trapezoidtop.
    defaults.put("NetworkElement.Type.Shape_Trapezoid.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/trapezoidtop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TrapezoidTop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/trapezoidtop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TrapezoidBottom.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/trapezoidbottom.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TrapezoidLeft.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/trapezoidleft.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TrapezoidRight.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/trapezoidright.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_Diamond.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/diamond.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_Oval.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/oval.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_OvalSmall.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/ovalsmall.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_Circle.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/circle.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_CircleSmall.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/circlesmall.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_Octogon.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/octogon.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // Pentagon reuses pentagontop, the same way Triangle and Trapezoid reuse their top variants.
    defaults.put("NetworkElement.Type.Shape_Pentagon.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/pentagontop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_PentagonTop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/pentagontop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_PentagonBottom.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/pentagonbottom.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_PentagonLeft.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/pentagonleft.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_PentagonRight.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/pentagonright.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_Hexagon.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/hexagon.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_HexagonSmall.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/hexagonsmall.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_HexagonFlat.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/hexagonflat.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_RoundSquare.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/roundsquare.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_CellShape.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/cellshape.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // Transceiver reuses transceivertop.
    defaults.put("NetworkElement.Type.Shape_Transceiver.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/transceivertop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TransceiverTop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/transceivertop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TransceiverBottom.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/transceiverbottom.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TransceiverLeft.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/transceiverleft.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TransceiverRight.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/transceiverright.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // The Wireless_ renderers mix images from "ilog/tgo/symbols/" with the older top-level images.
    defaults.put("NetworkElement.Type.Wireless_Antenna.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/antenna.png",
                                                   255,
                                                   85,
                                                   128,
                                                   false));
    defaults.put("NetworkElement.Type.Wireless_Antenna2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/antenna2.png",
                                                   255,
                                                   117,
                                                   128,
                                                   false));
    // Wireless_BTS repeats BTS_Image's path and arguments, including the true flag, as a separate
    // factory.
    defaults.put("NetworkElement.Type.Wireless_BTS.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/bts.png",
                                                   255,
                                                   74,
                                                   169,
                                                   true));
    defaults.put("NetworkElement.Type.Wireless_BTS2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/bts.png",
                                                   255,
                                                   125,
                                                   128,
                                                   false));
    // Wireless_BSC and Wireless_MSC reuse the BSC_Image and MSC_Image arguments. Their "2"
    // variants switch to symbol images.
    defaults.put("NetworkElement.Type.Wireless_BSC.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/bsc.png",
                                                   255,
                                                   48,
                                                   169,
                                                   false));
    defaults.put("NetworkElement.Type.Wireless_BSC2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/bsc.png",
                                                   255,
                                                   117,
                                                   128,
                                                   false));
    defaults.put("NetworkElement.Type.Wireless_MSC.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/msc.png",
                                                   255,
                                                   52,
                                                   169,
                                                   false));
    defaults.put("NetworkElement.Type.Wireless_MSC2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/msc.png",
                                                   255,
                                                   97,
                                                   186,
                                                   false));
    // Wireless_HLR uses the database symbol with the same arguments as IP_Database,
    // Telecom_Database and SAN_Database.
    defaults.put("NetworkElement.Type.Wireless_HLR.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/database.png",
                                                   255,
                                                   103,
                                                   247,
                                                   false));
    defaults.put("NetworkElement.Type.Wireless_Satellite.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/satellite.png",
                                                   255,
                                                   13,
                                                   186,
                                                   false));
    defaults.put("NetworkElement.Type.Wireless_SatelliteAntenna.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/satellite_antenna.png",
                                                   255,
                                                   122,
                                                   182,
                                                   false));
    defaults.put("NetworkElement.Type.Wireless_MobilePhone.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/mobile_phone.png",
                                                   198,
                                                   130,
                                                   190,
                                                   false));
    // IP_Router repeats the arguments of the Router type. IP_Router2 and IP_Router3 use the symbol
    // images, whose arguments SAN_Router2 and SAN_Router3 repeat later.
    defaults.put("NetworkElement.Type.IP_Router.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/router.png",
                                                   254,
                                                   115,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Router2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/router.png",
                                                   255,
                                                   154,
                                                   180,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Router3.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/router2.png",
                                                   255,
                                                   149,
                                                   195,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Server.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/server.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Server2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/server.png",
                                                   255,
                                                   177,
                                                   249,
                                                   false));
    // IP_Desktop, IP_Laptop, IP_Printer and IP_Terminal copy their plain counterparts,
    // polygonal-border initializer included.
    defaults.put("NetworkElement.Type.IP_Desktop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/desktop.png",
                                                   252,
                                                   114,
                                                   207,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.IP_Laptop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/laptop.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.IP_Laptop2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/laptop.png",
                                                   255,
                                                   138,
                                                   244,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Printer.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/printer.png",
                                                   206,
                                                   130,
                                                   187,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.IP_Printer2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/printer.png",
                                                   255,
                                                   153,
                                                   230,
                                                   false));
    defaults.put("NetworkElement.Type.IP_InkjetPrinter.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/inkjet_printer.png",
                                                   255,
                                                   174,
                                                   200,
                                                   false));
    defaults.put("NetworkElement.Type.IP_LaserPrinter.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/laser_printer.png",
                                                   255,
                                                   160,
                                                   219,
                                                   false));
    // IP_Network repeats IPNetwork's factory arguments. The two cloud variants use symbol images
    // with false.
    defaults.put("NetworkElement.Type.IP_Network.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/ipnetwork.png",
                                                   255,
                                                   29,
                                                   255,
                                                   true));
    defaults.put("NetworkElement.Type.IP_Network2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/network_cloud.png",
                                                   222,
                                                   20,
                                                   186,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Network3.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/network_cloud2.png",
                                                   255,
                                                   114,
                                                   180,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Mainframe.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/mainframe.png",
                                                   255,
                                                   1,
                                                   169,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Mainframe2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/mainframe.png",
                                                   255,
                                                   92,
                                                   210,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Mainframe3.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/mainframe2.png",
                                                   255,
                                                   111,
                                                   125,
                                                   false));
    defaults.put("NetworkElement.Type.IP_ComputerFlat.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/computer_flat.png",
                                                   255,
                                                   129,
                                                   255,
                                                   false));
    defaults.put("NetworkElement.Type.IP_ComputerTower.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/computer_tower.png",
                                                   255,
                                                   129,
                                                   255,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Database.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/database.png",
                                                   255,
                                                   103,
                                                   247,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Firewall.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/firewall.png",
                                                   255,
                                                   50,
                                                   248,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Firewall2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/firewall2.png",
                                                   255,
                                                   235,
                                                   245,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Terminal.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/terminal.png",
                                                   254,
                                                   1,
                                                   169,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.IP_Terminal2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/terminal.png",
                                                   255,
                                                   129,
                                                   233,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Equipment.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/md.png",
                                                   255,
                                                   111,
                                                   189,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Modem.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/modem.png",
                                                   198,
                                                   130,
                                                   125,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Modem2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/modem2.png",
                                                   255,
                                                   97,
                                                   170,
                                                   false));
    defaults.put("NetworkElement.Type.IP_PDA.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/pda.png",
                                                   255,
                                                   164,
                                                   190,
                                                   false));
    defaults.put("NetworkElement.Type.IP_SatelliteAntenna.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/satellite_antenna.png",
                                                   255,
                                                   122,
                                                   182,
                                                   false));
    // Telecom_NE builds the same IltNEBaseRenderer.NE as the NE type, through a separate anonymous
    // factory.
    defaults.put("NetworkElement.Type.Telecom_NE.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NE();
                   }
                 });
    // The Telecom_ image types reuse the paths and arguments of the matching MD, Mainframe, Server
    // and Terminal entries.
    defaults.put("NetworkElement.Type.Telecom_MD.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/md.png",
                                                   255,
                                                   140,
                                                   170,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_MD2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/md.png",
                                                   255,
                                                   111,
                                                   189,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_NMW.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/nmw.png",
                                                   254,
                                                   118,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Mainframe.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/mainframe.png",
                                                   255,
                                                   1,
                                                   169,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Mainframe2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/mainframe.png",
                                                   255,
                                                   92,
                                                   210,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Mainframe3.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/mainframe2.png",
                                                   255,
                                                   111,
                                                   125,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Server.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/server.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Server2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/server.png",
                                                   255,
                                                   177,
                                                   249,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Database.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/database.png",
                                                   255,
                                                   103,
                                                   247,
                                                   false));
    // Telecom_Terminal copies the Terminal factory, polygonal-border initializer included.
    defaults.put("NetworkElement.Type.Telecom_Terminal.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/terminal.png",
                                                   254,
                                                   1,
                                                   169,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Telecom_Terminal2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/terminal.png",
                                                   255,
                                                   129,
                                                   233,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Lighthouse.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/lighthouse.png",
                                                   255,
                                                   116,
                                                   198,
                                                   false));
    // The Office_ types mostly repeat IP_ or plain-type arguments. Office_Phone uses the digiphone
    // image and initializer.
    defaults.put("NetworkElement.Type.Office_Server.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/server.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Server2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/server.png",
                                                   255,
                                                   177,
                                                   249,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Desktop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/desktop.png",
                                                   252,
                                                   114,
                                                   207,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Office_Laptop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/laptop.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Office_Laptop2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/laptop.png",
                                                   255,
                                                   138,
                                                   244,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Printer.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/printer.png",
                                                   206,
                                                   130,
                                                   187,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Office_Printer2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/printer.png",
                                                   255,
                                                   153,
                                                   230,
                                                   false));
    defaults.put("NetworkElement.Type.Office_InkjetPrinter.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/inkjet_printer.png",
                                                   255,
                                                   174,
                                                   200,
                                                   false));
    defaults.put("NetworkElement.Type.Office_LaserPrinter.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/laser_printer.png",
                                                   255,
                                                   160,
                                                   219,
                                                   false));
    defaults.put("NetworkElement.Type.Office_ComputerFlat.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/computer_flat.png",
                                                   255,
                                                   129,
                                                   255,
                                                   false));
    defaults.put("NetworkElement.Type.Office_ComputerTower.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/computer_tower.png",
                                                   255,
                                                   129,
                                                   255,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Terminal.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/terminal.png",
                                                   254,
                                                   1,
                                                   169,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Office_Terminal2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/terminal.png",
                                                   255,
                                                   129,
                                                   233,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Modem.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/modem.png",
                                                   198,
                                                   130,
                                                   125,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Modem2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/modem2.png",
                                                   255,
                                                   97,
                                                   170,
                                                   false));
    defaults.put("NetworkElement.Type.Office_PDA.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/pda.png",
                                                   255,
                                                   164,
                                                   190,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Fax.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/fax.png",
                                                   206,
                                                   130,
                                                   187,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // Office_Fax2 and Office_Phone2 have symbol images with no earlier counterpart.
    defaults.put("NetworkElement.Type.Office_Fax2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/fax.png",
                                                   255,
                                                   105,
                                                   205,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Phone.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/digiphone.png",
                                                   246,
                                                   1,
                                                   169,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Office_Phone2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/phone.png",
                                                   255,
                                                   103,
                                                   145,
                                                   false));
    // The SAN_ types mostly use symbol images. Both fiber channel switches share the same three
    // integers.
    defaults.put("NetworkElement.Type.SAN_CartridgeSystem.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/cartridge_system.png",
                                                   255,
                                                   125,
                                                   128,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_Database.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/database.png",
                                                   255,
                                                   103,
                                                   247,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_SingleDatabase.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/single_database.png",
                                                   255,
                                                   166,
                                                   215,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_DoubleDatabase.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/double_database.png",
                                                   255,
                                                   103,
                                                   253,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_TripleDatabase.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/triple_database.png",
                                                   255,
                                                   129,
                                                   233,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_FiberChannelSwitch.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/FC_switch1.png",
                                                   241,
                                                   0,
                                                   248,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_FiberChannelSwitch2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/FC_switch2.png",
                                                   241,
                                                   0,
                                                   248,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_TapeDrive.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/tape_drive.png",
                                                   255,
                                                   132,
                                                   150,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_Disk.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/single_disk.png",
                                                   255,
                                                   23,
                                                   255,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_ServerExternalDisk.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/server_externaldisk.png",
                                                   255,
                                                   196,
                                                   248,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_ServerInternalDisk.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/server_internaldisk.png",
                                                   255,
                                                   166,
                                                   215,
                                                   false));
    // SAN_Router repeats the Router arguments, and the modems repeat the IP_Modem ones.
    defaults.put("NetworkElement.Type.SAN_Router.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/router.png",
                                                   254,
                                                   115,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_Router2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/router.png",
                                                   255,
                                                   154,
                                                   180,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_Router3.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/router2.png",
                                                   255,
                                                   149,
                                                   195,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_Modem.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/modem.png",
                                                   198,
                                                   130,
                                                   125,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_Modem2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/modem2.png",
                                                   255,
                                                   97,
                                                   170,
                                                   false));
    // The two cluster types use their own images and differ only in the path and the second
    // integer.
    defaults.put("NetworkElement.Type.Cluster_Distributed.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/cluster_distributed.png",
                                                   219,
                                                   141,
                                                   128,
                                                   false));
    defaults.put("NetworkElement.Type.Cluster_Colocated.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/cluster_colocated.png",
                                                   219,
                                                   135,
                                                   128,
                                                   false));
    // Invisible is the only type here whose factory returns a shared renderer, the
    // INVISIBLE_BASE_RENDERER constant, instead of building a new one on each call.
    defaults.put("NetworkElement.Type.Invisible.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return IltNEBaseRenderer.INVISIBLE_BASE_RENDERER;
                   }
                 });
  }

  private void installOffPageConnectorTypes() {
    // Installed eagerly by initialize, because no lazyInitialize branch looks for off-page
    // connector keys.
    IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST,
        "Install Off-Page Connector Type settings");
    defaults.put("OffPageConnector.Type.Standard.Label", "ilog.tgo.OPC_Type_Standard");
    // Each connector type gets a ".Label" string and a ".Renderer" factory whose createValue
    // builds a new nested IltOPCBaseRenderer instance on every call.
    defaults.put("OffPageConnector.Type.Standard.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.Standard();
      }
    });

    defaults.put("OffPageConnector.Type.Managed.Label", "ilog.tgo.OPC_Type_Managed");
    defaults.put("OffPageConnector.Type.Managed.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.Managed();
      }
    });

    // The single and multiple managed variants use separate renderer classes, and so do the
    // unmanaged ones below.
    defaults.put("OffPageConnector.Type.SingleManaged.Label", "ilog.tgo.OPC_Type_SingleManaged");
    defaults.put("OffPageConnector.Type.SingleManaged.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.SingleManaged();
      }
    });

    defaults.put("OffPageConnector.Type.MultipleManaged.Label", "ilog.tgo.OPC_Type_MultipleManaged");
    defaults.put("OffPageConnector.Type.MultipleManaged.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.MultipleManaged();
      }
    });

    defaults.put("OffPageConnector.Type.Unmanaged.Label", "ilog.tgo.OPC_Type_Unmanaged");
    defaults.put("OffPageConnector.Type.Unmanaged.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.Unmanaged();
      }
    });

    defaults.put("OffPageConnector.Type.SingleUnmanaged.Label", "ilog.tgo.OPC_Type_SingleUnmanaged");
    defaults.put("OffPageConnector.Type.SingleUnmanaged.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.SingleUnmanaged();
      }
    });

    defaults.put("OffPageConnector.Type.MultipleUnmanaged.Label", "ilog.tgo.OPC_Type_MultipleUnmanaged");
    defaults.put("OffPageConnector.Type.MultipleUnmanaged.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.MultipleUnmanaged();
      }
    });
  }

	private void installPortTypes() {
		// Installed lazily through the "Port.Type." branch of lazyInitialize.
		IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST,
				"Install Port Type settings");
		// All labels are written first, then all renderers. this.defaults is the same table the
		// other methods reach as defaults.
		this.defaults.put("Port.Type.IEEE_1394_4f.Label",
				"ilog.tgo.Port_Type_IEEE_1394_4f");
		this.defaults.put("Port.Type.IEEE_1394_4m.Label",
				"ilog.tgo.Port_Type_IEEE_1394_4m");
		this.defaults.put("Port.Type.IEEE_1394_6f.Label",
				"ilog.tgo.Port_Type_IEEE_1394_6f");
		this.defaults.put("Port.Type.IEEE_1394_6m.Label",
				"ilog.tgo.Port_Type_IEEE_1394_6m");
		this.defaults.put("Port.Type.Composed_13W3_f.Label",
				"ilog.tgo.Port_Type_Composed_13W3_f");
		this.defaults.put("Port.Type.Composed_13W3_m.Label",
				"ilog.tgo.Port_Type_Composed_13W3_m");
		// DIN, BNC and DB labels use "f" and "m" suffixes for the two forms of each connector.
		this.defaults.put("Port.Type.DIN_4f.Label", "ilog.tgo.Port_Type_DIN_4f");
		this.defaults.put("Port.Type.DIN_4m.Label", "ilog.tgo.Port_Type_DIN_4m");
		this.defaults.put("Port.Type.DIN_5f.Label", "ilog.tgo.Port_Type_DIN_5f");
		this.defaults.put("Port.Type.DIN_5m.Label", "ilog.tgo.Port_Type_DIN_5m");
		this.defaults.put("Port.Type.DIN_6f.Label", "ilog.tgo.Port_Type_DIN_6f");
		this.defaults.put("Port.Type.DIN_6m.Label", "ilog.tgo.Port_Type_DIN_6m");
		this.defaults.put("Port.Type.DIN_8f.Label", "ilog.tgo.Port_Type_DIN_8f");
		this.defaults.put("Port.Type.DIN_8m.Label", "ilog.tgo.Port_Type_DIN_8m");
		this.defaults.put("Port.Type.BNC_f.Label", "ilog.tgo.Port_Type_BNC_f");
		this.defaults.put("Port.Type.BNC_m.Label", "ilog.tgo.Port_Type_BNC_m");
		this.defaults.put("Port.Type.CardEdge_34f.Label",
				"ilog.tgo.Port_Type_CardEdge_34f");
		this.defaults.put("Port.Type.Centronics_36f.Label",
				"ilog.tgo.Port_Type_Centronics_36f");
		this.defaults.put("Port.Type.Centronics_36m.Label",
				"ilog.tgo.Port_Type_Centronics_36m");
		this.defaults.put("Port.Type.Centronics_50f.Label",
				"ilog.tgo.Port_Type_Centronics_50f");
		this.defaults.put("Port.Type.Centronics_50m.Label",
				"ilog.tgo.Port_Type_Centronics_50m");
		this.defaults.put("Port.Type.Centronics_VHD_68f.Label",
				"ilog.tgo.Port_Type_Centronics_VHD_68f");
		this.defaults.put("Port.Type.Centronics_VHD_68m.Label",
				"ilog.tgo.Port_Type_Centronics_VHD_68m");
		this.defaults.put("Port.Type.DB_15f.Label", "ilog.tgo.Port_Type_DB_15f");
		this.defaults.put("Port.Type.DB_15m.Label", "ilog.tgo.Port_Type_DB_15m");
		this.defaults.put("Port.Type.DB_25f.Label", "ilog.tgo.Port_Type_DB_25f");
		this.defaults.put("Port.Type.DB_25m.Label", "ilog.tgo.Port_Type_DB_25m");
		this.defaults.put("Port.Type.DB_37f.Label", "ilog.tgo.Port_Type_DB_37f");
		this.defaults.put("Port.Type.DB_37m.Label", "ilog.tgo.Port_Type_DB_37m");
		this.defaults.put("Port.Type.DB_50f.Label", "ilog.tgo.Port_Type_DB_50f");
		this.defaults.put("Port.Type.DB_50m.Label", "ilog.tgo.Port_Type_DB_50m");
		this.defaults.put("Port.Type.DB_9f.Label", "ilog.tgo.Port_Type_DB_9f");
		this.defaults.put("Port.Type.DB_9m.Label", "ilog.tgo.Port_Type_DB_9m");
		this.defaults.put("Port.Type.ExternalPower_f.Label",
				"ilog.tgo.Port_Type_ExternalPower_f");
		this.defaults.put("Port.Type.ExternalPower_m.Label",
				"ilog.tgo.Port_Type_ExternalPower_m");
		this.defaults.put("Port.Type.DB_HD_15f.Label",
				"ilog.tgo.Port_Type_DB_HD_15f");
		this.defaults.put("Port.Type.DB_HD_15m.Label",
				"ilog.tgo.Port_Type_DB_HD_15m");
		this.defaults.put("Port.Type.HoodedPower_f.Label",
				"ilog.tgo.Port_Type_HoodedPower_f");
		this.defaults.put("Port.Type.HoodedPower_m.Label",
				"ilog.tgo.Port_Type_HoodedPower_m");
		this.defaults.put("Port.Type.Centronics_HP_36f.Label",
				"ilog.tgo.Port_Type_Centronics_HP_36f");
		this.defaults.put("Port.Type.Centronics_HP_36m.Label",
				"ilog.tgo.Port_Type_Centronics_HP_36m");
		this.defaults.put("Port.Type.Centronics_HP_50f.Label",
				"ilog.tgo.Port_Type_Centronics_HP_50f");
		this.defaults.put("Port.Type.Centronics_HP_50m.Label",
				"ilog.tgo.Port_Type_Centronics_HP_50m");
		this.defaults.put("Port.Type.DB_HP_50f.Label",
				"ilog.tgo.Port_Type_DB_HP_50f");
		this.defaults.put("Port.Type.DB_HP_50m.Label",
				"ilog.tgo.Port_Type_DB_HP_50m");
		this.defaults.put("Port.Type.DB_HP_68f.Label",
				"ilog.tgo.Port_Type_DB_HP_68f");
		this.defaults.put("Port.Type.DB_HP_68m.Label",
				"ilog.tgo.Port_Type_DB_HP_68m");
		this.defaults.put("Port.Type.IDC_34f.Label", "ilog.tgo.Port_Type_IDC_34f");
		this.defaults.put("Port.Type.IDC_34m.Label", "ilog.tgo.Port_Type_IDC_34m");
		this.defaults.put("Port.Type.IDC_40f.Label", "ilog.tgo.Port_Type_IDC_40f");
		this.defaults.put("Port.Type.IDC_40m.Label", "ilog.tgo.Port_Type_IDC_40m");
		this.defaults.put("Port.Type.IDC_50f.Label", "ilog.tgo.Port_Type_IDC_50f");
		this.defaults.put("Port.Type.IDC_50m.Label", "ilog.tgo.Port_Type_IDC_50m");
		// IDC_68 has no "f" or "m" suffix, so it is a single label and, below, a single renderer
		// key.
		this.defaults.put("Port.Type.IDC_68.Label", "ilog.tgo.Port_Type_IDC_68");
		this.defaults.put("Port.Type.LFH_60f.Label", "ilog.tgo.Port_Type_LFH_60f");
		this.defaults.put("Port.Type.LFH_60m.Label", "ilog.tgo.Port_Type_LFH_60m");
		this.defaults.put("Port.Type.FDD_Power_f.Label",
				"ilog.tgo.Port_Type_FDD_Power_f");
		this.defaults.put("Port.Type.FDD_Power_m.Label",
				"ilog.tgo.Port_Type_FDD_Power_m");
		this.defaults.put("Port.Type.HDD_Power_f.Label",
				"ilog.tgo.Port_Type_HDD_Power_f");
		this.defaults.put("Port.Type.HDD_Power_m.Label",
				"ilog.tgo.Port_Type_HDD_Power_m");
		this.defaults.put("Port.Type.TwoProngPower_f.Label",
				"ilog.tgo.Port_Type_TwoProngPower_f");
		this.defaults.put("Port.Type.TwoProngPower_m.Label",
				"ilog.tgo.Port_Type_TwoProngPower_m");
		this.defaults.put("Port.Type.RJ45_f.Label", "ilog.tgo.Port_Type_RJ45_f");
		this.defaults.put("Port.Type.RJ45_m.Label", "ilog.tgo.Port_Type_RJ45_m");
		this.defaults.put("Port.Type.SCA_80f.Label", "ilog.tgo.Port_Type_SCA_80f");
		this.defaults.put("Port.Type.SCA_80m.Label", "ilog.tgo.Port_Type_SCA_80m");
		this.defaults.put("Port.Type.SC_Fiber_f.Label",
				"ilog.tgo.Port_Type_SC_Fiber_f");
		this.defaults.put("Port.Type.SC_Fiber_m.Label",
				"ilog.tgo.Port_Type_SC_Fiber_m");
		this.defaults.put("Port.Type.ST_Fiber_f.Label",
				"ilog.tgo.Port_Type_ST_Fiber_f");
		this.defaults.put("Port.Type.ST_Fiber_m.Label",
				"ilog.tgo.Port_Type_ST_Fiber_m");
		this.defaults.put("Port.Type.USB_A_f.Label", "ilog.tgo.Port_Type_USB_A_f");
		this.defaults.put("Port.Type.USB_A_m.Label", "ilog.tgo.Port_Type_USB_A_m");
		this.defaults.put("Port.Type.USB_B_f.Label", "ilog.tgo.Port_Type_USB_B_f");
		this.defaults.put("Port.Type.USB_B_m.Label", "ilog.tgo.Port_Type_USB_B_m");
		this.defaults.put("Port.Type.V35_f.Label", "ilog.tgo.Port_Type_V35_f");
		this.defaults.put("Port.Type.V35_m.Label", "ilog.tgo.Port_Type_V35_m");
		// Install port type image renderers
		this.defaults.put("Port.Type.IEEE_1394_4f.Renderer",
				new IltPortImageBaseRendererFactory(
						"ilog/tgo/port_1394-4pf.png", 255, 10, 9, false));
		// Each port renderer is an IltPortImageBaseRendererFactory built from a path, three
		// integers and false. All four IEEE 1394 variants share the same integers.
		this.defaults.put("Port.Type.IEEE_1394_4m.Renderer",
				new IltPortImageBaseRendererFactory(
						"ilog/tgo/port_1394-4pm.png", 255, 10, 9, false));
		this.defaults.put("Port.Type.IEEE_1394_6f.Renderer",
				new IltPortImageBaseRendererFactory(
						"ilog/tgo/port_1394-6pf.png", 255, 10, 9, false));
		this.defaults.put("Port.Type.IEEE_1394_6m.Renderer",
				new IltPortImageBaseRendererFactory(
						"ilog/tgo/port_1394-6pm.png", 255, 10, 9, false));
		this.defaults.put("Port.Type.Composed_13W3_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_13w3f.png",
						255, 145, 126, false));
		// Composed_13W3_m uses different integers from its female counterpart, unlike most f/m
		// pairs here.
		this.defaults.put("Port.Type.Composed_13W3_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_13w3m.png",
						164, 145, 8, false));
		this.defaults.put("Port.Type.DIN_4f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_4dinf.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_4m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_4dinm.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_5f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_5dinf.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_5m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_5dinm.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_6f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_6dinf.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_6m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_6dinm.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_8f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_8dinf.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_8m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_8dinm.png",
						255, 10, 9, false));
		// BNC_f and BNC_m differ in their second integer.
		this.defaults.put("Port.Type.BNC_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_bncf.png",
						255, 245, 222, false));
		this.defaults.put("Port.Type.BNC_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_bncm.png",
						255, 109, 222, false));
		this.defaults.put("Port.Type.CardEdge_34f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_card34f.png",
						255, 90, 194, false));
		this.defaults.put("Port.Type.Centronics_36f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_cent36f.png",
						255, 90, 126, false));
		this.defaults.put("Port.Type.Centronics_36m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_cent36m.png",
						255, 168, 208, false));
		this.defaults.put("Port.Type.Centronics_50f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_cent50f.png",
						224, 168, 114, false));
		this.defaults.put("Port.Type.Centronics_50m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_cent50m.png",
						220, 168, 0, false));
		this.defaults.put("Port.Type.Centronics_VHD_68f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_vhdc68f.png",
						255, 149, 147, false));
		this.defaults.put("Port.Type.Centronics_VHD_68m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_vhdc68m.png",
						255, 149, 147, false));
		// DB_15f uses different integers from the other DB ports, which all share one set.
		this.defaults.put("Port.Type.DB_15f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db15f.png",
						255, 168, 127, false));
		this.defaults.put("Port.Type.DB_15m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db15m.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_25f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db25f.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_25m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db25m.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_37f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db37f.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_37m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db37m.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_50f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db50f.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_50m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db50m.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_9f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db9f.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_9m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db9m.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.ExternalPower_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_extpwrf.png",
						255, 24, 11, false));
		this.defaults.put("Port.Type.ExternalPower_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_extpwrm.png",
						255, 24, 11, false));
		this.defaults.put("Port.Type.DB_HD_15f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hddb15f.png",
						255, 132, 142, false));
		this.defaults.put("Port.Type.DB_HD_15m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hddb15m.png",
						255, 219, 170, false));
		this.defaults.put("Port.Type.HoodedPower_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hoodpwrf.png",
						255, 24, 11, false));
		this.defaults.put("Port.Type.HoodedPower_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hoodpwrm.png",
						255, 24, 11, false));
		this.defaults.put("Port.Type.Centronics_HP_36f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hpcen36f.png",
						255, 150, 123, false));
		this.defaults.put("Port.Type.Centronics_HP_36m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hpcen36m.png",
						255, 150, 123, false));
		this.defaults.put("Port.Type.Centronics_HP_50f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hpcen50f.png",
						255, 150, 123, false));
		this.defaults.put("Port.Type.Centronics_HP_50m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hpcen50m.png",
						255, 150, 123, false));
		this.defaults.put("Port.Type.DB_HP_50f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hpdb50f.png",
						255, 70, 123, false));
		// The DB_HP and IDC ports share one set of integers and differ only in path.
		this.defaults
				.put("Port.Type.DB_HP_50m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_hpdb50m.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.DB_HP_68f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_hpdb68f.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.DB_HP_68m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_hpdb68m.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_34f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc34f.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_34m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc34m.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_40f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc40f.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_40m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc40m.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_50f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc50f.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_50m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc50m.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_68.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc68.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.LFH_60f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_lfh60f.png", 255, 149, 123, false));
		this.defaults
				.put("Port.Type.LFH_60m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_lfh60m.png", 255, 149, 123, false));
		this.defaults
				.put("Port.Type.FDD_Power_f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_pwrfddf.png", 255, 149, 123, false));
		this.defaults
				.put("Port.Type.FDD_Power_m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_pwrfddm.png", 255, 149, 123, false));
		// HDD_Power_f and HDD_Power_m differ in their second integer.
		this.defaults
				.put("Port.Type.HDD_Power_f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_pwrhddf.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.HDD_Power_m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_pwrhddm.png", 255, 142, 133, false));
		this.defaults
				.put("Port.Type.TwoProngPower_f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_pwrnbf.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.TwoProngPower_m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_pwrnbm.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.RJ45_f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_rj45f.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.RJ45_m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_rj45m.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.SCA_80f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_sca80f.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.SCA_80m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_sca80m.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.SC_Fiber_f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_scfiberf.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.SC_Fiber_m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_scfiberm.png", 255, 149, 133, false));
		// The fiber ST, USB and V35 ports close the list. Their third integer differs from the SC
		// and RJ45 group above.
		this.defaults
				.put("Port.Type.ST_Fiber_f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_stfiberf.png", 255, 149, 209, false));
		this.defaults
				.put("Port.Type.ST_Fiber_m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_stfiberm.png", 255, 149, 209, false));
		this.defaults.put("Port.Type.USB_A_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_usbaf.png",
						255, 149, 209, false));
		this.defaults.put("Port.Type.USB_A_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_usbam.png",
						255, 149, 209, false));
		this.defaults.put("Port.Type.USB_B_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_usbbf.png",
						255, 149, 209, false));
		this.defaults.put("Port.Type.USB_B_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_usbbm.png",
						255, 149, 209, false));
		this.defaults.put("Port.Type.V35_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_v35f.png", 255,
						149, 147, false));
		this.defaults.put("Port.Type.V35_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_v35m.png", 255,
						149, 147, false));
	}

    /**
     * Internal helper, installs LED (Light Emitting Diode) Type Settings.
     */
    private void installLedTypeSettings()
    {
        // Installed lazily through the "Led.Type." branch of lazyInitialize.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Led Type settings");

        // The LED labels are plain strings. Renderer keys for the same eleven types follow.
        defaults.put("Led.Type.Circular.Label", "ilog.tgo.LED_Type_Circular");
        defaults.put("Led.Type.CircularShape.Label", "ilog.tgo.LED_Type_CircularShape");
        defaults.put("Led.Type.CircularFlat.Label", "ilog.tgo.LED_Type_CircularFlat");
        defaults.put("Led.Type.Rectangular.Label", "ilog.tgo.LED_Type_Rectangular");
        defaults.put("Led.Type.RectangularShape.Label", "ilog.tgo.LED_Type_RectangularShape");
        defaults.put("Led.Type.HardDisk_A.Label", "ilog.tgo.LED_Type_HardDisk_A");
        defaults.put("Led.Type.HardDiskPwr_A.Label", "ilog.tgo.LED_Type_HardDiskPwr_A");
        defaults.put("Led.Type.Power_A.Label", "ilog.tgo.LED_Type_Power_A");
        defaults.put("Led.Type.HardDisk_B.Label", "ilog.tgo.LED_Type_HardDisk_B");
        defaults.put("Led.Type.HardDiskPwr_B.Label", "ilog.tgo.LED_Type_HardDiskPwr_B");
        defaults.put("Led.Type.Power_B.Label", "ilog.tgo.LED_Type_Power_B");

        // Create the Renderer...
        {
            // Each bare brace block limits the scope of "factory", so the same local name can be
            // declared again in the next block without a clash.
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltLedBaseRenderer.Circular();
                }
            };
            defaults.put("Led.Type.Circular.Renderer", factory);
        }

        // Create the Renderer...
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    // CircularShape and RectangularShape both use IltLedBaseRenderer.Simple. The
                    // boolean argument, true here and false below, is the only difference between
                    // them.
                    return new IltLedBaseRenderer.Simple(true);
                }
            };
            defaults.put("Led.Type.CircularShape.Renderer", factory);
        }

        // Create the Renderer...
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltLedBaseRenderer.CircularFlat();
                }
            };
            defaults.put("Led.Type.CircularFlat.Renderer", factory);
        }

        // Create the Renderer...
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltLedBaseRenderer.Rectangular();
                }
            };
            defaults.put("Led.Type.Rectangular.Renderer", factory);
        }

        // Create the Renderer...
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    // This is the false variant of Simple, stored for RectangularShape.
                    return new IltLedBaseRenderer.Simple(false);
                }
            };
            defaults.put("Led.Type.RectangularShape.Renderer", factory);
        }

        // The "_A" LED types use an image factory built from one path and 32.
        IltLedImageBaseRendererFactory hardDiskRFactory = new IltLedImageBaseRendererFactory("ilog/tgo/led_harddiskoff.png", 32);
        defaults.put("Led.Type.HardDisk_A.Renderer", hardDiskRFactory);

        IltLedImageBaseRendererFactory powerRFactory = new IltLedImageBaseRendererFactory("ilog/tgo/led_harddiskpoweroff.png", 32);
        defaults.put("Led.Type.HardDiskPwr_A.Renderer", powerRFactory);

        IltLedImageBaseRendererFactory powerRFactory1 = new IltLedImageBaseRendererFactory("ilog/tgo/led_poweroff.png", 32);
        defaults.put("Led.Type.Power_A.Renderer", powerRFactory1);


        // The "_B" LED types pass a second path as well, and 32. The first path matches the one
        // their "_A" counterpart uses.
        IltLedImageBaseRendererFactory hardDiskRFactory1 = new IltLedImageBaseRendererFactory("ilog/tgo/led_harddiskoff.png", "ilog/tgo/led_harddiskon.png", 32);
        defaults.put("Led.Type.HardDisk_B.Renderer", hardDiskRFactory1);

        IltLedImageBaseRendererFactory powerRFactory2 = new IltLedImageBaseRendererFactory("ilog/tgo/led_harddiskpoweroff.png", "ilog/tgo/led_harddiskpoweron.png", 32);
        defaults.put("Led.Type.HardDiskPwr_B.Renderer", powerRFactory2);

        IltLedImageBaseRendererFactory powerRFactory3 = new IltLedImageBaseRendererFactory("ilog/tgo/led_poweroff.png", "ilog/tgo/led_poweron.png", 32);
        defaults.put("Led.Type.Power_B.Renderer", powerRFactory3);

    }

    /**
     * Internal helper, installs Shelf Type Settings.
     */
    private void installShelfTypeSettings()
    {
        // Installed eagerly by initialize.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Shelf Type settings");

        defaults.put("Shelf.Type.Standard.Label", "ilog.tgo.Shelf_Type_Standard");

        // Create the Renderer...
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltShelfBaseRenderer.Standard();
                }
            };
            // The shelf renderer factory builds a new IltShelfBaseRenderer.Standard each time
            // createValue runs.
            defaults.put("Shelf.Type.Standard.Renderer", factory);
        }

        // The arguments evaluate to 255, 8×16+12 = 140, and 8×20+10 = 170, the same three numbers
        // that MD_Image passes to its factory.
        IltTinyImageBaseRendererFactory tinyFactory = new IltTinyImageBaseRendererFactory("ilog/tgo/tiny_shelf.png", 0xFF, 8 * 16 + 12, 8 * 20 + 10, false);
        defaults.put("Shelf.TinyType.Standard.Renderer", tinyFactory);
    }

    /**
     * Internal helper, installs Card Type Settings.
     */
    private void installCardTypeSettings()
    {
        // Installed eagerly by initialize.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Card Type settings");

        defaults.put("Card.Type.Standard.Label", "ilog.tgo.Card_Type_Standard");
        defaults.put("Card.Type.EmptySlot.Label", "ilog.tgo.Card_Type_EmptySlot");

        // The factories are kept in locals first and put afterwards. The result is the same as
        // building them inline.
        IltBaseRendererFactory std = new IltBaseRendererFactory() {
            public IltBaseRenderer createValue() {
                return new IltCardBaseRenderer.Standard();
            }
        };

        defaults.put("Card.Type.Standard.Renderer", std);


        IltBaseRendererFactory empSlot = new IltBaseRendererFactory() {
            public IltBaseRenderer createValue() {
                return new IltCardBaseRenderer.EmptySlot();
            }
        };

        defaults.put("Card.Type.EmptySlot.Renderer", empSlot);


        // 0xDD is 221 and 0x2 is 2. The tiny card and tiny empty slot factories pass identical
        // numbers and differ only in image path.
        IltTinyImageBaseRendererFactory tinyCardFactory = new IltTinyImageBaseRendererFactory("ilog/tgo/tiny_card.png", 0xDD, 0x2, 206, false);
        defaults.put("Card.TinyType.Standard.Renderer", tinyCardFactory);


        IltTinyImageBaseRendererFactory tinyEmptySlotFactory = new IltTinyImageBaseRendererFactory("ilog/tgo/tiny_slot.png", 0xDD, 0x2, 206, false);
        defaults.put("Card.TinyType.EmptySlot.Renderer", tinyEmptySlotFactory);

    }

    /**
     * Internal helper, installs Card Carrier Type Settings.
     */
    private void installCardCarrierTypeSettings()
    {
        // Installed eagerly by initialize.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Card Carrier Type settings");

        defaults.put("CardCarrier.Type.Standard.Label", "ilog.tgo.CardCarrier_Type_Standard");

        // Standard Renderer
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltCardCarrierBaseRenderer.Standard();
                }
            };
            defaults.put("CardCarrier.Type.Standard.Renderer", factory);
        }

        // Uses the same numeric arguments as the tiny card factories, with its own image path.
        IltTinyImageBaseRendererFactory tinyFactory = new IltTinyImageBaseRendererFactory("ilog/tgo/tiny_card_carrier.png", 0xDD, 0x2, 206, false);
        defaults.put("CardCarrier.TinyType.Standard.Renderer", tinyFactory);
    }

    /**
     * Internal helper, installs "Logical" Type Settings.
     */
    private void installLogicalTypeSettings()
    {
        // Installed eagerly by initialize. The logical renderer is stored under an "Object." key,
        // not a type-specific one.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Logical Type settings");

        // Standard Renderer
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    // The logical renderer is built with no arguments, so every renderer this
                    // factory returns is configured identically.
                    return new IltLogicalBaseRenderer();
                }
            };
            defaults.put("Object.LogicalType.Standard.Renderer", factory);
        }
    }

    /**
     * Internal helper. Installs Tiny Type Settings.
     */
    private void installTinyTypeSettings()
    {
        // Installed eagerly by initialize, first of the eager groups.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Tiny Type settings");

        // Standard Renderer
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    // Each created tiny renderer gets the two size arguments 14 and 14.
                    return new IltTinyBaseRenderer(14, 14);
                }
            };
            defaults.put("Object.TinyType.Standard.Renderer", factory);
        }

        {
            // Link, LinkSet and LinkBundle each get a separate factory object, even though all
            // three build the same IltTinyLinkBaseRenderer.
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltTinyLinkBaseRenderer();
                }
            };
            defaults.put("Link.TinyType.Standard.Renderer", factory);
        }

        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltTinyLinkBaseRenderer();
                }
            };
            defaults.put("LinkSet.TinyType.Standard.Renderer", factory);
        }

        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltTinyLinkBaseRenderer();
                }
            };
            defaults.put("LinkBundle.TinyType.Standard.Renderer", factory);
        }


        // The arguments evaluate to 255, 3×16 = 48, and 10×16+9 = 169. The BTS tiny factory below
        // passes the same values with a different image.
        IltTinyImageBaseRendererFactory bTSAAntennaFactory = new IltTinyImageBaseRendererFactory("ilog/tgo/tiny_antenna.png", 0xFF, 3 * 16, 10 * 16 + 9, false);
        defaults.put("BTSAntenna.TinyType.Standard.Renderer", bTSAAntennaFactory);

        IltTinyImageBaseRendererFactory bTSFactory = new IltTinyImageBaseRendererFactory("ilog/tgo/tiny_bts.png", 0xFF, 3 * 16, 10 * 16 + 9, false);
        defaults.put("BTS.TinyType.Standard.Renderer", bTSFactory);
    }

    /**
     * Internal helper. Installs Graphic Performance optimizations.
     */
    private void installGraphicPerformanceSettings()
    {
        // Installed eagerly by initialize.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Graphic Performance optimizations");

        // Both cache switches are stored as the String "true", not as Boolean.TRUE. A reader that
        // compares against a Boolean will not find a match.
        defaults.put("OffscreenCache.Polygon", "true");
        defaults.put("OffscreenCache.BTS", "true");
    }

}
