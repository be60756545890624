/*
 * Copies BTS display settings from an antenna's container onto the antenna graphic, after the
 * inherited base style mapping has run. The container's style comes from its graphic's legend when
 * that graphic exists. Otherwise it comes from the style manager of the antenna graphic's view, or
 * from the container's own legend when there is no view. Nine properties are read from that style
 * into a fresh base style mapping, which is then applied to the antenna graphic in one call.
 */
package ilog.tgo.mapper;

import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.graphic.IltBaseStyleMapping;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltBTSAntenna;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;

// --------------------------------------------------------------------------
/**
 * The mapper used to instantiate and define the common properties for BTS Antenna objects
 *
 */
public class IltBTSAntennaMapper extends IltObjectMapper
{

	static {
		Trace.BeginInit(IltBTSAntennaMapper.class);
		Trace.EndInit(IltBTSAntennaMapper.class);
	}
	
	// --------------------------------------------------------------------------
	/**
	 * Constructor.
	 * @param name The name of this mapper.
	 */
	public IltBTSAntennaMapper(String name) {
		super(name);
	}
	
	@Override
	public void applyBaseStyleMapping(IltCompositeGraphic graphic, IltObject object)
	{
		// The inherited mapping runs first, so the parent values applied at the end come after it.
		super.applyBaseStyleMapping(graphic, object);
		IltCompositeGraphic g = graphic;
		IltBTSAntenna antennaObject = (IltBTSAntenna)object;
		IltObject parent = antennaObject.getContainer();
		// An antenna without a container keeps only the inherited mapping.
		if (parent == null)
			return;
		IltGraphic parentGraphic = null;
		IlpStyle parentStyle = null;
		// The container's graphic is looked up in the same manager as the antenna graphic.
		parentGraphic = parent.getGraphic(g.getManagerNotNull());
		if (parentGraphic != null)
		{
			parentStyle = parentGraphic.getLegend();
		}
		else
		{
			if (g.getView() != null)
				parentStyle = parent.getLocalStyle(g.getView().getStyleManager());
			else
				parentStyle = parent.getLegend();
		}
		
		IltBaseStyleMapping mapping = null;
		mapping = new IltBaseStyleMapping();
		Object rotation = null;
		IlpKey property;
		
		// The variable named rotation holds each copied property value in turn, not only the
		// rotation.
		property = IltBTS.Rotation;
		rotation = parentStyle.getValue(property);
		mapping.setLiteralSilently(property, rotation);
		
		property = IltBTS.PowerMaxValue;
		rotation = parentStyle.getValue(property);
		mapping.setLiteralSilently(property, rotation);
		
		property = IltBTS.AntennaRadius;
		rotation = parentStyle.getValue(property);
		mapping.setLiteralSilently(property, rotation);
		
		property = IltBTS.AlphaBeamWidth;
		rotation = parentStyle.getValue(property);
		mapping.setLiteralSilently(property, rotation);
		
		property = IltBTS.BeamWidthRadius;
		rotation = parentStyle.getValue(property);
		mapping.setLiteralSilently(property, rotation);
		
		property = IltBTS.AntennaVisible;
		rotation = parentStyle.getValue(property);
		mapping.setLiteralSilently(property, rotation);
	
		property = IltBTS.BeamWidthVisible;
		rotation = parentStyle.getValue(property);
		mapping.setLiteralSilently(property, rotation);
		
		property = IltBTS.AntennaAntialiasing;
		rotation = parentStyle.getValue(property);
		mapping.setLiteralSilently(property, rotation);
		
		property = IltBTS.BeamWidthBorderVisible;
		rotation = parentStyle.getValue(property);
		mapping.setLiteralSilently(property, rotation);
		
		// All nine literals reach the graphic in this single apply call.
		mapping.apply(graphic);
		
	}


}
