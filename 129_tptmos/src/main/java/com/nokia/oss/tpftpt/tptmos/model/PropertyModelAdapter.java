/*
 * Adapts one attribute of an MOSearchModel to the NetBeans property sheet's ExPropertyModel,
 * exposing the attribute's current value wrapped as an AttributeValue. Listeners added here share
 * a lazily created PropertyChangeSupport. That support is fed by a single relay listener
 * registered on the model for this attribute's change property, and removing the last listener
 * unregisters the relay. Writes go through setValue, which shows an information dialog for a null
 * inner value, updates the attribute's active flag and then pushes the value to the model. Model
 * updates and listener removal run on the event dispatch thread, blocking a caller on any other
 * thread until they finish.
 */
package com.nokia.oss.tpftpt.tptmos.model;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;

import java.beans.FeatureDescriptor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditorManager;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.explorer.propertysheet.ExPropertyModel;
import org.openide.util.NbBundle;

public class PropertyModelAdapter implements ExPropertyModel {

  /**
   * Static, so the editor class is looked up once and shared by every instance.
   */
  private static Class propertyEditorClass = null;

  private final AttributeType myAttributeDef;
  private PropertyChangeSupport myPropChangeSupport;
  private MOSearchModel myModel;
  private PropertyChangeListener myListener;
  /**
   * Replaced on every relayed model change and on every setAttributeValue, so getValue reflects
   * whichever happened last.
   */
  private AttributeValue myValue;

  private FeatureDescriptor featureDescriptor;

  public PropertyModelAdapter(AttributeType attributeDef, MOSearchModel model) {
    super();
    myAttributeDef = attributeDef;
    myModel = model;
    // makeAttributeValue is protected and is called from the constructor, so an override runs
    // before any subclass fields are initialised.
    myValue =
      new AttributeValue(
        makeAttributeValue(attributeDef), myModel.getAttributeValue(myAttributeDef));
  }

  public void addPropertyChangeListener(final PropertyChangeListener l) {
    // A null myListener means no relay is registered on the model yet, so the support and relay
    // are created only on the first add.
    if (myListener == null) {
      myPropChangeSupport = new PropertyChangeSupport(this);
      myListener =
        new PropertyChangeListener() {
        /* (non-Javadoc)
        * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
        */
        public void propertyChange(PropertyChangeEvent evt) {
          // Old and new wrappers are derived from the current myValue before it is replaced, so
          // both carry the same attribute definition.
          AttributeValue old = new AttributeValue(myValue, evt.getOldValue());
          myValue = new AttributeValue(myValue, evt.getNewValue());
          // PropertyChangeSupport skips firing when old and new are equal and non-null, so the
          // raw-value event below may be dropped when the raw values match.
          myPropChangeSupport.firePropertyChange("value", old, myValue);
          myPropChangeSupport.firePropertyChange("value", evt.getOldValue(), evt.getNewValue());
        }
      };

      myModel.addPropertyChangeListener(
        MOSearchModel.getAttributeValueChangeProperty(myAttributeDef), myListener);
    }
    myPropChangeSupport.addPropertyChangeListener(l);
  }

  public AttributeType getAttributeDef() {
    return myAttributeDef;
  }

  public AttributeValue getAttributeValue() {
    return myValue;
  }

  /* (non-Javadoc)
   * @see
   * org.openide.explorer.propertysheet.ExPropertyModel#getPropertyEditorClass()
   */
  public Class getPropertyEditorClass() {
    if (propertyEditorClass == null) {
      // Resolved through the PropertyEditorManager registry for AttributeValue and cached in the
      // static field.
      propertyEditorClass =
      PropertyEditorManager.findEditor(AttributeValue.class).getClass();
    }
    return propertyEditorClass;
  }

  /* (non-Javadoc)
   * @see
   * org.openide.explorer.propertysheet.ExPropertyModel#getPropertyType()
   */
  public Class getPropertyType() {
    return AttributeValue.class;
  }

  /* (non-Javadoc)
   * @see org.openide.explorer.propertysheet.ExPropertyModel#getValue()
   */
  public Object getValue() {
    return getAttributeValue();
  }

  public void removePropertyChangeListener(final PropertyChangeListener l) {
    /*
     * Synchronize with the AWT thread so that access to the myPropChangeSupport variable is OK
     */
    if (SwingUtilities.isEventDispatchThread()) {
      if (myPropChangeSupport != null) {
        myPropChangeSupport.removePropertyChangeListener(l);
        // When the last listener leaves, the relay is unregistered and both fields are reset, so a
        // later add registers a fresh relay.
        if (myPropChangeSupport.getPropertyChangeListeners().length == 0) {
          myModel.removePropertyChangeListener(
            MOSearchModel.getAttributeValueChangeProperty(myAttributeDef), myListener);
          myListener = null;
          myPropChangeSupport = null;
        }
      }
    } else {
      // Off the dispatch thread, the same method is re-run on it and the caller waits. An
      // InvocationTargetException is passed to ErrorManager.
      try {
        SwingUtilities.invokeAndWait(
          new Runnable() {
          public void run() {
            removePropertyChangeListener(l);
          }
        });
      } catch (InterruptedException e) {
      } catch (InvocationTargetException e) {
        ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(4096, e);
      }
    }
  }

  public void setAttributeValue(final AttributeValue value) {
    if (SwingUtilities.isEventDispatchThread()) {
      myModel.setAttributeValue(myAttributeDef, value.getValue());
      // The model is updated first, and if a relay is registered its change event may already have
      // replaced myValue before this assignment.
      myValue = value;
    } else {
      try {
        SwingUtilities.invokeAndWait(
          new Runnable() {
          public void run() {
            myModel.setAttributeValue(myAttributeDef, value.getValue());
            myValue = value;
          }
        });
     } catch (InterruptedException e) {
     } catch (InvocationTargetException e) {
      ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(4096, e);
     }
    }
  }



  public void setSelected(final boolean selected) {
    if (SwingUtilities.isEventDispatchThread()) {
      // On the dispatch thread the flag is passed through unchanged, but the off-thread branch
      // below also clears it when myValue currently holds a null inner value.
      myModel.setActiveAttribute(myAttributeDef, selected);
    } else {
      try {
        SwingUtilities.invokeAndWait(
          new Runnable() {
          public void run() {
            myModel.setActiveAttribute(
              myAttributeDef,
              (selected) && (myValue.getValue() != null));
          }
        });
      } catch (InterruptedException e) {
      } catch (InvocationTargetException e) {
        ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(4096, e);
      }
    }
  }

  /* (non-Javadoc)
  * @see org.openide.explorer.propertysheet.ExPropertyModel#setValue(java.lang.Object)
  */
  public void setValue(Object value) {
    // Values of any other type are ignored without notice.
    if (value instanceof AttributeValue) {
      AttributeValue attributeValue = (AttributeValue) value;
      boolean isValueNull = (attributeValue.getValue() == null);
      if (isValueNull) {
        showNullValueDialog();
      }
      // The dialog is shown first, then the attribute is deactivated for a null inner value, and
      // the value is still stored afterwards.
      setSelected(!isValueNull);
      setAttributeValue((AttributeValue) value);
    }
  }

  
  private void showNullValueDialog() {
    Object[] attributeName = new Object[] { myAttributeDef.getDisplayName() };
    String message =
      NbBundle.getMessage(
        PropertyModelAdapter.class,
        "PropertyModelAdapter.EmptyValueNotAllowedMessage",
        attributeName);
    NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.INFORMATION_MESSAGE);
    showDialog(descriptor);
  }

  /**
   * Every dialog this class shows goes through this one package-visible method.
   */
  void showDialog(NotifyDescriptor descriptor) {
    DialogDisplayer.getDefault().notify(descriptor);
  }

  protected AttributeValue makeAttributeValue(AttributeType attributeDef) {
    return new AttributeValue(attributeDef, attributeDef.getDefaultValue());
  }

  /* (non-Javadoc)
  * @see org.openide.explorer.propertysheet.ExPropertyModel#getBeans()
  */
  public Object[] getBeans() {
    // No beans are reported for this property.
    return new Object[0];
  }

  public FeatureDescriptor getFeatureDescriptor() {

    // The title is rebuilt on each call from the current search name and attribute name. The
    // descriptor itself is created once and only has its title refreshed.
    String name = DisplayUtility.getMoSearchToolDisplayName(myModel, myModel.getId());
    String message = name  + " - " + myAttributeDef.getDisplayName();
    String title =
      NbBundle.getMessage(PropertyModelAdapter.class, "PropertyModelAdapter.EditorTitle", message);

    if (featureDescriptor == null) {
    featureDescriptor = new MOSearchProperty(title, this);
    }
    featureDescriptor.setValue("title", title);
    return featureDescriptor;
  }
  
  public void enableSaveButton() {
    myModel.enableSaveButton();
  }

}
