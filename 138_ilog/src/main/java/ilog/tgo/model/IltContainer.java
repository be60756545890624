package ilog.tgo.model;

/**
 * The public interface common to objects that contain other TGO objects.
 * A container uses a state propagator to compute its state from the states
 * of the objects it contains.
 */
public interface IltContainer extends IltStateHolder {
    /**
     * Sets the state of this object with the specified value.
     * @param objectState The state to set for the object.
     * @see IltObjectState
     * @see #getObjectState
     */
    public void setObjectState(IltObjectState objectState);
    /**
     * Returns the children of this object that form its detail view.
     * @return The children of this object that form its detail view
     * (cf. {@link #setDetailObjects}).
     * @see #setDetailObjects
     * */
    public IltChildrenModel getDetailObjects();
    
    /**
     * The application sets the list of children if you want this object to be viewed
     * in a detail view (e.g. a container/holder object).
     * @param model The model of children.
     */
    public void setDetailObjects(IltChildrenModel model);
    
    /**
     * Returns the overview object that can be used to represent this container object.
     * @see #setOverviewObject
     */
    public IltStateHolder getOverviewObject();
    
    /**
     * Sets the overview object that represents this container object.
     * @param overview The overview object that represents this container object.
     * @see #getOverviewObject
     */
    public void setOverviewObject(IltStateHolder overview);
    
    /**
     * Returns the state propagator that defines how the specified aggregate's state
     * is computed from the current states of the object it contains.
     * @return The state propagator computing this object state.
     * @see #setObjectState
     */
    public IltStatePropagator getStatePropagator();
    
    /**
     * Sets the state propagator that defines how the specified aggregate's state
     * is computed from the current states of the object it contains.
     * @param iator The state propagator computing this object state.
     * @see #setObjectState
     */
    public void setStatePropagator(IltStatePropagator iator);
        
}
