/*
 * Supplies bean-tool metadata for IlpNetworkSelectButton: a descriptor, a property list and four
 * icons. Each of the twelve property entries names an accessor pair on the button. Every one of
 * those pairs forwards straight to the button's IltSelectInteractor, so a value set through a bean
 * tool changes how the select interactor behaves. The superclass properties are read first and
 * merged with these entries, and every entry uses the same resource bundle name as the descriptor.
 */
package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpNetworkSelectButtonBeanInfo extends IlvBeanInfo {

    /**
     * The button class that all twelve property entries are resolved against.
     */
    private static final Class beanClass = IlpNetworkSelectButton.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Null signals that there is no additional BeanInfo to merge during introspection.
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        BeanInfo[] superBeanInfo = getSuperClassBeanInfo(beanClass);
        // Element 0 is read unchecked, so the superclass BeanInfo array must not be empty.
        PropertyDescriptor[] superDescriptors = superBeanInfo[0].getPropertyDescriptors();
        int nbSuper = superDescriptors != null ? superDescriptors.length : 0;
        // Each entry pairs a property name with a spaced display name. editingAllowed maps to
        // isEditingAllowed/setEditingAllowed, which forward to the interactor's
        // isEditionAllowed/setEditionAllowed, so the bean name differs from the interactor's.
        // moveThreshold is an int pixel count. multipleSelectionModifier and selectionModifier are
        // plain int values passed through unchanged. The remaining entries are booleans.
        PropertyDescriptor[] descriptors = new PropertyDescriptor[] {
            createPropertyDescriptor(beanClass, "multipleSelectionMode", new Object[] { "displayName", "multiple selection mode", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" }),
            createPropertyDescriptor(beanClass, "moveAllowed", new Object[] { "displayName", "move allowed", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" }),
            createPropertyDescriptor(beanClass, "dragAllowed", new Object[] { "displayName", "drag allowed", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" }),
            createPropertyDescriptor(beanClass, "editingAllowed", new Object[] { "displayName", "editing allowed", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" }),
            createPropertyDescriptor(beanClass, "moveThreshold", new Object[] { "displayName", "move threshold", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" }),
            createPropertyDescriptor(beanClass, "opaqueMove", new Object[] { "displayName", "opaque move", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" }),
            createPropertyDescriptor(beanClass, "showingMovingObject", new Object[] { "displayName", "showing moving object", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" }),
            createPropertyDescriptor(beanClass, "opaqueDragSelection", new Object[] { "displayName", "opaque drag selection", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" }),
            createPropertyDescriptor(beanClass, "opaqueResize", new Object[] { "displayName", "opaque resize", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" }),
            createPropertyDescriptor(beanClass, "opaquePolyPointsEdition", new Object[] { "displayName", "opaque poly points edition", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" }),
            createPropertyDescriptor(beanClass, "multipleSelectionModifier", new Object[] { "displayName", "multiple selection modifier", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" }),
            createPropertyDescriptor(beanClass, "selectionModifier", new Object[] { "displayName", "selection modifier", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkSelectButtonBeanInfo" }),
        };
        // The inherited descriptors and these twelve entries are combined into the single array
        // returned to introspection.
        return mergePropertyDescriptors(beanClass, superDescriptors, descriptors, false);
    }

    public Image getIcon(int kind) {
        Image icon = null;
        // Only the four standard BeanInfo icon kinds load an image; any other kind leaves icon
        // null.
        switch (kind) {
        case BeanInfo.ICON_COLOR_16x16:
            icon = loadImage ("IlpNetworkSelectButtonColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            icon = loadImage ("IlpNetworkSelectButtonColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            icon = loadImage ("IlpNetworkSelectButtonMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            icon = loadImage ("IlpNetworkSelectButtonMono32.gif");
            break;
        }

        // This falls back to the inherited icon when no image was produced for the requested kind.
        if (icon == null)
            return super.getIcon(kind);

        return icon;
    }
}
