/*
 * Lets CSS add LED types. The known types from IltLed.Type.metainfo go to the base renderer with
 * an active value that creates type CSS beans. setTypes skips names that are already known. For
 * each new type it adds the type to the metainfo, stores a simple LED renderer factory in the
 * settings, and records a CSS entity bound to the same active value.
 */
package ilog.tgo.resource.renderer;

import ilog.cpl.util.internal.IlpActiveValue;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltLedBaseRenderer;
import ilog.tgo.model.IltLed;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;
import ilog.tgo.resource.css.internal.beans.objects.IltTypeCSSBean;

import java.util.Hashtable;

public class IltLedRenderer extends IltSettingsRenderer {
    /**
     * createValue ignores its entries and creates a new bean each time. The constructor and
     * setTypes share this field.
     */
    private IlpActiveValue typeValue = new IlpActiveValue() {
        /**
         * @see ilog.cpl.util.internal.IlpActiveValue#createValue(java.util.Hashtable)
         */
        public Object createValue(Hashtable entries) {
            return new IltTypeCSSBean();
        }
    };

    public IltLedRenderer() {
        this.addElementsWithValue(IltLed.Type.metainfo.elements(), typeValue);
    }

    /**
     * @see ilog.tgo.resource.renderer.IltSettingsRenderer#reset()
     */
    @Override
    public void reset() {
    }

    public String getCSSClass() {
        return "ilog.tgo.model.IltLed";
    }

    public String getCSSType() {
        return "setting";
    }

    public void setTypes(final IltLed.Type[] types) {
        for (int i = 0; i < types.length; i++) {
            final IltLed.Type one = types[i];
            // A null element ends the loop. A known name is skipped without copying anything from
            // the incoming type.
            if (one == null)
                break;
            final IltLed.Type type = (IltLed.Type) IltLed.Type.metainfo.get(one
                .getName());
            if (type != null) {
                continue;
            }
            final String externalName = IltSettingsCSSUtil.addPrefix(one
                .getName(), "Led.Type.");
            IltLed.Type.metainfo.addElement(one);
            // Each new LED type gets a settings entry at its prefixed name plus ".Renderer". Its
            // factory builds a new simple LED renderer on every call.
            IltSettings
                .SetValue(externalName + ".Renderer",
                    new IltBaseRendererFactory() {
                        /**
                         * @see ilog.tgo.graphic.renderer.IltBaseRendererFactory#createValue()
                         */
                        public IltBaseRenderer createValue() {
                            return new IltLedBaseRenderer.Simple(false);
                        }
                    });
            addEntity(new IltObjectCSSEntity(one, one.getName(), externalName,
                "ilog.tgo.model.IltLed.Type", "setting", typeValue));
        }
    }
}
