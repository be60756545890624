/*
 * Describes IltNetwork to JavaBeans builder tools with three parts: a bean descriptor that places
 * it in a JTGO folder and toolbar, property descriptors, and icons in four sizes.
 * getPropertyDescriptors fetches the superclass BeanInfo and copies its descriptor array in the
 * same order, hiding the one whose read method is getInsertionLayer. It checks that exactly one
 * descriptor was hidden, then hands the copy and six network-specific descriptors to
 * mergePropertyDescriptors. Every descriptor names the same resource bundle, which carries this
 * class's own name.
 */
package ilog.tgo.graphic;

import ilog.views.beans.editor.URLEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * {@link IltNetwork} Bean Informaton class.
 */
public class IltNetworkBeanInfo extends IlvBeanInfo {

    /**
     * The bean class every descriptor here is built for; it is also used to look up the superclass
     * BeanInfo.
     */
    static private final Class networkClass = IltNetwork.class;

    /**
     * Settings are given as alternating name and value entries; isContainer set to FALSE tells
     * tools the bean does not take child components.
     */
    public BeanDescriptor getBeanDescriptor() {

        return createBeanDescriptor(
            networkClass, new Object[] {

                "shortDescription",
                "The core bean of ILOG JTGO",

                "isContainer", Boolean.FALSE,

                "FOLDER",
                "JTGO",

                "TOOLBAR",
                "JTGO",

                "resourceBundle",
                "ilog.tgo.graphic.IltNetworkBeanInfo",
            });
    }

    /**
     * Returning null means, per java.beans.BeanInfo, there are no additional BeanInfo objects to
     * consult.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    /**
     * Only the first BeanInfo returned by getSuperClassBeanInfo is read. If the superclass yields
     * no descriptors, nothing is hidden and the check below throws RuntimeException, so this
     * method depends on the inherited getInsertionLayer property being present.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        ///////////////////////////////////////////////
        // Create the local property descriptors
        ///////////////////////////////////////////////
        BeanInfo superBeanInfo = getSuperClassBeanInfo(networkClass)[0];
        PropertyDescriptor[] superRawPropertyDescriptors =
            superBeanInfo.getPropertyDescriptors();

        // Treats a null array as empty, so the loop below runs zero times.
        int nbSuperRawPropertyDescriptors =
            (superRawPropertyDescriptors != null)
            ? superRawPropertyDescriptors.length
            : 0;

        // The network's own properties. compositeGrapher is hidden from tools, fileName is edited
        // with URLEditor, and createSampleNetwork is flagged preferred. All but compositeGrapher
        // are marked bound.
        PropertyDescriptor[] localRawPropertyDescriptors = {

            createPropertyDescriptor(
                networkClass,
                "compositeGrapher",
                new Object[] {
                    "hidden", Boolean.TRUE,
                    "displayName", "composite grapher",
                    "resourceBundle",
                    "ilog.tgo.graphic.IltNetworkBeanInfo"
                }),

            createPropertyDescriptor(
                networkClass,
                "fileName",
                new Object[] {
                    "propertyEditorClass",
                    URLEditor.class,
                    "displayName",
                    "background URL",
                    "shortDescription",
                    "The URL of the file used as the background of the network.",
                    "bound", Boolean.TRUE,
                    "resourceBundle",
                    "ilog.tgo.graphic.IltNetworkBeanInfo"
                }),

            createPropertyDescriptor(
                networkClass,
                "backgroundSelectable",
                new Object[] {
                    "shortDescription",
                    "Indicates whether the background is selectable or not.",
                    "bound",
                    Boolean.TRUE,
                    "displayName",
                    "background selectable",
                    "resourceBundle",
                    "ilog.tgo.graphic.IltNetworkBeanInfo"
                }),

            createPropertyDescriptor(
                networkClass,
                "nodeLayout",
                new Object[] {
                    "shortDescription",
                    "The graph layout for nodes.",
                    "bound",
                    Boolean.TRUE,
                    "displayName",
                    "node layout",
                    "resourceBundle",
                    "ilog.tgo.graphic.IltNetworkBeanInfo"
                }),

            createPropertyDescriptor(
                networkClass,
                "linkLayout",
                new Object[] {
                    "shortDescription",
                    "The graph layout for links.",
                    "bound",
                    Boolean.TRUE,
                    "displayName",
                    "link layout",
                    "resourceBundle",
                    "ilog.tgo.graphic.IltNetworkBeanInfo"
                }),

            createPropertyDescriptor(
                networkClass,
                "createSampleNetwork",
                new Object[] {
                    "preferred", 
                    Boolean.TRUE,
                    "shortDescription",
                    "Creates a sample network or not.",
                    "bound",
                    Boolean.TRUE,
                    "displayName",
                    "create sample network",
                    "resourceBundle",
                    "ilog.tgo.graphic.IltNetworkBeanInfo"
                }),
        };

        // Counters checked after the loop; the hidden count must end at exactly 1.
        int   nbHiddenMethods = 0;
        int nbUnhiddenMethods = 0;

        PropertyDescriptor[] raw_pdescriptors = superRawPropertyDescriptors;
        // Same length and order as the superclass array; each slot receives either the original
        // descriptor or its hidden replacement.
        PropertyDescriptor[] pdescriptors =
            new PropertyDescriptor[nbSuperRawPropertyDescriptors];
        for (int i = 0; i < nbSuperRawPropertyDescriptors; i++) {
            PropertyDescriptor propertyDescriptor = raw_pdescriptors[i];

                Method mread  = propertyDescriptor.getReadMethod();
            String readName   = (mread   == null) ? null : mread.getName();

                Method mwrite = propertyDescriptor.getWriteMethod();
            String writeName  = (mwrite  == null) ? null : mwrite.getName();

            // A matching descriptor is replaced by GetClone's result, and it is that result which
            // is hidden and stored in the array.
            if ((readName != null) && (readName.equals("getInsertionLayer"))) {
                propertyDescriptor = GetClone(propertyDescriptor);
                propertyDescriptor.setHidden(true);
                nbHiddenMethods++;
            }

            // Same test on the write method name; a descriptor matching both tests would add 2 to
            // the count and fail the check below.
            if ((writeName != null) && (writeName.equals("getInsertionLayer"))) {
                propertyDescriptor = GetClone(propertyDescriptor);
                propertyDescriptor.setHidden(true);
                nbHiddenMethods++;
            }

            pdescriptors[i] = propertyDescriptor;
        }

        // Example: one inherited property with getter getInsertionLayer gives a count of 1 and
        // passes. Zero matches, or two, throw, so a change in the superclass's properties surfaces
        // as an immediate error.
        if (nbHiddenMethods != 1)
            throw new RuntimeException(
                "Bad hidden method(s)! Search for 1 hidden methods and found " +
                nbHiddenMethods);

        if (nbUnhiddenMethods != 0)
            throw new RuntimeException(
                "Bad unhidden method(s)! Search for 0 unhidden methods " +
                "and found " + nbUnhiddenMethods);

        ///////////////////////////////////////////////
        // Merge local and super property descriptors.
        ///////////////////////////////////////////////
        return mergePropertyDescriptors(networkClass,
                                        pdescriptors,
                                        localRawPropertyDescriptors,
                                        false);
    }

    /**
     * Loads a GIF from beanicons for each of the four standard icon kinds. Any other kind, or a
     * null result from loadImage, falls back to the superclass icon.
     */
    public Image getIcon(int iconKind) {
        Image img = null;
        switch (iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            img = loadImage("beanicons/IltNetworkColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            img = loadImage("beanicons/IltNetworkColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16 :
            img = loadImage("beanicons/IltNetworkMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32 :
            img = loadImage("beanicons/IltNetworkMono32.gif");
            break;
        }
        return (img == null) ? super.getIcon(iconKind) : img;
    }

} // IltNetworkBeanInfo
