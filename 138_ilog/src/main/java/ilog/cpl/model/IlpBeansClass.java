/*
 * Builds a model class from a Java bean class and its BeanInfo. The constructor names the class
 * after the Java class and turns readable bean properties into IlpBeansAttribute instances. It
 * also records the add and remove methods of a PropertyChangeListener event set, if one exists.
 * newInstance creates the bean through java.beans.Beans and wraps it in an IlpBeansObject. The
 * find methods let a class without its own listener methods use those of an ancestor bean class.
 */
package ilog.cpl.model;

import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.EventSetDescriptor;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public class IlpBeansClass
    extends IlpDefaultClass {

  private Class<?> javaClass;

  private Method addListenerMethod;

  private Method removeListenerMethod;

  public IlpBeansClass(Class<?> beansClass,
                       BeanInfo beanInfo,
                       IlpClass parent) {
    // The subclass list starts as null, and the parent link is set before any attributes are
    // added.
    super(beansClass.getName(), parent, null);
    this.javaClass = beansClass;
    addAttributes(beanInfo);
    EventSetDescriptor propertyChange = findPropertyChangeDescriptor(beanInfo);
    if (propertyChange != null) {
      this.addListenerMethod = propertyChange.getAddListenerMethod();
      this.removeListenerMethod = propertyChange.getRemoveListenerMethod();
    }
  }

  private void addAttributes(BeanInfo beanInfo) {
    PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();
    for (int i = 0; i < descriptors.length; i++) {
      PropertyDescriptor propDesc = descriptors[i];
      // Introspection reports getClass as a "class" property, and it is skipped here.
      if (propDesc.getName().equals("class")) {
        // We don't use the class property...
        continue;
      }
      // A property whose name getAttribute already resolves is not added again, so the first
      // definition wins.
      if (getAttribute(propDesc.getName()) != null) {
        // Skip attributes that are already defined
        continue;
      }
      // A property needs a getter to be added, so write-only properties are dropped. Read-only
      // ones are kept and are reported as transient.
      if (propDesc.getReadMethod() != null) {
        IlpBeansAttribute attr = new IlpBeansAttribute(propDesc, this);
        addAttribute(attr);
      }
    }
  }

  public Class<?> getJavaClass() {
    return javaClass;
  }

  public IlpObject newInstance(Object factory,
                               boolean allProperties) {
    try {
      // Loads through the bean class's own class loader. Any exception during instantiation makes
      // the method return null instead of throwing.
      Object result = Beans.instantiate(javaClass.getClassLoader(), javaClass.getName());
      return new IlpBeansObject(result, this, factory);
    } catch (Exception eEx) {
      return null;
    }
  }

  private EventSetDescriptor findPropertyChangeDescriptor(BeanInfo beanInfo) {
    EventSetDescriptor[] events = beanInfo.getEventSetDescriptors();
    for (int i = 0; i < events.length; i++) {
      EventSetDescriptor event = events[i];
      // The listener type is matched by identity, not by assignability.
      if (PropertyChangeListener.class == event.getListenerType()) {
        return event;
      }
    }
    return null;
  }

  Method findAddListenerMethod() {
    // Climbs the superclass chain until it reaches a class that recorded an add method or whose
    // parent is not an IlpBeansClass. It can return null.
    if (this.addListenerMethod == null
        && this.getSuperClass() instanceof IlpBeansClass) {
      return ((IlpBeansClass) this.getSuperClass()).findAddListenerMethod();
    } else {
      return this.addListenerMethod;
    }
  }

  Method findRemoveListenerMethod() {
    // Runs the same upward search as findAddListenerMethod, but for the remove method. Each of the
    // two methods is searched for independently.
    if (this.removeListenerMethod == null
        && this.getSuperClass() instanceof IlpBeansClass) {
      return ((IlpBeansClass) this.getSuperClass()).findRemoveListenerMethod();
    } else {
      return this.removeListenerMethod;
    }
  }

}
