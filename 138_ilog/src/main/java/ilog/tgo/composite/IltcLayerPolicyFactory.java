/*
 * Creates an IltcLayerPolicy for a composite manager; create returns null.
 */
package ilog.tgo.composite;

public class IltcLayerPolicyFactory {

    public IltcLayerPolicy create(IltcCompositeManager iltcCompositeManager1) {
        return null;
    }
}
