package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;

/**
 * Representation of the mapping between the SubNetwork attributes and the way SubNetwork has to be drawn and put a label on it.
 */
public class IltSubNetworkMapperConfigurator extends IltObjectMapperConfigurator
{

	@Override
	public void configure(IltObjectInfo info)
	{
		IltObjectSystemMapper mapper = info.getObjectSystemMapper();
		// Name changes reach this mapper and are reported as mapped by IltObjectSystemMapper.
		mapper.add(IltObject.NameAttribute, GetLabelAttributeMapper());
	}

	public static IltAttributeMapper GetLabelAttributeMapper()
	{
		return new IltAttributeMapper()
		{
			// Nothing is set on the graphic.
			public void mapAttribute(IltObject o, IltCompositeGraphic g, IlpAttribute a,
					Object newValue)
			{

			}

		};
	}

}
