package ilog.cpl.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.logging.Level;

/**
 * An {@link ilog.cpl.model.IlpObject object} defined as a JavaBean.
 * <p>
 * An <CODE>IlpBeansObject</CODE> object is wrapped in an
 * {@link ilog.cpl.model.IlpObject} interface allowing CPL to manipulate it
 * without knowing anything about the underlying JavaBean.
 * <p>
 * This object has the same properties as the bean it represents. A bean
 * property is accessed through CPL as a CPL property of the corresponding name.
 * The CPL properties must be known by an {@link IlpBeansClass} instance in the
 * class hierarchy of this object.
 * <p>
 * In order for property changes in the bean to trigger events in CPL, the bean
 * must support bound properties. An <CODE>IlpBeansObject</CODE> object is a
 * {@link java.beans.PropertyChangeListener} and registers itself with the bean
 * when the {@link IlpBeansClass} provides a method to add property change
 * listeners, so that a change in a bean property also triggers a change event
 * in CPL. Properties that are not bound still notify changes made through CPL.
 * <p>
 * <b>Example: Using <CODE>IlpBeansObject</CODE>.</b>
 * 
 * <pre>
 * Person person = new Person();
 * Object identifier = person.getName();
 * IlpBeansObject ilpPerson = new IlpBeansObject(person, ilpPersonClass,
 *         identifier);
 * Object value = ilpPerson.getAttributeValue(nameAttribute);
 * ilpPerson.setAttributeValue(nameAttribute, newValue);
 * </pre>
 * 
 * The last line triggers an invocation of the <CODE>setName</CODE> method
 * on the <CODE>Person</CODE> bean with parameter <CODE>newValue</CODE>.
 * 
 * @see ilog.cpl.model.IlpBeansClass
 */
public class IlpBeansObject implements IlpObject, PropertyChangeListener {

    @Override
    public String toString() {
        // The identifier must be nonnull here, because calling toString() on a null identifier
        // throws.
        return getClass().getName() + " " + getIdentifier().toString();
    }

    private Object bean;

    private IlpObjectSupport support;

    /**
     * Constructs an object using the specified bean, class, and identifier.
     * 
     * @param bean A nonnull Java object.
     * @param ilpClass
     *            An {@link IlpBeansClass} instance that holds knowledge about
     *            the bean, or a class that has an <CODE>IlpBeansClass</CODE>
     *            among its superclasses.
     * @param identifier A nonnull object to use as an identifier.
     */
    public IlpBeansObject(
            Object bean, IlpClass ilpClass, Object identifier) {

        this.bean = bean;
        // The support has to exist before getIlpBeansClass() runs, since that method reads the
        // class back through the support.
        this.support = new IlpObjectSupport(this, ilpClass, ilpClass,
                identifier);

        // The lookup takes the nearest IlpBeansClass up the superclass chain. If none is found,
        // construction fails before the object registers with the bean as a listener.
        IlpBeansClass beansClass = getIlpBeansClass();
        if (beansClass == null) {
            throw new IllegalArgumentException("Class "
                    + ilpClass.getName()
                    + " is not an IlpBeansClass or a subclass of an IlpBeansClass");
        }
        Method addlistenerMethod = beansClass.findAddListenerMethod();
        if (addlistenerMethod != null) {
            // the bean class provides a method to register property change listeners
            try {
                // A failed registration is only printed and construction still succeeds. Bean-side
                // changes then raise no CPL events; only changes made through setAttributeValue
                // do.
                addlistenerMethod.invoke(bean, new Object[] { this });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the underlying JavaBean object.
     * 
     * @return The bean wrapped by this object.
     */
    public Object getBean() {
        return bean;
    }

    /**
     * Returns the {@link IlpBeansClass} instance of this object.
     * <p>
     * This method looks in the class hierarchy of the object and finds the first
     * class that is an <CODE>IlpBeansClass</CODE> instance.
     * <p>
     * 
     * @return The {@link IlpBeansClass} instance for this object or
     *         <code>null</code> if there is no such class in the
     *         hierarchy.
     */
    public IlpBeansClass getIlpBeansClass() {
        IlpBeansClass beansClass = null;

        IlpClass cls = getIlpClass();
        // The loop stops at the first match, so a closer IlpBeansClass hides any higher in the
        // chain.
        while (beansClass == null && cls != null) {
            if (cls instanceof IlpBeansClass) {
                beansClass = (IlpBeansClass)cls;
            }
            cls = cls.getSuperClass();
        }
        return beansClass;
    }

    /**
     * Implementation of the {@link PropertyChangeListener} interface, which is
     * called back when a property of the underlying bean has been modified.
     * Forwards the change to the object support layer as an attribute change.
     * 
     * @param evt The property change event generated by the source bean.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // We are not sure that there is a corresponding Ilp attribute.
        IlpAttribute attribute = getIlpClass().getAttribute(evt
                .getPropertyName());
        // The attribute is null when the bean property has no matching CPL attribute, and it is
        // passed on as is. The new value comes before the old value in this call.
        this.support.fireAttributeChange(attribute, evt.getNewValue(),
                evt.getOldValue());
    }

    public Object getIdentifier() {
        return this.support.getIdentifier();
    }

    @Override
    public IlpClass getIlpClass() {
        return this.support.getIlpClass();
    }

    @Override
    public IlpAttributeGroup getAttributeGroup() {
        // The object's class is its attribute group, so name lookups cover every attribute the
        // class exposes.
        return getIlpClass();
    }

    @Override
    public Object getAttributeValue(IlpAttribute attribute) {
        Object returnValue;

        if (attribute instanceof IlpBeansAttribute) {
            IlpBeansAttribute beansAttr = (IlpBeansAttribute)attribute;
            PropertyDescriptor pd = beansAttr.getPropertyDescriptor();

            Method readMethod = pd.getReadMethod();

            // If the getter throws or cannot be invoked, the error is printed and null is
            // returned.
            returnValue = null;

            try {
                // Locking on the bean serializes reads and writes made through any wrapper of the
                // same bean.
                synchronized (this.bean) {
                    returnValue = readMethod.invoke(this.bean,
                            (Object[])null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (attribute != null) {
            returnValue = this.support.getAttributeValue(attribute);
            return returnValue;
        } else {
            IlpModelLoggers.ilog_cpl_model_object.log(Level.FINEST,
                    "Attribute is invalid");
            // A null attribute yields VALUE_NOT_SET, not null, so callers can tell it from a
            // property whose value is null.
            return IlpAttributeValueHolder.VALUE_NOT_SET;
        }
        return returnValue;
    }

    @Override
    public boolean hasAttributeValue(IlpAttribute attribute) {
        if (attribute instanceof IlpBeansAttribute) {
            // A bean property always has a value, so the answer depends only on whether the class
            // declares the attribute.
            return getIlpClass().hasAttribute(attribute);
        } else {
            return support.hasAttributeValue(attribute);
        }
    }

    @Override
    public void setAttributeValue(IlpAttribute attribute, Object value) {

        if (attribute instanceof IlpBeansAttribute) {
            IlpBeansAttribute beansAttr = (IlpBeansAttribute)attribute;
            PropertyDescriptor pd = beansAttr.getPropertyDescriptor();

            Method writeMethod = pd.getWriteMethod();
            // Without a setter the property is read-only, and the value is dropped with only a
            // FINE log.
            if (writeMethod != null) {
                try {
                    synchronized (this.bean) {
                        Object oldValue = null;

                        // Unbound properties do not notify changes, so the
                        // old value is read here to fire the event ourselves.
                        if (!pd.isBound()) {
                            // This nested call locks the bean again, which works because Java
                            // monitors are reentrant. It must run before the write to capture the
                            // previous value.
                            oldValue = getAttributeValue(attribute);
                        }

                        writeMethod.invoke(this.bean, new Object[] { value });

                        // Bound properties report the change themselves through propertyChange, so
                        // firing here as well would send it twice.
                        if (!pd.isBound()) {
                            // this call triggers the model update, delegated to
                            // the IlpObjectSupport
                            this.support.fireAttributeChange(attribute, value,
                                    oldValue);
                        }

                        // Make sure dependent attributes are updated.
                        this.support.recomputeDependentAttributes(attribute);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (IlpModelLoggers.ilog_cpl_model_object
                    .isLoggable(Level.FINE)) {
                IlpModelLoggers.ilog_cpl_model_object.log(Level.FINE,
                        "Attribute {0} is read-only for the bean object",
                        new Object[] { attribute.getName() });
            }
        } else if (attribute != null) {
            this.support.setAttributeValue(attribute, value);
        } else {
            IlpModelLoggers.ilog_cpl_model_object.log(Level.FINEST,
                    "Attribute is invalid");
        }
    }

    @Override
    public Object getAttributeValue(String attributeName) {
        IlpAttribute attribute = this.getAttributeGroup().getAttribute(
                attributeName);
        // An unknown name returns null, whereas a null attribute passed to the other overload
        // returns VALUE_NOT_SET.
        if (attribute != null)
            return getAttributeValue(attribute);
        else
            return null;
    }

    @Override
    public void setAttributeValue(String attributeName, Object value) {
        IlpAttributeGroup group = this.getAttributeGroup();
        IlpAttribute attribute = group.getAttribute(attributeName);

        if (attribute == null) {
            // The new attribute is typed Object and is added to the class, so every object of that
            // class gains it. Because it is not an IlpBeansAttribute, its value is kept by the
            // support, not by the bean.
            if (group instanceof IlpMutableAttributeGroup) {
                attribute = new IlpDefaultAttribute(attributeName,
                        Object.class);
                ((IlpMutableAttributeGroup)group).addAttribute(attribute);
            } else {
                if (IlpModelLoggers.ilog_cpl_model_object
                        .isLoggable(Level.FINE)) {
                    IlpModelLoggers.ilog_cpl_model_object
                            .log(Level.FINE,
                                    "Ignoring call to setAttributeValue. Attribute {0} is unknown to class {1}.",
                                    new Object[] { attributeName,
                                            group.getName() });
                }

                // A non-mutable group leaves the call with no effect.
                return;
            }
        }

        setAttributeValue(attribute, value);
    }

    @Override
    public void addAttributeValueListener(AttributeValueListener listener) {
        this.support.addAttributeValueListener(listener);
    }

    @Override
    public void removeAttributeValueListener(AttributeValueListener listener) {
        this.support.removeAttributeValueListener(listener);
    }

    @Override
    public void fireEvent(AttributeValueEvent event) {
        this.support.fireEvent(event);
    }

    @Override
    public void initializeDefaultValues() {
    }
}
