package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.IltBaseMapper;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltStatePath;

/**
 * The default state mapper. Maps any state to the same
 * value.
 */
public class IltDefaultStateMapper extends IltBaseMapper implements IltStateMapper {

    /**
     * Constructs a new <code>IltDefaultStateMapper</code>.
     */
    public IltDefaultStateMapper() {}

    /**
     * Maps the state denoted by the specified state path and
     * secondary state value to the specified composite graphic.
     * The state path and value are ignored.
     * @param source The source object.
     * @param target The target composite graphic.
     * @param path The state path.
     * @param sec The secondary state value.
     */
    public void mapState(IltObject source, IltCompositeGraphic target, IltStatePath path, Object sec) {
        // The path and value are ignored, so every state mapped here gives the same result, driven
        // only by the source object.
        map(source, target);
    }
}
