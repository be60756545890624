package ilog.tgo.util.internal;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An {@link java.util.Enumeration enumeration} that filters objects from a
 * source enumeration by using a predicate.
 * Only objects that verify the predicate are returned by this enumeration.
 * @see UnaryPredicate
 */
public class FilteredEnumerator implements Enumeration {
    private final Enumeration source;
    private final UnaryPredicate predicate;
    /**
     * state is 1 when nextValue holds a matching element already taken from the source, 0 when
     * nothing is buffered and the source may have more, and -1 once the source is exhausted. At -1
     * neither method calls the source again.
     */
    private int state;
    private Object nextValue;

    /**
     * Creates an enumeration that filters the elements of the argument
     * <code>source</code> by using <code>predicate</code>.
     * @param source The source enumeration.
     * @param predicate The predicate to be used to filter elements.
     */
    public FilteredEnumerator(Enumeration source,
                              UnaryPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
        // Nothing is buffered yet, so the first call of either method reads from the source.
        this.state = 0;
    }

    /**
     * Tests if this enumeration contains more elements.
     * @return <code>true</code> if and only if this enumeration
     * object contains at least one more element to provide;
     * <code>false</code> otherwise.
     */
    public boolean hasMoreElements() {
        // If the state is 1, we already have the next value
        if (state > 0) {
            return true;
        }
        if (state == 0) {
            // The state is 0: the iteration has not ended, but the
            // next value has not been computed
            while (source.hasMoreElements()) {
                Object value = source.nextElement();
                // Elements that fail the predicate are consumed from the source and cannot be read
                // again.
                if (predicate.apply(value)) {
                    // There is a new value that verifies the strain
                    // Store it and set the state to 1
                    state = 1;
                    nextValue = value;
                    return true;
                }
            }
        }
        // setting the state to -1 aviods computation at next call
        state = -1;
        return false;
    }

    /**
     * Returns the next element of this enumeration if this enumeration
     * object has at least one more element to provide.
     * @return the next element of this enumeration.
     * @exception NoSuchElementException if no more elements exist.
     */
    public Object nextElement() {
        if (state > 0) {
            // Going back to 0 makes the next call read the source again instead of returning the
            // same element twice.
            state = 0;
            return nextValue;
        }
        if (state == 0) {
            // We need to compute the next value
            while (source.hasMoreElements()) {
                Object value = source.nextElement();
                if (predicate.apply(value)) {
                    // There is a new value that verifies the strain
                    state = 0;
                    return value;
                }
            }
        }
        // Reached only when the source is exhausted, so later calls also throw.
        state = -1;
        throw new NoSuchElementException("FilteredEnumerator");
    }

}
