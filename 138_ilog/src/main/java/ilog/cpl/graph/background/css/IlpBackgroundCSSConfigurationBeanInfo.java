/*
 * Describes the background configuration holder to JavaBeans introspection through helpers
 * inherited from IlvBeanInfo. getBeanDescriptor supplies the display name, description and
 * container flag, and getPropertyDescriptors builds one descriptor per holder property and merges
 * them into the array that tools see. getIcon maps the icon kinds to GIF resources. Each
 * descriptor names the same resource bundle. The property name strings must match the accessor
 * names on IlpBackgroundCSSConfiguration, since JavaBeans descriptors resolve getters and setters
 * by property name.
 */
package ilog.cpl.graph.background.css;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IlpBackgroundCSSConfigurationBeanInfo extends IlvBeanInfo {

   /**
    * Every descriptor in this class is created against this one class object.
    */
   private final static Class beanClass = IlpBackgroundCSSConfiguration.class;

   public BeanDescriptor getBeanDescriptor() {
      return createBeanDescriptor(beanClass,
                                  new Object[]
                                  {
                                     "displayName", "Background Configuration Bean",
                                     "shortDescription", "Configuration bean that servers as property holder for properties of an ilog.cpl.graph.background.IlpBackground",
                                     "isContainer", Boolean.FALSE,
                                     "resourceBundle", "ilog.cpl.graph.background.css.IlpBackgroundCSSConfigurationBeanInfo",
                                  }
         );
   }

   /**
    * Returning null tells introspection that no additional BeanInfo objects contribute to this
    * bean.
    */
   public BeanInfo[] getAdditionalBeanInfo() {
      return null;
   }

   public PropertyDescriptor[] getPropertyDescriptors() {
      // Always null here, so no inherited descriptors take part and the null is passed straight to
      // the merge below.
      PropertyDescriptor[] superDescs = null;
      int superDescCount = superDescs == null ? 0 : superDescs.length;
      // Initial capacity of 8 covers the seven descriptors added below without growing.
      List extraDescs = new ArrayList(8);

      List aDesc;
      aDesc = new ArrayList();
      // Each entry marks its property as not bound, so no change notification is advertised for
      // it; threaded, url and visible give no displayName entry, while the camel-case names get a
      // spaced one.
      aDesc.add(createPropertyDescriptor(beanClass,
                                         "threaded",
                                         new Object[]
                                         {
                                            "bound", Boolean.FALSE,
                                            "shortDescription", "Property that determines if the background is threaded.",
                                            "resourceBundle", "ilog.cpl.graph.background.css.IlpBackgroundCSSConfigurationBeanInfo"
                                         }));
      aDesc.add(createPropertyDescriptor(beanClass,
                                         "loadOnDemand",
                                         new Object[]
                                         {
                                            "bound", Boolean.FALSE,
                                            "shortDescription", "Property that determines if the background uses load-on-demand.",
                                            "displayName", "load on demand",
                                            "resourceBundle", "ilog.cpl.graph.background.css.IlpBackgroundCSSConfigurationBeanInfo"
                                         }));
      aDesc.add(createPropertyDescriptor(beanClass,
                                         "url",
                                         new Object[]
                                         {
                                            "bound", Boolean.FALSE,
                                            "shortDescription", "Property that holds the URL of the background.",
                                            "resourceBundle", "ilog.cpl.graph.background.css.IlpBackgroundCSSConfigurationBeanInfo"
                                         }));
      aDesc.add(createPropertyDescriptor(beanClass,
                                         "tileHeight",
                                         new Object[]
                                         {
                                            "bound", Boolean.FALSE,
                                            "shortDescription", "Property that holds the tile height of the background (if tiled).",
                                            "displayName", "tile height",
                                            "resourceBundle", "ilog.cpl.graph.background.css.IlpBackgroundCSSConfigurationBeanInfo"
                                         }));
      aDesc.add(createPropertyDescriptor(beanClass,
                                         "tileWidth",
                                         new Object[]
                                         {
                                            "bound", Boolean.FALSE,
                                            "shortDescription", "Property that holds the tile width of the background (if tiled).",
                                            "displayName", "tile width",
                                            "resourceBundle", "ilog.cpl.graph.background.css.IlpBackgroundCSSConfigurationBeanInfo"
                                         }));
      aDesc.add(createPropertyDescriptor(beanClass,
                                         "visible",
                                         new Object[]
                                         {
                                            "bound", Boolean.FALSE,
                                            "shortDescription", "Property that determines if the background is visible.",
                                            "resourceBundle", "ilog.cpl.graph.background.css.IlpBackgroundCSSConfigurationBeanInfo"
                                         }));
      aDesc.add(createPropertyDescriptor(beanClass,
                                         "mapThemed",
                                         new Object[]
                                         {
                                            "bound", Boolean.FALSE,
                                            "shortDescription", "Property that determines if the background is using a Map Theme.",
                                            "displayName", "map themed",
                                            "resourceBundle", "ilog.cpl.graph.background.css.IlpBackgroundCSSConfigurationBeanInfo"
                                         }));

      // The list goes to an array, into extraDescs, and back to an array; with superDescs null,
      // the final array holds the same seven descriptors in the order added: threaded,
      // loadOnDemand, url, tileHeight, tileWidth, visible, mapThemed.
      PropertyDescriptor[] descs = new PropertyDescriptor[aDesc.size()];
      aDesc.toArray(descs);
      extraDescs.addAll(Arrays.asList(descs));

      descs = new PropertyDescriptor[extraDescs.size()];
      extraDescs.toArray(descs);
      // The merged result, not the local array, is what callers of this method receive.
      return
         mergePropertyDescriptors(beanClass,
                                  superDescs,
                                  descs,
                                  false);
   }

   /**
    * Each of the four standard BeanInfo icon kinds maps to its own GIF loaded by loadImage; an
    * unknown kind, or a load that yields null, falls back to the superclass icon.
    */
   public Image getIcon(int iconKind) {
      Image icon = null;
      switch (iconKind) {
         case ICON_COLOR_16x16:
            icon = loadImage("IlpBackgroundCSSConfigurationColor16.gif");

            break;
         case ICON_COLOR_32x32:
            icon = loadImage("IlpBackgroundCSSConfigurationColor32.gif");

            break;
         case ICON_MONO_16x16:
            icon = loadImage("IlpBackgroundCSSConfigurationMono16.gif");

            break;
         case ICON_MONO_32x32:
            icon = loadImage("IlpBackgroundCSSConfigurationMono32.gif");

            break;

      }
      return (icon == null ? super.getIcon(iconKind) : icon);
   }


}
