package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.IltListStrategy;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltStateListing;
import ilog.tgo.model.internal.IltStatePath;

/**
 * The base interface for listing states.
 */
public interface IltListStateStrategy extends IltListStrategy {

   /**
    * Lists the state value of the state denoted by the specified
    * state path of the specified object into the specified state listing.
    * @param object The current object.
    * @param graphic The composite graphic that represents the object to be listed.
    * @param objectState The object state.
    * @param list The output listing.
    * @param path The state path that denotes the state to be listed.
    * @param secaValue The state value of the state denoted by the specified state path.
    * @see #doList
    */
    public void doListState(IltObject object, IltCompositeGraphic graphic, IltObjectState objectState, IltStateListing list, IltStatePath path, Object secaValue);
}
