/*
 * Lets code recover the composite graphic that a helper graphic stands in for.
 */
package ilog.tgo.composite.internal;

import ilog.tgo.composite.IltcCompositeGraphic;

/**
 * Internal use only.
 */
public interface IltcAuxiliaryIlvGraphic {

    public IltcCompositeGraphic getGraphic();
}
