/*
 * Supplies a String style value listing the secondary states of the object bound to a style, built
 * by the default listing strategy with the style's application context.
 */
package ilog.tgo.mapper.state;

import ilog.cpl.model.IlpObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpAbstractStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.model.IltObject;

/*****************************************************************************

 Class: IltSecondaryStateLabelStyleValueProvider

 Provides a style value listing the secondary states of an object.
*****************************************************************************/
public class IltSecondaryStateLabelStyleValueProvider
	extends IlpAbstractStyleValueProvider
{
	public IltSecondaryStateLabelStyleValueProvider()
	{
		super(false);
	}
	
	public String getStringValue()
	{
		return null;
	}
	
	public Object getValue(IlpKey key, IlpStyle style)
	{
		// Only IltObject bindings can be listed; any other object, or a null listing from the
		// strategy, ends in IlpAbstractStyle.NotFound so the style reports no value for this key.
		IlpObject bindingObject = style.getContext().getIlpObject();
		
		if (bindingObject instanceof IltObject)
		{
			IlpContext appContext = style.getAppContext();
			IltDefaultListSecondaryStateStrategy listingStrategy =
				IltDefaultListSecondaryStateStrategy.GetStrategy();
			
			String listing =
				listingStrategy.getSecondaryStateListing(appContext, (IltObject)bindingObject);
			if (listing != null)
			{
				return listing;
			}
		}
		
		return IlpAbstractStyle.NotFound;
	}
	
	public Class getValueType()
	{
		return String.class;
	}
}
