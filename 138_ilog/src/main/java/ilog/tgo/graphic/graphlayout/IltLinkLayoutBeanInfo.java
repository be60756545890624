/*
 * Describes IltLinkLayout to JavaBeans tools through three things: a bean descriptor that places
 * it in a toolbar and folder with a short description, a list of property descriptors, and icons.
 * getPropertyDescriptors takes the descriptors of the superclass BeanInfo and makes the inherited
 * allowed-time and animate properties visible again. It then merges them with descriptors for the
 * link layout's own parameters, such as layout mode, grid offsets and global link style. getIcon
 * maps each of the four standard icon kinds to a GIF resource and falls back to the superclass
 * icon. Every descriptor carries a resourceBundle entry holding this class's qualified name.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.graphlayout.link.beans.editor.IlvLinkModeEditor;
import ilog.views.graphlayout.link.beans.editor.IlvLinkStyleEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltLinkLayoutBeanInfo extends IlvBeanInfo {
   
    /**
     * Every descriptor and the final merge are keyed to this class, which is also the class whose
     * superclass BeanInfo supplies the inherited properties.
     */
    private static final Class beanClass = IltLinkLayout.class;

    /**
     * The Object array is laid out as alternating keys and values: TOOLBAR and FOLDER get the same
     * group label, followed by the shortDescription and the resourceBundle name.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor result = createBeanDescriptor(
                beanClass,
                new Object[] {
                        "TOOLBAR", "JViews Graph Layout",
                        "FOLDER", "JViews Graph Layout",
                        "shortDescription", "Link Layout Algorithm",
                        "resourceBundle", 
                        "ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                }
        );
        return result;
    }

    /**
     * Returning null tells the JavaBeans introspector that there is no additional BeanInfo; the
     * inherited properties are merged by hand in getPropertyDescriptors instead.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only the first element of the returned array is used, and its descriptor array may be
        // null. In that case superProperties stays 0, the loop below does nothing, notHiddenCount
        // remains 0 and the count check throws.
        BeanInfo superBeanInfo = IlvBeanInfo
                .getSuperClassBeanInfo(beanClass)[0];
        int superProperties = 0;
        PropertyDescriptor[] superPropertiesDescriptors = superBeanInfo
                .getPropertyDescriptors();
        if (superPropertiesDescriptors != null) {
            superProperties = superPropertiesDescriptors.length;
        }
        // These are the link layout's own properties. Only layoutMode and globalLinkStyle name a
        // custom property editor. The offset and grid values get only a display name and the
        // bundle, so most of these entries have no shortDescription.
        PropertyDescriptor[] properties = {
                createPropertyDescriptor(
                        beanClass,
                        "layoutMode",
                        new Object[] {
                                "shortDescription",
                                "Allows you to specify the layout mode parameter",
                                "propertyEditorClass",
                                IlvLinkModeEditor.class,
                                "displayName", "layout mode",
                                "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                        }
                ),
                createPropertyDescriptor(
                        beanClass,
                        "incrementalMode",
                        new Object[] {
                                "shortDescription",
                                "If true, the incremental mode is activated",
                                "displayName", "incremental mode",
                                "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                        }
                ),
                createPropertyDescriptor(
                        beanClass,
                        "interGraphLinksMode",
                        new Object[] {
                                "shortDescription", // NOI18N
                                "If true, the routing of intergraph links is activated",
                                "displayName", // NOI18N
                                "inter graph links mode",
                                "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                        }
                ),
                createPropertyDescriptor(
                        beanClass,
                        "combinedInterGraphLinksMode",
                        new Object[] {
                                "shortDescription", // NOI18N
                                "If true, normal link are routed in the same pass as intergraph links",
                                "displayName", // NOI18N
                                "combined inter graph links mode",
                                "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                        }
                ),
                createPropertyDescriptor(
                		beanClass,
                		"linkOffset",
                		new Object [] {
                				"displayName", "link offset",
                				"resourceBundle",
                				"ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                		}
                ),
                createPropertyDescriptor(
                		beanClass,
                		"horizontalGridOffset",
                		new Object [] {
                				"displayName", "horizontal grid offset",
                				"resourceBundle",
                				"ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                		}
                ),
                createPropertyDescriptor(
                		beanClass,
                		"verticalGridOffset",
                		new Object [] {
                				"displayName", "vertical grid offset",
                				"resourceBundle",
                				"ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                		}
                ),
                createPropertyDescriptor(
                		beanClass,
                		"horizontalGridBase",
                		new Object [] {
                				"displayName", "horizontal grid base",
                				"resourceBundle",
                				"ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                		}
                ),
                createPropertyDescriptor(
                		beanClass,
                		"verticalGridBase",
                		new Object [] {
                				"displayName", "vertical grid base",
                				"resourceBundle",
                				"ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                		}
                ),
                createPropertyDescriptor(
                		beanClass,
                		"horizontalMinOffset",
                		new Object [] {
                				"displayName", "horizontal min offset",
                				"resourceBundle",
                				"ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                		}
                ),
                createPropertyDescriptor(
                		beanClass,
                		"verticalMinOffset",
                		new Object [] {
                				"displayName", "vertical min offset",
                				"resourceBundle",
                				"ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                		}
                ),
                createPropertyDescriptor(
                		beanClass,
                		"minNodeCornerOffset",
                		new Object [] {
                				"displayName", "min node corner offset",
                				"resourceBundle",
                				"ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                		}
                ),
                createPropertyDescriptor(
                		beanClass,
                		"minFinalSegmentLength",
                		new Object [] {
                				"displayName", "min final segment length",
                				"resourceBundle",
                				"ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                		}
                ),
                createPropertyDescriptor(
                        beanClass,
                        "globalLinkStyle",
                        new Object[] {
                                "shortDescription",
                                "Allows you to specify the global link style parameter",
                                "propertyEditorClass",
                                IlvLinkStyleEditor.class,
                                "displayName", "global link style",
                                "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.IltLinkLayoutBeanInfo"
                        }
                ),
        };
        // Unhide the inherited allowed time and animate properties
        int hiddenCount = 0;
        int notHiddenCount = 0;
        // This array has the same length and order as the superclass array. Each slot ends up
        // holding either the original descriptor or the unhidden replacement at the same index.
        PropertyDescriptor[] superProperties2 = new PropertyDescriptor[superProperties];
        for (int i = 0; i < superProperties; i++) {
            PropertyDescriptor pd = superPropertiesDescriptors[i];
            String getMethodName = null;
            // A property without a getter or without a setter gives a null method, so both names
            // are null-checked before any matching.
            if (pd.getReadMethod() != null) {
                getMethodName = pd.getReadMethod().getName();
            }
            String setMethodName = null;
            if (pd.getWriteMethod() != null) {
                setMethodName = pd.getWriteMethod().getName();
            }
            if (getMethodName != null) {
                // Matching is by accessor name, so only the properties read through getAllowedTime
                // or isAnimate are affected. The descriptor returned by GetClone is the one made
                // visible and stored in superProperties2 in place of the superclass entry.
                if (getMethodName.equals("getAllowedTime")) {
                    pd = IlvBeanInfo.GetClone(pd);
                    pd.setHidden(false);
                    notHiddenCount++;
                }
                if (getMethodName.equals("isAnimate")) {
                    pd = IlvBeanInfo.GetClone(pd);
                    pd.setHidden(false);
                    notHiddenCount++;
                }
            }
            if (setMethodName != null) {
                if (setMethodName.equals("getAllowedTime")) {
                    pd = IlvBeanInfo.GetClone(pd);
                    pd.setHidden(false);
                    notHiddenCount++;
                }
                if (setMethodName.equals("isAnimate")) {
                    pd = IlvBeanInfo.GetClone(pd);
                    pd.setHidden(false);
                    notHiddenCount++;
                }
            }
            // Descriptors that match no name are stored unchanged, keeping their inherited hidden
            // state.
            superProperties2[i] = pd;
        }
        if (hiddenCount != 0) {
            throw new RuntimeException(
                    "Bad hidden method(s)! Search for 0 hidden methods and found " + hiddenCount);
        }
        // Exactly two matches are required. If the superclass renames, drops or duplicates either
        // accessor, building the descriptors fails with a RuntimeException rather than returning a
        // different set of visible properties.
        if (notHiddenCount != 2) {
            throw new RuntimeException(
                    "Bad unhidden method(s)! Search for 2 unhidden methods and found " + notHiddenCount);
        }
        // The superclass entries, now with two of them unhidden, are combined with this class's
        // own entries into the single array returned to the builder.
        return IlvBeanInfo.mergePropertyDescriptors(beanClass, superProperties2,
                properties, false);
    }

    /**
     * An iconKind other than the four constants leaves image null, as does a load that returns
     * null; in both cases the superclass decides the icon.
     */
    public Image getIcon(int iconKind) {
        Image image = null;
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_32x32:
                image = loadImage("beans/images/IltLinkLayoutColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                image = loadImage("beans/images/IltLinkLayoutMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                image = loadImage("beans/images/IltLinkLayoutMono32.gif");
                break;
            case BeanInfo.ICON_COLOR_16x16:
                image = loadImage("beans/images/IltLinkLayoutColor16.gif");
                break;
        }
        if (image == null) {
            image = super.getIcon(iconKind);
        }
        return image;
    }
}
