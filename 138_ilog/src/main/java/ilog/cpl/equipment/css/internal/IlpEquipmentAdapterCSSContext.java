/*
 * Connects an equipment adapter to the CSS machinery under the module name "Equipment". The
 * configuration model is created lazily and wraps a new IlpEquipmentAdapterCSSConfiguration built
 * for this adapter. Per-object customizations are created fresh on each call.
 */
package ilog.cpl.equipment.css.internal;

import ilog.cpl.datasource.css.IlpBusinessObjectCustomization;
import ilog.cpl.datasource.css.internal.IlpAdapterCSSContext;
import ilog.cpl.datasource.css.internal.IlpAdapterConfigurationCSSModel;
import ilog.cpl.datasource.css.internal.IlpDefaultBusinessObjectCustomization;
import ilog.cpl.equipment.IlpEquipmentAdapter;
import ilog.cpl.model.IlpObject;
import ilog.cpl.util.IlpExpansionType;

/**
 * Specializes the adapter CSS context for equipment adapters; the constructor only accepts
 * IlpEquipmentAdapter.
 */
public class IlpEquipmentAdapterCSSContext extends IlpAdapterCSSContext {
    /**
     * Constructor
     * 
     * @param adapter
     *            The adapter involved.
     */
    public IlpEquipmentAdapterCSSContext(IlpEquipmentAdapter adapter) {
        // "Equipment" becomes the module name, which later reaches the configuration model as
        // moduleName.
        super(adapter, "Equipment");
    }

    /*
     * @see
     * ilog.cpl.datasource.css.internal.IlpAdapterCSSContext#
     * moduleModelLazyInitialization()
     */
    protected void moduleModelLazyInitialization() {
        // The cast holds as long as adapter is the IlpEquipmentAdapter handed to the constructor.
        // The new configuration starts with the default node and link factories.
        moduleModel = new IlpAdapterConfigurationCSSModel(adapter, moduleName, 
                                                           new IlpEquipmentAdapterCSSConfiguration(
                                                                                                   (IlpEquipmentAdapter) adapter));
    }

    /*
     * @see
     * ilog.cpl.datasource.css.internal.IlpAdapterCSSContext#getObjectCSSBean
     * (ilog.cpl.model.IlpObject)
     */
    protected IlpBusinessObjectCustomization getObjectCSSBean(IlpObject obj) {
        // Every object gets a default customization without expansion.
        return new IlpDefaultBusinessObjectCustomization(IlpExpansionType.NO_EXPANSION);
    }
}
