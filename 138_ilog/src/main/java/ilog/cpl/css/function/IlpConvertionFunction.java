package ilog.cpl.css.function;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.views.util.styling.IlvCSSFunction;

import java.awt.Color;

/**
 * An abstract root class for CSS functions that need to convert data to and from CSS
 */
public abstract class IlpConvertionFunction
    extends IlvCSSFunction
{
    /**
     * Set once by the constructor and never replaced; getContext and convertColor both use it.
     */
    private IlpContext context;

    /**
     * Binds to the system default context as it is when the function is constructed, not when it
     * is called.
     */
    public IlpConvertionFunction()
    {
        this(IlpSystem.GetDefaultContext());
    }

    public IlpConvertionFunction(IlpContext context)
    {
        this.context= context;
    }


    /**
     * Returns the context used by this function.
     *
     * @return The context.
     */
    protected IlpContext getContext() {
        return context;
    }

    protected Color convertColor(Object value)
    {
        if (value instanceof Color) {
            return (Color) value;
        }
        else if (value instanceof String) {
            return (Color)
            context.getTypeConverter().convertTo(Color.class,
                                                    value);
        }

        throw new IllegalArgumentException("unknown color " + value);
    }

}
