package ilog.tgo.mapper.state;

import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltTrap;
import ilog.tgo.model.internal.IltAlarmSeverityState;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.util.Trace;

/**
 * The default trap system mapper.
 */
public class IltDefaultTrapSystemMapper extends IltAlarmSystemMapper {

    /**
     * Class-wide default factory. It is created lazily and can only be replaced with a non-null
     * value.
     */
    private static IltStateMapperFactory defaultAlarmSeverityStateMapperFactory;

    static {
        Trace.BeginInit(IltDefaultTrapSystemMapper.class);
        Trace.EndInit(IltDefaultTrapSystemMapper.class);
    }

    private static void createDefaultAlarmSeverityStateMapperFactory() {
        IltDefaultTrapSystemMapper.defaultAlarmSeverityStateMapperFactory =
            new IltStateMapperFactory() {
                // The path's last component is cast to IltAlarmSeverityState, so any other state
                // type throws ClassCastException.
                public IltStateMapper create(IltStatePath path) {
                    IltAlarmSeverityState state = (IltAlarmSeverityState) path.getLastPathComponent();
                    IltAlarmSeverity severity = state.getSeverity();
                    IltDefaultStateMapper stateMapper = new IltDefaultStateMapper();
                    IltMapping mapping = new IltMapping();
                    // Each call builds a new mapper holding a single mapping with one trap type
                    // graphic update for this severity.
                    IltTrapTypeGraphicUpdate graphicUpdate = new IltTrapTypeGraphicUpdate(severity);
                    mapping.add(graphicUpdate);
                    stateMapper.add(mapping);
                    return stateMapper;
                }
            };
    }

    /**
     * Constructs a new <code>IltDefaultTrapSystemMapper</code>.
     */
    public IltDefaultTrapSystemMapper() {}

    /**
     * Registers a trap type.
     * @param severity The trap type to be registered.
     */
    public static void RegisterType(IltAlarmSeverity severity) {
        // Assumes the trap alarm system is an IltBaseSystem whose mapper is an
        // IltAlarmSystemMapper. Otherwise a ClassCastException is thrown.
        IltAlarmSystemMapper mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltTrap.GetAlarmSystem()).getMapper();
        mapper.addMapping(severity);
    }

    /**
     * Returns the default mapper factory for mappers that map the trap alarm
     * states.
     * @return The default mapper factory for mappers that map the trap alarm
     * states.
     */
    public static IltStateMapperFactory GetDefaultAlarmSeverityStateMapperFactory() {
        // The built-in factory is created on first use if none was set.
        if (defaultAlarmSeverityStateMapperFactory == null)
            createDefaultAlarmSeverityStateMapperFactory();
        return defaultAlarmSeverityStateMapperFactory;
    }

    /**
     * Sets the default mapper factory for mapper that map the trap alarm states.
     * @param factory The new default mapper factory for mappers that map the trap alarm
     * states.
     */
    public static void SetDefaultAlarmSeverityStateMapperFactory(IltStateMapperFactory factory) {
        // A null factory is ignored, so the default can never be cleared.
        if (factory != null)
            IltDefaultTrapSystemMapper.defaultAlarmSeverityStateMapperFactory = factory;
    }

    /**
     * Returns the mapper factory for mappers that map the trap alarm
     * states.
     * @return The mapper factory for mappers that map the trap alarm
     * states.
     */
    @Override
    public IltStateMapperFactory getAlarmSeverityStateMapperFactory() {
        // A factory set on this instance takes precedence over the class-wide default.
        IltStateMapperFactory stateMapperFactory = getInternalAlarmSeverityStateMapperFactory();
        if (stateMapperFactory == null)
            stateMapperFactory = GetDefaultAlarmSeverityStateMapperFactory();
        return stateMapperFactory;
    }
}
