/*
 * Checked exception that carries an optional message and adds no fields or behaviour of its own.
 */
package javax.oss.inventory;

public class SpecificationViolationException extends Exception {
    public SpecificationViolationException() {
    }

    /**
     * Creates an instance of SpecificationViolationException<br>
     * <br>
     */
    public SpecificationViolationException(String message) {
        super(message);
    }

}
