/*
 * Supplies JavaBeans metadata for IlpNetworkEditGroupButton: its bundle-backed descriptor, the
 * inherited properties with nothing added, and per-kind icons that fall back to the superclass.
 */
package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpNetworkEditGroupButtonBeanInfo
    extends IlvBeanInfo {
  private static final Class beanClass = IlpNetworkEditGroupButton.class;

  public BeanDescriptor getBeanDescriptor() {
    // The bundle name given is this class's own fully qualified name.
    return createBeanDescriptor(beanClass,
                                new Object[] { "resourceBundle",
                                               "ilog.cpl.network.action.toolbar.IlpNetworkEditGroupButtonBeanInfo" });
  }

  public BeanInfo[] getAdditionalBeanInfo() {
    // Null, per java.beans.BeanInfo, means there are no additional BeanInfo objects to combine.
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] superDescriptors;
    {
      BeanInfo[] beans = getSuperClassBeanInfo(beanClass);
      superDescriptors = beans[0].getPropertyDescriptors();
    }
    int start = (superDescriptors != null) ? (superDescriptors.length) : 0;
    // Empty array, so the superclass descriptors are the only property input to the merge.
    PropertyDescriptor[] ownDescriptors = new PropertyDescriptor[] {
    // No own property.
    };
    return mergePropertyDescriptors(beanClass, superDescriptors,
                                    ownDescriptors, false);
  }

  public Image getIcon(int iconKind) {
    Image img = null;
    // Each of the four BeanInfo icon kinds maps to a gif named after the button plus Color or Mono
    // and 16 or 32; for example, ICON_MONO_32x32 loads IlpNetworkEditGroupButtonMono32.gif.
    switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
      img = loadImage("IlpNetworkEditGroupButtonColor16.gif");
      break;
    case BeanInfo.ICON_COLOR_32x32:
      img = loadImage("IlpNetworkEditGroupButtonColor32.gif");
      break;
    case BeanInfo.ICON_MONO_16x16:
      img = loadImage("IlpNetworkEditGroupButtonMono16.gif");
      break;
    case BeanInfo.ICON_MONO_32x32:
      img = loadImage("IlpNetworkEditGroupButtonMono32.gif");
      break;
    }
    if (img == null) {
      img = super.getIcon(iconKind);
    }
    return img;
  }
}
