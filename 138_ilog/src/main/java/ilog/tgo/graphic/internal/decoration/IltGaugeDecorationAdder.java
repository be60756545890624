/*
 * Configures and creates gauge decorations for object graphics. The adder stores a gauge mapping
 * and a limited numeric source and hands its shared static factory to the base adder. When the
 * adder is applied, the factory builds an IltGaugeDecoration from the mapping and sets its fill
 * level from the object's current state.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGaugeMapping;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.model.IltLimitedNumericState;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;

/**
 * A <code>IltDecorationAdder</code> that adds
 * an IltGaugeDecoration to objects.
 */
public class IltGaugeDecorationAdder extends IltDecorationAdder {
	private IltGaugeMapping mapping;
	private IltDecorationSource decorationSource;
	
	public IltGaugeDecorationAdder(IlpAttribute attribute,
			IltGraphicElementName name,
			IltDecorationPosition position,
			IltGaugeMapping mapping,
			IltLimitedNumericState decorationSource) {
		// All instances share DefaultGaugeDecorationFactory, which reads the mapping and source
		// from this adder each time it creates a decoration, so setter changes apply only to later
		// decorations.
		super(attribute, name, position, DefaultGaugeDecorationFactory);
		this.mapping = mapping;
		this.decorationSource = decorationSource;
	}
	
	public IltGaugeMapping getMapping() {
		return mapping;
	}
	
	public void setMapping(IltGaugeMapping mapping) {
		if(mapping == null) throw new IllegalArgumentException("IltGaugeMapping can not be null");
		this.mapping = mapping;
	}
	
	/**
	 * The factory casts the source to IltLimitedNumericState, so a source set here must have that
	 * type.
	 */
	public void setDecorationSource(IltDecorationSource decorationSource) {
		this.decorationSource = decorationSource;
	}
	
	public IltDecorationSource getDecorationSource() {
		return decorationSource;
	}

	// the default factory
	public static IltDecorationFactory DefaultGaugeDecorationFactory = new IltDecorationFactory() {
		/** Create a decoration object. */
		public IltcGraphicChild create(IltGraphic objectGraphic,
				IltGraphicElementName name,
				Object adderObject) {
			IltGaugeDecorationAdder adder = (IltGaugeDecorationAdder)adderObject;
			IltGaugeMapping mapping = adder.getMapping();
			IltLimitedNumericState decorationSource = (IltLimitedNumericState)adder.getDecorationSource();

			IltGaugeDecoration decoration = new IltGaugeDecoration(adder.getAttribute(),
					name,
					decorationSource,
					mapping);
			
			IltObjectState objectState = IltObject.FromGraphic(objectGraphic).getObjectState();
			if(objectState != null) {
				// With no state or no value, the gauge keeps its initial value of 0 and is drawn
				// from the minimum image. Otherwise the source's value is passed on, and the gauge
				// clamps it to the range 0 to 1.
				Object value = objectState.get(decorationSource);
				if(value != null) {
					decoration.setValue(decorationSource.getValue(value));
				}
			}
			
			return decoration;
		}
		
	};

}
