/*
 * Describes IlpDefaultDataSource to JavaBeans tools: a bean descriptor, the fileName property
 * merged into the superclass's properties, and icons in four kinds.
 */
package ilog.cpl.datasource;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpDefaultDataSourceBeanInfo
    extends IlvBeanInfo {
    /**
     * Every descriptor built here is for the default data source class.
     */
    private static final Class beanClass = IlpDefaultDataSource.class;

  public IlpDefaultDataSourceBeanInfo(){
    super();
  }

    @Override
    public BeanDescriptor getBeanDescriptor() {
      // Display text is resolved through the resource bundle named after this class.
      return createBeanDescriptor(beanClass,
            new Object[] {
                    "shortDescription", "Data Source",
                    "isContainer", Boolean.FALSE,
                    "FOLDER", "JTGO",
                    "TOOLBAR", "JTGO",
                    "resourceBundle",
                    "ilog.cpl.datasource.IlpDefaultDataSourceBeanInfo"}
      );
    }

    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
      // Null tells introspection there is no additional BeanInfo to merge.
      return null;
    }

  @Override
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // Uses the first superclass BeanInfo as the base property set.
    PropertyDescriptor[] superProperties = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
    int superCount = 0;
    if(superProperties != null)
    {
        superCount = superProperties.length;
    }

    // Not bound, so tools expect no property change events when fileName is set.
    PropertyDescriptor[] properties = new PropertyDescriptor[]{
            createPropertyDescriptor(beanClass,"fileName", new Object[]{
                "shortDescription","Name of the Input XML Document",
                "bound",Boolean.FALSE,
                "displayName","fileName",
                "expert",Boolean.FALSE,
                "hidden",Boolean.FALSE,
                "constrained",Boolean.FALSE,
                "resourceBundle",
                "ilog.cpl.datasource.IlpDefaultDataSourceBeanInfo",
            })
    };
    return mergePropertyDescriptors(beanClass, superProperties, properties, false);

  }

    @Override
    public Image getIcon(int iconKind)
    {
        Image image = null;

        switch (iconKind)
        {
            case IlvBeanInfo.ICON_COLOR_16x16:
                image = loadImage("beans/images/IlpDefaultDataSourceColor16.gif");
                break;
            case IlvBeanInfo.ICON_COLOR_32x32:
                image = loadImage("beans/images/IlpDefaultDataSourceColor32.gif");
                break;
            case IlvBeanInfo.ICON_MONO_16x16:
                image = loadImage("beans/images/IlpDefaultDataSourceMono16.gif");
                break;
            case IlvBeanInfo.ICON_MONO_32x32:
                image = loadImage("beans/images/IlpDefaultDataSourceMono32.gif");
                break;
        }
        // Falls back to the superclass icon for any other kind, or when the image fails to load.
        return (image == null) ? super.getIcon(iconKind): image;

    }

}
