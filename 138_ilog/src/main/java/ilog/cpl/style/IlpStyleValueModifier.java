package ilog.cpl.style;

import ilog.cpl.style.key.IlpKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * This abstract class modifies the style values. Subclasses are responsible for implementing the
 * 'modifyValue' method. This method receives the underlying style value and the style, and returns
 *  the modified style value. 
 */
public abstract class IlpStyleValueModifier extends IlpAbstractStyleValueProvider implements StyleChangeListener {
	
	
	/**
	 * The underlying value provider
	 */
	protected IlpStyleValueProvider provider;
	

	/**
	 * Creates a new style value modifier.
	 * @param provider the provider whose style are modified
	 */
	public IlpStyleValueModifier(IlpStyleValueProvider provider) {
		super(true);
		this.provider = provider;		
	}

	/**
	 * Implemented by subclasses.
	 * @param key the key of the style value 
	 * @param style the style from which the style value is retrieved
	 * @param value the style value
	 * @return the modified style value 
	 */
	abstract public Object modifyValue(IlpKey key, IlpStyle style, Object value);
	

	/**
	 * Modifies the style value corresponding to 'key'.
	 * @param key the key 
	 * @param style the style in which the style value should be retrieved
	 */
	public Object getValue(IlpKey key, IlpStyle style) {
		// The underlying provider is queried first. Its result, including NotFound, always goes
		// through modifyValue.
		return modifyValue(key, style, this.provider.getValue(key, style));
	}

	/**
	 * Returns the underlying value provider.
	 */
	public IlpStyleValueProvider getValueProvider() {
		return provider;
	}


	/**
	 * Returns the hierarchical display of the provider
	 */
	public String toString() {
		return provider.toString();
	}
	
	/**
	 * Checks the logical equality of this object and the given object.
	 * @see java.lang.Object#equals(java.lang.Object)
	 * @param obj The object with which this object is to be compared.
	 *
	 * @return boolean <code>true</code> if equal, <code>false</code> otherwise
	 * @return <code>true</code> if this object is the same as the obj argument;
	 * <code>false</code> otherwise.
	 *
	 */
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (getClass().equals(obj.getClass())) {
			IlpStyleValueModifier valueProvider = (IlpStyleValueModifier) obj;
			// Equality covers only the provider. Subclasses add checks on their own fields.
			return provider.equals(valueProvider.provider);
		}
		return false;
	}
	
	/**
	 * Registers the dependent style on the underlying provider. 
	 */
	protected void specificAddDependentStyle(IlpKey key, IlpStyle remoteStyle) {
		// Dependent styles are registered on the underlying provider, which is where value changes
		// originate.
		if (provider != null)
			provider.addDependentStyle(key, remoteStyle);
	}
	
	/**
	 * Removes the dependent style from the underlying provider. 
	 */
	protected void specificRemoveDependentStyle(IlpKey key, IlpStyle remoteStyle) {
		if (provider != null)
			provider.removeDependentStyle(key, remoteStyle);
	}
	
	/**
	 * Adds the specified listener to receive style change listeners
	 * from this modifier.  
	 * @param l the listener that is being added
	 */
	public void addStyleChangeListener(StyleChangeListener l) {
		// Null listeners are ignored.
		if (l == null)
		    return;
		// we listen to all style change events defined.
		if (this.styleListeners == null && provider != null)
			provider.addStyleChangeListener(this);
		// This is stored after the subscription check. The check relies on styleListeners still
		// being null when the first listener arrives, so the modifier subscribes to the provider
		// once.
		super.addStyleChangeListener(l);
	}
	
	/**
   * Removes the specified listener preventing it from receiving 
   * style change listeners from this modifier.  
	 * @param l the listener that is being removed.
	 */
	public void removeStyleChangeListener(StyleChangeListener l) {
		if (l == null)
		    return;
		// This removal happens before the check below. The provider subscription is therefore
		// dropped only once styleListeners has become null.
		super.removeStyleChangeListener(l);
		// we listen to all style change events defined.
		if (this.styleListeners == null && provider != null)
			provider.removeStyleChangeListener(this);
	}
	
	/**
	 * Receives {@link IlpAbstractStyleValueProvider#styleChanged(StyleChangeEvent) style change events} 
	 * from the style associated to the underlying provider and relays them to the listeners.
	 */
	public void styleChanged(StyleChangeEvent event) {
		// Forced updates go to the superclass handling and skip the dependent-style filtering
		// below.
		if (event.getType() == StyleChangeEvent.Type.ForceStyleUpdate) {
			super.styleChanged(event);
			return;
		}
		if (styleListeners != null) {
			Object source = event.getSource();			
			StyleChangeEvent eventToPropagate = null;
			Object previousValue = null;
			Iterator<StyleChangeListener> iterator =
			  new ArrayList<StyleChangeListener>(this.styleListeners.keySet()).iterator();
			while(iterator.hasNext()) {
				StyleChangeListener listener = iterator.next();
				List dependents = null;
				if (dependentStyles != null) {
					dependents = (List)dependentStyles.get(listener);
				}
				if (dependents != null) {
					// A listener with registered dependents receives a new event built from its
					// dependents list, carrying the original general flag.
					eventToPropagate = new StyleChangeEvent(source, dependents, event.isGeneral());
					previousValue = null;
				} else {
					eventToPropagate = event;
				}
				// General events reach every listener. A non-general event reaches only listeners
				// with no dependents entry, or the listener that is itself the event source.
				if (event.isGeneral()) {
					// always propagate the event
					listener.styleChanged(eventToPropagate);
				} else if (dependentStyles == null || !dependentStyles.containsKey(listener)) {
					listener.styleChanged(eventToPropagate);
				} else if (listener == source)
					// where the listener has itself changed
					listener.styleChanged(eventToPropagate);
			}
		}
	}

	
	
	/**
	 * Clones the style value modifier and its underlying provider.
	 * @return a clone of this instance obtained by invoking super.clone() VM method.
	 * @throws CloneNotSupportedException if for some reason the style value provider cannot be cloned
	 */
	public Object clone() throws CloneNotSupportedException {
		
		IlpStyleValueModifier clone = null;
		try {
			clone = (IlpStyleValueModifier) super.clone();			
			
			Class providerClass = provider.getClass();
			Method cloneMethod;
			Constructor copyConstructor;
			Class[] argumentClasses;		
			Object arguments[];
			Object o = null;
			if (provider != null) {
				// first try to call ChildValueProvider.clone()
				try {
					// Cloning tries these in turn: a public clone method, a String constructor fed
					// with getStringValue, a no-argument constructor, and finally sharing the
					// original provider.
					cloneMethod = providerClass.getMethod("clone", new Class[] {}); //$NON-NLS-1$
					o = cloneMethod.invoke(provider, new Object[] {});
					// A clone result that is not a provider counts as a failure, and the
					// constructors are tried next.
					if (o instanceof IlpStyleValueProvider)
						clone.provider = (IlpStyleValueProvider)o;
					else
						clone.provider = null;
				} catch (Exception e) {
					clone.provider = null;
				}
				if (clone.provider == null) {
					// The String constructor is tried only when getStringValue is not null. If it
					// is missing, the no-argument constructor is tried next.
					String providerString = this.provider.getStringValue();
					try {
						if (providerString != null) {
							try {
								// first try to call ChildStyleValueProvider(String)
								argumentClasses = new Class[] {String.class};			
								copyConstructor = providerClass.getConstructor(argumentClasses);
								arguments = new Object[] {providerString};
								o = copyConstructor.newInstance(arguments);
								clone.provider = (IlpStyleValueProvider)o;				
							} catch (NoSuchMethodException e) {
								// ignore
							}
						}											
						// then try to call ChildStyleValueProvider()
						if (clone.provider == null) {
							copyConstructor = providerClass.getConstructor(new Class[] {});				
							o = copyConstructor.newInstance(new Object[] {});
							clone.provider = (IlpStyleValueProvider)o;
						}
					} catch (NoSuchMethodException nsme) {
						IlpStyleLoggers.ilog_cpl_style.log(Level.FINE, "Clone Error: {0} does not have a String or default constructor", new Object[] { provider.getClass().getName() }); //$NON-NLS-1$
						// Without either constructor, the clone shares the same provider instance
						// as the original.
						clone.provider = provider;
						
					} catch (Exception e) {
						IlpStyleLoggers.ilog_cpl_style.log(Level.FINE, "Clone Error: {0}", new Object[] { e.getMessage() }); //$NON-NLS-1$
						e.printStackTrace();
						clone.provider = provider;
					}
				}
			} else
				clone.provider = null;
		} catch (CloneNotSupportedException e) {
			// CloneNotSupportedException should never happen
		}
		return clone;
	}
	

	
}
