package ilog.cpl.style;

import ilog.cpl.service.IlpContext;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.util.IlpTypeConverter;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * A style value modifier which converts the style value of a given key
 * into a specified type.
 */
public class IlpStyleValueTypeConverter extends IlpStyleValueModifier {
	
		
	/**
	 * The target type converter
	 */
	protected IlpTypeConverter converter;
	/**
	 * The class of the target type.
	 */
	protected Class valueType;
	/**
	 * The context for this style value provider.
	 */
	protected IlpContext context;
	
	/**
	 * Creates an instance of this style value provider with the underlying provider and the target type:
	 * <ul>
	 * <li>A <code>IlpTypeConverter</code> is fetched from the <code>IlpContext</code> when required.</li>
	 * <li>If 'targetType' is <code>null</code>, the value type is set to Object class.</li>
	 * </ul> 
	 * @param context the context from which is fetched the type converter.
	 * @param provider the underlying provider used to get the value to be converted
	 * @param targetType the target type 
	 */
	public IlpStyleValueTypeConverter(IlpContext context, IlpStyleValueProvider provider, Class targetType) {
		super(provider);
		// Only the context is stored here. The converter is fetched from it the first time it is
		// needed.
		setContext(context);
		// A null target becomes Object.class, which turns conversion off in modifyValue.
		this.valueType = targetType == null ? Object.class : targetType;
	}
	/**
	 * Creates an instance of this style value provider with the underlying provider and the target type:
	 * <ul>
	 * <li>The <code>IlpTypeConverter</code> is fetched from the application context of the style used to get the style value.</li>
	 * <li>If 'targetType' is <code>null</code>, the value type is set to Object class.</li>
	 * </ul> 
	 * @param provider the underlying provider used to get the value to be converted
	 * @param targetType the target type 
	 */
	public IlpStyleValueTypeConverter(IlpStyleValueProvider provider, Class targetType) {
		super(provider);
		// With no context, the converter comes from the application context of the style on each
		// call.
		this.valueType = targetType == null ? Object.class : targetType;
	}
	
	
	/**
	 * Returns the type converter associated to this provider if explicitly 
	 * defined upon creation. Otherwise, the context is retrieved from the style
	 * and the type converter is fetched from the context.
	 * @param style The style used to lookup the type converter.
	 * @return The type converter associated to this provider.
	 */
	protected IlpTypeConverter getTypeConverter(IlpStyle style) {
		// Once found, a converter is reused for every later call.
		if (converter != null)
			return converter;
		// Only a converter taken from this provider's own context is cached. One taken from a
		// style is looked up again each time, so different styles can supply different converters.
		if (context != null) {
			// get the type converter from the context associated to this value provider
			converter = context.getTypeConverter();
			return converter;
		}
		// get the type converter from the context of the style
		IlpContext context = style.getAppContext();
		if (context != null)
			return context.getTypeConverter();
		else
			return null;
	}
	

	/**
	 * Modifies a style value by convert its value to the value type.
	 * @param key The key corresponding to the style modified value.
	 * @param style The style from which was getched the style value.
	 * @param originalValue The original style value.
	 */
	public Object modifyValue(IlpKey key, IlpStyle style, Object originalValue) {
		
		// NotFound passes through without conversion.
		if (originalValue == IlpAbstractStyle.NotFound)
			return originalValue;
		
		// An Object target and a null value both return before any converter lookup.
		if (valueType == Object.class || originalValue == null) {
			// do not convert to Object or if value is null
			return originalValue;
		}		
		
		IlpTypeConverter converter = getTypeConverter(style);
		if (converter != null) {
			try {
				// Any exception from the converter is logged and turned into NotFound.
				return converter.convertTo(valueType, originalValue);
			} catch(Exception e) {
				if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINE))
					IlpStyleLoggers.ilog_cpl_style.log(Level.FINE, "Could not convert value from type {0} to type {1} for key {2} in style {3}", //$NON-NLS-1$
							new Object[] {originalValue.getClass().getName(), valueType.getName(), key.getName(), style.getContext().getName()} );
			}
		}
		else if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINE))
			IlpStyleLoggers.ilog_cpl_style.log(Level.FINE, "Could not convert value from type {0} to type {1} for key {2} in style {3} - Type converter is not defined", //$NON-NLS-1$
					new Object[] {originalValue.getClass().getName(), valueType.getName(), key.getName(), style.getContext().getName()} );
		// NotFound is also returned when no converter could be found.
		return IlpAbstractStyle.NotFound;
	}

	
	/**
	 * Gets the value type for this style value provider.
	 * @return The value type for this style value provider or <code>Object.class</code> if the value type is undefined.
	 */
	public Class getValueType() {
		return valueType;
	}
	
	/**
	 * Gets the string representation for the value returned by this style value provider.
	 * @return The string representation for the value returned by this style value provider or <code>null</code>
	 * if it is not possible to define a string representation.
	 */
	public String getStringValue() {
		return null;
	}
	
	/**
	 * Returns the hierarchical display of the provider.
	 * @return The hierarchical display of the provider.
	 */
	public String toString() {
		// Example: "ilog.cpl.style.IlpStyleValueTypeConverter - Target type = java.lang.Integer",
		// followed by a new line and the text of the underlying provider.
		String value = new MessageFormat("{0} - Target type = {1}").format(new Object[] {getClass().getName(), valueType.getName()}); //$NON-NLS-1$
		String providerValue = super.toString();
		return value + "\n" + providerValue; //$NON-NLS-1$
	}
	
	public void setContext(IlpContext context) {
		this.context = context;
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
			IlpStyleValueTypeConverter valueProvider=(IlpStyleValueTypeConverter)obj;			
			if (super.equals(obj)) {
				// Besides the provider, only the target type is compared. Context and converter do
				// not affect equality.
				return valueType.equals(valueProvider.getValueType());
			} else
				return false;
		} else
			return false;
	}
	
	/**
	 * Clones the style value type converter.
	 * @return a clone of this instance obtained by invoking super.clone() VM method.
	 * @throws CloneNotSupportedException if for some reason the style value provider cannot be cloned
	 */
	public Object clone() throws CloneNotSupportedException {		
		IlpStyleValueTypeConverter clone = null;
		try {
			clone = (IlpStyleValueTypeConverter) super.clone();			
			clone.context = this.context;
			// The clone shares the context and any converter cached so far with the original.
			clone.converter = this.converter;
			clone.valueType = this.valueType;
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}									
		return clone;
	}
  
		
}
