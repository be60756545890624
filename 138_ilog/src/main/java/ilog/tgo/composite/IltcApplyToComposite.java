/*
 * Single-method callback applied to one IltcCompositeGraphic at a time.
 */
package ilog.tgo.composite;

public interface IltcApplyToComposite {

    void apply(IltcCompositeGraphic iltcCompositeGraphic1);
}
