/*
 * Lets CSS add link media and link technologies. The constructor passes the known values of both
 * kinds to the base renderer, each kind with its own active value that creates the matching CSS
 * bean. setMedia and setTechnology each skip known names. For every new value they add it to its
 * metainfo and record a CSS entity bound to that kind's active value. Neither setter stores a
 * renderer setting.
 */
package ilog.tgo.resource.renderer;

import ilog.cpl.util.internal.IlpActiveValue;
import ilog.tgo.model.IltLink;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;
import ilog.tgo.resource.css.internal.beans.objects.IltLinkMediaCSSBean;
import ilog.tgo.resource.css.internal.beans.objects.IltLinkTechnologyCSSBean;

import java.util.Hashtable;

public class IltLinkRenderer extends IltSettingsRenderer {
    /**
     * Creates a new media CSS bean on each call and ignores its entries. Known media and media
     * added by setMedia share this value.
     */
    private IlpActiveValue mediaValue = new IlpActiveValue() {
        /**
         * @see ilog.cpl.util.internal.IlpActiveValue#createValue(java.util.Hashtable)
         */
        public Object createValue(Hashtable entries) {
            return new IltLinkMediaCSSBean();
        }
    };
    private IlpActiveValue technologyValue;

    public IltLinkRenderer() {
        this.addElementsWithValue(IltLink.Media.metainfo.elements(), mediaValue);
        // This value is assigned before the technology elements are passed on. Reading the field
        // any earlier would pass null.
        this.technologyValue = new IlpActiveValue() {
            /**
             * @see ilog.cpl.util.internal.IlpActiveValue#createValue(java.util.Hashtable)
             */
            public Object createValue(Hashtable entries) {
                return new IltLinkTechnologyCSSBean();
            }
        };
        this.addElementsWithValue(IltLink.Technology.metainfo.elements(),
            technologyValue);
    }

    /**
     * @see ilog.tgo.resource.renderer.IltSettingsRenderer#reset()
     */
    @Override
    public void reset() {
    }

    public String getCSSClass() {
        return "ilog.tgo.model.IltLink";
    }

    public String getCSSType() {
        return "setting";
    }

    public void setMedia(final IltLink.Media[] medias) {
        for (int i = 0; i < medias.length; i++) {
            final IltLink.Media one = medias[i];
            // A null element ends the loop. An element whose name is null throws
            // IllegalArgumentException, which aborts the call after any earlier elements have
            // already been added.
            if (one == null)
                break;
            final String name = one.getName();
            if (name == null)
                throw new IllegalArgumentException(
                    "IltLink.Media instance has no name specified.");
            final IltLink.Media tmp = (IltLink.Media) IltLink.Media.metainfo
                .get(name);
            // A known name is skipped without copying. For a new name only the metainfo and the
            // CSS entity are updated.
            if (tmp != null) {
                continue;
            }
            final String externalName = IltSettingsCSSUtil.addPrefix(one
                .getName(), "Link.Media.");
            IltLink.Media.metainfo.addElement(one);
            addEntity(new IltObjectCSSEntity(one, one.getName(), externalName,
                "ilog.tgo.model.IltLink.Media", "setting", mediaValue));
        }
    }

    /**
     * Mirrors setMedia for technologies: a null element stops the loop, a null name throws, and
     * each new entity is bound to technologyValue.
     */
    public void setTechnology(final IltLink.Technology[] technologies) {
        for (int i = 0; i < technologies.length; i++) {
            final IltLink.Technology one = technologies[i];
            if (null == one)
                break;
            final String name = one.getName();
            if (null == name)
                throw new IllegalArgumentException(
                    "IltLink.Technology instance has no name specified.");
            final IltLink.Technology tmpTechnology = (IltLink.Technology) IltLink.Technology.metainfo
                .get(name);
            if (null != tmpTechnology) {
                continue;
            }
            final String externalName = IltSettingsCSSUtil.addPrefix(one
                .getName(), "Link.Technology.");
            IltLink.Technology.metainfo.addElement(one);
            addEntity(new IltObjectCSSEntity(one, one.getName(), externalName,
                "ilog.tgo.model.IltLink.Technology", "setting", technologyValue));
        }
    }
}
