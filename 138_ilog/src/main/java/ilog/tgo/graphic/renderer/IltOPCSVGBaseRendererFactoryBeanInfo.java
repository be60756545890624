/*
 * Exposes the SVG-based OPC base renderer factory as a JavaBean. The descriptor is tied to a
 * resource bundle, and the property list is copied from the superclass bean info without
 * additions. Icons come from four named GIF resources, with the inherited icon used as a fallback.
 */
package ilog.tgo.graphic.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * This is the <code>IltOPCSVGBaseRendererFactory</code> class's
 * <code>BeanInfo</code> class.
 * <EM>Used for OPC</EM>
 * @see ilog.tgo.graphic.renderer.IltOPCSVGBaseRendererFactory
 */
public class IltOPCSVGBaseRendererFactoryBeanInfo
   extends IlvBeanInfo
{

   /**
    * Each method below builds its descriptors for this class, so changing it retargets the whole
    * bean info.
    */
   private final static Class beanClass = IltOPCSVGBaseRendererFactory.class;

   public IltOPCSVGBaseRendererFactoryBeanInfo() {
   }

   public BeanDescriptor getBeanDescriptor() {
      return createBeanDescriptor(beanClass,
                                  new Object[]{"resourceBundle", "ilog.tgo.graphic.renderer.IltOPCSVGBaseRendererFactoryBeanInfo"});
   }

   public BeanInfo[] getAdditionalBeanInfo() {
      // Returning null tells the introspector there is no further BeanInfo to combine with this
      // one.
      return null;
   }

   public PropertyDescriptor[] getPropertyDescriptors() {
     // Only the first entry of the superclass bean info array is read for the inherited
     // properties.
     PropertyDescriptor[] sproperties =  getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
     int nbsuperprop = (sproperties!=null)?(sproperties.length):(0);
     PropertyDescriptor[] properties = new PropertyDescriptor[0];
     return mergePropertyDescriptors(beanClass, sproperties, properties, false);
   }

   public java.awt.Image getIcon(int iconKind) {
      java.awt.Image img = null;
      switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
         img = loadImage("IltOPCSVGBaseRendererFactoryColor16.gif");
         break;
      case BeanInfo.ICON_COLOR_32x32:
         img = loadImage("IltOPCSVGBaseRendererFactoryColor32.gif");
         break;
      case BeanInfo.ICON_MONO_16x16:
         img = loadImage("IltOPCSVGBaseRendererFactoryMono16.gif");
         break;
      case BeanInfo.ICON_MONO_32x32:
         img = loadImage("IltOPCSVGBaseRendererFactoryMono32.gif");
         break;
      }

      // This covers both an unmatched icon kind and a resource that could not be loaded.
      if ( img == null)
         img = super.getIcon(iconKind);

      return img;
   }

 
}
