package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.Collection;

/**
 * A view interaction context provides the necessary information to control
 * standard view interactors.
 * <p>
 * Each view interaction context is associated with a given view.
 * 
 */
public interface IlpViewInteractionContext extends IlpInteractionContext {
	// property : objects

	/**
	 * Returns the representation objects involved in the interaction.
	 */
	public Collection<IlpRepresentationObject> getRepresentationObjects();

	/**
	 * Adds the representation object to the list of objects involved in the
	 * interaction.
	 */
	public void addRepresentationObject(IlpRepresentationObject object);

	/**
	 * Removes the representation object from the list of objects involved in the
	 * interaction.
	 */
	public boolean removeRepresentationObject(IlpRepresentationObject object);

	// property : graphics

	/**
	 * Returns the graphics involved in the interaction.
	 * 
	 * @return The set of graphics involved in the interaction.
	 */
	public Collection<IlpGraphic> getGraphics();

	/**
	 * Adds the graphic to the list of graphics involved in the interaction.
	 */
	public void addGraphic(IlpGraphic object);

	/**
	 * Removes the graphic from the list of graphics involved in the interaction.
	 */
	public boolean removeGraphic(IlpGraphic object);

	/**
	 * Returns the current object interactive context.
	 * @return The current object interactive context.
	 */
	public IlpObjectInteractionContext getObjectContext();
	
	/**
	 * Sets the current object interactive context.
	 * @param objectContext The current object interactive context.
	 */
	public void setObjectContext(IlpObjectInteractionContext objectContext);
}
