package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltStatePath;

/**
 * An state mapper is the element that can map a {@link ilog.tgo.model.IltState state} of the
 * {@link ilog.tgo.model.IltObject object} to the graphic.
 * <p>
 * This interface has only one method, which does not return any value.
 * 
 */
public interface IltStateMapper {

	/**
	 * This method maps the state to the graphic.
	 * 
	 * @param obj
	 *            Current TGO object which is being mapped.
	 * @param graphic
	 *            Graphic whose state is trying to be mapped.
	 * @param state
	 *            The path to the state that has to be mapped.
	 * @param mappingArg
	 *            The argument that will be passed to the mappers. It can be of
	 *            any type.
	 */
	public void mapState(IltObject obj, IltCompositeGraphic graphic,
			IltStatePath state, Object mappingArg);

}
