package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.IltMapStrategy;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltStatePath;

/**
 * The base interface for mapping states.
 */
public interface IltMapStateStrategy extends IltMapStrategy {

    /**
     * Maps the specified state to the specified composite graphic.
     * @param object
     * @param graphic
     * @param path
     * @param value
     */
    public void doMapState(IltObject object, IltCompositeGraphic graphic, IltStatePath path, Object value);
}
