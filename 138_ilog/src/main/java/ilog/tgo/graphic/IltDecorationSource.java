/*
 * Supplies tooltip text for an IltObject, with or without an IlpContext.
 */
package ilog.tgo.graphic;

import ilog.cpl.service.IlpContext;
import ilog.tgo.model.IltObject;

public interface IltDecorationSource {
    String getToolTipText(IltObject object);
    String getToolTipText(IlpContext context, IltObject object);
}
