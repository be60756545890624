/*
 * Supplies JavaBeans introspection metadata for IlpGraphViewCSSBean: a bean descriptor, a fixed
 * set of property descriptors and four icons. Every descriptor is built through the base class's
 * create helpers from the shared beanClass plus an Object array of name/value options. Each of
 * those arrays names this class as the resource bundle, and a few also carry a literal display
 * name. getPropertyDescriptors hands its table to mergePropertyDescriptors, and getIcon maps the
 * standard icon kinds to GIF resources, deferring to the superclass when nothing is loaded.
 */
package ilog.cpl.graph.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class IlpGraphViewCSSBeanBeanInfo
    extends IlvBeanInfo
{
    /**
     * The type every descriptor in this class describes; the bean descriptor and all property
     * descriptors are created against it, so changing it retargets them all at once.
     */
    private static final Class beanClass = IlpGraphViewCSSBean.class;

    /**
     * The options array is read as name/value pairs; here it holds a single pair, which points the
     * resource bundle at this class's own name.
     */
    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] {
                                        "resourceBundle",
                                        "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                    }
        );
    }

    /**
     * A null result tells the Introspector that there is no further BeanInfo to combine with this
     * one.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] dpds = null;
        int count = dpds != null ? dpds.length : 0;
        // Property names come in two shapes: all-lowercase ones such as "toolbar", "graphlayout",
        // "linklayout" and "labellayout" with only the bundle option, and camel-case ones such as
        // "toolBar" that add a spaced displayName like "tool bar". "view", "overview",
        // "interactor", "zooming", "backgrounds" and "positioning" appear once each. Every entry
        // repeats the same resource bundle pair, so adding a property means copying that pair too.
        PropertyDescriptor[] pds =
            new PropertyDescriptor[] {
                createPropertyDescriptor(beanClass, "toolbar",
                                         new Object[] {
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "toolBar",
                                         new Object[] {
                                             "displayName", "tool bar",
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "view",
                                         new Object[] {
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "overview",
                                         new Object[] {
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "interactor",
                                         new Object[] {
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "zooming",
                                         new Object[] {
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "graphlayout",
                                         new Object[] {
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "graphLayout",
                                         new Object[] {
                                             "displayName",
                                             "graph layout",
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "linklayout",
                                         new Object[] {
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "linkLayout",
                                         new Object[] {
                                             "displayName",
                                             "link layout",
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "labellayout",
                                         new Object[] {
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "labelLayout",
                                         new Object[] {
                                             "displayName",
                                             "label layout",
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "backgrounds",
                                         new Object[] {
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                ),
                createPropertyDescriptor(beanClass, "positioning",
                                         new Object[] {
                                             "resourceBundle",
                                             "ilog.cpl.graph.css.internal.IlpGraphViewCSSBeanBeanInfo"
                                         }
                )
            };
        // The table is merged with dpds, which is null at this point, so the result is built from
        // the table above together with whatever the base helper adds for the given flag.
        return mergePropertyDescriptors(beanClass, dpds, pds, false);
    }

    /**
     * Each of the four standard BeanInfo icon kinds selects its own GIF; for example
     * ICON_COLOR_32x32 loads "IlpGraphViewCSSBeanColor32.gif". Any other iconType matches no case
     * and leaves image null.
     */
    public Image getIcon(int iconType) {
        Image image = null;
        switch(iconType) {
        case BeanInfo.ICON_MONO_16x16:
            image = loadImage("IlpGraphViewCSSBeanMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            image = loadImage("IlpGraphViewCSSBeanMono32.gif");
            break;
        case BeanInfo.ICON_COLOR_16x16:
            image = loadImage("IlpGraphViewCSSBeanColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            image = loadImage("IlpGraphViewCSSBeanColor32.gif");
            break;
        }
        // When the switch matched nothing, or loadImage returned null, the superclass decides
        // which icon, if any, to return for the same iconType.
        return (image == null
                ? super.getIcon(iconType)
                : image);
    }
}
