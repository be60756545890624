package ilog.cpl.list.css.internal;

import ilog.cpl.datasource.css.IlpBusinessObjectCustomization;
import ilog.cpl.datasource.css.internal.IlpAdapterCSSContext;
import ilog.cpl.datasource.css.internal.IlpAdapterConfigurationCSSModel;
import ilog.cpl.list.IlpListAdapter;
import ilog.cpl.model.IlpObject;

/**
 * The <CODE>IlpListAdapterCSSContext</CODE> provide the concrete
 * implementation of the CSS Context for the List Adapter
 * 
 * This is a dummy implementation as the list adapter is not customizable
 * 
 */

public class IlpListAdapterCSSContext
    extends IlpAdapterCSSContext {

  public IlpListAdapterCSSContext(IlpListAdapter adapter) {
    // Uses "Adapter" as the default prefix name.
    this(adapter, "Adapter");
  }

  public IlpListAdapterCSSContext(IlpListAdapter adapter,
                                  String adapterPrefixName) {
    super(adapter, adapterPrefixName);
  }

  /**
   * The module model is built on first need, around a fresh configuration with no factory and no
   * accepted class.
   */
  protected void moduleModelLazyInitialization() {
    IlpListAdapterCSSConfiguration configuration =
        new IlpListAdapterCSSConfiguration();
    moduleModel =
        new IlpAdapterConfigurationCSSModel(adapter, moduleName, configuration);
  }

  /**
   * The list adapter is not customizable, so there is nothing to apply.
   */
  public void customizeAllObjects() {
    // do nothing
  }

  /**
   * No object ever gets a CSS bean, so callers always receive null here.
   */
  protected IlpBusinessObjectCustomization getObjectCSSBean(IlpObject object) {
    return null;
  }

  public IlpBusinessObjectCustomization customizeNewObject(Object obj,
                                                           String[] pseudoClasses) {
    return null;
  }
}
