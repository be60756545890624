/*
 * Configures and creates chart decorations for object graphics. The adder stores a chart mapping
 * and a decoration source, and hands its shared static factory to the base adder. When the adder
 * is applied, the factory reads both values back from the adder. It builds an IltChartDecoration
 * and fills in its values from the object's current state.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.model.IltLimitedNumericState;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;

/**
 * A <code>IltDecorationAdder</code> that adds
 * an IltChartDecoration to objects.
 */
public class IltChartDecorationAdder extends IltDecorationAdder {
	private IltChartMapping mapping;
	private IltDecorationSource decorationSource;
	
	public IltChartDecorationAdder(IlpAttribute attribute,
			IltGraphicElementName name,
			IltDecorationPosition position,
			IltChartMapping mapping,
			IltLimitedNumericState decorationSource) {
		// Every instance uses the shared DefaultChartDecorationFactory, which reads this adder's
		// mapping and source only when it creates a decoration. Later calls to setMapping or
		// setDecorationSource therefore affect only decorations created after them.
		super(attribute, name, position, DefaultChartDecorationFactory);
		this.mapping = mapping;
		this.decorationSource = decorationSource;
	}
	
	public IltChartMapping getMapping() {
		return mapping;
	}
	
	public void setMapping(IltChartMapping mapping) {
		if(mapping == null) throw new IllegalArgumentException("IltChartMapping can not be null");
		this.mapping = mapping;
	}
	
	/**
	 * The factory casts the stored source to IltLimitedNumericState, so any source set here must
	 * be of that type for decorations to be created.
	 */
	public void setDecorationSource(IltDecorationSource decorationSource) {
		this.decorationSource = decorationSource;
	}
	
	public IltDecorationSource getDecorationSource() {
		return decorationSource;
	}

	// the default factory
	public static IltDecorationFactory DefaultChartDecorationFactory = new IltDecorationFactory() {
		/** Create a decoration object. */
		public IltcGraphicChild create(IltGraphic objectGraphic,
				IltGraphicElementName name,
				Object adderObject) {
			IltChartDecorationAdder adder = (IltChartDecorationAdder)adderObject;
			IltChartMapping mapping = adder.getMapping();
			IltLimitedNumericState decorationSource = (IltLimitedNumericState)adder.getDecorationSource();

			// The decoration is built before the state is read, so it is returned even when no
			// state or value is available, just without values.
			IltChartDecoration decoration = new IltChartDecoration(adder.getAttribute(),
					name,
					decorationSource,
					mapping);
			
			IltObjectState objectState = IltObject.FromGraphic(objectGraphic).getObjectState();
			if(objectState != null) {
				// Looks up the source's current value in the object state; a missing value leaves
				// the decoration's values unset.
				Object value = objectState.get(decorationSource);
				if(value != null) {
					decoration.setValues(decorationSource.getValues(value));
				}
			}
			
			return decoration;
		}
		
	};

}
