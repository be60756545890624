/*
 * Publishes the poly-link toolbar button to JavaBeans tools through a bean descriptor, icons in
 * four sizes, and three added properties merged after the superclass ones: selfLinkAllowed,
 * allowingMultiplePoints and minPointsDistance. Each name follows an accessor pair on the button,
 * for example isSelfLinkAllowed with setSelfLinkAllowed, and getMinPointsDistance with
 * setMinPointsDistance. Those accessors forward to the link interactor. Every descriptor points to
 * one resource bundle whose literal base name matches this class's qualified name. The displayName
 * strings give each property a readable label.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean info class for class: IlpEquipmentMakePolyLinkButton.
 * 
 */
public class IlpEquipmentMakePolyLinkButtonBeanInfo extends IlvBeanInfo
 {
   private static final Class beanClass = IlpEquipmentMakePolyLinkButton.class;
   
   public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass,
                                new Object[] {"resourceBundle","ilog.cpl.equipment.action.toolbar.IlpEquipmentMakePolyLinkButtonBeanInfo"});
   }
   
   /**
    * Null means no additional BeanInfo objects contribute to this bean's description.
    */
   public BeanInfo[] getAdditionalBeanInfo () {
     return null;
   }
   
   public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
     // The superclass descriptors are fetched first so the merge can present inherited properties
     // together with the three declared below.
     PropertyDescriptor [] superProperties = getSuperClassBeanInfo (beanClass)[0].getPropertyDescriptors();
     int nsup = superProperties != null ? superProperties.length : 0;
     PropertyDescriptor[] properties = {
       // *** Messages in ResourceBundle ***
       createPropertyDescriptor (beanClass, "selfLinkAllowed", 
                                 new Object[] {"displayName","self link allowed",
                                               "resourceBundle","ilog.cpl.equipment.action.toolbar.IlpEquipmentMakePolyLinkButtonBeanInfo"}),// selfLinkAllowed property
       createPropertyDescriptor (beanClass, "allowingMultiplePoints", 
                                 new Object[] {"displayName","allowing multiple points",
                                               "resourceBundle","ilog.cpl.equipment.action.toolbar.IlpEquipmentMakePolyLinkButtonBeanInfo"}),// allowingMultiplePoints property
       createPropertyDescriptor (beanClass, "minPointsDistance", 
                                 new Object[] {"displayName","min points distance",
                                               "resourceBundle","ilog.cpl.equipment.action.toolbar.IlpEquipmentMakePolyLinkButtonBeanInfo"})};// minPointsDistance property
        return mergePropertyDescriptors (beanClass,
                                      superProperties,
                                      properties,
                                      false
                                      );
   }

   // Loads the icon of the given kind, falling back to the inherited icon
   public Image getIcon(int kind) {
     Image img = null;

     switch(kind) {
     case BeanInfo.ICON_MONO_16x16:
       img = loadImage("IlpEquipmentMakePolyLinkButtonMono16.gif");
       break;
     case BeanInfo.ICON_COLOR_16x16:
       img = loadImage("IlpEquipmentMakePolyLinkButtonColor16.gif");
       break;
     case BeanInfo.ICON_MONO_32x32:
       img = loadImage("IlpEquipmentMakePolyLinkButtonMono32.gif");
       break;
     case BeanInfo.ICON_COLOR_32x32:
       img = loadImage("IlpEquipmentMakePolyLinkButtonColor32.gif");
       break;
     default: break;
     }
     // Unknown icon kinds and images that loadImage cannot produce both fall back to whatever the
     // superclass supplies for the same kind.
     return (img == null) ? super.getIcon(kind) : img;
   }
 }
