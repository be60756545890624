package ilog.cpl.css.internal;

import ilog.cpl.css.IlpObjectCustomization;
import ilog.cpl.graphic.css.renderer.IlpInteractorRenderer;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * Customization of a whole representation object. It also carries the interactor renderer used for
 * that object.
 */
public interface IlpMutableObjectCustomization extends IlpCustomization,
		IlpObjectCustomization {

	/**
	 * Returns the representation object to which the customization should be
	 * applied, or null if there is no such object.
	 * 
	 * @see #setIlpRepresentationObject
	 **/
	IlpRepresentationObject getIlpRepresentationObject();

	/**
	 * Sets the representation object to which the customization should be
	 * applied.
	 * 
	 * @param representation
	 *            The representation object.
	 **/
	void setIlpRepresentationObject(IlpRepresentationObject representation);

	/**
	 * Setter and getter for the interactor renderer kept alongside the representation object.
	 */
	public abstract void setInteractorRenderer(
			IlpInteractorRenderer interactorRenderer);

	public abstract IlpInteractorRenderer getInteractorRenderer();

}
