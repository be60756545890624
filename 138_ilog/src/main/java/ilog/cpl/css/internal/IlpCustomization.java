package ilog.cpl.css.internal;

import ilog.cpl.style.IlpStyle;

/**
 * Interface of a customization. Used to interface the set/GetStyle method with CSS.
 * 
 */
public interface IlpCustomization {
	
	/**
	 * Sets the style to apply. The style is the result of a merge with the associated object
	 * style.
	 */
	public void setStyle(IlpStyle style);
	
	/**
	 * Gets the style of this customization. This is style from which the 
     * object style is derived.
     */
	public IlpStyle getStyle();
	
	/**
	 * Sets the order of pseudo calsses for the next calls to <code>setProperty</code>.
	 */
	public void setPseudoClasses (String[] pseudo);

}
