package ilog.tgo.resource;

import ilog.cpl.util.internal.IlpDefaults;
import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.internal.IltChartMappingLazyValue;
import ilog.tgo.graphic.internal.IltCounterMappingLazyValue;
import ilog.tgo.graphic.internal.IltGaugeMappingLazyValue;
import ilog.tgo.model.internal.IltStateNames;
import java.util.logging.Level;

/**
 * Registers per-state decoration defaults keyed by state names from IltStateNames. Each state gets
 * four keys: "<name>.Type", "<name>.Gauge", "<name>.Chart" and "<name>.Counter".
 */
public class IltDefaultLookAndFeel implements IltLookAndFeel {

    /**
     * Every put in this class writes here. It must be non-null before either install method runs,
     * or the first put throws NullPointerException and no later key is set.
     */
    private IlpDefaults defaults;

    private boolean bellcoreStateInstalled = false;
    private boolean osiStateInstalled = false;

    /**
     * Installs defaults for fifteen performance states: IN, OUT and their KB, MB and GB forms,
     * INPUT, OUTPUT, PRINT, GENERIC, POWER, TEMPERATURE and BANDWIDTH. Images live under
     * ilog/tgo/performance/ as "<Label>-gauge1.png", "<Label>-gauge2.png", "<Label>-chart1.png"
     * and "<Label>-chart2.png". Each label is written out by hand and does not follow the
     * constant's spelling. For example, IN_KB uses "In_Kb-gauge1.png", so a new state needs its
     * own literal paths.
     */
    private void installPerformanceStateSettings() {
        // This message is logged at FINEST, so it is emitted only when the ilog_tgo_settings
        // logger is enabled for that level.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Performance state system settings");
        String performance;
        // One counter mapping is shared by every ".Counter" key set in this method, so all fifteen
        // performance states hold the same object. Any state kept in it is seen by all of them.
        IltCounterMappingLazyValue cmlv = new IltCounterMappingLazyValue();

        // Defaults for "PERFORMANCE_SECSTATE_INPUT" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_INPUT;
        // Every state in this method defaults to the Gauge type, yet Chart and Counter entries are
        // still registered for the same state. Keys are plain string concatenation, so a null
        // state constant would yield "null.Type" rather than an exception.
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Input-gauge1.png",
                        "ilog/tgo/performance/Input-gauge2.png"));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Input-chart1.png",
                        "ilog/tgo/performance/Input-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_IN" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_IN;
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
        defaults.put(performance + ".Type", IltDecorationType.Gauge);
        // The Print gauge is the only gauge built with a third argument, 8. Every other gauge uses
        // the two-path form, so a block copied from here to add a new state carries that argument
        // along.
        defaults.put(performance + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/performance/Print-gauge1.png",
                        "ilog/tgo/performance/Print-gauge2.png", 8));
        defaults.put(performance + ".Chart",
                new IltChartMappingLazyValue("ilog/tgo/performance/Print-chart1.png",
                        "ilog/tgo/performance/Print-chart2.png"));
        defaults.put(performance + ".Counter", cmlv);

        // Defaults for "PERFORMANCE_SECSTATE_GENERIC" state:
        performance = IltStateNames.PERFORMANCE_SECSTATE_GENERIC;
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
        defaults.put(performance + ".Counter", cmlv);
    }

    /**
     * Installs defaults for twelve SAN states with images under ilog/tgo/SAN/. These labels keep
     * the constant's mixed case, for example "CapacityUtilization-chart1.png". Every entry uses
     * the lazy gauge and chart types except the CPU chart.
     */
    private void installSanStateSettings() {
        // This message is logged at FINEST, like the performance message, and is emitted only when
        // that level is enabled.
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install SAN state system settings");
        String san;
        // This is a separate instance from the one in installPerformanceStateSettings, so SAN and
        // performance states never share a counter mapping. All twelve SAN states share this one.
        IltCounterMappingLazyValue cmlv = new IltCounterMappingLazyValue();

        // Defaults for "SAN_SECSTATE_IO" state:
        san = IltStateNames.SAN_SECSTATE_IO;
        // As with the performance states, every SAN state defaults to the Gauge type while its
        // Chart and Counter entries are registered as well.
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
        defaults.put(san + ".Type", IltDecorationType.Gauge);
        defaults.put(san + ".Gauge",
                new IltGaugeMappingLazyValue("ilog/tgo/SAN/CPU-gauge1.png", "ilog/tgo/SAN/CPU-gauge2.png"));
        // Unlike every other chart entry in both methods, this stores an IltChartMapping
        // constructed right here, not an IltChartMappingLazyValue. Code reading this key gets that
        // type, and anything its constructor throws is thrown while installSanStateSettings runs.
        defaults.put(san + ".Chart", new IltChartMapping("ilog/tgo/SAN/CPU-chart1.png", "ilog/tgo/SAN/CPU-chart2.png"));
        defaults.put(san + ".Counter", cmlv);

        // Defaults for "SAN_SECSTATE_DataAccessDelay" state:
        san = IltStateNames.SAN_SECSTATE_DataAccessDelay;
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
        defaults.put(san + ".Counter", cmlv);
    }
}
