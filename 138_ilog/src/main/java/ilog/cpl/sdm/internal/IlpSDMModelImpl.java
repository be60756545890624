/*
 * Adapts the model's objects to the SDM model API by forwarding every query and edit to the
 * IlpSDMModelCallback passed at construction, so the callback holds the data and this class only
 * checks argument types. Arguments that are not IlpObject instances yield null or false instead of
 * reaching the callback. Edits are forwarded only when the editable flag given to the constructor
 * is true; otherwise they do nothing or return null. Because setAdjusting is overridden to go to
 * the callback, setAdjustingImpl is the only way to reach the inherited adjusting behaviour.
 */
package ilog.cpl.sdm.internal;

import ilog.cpl.model.IlpObject;
import ilog.views.sdm.model.IlvBasicSDMModel;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

public class IlpSDMModelImpl
    extends IlvBasicSDMModel {

  private static final long serialVersionUID = -8855002901421885542L;
  private IlpSDMModelCallback callback = null;
  private boolean editable = false;

  /**
   * Creates a new SDM Model Adapter.
   * 
   * @param callback
   *          An IlpSDMModelCallback that indicates the master Model.
   */
  public IlpSDMModelImpl(IlpSDMModelCallback callback, boolean editable) {
    this.callback = callback;
    this.editable = editable;
  }

  /**
   * The iterator is taken from sdmGetObjects once, when the enumeration is created, so it walks
   * the collection the callback returned at that moment.
   */
  public Enumeration<IlpObject> getObjects() {
    return new Enumeration<IlpObject>() {

      Iterator<IlpObject> objectIterator = callback
          .sdmGetObjects().iterator();

      public boolean hasMoreElements() {
        return objectIterator.hasNext();
      }

      public IlpObject nextElement() {
        return objectIterator.next();
      }

    };
  }

  /**
   * Returns null, not an empty enumeration, both for a parent that is not an IlpObject and when
   * the callback reports no children collection.
   */
  public Enumeration<IlpObject> getChildren(Object parent) {
    if (parent instanceof IlpObject) {
      @SuppressWarnings("rawtypes")
      final Collection children = callback
          .sdmGetChildren((IlpObject) parent);
      if (null == children) {
        return null;
      }
      return new Enumeration<IlpObject>() {

        @SuppressWarnings("unchecked")
        Iterator<IlpObject> childIterator = (Iterator<IlpObject>) children
            .iterator();

        public boolean hasMoreElements() {
          return childIterator.hasNext();
        }

        public IlpObject nextElement() {
          return childIterator.next();
        }

      };
    }

    return null;
  }

  public Object getParent(Object child) {
    return child instanceof IlpObject ? callback.sdmGetParent((IlpObject) child)
        : null;
  }

  public boolean isLink(Object object) {
    return object instanceof IlpObject ? callback
        .sdmIsLink((IlpObject) object) : false;
  }

  public Object getFrom(Object object) {
    return object instanceof IlpObject ? callback.sdmGetFrom((IlpObject) object)
        : null;
  }

  public Object getTo(Object object) {
    return object instanceof IlpObject ? callback.sdmGetTo((IlpObject) object)
        : null;
  }

  /**
   * The cast is unchecked, so a non-null argument that is not an IlpObject throws
   * ClassCastException; getTag behaves the same way.
   */
  public String getID(Object object) {
    return object == null ? null : ((IlpObject) object).getIdentifier()
        .toString();
  }

  /**
   * IDs are derived from the object's identifier in getID, so this setter leaves them unchanged.
   */
  public void setID(Object object, String id) {

  }

  public Object getObject(String id) {
    return callback.sdmGetObject(id);
  }

  public String getTag(Object object) {
    return object == null ? null : ((IlpObject) object).getIlpClass().getName();
  }

  public Object getObjectProperty(Object object, String propertyName) {
    return object instanceof IlpObject ? callback.sdmGetObjectProperty(
        (IlpObject) object, propertyName) : null;
  }

  public String[] getObjectPropertyNames(Object object) {
    return object instanceof IlpObject ? callback
        .sdmGetObjectPropertyNames((IlpObject) object) : null;
  }

  public boolean isEditable() {
    return editable;
  }

  /**
   * A null parent is allowed, but a non-null parent that is not an IlpObject turns the whole call
   * into a no-op.
   */
  public void addObject(Object object, Object parent, Object region) {
    if (isEditable() && (object instanceof IlpObject)
        && (null == parent || (parent instanceof IlpObject))) {
      callback.sdmAddObject((IlpObject) object, (IlpObject) parent, region);
    }
  }

  public void removeObject(Object object) {
    if (isEditable() && (object instanceof IlpObject)) {
      callback.sdmRemoveObject((IlpObject) object);
    }
  }

  public void setObjectProperty(Object object, String property, Object value) {
    if (isEditable() && (object instanceof IlpObject)) {
      callback.sdmSetObjectProperty((IlpObject) object, property, value);
    }
  }

  public Object createNode(String tag) {
    return isEditable() ? callback.sdmCreateNode(tag) : null;
  }

  public Object createLink(String tag) {
    return isEditable() ? callback.sdmCreateLink(tag) : null;
  }

  /**
   * A null or non-IlpObject endpoint is ignored, so this cannot clear a link's origin; setTo
   * follows the same rule.
   */
  public void setFrom(Object link, Object from) {
    if (isEditable() && (link instanceof IlpObject)
        && (from instanceof IlpObject)) {
      callback.sdmSetFrom((IlpObject) link, (IlpObject) from);
    }
  }

  public void setTo(Object link, Object to) {
    if (isEditable() && (link instanceof IlpObject)
        && (to instanceof IlpObject)) {
      callback.sdmSetTo((IlpObject) link, (IlpObject) to);
    }
  }

  /**
   * Adjusting state goes to the callback; the inherited state changes only through
   * setAdjustingImpl.
   */
  @Override
  public void setAdjusting(boolean adj) {
    callback.sdmSetAdjusting(adj);
  }

  public void setAdjustingImpl(boolean adj) {
    super.setAdjusting(adj);
  }

  public void clear() {
    callback.sdmClear();
  }
}
