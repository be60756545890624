package ilog.cpl.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * IlpAttributeValueHolderSupport provides a default implementation for the
 * IlpAttributeValueHolder interface. IlpAttributeValueHolderSupport allows to
 * set and get values for attributes.
 * 
 * 
 */
public class IlpAttributeValueHolderSupport
    extends IlpAttributeValueChangeSupport
    implements IlpAttributeValueHolder,
    AttributeValueListener {

  /** The delegate object. */
  private IlpAttributeValueHolder delegate;

  /**
   * The attribute group of the holder's instance
   */
  private IlpAttributeGroup attributeGroup;

  /**
   * Map that contains the associations (attribute,value) for this value holder.
   */
  private Map<IlpAttribute, Object> values;

  /**
   * Map that contains the last computed values of the computed attributes.
   * 
   */
  private Map<IlpComputedAttribute, Object> computedValues;

  /** Whether to check the values hierarchically. */
  final static boolean checkEnabled = false;

  /**
   * Creates a new value holder.
   * 
   * @param holder
   *          The object that holds the values.
   * @param attributeGroup
   *          The attribute group that describes the attributes.
   */
  public IlpAttributeValueHolderSupport(IlpAttributeValueHolder holder,
                                        IlpAttributeGroup attributeGroup) {
    // No delegate, so lookups stop at this holder's own values.
    super(holder);
    this.attributeGroup = attributeGroup;
  }

  /**
   * Creates a new value holder with a delegate.
   * 
   * @param holder
   *          The object that holds the values.
   * @param attributeGroup
   *          The attribute group that describes the attributes.
   * @param delegate
   *          The object that acts as the delegate.
   */
  public IlpAttributeValueHolderSupport(IlpAttributeValueHolder holder,
                                        IlpAttributeGroup attributeGroup,
                                        IlpAttributeValueHolder delegate) {
    super(holder);
    this.attributeGroup = attributeGroup;
    // The delegate is listened to only while this holder has listeners; see
    // addAttributeValueListener.
    this.delegate = delegate;
    if (hasAttributeValueNotification()) {
      delegate.addAttributeValueListener(this);
    }
  }

  @Override
  public IlpAttributeGroup getAttributeGroup() {
    return attributeGroup;
  }

  @Override
  public Object getAttributeValue(IlpAttribute att) {
    // Value-providing attributes bypass stored values entirely. Computed attributes are a special
    // case of these. All other attributes read the local map first, then the delegate.
    if (att instanceof IlpAttributeValueProvider) {
      if (att instanceof IlpComputedAttribute) {
        return getComputedValue((IlpComputedAttribute) att);
      }
      return ((IlpAttributeValueProvider) att).getValue(getSource());
    } else {
      return getStoredValue(att);
    }
  }

  /**
   * {@inheritDoc}
   * 
   * The implementation does not consider the value returned by
   * <code>getAttributeValue</code> method of a sub class that extends this one.
   */
  @Override
  public boolean hasAttributeValue(IlpAttribute attribute) {
    if (attribute instanceof IlpAttributeValueProvider) {
      // A value-providing attribute counts as set only if this holder's group declares it.
      return getAttributeGroup().hasAttribute(attribute) && getAttributeValue(attribute) != IlpAttributeValueHolder.VALUE_NOT_SET;
    } else {
      return getAttributeValue(attribute) != IlpAttributeValueHolder.VALUE_NOT_SET;
    }
  }

  @Override
  public void setAttributeValue(IlpAttribute att,
                                Object newValue) {
    // Attributes that supply their own value cannot be stored, so setting one throws
    // IllegalArgumentException.
    if (att instanceof IlpAttributeValueProvider) {
      throw new IllegalArgumentException("Attribute " + att.getName()
          + " has its own value.");
    }
    // Read before the change. This includes the delegate fallback, so the old value may come from
    // the delegate.
    Object oldValue = getStoredValue(att);

    if (values == null) {
      // Clearing a holder that has no local values does nothing and fires no event.
      if (newValue == IlpAttributeValueHolder.VALUE_NOT_SET) {
        return;
      }
      // A synchronized map makes each single call thread-safe.
      values = Collections.synchronizedMap(new HashMap<IlpAttribute, Object>());
    }

    // Removing the entry makes later reads fall back to the delegate.
    if (newValue == IlpAttributeValueHolder.VALUE_NOT_SET) {
      values.remove(att);
    } else {
      values.put(att, newValue);
    }

    // care for null values:
    if (newValue != null) {
      if (newValue.equals(oldValue)) {
        return;
      }
    } else if (oldValue == null) {
      return;
    }

    // Listeners hear about the attribute itself before any computed attribute that depends on it.
    fireAttributeChange(att, newValue, oldValue);

    // propagate change
    recomputeDependentAttributes(att);
  }

  @Override
  public Object getAttributeValue(String attrName) {
    final IlpAttribute att = getAttributeGroup().getAttribute(attrName);
    // Goes through the source so that an overriding holder's getAttributeValue(IlpAttribute) is
    // used. An unknown name yields VALUE_NOT_SET.
    return att != null
           ? getSource().getAttributeValue(att)
           : IlpAttributeValueHolder.VALUE_NOT_SET;
  }

  @Override
  public void setAttributeValue(String attrName,
                                Object newValue) {
    final IlpAttributeGroup group = getAttributeGroup();
    IlpAttribute attr = group.getAttribute(attrName);
    if (attr == null) {
      // An unknown name adds an Object-typed attribute to a mutable group. Any other group drops
      // the call.
      if (group instanceof IlpMutableAttributeGroup) {
        attr = new IlpDefaultAttribute(attrName, Object.class);
        ((IlpMutableAttributeGroup) group).addAttribute(attr);
      } else {
        if (IlpModelLoggers.ilog_cpl_model_object.isLoggable(Level.FINE)) {
          IlpModelLoggers.ilog_cpl_model_object.log(Level.FINE,
              "Ignoring call to setAttributeValue. Attribute {0} is unknown to class {1}.",
              new Object[] { attrName, group.getName() });
        }
        // ignore.
        return;
      }
    }
    // Routed through the source so that an overriding setter takes part.
    getSource().setAttributeValue(attr, newValue);
  }

  /**
   * Reacts to changes of attribute values.
   * 
   * @param evt
   *          The event.
   */
  public void attributeValueChange(AttributeValueEvent evt) {
    final IlpAttribute attr = evt.getAttribute();
    // A local value hides the delegate's value, so a delegate change is not visible through this
    // holder.
    if (values != null && values.containsKey(attr)) {
      // the outermost delegate holder will fire the event
      return;
    }
    fireAttributeChange(attr, evt.getNewValue(), evt.getOldValue());

    // propagate change
    recomputeDependentAttributes(attr);
  }

  /**
   * Attaches a delegate.
   */
  void attachDelegate() {
    if (delegate != null) {
      delegate.addAttributeValueListener(this);
    }
  }

  /**
   * Detaches the delegate.
   */
  void detachDelegate() {
    if (delegate != null) {
      delegate.removeAttributeValueListener(this);
    }
  }

  /**
   * Adds an attribute value change listener that listens to all attributes.
   * 
   * @param listener
   *          The listener to add.
   */
  public void addAttributeValueListener(AttributeValueListener listener) {
    if (listener == null)
      return;
    // Checked before adding. The delegate is attached only when the first listener arrives and
    // detached when the last one leaves.
    final boolean needsAttach = !hasAttributeValueNotification();
    super.addAttributeValueListener(listener);
    if (needsAttach) {
      attachDelegate();
    }
  }

  /**
   * Removes an attribute value change listener that listens to all attributes.
   * 
   * @param listener
   *          The listener to remove.
   */
  public void removeAttributeValueListener(AttributeValueListener listener) {
    if (listener == null)
      return;
    super.removeAttributeValueListener(listener);
    if (!hasAttributeValueNotification()) {
      detachDelegate();
    }
  }

  /**
   * Gets the value for an attribute. The value is searched in the current
   * holder support instance first, then in the delegate.
   * 
   * @param attribute
   *          The attribute.
   * @return The stored attribute value.
   */
  private Object getStoredValue(IlpAttribute attribute) {
    Object result = IlpAttributeValueHolder.VALUE_NOT_SET;
    // containsKey distinguishes a stored null, which is returned, from an absent entry.
    if (values != null && values.containsKey(attribute)) {
      result = values.get(attribute);
    }
    // The delegate is consulted only when there is no local value.
    if (result == IlpAttributeValueHolder.VALUE_NOT_SET && delegate != null) {
      result = delegate.getAttributeValue(attribute);
    }
    return result;
  }

  /**
   * Gets the value of a computed attribute. The value is also kept in computedValues, so that
   * recomputeDependentAttributes can report it as the old value.
   * 
   * @param attr
   *          The computed attribute from which to retrieve the value.
   * @return The value of the attribute, computed by
   *         <code>attr.getValue(getSource())</code>.
   */
  private Object getComputedValue(IlpComputedAttribute attr) {
    final Object value = attr.getValue(getSource());
    if (computedValues == null) {
      computedValues = Collections.synchronizedMap(new HashMap<IlpComputedAttribute, Object>());
    }
    computedValues.put(attr, value);
    return value;
  }


  /**
   * Clears he values of the dependencies and recomputes the value of this
   * attribute.
   * 
   * @param att
   *          The attribute.
   */
  public void recomputeDependentAttributes(IlpAttribute att) {
    if (computedValues != null) {
      // Iterates over a copy, because entries are removed from computedValues inside the loop.
      for (Map.Entry<IlpComputedAttribute, Object> entry : new HashMap<IlpComputedAttribute, Object>(computedValues)
          .entrySet()) {
        final IlpComputedAttribute ca = entry.getKey();
        if (ca.isDependentOn(att)) {
          final Object oldValue = entry.getValue();
          // The cached value is dropped before the new one is computed, so getAttributeValue
          // computes it fresh.
          computedValues.remove(ca);
          fireAttributeChange(ca, getAttributeValue(ca), oldValue);
        }
      }
    }
  }

  /**
   * Gets the values set by
   * {@link IlpAttributeValueHolderSupport#setAttributeValue(IlpAttribute, Object)}
   * . The attribute group this holder refers to is not used to return or build
   * the map.
   * 
   * @return A not unmodifiable map between IlpAttribute and values.
   */
  Map<IlpAttribute, Object> getValues() {
    // Returns the live map, not a copy. It may be null if no value was ever set.
    return values;
  }

  void setValues(Map<IlpAttribute, Object> newValues) {
    // Copies the argument, so later changes to newValues are not seen here. A null argument throws
    // NullPointerException.
    values = Collections.synchronizedMap(new HashMap<IlpAttribute, Object>(
        newValues));
  }

}
