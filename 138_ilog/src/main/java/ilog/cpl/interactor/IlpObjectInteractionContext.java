package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * This interface represents the context necessary to control the behavior of an
 * object interactor.
 * <p>
 * Object interactors are associated with a view and a representation object.
 * 
 */
public interface IlpObjectInteractionContext extends IlpInteractionContext {

	/**
	 * Returns the graphic associated with the interaction position.
	 * 
	 * @return The graphic at the interaction position.
	 */
	public IlpGraphic getGraphic();

	/**
	 * Returns the representation object associated with the interaction
	 * position.
	 * 
	 * @return The representation object at the interaction position.
	 */
	public IlpRepresentationObject getRepresentationObject();

	/**
	 * Returns the attribute associated with the interaction position.
	 * 
	 * @return The attribute or <code>null</code> for all attributes.
	 */
	public IlpAttribute getAttribute();
}
