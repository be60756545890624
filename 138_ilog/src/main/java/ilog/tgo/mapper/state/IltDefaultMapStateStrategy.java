/*
 * Maps an object's state onto its composite graphic. doMap first lets the state system map the
 * whole object, then walks the object state's states and values in step, sending each state except
 * the alarm state through doMapState. The alarm value is held back and mapped only after the base
 * style mapping, and the object mapper's afterAllMapping runs last. doMapState sends a path to the
 * alarm system when it equals the alarm state path, and otherwise to the state system. An object
 * with no object state gets only base styling plus a passive-device mapping of its object state
 * attribute with a null value.
 */
package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.IltMapperLoggers;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltState;
import ilog.tgo.model.IltStateSystem;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.util.Trace;

import java.util.Enumeration;
import java.util.logging.Level;

/**
 * The default state mapping strategy.
 */
public class IltDefaultMapStateStrategy implements IltMapStateStrategy {

    static {
        Trace.BeginInit(IltDefaultMapStateStrategy.class);
        Trace.EndInit(IltDefaultMapStateStrategy.class);
    }

    /**
     * Constructs a new <code>IltDefaultMapStateStrategy</code>.
     */
    public IltDefaultMapStateStrategy() {}

    /**
     * Maps the specified object's state to the specified composite graphic.
     * @param object
     * @param graphic
     */
    public void doMap(IltObject object, IltCompositeGraphic graphic) {
        IltObjectState objectState = object.getObjectState();
        if (objectState != null) {
            if (IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINEST))
                IltMapperLoggers.ilog_tgo_mapper.log(Level.FINEST, "Starting map procedure to {0}", new Object[] {object.getName()});
            IltStateSystem stateSystem = objectState.getStateSystem();
            if (stateSystem != null)
                stateSystem.map(object, graphic);
            IltAlarmSystem alarmSystem = objectState.getAlarmSystem();

            Enumeration enumStates = objectState.states();
            Enumeration enumValues = objectState.values();

            Object alarm = null;

            // One path instance is reused for every state; only its last component is replaced, so
            // each path handed to doMapState holds a single state and is changed on the next pass.
            IltStatePath path = new IltStatePath((IltStatePath) null, (IltState) null);
            // States and values are paired by position, and the loop stops as soon as either
            // enumeration runs out.
            while (enumStates.hasMoreElements() && enumValues.hasMoreElements()) {
                IltState state = (IltState) enumStates.nextElement();
                Object value = enumValues.nextElement();
                path.setLastPathComponent(state);
                if (alarmSystem != null && path.equals(alarmSystem.getAlarmStatePath())) {
                    // The alarm value is kept aside so that its mapping runs after
                    // applyBaseStyleMapping, unlike the other states, which are mapped before it.
                    alarm = value;
                }
                else {
                    doMapState(object, graphic, path, value);
                }
            }
            object.getObjectMapper().applyBaseStyleMapping(graphic, object);
            // alarmSystem cannot be null here, because alarm is only assigned when alarmSystem is
            // non-null; a null alarm value skips alarm mapping.
            if (alarm != null) {
                doMapState(object, graphic, alarmSystem.getAlarmStatePath(), alarm);
            }
            object.getObjectMapper().afterAllMapping(graphic, object);
            if (IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINEST))
                IltMapperLoggers.ilog_tgo_mapper.log(Level.FINEST, "Finishing map procedure to {0}", new Object[] {object.getName()});
        }
        else {
            object.getObjectMapper().applyBaseStyleMapping(graphic, object);
            IltObjectMapperConfigurator.GetPassiveDeviceMapper().mapAttribute(object, graphic, IltObject.ObjectStateAttribute, null);
        }
    }

    /**
     * Maps the state denoted by the specified state path of the specified object
     * to the specified composite graphic.
     * @param object
     * @param graphic
     * @param path
     * @param value
     */
    public void doMapState(IltObject object, IltCompositeGraphic graphic, IltStatePath path, Object value) {
        IltObjectState objectState = object.getObjectState();
        if (objectState == null) return;
        IltAlarmSystem alarmSystem = objectState.getAlarmSystem();
        // This uses the same alarm-path test as doMap, so a state given directly to this method is
        // routed the same way as one found during doMap.
        if (alarmSystem != null && path.equals(alarmSystem.getAlarmStatePath())) {
            alarmSystem.mapState(object, graphic, path, value);
        }
        else {
            IltStateSystem stateSystem = objectState.getStateSystem();
            if (stateSystem != null)
                stateSystem.mapState(object, graphic, path, value);
        }
    }
}
