package ilog.tgo.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * BeanInfo class for IltMakePolyGroupInteractor.
 * Use this class to put the information related
 * to the bean in the Interactor package.
 */
public class IltMakePolyGroupInteractorBeanInfo extends IlvBeanInfo {

    /**
     * Every descriptor below is created for this class, and the superclass bean info is looked up
     * from it too.
     */
    private static final Class interactorClass = IltMakePolyGroupInteractor.class;

    /** 
     * Returns a bean descriptor for this bean.
     * @return A bean descriptor that describes the Interactor class to JavaBeans.
     */
    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(
        		interactorClass, new Object[]
    			{
        			"shortDescription", "Interactor that lets you create polygonal groups",
                	"TOOLBAR",          "JTGO",
                	"FOLDER",           "JTGO",
                	"resourceBundle",   "ilog.tgo.interactor.IltMakePolyGroupInteractorBeanInfo",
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
        // The first superclass bean info supplies every property this bean exposes. This class
        // adds none of its own.
        PropertyDescriptor[] superBeanDescriptors = 
            getSuperClassBeanInfo(interactorClass)[0].getPropertyDescriptors();
        // When the superclass reports null, the length is 0, so the loop is skipped and the result
        // is empty.
        int superLength = (superBeanDescriptors == null) ?
                 0 : superBeanDescriptors.length;
        // The array is empty, so the merge below only re-exposes the superclass properties with
        // four of them hidden.
        PropertyDescriptor[] newPropertyDescriptors = new PropertyDescriptor[] {};

		//compute the hidden properties
		Method read = null;
		Method write = null;
        PropertyDescriptor newPropertyDescriptor = null;
		int nbHidden = 0;
		int nbUnhidden = 0;
        // This array keeps the same length and order as the superclass array. An entry is replaced
        // only where a property gets hidden.
        PropertyDescriptor[] beanArray = new PropertyDescriptor[superLength];
        for (int i = 0; i < superLength; i++) {
        	newPropertyDescriptor = superBeanDescriptors[i];
        	read = newPropertyDescriptor.getReadMethod();
        	String readName = (read == null) ? null : read.getName();
        	write = newPropertyDescriptor.getWriteMethod();
        	String writeName = (write == null) ? null : write.getName();
        	// Each getter named isGrapherMode, getForeground, getBackground or getObjectFactory is
        	// hidden and adds one to nbHidden.
        	if (readName != null) {
        		if (readName.equals("isGrapherMode")) {
        			// The descriptor stored in beanArray is the one GetClone returns, with hidden
        			// set on it.
        			newPropertyDescriptor = IlvBeanInfo.GetClone(newPropertyDescriptor);
        			newPropertyDescriptor.setHidden(true);
        			nbHidden++;
        		}
       			if (readName.equals("getForeground")) {
       				newPropertyDescriptor = IlvBeanInfo.GetClone(newPropertyDescriptor);
       				newPropertyDescriptor.setHidden(true);
       				nbHidden++;
       			}
       			if (readName.equals("getBackground")) {
       				newPropertyDescriptor = IlvBeanInfo.GetClone(newPropertyDescriptor);
       				newPropertyDescriptor.setHidden(true);
       				nbHidden++;
       			}
       			if (readName.equals("getObjectFactory")) {
       				newPropertyDescriptor = IlvBeanInfo.GetClone(newPropertyDescriptor);
       				newPropertyDescriptor.setHidden(true);
       				nbHidden++;
       			}
        	}
        	if (writeName != null) {
           		if (writeName.equals("isGrapherMode")) {
           			newPropertyDescriptor = IlvBeanInfo.GetClone(newPropertyDescriptor);
           			newPropertyDescriptor.setHidden(true);
           			nbHidden++;
           		}
           		if (writeName.equals("getForeground")) {
           			newPropertyDescriptor = IlvBeanInfo.GetClone(newPropertyDescriptor);
           			newPropertyDescriptor.setHidden(true);
           			nbHidden++;
           		}
           		if (writeName.equals("getBackground")) {
           			newPropertyDescriptor = IlvBeanInfo.GetClone(newPropertyDescriptor);
           			newPropertyDescriptor.setHidden(true);
           			nbHidden++;
           		}
           		if (writeName.equals("getObjectFactory")) {
           			newPropertyDescriptor = IlvBeanInfo.GetClone(newPropertyDescriptor);
           			newPropertyDescriptor.setHidden(true);
           			nbHidden++;
           		}
        	}
			beanArray[i] = newPropertyDescriptor;
        }
		// The superclass must yield exactly four matches. For example, if one of these getters
		// disappears, the message reads "Search for 4 hidden methods and found 3". In that case
		// building the descriptors fails instead of quietly exposing a property.
		if (nbHidden != 4)
			throw new RuntimeException("Bad hidden method(s)! Search for " + 4
				 + " hidden methods and found " + nbHidden);
		if (nbUnhidden != 0)
			throw new RuntimeException("Bad unhidden method(s)! Search for " + 0
				 + " unhidden methods and found " + nbUnhidden);

        // The merge combines the adjusted superclass descriptors with the empty list of new ones.
        return mergePropertyDescriptors(interactorClass, beanArray, newPropertyDescriptors, false);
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
                image = loadImage("beanicons/IltMakePolyGroupInteractorColor16.gif");
                break;
            case ICON_COLOR_32x32:
                image = loadImage("beanicons/IltMakePolyGroupInteractorColor32.gif");
                break;
            case ICON_MONO_16x16:
                image = loadImage("beanicons/IltMakePolyGroupInteractorMono16.gif");
                break;
            case ICON_MONO_32x32:
                image = loadImage("beanicons/IltMakePolyGroupInteractorMono32.gif");
                break;
        }
        // An unknown iconKind, or an image that does not load, falls back to the superclass icon.
        return (image == null) ? super.getIcon(iconKind) : image;
    }


}
