package ilog.tgo.mapper;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;

// --------------------------------------------------------------------------
/**
 * The mapper used to instantiate and define the appearance and geometry of empty slot graphic objects.
 *
 */
public class IltEmptySlotMapper extends IltObjectMapper {

	static {
		Trace.BeginInit(IltEmptySlotMapper.class);
		Trace.EndInit(IltEmptySlotMapper.class);
	}
	
	// --------------------------------------------------------------------------
	/**
	 * Constructor.
	 * @param name The name of this mapper.
	 */
	public IltEmptySlotMapper(String name) {
		super(name);
	}
	
	/**
	 * The empty body means neither this mapper nor its superclass applies any base style to empty
	 * slots.
	 */
	@Override
	public void applyBaseStyleMapping(IltCompositeGraphic graphic, IltObject object)
	{
		
	}
}
