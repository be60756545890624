/*
 * Holds one public, mutable int count, set at construction.
 */
package ilog.cpl.graph.internal;

public class IlpObservationScopeObjectInfo {
    /**
     * Not final, so callers can change the count after construction.
     */
    public int observeCount;

    public IlpObservationScopeObjectInfo(int observeCount) {
        this.observeCount = observeCount;
    }
}
