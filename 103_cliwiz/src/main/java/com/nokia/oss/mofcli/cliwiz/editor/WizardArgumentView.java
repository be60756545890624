/*
 * Builds one labeled attribute row in a shared grid-bag panel. The controller holds the attribute
 * as its model filter, so setModelFilter must run before setArgumentValueModels reads it back.
 * This view seeds a property editor with the attribute's default value and wraps it in an
 * AttributeValueEditorComponent. It then puts a label in column 0 and the editor in column 1 of
 * row myCount. setVersionValue later scans the whole panel for the editor beside the "Version:"
 * label and rewrites its text.
 */
package com.nokia.oss.mofcli.cliwiz.editor;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.desser.serreg.properties.AttributeValueTextEditorPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofcli.cliwiz.view.Constants;
import com.nokia.oss.mofcli.cliwiz.view.WizardPropertyEditorListener;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

import javax.swing.JComponent;

/**
 * A <code>WizardArgumentView</code> binds the list of attributes to convert
 * into different editors with attribute names and present value. This view
 * class provides the ability to make action to particular attribute selection.
 *
 */
public class WizardArgumentView {
    private static final String VERSION = "Version";
	private static final long	serialVersionUID	= 1L;
    private PropertyEditor myPropertyEditor;
    private WizardArgumentController myController;
    private WizardAttributeType myFilter;
    private WizardPropertyEditorListener myEditorListener = null;
    private DFPanel myAttributePanel = null;
    /**
     * Grid row for this attribute, shared by the label and the editor cells.
     */
    private int  myCount;
    DFLabel label;
    JComponent editorView;

    public WizardArgumentView(final WizardPropertyEditorListener editorListener,DFPanel attributePanel, int count) {
        myAttributePanel = attributePanel;
        myCount   = count;
        myEditorListener = editorListener;
        // View and controller hold references to each other; the controller calls back into
        // setArgumentValueModels.
        myController    = createController(this);
    }

    protected WizardArgumentController createController(final WizardArgumentView view) {
        return new WizardArgumentController(view);
    }

    public void setArgumentValueModels(final int initialcount) {
        myFilter   = getController().getModelFilter();
        AttributeType attributeType = myFilter.getAttribute();
        final Object defaultValue	= myFilter.getAttribute().getDefaultValue();
        Object defaultVersionValue;
      // A Short default is replaced by an empty string: a default of (short) 3 makes the editor
      // start blank rather than showing 3.
      if(defaultValue instanceof Short){
          defaultVersionValue = "";
      }else{
          defaultVersionValue = defaultValue;
      }
        final AttributeValue value = new AttributeValue(attributeType, defaultVersionValue);
        // Looks up the editor registered for AttributeValue and gives it this attribute's value
        // before the component is built from it.
        final PropertyEditor	model		= PropertyEditorManager.findEditor(AttributeValue.class);
        myPropertyEditor = model;
        model.setValue(value);
        // The listener is attached before the component exists, so changes made while building the
        // GUI already reach it.
        myPropertyEditor.addPropertyChangeListener(myEditorListener);
        final AttributeValueEditorComponent editorComponent = new AttributeValueEditorComponent(model,myEditorListener);
        // The original default, not the substituted one, decides this: only a null default leaves
        // the editor in its unset state.
        if(defaultValue == null) {
            editorComponent.unset();
        }
        setEditorView(editorComponent, initialcount);
    }

    private void setEditorView(AttributeValueEditorComponent editorComponent, int initialcount) {
        GridBagConstraints gbc = null;
        label = new DFLabel();

        String displayName = new String();
        // Falls back to the attribute name when there is no display name; setVersionValue matches
        // on this text plus the colon.
        if(myFilter.getAttribute().getDisplayName() == null){
            displayName = myFilter.getAttribute().getName();
          }else{
            displayName =  myFilter.getAttribute().getDisplayName();
          }

        label.setText(displayName +":");
        label.setName(myFilter.getAttribute().getName());
        label.setIcon(null);
        gbc = new GridBagConstraints();
        gbc.gridx           = 0;
        gbc.gridy        	= myCount;
        gbc.anchor          = GridBagConstraints.NORTHWEST;
        gbc.fill            = GridBagConstraints.NONE;
        gbc.insets = new Insets(4, 5, 4, 5);
        myAttributePanel.add(label, gbc);

        editorView	= editorComponent.getView();
        gbc = new GridBagConstraints();
        gbc.gridx       = 1;
        gbc.gridy        = myCount;
        gbc.insets = new Insets(4, 5, 4, 5);
        // Only the editor cell has horizontal weight and fill, so it takes all extra panel width.
        gbc.weightx = 1;
        gbc.anchor      = GridBagConstraints.NORTHWEST;
        gbc.fill        = GridBagConstraints.HORIZONTAL;

        myAttributePanel.add(editorView, gbc);

    }
    public WizardArgumentController getController() {
        return myController;
    }

    public void  setEditorViewVisibility(boolean booleanVal) {
        editorView.setVisible(booleanVal);
    }

    public void  setLabelVisibility(boolean booleanVal) {
        label.setVisible(booleanVal);
    }

    /**
     * Finds editors by walking the panel's children and reading the label placed just before each
     * one. It matches the exact text "Version:", that is, an attribute whose display name (or
     * name) is "Version".
     */
    public void  setVersionValue(String version) {
        final Component[]		attributePanels			= myAttributePanel.getComponents();
        AttributeValueTextEditorPanel	textEditorPanel	= null;
        String instanceName = null;

        for(int i=0, ii = attributePanels.length; i < ii; i++) {

          if(attributePanels[i] != null && attributePanels[i] instanceof AttributeValueEditorComponent)  {
        	  AttributeValueEditorComponent	editorComponent = (AttributeValueEditorComponent)attributePanels[i];
               // Check for previous component is a label and label should be version.
                if(attributePanels[i-1] instanceof DFLabel){
                	DFLabel instanceLabel = null;
                    instanceLabel = (DFLabel)attributePanels[i-1];
                    instanceName = instanceLabel.getText();
                }

              // Child 0 is the text panel only for non-tag attributes; combo-box editors are
              // skipped.
              if(editorComponent.getComponent(0) instanceof AttributeValueTextEditorPanel && "Version:".equals(instanceName)){
                 textEditorPanel = (AttributeValueTextEditorPanel)editorComponent.getComponent(0);
                  if(textEditorPanel != null){
                      // Constants.OTHER clears the field; any other value is written as the text.
                      if(Constants.OTHER.equals(version)){
                          textEditorPanel.setText("");
                      }else{
                          textEditorPanel.setText(version);
                      }
                  }
              }
            }
        }
    }
}
