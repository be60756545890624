package ilog.tgo.model;

/**
 * Thrown when an object is given a state that its state system does not hold.
 */
public class IltInvalidStateException extends RuntimeException {

    public IltInvalidStateException() {
    }

    public IltInvalidStateException(IltObject object, String message) {
        super(message + (object == null ? "" : ": " + object));
    }
}
