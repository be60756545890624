package ilog.cpl.graphic;

import ilog.cpl.css.IlpStylable;

/**
 * The <code>IlpStylableGraphicView</code> interface defines an
 * {@link IlpGraphicView} interface that also implements
 * {@link ilog.cpl.css.IlpStylable}.
 */
public abstract interface IlpStylableGraphicView
    extends IlpGraphicView,
            IlpStylable
{
}
