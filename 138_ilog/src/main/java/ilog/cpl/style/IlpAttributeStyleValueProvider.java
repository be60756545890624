package ilog.cpl.style;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.style.key.IlpKey;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * This style value provider simply returns the value
 * of the associated attributeValue.
 */
public class IlpAttributeStyleValueProvider extends IlpAbstractStyleValueProvider 
{

	/**
	 * When null, the attribute is taken from the style context at lookup time.
	 */
	protected IlpAttribute valueAttribute;
	protected Class        valueType;
	
	public IlpAttributeStyleValueProvider(Class valueClass)
	{
		this(null, valueClass);
	}
	
	public IlpAttributeStyleValueProvider(IlpAttribute attribute) 
	{
		// A null attribute gives a value type of Object.
		this(attribute, (attribute != null) ? attribute.getValueClass() : Object.class);
	}
		
	public IlpAttributeStyleValueProvider(IlpAttribute attribute, Class valueClass) 
	{
		// This provider never sends notifications, so the inherited dependency and listener
		// methods do nothing.
		super(false);
		this.valueAttribute = attribute; 
		this.valueType = (valueClass != null) ? valueClass : Object.class ;
	}
	
	/**
	 * @see ilog.cpl.style.IlpStyleValueProvider#getValue(ilog.cpl.style.key.IlpKey, ilog.cpl.style.IlpStyle)
	 * <br/>
	 * Returns the value of the attributeValue that is given by the style context.
	 */
	public Object getValue(IlpKey key, IlpStyle style)
	{
		Object result = null;
		if (style != null) 
		{
 			result = getAttributeValue(style.getContext());
 			// An unset attribute is reported as IlpAbstractStyle.NotFound, the same marker
 			// returned for a null style.
 			if (result == IlpAttributeValueHolder.VALUE_NOT_SET) 
			{
				if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINEST)) 
				{
					IlpStyleLoggers.ilog_cpl_style.log(Level.FINEST, 
							"Attribute value, corresponding to key {0}, is not set",
							new Object[] { key.getName() });
				}
				result = IlpAbstractStyle.NotFound;
			}
		}
		else
			result = IlpAbstractStyle.NotFound;
		return result;
	}
	
	/** Returns the current value from the attribute value holder.
	* The (possible) style context must contain these informations: a values holder and
	* an attribute (may be null).
	* @param ctx		the style context which supply the values holder and attribute.
	* @return the current value or <code>VALUE_NOT_SET</code> if no value.
	*/
	public Object getAttributeValue(IlpStyleContext ctx) 
	{
		Object result = IlpAttributeValueHolder.VALUE_NOT_SET;
		// ctx is dereferenced without a check, so it must not be null. Without a holder or an
		// attribute the result stays VALUE_NOT_SET.
		final IlpAttributeValueHolder holder = ctx.getAttributeValueHolder();
		if (holder != null) 
		{
		    IlpAttribute attr = this.valueAttribute;
		    // if no attribute is set on the provider,
		    // the attribute of the style context is used instead.
		    if (attr == null)
		        attr = ctx.getAttribute(); 
			if (attr != null) 
			{
				result = holder.getAttributeValue(attr);
			}
		}
		return result;
	}
	
	/**
	 * Returns the attribute used by the style to determine the style value.
	 * 
	 * @return The attribute used by the style to determine the style value.
	 */
	public IlpAttribute getValueAttribute() 
	{
		return this.valueAttribute;
	}
	
	public Class getValueType()
	{
		Class result = null;
		// The constructor always sets valueType, so the later branches apply only if a subclass
		// clears it.
		if (this.valueType != null)
			result = this.valueType;
		else if (this.valueAttribute != null)
			result = this.valueAttribute.getValueClass();
		else
			result = Object.class;
		return result;
	}

	/**
	 * Returns always null.
	 * 
	 */
	public String getStringValue()
	{
	    return null;
	}
	
	public String toString()
	{
		final MessageFormat msgFormat = new MessageFormat("{0} - Attribute name = {1} - Attribute value type = {2}");
		String str;
		if (this.valueAttribute != null) {
			str = this.valueAttribute.getName();
		} else {
			str = "NOT DEFINED";
		}
		// valueType is read without a null check, relying on the constructor's default of Object.
		final Object[] args = { this.getClass().getName(), str, valueType.getName() };
		return msgFormat.format(args);
	}
	
    public Object clone() throws CloneNotSupportedException
    {
    	try {
			final IlpAttributeStyleValueProvider result = (IlpAttributeStyleValueProvider)super.clone();
			// Attribute and type references are shared with the copy. The super call has already
			// reset dependents and listeners.
			result.valueAttribute = this.valueAttribute;
			result.valueType = this.valueType;
			return result;
		} catch (CloneNotSupportedException exc) {
			throw new InternalError();
		}
    }
}
