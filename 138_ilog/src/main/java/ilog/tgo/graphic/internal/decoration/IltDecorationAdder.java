package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationContainer;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltDecorationPositionValueGetter;
import ilog.tgo.graphic.internal.IltGraphicElementNameValueGetter;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.model.IltObject;

/**
 * Implementor of <code>IltGraphicUpdate</code> that adds
 * exactly one decoration to an object. The class has
 * a couple of constructor flavors that differ in
 * decoration name and position definition method - whether those will be fixed or variable. */
public class IltDecorationAdder implements IltGraphicUpdate {

	protected IlpAttribute _attribute;

	// the constructors set either 'position' or 'positionGetter'
	private IltDecorationPosition position;
	/**
	 * When set, the getter takes precedence over the fixed position in getPosition. The same holds
	 * for nameGetter over name.
	 */
	private IltDecorationPositionValueGetter positionGetter;

	// the constructors set either 'name' or 'nameGetter'
	private IltGraphicElementName name;
	private IltGraphicElementNameValueGetter nameGetter;
	
	private IltDecorationContainer container;

	// factory that creates a decoration
	private IltDecorationFactory factory;

	/** Construct a <code>IltDecorationAdder</code>. */
	public IltDecorationAdder(IlpAttribute attribute) {
		_attribute = attribute;
		// The default factory returns null, so an adder built with this constructor alone adds
		// nothing until a real factory is set.
		factory = nullFactory;
	}
	
	public IltDecorationAdder(IlpAttribute attribute,
			IltGraphicElementName name,
			IltDecorationPosition position,
			IltDecorationFactory factory) {
		this(attribute);
		this.name = name;
		this.position = position;
		setDecorationFactory(factory);
	}

	public IltDecorationAdder(IlpAttribute attribute,
			IltGraphicElementNameValueGetter nameGetter,
			IltDecorationPositionValueGetter positionGetter,
			IltDecorationFactory factory) {
		this(attribute);
		this.nameGetter = nameGetter;
		this.positionGetter = positionGetter;
		setDecorationFactory(factory);
	}

	public IlpAttribute getAttribute() {
		return _attribute;
	}
	
	/** Set a new factory to be used to create a decoration.
	 * A <code>null</code> factory will be ignored. */
	public void setDecorationFactory(IltDecorationFactory factory) {
		// A null factory keeps the previous one, so factory is never null.
		if(factory != null) {
			this.factory = factory;
		}
	}
	
	public IltGraphicElementName getName(IltGraphic objectGraphic) {
		return (nameGetter != null) 
				? nameGetter.get(IltObject.FromGraphic(objectGraphic), objectGraphic)
				: name;
	}
	
	public IltDecorationPosition getPosition(IltGraphic objectGraphic) {
		return (positionGetter != null) 
				? positionGetter.get(IltObject.FromGraphic(objectGraphic), objectGraphic)
				: position;
	}
	
	protected IltcGraphicChild createDecoration(IltGraphic objectGraphic) {
		// The factory receives this adder, so subclass factories can cast it and read their
		// mapping and source.
		return factory.create(objectGraphic, getName(objectGraphic), this);
	}
	
	public void setContainer(IltDecorationContainer container) {
		this.container = container;
	}
	
	protected IltDecorationContainer getContainer() {
		return container;
	}
	
	public void apply(IltGraphic objectGraphic) {
		// The decoration is created before the position is resolved, so the factory runs even when
		// the position turns out null, and its result is then discarded.
		IltcGraphicChild decoration = createDecoration(objectGraphic);
		
		IltDecorationPosition decorationPosition = getPosition(objectGraphic);

		// Nothing is added if either the decoration or the position is null.
		if(decoration != null && decorationPosition != null) {
			// Without an explicit container, the object graphic must belong to a composite graphic
			// whose decoration container receives the decoration.
			if(container == null) {
				IltCompositeGraphic compositeGraphic = objectGraphic
						.getCompositeGraphic();
				IltDecorationContainer container = compositeGraphic
						.getDecorationContainer();
				container.addDecoration(decorationPosition, decoration);
			} else {
				container.addDecoration(decorationPosition, decoration);
			}
		}
	}
	
	// the factory that always returns null - e.g. does nothing,
	// it is used by default
	private static IltDecorationFactory nullFactory = new IltDecorationFactory() {
		/** Create a decoration object. */
		public IltcGraphicChild create(IltGraphic objectGraphic,
				IltGraphicElementName name, Object adderObject) {
			return null;
		}
	};

}
