/*
 * Supplies JavaBeans metadata for the SVG base renderer factory: a bean descriptor and a single
 * "URL" property that is edited with a URL editor, both given the same resource bundle name. It
 * also supplies GIF icons for each of the four standard icon kinds.
 */
package ilog.tgo.graphic.renderer;

import ilog.views.beans.editor.URLEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean info for the <code>IltSVGBaseRendererFactory</code> class.
 * 
 */
public class IltSVGBaseRendererFactoryBeanInfo extends IlvBeanInfo {
  private static final Class rendererFactoryClass;

  static {
    rendererFactoryClass = IltSVGBaseRendererFactory.class;
  }

  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(
          rendererFactoryClass,
         new Object[] { "resourceBundle",
                       "ilog.tgo.graphic.renderer.IltSVGBaseRendererFactoryBeanInfo" });
  }

  public BeanInfo[] getAdditionalBeanInfo() {
    // Returning null tells the bean introspector that there is no additional bean info to combine
    // with this one.
    return null;
  }
  
  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] propDesc = null;
    PropertyDescriptor[] myDesc;
    int n = (propDesc != null) ? propDesc.length : 0;

	// The only property described here is "URL", and it is edited with URLEditor.
	myDesc = new PropertyDescriptor[] {
		 createPropertyDescriptor(
				 rendererFactoryClass,
				  "URL",
				  new Object[] {
					  	"displayName", "URL",
						"propertyEditorClass", URLEditor.class,
						"resourceBundle",
						"ilog.tgo.graphic.renderer.IltSVGBaseRendererFactoryBeanInfo"
				 })
			};
	return mergePropertyDescriptors(
			rendererFactoryClass, 
			propDesc, 
			myDesc, 
			false);
  }
  
  public Image getIcon(int type) {
    Image image = null;
    switch (type) {
    case BeanInfo.ICON_COLOR_16x16:
      image = loadImage("IltSVGBaseRendererFactoryColor16.gif");
      break;
    case BeanInfo.ICON_COLOR_32x32:
      image = loadImage("IltSVGBaseRendererFactoryColor32.gif");
      break;
    case BeanInfo.ICON_MONO_16x16:
      image = loadImage("IltSVGBaseRendererFactoryMono16.gif");
      break;
    case BeanInfo.ICON_MONO_32x32:
      image = loadImage("IltSVGBaseRendererFactoryMono32.gif");
      break;
    }
    // Falls back to the inherited icon when the type is not one of the four constants or the image
    // fails to load.
    return (image == null) ? super.getIcon(type) : image;
  }
}
