package ilog.tgo.util.internal;

/**
 * An interface for predicates with two arguments.
 */
public interface BinaryPredicate {

    /**
     * Tests if the two arguments verify a predicate.
     * @param o1 the first argument.
     * @param o2 the second argument.
     * @return <code>true</code> if the arguments verify the predicate,
     * <code>false</code> otherwise.
     */
    boolean apply(Object o1, Object o2);
}
