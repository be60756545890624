package ilog.tgo.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * BeanInfo class for IltMakePolyLinkInteractor.
 */
public class IltMakePolyLinkInteractorBeanInfo extends IlvBeanInfo {
    
    /**
     * Every descriptor below is created for this class, and the superclass bean info is looked up
     * from it too.
     */
    private static final Class interactorClass = IltMakePolyLinkInteractor.class;

    /** 
     * Returns a bean descriptor for this bean.
     * @return A bean descriptor that describes the Interactor class to JavaBeans.
     */
    public BeanDescriptor getBeanDescriptor() {
        // Unlike the other interactor bean infos shown here, this one sets only a short
        // description and the resource bundle.
        return createBeanDescriptor(
        		interactorClass, new Object[]
    			{
        			"shortDescription", "Interactor to Create PolyLinks",
        			"resourceBundle",   "ilog.tgo.interactor.IltMakePolyLinkInteractorBeanInfo",
        		}
        );
    }

    /**
     * The method returns a list of supertype bean infos to expose as additional
     * bean infos, or null if no extra bean infos exists.
     * @return list of additional bean infos
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    } 

    /** 
     * Retrieves the property descriptor for this bean class
     * @return An array of PropertyDescriptors describing the editable 
     * properties supported by this interactor object.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] beanArray;
        // The first superclass bean info supplies the base properties. The multi-point settings
        // below are merged onto them.
        PropertyDescriptor[] superBeanDescriptors = 
            getSuperClassBeanInfo(interactorClass)[0].getPropertyDescriptors();
        int superLength = (superBeanDescriptors == null) ?
                 0 : superBeanDescriptors.length;
        // These names match the isAllowingMultiplePoints and getMinPointsDistance accessors and
        // their setters.
        PropertyDescriptor[] newPropertyDescriptors = new PropertyDescriptor[] {
                createPropertyDescriptor(
                		interactorClass, "allowingMultiplePoints", new Object[]
        			{
            			"displayName",    "allowing multiple points",
            			"resourceBundle", "ilog.tgo.interactor.IltMakePolyLinkInteractorBeanInfo",
        			}
                ),
                createPropertyDescriptor(
                		interactorClass, "minPointsDistance", new Object[]
        			{
        				"displayName",    "min points distance",
            			"resourceBundle", "ilog.tgo.interactor.IltMakePolyLinkInteractorBeanInfo",
        			}
                ),
        };

		// The result holds the inherited link interactor properties plus allowingMultiplePoints
		// and minPointsDistance.
		beanArray = mergePropertyDescriptors(
			interactorClass, superBeanDescriptors, newPropertyDescriptors, false
		);

		return beanArray;
    } 

    
    /**
     * Returns an image for this bean interactor.
     * If no icon is found, the superclass getIcon method is called.
     * @param iconKind May be ICON_COLOR_16x16, ICON_COLOR_32x32, 
     * ICON_MONO_16x16 or ICON_MONO_32x32
     * @return An Image object that can be used as an icon for the bean.
     */
    public Image getIcon(int iconKind) {
        Image image = null;
        switch (iconKind) {
            case ICON_COLOR_16x16:
                image = loadImage("IltMakePolyLinkInteractorColor16.gif");
                break;
            case ICON_COLOR_32x32:
                image = loadImage("IltMakePolyLinkInteractorColor32.gif");
                break;
            case ICON_MONO_16x16:
                image = loadImage("IltMakePolyLinkInteractorMono16.gif");
                break;
            case ICON_MONO_32x32:
                image = loadImage("IltMakePolyLinkInteractorMono32.gif");
                break;
        }
        // An unknown iconKind, or an image that does not load, falls back to the superclass icon.
        return (image == null) ? super.getIcon(iconKind) : image;
    }
}
