package ilog.tgo.model;

import ilog.cpl.service.IlpContext;
import ilog.tgo.util.Trace;

/**
 * A boolean state whose list operation consists in adding
 * a given description to the context when its value is <code>true</code>.
 * 

 * @see IltSimpleState
 * 
 */
public class IltBooleanState extends IltSimpleState {
    public static IltStateInfo metainfo;

    static {
        Trace.BeginInit(IltBooleanState.class);
        metainfo = new IltStateInfo(IltBooleanState.class, "IltBooleanState");
        Trace.EndInit(IltBooleanState.class);
    }

    /**
     * Creates a new object of class <code>IltBooleanState</code>.
     * 
     * @param name
     *            The name of the new state.
     * @param label
     *            The label associated with the new state.
     * @param description
     *            The description associated with the new state.
     * @param value
     *            The initial value of the new state.
     */
    public IltBooleanState(String name, String label, String description, boolean value) {
        // The value is stored as a Boolean, so it always passes isValid.
        super(name, label, description, value ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Creates a new object of class <code>IltBooleanState</code>.
     * 
     * @param name
     *            The name of the new state.
     * @param label
     *            The label associated with the new state.
     * @param description
     *            The description associated with the new state.
     */
    public IltBooleanState(String name, String label, String description) {
        // A null value means the state has no value, and list then adds nothing.
        super(name, label, description, null);
    }

   

    /**
     * Returns <code>true</code> if the value is a boolean object. A null value
     * is also valid as it indicates that the state has no value.
     */
    @Override
    public boolean isValid(Object value) {
        // Any other type is rejected, for instance the String "true".
        return (value == null || value instanceof Boolean);
    }

    /**
     * Lists this state into the listing context if its value is
     * <code>Boolean.TRUE</code>.
     */
    @Override
    public void list(IlpContext context, IltStateListing listing, Object value) {
        // Both a null value and Boolean.FALSE list nothing. Only TRUE reaches the superclass
        // listing.
        if (value != null) {
            if (value.equals(Boolean.TRUE)) {
                super.list(context, listing, value);
            }
        }
    }
    
}
