/*
 * Enumerates one object exactly once; nextElement clears the held element, so afterwards
 * hasMoreElements is false and a further call throws.
 */
package ilog.util.internal;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Easy Enumerator class for one object enumeration  
 */
public class IlSingletonEnumerator implements Enumeration 
{
    /**
     * A null element gives an enumeration that is empty from the start.
     */
    public IlSingletonEnumerator(Object e)
    {
        element = e;
    }

    public boolean hasMoreElements()
    {
        return element != null;
    }

    public Object nextElement()
    { 
        Object e = element;
        if (e != null) {
            element = null;
            return e;
        }
        throw new NoSuchElementException("SingletonEnumerator"); //$NON-NLS-1$
    }
    
    Object element;
}
