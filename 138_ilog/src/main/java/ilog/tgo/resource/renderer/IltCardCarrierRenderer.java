/*
 * Lets CSS declare new card carrier types. The constructor passes the known types to the base
 * renderer together with a shared active value that creates equipment type CSS beans. setTypes
 * adds each unknown type to the metainfo, stores a renderer factory for it in the settings, and
 * records it as a CSS entity bound to that same active value.
 */
package ilog.tgo.resource.renderer;

import ilog.cpl.util.internal.IlpActiveValue;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltCardCarrierBaseRenderer;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;
import ilog.tgo.resource.css.internal.beans.objects.IltEquipmentTypeCSSBean;

import java.util.Hashtable;

public class IltCardCarrierRenderer extends IltSettingsRenderer {
    /**
     * The constructor and setTypes share this field, so known types and added types get the same
     * kind of bean. createValue ignores its entries and creates a new bean on each call.
     */
    private IlpActiveValue equipmentTypeValue = new IlpActiveValue() {
        /**
         * @see ilog.cpl.util.internal.IlpActiveValue#createValue(java.util.Hashtable)
         */
        public Object createValue(Hashtable entries) {
            return new IltEquipmentTypeCSSBean();
        }
    };

    public IltCardCarrierRenderer() {
        this.addElementsWithValue(IltCardCarrier.Type.metainfo.elements(),
            equipmentTypeValue);
    }

    /**
     * @see ilog.tgo.resource.renderer.IltSettingsRenderer#reset()
     */
    @Override
    public void reset() {

    }

    public String getCSSClass() {
        return "ilog.tgo.model.IltCardCarrier";
    }

    public String getCSSType() {
        return "setting";
    }

    public void setTypes(final IltCardCarrier.Type[] types) {
        for (int i = 0; i < types.length; i++) {
            final IltCardCarrier.Type one = types[i];
            // A null element stops the loop. A name that is already known is skipped, and nothing
            // is copied from the incoming type.
            if (one == null)
                break;
            IltCardCarrier.Type tmp = (IltCardCarrier.Type) IltCardCarrier.Type.metainfo
                .get(one.getName());
            if (tmp != null) {
                continue;
            }
            // The renderer key is the prefixed name followed by ".Renderer". Each call to the
            // factory builds a new standard card carrier renderer.
            final String externalName = IltSettingsCSSUtil.addPrefix(one
                .getName(), "CardCarrier.Type.");
            IltCardCarrier.Type.metainfo.addElement(one);
            IltSettings.SetValue(externalName + ".Renderer",
                new IltBaseRendererFactory() {
                    /**
                     * @see ilog.tgo.graphic.renderer.IltBaseRendererFactory#createValue()
                     */
                    public IltBaseRenderer createValue() {
                        return new IltCardCarrierBaseRenderer.Standard();
                    }
                });
            addEntity(new IltObjectCSSEntity(one, one.getName(), externalName,
                "ilog.tgo.model.IltCardCarrier.Type", "setting",
                equipmentTypeValue));
        }
    }
}
