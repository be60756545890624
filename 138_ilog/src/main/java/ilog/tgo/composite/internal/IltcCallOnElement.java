package ilog.tgo.composite.internal;

/**
 * Internal use only.
 */
public interface IltcCallOnElement {
    /**
     * Callback run on an element. The meaning of the result is up to the caller.
     */
    public Object call(IltcGraphicElement element);
}
