package ilog.cpl.graphic.internal;

import ilog.cpl.service.IlpContext;

/**
 * Interface for providing an object's tooltip to a graphic.
 * 
 */
public interface IlpToolTipSource
{

    /**
     * Returns the string displayed in the tooltip for the corresponding
     * graphic. It may be null or empty, in which case no tooltip will be
     * displayed.
     * 
     * @param context
     *            context from which the graphic originates
     * @return text displayed in the tooltip
     */
    String getToolTipText(IlpContext context);

}
