/*
 * Describes the magnifying-view interactor bean to JavaBeans tools with toolbar, folder and
 * resource bundle attributes, GIF icons chosen by icon kind, and the property descriptors
 * inherited from the first superclass BeanInfo, merged for beanClass with nothing hidden or added.
 */
package ilog.tgo.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * This BeanInfo class describes the IltManagerMagViewInteractor bean.
 */
public
class IltManagerMagViewInteractorBeanInfo
    extends IlvBeanInfo
{
    /**
     * Shared by the descriptor, the superclass lookup and the merge so all describe the same bean.
     */
    private static final Class beanClass = IltManagerMagViewInteractor.class;
    
    /**
     * Creates the bean info for the IltManagerMagViewInteractor class.
     */
    public IltManagerMagViewInteractorBeanInfo()
    {
        super();
    }

    /**
     * Returns a BeanDescriptor for the IltManagerMagViewInteractor bean.
     * @see IlvBeanInfo
     */
    public BeanDescriptor getBeanDescriptor() {
        // Alternating attribute names and values; unlike the other interactor descriptors, no
        // shortDescription is supplied.
        return createBeanDescriptor(beanClass,
                                    new Object[] { "TOOLBAR", "JTGO", "FOLDER", "JTGO",
                                                   "resourceBundle",
                                                   "ilog.tgo.interactor.IltManagerMagViewInteractorBeanInfo"
                                   });
    }

    /**
     * Returns no additional BeanInfo.
     * @see IlvBeanInfo
     */
    public BeanInfo[] getAdditionalBeanInfo(){
        return null;
    }

    /**
     * Returns a list of PropertyDescriptors for all the properties.
     * @see IlvBeanInfo
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Requires getSuperClassBeanInfo to return at least one entry; its descriptors reach
        // mergePropertyDescriptors unchanged.
        PropertyDescriptor[] superDescriptors =
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superLen = (superDescriptors == null ? 0 : superDescriptors.length);
        
        return mergePropertyDescriptors(beanClass, superDescriptors,
                                        new PropertyDescriptor[]{
                                        },
                                        false);
    }

    /**
     * Returns the bean icon.
     * @see IlvBeanInfo
     */
    public java.awt.Image getIcon(int kind)
    {
        java.awt.Image img = null;
        // Unknown kinds leave img null.
        switch(kind) {
          case BeanInfo.ICON_COLOR_16x16 :
              img = loadImage("beanicons/IltManagerMagViewInteractorColor16.gif");
              break;
          case BeanInfo.ICON_COLOR_32x32 :
              img = loadImage("beanicons/IltManagerMagViewInteractorColor32.gif");
              break;
          case BeanInfo.ICON_MONO_16x16 :
              img = loadImage("beanicons/IltManagerMagViewInteractorMono16.gif");
              break;
          case BeanInfo.ICON_MONO_32x32 :
              img = loadImage("beanicons/IltManagerMagViewInteractorMono32.gif");
              break;
        }
        // A null from the switch or from loadImage falls back to the IlvBeanInfo icon.
        return (img == null ? super.getIcon(kind) : img);
    }
}
