/*
 * Declares the single expansion setting that CSS can give a business object.
 */
package ilog.cpl.datasource.css;

import ilog.cpl.util.IlpExpansionType;

/**
 * Business objects customization.
 */
public interface IlpBusinessObjectCustomization {

    public IlpExpansionType getExpansion();

}
