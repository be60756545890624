package ilog.cpl.style;

import ilog.cpl.style.key.IlpKey;

/**
 * This class modifies the style values by replacing a value that was not found by a default one. 
 */
public class IlpStyleValueDefaultProvider extends IlpKeyStyleValueModifier {
	
	
	/**
	 * The default value
	 */
	protected Object defaultValue;
	
	
	/**
	 * Creates a new style value modifier using both value provider and the default value.
	 * @param valueProvider the value provider to be modified
	 * @param defaultValue the default value
	 */
	public IlpStyleValueDefaultProvider(IlpStyleValueProvider valueProvider, Object defaultValue) {
		// There is neither a remote key nor a remote style, so NotFound always resolves to
		// defaultValue.
		super(valueProvider, null, null);
		this.defaultValue = defaultValue;
	}
	
	/**
	 * Creates a new style value modifier using both value provider and the key.
	 * @param valueProvider the value provider to be modified
	 * @param remoteKey the remote key, pointing to the value replacing a value that was not found.
	 * @param remoteStyle the style used when retrieving the value corresponding to 'remoteKey'
	 */
	public IlpStyleValueDefaultProvider(IlpStyleValueProvider valueProvider, IlpKey remoteKey, IlpStyle remoteStyle) {
		// defaultValue stays null. NotFound resolves through remoteKey instead.
		super(valueProvider, remoteKey, remoteStyle);
	}

	/**
	 * Modified the value of a key
	 * @param key the key 
	 * @param style the style
	 * @param value the value 
	 * @return 'defaultValue' or the value returned by the remote key if 'value' was not found 
	 */
	public Object modifyValue(IlpKey key, IlpStyle style, Object value) {
		
		// Only the NotFound marker, compared by identity, is replaced. A null value that was found
		// passes through unchanged.
		if (value == IlpAbstractStyle.NotFound) {
			// The remote key takes precedence over defaultValue. Whatever the remote lookup
			// returns is handed back as is, including NotFound.
			if (remoteKey != null) {
				// retrieving the value on the remote key
				if (remoteStyle != null)
					return remoteStyle.getValue(remoteKey);
				else // if the remote style is not defined use the current style
					return style.getValue(remoteKey); 
			} else {
				return defaultValue;
			}
		} else
			return value;
	}

	/**
	 * Returns the value type calling 'getValueType' on the underlying provider 
	 */
	public Class getValueType() {
		return getValueProvider().getValueType();
	}

	/**
	 * Returns <code>null</code>. 
	 * The retrieval of the string of a value modifier is determined by the underlying provider.
	 */
	public String getStringValue() {
		return null;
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
			IlpStyleValueDefaultProvider valueProvider=(IlpStyleValueDefaultProvider)obj;			
			if (super.equals(obj)) {
				// This is a null-safe comparison: two null defaults count as equal.
				if (defaultValue == null) {
					if (defaultValue != valueProvider.defaultValue)
						return false;								
				} else if (!defaultValue.equals(valueProvider.defaultValue))
					return false;
				return true;
			} else
				return false;
		} 
		return false;
	}
	
	/**
	 * Clones the style value modifier.
	 * @return a clone of this instance obtained by invoking super.clone VM method.
	 * @throws CloneNotSupportedException if for some reason the object cannot be cloned
	 */
	public Object clone() throws CloneNotSupportedException {		
		IlpStyleValueDefaultProvider clone = null;
		try {
			clone = (IlpStyleValueDefaultProvider) super.clone();			
			// The clone shares the same default value object with the original.
			clone.defaultValue = this.defaultValue;
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}									
		return clone;
	}
	
}
