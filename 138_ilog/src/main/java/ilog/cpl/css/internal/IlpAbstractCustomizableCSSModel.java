/*
 * Supplies the attributes used in CSS match rules by reading JavaBeans properties of an object
 * through introspection. Both value getters go through getPropertyByIntrospection. It first asks
 * the model for a model property and only then looks for a bean property of the same name on the
 * object. getValue turns the result into a string with toString, while getValueAsObject returns it
 * unchanged.
 */
package ilog.cpl.css.internal;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The abstract root class to implement customizable CSS models.
 * <p>
 * A customizable model allow to extract attributes to use in CSS
 * match rules from CSS objects.
 *
 * @see IlpAbstractCSSModel
 */
public abstract class IlpAbstractCustomizableCSSModel
extends    IlpAbstractCSSModel
implements IlpCustomizableCSSModel
{

    // ---------------------------------------------------------------------
    // IlpCustomizableCSSModel interface
    // ---------------------------------------------------------------------

    /*
     * @see IlpCustomizableCSSModel#getCSSclasses(java.lang.Object)
     */
    public String getCSSclasses(Object object) {
        // No CSS classes are reported by default.
        return null;
    }

    /*
     * @see IlpCustomizableCSSModel#getValue(java.lang.Object,
     *                                         java.lang.String)
     */
    public String getValue(Object object, String att) {
        Object value = getPropertyByIntrospection(object, att);
        return null == value ? null : value.toString();
    }

    /*
     * @see IlpCustomizableCSSModel#getValueAsObject(java.lang.Object,
     *                                                java.lang.String)
     */
    public Object getValueAsObject(Object object, String att) {
        return getPropertyByIntrospection(object, att);
    }

    // ---------------------------------------------------------------------
    // Internal tools
    // ---------------------------------------------------------------------
    private Object readBeanProperty(Object o, String att, int start) throws IntrospectionException, ClassFormatError {
        // The flag passed to Introspector.getBeanInfo controls how explicit BeanInfo classes are
        // used: 1 is USE_ALL_BEANINFO and 3 is IGNORE_ALL_BEANINFO.
        PropertyDescriptor[] pds = Introspector.getBeanInfo(o.getClass(), start).getPropertyDescriptors();
        for (int i = 0; i < pds.length; i++) {
            if (att.equals(pds[i].getName())) {
                Method readMeth = pds[i].getReadMethod();
                if (readMeth != null) {
                    try {
                        return readMeth.invoke(o, (Object[]) null);
                    }
                    catch (IllegalAccessException iae) {
                    }
                    catch (InvocationTargetException ite) {
                        // An exception thrown by the getter itself is printed. As with an access
                        // failure, the scan then moves on to later descriptors and ends with null
                        // if none of them matches.
                        ite.getTargetException().printStackTrace();
                    }
                    continue;
                }
                // Else this property doesn't have a read method.
                return null;
            }
        }
        return null;
    }

    protected Object getPropertyByIntrospection(Object object,
        String att) {
        // Model properties take precedence over bean properties. The parent answers only the
        // context property and compares the name by reference, so att must be that same constant
        // string.
        Object value = getModelProperty(att);
        if (value != null) {
            return value;
        }

        try {
            return readBeanProperty(object, att, 1);
        }
        catch (IntrospectionException e) {
            e.printStackTrace();
            return null;
        }
        catch (ClassFormatError cfe) {
            // A ClassFormatError raised while loading explicit BeanInfo classes leads to a second
            // attempt that ignores every BeanInfo class and relies on plain reflection.
            try {
                return readBeanProperty(object, att, 3);
            }
            catch (IntrospectionException e) {
                e.printStackTrace();
                return null;
            }
            catch (ClassFormatError e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
