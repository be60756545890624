package ilog.cpl.style;

import ilog.cpl.style.key.IlpKey;

import java.io.Serializable;

/**
 * This is the interface for style value providers.
 * The style value providers are objects responsible for fetching the style
 * information either from an internal database, a factory or via a neutral interface serialization.
 * 
 */
public interface IlpStyleValueProvider extends Serializable {
	
	/**
	 * Gets a style value for a given key.
	 * @param key The key.
	 * @param style The style containing the calling provider.
	 * 
	 * @return The style value.
	 */
	public Object getValue(IlpKey key, IlpStyle style);	
	
	/**
	 * Gets the value type for this style value provider.
	 * @return The value type for this style value provider or <code>Object.class</code> if the value type is undefined.
	 */
	public Class getValueType();	
	
	/**
	 * Gets the string representation for the value returned by this style value provider.
	 * @return The string representation for the value returned by this style value provider or <code>null</code>
	 * if it is not possible to define a string representation.
	 */
	public String getStringValue();
	
	/**
	 * Registers a style for which this style value provider should inform when the value changes with the given key.
	 * @param key The key which will be used to register.
	 * @param dependingStyle The style for which this provider should inform when the value changes the given key.
	 */
	public void addDependentStyle(IlpKey key, IlpStyle dependingStyle);
	
	/**
	 * Removes this style from providers depending styles for the given key.
	 * @param key The style key.
	 * @param depStyle The depending style.
	 */
	public void removeDependentStyle(IlpKey key, IlpStyle depStyle);
	
	/**
	 * Adds the specified listener for style change events to this style value provider.  
	 * @param l the listener that is being added
	 */	
	public void addStyleChangeListener(StyleChangeListener l);
	
	/**
	 * Removes the specified style change listener preventing it from receiving 
     * notifications from this style value provider.  
	 * @param l the listener that is being removed
	 */
	public void removeStyleChangeListener(StyleChangeListener l);
		
}
