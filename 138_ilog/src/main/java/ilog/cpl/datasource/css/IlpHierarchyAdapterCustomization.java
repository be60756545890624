package ilog.cpl.datasource.css;

import ilog.cpl.util.IlpExpansionStrategyFactory;

/**
 * <p>
 * Table of CSS properties of IlpHierarchyAdapterCustomization that are supported
 * by hierarchy adapters.
 * </p>
 *
 * @see IlpAdapterCustomization
 *
 */
public interface IlpHierarchyAdapterCustomization
    extends IlpAdapterCustomization {

  /* API for root property */
  Object[] getOrigin();

  /* API for show root property */
  boolean isShowOrigin();

  /* API for expansion strategy property */
  IlpExpansionStrategyFactory getExpansionStrategyFactory();

  /* API for accepted classes property */
  String[] getAcceptedClasses();

}
