package ilog.tgo.css.function;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.tgo.mapper.state.IltDefaultListSecondaryStateStrategy;
import ilog.tgo.model.IltObject;

/**
 * Utility class for CSS function to find the secondary state summary for an
 * given representation object.If the current object is a link,return the
 * secondary state summary of its end points and link alarm state. If the
 * current object is a composite,return the secondary state summary of its
 * sub-objects.
 */
public class IltSecondaryStateSummaryFunction implements IlpCSSFunction {
	/**
	 * Returns the name of the function.
	 * 
	 * @return The name of the function.
	 */
	public String getName() {
		// Style sheets call the function by this name.
		return "secondaryStateSummary";
	}

	/**
	 * Returns the delimiters used to separate the function arguments from the
	 * function call.
	 * 
	 * @return The delimiters.
	 */
	public String getDelimiters() {
		return ",";
	}

	/**
	 * Indicates if the delimiters should be returned with the parsed value.
	 * 
	 * @return <code>true</code> if the delimiters should be returned with the
	 *         parsed value; <code>false</code> otherwise.
	 */
	public boolean returnDelimitersAsToken() {
		return false;
	}

	/**
	 * Return the secondary state summary for an given representation object.
	 * 
	 * @param functionArguments
	 *            The function arguments.
	 * @param cssValueType
	 *            The value type of the result. It may be one of IlvCSSValue.STRING,
	 *            IlvCSSValue.NUMBER or IlvCSSValue.NONE if no type constraints are
	 *            defined.
	 * @param context
	 *            The context argument.
	 * @param graphicView
	 *            The current graphic view.
	 * @param representationObject
	 *            The current representation object.
	 * @param attribute
	 *            The current graphic attribute.
	 * @return The return value of the function.
	 */
	public Object call(Object[] functionArguments, Class cssValueType,
			IlpContext context, IlpGraphicView graphicView,
			IlpRepresentationObject representationObject, IlpAttribute attribute) {
		// The function arguments, the view and the attribute are ignored, so the listing depends
		// only on the context and the model object. A null representation object, or a model
		// object that is not an IltObject, throws IllegalArgumentException rather than returning
		// null.
		if (representationObject != null) {
			IlpObject object = representationObject.getIlpObject();
			if (object instanceof IltObject) {
				// The strategy is fetched from GetStrategy on every call instead of being kept
				// here, so whichever strategy it returns at that moment builds the listing.
				return IltDefaultListSecondaryStateStrategy.GetStrategy()
						.getSecondaryStateListing(context, (IltObject) object);
			}
		}
		throw new IllegalArgumentException("invalid object: "
				+ representationObject);
	}
}
