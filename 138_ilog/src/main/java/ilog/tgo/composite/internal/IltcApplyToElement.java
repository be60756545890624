package ilog.tgo.composite.internal;

/**
 * Internal use only.
 */
public interface IltcApplyToElement {
    /**
     * Callback run on each element it is applied to. It returns nothing.
     */
    public void apply(IltcGraphicElement element);
}
