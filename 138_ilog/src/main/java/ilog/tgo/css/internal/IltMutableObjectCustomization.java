package ilog.tgo.css.internal;

import ilog.cpl.css.internal.IlpMutableObjectCustomization;
import ilog.tgo.css.IltObjectCustomization;

/**
 * Mutable {@link ilog.tgo.css.IltObjectCustomization} interface.
 */
public interface IltMutableObjectCustomization extends IlpMutableObjectCustomization, 
  IltObjectCustomization {
}
