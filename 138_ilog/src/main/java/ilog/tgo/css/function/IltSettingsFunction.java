package ilog.tgo.css.function;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpStyle;
import ilog.tgo.resource.internal.IltSettingsUtil;

/**
 * Utility class for CSS function of settings.
 * <p>
 * The argument for this function is the name of setting for which to get the
 * value.
 * 
 * 
 */
public class IltSettingsFunction implements IlpCSSFunction {
	/**
	 * Returns the name of the function.
	 * 
	 * @return The name of the function.
	 */
	public String getName() {
		return "settings";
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
	 * Return the value of the requested setting
	 * 
	 * @param args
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
	public Object call(Object[] args, Class cssValueType, IlpContext context,
			IlpGraphicView graphicView,
			IlpRepresentationObject representationObject, IlpAttribute attribute) {
		// Only the first argument is used. Extra arguments are ignored, and an empty argument list
		// throws.
		if (args.length < 1) {
			throw new IllegalArgumentException("wrong number of arguments: "
					+ args.length);
		}
		IlpStyle styling = null;
		// Without a graphic view there is no style manager, so the setting is resolved with a null
		// style. With a view, the style belonging to the current representation object is used.
		if (graphicView != null) {
			styling = graphicView.getStyleManager().getStyle(
					representationObject);
		}
		// The first argument is passed as is, without conversion to a string.
		return IltSettingsUtil.getValue(args[0], styling);
	}
}
