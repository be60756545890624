/*
 * Exposes the tiny SVG renderer factory as a JavaBean: a descriptor naming its resource bundle,
 * superclass properties merged with an empty local list, and GIF icons picked by icon kind with a
 * superclass fallback.
 */
package ilog.tgo.graphic.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltTinySVGBaseRendererFactoryBeanInfo extends IlvBeanInfo {

   /**
    * The descriptor, superclass lookup and property merge all refer to the SVG factory class.
    */
   private static final Class beanClass = IltTinySVGBaseRendererFactory.class;

   public IltTinySVGBaseRendererFactoryBeanInfo() {
   }


   public BeanDescriptor getBeanDescriptor() {   
      return createBeanDescriptor(beanClass,
                                  new Object[] {"resourceBundle",
                                                "ilog.tgo.graphic.renderer.IltTinySVGBaseRendererFactoryBeanInfo" 
                                  });
   }

   public BeanInfo[] getAdditionalBeanInfo(){
      return null;
   }

   public PropertyDescriptor[] getPropertyDescriptors(){
      BeanInfo superBI[] = getSuperClassBeanInfo(beanClass);
      // Reading index 0 requires getSuperClassBeanInfo to return at least one BeanInfo.
      PropertyDescriptor[] superList = superBI[0].getPropertyDescriptors();
      int l = (superList != null)? superList.length : 0;
      // The empty array adds no local properties, leaving the superclass descriptors as the only
      // input.
      PropertyDescriptor list[] = new PropertyDescriptor[0];
      
      return mergePropertyDescriptors(beanClass, superList, list, false);
   }

   
   public Image getIcon(int iconKind){
      Image image = null;   
     
      switch(iconKind) {            
         case BeanInfo.ICON_COLOR_16x16:             
           image = loadImage ("IltTinySVGBaseRendererFactoryColor16.gif");
            break; 
         case BeanInfo.ICON_COLOR_32x32:
            image = loadImage ("IltTinySVGBaseRendererFactoryColor32.gif");
            break; 
         case BeanInfo.ICON_MONO_16x16:
            image = loadImage ("IltTinySVGBaseRendererFactoryMono16.gif");
            break; 
         case BeanInfo.ICON_MONO_32x32:
            image = loadImage ("IltTinySVGBaseRendererFactoryMono32.gif");
            break; 
      }
      // Unlisted icon kinds leave image null, as does a null load result, and the superclass icon
      // is returned instead.
      return image == null? super.getIcon(iconKind) : image; 
   }

}
