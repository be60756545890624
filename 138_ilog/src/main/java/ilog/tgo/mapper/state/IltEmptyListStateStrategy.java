package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltStateListing;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.util.Trace;

/**
 * The empty state listing strategy.
 */
public class IltEmptyListStateStrategy implements IltListStateStrategy {
    static {
        // Only class-load tracing happens here. Both listing methods leave the listing untouched,
        // so this strategy lists no states at all for an object.
        Trace.BeginInit(IltEmptyListStateStrategy.class);
        Trace.EndInit(IltEmptyListStateStrategy.class);
    }

    /**
     * Constructs a new <code>IltEmptyListStateStrategy</code>.
     */
    public IltEmptyListStateStrategy() {}

    /**
     * Lists the state of the specified object into the specified state listing.
     * @param object The current object.
     * @param graphic The composite graphic that represents the object to be listed.
     * @param list The output listing.
     */
    public void doList(IltObject object, IltCompositeGraphic graphic, IltStateListing list) {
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
    public void doListState(IltObject object, IltCompositeGraphic graphic, IltObjectState objectState, IltStateListing list, IltStatePath path, Object secValue) {
    }
}
