package ilog.tgo.graphic.graphlayout;

import ilog.views.graphlayout.IlvGraphLayoutException;

/**
 * This class is thrown if an exception occurs inside the optimization loops
 * (when probing the possible shapes or attachments of some node or link).
 */
final class CombinatorialOptimizationException
    extends RuntimeException {

    private IlvGraphLayoutException graphLayoutException;

    /**
     * Wraps the checked layout exception so it can leave the optimization loops unchecked; callers
     * get it back with getGraphLayoutException.
     */
    public CombinatorialOptimizationException(IlvGraphLayoutException e) {
        super(e);
        graphLayoutException = e;
    }

    public IlvGraphLayoutException getGraphLayoutException() {
        return graphLayoutException;
    }

}
