package ilog.cpl.style;

import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.AttributeValueListener;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.style.key.IlpKey;

import java.lang.ref.WeakReference;

public class IlpBoundAttributeStyleValueProvider extends IlpAttributeStyleValueProvider 
                                                 implements AttributeValueListener 
{

	/**
	 * A weak reference, so this provider does not keep the holder alive. Once the holder is
	 * collected, lookups give VALUE_NOT_SET and holder registration is skipped.
	 */
	protected WeakReference attributeHolderReference;
	
	public IlpBoundAttributeStyleValueProvider(IlpAttribute attribute, IlpAttributeValueHolder holder) 
	{
		super(attribute);
		// Notification must be enabled. Otherwise hasDependentStyles stays false and the holder
		// listener would be added on every call.
		super.setSupportNotification(true);
		if (holder != null )
			attributeHolderReference = new WeakReference(holder);
	}
	
	protected IlpAttributeValueHolder getHolder()
	{
		IlpAttributeValueHolder result = null;
		if (attributeHolderReference != null)
			result = (IlpAttributeValueHolder)attributeHolderReference.get();
		return result;
	}
	
	public void addDependentStyle(IlpKey key, IlpStyle style)
	{
		// Checked before the super call records the style, so the holder listener is added only
		// for the first dependent.
		if (!hasDependentStyles()) {
			IlpAttributeValueHolder holder = getHolder();
			if (holder != null)
				holder.addAttributeValueListener(this);
		}
		super.addDependentStyle(key,style);
	}
	
	public void removeDependentStyle(IlpKey key, IlpStyle style)
	{
		super.removeDependentStyle(key,style);
		// The holder listener is removed once the last dependent is gone.
		if (!hasDependentStyles()) {
			IlpAttributeValueHolder holder = getHolder();
			if (holder != null)
				holder.removeAttributeValueListener(this);
		}

	}
		
	/* (non-Javadoc)
	* @see ilog.cpl.model.AttributeValueListener#attributeValueChange(ilog.cpl.model.AttributeValueEvent)
	 */
	public void attributeValueChange(AttributeValueEvent event) 
	{
		// This is an identity comparison, so only events for this exact attribute instance fire a
		// style change.
		if (event.getAttribute() == valueAttribute)	{
			super.fireStyleChangeEvent();
		}
	}
	
	/** Returns the current value from the attribute value holder.
	* The  style context provides only the attribute.<br/> 
	* Overrides AttributeStyleValueProvider method by
	* getting the attribute holder.
	* @param ctx		the style context which supplies the attribute.
	* @return the current value or <code>VALUE_NOT_SET</code> if no value.
	*/
	public Object getAttributeValue(IlpStyleContext ctx) 
	{
		Object result = IlpAttributeValueHolder.VALUE_NOT_SET;
		// Unlike the superclass, the holder comes from the bound reference, not from the context.
		// ctx is read only when no attribute is set.
		final IlpAttributeValueHolder holder = getHolder();
		if (holder != null)
		{
		    IlpAttribute attr = this.valueAttribute;
		    if (attr == null)
		        attr = ctx.getAttribute();
			if (attr != null) 
				result = holder.getAttributeValue(attr);
		}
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
}
