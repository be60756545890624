package ilog.cpl.style;

import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpValueMapKey;
import ilog.cpl.util.IlpValueMap;

import java.util.logging.Level;

/**
 * This class modifies the style value by remapping 
 * it on the basis of a <code>IlpValueMap</code>. 
 *<p>
 * You can associate a <code>IlpStyleValueModifier</code> to key for which there 
 * is a value provider security. </p>
 * 
 * @see ilog.cpl.style.key.IlpValueMapKey
*/
public class IlpStyleValueMapper extends IlpKeyStyleValueModifier {
	
	
	/**
	 * Default class associated to the value map
	 */
	protected Class valueMapType = Object.class;
	
	/**
	 * Creates a new style value mapper. 
	 * @param provider the value provider that has to be modified
	 * @param remoteValueMapKey the key pointing to the value map for mapping 
	 * provider values. The retrieval of the key is done in the same style
	 * as the value provider.
	 * @param valueMapType the default type associated to the map
	 */
	public IlpStyleValueMapper(IlpStyleValueProvider provider, IlpValueMapKey remoteValueMapKey, Class valueMapType) {
		// Passing no remote style means the value map is looked up in the style being queried.
		this(provider, remoteValueMapKey, (IlpStyle)null);
		// Set after delegating, which replaces the Object.class default.
		this.valueMapType =  valueMapType;
	}
	
	
	/**
	 * Creates a new style value mapper. 
	 * @param provider the value provider that has to be modified
	 * @param remoteValueMapKey the key pointing to the value map for mapping 
	 * provider values
	 * @param remoteStyle the style from which the remote value map key is retrieved. 
	 * If not defined, the remote key is retrieved in the same style as the value provider
	 */
	public IlpStyleValueMapper(IlpStyleValueProvider provider, IlpValueMapKey remoteValueMapKey, IlpStyle remoteStyle) {
		super(provider, remoteValueMapKey, remoteStyle);		
	}
	
		
	/**
	 * Modifies the style value by remapping it on the basis of a <code>IlpValueMap</code>.
	 * @param key the key corresponding to the style value
	 * @param style The <code>IlpStyle</code> used for retriving the value.
	 *
	 * @return the remaped style value on the basis of 'remoteValueMapKey'.
	 */
	public Object modifyValue(IlpKey key, IlpStyle style, Object value) {
		
	
		// Without a remote key nothing can be mapped, and every value gives NotFound.
		if (remoteKey != null) {
			IlpValueMap valueMap;
			if (remoteStyle != null)
				valueMap = (IlpValueMap) remoteStyle.getValue(remoteKey);
			else // if the style is not defined, perform the retrieval in the same style
				valueMap = (IlpValueMap) style.getValue(remoteKey);
			if (valueMap != null) {
				// containsKey is checked first, so a key mapped to null returns null rather than
				// NotFound.
				if (valueMap.containsKey(value))
					return valueMap.get(value);
				else
					if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINEST))
						IlpStyleLoggers.ilog_cpl_style.log(Level.FINEST, "Value map does not contain mapped value for {0}", new Object[] {value}); //$NON-NLS-1$
			} else
				IlpStyleLoggers.ilog_cpl_style.log(Level.FINEST, "Undefined value map."); //$NON-NLS-1$
		}
		// A value without a mapping gives NotFound, never the original value.
		return IlpAbstractStyle.NotFound;
	}
	
	/**
	 * Returns the class of the mapped values.
	 * @return the class used by mapped values
	 */
	public Class getValueType() {
		// Only remoteStyle is consulted here because no calling style is available. Without one,
		// the type falls back to valueMapType.
		IlpValueMap valueMap = null;
		if (remoteStyle != null)
			valueMap = (IlpValueMap) remoteStyle.getValue(remoteKey);
		if (valueMap != null)
			return valueMap.getValueClass();
		return valueMapType;
	}
	
	/**
	 * Returns <code>null</code>.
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
			IlpStyleValueMapper valueProvider=(IlpStyleValueMapper)obj;			
			if (super.equals(obj)) {
				// Types are compared by identity.
				return valueMapType==valueProvider.valueMapType;
			} else
				return false;
		} 
		return false;
	}
	
	/**
	 * Clones the style value mapper.
	 * The value provider is cloned.
	 * @return a clone of this instance obtained by invoking the super.clone VM method.
	 * @throws CloneNotSupportedException if for some reason the object cannot be cloned
	 */
	public Object clone() throws CloneNotSupportedException {		
		IlpStyleValueMapper clone = null;
		try {
			clone = (IlpStyleValueMapper) super.clone();			
			clone.valueMapType = this.valueMapType;
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}									
		return clone;
	}	
}
