package ilog.cpl.graphic.views.config.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for the {@link IlpZoomConfiguration} class.
 */
public class IlpZoomConfigurationBeanInfo extends IlvBeanInfo {

    private static final Class beanClass = IlpZoomConfiguration.class;

    /** The bean descriptor. */
    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor
            (beanClass, 
             new Object[] { 
                 "resourceBundle", 
                 "ilog.cpl.graphic.views.config.internal.IlpZoomConfigurationBeanInfo" });
    }

    /** Returns an array of <code>BeanInfo</code> objects that describe other beans 
     * that are related to this bean and should therefore be exposed to
     * bean builders along with this one.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Returning null means no additional bean infos are exposed.
        return null;
    }

    /** Returns a list of property descriptors
     * for the properties of the target bean.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only the first entry of the superclass bean info array is read. Its descriptor list may
        // be null, which the next line treats as zero properties.
        PropertyDescriptor[] superPds = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superPropertyCount          = superPds == null ? 0 : superPds.length;


        PropertyDescriptor[] pds = {
            createPropertyDescriptor(beanClass, "type",
				  new Object[] { "resourceBundle",
                     "ilog.cpl.graphic.views.config.internal.IlpZoomConfigurationBeanInfo" }),

        };
      
        // The superclass descriptors are merged with the single "type" descriptor declared here,
        // so inherited properties stay visible to bean builders.
        return mergePropertyDescriptors(beanClass, superPds, pds, false);
    }



   

    /** Returns an image at the specified icon type that is used as
	 * an icon by the bean builder tool.
     */
    public Image getIcon(int type) {
        Image img = null;
        switch (type) {
            case BeanInfo.ICON_COLOR_16x16 :
                img = loadImage("IlpZoomConfigurationColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32 :
                img = loadImage("IlpZoomConfigurationColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16 :
                img = loadImage("IlpZoomConfigurationMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32 :
                img = loadImage("IlpZoomConfigurationMono32.gif");
                break;
        }
        // Falls back to the superclass icon when the type is not one of the four icon constants or
        // the image could not be loaded.
        return img == null ? super.getIcon(type) : img;
    }
}
