/*
 * Keeps two registries for a style value provider: the styles that depend on it, each with the
 * keys it serves, and its change listeners, each with a registration count. Both maps are created
 * lazily as synchronized maps and set back to null once they become empty. The four public add and
 * remove methods do nothing unless notification support is on. Subclasses react to dependent-style
 * changes through the two specific hook methods and notify listeners through the fire methods,
 * which iterate over a copy of the listener set.
 */
package ilog.cpl.style;

import ilog.cpl.style.key.IlpKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Provides default implementations for methods defined in interface <code>IlpStyleValueProvider</code>.
 */
public abstract class IlpAbstractStyleValueProvider 
      implements IlpStyleValueProvider, StyleChangeListener, Cloneable
{
	protected boolean supportNotification;
	
	protected Map<IlpStyle,List<IlpKey>> dependentStyles;
	/**
	 * Counts how many times each listener was added, so a listener added twice needs two removals
	 * before it stops receiving events.
	 */
	protected Map<StyleChangeListener,Integer> styleListeners; 
	
	protected IlpAbstractStyleValueProvider(boolean supportsNotification)
	{
		this.supportNotification = supportsNotification;
	}
	
	protected void setSupportNotification(boolean support)
	{
		supportNotification = support;
	}
	
	public boolean hasDependentStyles() 
	{
	    if (!supportNotification) 
	        return false;
		if (dependentStyles != null)
			return dependentStyles.size() > 0;
		else
			return false;
	}
	
	/**
	 * A repeated key for the same style is ignored, so specificAddDependentStyle runs only the
	 * first time that key is recorded for that style.
	 */
	public void addDependentStyle(IlpKey key, IlpStyle style) 
	{
		if (!supportNotification) 
			return;
		if (dependentStyles == null)
			dependentStyles =
			  Collections.synchronizedMap(new HashMap<IlpStyle,List<IlpKey>>());
		List<IlpKey> keys = dependentStyles.get(style);
		if (keys == null) {
			keys = Collections.synchronizedList(new ArrayList<IlpKey>());
			dependentStyles.put(style,keys);
		}
		if (!keys.contains(key)) {
			keys.add(key);
			specificAddDependentStyle(key,style);
		}
	}
	
	public void removeDependentStyle(IlpKey key, IlpStyle style) 
	{
		if (!supportNotification) 
			return;
		if (dependentStyles != null) {
			// The subclass hook runs before the key is removed, and it runs even if the key was
			// never recorded.
			specificRemoveDependentStyle(key,style);
			List<IlpKey> keys = dependentStyles.get(style);
			if (keys != null) {
				keys.remove(key);
				if (keys.size() == 0)
					dependentStyles.remove(style);
			}
			// Resetting to null when empty makes hasDependentStyles return false, and a later add
			// creates a fresh map.
			if (dependentStyles.size() == 0)
				dependentStyles = null;
		}
	}
	
	public void addStyleChangeListener(StyleChangeListener listener)
	{
		if (!supportNotification) 
			return;
		if (listener == null)
			return;
		if (styleListeners == null)
			styleListeners = 
			  Collections.synchronizedMap(new HashMap<StyleChangeListener,Integer>());
		// For example, the first add of a listener stores 1 and a second add stores 2.
		Integer integer = styleListeners.get(listener);
		int copies = 1;
		if (integer != null) {
			copies = integer.intValue();
			++copies;
		}
		styleListeners.put(listener,new Integer(copies));
	}
	
	public void removeStyleChangeListener(StyleChangeListener listener)
	{
		if (!supportNotification) 
			return;
		if (listener == null)
			return;
		if (styleListeners != null) {
			Integer integer = styleListeners.get(listener);
			if (integer != null) {
				int copies = integer.intValue();
				--copies;
				// For example, with a count of 2 one removal stores 1, and a second removal drops
				// the listener entirely.
				if (copies == 0)
					styleListeners.remove(listener);
				else
					styleListeners.put(listener,new Integer(copies));
			}
			if (styleListeners.size() == 0)
				styleListeners = null;
		}
	}

	protected void fireStyleChangeEvent(StyleChangeEvent event) 
	{
		if (styleListeners != null) {
			// Iterating over a copy lets a listener add or remove listeners inside styleChanged
			// without disturbing this loop over the synchronized map.
			Iterator<StyleChangeListener> listeners =
			  new ArrayList<StyleChangeListener>(styleListeners.keySet()).iterator();
			while (listeners.hasNext()) {
				StyleChangeListener listener = listeners.next();
				listener.styleChanged(event);
			}
		}
	}
		
	protected void fireStyleChangeEvent()
	{
		if (styleListeners != null) {
			StyleChangeEvent event;
			List<IlpKey> keys;
			Iterator<StyleChangeListener> listeners =
			  new ArrayList<StyleChangeListener>(styleListeners.keySet()).iterator();
			keys = null;
			while (listeners.hasNext()) {
				StyleChangeListener listener = listeners.next();
				keys = null;
				if (dependentStyles != null)
					keys = dependentStyles.get(listener);
				if (keys != null)
					event = new StyleChangeEvent(listener,Collections.unmodifiableList(keys),true);
				else
					event = new StyleChangeEvent(this,Collections.EMPTY_LIST);
				listener.styleChanged(event);
				keys = null;
			}
		}
	}
	
	protected void specificAddDependentStyle(IlpKey key, IlpStyle style) 
	{
	}
	
	protected void specificRemoveDependentStyle(IlpKey key, IlpStyle style) 
	{
	}

    /* (non-Javadoc)
     * @see ilog.cpl.style.StyleChangeListener#styleChanged(ilog.cpl.style.StyleChangeEvent)
     */
    public void styleChanged(StyleChangeEvent event) 
    {
    	// Only ForceStyleUpdate events are passed on to this provider's own listeners; every other
    	// event type is ignored.
    	if (event.getType() == StyleChangeEvent.Type.ForceStyleUpdate) {
	        if (styleListeners != null) {
	            Iterator<StyleChangeListener> listeners =
	              new ArrayList<StyleChangeListener>(styleListeners.keySet()).iterator();
	            while (listeners.hasNext()) {
	                StyleChangeListener listener = listeners.next();
	                listener.styleChanged(event);
	            }
	        }
    	}
    }
    
    public Object clone() throws CloneNotSupportedException
    {
    	try {
			final IlpAbstractStyleValueProvider result = (IlpAbstractStyleValueProvider)super.clone();
			result.supportNotification = this.supportNotification;
			// The clone starts with no dependents or listeners, so it does not share the
			// original's synchronized maps or receive its registrations.
			result.dependentStyles = null;
			result.styleListeners = null;
			return result;
		} catch (CloneNotSupportedException exc) {
			// The class implements Cloneable, so super.clone is not expected to throw; if it does,
			// the failure is reported as an InternalError.
			throw new InternalError();
		}
    }
}
