package ilog.cpl.interactor;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * A default implementation of {@link IlpMutableInteractorManager}.
 */
public class IlpDefaultInteractorManager implements IlpMutableInteractorManager {

    /**
     * The fallback is consulted only when this manager's own lookup returns null; null means there
     * is no fallback. It may itself be another IlpDefaultInteractorManager, which forms a chain of
     * lookups.
     */
    private IlpInteractorManager defaultInteractorManager;
    /**
     * Holds this manager's own registrations. It is created once, with this manager as owner, and
     * never replaced.
     */
    private IlpInteractorManagerSupport interactorManagerSupport =
            new IlpInteractorManagerSupport(this);

    /**
     * Get the object interactor for a given object 
     * if it exists or <code>null</code> otherwise.
     * <p>
     * If there is no interactor, this method asks for it from the
     * default interactor manager of this manager.
     *
     * @param object An object.
     *
     * @return The object interactor for the given object, or
     * <code>null</code> if no interactor is defined for this object.
     */
    public IlpObjectInteractor getObjectInteractor(Object object) {

        // The overload is chosen at compile time from the argument's static type. A representation
        // object held in an Object variable therefore comes here, not to the
        // IlpRepresentationObject overload.
        IlpObjectInteractor objectInteractor =
            interactorManagerSupport.getObjectInteractor(object);

        // A local registration always wins. The default manager is asked only when nothing is
        // registered here.
        if (objectInteractor == null && defaultInteractorManager != null) {
            objectInteractor = defaultInteractorManager.getObjectInteractor(object);
        }

        return objectInteractor;
    }

    /**
     * Gets the object interactor for a given representation object.
     * <p>
     * If there is no interactor, this method asks for it from the
     * default interactor manager of this manager.
     *
     * @param representationObject A representation object.
     *
     * @return The object interactor for the given representation object, or
     *         <code>null</code> if no interactor is defined for this object.
     */
    public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject representationObject) {
        // Same order as the other lookups: this manager first, then the default manager.
        IlpObjectInteractor objectInteractor =
            interactorManagerSupport.getObjectInteractor(representationObject);
        if (objectInteractor == null && defaultInteractorManager != null) {
            objectInteractor = defaultInteractorManager.getObjectInteractor(representationObject);
        }
        return objectInteractor;
    }

    /**
     * Gets the attribute interactor for a given representation object and
     * an  attribute which corresponds to one of the representation
     * object's sub-parts.
     * <p>
     * If there is no interactor, this method asks for it from the
     * default interactor manager of this manager.
     *
     * @param representationObject A representation object.
     * @param attribute An attribute.
     *
     * @return the attribute interactor for the given representation object and
     *         the attribute or <code>null</code> if nothing is found.
     */
    public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject representationObject,
                                                   IlpAttribute attribute) {
        // The pair is passed as is to both the support and the default manager. No lookup by the
        // representation object alone is made here.
        IlpObjectInteractor objectInteractor = interactorManagerSupport.getObjectInteractor(representationObject,
                                                                                            attribute);

        if (objectInteractor == null && defaultInteractorManager != null) {
            objectInteractor = defaultInteractorManager.getObjectInteractor(representationObject,
                                                                            attribute);
        }
        return objectInteractor;
    }

    /**
     * Gets the object interactor for a given delegate object.
     * <p>
     * If there is no interactor, this method asks for it from the
     * default interactor manager of this manager.
     *
     * @param object A delegate object.
     *
     * @return The object interactor for the given delegate object, or
     *         <code>null</code> if no interactor is defined for this object.
     */
    public IlpObjectInteractor getObjectInteractor(IlpObject object) {
        // Delegate objects have their own registrations, separate from those of representation
        // objects.
        IlpObjectInteractor objectInteractor =
            interactorManagerSupport.getObjectInteractor(object);

        if (objectInteractor == null && defaultInteractorManager != null) {
            objectInteractor = defaultInteractorManager.getObjectInteractor(object);
        }
        return objectInteractor;
    }

    /**
     * Gets the object interactor for a given delegate object and an
     * attribute.
     * <p>
     * If there is no attribute interactor, this method asks for it from the
     * default interactor manager of this manager.
     *
     * @param object A delegate object.
     * @param attribute An attribute.
     *
     * @return the attribute interactor for the given delegate object and
     *         the attribute or <code>null</code> if nothing is found.
     */
    public IlpObjectInteractor getObjectInteractor(IlpObject object,
                                                   IlpAttribute attribute) {
        IlpObjectInteractor objectInteractor =
            interactorManagerSupport.getObjectInteractor(object,
                                                         attribute);
        // As with the other lookups, the default manager is queried with the same pair only when
        // nothing is registered here.
        if (objectInteractor == null && defaultInteractorManager != null) {
            objectInteractor =
                defaultInteractorManager.getObjectInteractor(object,
                                                             attribute);
        }
        return objectInteractor;
    }
        
    /**
     * Sets the object interactor for a given object.
     *
     * @param object An object.
     * @param objectInteractor An object interactor.
     */
    public void setObjectInteractor(Object object,
                                    IlpObjectInteractor objectInteractor) {
        // Setters register only in this manager; the default manager is never modified here.
        interactorManagerSupport.setObjectInteractor(object, objectInteractor);
    }

    /**
     * Sets the object interactor for a given representation object.
     *
     * @param representationObject A representation object.
     * @param objectInteractor An object interactor.
     */
    public void setObjectInteractor(IlpRepresentationObject representationObject,
                                    IlpObjectInteractor objectInteractor) {
        interactorManagerSupport.setObjectInteractor(representationObject, objectInteractor);
    }
    
    /**
     * Sets the attribute interactor for a given representation object and a
     * attribute.
     *
     * @param representationObject A representation object.
     * @param attribute An attribute.
     * @param objectInteractor An attribute interactor.
     */
    public void setObjectInteractor(IlpRepresentationObject representationObject,
                                    IlpAttribute attribute,
                                    IlpObjectInteractor objectInteractor) {
        interactorManagerSupport.setObjectInteractor(representationObject, attribute, objectInteractor);
    }

    /**
     * Sets the interactor for a given delegate object.
     *
     * @param object A delegate object.
     * @param objectInteractor An object interactor.
     */
    public void setObjectInteractor(IlpObject object,
                                    IlpObjectInteractor objectInteractor) {

        interactorManagerSupport.setObjectInteractor(object, objectInteractor);
    }

    /**
     * Sets the interactor for a given delegate object and a attribute.
     *
     * @param object A delegate object.
     * @param attribute An attribute.
     * @param objectInteractor An attribute interactor.
     */
    public void setObjectInteractor(IlpObject object,
                                    IlpAttribute attribute,
                                    IlpObjectInteractor objectInteractor) {

        interactorManagerSupport.setObjectInteractor(object, attribute, objectInteractor);
    }

    /**
     * Removes the interactors registered for a given representation object.
     *
     * @param representationObject a representation object.
     */
    public void removeObjectInteractors(IlpRepresentationObject representationObject) {
        // Removal affects only this manager's registrations. Afterwards, lookups for the object
        // fall through to the default manager if one is set.
        interactorManagerSupport.removeObjectInteractors(representationObject);
    }

    /**
     * Removes the interactors registered for a given delegate object.
     *
     * @param object A delegate object.
     */
    public void removeObjectInteractors(IlpObject object) {
        // Affects only this manager; entries held by the default manager stay in place.
        interactorManagerSupport.removeObjectInteractors(object);
    }

    /**
     * Removes all the interactors registered in this manager.
     */
    public void removeObjectInteractors() {
        // Clears only the local registrations. The default manager and its entries are untouched.
        interactorManagerSupport.removeObjectInteractors();
    }

    /**
     * Gets the default interactor manager.
     * <p>
     * If this manager cannot find an interactor when asked for it, it
     * asks its default interactor manager.
     *
     * @return the default interactor manager
     */
    public IlpInteractorManager getDefaultInteractorManager() {
        return defaultInteractorManager;
    }

    /**
     * Sets the default interactor manager.
     * <p>
     * If this manager cannot find an interactor when asked for it, it
     * asks its default interactor manager.
     *
     * @param defaultInteractorManager the default interactor manager
     */
    public void setDefaultInteractorManager(IlpInteractorManager defaultInteractorManager) {
        // Takes effect on the next lookup. Null disables the fallback.
        this.defaultInteractorManager = defaultInteractorManager;
    }
}
