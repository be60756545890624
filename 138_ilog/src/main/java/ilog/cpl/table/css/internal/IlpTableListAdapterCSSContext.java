/*
 * Builds the CSS context for a table list adapter under the module name "Table". Its module model
 * is created only when first needed. The model wraps a table configuration, so the prepared
 * properties carry a table row factory.
 */
package ilog.cpl.table.css.internal;

import ilog.cpl.datasource.css.internal.IlpAdapterConfigurationCSSModel;
import ilog.cpl.list.css.internal.IlpListAdapterCSSContext;
import ilog.cpl.table.IlpTableListAdapter;

public class IlpTableListAdapterCSSContext
  extends IlpListAdapterCSSContext {

  public IlpTableListAdapterCSSContext(IlpTableListAdapter adapter) {
    super(adapter, "Table");
  }
  
  /**
   * Lazily creates the CSS model for this module.
   */
  protected void moduleModelLazyInitialization() {
    // Each call builds a fresh configuration with no factory, so its first prepare step creates
    // one.
    moduleModel =
      new IlpAdapterConfigurationCSSModel(adapter, moduleName,
                                          new IlpTableListAdapterCSSConfiguration());
  }
  
}
