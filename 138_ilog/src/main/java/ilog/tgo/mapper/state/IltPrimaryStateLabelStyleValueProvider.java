package ilog.tgo.mapper.state;

import ilog.cpl.model.IlpObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpAbstractStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.model.IltObject;

/** Provides the primary state listing of an object as a style value. */
public class IltPrimaryStateLabelStyleValueProvider extends
		IlpAbstractStyleValueProvider {

	/** Creates the style value provider. */
	public IltPrimaryStateLabelStyleValueProvider() {
		super(false);
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.style.IlpAbstractStyleValueProvider#getStringValue()
	 */
	public String getStringValue() {
		// There is no fixed string form; the value depends on each object and comes from getValue.
		return null;
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.style.IlpStyleValueProvider#getValue(ilog.cpl.style.key.IlpKey, ilog.cpl.style.IlpStyle)
	 */
	public Object getValue(IlpKey key, IlpStyle style) {
		IlpObject ilpObject = style.getContext().getIlpObject();
		// Objects that are not IltObject, and a null listing, both return NotFound instead of
		// null.
		if (ilpObject instanceof IltObject) {
			IlpContext context = style.getAppContext();
			String listing = IltDefaultListPrimaryStateStrategy.GetStrategy()
					.getPrimaryStateListing(context, (IltObject) ilpObject);
			if (listing != null)
				return listing;
		}
		return IlpAbstractStyle.NotFound;
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.style.IlpAbstractStyleValueProvider#getValueType()
	 */
	public Class getValueType() {
		return String.class;
	}

}
