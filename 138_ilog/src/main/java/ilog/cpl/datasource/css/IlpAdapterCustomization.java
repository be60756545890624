package ilog.cpl.datasource.css;

import ilog.cpl.util.IlpFilter;

/**
 * Interface describing data that can be modified by CSS mechanism.
 */
public interface IlpAdapterCustomization {

    /**
     * Filter handed to the adapter through the CSS "filter" property; it may be null.
     */
    IlpFilter getFilter();

    /* API for excluded classes property */
    String[] getExcludedClasses();

}
