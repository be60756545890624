/*
 * Weak reference to a style value that is enqueued on the given queue when the value is collected.
 * It also keeps its style context weakly, so neither is held alive.
 */
package ilog.cpl.style.internal;

import ilog.cpl.style.IlpStyleContext;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to a value that also holds a weak reference
 * to its style context.
 */
public class IlpStyleContextValue extends WeakReference
{
    protected WeakReference context;
    
    public IlpStyleContextValue(
        IlpStyleContext aContext, Object aValue, ReferenceQueue queue ) 
    {
        super(aValue, queue);
        context = new WeakReference(aContext);
    }

    /**
     * Returns null once the context has been collected.
     */
    public IlpStyleContext getStyleContext() 
    {
        Object object = context.get();
        return (object instanceof IlpStyleContext) 
            ? (IlpStyleContext)object : null;
    }

    @Override
    public void clear() 
    {
        // Drops the context reference together with the value.
        context = null;
        super.clear();
    }
}
