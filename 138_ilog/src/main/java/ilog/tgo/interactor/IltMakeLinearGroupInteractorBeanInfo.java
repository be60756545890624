/*
 * Supplies JavaBeans introspection data for IltMakeLinearGroupInteractor: a bean descriptor with
 * toolbar, folder and resource-bundle attributes, property descriptors derived from the
 * superclass's bean info, and icons in four kinds. getPropertyDescriptors copies the superclass's
 * descriptors, marks those with four accessor names hidden, checks that exactly four matches were
 * found, and hands the result to mergePropertyDescriptors.
 */
package ilog.tgo.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * A class that provides JavaBean introspection information about
 * {@link ilog.tgo.interactor.IltMakeLinearGroupInteractor}
 * class objects.
 */
public class IltMakeLinearGroupInteractorBeanInfo extends IlvBeanInfo {
    private static final Class interactorClass = IltMakeLinearGroupInteractor.class;

    public BeanDescriptor getBeanDescriptor() {
        // The array alternates attribute names and values; resourceBundle names this BeanInfo
        // class itself.
        return createBeanDescriptor(interactorClass,
                                    new Object[] { "shortDescription", 					"Interactor that lets you create linear groups",
                                                                            								   "TOOLBAR", 					"JTGO",
                                                                            								   "FOLDER", 					"JTGO",
                                                                            								   "resourceBundle", 			"ilog.tgo.interactor.IltMakeLinearGroupInteractorBeanInfo"
                                    });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Returning null tells java.beans introspection that no additional BeanInfo objects apply.
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only the first element of the superclass bean info array is read; a null descriptor
        // array from it yields a count of 0 and an empty loop.
        BeanInfo superBI[] = getSuperClassBeanInfo(interactorClass);
        PropertyDescriptor[] pds = superBI[0].getPropertyDescriptors();
        int count = pds != null ? pds.length : 0;

        // No properties are forced visible, so the unhidden list is empty and its expected count
        // is zero.
        final PropertyDescriptor[] theUnhiddens = new PropertyDescriptor[0];
        // Must equal the number of matches found below; a superclass exposing grapherMode,
        // foreground, background and objectFactory once each gives nbFoundHiddens of 4 and passes
        // the check.
        final int nbOfHiddens = 4;
        final int nbOfUnhiddens = 0;

        int nbFoundHiddens = 0;
        int nbFoundUnhiddens = 0;
        PropertyDescriptor[] mypds = new PropertyDescriptor[count];

        for (int i = 0; i < count; i++) {
            PropertyDescriptor prop = pds[i];
            Method m = prop.getReadMethod();
            String mn = m == null ? 	null : m.getName();
            m = prop.getWriteMethod();
            String wn = m == null ? 	null : m.getName();

            // HIDES METHODS
            
            if (mn != null) {
                // Each match replaces prop with the descriptor returned by GetClone before hiding
                // it, and that replacement is what gets stored in mypds.
                if (mn.equals("isGrapherMode")) {
                    prop = GetClone(prop);
                    prop.setHidden(true);
                    nbFoundHiddens++;
                }
            
                if (mn.equals("getForeground")) {
                    prop = GetClone(prop);
                    prop.setHidden(true);
                    nbFoundHiddens++;
                }
                if (mn.equals("getBackground")) {
                    prop = GetClone(prop);
                    prop.setHidden(true);
                    nbFoundHiddens++;
                }
            
                if (mn.equals("getObjectFactory")) {
                    prop = GetClone(prop);
                    prop.setHidden(true);
                    nbFoundHiddens++;
                }
            
            }
            
            // The same four names are checked against the write accessor's name; each match there
            // also adds to nbFoundHiddens and counts toward the exact total.
            if (wn != null) {
                if (wn.equals("isGrapherMode")) {
                    prop = GetClone(prop);
                    prop.setHidden(true);
                    nbFoundHiddens++;
                }
            
                if (wn.equals("getForeground")) {
                    prop = GetClone(prop);
                    prop.setHidden(true);
                    nbFoundHiddens++;
                }
                if (wn.equals("getBackground")) {
                    prop = GetClone(prop);
                    prop.setHidden(true);
                    nbFoundHiddens++;
                }
            
                if (wn.equals("getObjectFactory")) {
                    prop = GetClone(prop);
                    prop.setHidden(true);
                    nbFoundHiddens++;
                }
            
            }
            
            // Unmatched descriptors are stored as they are, keeping mypds aligned index for index
            // with pds.
            mypds[i] = prop;
        }
        // Introspection fails outright when the matches differ from four, whether a name is
        // missing or matched more than once.
        if (nbFoundHiddens != nbOfHiddens) {
            throw new RuntimeException("Bad hidden method(s)! "
                    + "Search for " + nbOfHiddens
                    + " hidden methods and found " + nbFoundHiddens);
        }

        if (nbFoundUnhiddens != nbOfUnhiddens) {
            throw new RuntimeException("Bad unhidden method(s)! "
                    + "Search for " + nbOfUnhiddens
                    + " unhidden methods and found "
                    + nbFoundUnhiddens);
        }

        // mypds holds every superclass descriptor with the matched ones hidden; the empty
        // theUnhiddens adds none.
        return mergePropertyDescriptors(interactorClass,
                                        mypds,
                                        theUnhiddens,
                                        false);
    }

    public Image getIcon(int iconKind) {
        Image img = null;

        switch (iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            img = loadImage("beanicons/IltMakeLinearGroupInteractorColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            img = loadImage("beanicons/IltMakeLinearGroupInteractorColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            img = loadImage("beanicons/IltMakeLinearGroupInteractorMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            img = loadImage("beanicons/IltMakeLinearGroupInteractorMono32.gif");
            break;
        }
        // An unrecognized icon kind or a failed load leaves img null, so the superclass's icon is
        // returned instead.
        return img == null ? super.getIcon(iconKind) : img;
    }
}
