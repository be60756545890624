/*
 * Configures and creates counter decorations for object graphics. The adder holds a counter
 * mapping and a numeric decoration source and hands its shared static factory to the base adder.
 * When a decoration is created, the factory reads the object's state and converts the source's
 * value to a double. It then builds an IltCounterDecoration styled from the mapping, with colors,
 * font and antialiasing resolved against the object graphic.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltCounterMapping;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.model.IltNumericState;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;

/**
 * A <code>IltDecorationAdder</code> that adds
 * an IltCounterDecoration to objects.
 */
public class IltCounterDecorationAdder extends IltDecorationAdder {
	private IltCounterMapping mapping;
	private IltDecorationSource decorationSource;
	
	public IltCounterDecorationAdder(IlpAttribute attribute,
			IltGraphicElementName name,
			IltDecorationPosition position,
			IltCounterMapping mapping,
			IltNumericState decorationSource) {
		super(attribute, name, position, DefaultCounterDecorationFactory);
		this.mapping = mapping;
		this.decorationSource = decorationSource;
	}
	
	public IltCounterMapping getMapping() {
		return mapping;
	}
	
	public void setMapping(IltCounterMapping mapping) {
		if(mapping == null) throw new IllegalArgumentException("IltCounterMapping can not be null");
		this.mapping = mapping;
	}
	
	/**
	 * The factory casts this source to IltNumericState, so any source set here must be of that
	 * type.
	 */
	public void setDecorationSource(IltDecorationSource decorationSource) {
		this.decorationSource = decorationSource;
	}
	
	public IltDecorationSource getDecorationSource() {
		return decorationSource;
	}

	// the default factory
	public static IltDecorationFactory DefaultCounterDecorationFactory = new IltDecorationFactory() {
		/** Create a decoration object. */
		public IltcGraphicChild create(IltGraphic objectGraphic,
				IltGraphicElementName name,
				Object adderObject) {
			IltCounterDecorationAdder adder = (IltCounterDecorationAdder)adderObject;
			IltCounterMapping mapping = adder.getMapping();
			IltNumericState decorationSource = (IltNumericState)adder.getDecorationSource();

			// Stays null when the object has no state; the base adder's apply then adds nothing,
			// so no counter appears until state exists.
			IltCounterDecoration decoration = null;
			
			IltObjectState objectState = IltObject.FromGraphic(objectGraphic).getObjectState();
			if(objectState != null) {
				Object value = objectState.get(decorationSource);
				// The source converts the state's value to a double, and the decoration formats
				// that number into its label text once, at construction.
				double doubleValue = decorationSource.getDouble(value);
				// Colors, font and antialiasing are looked up for each object graphic. Format,
				// padding, heading and glyph stacking come from the mapping alone.
				decoration = new IltCounterDecoration(adder.getAttribute(),
						name,
						decorationSource,
						doubleValue,
						mapping.getFormat(),
						mapping.getForegroundColor(objectGraphic),
						mapping.getBackgroundColor(objectGraphic),
						mapping.getBorderColor(objectGraphic),
						mapping.getFont(objectGraphic),
						mapping.isAntialiasing(objectGraphic),
						mapping.getXPadding(),
						mapping.getYPadding(),
						mapping.getHeading(),
						mapping.getStackGlyphs());
			}
			
			return decoration;
		}
		
	};

}
