/*
 * Lets CSS add card types. The known types from IltCard.Type.metainfo go to the base renderer with
 * an active value that creates equipment type CSS beans. setTypes skips names that are already
 * known. For each new type it adds the type to the metainfo, stores a standard card renderer
 * factory in the settings, and records a CSS entity bound to the same active value.
 */
package ilog.tgo.resource.renderer;

import ilog.cpl.util.internal.IlpActiveValue;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltCardBaseRenderer;
import ilog.tgo.model.IltCard;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;
import ilog.tgo.resource.css.internal.beans.objects.IltEquipmentTypeCSSBean;

import java.util.Hashtable;

public class IltCardRenderer extends IltSettingsRenderer {
    /**
     * createValue ignores its entries and returns a new bean on each call. The constructor and
     * setTypes share this field.
     */
    private IlpActiveValue equipmentTypeValue = new IlpActiveValue() {
        /**
         * @see ilog.cpl.util.internal.IlpActiveValue#createValue(java.util.Hashtable)
         */
        public Object createValue(Hashtable entries) {
            return new IltEquipmentTypeCSSBean();
        }
    };

    public IltCardRenderer() {
        this.addElementsWithValue(IltCard.Type.metainfo.elements(),
            equipmentTypeValue);
    }

    /**
     * @see ilog.tgo.resource.renderer.IltSettingsRenderer#reset()
     */
    @Override
    public void reset() {
    }

    public String getCSSClass() {
        return "ilog.tgo.model.IltCard";
    }

    public String getCSSType() {
        return "setting";
    }

    public void setTypes(final IltCard.Type[] types) {
        for (int i = 0; i < types.length; i++) {
            final IltCard.Type one = types[i];
            // A null element ends the loop and leaves later elements unprocessed. If the name is
            // already present, the type is skipped and the incoming object is discarded.
            if (one == null)
                break;
            IltCard.Type tmp = (IltCard.Type) IltCard.Type.metainfo.get(one
                .getName());
            if (tmp != null) {
                continue;
            }
            final String externalName = IltSettingsCSSUtil.addPrefix(one
                .getName(), "Card.Type.");
            // The type is added to the metainfo before its renderer setting and entity are
            // created, so a repeated name later in the same array takes the skip branch.
            IltCard.Type.metainfo.addElement(one);
            IltSettings.SetValue(externalName + ".Renderer",
                new IltBaseRendererFactory() {
                    /**
                     * @see ilog.tgo.graphic.renderer.IltBaseRendererFactory#createValue()
                     */
                    public IltBaseRenderer createValue() {
                        return new IltCardBaseRenderer.Standard();
                    }
                });
            addEntity(new IltObjectCSSEntity(one, one.getName(), externalName,
                "ilog.tgo.model.IltCard.Type", "setting", equipmentTypeValue));
        }
    }
}
