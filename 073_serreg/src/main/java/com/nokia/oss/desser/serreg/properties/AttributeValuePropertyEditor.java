package com.nokia.oss.desser.serreg.properties;

import com.nokia.oss.desser.serreg.DummyStringAttributeType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.openide.ErrorManager;
import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.explorer.propertysheet.editors.EnhancedCustomPropertyEditor;

/**
 * Wraps an inner property editor chosen from the type of each AttributeValue, and republishes the
 * inner editor's changes as new AttributeValues.
 */
public class AttributeValuePropertyEditor
        implements PropertyEditor, ExPropertyEditor, ComponentListener
{
    private static PropertyEditor theDefaultPropertyEditor = null;
    private PropertyEditor myEditor = null;
    private MyPropertyEditorListener myEditorListener;
    private Component myCustomEditor;
    private PropertyChangeSupport myPropertyChangeSupport;
    private AttributeValue myValue = null;

    private static Logger logger = Logger.getLogger(AttributeValuePropertyEditor.class.getPackage().getName());
    static
    {
        try
        {
            // Fallback for values with no editor of their own, made from the class registered for
            // String. If the lookup fails it stays null and only an info message is logged.
            theDefaultPropertyEditor = (PropertyEditor)PropertyEditorManager.findEditor(String.class).getClass().newInstance();
        }
        catch (Exception e)
        {
            logger.log(Level.INFO,"Exception in AttributeValuePropertyEditor" + e);
        }
    }

    public AttributeValuePropertyEditor()
    {
        myPropertyChangeSupport = new PropertyChangeSupport(this);
        myEditorListener = new MyPropertyEditorListener();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        myPropertyChangeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public void attachEnv(PropertyEnv env)
    {
        // Only the inner editor current at this call receives the environment.
        if (myEditor instanceof ExPropertyEditor)
        {
            ((ExPropertyEditor)myEditor).attachEnv(env);
        }
    }

    @Override
    public void componentHidden(ComponentEvent e)
    {
        // Once the custom editor is hidden, inner editor changes are no longer mirrored and the
        // component stops being watched.
        if (myEditor != null)
        {
            myEditor.removePropertyChangeListener(myEditorListener);
        }
        if (myCustomEditor != null)
        {
            myCustomEditor.removeComponentListener(this);
            myCustomEditor = null;
        }
    }

    @Override
    public void componentMoved(ComponentEvent e)
    {
        // Do nothing
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        // Do nothing
    }

    @Override
    public void componentShown(ComponentEvent e)
    {
        // Do nothing
    }

    @Override
    public String getAsText()
    {
        String text = null;
        if (myEditor != null)
        {
            text = myEditor.getAsText();
        }
        return text;
    }

    @Override
    public Component getCustomEditor()
    {
        // A new custom editor is obtained on each call. Enhanced editors are wrapped so the value
        // they return is an AttributeValue rather than the raw inner value.
        myCustomEditor = null;
        if (supportsCustomEditor())
        {
            myCustomEditor = myEditor.getCustomEditor();
            if (myCustomEditor instanceof EnhancedCustomPropertyEditor)
            {
                myCustomEditor = new MyCustomEditorWrapper(
                        (EnhancedCustomPropertyEditor)myCustomEditor);
            }
            // Listening lets hiding the editor detach the listeners again.
            myCustomEditor.addComponentListener(this);
        }
        return myCustomEditor;
    }

    @Override
    public String getJavaInitializationString()
    {
        return "???";
    }

    @Override
    public String[] getTags()
    {
        String[] tags = null;
        if (myEditor != null)
        {
            tags = myEditor.getTags();
        }
        return tags;
    }

    @Override
    public Object getValue()
    {
        return myValue;
    }

    @Override
    public boolean isPaintable()
    {
        return myEditor != null && myEditor.isPaintable();
    }

    @Override
    public void paintValue(Graphics gfx, Rectangle box)
    {
        if (isPaintable())
        {
            myEditor.paintValue(gfx, box);
        }
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        myPropertyChangeSupport.removePropertyChangeListener(listener);
    }

    @Override
    public void setAsText(String text) throws IllegalArgumentException
    {
        // Ignored until a value has been set.
        if (myEditor != null && myValue != null)
        {
            myEditor.setAsText(text);
        }
    }

    @Override
    public void setValue(Object value)
    {
        Object objectValue = value;
        // Null becomes an invalid, empty string value, which is shown with the default editor. Any
        // other type that is not an AttributeValue is rejected.
        if (value == null)
        {
            objectValue = new AttributeValue(DummyStringAttributeType.DEFAULT_INSTANCE, "", false);
        }
        if (!(objectValue instanceof AttributeValue))
        {
            throw new IllegalStateException("Instead of AttributeValue the value was " + objectValue);
        }

        AttributeValue aValue = (AttributeValue)objectValue;

        // Check the editor has been set, and if we've gone from one type
        // of value to another then swap editors in case types have changed...
        // The listener comes off the current editor first, so a swapped-out editor keeps none, and
        // it stays off while the value is pushed below.
        if (myEditor != null)
        {
            myEditor.removePropertyChangeListener(myEditorListener);
        }
        if (myValue == null || !myValue.getTypeMetadata().equals(aValue.getTypeMetadata()))
        {
            // The repository is asked by attribute type when there is one, otherwise by metadata.
            // A lookup failure is logged and the default editor is used.
            if (aValue.isValid())
            {
                try
                {
                    if (aValue.getAttributeType() != null)
                    {
                        myEditor = PropertyEditorRepository.findEditor(aValue.getAttributeType());
                    }
                    else
                    {
                        myEditor = PropertyEditorRepository.findEditor(aValue.getTypeMetadata());
                    }
                }
                catch (IllegalArgumentException iae) //if there is no editor
                {
                    ErrorManager.getDefault().notify(iae);  //notify in log
                    myEditor = null;
                }

                if (myEditor == null)
                {
                    // We couldn't find a suitable editor for the value type
                    // so use the default editor.
                    myEditor = theDefaultPropertyEditor;
                }
            }
            else
            {
                // This is an unknown value so just use default property editor
                // as go with it as String
                myEditor = theDefaultPropertyEditor;
            }
        }

        // Setup the value for the editor - avoid setting to the
        // same value so we can put in place protection against
        // virtual ping ponging for when the PropertyChangeEvent is fired
        // A non-null value is pushed only when it differs from the inner editor's current value. A
        // null value is always pushed.
        if (aValue != null && aValue.getValue() != null && !aValue.getValue().equals(myEditor.getValue()))
        {
            myEditor.setValue(aValue.getValue());
        }
        else if (aValue.getValue() == null)
        {
            myEditor.setValue(aValue.getValue());
        }
        // The stored value takes the inner editor's value after the push, which may differ from
        // the one passed in.
        aValue = new AttributeValue(aValue, myEditor.getValue());
        myEditor.addPropertyChangeListener(myEditorListener);

        // Now store the value so we can sync to the inner editor...
        doSetValue(aValue);
    }

    @Override
    public boolean supportsCustomEditor()
    {
        return myEditor != null && myEditor.supportsCustomEditor();
    }

    /**
     * PropertyChangeSupport does not fire when old and new are equal and non-null. The null name
     * marks a change of the whole value.
     */
    private void doSetValue(AttributeValue value)
    {
        AttributeValue old = myValue;
        myValue = value;
        myPropertyChangeSupport.firePropertyChange(null, old, myValue);
    }

    private class MyPropertyEditorListener implements PropertyChangeListener
    {
        // Updates our value to keep in sync with the members editor.

        @Override
        public void propertyChange(final PropertyChangeEvent evt)
        {
            assert evt != null;
            // Keeps type, metadata and validity from the current value and takes the inner
            // editor's new value.
            doSetValue(new AttributeValue(myValue, myEditor.getValue()));
        }
    }

    /**
     * The field myCustomEditor declared here hides the outer one and holds the wrapped editor.
     */
    private class MyCustomEditorWrapper extends JPanel implements EnhancedCustomPropertyEditor
    {
        private static final long serialVersionUID = 1L;

        public MyCustomEditorWrapper(EnhancedCustomPropertyEditor customEditor)
        {
            super(new BorderLayout());
            myCustomEditor = customEditor;
            add((Component)customEditor, BorderLayout.CENTER);
        }

        @Override
        public Object getPropertyValue() throws IllegalStateException
        {
            return new AttributeValue(myValue, myCustomEditor.getPropertyValue());
        }

        private EnhancedCustomPropertyEditor myCustomEditor;
    }
}
