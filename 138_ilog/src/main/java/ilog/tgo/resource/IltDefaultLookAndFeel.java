package ilog.tgo.resource;
import ilog.cpl.util.internal.IlpDefaults;
import ilog.tgo.model.internal.IltStateNames;

import java.util.Hashtable;
import java.util.logging.Level;

/**
* Default Look And Feel class. This class describes the default look and feel of the tango application.
 *
 */
public class IltDefaultLookAndFeel implements IltLookAndFeel {
    private String name;
    private IlpDefaults defaults;

    private boolean miscStateInstalled          = false;
    private boolean performanceStateInstalled   = false;
    private boolean sanStateInstalled           = false;
    private boolean bellcoreStateInstalled      = false;
    private boolean osiStateInstalled           = false;
    private boolean sonetStateInstalled         = false;
    private boolean snmpStateInstalled          = false;
    private boolean linkInstalled               = false;
    private boolean functionInstalled           = false;
    private boolean familyInstalled             = false;
    private boolean typeInstalled               = false;
    private boolean portTypeInstalled           = false;
    private boolean ledTypeInstalled            = false;

    /**
    * Constructor.
    */
    public IltDefaultLookAndFeel(String name) {
        this.name = name;
        defaults = new IlpDefaults();
    }

    /**
    * Return the look and feel name.
    */
    public String getName() {
        return name;
    }

    /**
    * Return the defaults associated to this look and feel. An IlpDefaults object is returned.
    * @see IlpDefaults
    * @see Hashtable
    */
    public Hashtable getDefaults() {
        // This is the live table, not a copy. Changes made by callers, and the clear in
        // uninitialize, are seen by every holder.
        return defaults;
    }

    /**
    * Lazy initialization for the look and feel.
    */
    public void lazyInitialize(Object key) {
        // Only String keys can trigger lazy loading; any other key is ignored. Matching uses
        // indexOf, so a prefix found anywhere in the key counts, not only at the start.
        if (key instanceof String) {
            String name = (String) key;
            // At most one group is installed per call, and the first matching branch whose flag is
            // still false wins. Once a group is installed, a key matching it can fall through to a
            // later branch if it also contains that branch's prefix, so the order of these tests
            // matters.
            if(!functionInstalled && name.indexOf("NetworkElement.Function.") != -1) {
                // The flag is set before the install call. A lookup made during installation
                // therefore cannot install the group again, and if installation throws, the group
                // stays marked and is not retried.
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
        // Nothing guards against a second call. Installing again overwrites existing keys through
        // Hashtable.put, and if two groups wrote the same key, the later call would win.
        installCardTypeSettings();
        installCardCarrierTypeSettings();
        installOffPageConnectorTypes();
        installLogicalTypeSettings();
        installGraphicPerformanceSettings();
        installAlarmCountSettings();
        installAlarmSeveritySettings();
        installTrapTypeSettings();
        installGeneralSettings();
        installShelfTypeSettings();
    }

    /**
    * clear defaults.
    */
    public void uninitialize() {
        // The flags must be reset together with the clear. Otherwise lazily installed groups would
        // stay marked and their keys would never come back. Eager settings are not restored here,
        // so initialize must be called again.
        defaults.clear();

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
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install General settings");

        defaults.put("InformationWindow.Icon", IltrImage.Info);
        defaults.put("InformationWindow.Acknowledged.Icon", IltrImage.InfoAck);

        defaults.put("SystemWindow.Icon", IltrImage.Sys);
        defaults.put("SystemWindow.Acknowledged.Icon", IltrImage.SysAck);

        defaults.put("Subnetwork.Collapse.Icon", IltrImage.ContainerCollapsion);
        defaults.put("Subnetwork.Expand.Icon", IltrImage.ContainerExpansion);
        defaults.put("Subnetwork.Empty.Icon", IltrImage.EmptyContainerExpansion);
    }

    // Miscellaneous state settings

    /**
    * Setup miscellaneous state settings.
    */
    private void installMiscStateSettings() {
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Miscellaneous state system settings");

        // Each key is the state name followed by ".Icon", so a state named "X" maps to "X.Icon".
        // Hashtable rejects null values, so a null image would throw here.
        defaults.put(IltStateNames.MISC_SECSTATE_SOFTWARE_UPLOAD + ".Icon", IltrImage.SoftUpload);
        defaults.put(IltStateNames.MISC_SECSTATE_SOFTWARE_DOWNLOAD + ".Icon", IltrImage.SoftDownload);
        defaults.put(IltStateNames.MISC_SECSTATE_SOFTWARE_LIMIT_EXCEEDED + ".Icon", IltrImage.SoftLimExc);
        defaults.put(IltStateNames.MISC_SECSTATE_MISMATCHED_CARD + ".Icon", IltrImage.MismCard);
        defaults.put(IltStateNames.MISC_SECSTATE_UNKNOWN_CARD + ".Icon", IltrImage.UnknownCard);
        defaults.put(IltStateNames.MISC_SECSTATE_DOOR_AJAR + ".Icon", IltrImage.DoorAjar);
        defaults.put(IltStateNames.MISC_SECSTATE_LOW_TEMPERATURE_WARNING + ".Icon", IltrImage.LowTemp);
        defaults.put(IltStateNames.MISC_SECSTATE_HIGH_TEMPERATURE_WARNING + ".Icon", IltrImage.HighTemp);
        defaults.put(IltStateNames.MISC_SECSTATE_TEST_PASSED + ".Icon", IltrImage.TestPassed);
        defaults.put(IltStateNames.MISC_SECSTATE_TEST_FAILED + ".Icon", IltrImage.TestFailed);
        defaults.put(IltStateNames.MISC_SECSTATE_THRESHOLD_CROSSING + ".Icon", IltrImage.ThresholdCros);
        defaults.put(IltStateNames.MISC_SECSTATE_PLAN_TO_REMOVE + ".Icon", IltrImage.PlanToRemove);
        defaults.put(IltStateNames.MISC_SECSTATE_UNDER_REPAIR + ".Icon", IltrImage.UnderRepair);
    }

}
