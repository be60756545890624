/*
 * Defines a CSS function that ignores its arguments and returns the tiny image that the component
 * utilities give for the current graphic view and representation object.
 */
package ilog.tgo.css.function;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.tgo.swing.IltComponentUtilities;

/**
 * A CSS function that returns an specific representation tiny image.
 */
public class IltTinyImageFunction implements IlpCSSFunction {
	public Object call(Object[] args, Class<?> type, IlpContext context,
			IlpGraphicView view, IlpRepresentationObject object,
			IlpAttribute attribute) {
		// Arguments, type, context and attribute are unused; view and object are passed on without
		// a null check.
		return IltComponentUtilities.getTinyImage(view,object);
	}
	public String getDelimiters() {
		return ",";
	}

	public String getName() {
		return "tinyImage";
	}

	/**
	 * False, so the comma delimiters are dropped rather than passed to call as arguments.
	 */
	public boolean returnDelimitersAsToken() {
		return false;
	}

}
