/*
 * Runs its inherited mappings for one decoration position at a time: mapPosition stores the
 * position in a field for the length of the map call, so code reached from map can read it through
 * getPosition, and then sets it back to null.
 */
package ilog.tgo.attacher;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.mapper.IltBaseMapper;
import ilog.tgo.model.IltObject;

import java.util.logging.Level;

public class IltDefaultPositionMapper extends IltBaseMapper
	implements IltPositionMapper {

    private IltDecorationPosition position;

    public IltDecorationPosition getPosition()
	{
		return position;
	}

    public void mapPosition(IltObject object, IltCompositeGraphic graphic,
			IltDecorationPosition position)
	{
		// The guard skips building the argument array when FINE logging is off.
		if (IltAttacherLoggers.ilog_tgo_attacher.isLoggable(Level.FINE)) {
			IltAttacherLoggers.ilog_tgo_attacher.log(Level.FINE, "Mapping position {0} to object {1}",
					new Object[] {position.getName(), object.getName()});
		}
		this.position = position;
		super.map(object, graphic);
		this.position = null;
	}

}
