package ilog.tgo.model;

/**
 * Exception to be raised for invalid state transition values.
 */
public class IltInvalidStateValueException extends RuntimeException {
    /**
     * State and value are kept by reference as given, and either may be null.
     */
    private IltState state;
    private Object   value;
    
    /**
     * Creates a new <code>IltInvalidStateValueException</code> exception
     * with the specified state and triggering value.
     */
    public IltInvalidStateValueException(IltState state, Object value) {
        // No message, so getMessage() returns null. This is an unchecked exception, so callers are
        // not forced to catch it.
        super();
        this.state = state;
        this.value = value;
    }
    
    /**
     * Creates a new <code>IltInvalidStateValueException</code> exception
     * with the specified state, triggering value, and error message.
     * <code>state</code> is the invalid state that this exception is to be
     * raised for. <code>value</code> is the triggering value.
     */
    public IltInvalidStateValueException(IltState state, Object value,
					 String error) {
        super(error);
        this.state = state;
        this.value = value;
    }

    /**
     * Returns the state that this exception is being raised for.
     */
    public IltState getState() { return state; }
    
    /**
     * Returns the triggering value.
     */
    public Object getValue() { return value; }
}
