/*
 * Describes the short-link layout class to bean tools through a bean descriptor, icons, and a
 * property list that merges the superclass's descriptors with thirteen of the layout's own. Two
 * inherited properties, found by the read-method names getAllowedTime and isAnimate, are made
 * visible. The build throws unless exactly two unhides happen. Descriptor texts are given as key
 * and value pairs that all name the same resource bundle.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.graphlayout.link.shortlink.beans.editor.IlvShortLinkBundlesModeEditor;
import ilog.views.graphlayout.link.shortlink.beans.editor.IlvShortLinkStyleEditor;
import ilog.views.graphlayout.link.shortlink.beans.editor.IlvShortSelfLinkStyleEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * Beaninfo for {@link IltShortLinkLayout}
 */
public class IltShortLinkLayoutBeanInfo extends IlvBeanInfo {
    private static final Class beanClass = IltShortLinkLayout.class;

    @Override
    public BeanDescriptor getBeanDescriptor() {
        // The array alternates keys and values: toolbar and folder names, a short description and
        // the resource bundle.
        return createBeanDescriptor(beanClass, new Object[] {
                "TOOLBAR", "JViews Graph Layout", "FOLDER",
                "JViews Graph Layout", "shortDescription",
                "Short Link Layout Algorithm", "resourceBundle",
        "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" });
    }

    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // Null means no further bean infos are added.
        return null;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only the first bean info of the superclass is used, and its descriptor list may be null.
        PropertyDescriptor[] superDesc = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        // A null superclass list gives count 0, so the loop below unhides nothing and the check on
        // u throws.
        int count = superDesc != null ? superDesc.length : 0;
        // Each own property is given as key and value pairs; three name a property editor class
        // and four are flagged expert with Boolean.TRUE.
        PropertyDescriptor[] descr = {
            createPropertyDescriptor(beanClass,
                    "globalLinkStyle", new Object[] { "shortDescription",
                    "Allows you to specify the link style",
                    "propertyEditorClass",
                    IlvShortLinkStyleEditor.class,
                    "displayName", "global link style", "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

            createPropertyDescriptor(beanClass,
                    "globalSelfLinkStyle", new Object[] { "shortDescription",
                    "Allows you to specify the self-link style",
                    "propertyEditorClass",
                    IlvShortSelfLinkStyleEditor.class,
                    "displayName", "global self link style",
                    "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

             createPropertyDescriptor(beanClass,
                    "linkBundlesMode", new Object[] { "shortDescription",
                    "Allows you to specify the link bundles mode parameter",
                     "propertyEditorClass",
                     IlvShortLinkBundlesModeEditor.class,
                     "displayName", "link bundles mode",
                             "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

            createPropertyDescriptor(beanClass,
                    "incrementalMode", new Object[] { "shortDescription",
                    "If true, the incremental mode is activated",
                    "displayName", "incremental mode", "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

            createPropertyDescriptor(beanClass,
                    "interGraphLinksMode", new Object[] { "shortDescription",
                    "If true, the routing of intergraph links is activated",
                    "displayName", "inter graph links mode", "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

            createPropertyDescriptor(beanClass,
                    "combinedInterGraphLinksMode", new Object[] { "shortDescription",
                    "If true, normal link are routed in the same pass as intergraph links",
                    "displayName", "combined inter graph links mode", "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

            createPropertyDescriptor(beanClass,
                    "sameShapeForMultipleLinks", new Object[] {
                           "displayName",
                           "same shape for multiple links",
                            "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

            createPropertyDescriptor(beanClass,
                    "linkToNodeCrossingPenalty", new Object[] { "expert",
                         Boolean.TRUE,
                         "displayName",
                         "link to node crossing penalty",
                          "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

            createPropertyDescriptor(beanClass,
                    "linkToLinkCrossingPenalty", new Object[] { "expert",
                          Boolean.TRUE,
                           "displayName",
                           "link to link crossing penalty",
                            "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

            createPropertyDescriptor(beanClass,
                    "minFinalSegmentLength", new Object[] {
                            "displayName",
                            "min final segment length",
                            "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

            createPropertyDescriptor(beanClass,
                    "bypassDistance", new Object[] {
                            "expert", Boolean.TRUE,
                            "displayName", "bypass distance",
                            "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

            createPropertyDescriptor(beanClass,
                    "linkOffset", new Object[] {
                            "displayName",
                            "link offset",
                            "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

            createPropertyDescriptor(beanClass,
                    "allowedNumberOfIterations", new Object[] {
                            "expert", Boolean.TRUE,
                            "displayName",
                            "allowed number of iterations",
                            "resourceBundle",
            "ilog.tgo.graphic.graphlayout.IltShortLinkLayoutBeanInfo" }),

        };
        int h=0; // hidden
        // Counts the descriptors unhidden in the loop; it must end at exactly 2.
        int u=0; // unhidden
        PropertyDescriptor[] res = superDesc;
        // Holds the superclass descriptors in their order, with each unhidden one replaced.
        PropertyDescriptor[] tmp = new PropertyDescriptor[count];
        for (int i=0; i<count; i++) {
            PropertyDescriptor pd = res[i];
            Method rm = pd.getReadMethod ();
            // A missing read or write method gives a null name, which skips the matching below.
            String rs = rm == null ? null : rm.getName ();
            Method wm = pd.getWriteMethod ();
            String ws = wm == null ? null : wm.getName ();
            if (rs != null) {
                // A match is passed through GetClone, and the descriptor it returns is unhidden
                // and stored in place of the inherited one.
                if (rs.equals (("getAllowedTime"))) {
                    pd = GetClone(pd);
                    pd.setHidden (false);
                    u++;
                }
                if (rs.equals (("isAnimate"))) {
                    pd = GetClone(pd);
                    pd.setHidden (false);
                    u++;
                }

            }
            if (ws != null) {
                if (ws.equals (("getAllowedTime"))) {
                    pd = GetClone(pd);
                    pd.setHidden (false);
                    u++;
                }
                if (ws.equals (("isAnimate"))) {
                    pd = GetClone(pd);
                    pd.setHidden (false);
                    u++;
                }
            }
            tmp[i] = pd;
        }
        if (h != 0) {
            throw new RuntimeException (
                     "Bad hidden method(s)! Search for 0 hidden methods and found "+
                     h);
        }
        // Example: one descriptor read by getAllowedTime and one by isAnimate give u = 2, which
        // passes; if either property is absent, u is 1 and this throws.
        if (u != 2) {
                throw new RuntimeException (
                     "Bad unhidden method(s)! Search for 2 unhidden methods and found "+
                     u);
        }
        // Merges the adjusted inherited descriptors with the thirteen own ones through the base
        // class.
        return mergePropertyDescriptors(beanClass, tmp, descr, false);
    }

    @Override
    public Image getIcon(int iconKind) {
        // Falls back to the superclass icon when no image is found
        Image res = null;
        // Each of the four standard icon kinds maps to one gif resource; any other kind leaves res
        // null.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
              res = loadImage("beans/images/IltShortLinkLayoutColor16.gif");
              break;
            case BeanInfo.ICON_COLOR_32x32:
              res = loadImage("beans/images/IltShortLinkLayoutColor32.gif");
              break;
            case BeanInfo.ICON_MONO_16x16:
              res = loadImage("beans/images/IltShortLinkLayoutMono16.gif");
              break;
            case BeanInfo.ICON_MONO_32x32:
              res = loadImage("beans/images/IltShortLinkLayoutMono32.gif");
              break;
        }
        return res == null ? super.getIcon(iconKind) : res;
    }
}
