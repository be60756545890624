/*
 * Gauge decoration whose drawing is an IltGauge built from the mapping's minimum and maximum
 * images, with tool tip text supplied by an optional decoration source. The constructor first
 * creates the element with no graphic. It then sets the gauge's direction and color modifier from
 * the mapping and installs the gauge, and setValue forwards to that gauge.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.internal.IlpToolTipSource;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.service.IlpContext;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGaugeMapping;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.model.IltObject;
import ilog.views.IlvGraphic;

/**
 * A <code>IltGraphicElement</code> that has a decoration source to dynamically refresh the decoration value. 
 * The used <code>IltGraphic</code> is a
 * <code>IltGauge</code>. It effectively implement the gauge decoration.
 */
public class IltGaugeDecoration extends IltGraphicElement implements IlpToolTipSource {

	IltDecorationSource decorationSource;

	@Override
	public IltDecorationSource getDecorationSource() {
		return decorationSource;
	}
	
	public String getToolTipText(IlpContext context) {
		if (decorationSource != null) {
			IltCompositeGraphic compositeGraphic = getRoot();
			IltObject object = (compositeGraphic != null) ? IltObject.FromGraphic(compositeGraphic) : null;
			return decorationSource.getToolTipText(context, object);
		}
		
		return null;
	}
	
	public IltGaugeDecoration(IlpAttribute attribute,
			IltGraphicElementName name,
			IltGaugeMapping mapping) {
		// The three-argument form leaves the source null, so getToolTipText returns null.
		this(attribute, name, null, mapping);
	}
	
	public IltGaugeDecoration(IlpAttribute attribute,
			IltGraphicElementName name,
			IltDecorationSource decorationSource,
			IltGaugeMapping mapping) {
		super(attribute, name, (IlvGraphic) null);
		this.decorationSource = decorationSource;
		IltGauge gauge = new IltGauge(mapping.getMinImage(), mapping.getMaxImage());
		gauge.setDirection(mapping.getDirection());
		gauge.setColorModifier(mapping.getColorModifier());
		setGraphic(gauge);
	}

	/**
	 * The gauge clamps the value to the range 0 to 1 and repaints only when the value changes. For
	 * example, 1.4 becomes 1, and setting the current value again does nothing. The cast relies on
	 * the graphic still being the gauge installed by the constructor.
	 */
	public void setValue(float value) {
		 ((IltGauge) getGraphic()).setValue(value);
	}

}
