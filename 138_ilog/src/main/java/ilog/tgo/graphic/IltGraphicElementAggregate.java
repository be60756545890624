package ilog.tgo.graphic;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.attachment.IlpAttachment;
import ilog.cpl.graphic.attachment.internal.IlpDefaultAttachmentManager;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.internal.IltElementGraphicWrapper;
import ilog.views.IlvTransformer;

import java.util.Collection;
import java.util.Collections;

/**
 * A graphic element aggregate built with a basic graphic element.
 */
public class IltGraphicElementAggregate extends IltcGraphicElementAggregate {

	/**
     * Creates a graphic element aggregate.
	 * @param attribute The attribute that describes the graphic element.
	 */
	public IltGraphicElementAggregate(IlpAttribute attribute) {
		// Each aggregate gets its own attachment manager instance, so aggregates never share one.
		super(attribute, new IlpDefaultAttachmentManager());
	}

	// ------ Override IltcGraphicElementAggregate methods that use default logic ------
	
	/**
	 * Gets the children graphic elements.
	 * @return an unmodifiable collection of the children graphic elements.
	 */
	@Override
	public Collection getChildren() {
		// This is a read-only view over the live list: children added later show through it, but
		// callers cannot add or remove through it.
		return Collections.unmodifiableList(_children);
	}
	
	/**
	 * Returns the number of children of this aggregate.
	 */
	@Override
	public int getChildCount() {
		return _children.size();
	}
	
	/**
	 * Adds a child graphic. If graphic is not a IltcGraphicChild instance, 
	 * it is wrapped in an IltElementGraphicWrapper before being added.
	 * @param graphic The graphic to add.
	 */
	@Override
	public void addChild(IlpGraphic graphic) {
		// A graphic that is already an IltcGraphicChild is added as is. Any other graphic,
		// including null, fails this test and is added inside a new IltElementGraphicWrapper.
		if (graphic instanceof IltcGraphicChild)
			super.addChild(graphic);
		else
			super.addChild(new IltElementGraphicWrapper(graphic));
	}

	/**
	 * Adds a child graphic in this aggregate and attach it to the base graphic according to the given attachment.
	 * @param graphic The graphic to add.
	 * @param attachment The attachment.
	 */
	@Override
	public void addChild(IlpGraphic graphic, IlpAttachment attachment) {
		// Unlike addChild(IlpGraphic), this overload does no wrapping. The graphic reaches the
		// base class exactly as given.
		super.addChild(graphic, attachment);
	}

	/**
	 * Gets the base graphic of this aggregate.
	 * @return the base graphic
	 */
	@Override
	public IlpGraphic getBase() {
		return super.getBase();
	}

	/**
	 * Gets the attachment of the specified child graphic.
	 * @param graphic The child graphic.
	 * @return The attachment of the specified child graphic.
	 */
	@Override
	public IlpAttachment getAttachment(IlpGraphic graphic) {
		return super.getAttachment(graphic);
	}

	/**
	 * Sets a new attachment to a child graphic.
	 * @param graphic The child graphic.
	 */
	@Override
	public void setAttachment(IlpGraphic graphic, IlpAttachment attachment) {
		super.setAttachment(graphic,attachment);
	}
	

	// ------ Override IlpGraphicElement methods ------
	
	
	public IltDecorationSource getDecorationSource() {
		// This aggregate has no decoration source, so callers always get null.
		return null;
	}

	@Override 
	public boolean isVisible(IlvTransformer transformer) {
		// Always visible, whatever the transformer.
		return true;
	}

	@Override
	public IlpGraphicView getView() { 
		return super.getView();
	}
	
	@Override
	public IlpRepresentationObject getRepresentationObject() {
		return super.getRepresentationObject(); 
	}
		
	@Override
	public IlpAttribute getAttribute() {
		return super.getAttribute(); 
	}
			
}
