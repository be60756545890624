/*
 * Describes the make-rect-group interactor bean to JavaBeans tools: descriptor attributes, icons
 * chosen by icon kind, and a property list built from the superclass bean info.
 * getPropertyDescriptors starts from the first superclass BeanInfo, marks four inherited accessors
 * hidden, checks that it found the counts it expects, and merges the result for beanClass with no
 * extra properties.
 */
package ilog.tgo.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * This BeanInfo class describes the IltMakeRectGroupInteractor bean.
 */
public
class IltMakeRectGroupInteractorBeanInfo
    extends IlvBeanInfo
{
    /**
     * Every method below uses this class, so the descriptor, the superclass lookup and the
     * property merge all refer to the same bean.
     */
    private static final Class beanClass = IltMakeRectGroupInteractor.class;
    
    /**
     * Creates the bean info for the IltMakeRectGroupInteractor class.
     */
    public IltMakeRectGroupInteractorBeanInfo()
    {
        super();
    }

    /**
     * Returns a BeanDescriptor for the IltMakeRectGroupInteractor bean.
     * @see IlvBeanInfo
     */
    public BeanDescriptor getBeanDescriptor() {
        // The array alternates attribute names with their values, e.g. "FOLDER" then "JTGO"; the
        // resourceBundle value is this class's own fully qualified name.
        return createBeanDescriptor(beanClass,
                                    new Object[] { "shortDescription",
"Interactor that lets you create rectangular groups",
                                                   "TOOLBAR", "JTGO", "FOLDER", "JTGO",
                                                   "resourceBundle",
                                                   "ilog.tgo.interactor.IltMakeRectGroupInteractorBeanInfo"
                                   });
    }

    /**
     * Returns no additional BeanInfo.
     * @see IlvBeanInfo
     */
    public BeanInfo[] getAdditionalBeanInfo(){ 
        // Under the java.beans contract, null means there is no additional BeanInfo to consult.
        return null;
    }

    /**
     * Returns a list of PropertyDescriptors for all the properties.
     * @see IlvBeanInfo
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Takes element 0 of the superclass bean info array, so that array must hold at least one
        // entry; a null descriptor array is treated as empty through superLen.
        PropertyDescriptor[] superDescriptors =
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superLen = (superDescriptors == null ? 0 : superDescriptors.length);
        
        // These are accessor method names, not property names; the loop matches them against each
        // descriptor's read and write method names.
        String[] standardHidden = new String[]{
            "isGrapherMode",
            "getForeground",
            "getBackground",
            "getObjectFactory"
        };
        
        String[] hidden = standardHidden;
        
        String[] unhidden = new String[]{};
        
        PropertyDescriptor[] beanDescriptors =
            new PropertyDescriptor[superLen];
        // Each match counts separately, so a descriptor whose read and write methods both appear
        // in hidden would add two.
        int nbHidden=0, nbUnhidden=0;
        for (int i = 0; i < superLen; i++) {
            PropertyDescriptor pd=superDescriptors[i];
            Method readMethod=pd.getReadMethod();
            String readName=(readMethod == null ? null : readMethod.getName());
            Method writeMethod=pd.getWriteMethod();
            String writeName=(writeMethod == null ? null : writeMethod.getName());
            if (readName != null) {
            
                for(int j=0; j<hidden.length; j++) {
                    if(readName.equals(hidden[j])) {
                        // The descriptor returned by GetClone, not the inherited one, is flagged
                        // and then stored in beanDescriptors.
                        pd = GetClone(pd);
                        pd.setHidden(true);
                        nbHidden++;
                    }
                }
                for(int j=0; j<unhidden.length; j++) {
                   if(readName.equals(unhidden[j])) {
                        pd = GetClone(pd);
                        pd.setHidden(false);
                        nbUnhidden++;
                    }
                }
            
            }
            if (writeName != null) {
                for(int j=0; j<hidden.length; j++) {
                    if(writeName.equals(hidden[j])) {
                        pd = GetClone(pd);
                        pd.setHidden(true);
                        nbHidden++;
                    }
                }
                for(int j=0; j<unhidden.length; j++) {
                   if(writeName.equals(unhidden[j])) {
                        pd = GetClone(pd);
                        pd.setHidden(false);
                        nbUnhidden++;
                    }
                }
                
            }
            // Every inherited descriptor keeps its own index, changed or not, so beanDescriptors
            // has exactly superLen entries.
            beanDescriptors[i]=(pd);
        }
        
        // Expects one match per name in standardHidden; e.g. if the superclass no longer exposed
        // getObjectFactory, nbHidden would be 3 and the method would throw rather than return.
        if(nbHidden != 4){
            throw new RuntimeException("Bad hidden method(s)! Search for 4 hidden methods and found " +
                                       nbHidden);
        }
        
        if(nbUnhidden != 0){
            throw new RuntimeException("Bad unhidden method(s)! Search for 0 unhidden methods and found " +
                                       nbUnhidden);
        }
        return mergePropertyDescriptors(beanClass, beanDescriptors,
                                        new PropertyDescriptor[]{},
                                        false);
    }

    /**
     * Returns the bean icon.
     * @see IlvBeanInfo
     */
    public java.awt.Image getIcon(int kind)
    {
        java.awt.Image img = null;
        // Any kind other than the four standard BeanInfo icon constants leaves img null.
        switch(kind) {
          case BeanInfo.ICON_COLOR_16x16 :
              img = loadImage("beanicons/IltMakeRectGroupInteractorColor16.gif");
              break;
          case BeanInfo.ICON_COLOR_32x32 :
              img = loadImage("beanicons/IltMakeRectGroupInteractorColor32.gif");
              break;
          case BeanInfo.ICON_MONO_16x16 :
              img = loadImage("beanicons/IltMakeRectGroupInteractorMono16.gif");
              break;
          case BeanInfo.ICON_MONO_32x32 :
              img = loadImage("beanicons/IltMakeRectGroupInteractorMono32.gif");
              break;
        }
        // Falls back to the IlvBeanInfo icon when no case matched or loadImage produced null.
        return (img == null ? super.getIcon(kind) : img);
    }
}
