package ilog.cpl.css.internal;

import ilog.views.util.cssbeans.IlvCSSBeans;

/**
 * A customizable CSS model just defines a method to customize itself.
 */
public interface IlpCustomizableCSSModel {
	/**
	 * Customizes all the element of this css model.
	 * @param beans the bean interpretation of the CSS.
	 */
	public void customizeAll(IlvCSSBeans beans);
}
