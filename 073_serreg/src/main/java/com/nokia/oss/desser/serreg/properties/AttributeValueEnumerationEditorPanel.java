/*
 * Drop-down editor whose items are a property editor's tags. The selection follows the editor's
 * text, and choosing an item writes it back through setAsText. Listening starts when the combo is
 * added to a displayed hierarchy and stops when it is removed. Each write-back happens with the
 * listener detached, so the panel's own change does not return to it as an event.
 */
package com.nokia.oss.desser.serreg.properties;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class AttributeValueEnumerationEditorPanel extends JComboBox implements AttributeValueEditorController
{
    private static final long serialVersionUID = 2327239774730031258L;
    private PropertyEditor myEditor;

    private transient PropertyChangeListener myPropertyEditorListener;

    /**
     * The editor's value must be an AttributeValue with an attribute type, because the component
     * name is taken from it.
     */
    public AttributeValueEnumerationEditorPanel(PropertyEditor editor)
    {
        super();
        myEditor = editor;
        setComponentName();
        myPropertyEditorListener = null;

        propertyEditorValueChanged();

        // The first refresh runs before any action is installed, so it only loads the tags and the
        // selection.
        setAction(new MyAction());
    }

    @Override
    public String getName()
    {
        return super.getName();
    }

    private void setComponentName()
    {
        AttributeValue attributeValue = ((AttributeValue)myEditor.getValue());
        AttributeType attributeType = attributeValue.getAttributeType();
        String dropDownName = attributeType.getDisplayName();
        if (dropDownName == null)
        {
            dropDownName = attributeType.getName();
        }
        setName(dropDownName);
    }

    @Override
    public void propertyEditorValueChanged()
    {
        // The action is detached while the model is replaced and the selection is set, because
        // setting the selection fires it and would write back to the editor partway through the
        // refresh; it is restored at the end.
        Action action = getAction();
        setAction(null);

        setModel(new DefaultComboBoxModel<String>(myEditor.getTags()));

        setPreferredSize(new Dimension(100, 20));
        // On a non-editable combo, text that is not among the tags is rejected and the first tag
        // stays selected. That selection is then written back to the editor, with this panel
        // not listening, so the editor's change event does not call this method again.
        setSelectedItem(myEditor.getAsText());

        // The listener is re-registered only if it was attached before, so a panel that is not yet
        // displayed stays unsubscribed.
        boolean listening = myPropertyEditorListener != null;
        deregisterListeners();
        myEditor.setAsText((String) getSelectedItem());
        if (listening)
        {
            registerListeners();
        }
        setAction(action);
    }

    @Override
    public void unset()
    {
        // Selects the first tag, or nothing when there are no tags.
        setSelectedIndex((getItemCount() > 0 ? 0 : -1));
    }

    @Override
    public JComponent getView()
    {
        return this;
    }

    /**
     * The null check makes registering idempotent, so at most one listener is ever attached.
     */
    private void registerListeners()
    {
        if (myPropertyEditorListener == null)
        {
            myPropertyEditorListener = new MyPropertyEditorListener();
            myEditor.addPropertyChangeListener(myPropertyEditorListener);
        }
    }

    private void deregisterListeners()
    {
        if (myPropertyEditorListener != null)
        {
            myEditor.removePropertyChangeListener(myPropertyEditorListener);
            myPropertyEditorListener = null;
        }
    }

    @Override
    public void addNotify()
    {
        super.addNotify();
        registerListeners();
    }

    @Override
    public void removeNotify()
    {
        deregisterListeners();
        super.removeNotify();
    }

    @Override
    protected void finalize() throws Throwable
    {
        deregisterListeners();
        super.finalize();
    }

    private class MyAction extends AbstractAction
    {
        private static final long serialVersionUID = -166853788234917129L;

        @Override
        public void actionPerformed(ActionEvent e)
        {
            // Detaching around setAsText keeps the editor's change event from rebuilding the model
            // while the user's choice is being applied.
            deregisterListeners();
            myEditor.setAsText((String)getSelectedItem());
            registerListeners();
        }
    }

    private class MyPropertyEditorListener implements PropertyChangeListener
    {
        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            propertyEditorValueChanged();
        }
    }
}
