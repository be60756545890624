/*
 * Holds the expansion type that a CSS declaration sets on a business object. It starts as null and
 * changes only through setExpansion.
 */
package ilog.cpl.datasource.css.internal;

import ilog.cpl.datasource.css.IlpBusinessObjectCustomization;
import ilog.cpl.util.IlpExpansionType;

/**
 * Default business object customization.
 */
public class IlpDefaultBusinessObjectCustomization
        implements IlpBusinessObjectCustomization {

    protected IlpExpansionType expansionType;

    public IlpDefaultBusinessObjectCustomization(IlpExpansionType defaultexpansion) {
        expansionType = null;
    }

    public void setExpansion(IlpExpansionType expansion) {
        expansionType = expansion;
    }

    public IlpExpansionType getExpansion() {
        return expansionType;
    }
}
