/*
 * Publishes bean metadata for IlpNetworkEditLinkPortButton so builder tools can set the link port
 * interactor's mode and handle colors. Three own properties, mode, activeColor and inactiveColor,
 * are merged with the superclass ones; each maps to a getter and setter pair on the button that
 * forwards to its IltEditLinkPortInteractor. Icons come from four per-kind gifs, else from the
 * base class.
 */
package ilog.cpl.network.action.toolbar;

import ilog.tgo.interactor.beans.editor.IltEditLinkPortInteractorModeEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpNetworkEditLinkPortButtonBeanInfo
    extends IlvBeanInfo {
    
    /**
     * Property names below must match accessor pairs on this class: mode to getMode and setMode,
     * activeColor to getActiveColor and setActiveColor, inactiveColor to getInactiveColor and
     * setInactiveColor.
     */
    private static final Class beanClass = IlpNetworkEditLinkPortButton.class;
    
    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] {
                                    "resourceBundle",
                                    "ilog.cpl.network.action.toolbar.IlpNetworkEditLinkPortButtonBeanInfo" });
    }
    
    /**
     * Null means no additional BeanInfo to combine, per java.beans.BeanInfo.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }
    
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] superDescriptors;
        {
            BeanInfo[] beans = getSuperClassBeanInfo(beanClass);
            // Only the first superclass BeanInfo is used; an empty result would throw here.
            superDescriptors = beans[0].getPropertyDescriptors();
        }
        int start = (superDescriptors != null) ? (superDescriptors.length) : 0;
        PropertyDescriptor[] ownDescriptors = new PropertyDescriptor[] {
                createPropertyDescriptor(beanClass,
                                         "mode",
                                         new Object[] {
                                         "propertyEditorClass",
                                         IltEditLinkPortInteractorModeEditor.class,
                                         "resourceBundle",
                                         "ilog.cpl.network.action.toolbar.IlpNetworkEditLinkPortButtonBeanInfo" }),
                                         createPropertyDescriptor(beanClass,
                                                 "activeColor",
                                                 new Object[] {
                                                 "displayName",
                                                 "active color",
                                                 "resourceBundle",
                                                 "ilog.cpl.network.action.toolbar.IlpNetworkEditLinkPortButtonBeanInfo" }),
                                                 createPropertyDescriptor(beanClass,
                                                         "inactiveColor",
                                                         new Object[] {
                                                         "displayName",
                                                         "inactive color",
                                                         "resourceBundle",
                                                         "ilog.cpl.network.action.toolbar.IlpNetworkEditLinkPortButtonBeanInfo" }),
        };
        return mergePropertyDescriptors(beanClass,
                                        superDescriptors,
                                        ownDescriptors,
                                        false);
    }
    
    public Image getIcon(int iconKind) {
        Image img = null;
        // For example, ICON_COLOR_16x16 loads IlpNetworkEditLinkPortButtonColor16.gif; any other
        // kind falls through with img still null.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpNetworkEditLinkPortButtonColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpNetworkEditLinkPortButtonColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpNetworkEditLinkPortButtonMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpNetworkEditLinkPortButtonMono32.gif");
                break;
        }
        // Falls back to IlvBeanInfo when no gif matched or loading returned null.
        if (img == null) {
            img = super.getIcon(iconKind);
        }
        return img;
    }
}
