package ilog.cpl.tree.css.internal;

import ilog.cpl.datasource.css.IlpBusinessObjectCustomization;
import ilog.cpl.datasource.css.internal.IlpAdapterCSSContext;
import ilog.cpl.datasource.css.internal.IlpAdapterConfigurationCSSModel;
import ilog.cpl.datasource.css.internal.IlpDefaultBusinessObjectCustomization;
import ilog.cpl.model.IlpObject;
import ilog.cpl.tree.IlpAbstractTreeAdapter;
import ilog.cpl.util.IlpExpansionType;

/**
 * The <code>IlpAbstractTreeAdapterCSSContext</code> class stores the
 * cascaded CSS attributes for an abstract tree adapter.
 */
public class IlpAbstractTreeAdapterCSSContext extends IlpAdapterCSSContext {

    /**
     * Constructor.
     * @param adapter The Tree adapter to which the CSS context is attached.
     */
    public IlpAbstractTreeAdapterCSSContext(IlpAbstractTreeAdapter adapter) {
        // "Tree" becomes the module name passed to the configuration CSS model.
        super(adapter, "Tree");
    }

    /**
     * Initialize the CSS model.
     * @see #moduleModel
     */
    @Override
    protected void moduleModelLazyInitialization() {
        // Built only when first needed. The cast holds because the constructor only accepts an
        // IlpAbstractTreeAdapter.
        moduleModel = new IlpAdapterConfigurationCSSModel(
            adapter,
            moduleName,
            new IlpAbstractTreeAdapterCSSConfiguration(
                (IlpAbstractTreeAdapter) adapter)
        );
    }

    /**
     * Return the CSS bean of the business object. The default value is
     * <code>IN_PLACE</code>.
     * @param businessObject The business object.
     * @return an <code>IlpBusinessObjectCustomization</code>.
     */
    @Override
    protected IlpBusinessObjectCustomization getObjectCSSBean(IlpObject businessObject) {
        // The business object is ignored. Every call returns a new customization with IN_PLACE
        // expansion.
        return new IlpDefaultBusinessObjectCustomization(IlpExpansionType.IN_PLACE);
    }
}
