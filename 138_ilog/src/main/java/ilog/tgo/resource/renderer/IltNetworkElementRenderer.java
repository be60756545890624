/*
 * Lets CSS add network element families, functions and types. The constructor passes the known
 * values of each of the three kinds to the base renderer, each kind with its own active value that
 * creates the matching CSS bean. Each setter skips names that are already known. For a new value
 * it adds the value to its metainfo and records a CSS entity bound to that kind's active value.
 * Only new types also get a renderer factory stored in the settings.
 */
package ilog.tgo.resource.renderer;

import ilog.cpl.util.internal.IlpActiveValue;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltNEBaseRenderer;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;
import ilog.tgo.resource.css.internal.beans.objects.IltNetworkElementFamilyCSSBean;
import ilog.tgo.resource.css.internal.beans.objects.IltNetworkElementFunctionCSSBean;
import ilog.tgo.resource.css.internal.beans.objects.IltNetworkElementTypeCSSBean;

import java.util.Hashtable;

public class IltNetworkElementRenderer extends IltSettingsRenderer {
    /**
     * Creates a new family CSS bean on each call and ignores its entries. Known families and
     * families added by setFamilies share this value.
     */
    private IlpActiveValue familyValue = new IlpActiveValue() {
        /**
         * @see ilog.cpl.util.internal.IlpActiveValue#createValue(java.util.Hashtable)
         */
        public Object createValue(Hashtable entries) {
            return new IltNetworkElementFamilyCSSBean();
        }
    };
    /**
     * Assigned in the constructor. setTypes binds the new type entities to this field.
     */
    private IlpActiveValue typeValue;
    /**
     * Assigned in the constructor. setFunctions binds the new function entities to this field.
     */
    private IlpActiveValue functionValue;

    public IltNetworkElementRenderer() {
        this.addElementsWithValue(IltNetworkElement.Family.metainfo.elements(),
            familyValue);
        // Each active value is created just before the call that passes it, so
        // addElementsWithValue never receives a null active value.
        this.functionValue = new IlpActiveValue() {
            /**
             * @see ilog.cpl.util.internal.IlpActiveValue#createValue(java.util.Hashtable)
             */
            public Object createValue(Hashtable entries) {
                return new IltNetworkElementFunctionCSSBean();
            }
        };
        this.addElementsWithValue(IltNetworkElement.Function.metainfo
            .elements(), functionValue);
        this.typeValue = new IlpActiveValue() {
            /**
             * @see ilog.cpl.util.internal.IlpActiveValue#createValue(java.util.Hashtable)
             */
            public Object createValue(Hashtable entries) {
                return new IltNetworkElementTypeCSSBean();
            }
        };
        this.addElementsWithValue(IltNetworkElement.Type.metainfo.elements(),
            typeValue);
    }

    /**
     * @see ilog.tgo.resource.renderer.IltSettingsRenderer#reset()
     */
    @Override
    public void reset() {
    }

    public String getCSSClass() {
        return "ilog.tgo.model.IltNetworkElement";
    }

    public String getCSSType() {
        return "setting";
    }

    public void setFamilies(final IltNetworkElement.Family[] families) {
        for (int i = 0; i < families.length; i++) {
            final IltNetworkElement.Family one = families[i];
            // A null element ends the loop. A name already in the family metainfo is skipped
            // without copying anything.
            if (one == null)
                break;
            final IltNetworkElement.Family tmp = (IltNetworkElement.Family) IltNetworkElement.Family.metainfo
                .get(one.getName());
            if (tmp != null) {
                continue;
            }
            // The family is added to the metainfo before its external name is built, so a later
            // element with the same name takes the skip branch.
            IltNetworkElement.Family.metainfo.addElement(one);
            final String externalName = IltSettingsCSSUtil.addPrefix(one
                .getName(), "NetworkElement.Family.");
            addEntity(new IltObjectCSSEntity(one, one.getName(), externalName,
                "ilog.tgo.model.IltNetworkElement.Family", "setting",
                familyValue));
        }
    }

    /**
     * Follows the same steps as setFamilies and binds each new function entity to functionValue.
     */
    public void setFunctions(final IltNetworkElement.Function[] functions) {
        for (int i = 0; i < functions.length; i++) {
            final IltNetworkElement.Function one = functions[i];
            if (one == null)
                break;
            final IltNetworkElement.Function tmp = (IltNetworkElement.Function) IltNetworkElement.Function.metainfo
                .get(one.getName());
            if (tmp != null) {
                continue;
            }
            IltNetworkElement.Function.metainfo.addElement(one);
            final String externalName = IltSettingsCSSUtil.addPrefix(one
                .getName(), "NetworkElement.Function.");
            addEntity(new IltObjectCSSEntity(one, one.getName(), externalName,
                "ilog.tgo.model.IltNetworkElement.Function", "setting",
                functionValue));
        }
    }

    public void setTypes(final IltNetworkElement.Type[] types) {
        for (int i = 0; i < types.length; i++) {
            final IltNetworkElement.Type one = types[i];
            if (one == null)
                break;
            final IltNetworkElement.Type tmp = (IltNetworkElement.Type) IltNetworkElement.Type.metainfo
                .get(one.getName());
            if (tmp != null) {
                continue;
            }
            IltNetworkElement.Type.metainfo.addElement(one);
            final String externalName = IltSettingsCSSUtil.addPrefix(one
                .getName(), "NetworkElement.Type.");
            // Only types get a renderer setting. It is stored under the prefixed name plus
            // ".Renderer", and its factory builds a new NE renderer on each call.
            IltSettings.SetValue(externalName + ".Renderer",
                new IltBaseRendererFactory() {
                    /**
                     * @see ilog.tgo.graphic.renderer.IltBaseRendererFactory#createValue()
                     */
                    public IltBaseRenderer createValue() {
                        return new IltNEBaseRenderer.NE();
                    }
                });
            addEntity(new IltObjectCSSEntity(one, one.getName(), externalName,
                "ilog.tgo.model.IltNetworkElement.Type", "setting", typeValue));
        }
    }
}
