package ilog.cpl.graphic.css.renderer;

import ilog.cpl.interactor.IlpObjectInteractor;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * This is an interface for managing interactor styling.
 */
public interface IlpInteractorRenderer
{
	/**
	 * Returns <code>true</code> if this interactor renderer is enabled;
	 * <code>false</code> otherwise.
	 * @return <code>true</code> if this interactor renderer is enabled;
	 *         <code>false</code> otherwise.
	 */
	boolean isRendererEnabled();

	/**
	 * Returns the view interactor.
	 * @return the view interactor.
	 */
	IlpViewInteractor getViewInteractor();

	/**
	 * Sets the view interactor.
	 * @param interactor the view interactor.
	 */
	void setViewInteractor(IlpViewInteractor interactor);

	/**
	 * Returns the default representation object interactor. This default
	 * representation object interactor is used if no interactor is registered
	 * for an object attribute.
	 * @param object the representation object.
	 * @return the default representation object interactor.
	 */
	IlpObjectInteractor getObjectInteractor(IlpRepresentationObject object);

	/**
	 * Sets the default representation object interactor.
	 * @param object the representation object.
	 * @param interactor the default representation object interactor.
	 */
	void setObjectInteractor(IlpRepresentationObject object,
			IlpObjectInteractor interactor);

	/**
	 * Returns the representation object interactor by representation object.
	 * @param object the representation object.
	 * @param attribute the attribute.
	 * @return the representation object interactor by representation object.
	 */
	IlpObjectInteractor getObjectInteractor(IlpRepresentationObject object,
			IlpAttribute attribute);

	/**
	 * Sets the representation object interactor for <code>object</code> and
	 * <code>attribute</code>.
	 * @param object the representation object.
	 * @param attribute the attribute.
	 * @param interactor the representation object interactor.
	 */
	void setObjectInteractor(IlpRepresentationObject object,
			IlpAttribute attribute, IlpObjectInteractor interactor);
}
