/*
 * Shows a PropertyEditor's tags in a combo box and keeps the two in step. Choosing an item writes
 * it to the editor through MyAction, and a property change from the editor rebuilds the list and
 * the selection through propertyEditorValueChanged. The editor listener is attached only while the
 * combo is displayed, from addNotify to removeNotify. Each write is made with the listener
 * detached, so the panel does not react to its own change.
 */
package com.nokia.oss.desfil.fledit.propertyeditor;

import com.nokia.oss.desfil.flclie.validator.Validator;
import com.nokia.oss.desfil.fledit.gui.LightComboBox;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * AttributeValueEnumerationEditorPanel visualizes PropertyEditor interface 
 * for AttributeValues that have enumerated values(eg. AvailabilityLevel)
 */
public class AttributeValueEnumerationEditorPanel extends LightComboBox implements AttributeValueEditorController  {
    
    private static final Color MANDATORY_BACKGROUND = UIManager.getColor("TextField.mandatoryBackground");
    private static final Color DEFAULT_BACKGROUND = UIManager.getColor("ComboBox.background");
    
    private PropertyEditor myEditor;
    private transient PropertyChangeListener myPropertyEditorListener;

    /**
     * Creates a new instance of AttributeValueEnumerationEditorPanel. 
     */
    public AttributeValueEnumerationEditorPanel(PropertyEditor editor) {
        myEditor = editor;
       
        myPropertyEditorListener = null;
        
        propertyEditorValueChanged();

        setAction(new MyAction());
    }
    
    /**
     * The action is removed while the model is swapped, so that setModel and setSelectedItem do
     * not fire MyAction. Whatever item ends up selected is written back to the editor. The
     * listener is restored only if it was attached on entry, so the constructor's call leaves it
     * off.
     */
    public void propertyEditorValueChanged() {
        Action action = getAction();
        setAction(null);
        setModel(new DefaultComboBoxModel<>(myEditor.getTags()));
        setSelectedItem(myEditor.getAsText());
        boolean listening = myPropertyEditorListener!=null;
        deregisterListeners();
        myEditor.setAsText((String)getSelectedItem());
        if (listening) {
            registerListeners();
        }
        setAction(action);
    }
    
    public void unset() {
        // Selects the first tag, or nothing when the list is empty. The mandatory colour is set
        // afterwards, so it is not replaced by the default colour that MyAction applies if the
        // selection fires it.
        setSelectedIndex( getItemCount()>0 ? 0 : -1 );
        setBackground(MANDATORY_BACKGROUND);
    }

    public JComponent getView() {
        return this;
    }
    
    public void setValidator(Validator validator) {
        // Do nothing
    }

    private void registerListeners() {
        if (myPropertyEditorListener==null) {
            myPropertyEditorListener = new MyPropertyEditorListener();
            myEditor.addPropertyChangeListener(myPropertyEditorListener);
        }
    }
    
    private void deregisterListeners() {
        if (myPropertyEditorListener!=null) {
            myEditor.removePropertyChangeListener(myPropertyEditorListener);
            myPropertyEditorListener=null;
        }
    }
    
    public void addNotify() {
        super.addNotify();
        registerListeners();
    }
    
    public void removeNotify() {
        deregisterListeners();
        super.removeNotify();
    }

    protected void finalize() throws Throwable {
        deregisterListeners();
        super.finalize();
    }

    private class MyAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            deregisterListeners();
            myEditor.setAsText((String)getSelectedItem());
            setBackground(DEFAULT_BACKGROUND);
            registerListeners();
        }
    }

    private class MyPropertyEditorListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            propertyEditorValueChanged();
        }
    }
}
