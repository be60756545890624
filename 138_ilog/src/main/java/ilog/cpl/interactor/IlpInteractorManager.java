package ilog.cpl.interactor;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * The interface describing a manager for interactors.
 *
 */

public interface IlpInteractorManager {

    /**
     * Returns the object interactor for this object.
     *
     * @param userObject a user object.
     * @return An object interactor registered for the specified user object.
     * {@code null} is returned if no interactor can be found.
     */
    public IlpObjectInteractor getObjectInteractor(Object userObject);

    /**
     * Returns the object interactor for this representation object.
     * @param object a representation object.
     * @return An object interactor registered for the specified representation
     * object.
     * {@code null} is returned if no interactor can be found.
     */
    public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject object);

    /**
     * Returns the object interactor for this representation object and
     * attribute.
     * @param object a representation object.
     * @param attr an attribute on the representation object.
     * @return An object interactor registered for the specified representation
     * object and attribute.
     * {@code null} is returned if no interactor can be found.
     */
    public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject object,
                                                   IlpAttribute attr);

    /**
     * Returns the object interactor for this object.
     * @param object an object.
     * @return An object interactor registered for the specified
     * object.
     * {@code null} is returned if no interactor can be found.
     */
    public IlpObjectInteractor getObjectInteractor(IlpObject object);

    /**
     * Returns the object interactor for this object and attribute.
     * @param object A IlpObject
     * @param cd an attribute on the object.
     * @return An object interactor registered for the specified
     * object and attribute.
     * {@code null} is returned if no interactor can be found.
     */
    public IlpObjectInteractor getObjectInteractor(IlpObject object,
                                                   IlpAttribute cd);
}
