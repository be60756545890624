/*
 * Pairs the two composite values returned by CompositeFilterValueProcessor: one is sent as the SQL
 * query and one is installed as the polling visitor. Both fields may refer to the same object.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector;

import com.nokia.oss.desfis.filtif.CompositeFilterValue;

public class CFVProcessorResult {

  private CompositeFilterValue sqlFilterValue;
  private CompositeFilterValue pollingFilterValue;

  public CFVProcessorResult(final CompositeFilterValue sqlFilterValue, final CompositeFilterValue pollingFilterValue) {
    this.sqlFilterValue = sqlFilterValue;
    this.pollingFilterValue = pollingFilterValue;
  }

  public CompositeFilterValue getSqlFilterValue() {
    return sqlFilterValue;
  }

  public CompositeFilterValue getPollingFilterValue() {
    return pollingFilterValue;
  }

}
