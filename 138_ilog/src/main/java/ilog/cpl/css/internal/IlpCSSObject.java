package ilog.cpl.css.internal;

import ilog.cpl.service.IlpContext;

/** 
 * Object for use in CSS customization.
 * This object differs from IlpStylingObject by the interface it provides for providing IDs to css.
 * These IDs are computed using an IlpTypeConverter so it is very efficient.
 */
public interface IlpCSSObject {
	/**
	 * Returns the type of the object. 
	 * This is used to provide a type selector part for selectors associated with this object.
	 * @return the type of the object.
	 */
	public String getCSSType();
	
	/**
	 * Returns the CSS classes of the object. 
	 * This will be used to compute the class selector part for selectors of the object.
	 * @return CSS class of the object.
	 */
	public String getCSSClasses();
	
	/**
	 * Return the css id for that particular object. This is used in the object selector.
	 * The object selector is build as "#" + ident/value + (":" + pseudo-class). The part
	 * 	ident/value shall either be a #hash-token containing only ASCII letters and
	 *          non-ASCII characters
	 * or an identifier (not starting with a digit two dashes, or a dash and a digit), 
	 * or a string delimited with ". 
	 * @param context the context of the application.
	 */
	public String getCSSID(IlpContext context);
}
