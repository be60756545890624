package ilog.cpl.model;

import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlWeakEventListenerSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

/**
 * Default implementation of an
 * {@link ilog.cpl.model.IlpAttributeGroup
 * attribute group}.
 * <p>
 * This implementation maintains a list of attributes that is lazily
 * initialized, as well as a list of weak listeners. The list of attributes is
 * made up of an all-attributes list, a visible-attributes list and a
 * hidden-attributes list, so that changes in visibility can be made quickly.
 * Changes can be grouped between
 * {@link #startChangingAttributeGroup()} and
 * {@link #endChangingAttributeGroup()}, during which events are buffered.
 * <p>
 * Implementing <CODE>IlpAttributeGroup</CODE> can involve implementing this
 * interface directly all of the attribute group methods, or composing with an
 * <CODE>IlpDefaultAttributeGroup</CODE> and forwarding the method calls to the
 * composed object instance.
 * 
 * 
 * @see IlpDefaultAttribute
 * @see IlpDefaultClass
 */
public class IlpDefaultAttributeGroup implements IlpMutableAttributeGroup {

    /**
     * allAttributes holds every attribute; visibleAttributes and hiddenAttributes split it in two.
     * Each list stays null until first needed.
     */
    List<IlpAttribute> visibleAttributes;

    List<IlpAttribute> hiddenAttributes;

    List<IlpAttribute> allAttributes;

    private IlWeakEventListenerSupport listenerSupport;

    // Nesting depth of start/end changing calls; events are buffered while > 0.
    private int changeDepth;

    private String name;

    /**
     * This is an unmodifiable view of visibleAttributes, reset on every add, remove or visibility
     * change.
     */
    Collection<IlpAttribute> attributesCache;

    Collection<IlpAttribute> declaredCache;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Collection<IlpAttribute> getAttributes() {
        if (this.attributesCache == null) {
            // While no list exists, an empty list is returned without being cached, so a later add
            // is seen on the next call.
            if (visibleAttributes == null)
                return Collections.emptyList();

            this.attributesCache = Collections.unmodifiableList(visibleAttributes);
        }

        return this.attributesCache;
    }

    // A plain attribute group has no inherited attributes, so the declared
    // attributes are the same as all attributes.
    @Override
    public Collection<IlpAttribute> getDeclaredAttributes() {
        return this.getAttributes();
    }

    @Override
    public boolean hasAttribute(IlpAttribute attribute) {
        // Membership is tested by name across all attributes, hidden ones included, so a different
        // instance with the same name counts as present.
        if (attribute != null)
            return findAttribute(allAttributes, attribute.getName()) != null;

        return false;
    }

    @Override
    public IlpAttribute getAttribute(String attributeName) {

        // A null name is rejected because findAttribute calls equals on the name.
        if (attributeName == null)
            throw new IllegalArgumentException("Invalid name");

        IlpAttribute attribute;
        attribute = findAttribute(allAttributes, attributeName);
        return attribute;
    }

    @Override
    public void addAttribute(IlpAttribute attribute) {
        if (attribute == null)
            throw new IllegalArgumentException("Invalid attribute");

        // A second attribute with an existing name is ignored, leaving the first in place and
        // logging only at FINEST.
        if (!hasAttribute(attribute)) {
            // Invalidate attribute cache.
            this.attributesCache = null;
            this.declaredCache = null;

            ensureAllAttributes();
            allAttributes.add(attribute);
            ensureVisibleAttributes();
            // New attributes always start visible.
            visibleAttributes.add(attribute);
            attribute.setAttributeGroup(this);

            // Inside a start/end section this event is buffered, not delivered.
            fireEvent(new AttributeGroupEvent(AttributeGroupEvent.Type.AttributeAdded, this, attribute));

            if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINEST)) {
                IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Attribute {0} was added to model {1}",
                        new Object[] {
                                attribute.getName(),
                                getName()
                        });
            }
        } else {
            if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINEST)) {
                IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Attribute {0} is already in model {1}",
                        new Object[] {
                                attribute.getName(),
                                getName()
                        });
            }
        }
    }

    @Override
    public void removeAttribute(IlpAttribute attribute) {
        if (attribute == null)
            throw new IllegalArgumentException("Invalid attribute");

        boolean changed = false;
        // Removal matches by equality, not by name, unlike addition. An attribute that merely
        // shares a name with a member is therefore not removed.
        if (allAttributes != null && allAttributes.contains(attribute)) {
            allAttributes.remove(attribute);
            changed = true;
        }
        if (visibleAttributes != null) {
            visibleAttributes.remove(attribute);
        }
        if (hiddenAttributes != null) {
            hiddenAttributes.remove(attribute);
        }

        if (changed) {
            // Invalidate attribute cache.
            this.attributesCache = null;
            this.declaredCache = null;
            // The owner is cleared only if the attribute really belonged to this group.
            attribute.setAttributeGroup(null);
            fireEvent(new AttributeGroupEvent(AttributeGroupEvent.Type.AttributeRemoved, this, attribute));

            if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINEST)) {
                IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Attribute {0} was removed from model {1}",
                        new Object[] {
                                attribute.getName(),
                                getName()
                        });
            }
        } else {
            if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINEST)) {
                IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Attribute {0} was not part of model {1}",
                        new Object[] {
                                attribute.getName(),
                                getName()
                        });
            }
        }
    }

    /**
     * Adds a listener for changes in this attribute group.
     * <p>
     * An event occurs when an attribute is added, removed, or changes its
     * visibility.
     * <p>
     * Listeners are held weakly, so you do not need to explicitly unregister
     * them. However, you can
     * call {@link #removeAttributeGroupListener(AttributeGroupListener) removeAttributeGroupListener}
     * to manually unregister them.
     * 
     * @param listener A listener for this event.
     */
    @Override
    public synchronized void addAttributeGroupListener(AttributeGroupListener listener) {
        if (listenerSupport == null) {
            listenerSupport = new IlWeakEventListenerSupport();
            // Support created in the middle of a change section must buffer at once. Otherwise
            // events fired before the closing end call would reach the new listener immediately.
            if (changeDepth > 0) {
                listenerSupport.startBufferization();
            }
        }
        listenerSupport.addListener(listener);
    }

    @Override
    public synchronized void removeAttributeGroupListener(AttributeGroupListener listener) {
        if (listenerSupport != null) {
            listenerSupport.removeListener(listener);
        }
    }

    /**
     * Fires an event to all listeners of this attribute group.
     * 
     * @param event The event to propagate. The
     *            <CODE>event.getAttribute()</CODE> returns the
     *            {@link ilog.cpl.model.IlpAttribute attribute} concerned by
     *            the change.
     */
    public void fireEvent(AttributeGroupEvent event) {
        IlAbstractEventListenerSupport support;
        synchronized (this) {
            // Only the reference is read under the lock; notification runs outside it, so
            // listeners can call back into the group.
            support = listenerSupport;
        }
        if (support != null) {
            support.notify(this, event.getType(), event);
        }
    }

    /**
     * group changes using "start" and "end" methods. This method must be called
     * <i>before</i> changing the status of the {@link IlpAttributeGroup attribute
     * group} object in order to buffer all changes until the end of modification
     * section.
     */
    public synchronized void startChangingAttributeGroup() {
        // Only the outermost start begins buffering. For start, start, end, end, buffering runs
        // from depth 1 until the depth is back to 0.
        if (++changeDepth == 1) {
            if (listenerSupport != null) {
                listenerSupport.startBufferization();
            }
        }
    }

    /**
     * The parameterless <CODE>endChangingAttributeGroup</CODE> method ends the
     * changes made since the <CODE>startChangingAttributeGroup</CODE> method was
     * invoked. If changes were buffered, a single model structure changed event
     * is fired.
     */
    public void endChangingAttributeGroup() {
        List buffer;
        IlWeakEventListenerSupport support;

        synchronized (this) {
            // while we have an active call to start
            if (--changeDepth != 0) {
                // Inner end calls only lower the depth; the outermost one does the flush.
                return;
            }

            support = listenerSupport;
            if (support == null) {
                return;
            }

            buffer = support.endBufferization();
            // The buffered events themselves are never delivered. At most one
            // ModelStructureChanged event replaces them, and only when listeners exist and
            // something was buffered.
            if (buffer == null || !support.hasListeners()) {
                return;
            }

            // We only fire this event if there are some modification made.
            if (buffer.isEmpty())
                return;
        }

        // This runs outside the lock, and the event carries no attribute.
        fireEvent(new AttributeGroupEvent(AttributeGroupEvent.Type.ModelStructureChanged, this, null));
    }

    /**
     * Creates a new, empty instance of
     * <CODE>IlpDefaultAttributeGroup</CODE> initialized to be able to accept
     * attribute group listeners.
     */
    public IlpDefaultAttributeGroup() {
        super();
    }

    /**
     * Creates a new <CODE>IlpDefaultAttributeGroup</CODE> initialized to be
     * able to accept attribute group listeners, and containing the specified
     * attributes.
     * 
     * @param attributes An array of attributes to add to the new attribute
     *            group.
     */
    public IlpDefaultAttributeGroup(IlpAttribute[] attributes) {
        this();
        // The array must be nonnull. Attributes whose names repeat are dropped by addAttribute.
        for (int i = 0; i < attributes.length; i++) {
            addAttribute(attributes[i]);
        }
    }

    /**
     * Creates a new <CODE>IlpDefaultAttributeGroup</CODE> initialized to be
     * able to accept attribute group listeners, and having a specific name.
     * 
     * @param name The name for the new attribute group.
     */
    public IlpDefaultAttributeGroup(String name) {
        this();
        this.name = name;
    }

    /**
     * Changes the visibility of an attribute in the attribute group.
     * 
     * @param attribute An attribute.
     * @param isVisible <code>true</code> if the attribute must be visible;
     *            <code>false</code> if the attribute must be hidden.
     */
    public void setAttributeVisible(IlpAttribute attribute, boolean isVisible) {
        if (attribute == null) {
            IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE, "Attribute is invalid");
            throw new IllegalArgumentException("Attribute is invalid");
        }

        // This check is by name, so an instance that only shares a name passes here and is then
        // reported by moveAttribute as not part of the model.
        if (!this.hasAttribute(attribute)) {
            IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE, "Attribute {0} is not part of model {1}", new Object[] {
                    attribute.getName(),
                    getName()
            });
            throw new IllegalArgumentException("Attribute is not part of model.");
        }

        if (isVisible) {
            // The target list must exist because moveAttribute adds to it without a null check;
            // the source list may still be null.
            ensureVisibleAttributes();
            if (moveAttribute(this.hiddenAttributes, this.visibleAttributes, attribute)) {
                // Invalidate attribute cache.
                this.attributesCache = null;
                this.declaredCache = null;
                // Becoming visible is announced as AttributeAdded and becoming hidden as
                // AttributeRemoved, the same types used for real additions and removals.
                fireEvent(new AttributeGroupEvent(AttributeGroupEvent.Type.AttributeAdded, this, attribute));
                if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINEST)) {
                    IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST,
                            "Attribute {0} changed to visible in model {1}", new Object[] {
                                    attribute.getName(),
                                    getName()
                            });
                }
            }
        } else {
            ensureHiddenAttributes();
            if (moveAttribute(this.visibleAttributes, this.hiddenAttributes, attribute)) {
                // Invalidate attribute cache.
                this.attributesCache = null;
                this.declaredCache = null;
                fireEvent(new AttributeGroupEvent(AttributeGroupEvent.Type.AttributeRemoved, this, attribute));
                if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINEST)) {
                    IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST,
                            "Attribute {0} changed to invisible in model {1}", new Object[] {
                                    attribute.getName(),
                                    getName()
                            });
                }
            }
        }
    }

    /**
     * Returns the visible status of the given attribute.
     * <p>
     * An attribute group allows you to make certain attributes invisible.
     * This method tests if the specified attribute is visible.
     * 
     * @param attribute An attribute.
     * 
     * @return <code>true</code> if the attribute is visible; <code>false</code>
     *         otherwise.
     */
    public boolean isAttributeVisible(IlpAttribute attribute) {
        if (this.visibleAttributes != null) {
            return this.visibleAttributes.contains(attribute);
        } else {
            // No visible list means no attribute has ever been added.
            return false;
        }
    }

    IlpAttribute findAttribute(List<IlpAttribute> list, String attributeName) {
        IlpAttribute returnValue = null;

        if (list != null) {
            for (IlpAttribute attribute : list) {
                // The first attribute with this name wins.
                if (attributeName.equals(attribute.getName())) {
                    returnValue = attribute;
                    break;
                }
            }
        }

        return returnValue;
    }

    boolean moveAttribute(List<IlpAttribute> fromList, List<IlpAttribute> toList, IlpAttribute attribute) {
        boolean returnValue = false;

        // It returns true only on a real move, so callers fire events and reset caches only when
        // visibility actually changed.
        if (fromList != null && fromList.contains(attribute)) {
            fromList.remove(attribute);
            toList.add(attribute);
            returnValue = true;
        } else {
            if (toList.contains(attribute)) {
                if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINEST)) {
                    IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST,
                            "Attribute {0} has already this visibility status in {1}", new Object[] {
                                    attribute.getName(),
                                    getName()
                            });
                }
            } else {
                if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINE)) {
                    IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE, "Attribute {0} is not part of model {1}",
                            new Object[] {
                                    attribute.getName(),
                                    getName()
                            });
                }
            }
        }

        return returnValue;
    }

    void ensureAllAttributes() {
        if (allAttributes == null) {
            // Each single list call is synchronized, but sequences here such as contains then
            // remove run as separate steps.
            allAttributes = Collections.synchronizedList(new ArrayList<IlpAttribute>());
        }
    }

    void ensureVisibleAttributes() {
        if (visibleAttributes == null) {
            visibleAttributes = Collections.synchronizedList(new ArrayList<IlpAttribute>());
        }
    }

    void ensureHiddenAttributes() {
        if (hiddenAttributes == null) {
            hiddenAttributes = Collections.synchronizedList(new ArrayList<IlpAttribute>());
        }
    }
}
