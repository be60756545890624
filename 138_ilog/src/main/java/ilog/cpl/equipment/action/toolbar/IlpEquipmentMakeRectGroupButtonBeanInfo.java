/*
 * Gives JavaBeans tools the description of the rectangle-group toolbar button through a bean
 * descriptor, icons in four sizes, and the inherited properties merged with one added gridMode
 * property. gridMode matches the button's isGridMode and setGridMode pair, which forwards to the
 * group interactor. Both descriptors name one resource bundle, given as a literal equal to this
 * class's qualified name. Properties are gathered from the superclass bean info before the merge,
 * so the inherited ones are not lost.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean info class for class: IlpEquipmentMakeRectGroupButton.
 * 
 */
public class IlpEquipmentMakeRectGroupButtonBeanInfo extends IlvBeanInfo
 {
   private static final Class beanClass = IlpEquipmentMakeRectGroupButton.class;
   
   public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass,
                                new Object[] {"resourceBundle","ilog.cpl.equipment.action.toolbar.IlpEquipmentMakeRectGroupButtonBeanInfo"});
   }
   
   /**
    * A null result states that no additional BeanInfo is merged into this description.
    */
   public BeanInfo[] getAdditionalBeanInfo () {
     return null;
   }
   
   public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
     // The first entry of the superclass bean info array supplies the inherited properties.
     PropertyDescriptor [] superProperties = getSuperClassBeanInfo (beanClass)[0].getPropertyDescriptors();
     int nsup = superProperties != null ? superProperties.length : 0;
     PropertyDescriptor[] properties = {
       // *** Messages in ResourceBundle ***
       createPropertyDescriptor (beanClass, "gridMode", // gridMode property
                                 new Object[] {"displayName","grid mode","resourceBundle","ilog.cpl.equipment.action.toolbar.IlpEquipmentMakeRectGroupButtonBeanInfo"})};
     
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
       img = loadImage("IlpEquipmentMakeRectGroupButtonMono16.gif");
       break;
     case BeanInfo.ICON_COLOR_16x16:
       img = loadImage("IlpEquipmentMakeRectGroupButtonColor16.gif");
       break;
     case BeanInfo.ICON_MONO_32x32:
       img = loadImage("IlpEquipmentMakeRectGroupButtonMono32.gif");
       break;
     case BeanInfo.ICON_COLOR_32x32:
       img = loadImage("IlpEquipmentMakeRectGroupButtonColor32.gif");
       break;
     default: break;
     }
     // Kinds outside the four BeanInfo constants, or a missing image, fall through to the
     // superclass icon.
     return (img == null) ? super.getIcon(kind) : img;
   }

 }
