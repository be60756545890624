package ilog.cpl.graphic.css;

import ilog.cpl.css.IlpStyleSheetCustomization;

/**
 * This interface extends the IlpStyleSheetCustomization interface.
 * @see IlpStyleSheetCustomization
 */
public interface IlpViewStyleSheetCustomization extends
        IlpStyleSheetCustomization {
	/**
	 * Both accessors are abstract; every implementing customization must supply them.
	 */
	public String[] getFunctions();
	public java.lang.String getFunctionList();
}
