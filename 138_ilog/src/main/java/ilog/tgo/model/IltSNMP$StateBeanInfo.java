package ilog.tgo.model;

public class IltSNMP$StateBeanInfo extends ilog.views.util.beans.IlvBeanInfo {

  /**
   * Constructor.
   */
  public IltSNMP$StateBeanInfo() {
  }

  /**
   * The descriptors and icons describe IltSNMP.State.
   */
  private static final java.lang.Class stateClass = IltSNMP.State.class;

  public java.beans.BeanDescriptor getBeanDescriptor() {
    // Display texts come from the named resource bundle.
    return createBeanDescriptor(stateClass, new Object[] {
      "resourceBundle", "ilog.tgo.model.IltSNMP.StateBeanInfo",
    });
  }

  /**
   * Returns the additional <code>BeanInfo</code> objects to reuse also
   * their descriptors.
   * @return <code>null</code>.
   */
  public java.beans.BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  /**
   * Returns the description of the JavaBeans properties for this bean (using the
   * description of the inherited properties).
   */
  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    // Uses the first superclass BeanInfo; an empty result would throw
    // ArrayIndexOutOfBoundsException.
    java.beans.BeanInfo superBeanInfo = getSuperClassBeanInfo(stateClass)[0];
    java.beans.PropertyDescriptor[] superProperties = superBeanInfo.getPropertyDescriptors();
    int nbSuperProperties = superProperties != null ? superProperties.length : 0;
    // There are no own properties, so only the inherited ones are returned.
    java.beans.PropertyDescriptor[] ownProperties = new java.beans.PropertyDescriptor[]
    {
    };
    return mergePropertyDescriptors(stateClass, superProperties, ownProperties, false);
  }

  /**
   * Returns an image that represents this bean.
   */
  public java.awt.Image getIcon(int kind) {
    java.awt.Image image = null;
    switch(kind) {
    case ICON_COLOR_16x16:
      image = loadImage("IltSNMP.StateColor16.gif");
      break;
    case ICON_COLOR_32x32:
      image = loadImage("IltSNMP.StateColor32.gif");
      break;
    case ICON_MONO_16x16:
      image = loadImage("IltSNMP.StateMono16.gif");
      break;
    case ICON_MONO_32x32:
      image = loadImage("IltSNMP.StateMono32.gif");
      break;
    }
    // Unknown kinds, or images that fail to load, fall back to the superclass icon.
    return (image == null) ? super.getIcon(kind) : image;
  }
}
