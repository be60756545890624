package ilog.cpl.datasource.css;

import ilog.cpl.css.IlpStyleSheetCustomization;

/**
 * <p>
 * Table of CSS properties of IlpStyleSheetCustomization that are supported by adapters.
 * </p>
 *
 * @see IlpStyleSheetCustomization
 *
 */
public interface IlpAdapterStyleSheetCustomization
    extends IlpStyleSheetCustomization {

}
