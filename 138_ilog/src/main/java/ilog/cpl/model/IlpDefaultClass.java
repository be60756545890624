package ilog.cpl.model;

import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlWeakEventListenerSupport;

import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

/**
 * This is the default implementation of an
 * {@link ilog.cpl.model.IlpClass class} in the data model.
 * <p>
 * It uses an {@link IlpExtendedAttributeGroup} and listens to it in order to
 * propagate events.
 * 
 * 
 * @see ilog.cpl.model.IlpAbstractClass
 * @see IlpDefaultObject
 */
public class IlpDefaultClass
        extends IlpAbstractClass
        implements IlpMutableClass {

    /**
     * Attributes live in this composed group. The superclass is nested in it as a group, so
     * inherited attributes are visible through it.
     */
    private IlpExtendedAttributeGroup attributeGroup;

    private IlWeakEventListenerSupport listenerSupport;

    /**
     * The field keeps this listener reachable for as long as the class exists.
     */
    private AttributeGroupListener groupListener = new ClassAttributeGroupListener();

    /**
     * Creates a data model class with the specified name and no superclass.
     * 
     * @param name The name of the new class.
     */
    public IlpDefaultClass(String name) {
        this(name, null, null);
    }

    /**
     * Creates a data model class with the specified name and superclass.
     * 
     * @param name The name of the new class.
     * @param superClass The superclass, or <code>null</code> for a root
     *            class.
     * @param subClasses The list of subclasses.
     */
    public IlpDefaultClass(String name, IlpClass superClass, List<IlpClass> subClasses) {
        super(name, superClass, subClasses);

        this.attributeGroup = new IlpExtendedAttributeGroup();

        // The superclass group is added before the listener is registered, so nothing fired for
        // that addition is forwarded.
        if (superClass != null) {
            this.attributeGroup.addAttributeGroup(superClass);
        }
        this.attributeGroup.addAttributeGroupListener(groupListener);
    }

    /**
     * Sets the superclass of the class.
     * <p>
     * This method can be used to change the class hierarchy dynamically.
     * 
     * @param newSuperClass A class or <code>null</code> for a root class.
     */
    @Override
    public void setSuperClass(IlpClass newSuperClass) {
        // The comparison is by identity, so setting the same superclass again does nothing and
        // fires no event.
        if (super.getSuperClass() != newSuperClass) {
            // Remove old super class attribute group
            this.attributeGroup.removeAttributeGroup(super.getSuperClass());
            // set super class
            super.setSuperClass(newSuperClass);
            if (newSuperClass != null) {
                this.attributeGroup.addAttributeGroup(newSuperClass);
            }

            // A hierarchy change is fired directly as ModelStructureChanged from the class,
            // carrying no attribute.
            fireEvent(new AttributeGroupEvent(AttributeGroupEvent.Type.ModelStructureChanged, this));
        }
    }

    @Override
    public void addAttributeGroup(IlpAttributeGroup group) {
        if (group != null) {
            // A group already nested, the superclass included, is not added twice.
            if (getAttributeGroups().contains(group)) {

                if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINE)) {
                    IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE,
                            "Attribute group {0} already exists in this class hierarchy."
                                    + " Ignoring request to add attribute group.", 
                            new Object[] {
                                    group.getName()
                            });
                }

            } else {
                this.attributeGroup.addAttributeGroup(group);
            }
        } else {
            IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Attribute group is invalid");
        }
    }

    @Override
    public void removeAttributeGroup(IlpAttributeGroup group) {
        this.attributeGroup.removeAttributeGroup(group);
    }

    @Override
    public Collection<IlpAttributeGroup> getAttributeGroups() {
        return this.attributeGroup.getAttributeGroups();
    }

    @Override
    public void addAttribute(IlpAttribute attribute) {
        if (attribute != null) {
            // The lookup includes inherited attributes, so a name already defined in a superclass
            // cannot be declared again here.
            if (getAttribute(attribute.getName()) == null) {
                this.attributeGroup.addAttribute(attribute);
                // The owner is set after adding so that the attribute reports this class rather
                // than the composed group.
                attribute.setAttributeGroup(this);
            } else {
                if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINE)) {
                    IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE,
                            "Attribute {0} already exists in this class hierarchy."
                                    + " Ignoring request to add attribute.", new Object[] {
                                            attribute.getName()
                                    });
                }
            }
        } else {
            IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Attribute is invalid");
        }
    }

    @Override
    public void removeAttribute(IlpAttribute attribute) {
        this.attributeGroup.removeAttribute(attribute);
        // The owner is cleared whether or not the attribute belonged to this class.
        attribute.setAttributeGroup(null);
    }

    @Override
    public IlpObject newInstance(Object identifier, boolean inContext) {
        return newInstance(this, identifier, inContext);
    }

    @Override
    public IlpObject newInstance(IlpClass dataModelClass, Object identifier, boolean inContext) {
        // Creation is passed up to the root class while dataModelClass stays the requesting class.
        // For C under B under root A, C.newInstance(id, true) ends in A building an
        // IlpDefaultObject of class C. An override at any level changes the object type for all
        // classes below it.
        if (getSuperClass() != null) {
            return getSuperClass().newInstance(dataModelClass, identifier, inContext);
        } else {
            return new IlpDefaultObject(dataModelClass, identifier, inContext);
        }
    }

    @Override
    public Collection<IlpAttribute> getAttributes() {
        return this.attributeGroup.getAttributes();
    }

    @Override
    public Collection<IlpAttribute> getDeclaredAttributes() {
        return this.attributeGroup.getDeclaredAttributes();
    }

    @Override
    public IlpAttribute getAttribute(String attributeName) {
        return this.attributeGroup.getAttribute(attributeName);
    }

    @Override
    public boolean hasAttribute(IlpAttribute attribute) {
        return this.attributeGroup.hasAttribute(attribute);
    }

    /**
     * Adds a listener to catch events within the objects in this class.
     * <p>
     * An event occurs when an attribute is added or changed, for example.
     * 
     * <p>
     * Listeners are held weakly and go away when they are no longer
     * referenced elsewhere.
     * 
     * @param listener A listener for this event.
     */
    @Override
    public synchronized void addAttributeGroupListener(AttributeGroupListener listener) {
        if (this.listenerSupport == null) {
            // Unlike IlpDefaultAttributeGroup, this support is never switched into buffering.
            this.listenerSupport = new IlWeakEventListenerSupport();
        }
        this.listenerSupport.addListener(listener);
    }

    /**
     * Removes a listener to catch events within the objects in this class.
     * 
     * @param listener The listener to remove.
     * 
     */
    @Override
    public synchronized void removeAttributeGroupListener(AttributeGroupListener listener) {
        if (this.listenerSupport != null) {
            this.listenerSupport.removeListener(listener);
        }
    }

    /**
     * Fires an event to all listeners on objects of this class.
     * 
     * @param event The event to propagate. The <code>event.getAttribute()</code>
     *            returns the attribute concerned by the change.
     */
    public void fireEvent(AttributeGroupEvent event) {
        IlAbstractEventListenerSupport support;
        // The support is read under the lock and notified outside it, so listeners may call back
        // into the class.
        synchronized (this) {
            support = this.listenerSupport;
        }
        if (support != null) {
            support.notify(this, event.getType(), event);
        }
    }

    /**
     * Simple String rendition for logging and debugging.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("IlpClass=");
        buffer.append(getName());
        buffer.append("\tSuperclass = ");
        IlpAttributeGroup superClass = getSuperClass();
        if (superClass != null) {
            buffer.append(superClass.getName());
        } else {
            buffer.append("<None>");
        }

        return buffer.toString();
    }

    // This class forwards all events from the instance the class
    // is composing with (as part of the attribute group strategy)
    // to the real owner of the event (in this case, the class itself).
    class ClassAttributeGroupListener implements AttributeGroupListener {

        @Override
        public void attributeAdded(AttributeGroupEvent evt) {
            forwardEvent(evt);
        }

        @Override
        public void attributeRemoved(AttributeGroupEvent evt) {
            forwardEvent(evt);
        }

        @Override
        public void attributeChanged(AttributeGroupEvent evt) {
            forwardEvent(evt);
        }

        @Override
        public void modelStructureChanged(AttributeGroupEvent evt) {
            forwardEvent(evt);
        }

        private void forwardEvent(AttributeGroupEvent event) {
            // The type and attribute are kept but the source becomes this class, so listeners
            // never see the composed group as the sender.
            AttributeGroupEvent newEvent = new AttributeGroupEvent(event.getType(), IlpDefaultClass.this,
                    event.getAttribute());
            fireEvent(newEvent);
        }
    }
}
