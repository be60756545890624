package ilog.cpl.interactor;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * This interface defines protocol to dynamically attach interactors to objects.
 * 
 */
public interface IlpMutableInteractorManager extends IlpInteractorManager {
	/**
	 * Associates the interactor with a representation object.
	 * 
	 * @param object
	 *            The representation object to associate with the interactor.
	 * @param interactor
	 *            A {@link IlpObjectInteractor} to associate with the object.
	 *            Passing <code>null</code> removes the previous interactor
	 *            attached to the representation object if any.
	 */
	void setObjectInteractor(
		IlpRepresentationObject object,
		IlpObjectInteractor interactor);

	/**
	 * Associates the interactor with a representation object when this object
	 * processes the value of this attribute.
	 * 
	 * @param object
	 *            The representation object to associate with the interactor.
	 * @param attribute
	 *            The attribute the interactor is associated with.
	 * @param interactor
	 *            A {@link IlpObjectInteractor} to associate with the object.
	 *            Passing <code>null</code> removes the previous interactor
	 *            attached to the representation object if any.
	 */
	void setObjectInteractor(
		IlpRepresentationObject object,
		IlpAttribute attribute,
		IlpObjectInteractor interactor);

	/**
	 * Associates the interactor with an {@link IlpObject}.
	 * <p>
	 * It is associated with any representation objects which handle this model
	 * object.
	 * 
	 * @param object
	 *            The object to associate with the interactor.
	 * @param interactor
	 *            A {@link IlpObjectInteractor} to associate with the object.
	 *            Passing <code>null</code> removes the previous interactor
	 *            attached to the model object if any.
	 */
	void setObjectInteractor(IlpObject object, IlpObjectInteractor interactor);

	/**
	 * Associates the interactor with an attribute.
	 * <p>
	 * It is associated with an attribute of any objects which handle this
	 * attribute.
	 * 
	 * @param object
	 *            The object to associate with the interactor.
	 * @param attribute
	 *            The attribute the interactor is associated with.
	 * @param interactor
	 *            A {@link IlpObjectInteractor} to associate with the object.
	 *            Passing <code>null</code> removes the previous interactor
	 *            attached to the attribute if any.
	 */
	void setObjectInteractor(
		IlpObject object,
		IlpAttribute attribute,
		IlpObjectInteractor interactor);

	/**
	 * Removes all interactors which handle the specified representation object.
	 * 
	 * @param object
	 *            The representation object.
	 */
	void removeObjectInteractors(IlpRepresentationObject object);

	/**
	 * Removes all interactors which are associated with the specified model
	 * object.
	 * 
	 * @param object
	 *            The model object.
	 */
	void removeObjectInteractors(IlpObject object);
	
	/**
	 * Associates an object interactor with a given object.
	 * 
	 * @param key An object to define the key associated with the interactor.
	 * @param interactor Object interactor.
	 */
	void setObjectInteractor(Object key, IlpObjectInteractor interactor);
	
	/**
	 * Removes all interactors which are associated with any representation object.
	 */
	void removeObjectInteractors();
}
