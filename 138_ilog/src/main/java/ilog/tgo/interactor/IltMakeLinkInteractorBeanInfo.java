package ilog.tgo.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * BeanInfo class for IltMakeLinkInteractor.
 */
public class IltMakeLinkInteractorBeanInfo extends IlvBeanInfo {

    /**
     * Every descriptor below is created for this class, and the superclass bean info used in
     * getPropertyDescriptors is looked up from it as well.
     */
    private static final Class interactorClass = IltMakeLinkInteractor.class;

    /** 
     * Returns a bean descriptor for this bean.
     * @return A bean descriptor that describes the Interactor class to JavaBeans.
     */
    public BeanDescriptor getBeanDescriptor() {
        // The array holds alternating key and value entries. The resourceBundle entry names this
        // BeanInfo class, which is where localized texts for these keys are looked up.
        return createBeanDescriptor(
        		interactorClass, new Object[]
    			{
        			"shortDescription", "Interactor to Create Links",
                	"TOOLBAR",          "JTGO",
                	"FOLDER",           "JTGO",
                	"resourceBundle",   "ilog.tgo.interactor.IltMakeLinkInteractorBeanInfo",
        		}
        );
    }

    /**
     * The method returns a list of supertype bean infos to expose as additional
     * bean infos, or null if no extra bean infos exists.
     * @return list of additional bean infos
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // No additional bean infos are exposed. Superclass properties reach tools through the
        // merge in getPropertyDescriptors instead.
        return null;
    } 

    /** 
     * Retrieves the property descriptor for this bean class
     * @return An array of PropertyDescriptors describing the editable 
     * properties supported by this interactor object.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] beanArray;
        // Only the first superclass bean info is used. Its descriptors are the base that the four
        // properties below are merged into.
        PropertyDescriptor[] superBeanDescriptors = 
            getSuperClassBeanInfo(interactorClass)[0].getPropertyDescriptors();
        int superLength = (superBeanDescriptors == null) ?
                 0 : superBeanDescriptors.length;
        PropertyDescriptor[] newPropertyDescriptors = new PropertyDescriptor[] {
                createPropertyDescriptor(
                		interactorClass, "permanent", new Object[]
    					{
        					"resourceBundle",   "ilog.tgo.interactor.IltMakeLinkInteractorBeanInfo",
    					}
                ),
                createPropertyDescriptor(
                		interactorClass, "linkConnectionPortMode", new Object[]
    					{
        					"displayName",    "link connection port mode",
                			"resourceBundle", "ilog.tgo.interactor.IltMakeLinkInteractorBeanInfo",
    					}
                ),
                createPropertyDescriptor(
                		interactorClass, "portsColor", new Object[]
    					{
        					"displayName",    "ports color",
                			"resourceBundle", "ilog.tgo.interactor.IltMakeLinkInteractorBeanInfo",
    					}
                ),
                createPropertyDescriptor(
                		interactorClass, "selfLinkAllowed", new Object[]
    					{
        					"shortDescription", "If true, self-links are allowed",
        					"displayName",      "self link allowed",
                			"resourceBundle",   "ilog.tgo.interactor.IltMakeLinkInteractorBeanInfo",
    					}
                ),      	  
        };

		// The result holds the superclass descriptors together with permanent,
		// linkConnectionPortMode, portsColor and selfLinkAllowed.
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
                image = loadImage("beanicons/IltMakeLinkInteractorColor16.gif");
                break;
            case ICON_COLOR_32x32:
                image = loadImage("beanicons/IltMakeLinkInteractorColor32.gif");
                break;
            case ICON_MONO_16x16:
                image = loadImage("beanicons/IltMakeLinkInteractorMono16.gif");
                break;
            case ICON_MONO_32x32:
                image = loadImage("beanicons/IltMakeLinkInteractorMono32.gif");
                break;
        }
        // An unknown iconKind, or an image that does not load, falls back to the superclass icon.
        // A null result here therefore means neither source had an image.
        return (image == null) ? super.getIcon(iconKind) : image;
    }

}
