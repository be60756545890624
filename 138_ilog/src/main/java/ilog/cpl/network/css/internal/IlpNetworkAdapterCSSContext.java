package ilog.cpl.network.css.internal;

import ilog.cpl.datasource.css.IlpBusinessObjectCustomization;
import ilog.cpl.datasource.css.internal.IlpAdapterCSSContext;
import ilog.cpl.datasource.css.internal.IlpAdapterConfigurationCSSModel;
import ilog.cpl.datasource.css.internal.IlpDefaultBusinessObjectCustomization;
import ilog.cpl.model.IlpObject;
import ilog.cpl.network.IlpNetworkAdapter;
import ilog.cpl.util.IlpExpansionType;

/**
 * Network adapter style context implementation.
 */
public class IlpNetworkAdapterCSSContext
    extends IlpAdapterCSSContext {
  /**
   * Creates a new <code>IlpNetworkAdapterCSSContext</code> instance.
   * @param adapter The network adapter to describe.
   */
    public IlpNetworkAdapterCSSContext(IlpNetworkAdapter adapter) {
        // The CSS module name is always "Network".
        super(adapter, "Network");
    }

    /**
   * Create the adapter model.
   */
	protected void moduleModelLazyInitialization() {
        // The model is built only on first use. The cast holds because the constructor accepts
        // only an IlpNetworkAdapter.
        this.moduleModel = new IlpAdapterConfigurationCSSModel(this.adapter, this.moduleName, new IlpNetworkAdapterCSSConfiguration((IlpNetworkAdapter) this.adapter));
	}


    /**
   * Returns the business objects customization for specified object.
   * @param object the CPL object whose node bean custom will be returned. 
   */
	protected IlpBusinessObjectCustomization getObjectCSSBean(IlpObject object) {
	    // The object is ignored. Every business object gets a new customization with no expansion.
	    return new IlpDefaultBusinessObjectCustomization(IlpExpansionType.NO_EXPANSION);
	}
}
