package ilog.tgo.util.internal;

/**
   Define a basic unary predicate.
*/
public interface UnaryPredicate {

  /**
   * Tests one object; each implementation defines the condition.
   */
  public boolean apply(Object a);
    
}
