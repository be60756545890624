/*
 * Event reporting that a dependence between a style and a dependent style was added or removed.
 * The style is also the event source.
 */
package ilog.cpl.style.internal;

import ilog.cpl.style.IlpStyle;

import java.util.EventObject;

public class IlpStyleDependenceEvent extends EventObject
{

    private IlpStyle style;
    private IlpStyle dependentStyle;
    private int eventType;

    /**
     * Event type codes, as returned by getId.
     */
    public final static int DEPENDENCE_ADDED = 1;
    public final static int DEPENDENCE_REMOVED = 2;

    public IlpStyleDependenceEvent(IlpStyle style, IlpStyle dependentStyle, int eventType)
    {
        super(style);
        this.style = style;
        this.dependentStyle = dependentStyle;
        this.eventType = eventType;
    }

    public IlpStyle getStyle()
    {
        return this.style;
    }

    public IlpStyle getDependentStyle()
    {
        return this.dependentStyle;
    }

    public int getId()
    {
        return this.eventType;
    }

}
