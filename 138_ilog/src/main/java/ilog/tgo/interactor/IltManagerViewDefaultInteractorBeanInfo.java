/*
 * Supplies JavaBeans metadata for the default view interactor: a descriptor with a short
 * description, a non-container flag and toolbar and folder attributes, GIF icons chosen by icon
 * kind, and the properties of the first superclass BeanInfo passed through
 * mergePropertyDescriptors with nothing added.
 */
package ilog.tgo.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * This BeanInfo class describes the IltManagerViewDefaultInteractor bean.
 */
public
class IltManagerViewDefaultInteractorBeanInfo
    extends IlvBeanInfo
{
    /**
     * Shared by every method so the descriptor, superclass lookup and merge all target the same
     * bean.
     */
    private static final Class beanClass = IltManagerViewDefaultInteractor.class;
    
    /**
     * Creates the bean info for the IltManagerViewDefaultInteractor class.
     */
    public IltManagerViewDefaultInteractorBeanInfo()
    {
        super();
    }

    /**
     * Returns a BeanDescriptor for the IltManagerViewDefaultInteractor bean.
     * @see IlvBeanInfo
     */
    public BeanDescriptor getBeanDescriptor() {
        // The well-known isContainer attribute is paired with Boolean.FALSE to mark the bean as
        // not holding child components; the other entries alternate names and values.
        return createBeanDescriptor(beanClass,
                                    new Object[] { "shortDescription",
"An interactor that acts like if there was no view interactor",
                                                   "isContainer",
                                                   Boolean.FALSE,
                                                   "FOLDER", "JTGO", "TOOLBAR", "JTGO",
                                                   "resourceBundle",
                                                   "ilog.tgo.interactor.IltManagerViewDefaultInteractorBeanInfo"});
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
        // Index 0 of the superclass bean info array is used, so that array must not be empty; the
        // inherited descriptors are merged as they are.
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
        // Kinds outside the four standard BeanInfo icon constants leave img null.
        switch(kind) {
          case BeanInfo.ICON_COLOR_16x16 :
              img = loadImage("beanicons/IltManagerViewDefaultInteractorColor16.gif");
              break;
          case BeanInfo.ICON_COLOR_32x32 :
              img = loadImage("beanicons/IltManagerViewDefaultInteractorColor32.gif");
              break;
          case BeanInfo.ICON_MONO_16x16 :
              img = loadImage("beanicons/IltManagerViewDefaultInteractorMono16.gif");
              break;
          case BeanInfo.ICON_MONO_32x32 :
              img = loadImage("beanicons/IltManagerViewDefaultInteractorMono32.gif");
              break;
        }
        // Null from the switch or from loadImage falls back to the IlvBeanInfo icon.
        return (img == null ? super.getIcon(kind) : img);
    }
}
