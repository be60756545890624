/*
 * Adds four visitor-style entry points: two apply variants returning nothing, and two call
 * variants returning an object.
 */
package ilog.tgo.composite.internal;

import ilog.cpl.graphic.internal.IlpGraphicModifier;
import ilog.cpl.graphic.views.internal.IlpCallObject;
import ilog.views.IlvApplyObject;

public interface IltcGraphicModifier extends IlpGraphicModifier {
    public void apply(IltcApplyToElement applyToElement);
    public Object call(IltcCallOnElement callOnElement);
    public void apply(IlvApplyObject applyObject, Object arg);
    public Object call(IlpCallObject callObject);
}
