/*
 * Subtype of IltcApplyToComposite that adds no methods.
 */
package ilog.tgo.composite.internal;

import ilog.tgo.composite.IltcApplyToComposite;

public interface IltcReshapeComposite extends IltcApplyToComposite {
}
