package ilog.tgo.mapper.state;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.service.IlpContext;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltSONET;
import ilog.tgo.model.IltState;
import ilog.tgo.model.IltStateListing;
import ilog.tgo.model.IltStateSystem;
import ilog.tgo.model.internal.IltAggregateState;
import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.model.internal.IltStateValueTable;
import ilog.tgo.util.Trace;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;

/**
 * The default state listing strategy.
 */
public class IltDefaultListStateStrategy implements IltListStateStrategy {
    /**
     * Alarm listing strategy. It is created on first use by getAlarmListStateStrategy when nothing
     * has been assigned.
     */
    protected IltListStateStrategy alarmListStateStrategy;

    static {
        Trace.BeginInit(IltDefaultListStateStrategy.class);
        Trace.EndInit(IltDefaultListStateStrategy.class);
    }

    /**
     * Constructs a new <code>IltDefaultListStateStrategy</code>.
     */
    public IltDefaultListStateStrategy() {}

    /**
     * Returns The alarm list state strategy.
     * @return The alarm list state strategy.
     */
    protected IltListStateStrategy getAlarmListStateStrategy() {
        if (alarmListStateStrategy == null)
            alarmListStateStrategy = new IltDefaultAlarmListStateStrategy();
        return alarmListStateStrategy;
    }

    /**
     * Lists the state of the specified object into the specified state listing.
     * @param object The current object.
     * @param graphic The composite graphic that represents the object to be listed.
     * @param list The output listing.
     */
    public void doList(IltObject object, IltCompositeGraphic graphic, IltStateListing list) {
        IltObjectState objectState = object.getObjectState();
        if (objectState == null) return;
        IltAlarmSystem objectAlarmSystem = objectState.getAlarmSystem();
        IltStatePath objectAlarmStatePath =
            objectAlarmSystem != null ? objectAlarmSystem.getAlarmStatePath() : null;
        IltAlarmSystem alarmSystem = IltAlarm.GetAlarmSystem();
        IltStatePath alarmStatePath = alarmSystem.getAlarmStatePath();
        IltStateSystem stateSystem = objectState.getStateSystem();
        // With no state system the list is empty, so the primary-state test below never skips a
        // state.
        Collection primaryStates = stateSystem != null ? stateSystem.getPrimaryStates() : Collections.EMPTY_LIST;

        // Without a graphic there is no legend to consult, so primary states are always listed.
        boolean listPrimary = (graphic != null) ? graphic.getLegend().getBoolean(IltObject.ListPrimaryState) : true;

        Enumeration enumStates = objectState.states();
        Enumeration enumValues = objectState.values();

        // One path object is reused for every state and changed in place. Callees must not keep a
        // reference to it past their call.
        IltStatePath path = new IltStatePath(null, (IltState) null);

        boolean gotAlarm = false;
        Object secs = null;
        // Stops at the shorter of the two enumerations, so states and values pair up by position.
        while (enumStates.hasMoreElements() && enumValues.hasMoreElements()) {
            IltState state = (IltState) enumStates.nextElement();
            Object secValues = enumValues.nextElement();
            path.setLastPathComponent(state);
            // Skips the object's own alarm state path unless it is also the global alarm path.
            // Also skips primary states when the legend turns them off, and both SONET protection
            // paths.
            if ( (path.equals(objectAlarmStatePath) && !path.equals(alarmStatePath)) ||
                (!listPrimary && primaryStates.contains(path)) ||
                 path.equals(IltSONET.GetFromProtectionsPath()) ||
                 path.equals(IltSONET.GetToProtectionsPath()) )
                continue;
            // The alarm state is held back so it is listed after every other state. If it appears
            // more than once, only the last value is kept.
            if (path.equals(alarmStatePath)) {
                gotAlarm = true;
                secs = secValues;
            }
            else
                doListState(object, graphic, objectState, list, path, secValues);
        }

        // The alarm state goes through the alarm strategy rather than this class's doListState.
        if (gotAlarm)
            getAlarmListStateStrategy().doListState(object, graphic, objectState, list, alarmStatePath, secs);
    }

    /**
     * Lists the state value of the state denoted by the specified
     * state path of the specified object into the specified state listing.
     * @param object The current object.
     * @param graphic The composite graphic that represents the object to be listed.
     * @param objectState The object state.
     * @param list The output listing.
     * @param path The state path that denotes the state to be listed.
     * @param secValue The state value of the state denoted by the specified state path.
     * @see #doList
     */
    public void doListState(IltObject object, IltCompositeGraphic graphic, IltObjectState objectState,
                            IltStateListing list, IltStatePath path, Object secValue) {
        if (objectState == null) return;
            // Only the last path component decides between recursing into an aggregate and listing
            // a single state.
            IltState state = path.getLastPathComponent();
            if (state instanceof IltAggregateState) {
                // A null aggregate value lists nothing for that state or its segments.
                if (secValue != null) {
                    IltStateValueTable aggregate = (IltAggregateStateValue) secValue;
                    // The child path extends the given path by one component and is reused for
                    // every segment.
                    IltStatePath subPath = new IltStatePath(path, (IltState) null);
                    Enumeration enumSegs = aggregate.states();
                    Enumeration enumSecs = aggregate.values();
                    while (enumSegs.hasMoreElements() && enumSecs.hasMoreElements()) {
                        IltState seg = (IltState) enumSegs.nextElement();
                        Object sec = enumSecs.nextElement();
                        subPath.setLastPathComponent(seg);
                        doListState(object, graphic, objectState, list, subPath, sec);
                    }
                }
            }
            else {
                // Falls back to the default context unless the graphic has a view.
                IlpContext context = IlpSystem.GetDefaultContext();
                if (graphic != null) {
                    IlpGraphicView view = graphic.getView();
                    if (view != null)
                        context = view.getContext();
                }
                state.list(context, list, secValue);
            }
    }
}
