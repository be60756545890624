/*
 * Builds a horizontal Swing editor row for one attribute value held in a PropertyEditor. It shows
 * a combo box when the editor offers tags; otherwise it shows a text panel whose document is
 * chosen by the attribute's type name. A button that opens the editor's custom editor in a dialog
 * is added when the editor supports one. Text edits flow back into the shared property editor
 * through a document listener, while the dialog writes its result into the same editor on OK and
 * restores the old value on cancel. Focus on the combo box publishes the attribute's description
 * to the edit area held statically by WizardArgumentController.
 */
package com.nokia.oss.mofcli.cliwiz.editor;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.desser.serreg.properties.AttributeValueEditorController;
import com.nokia.oss.desser.serreg.properties.AttributeValueEnumerationEditorPanel;
import com.nokia.oss.desser.serreg.properties.AttributeValueTextEditorPanel;
import com.nokia.oss.desser.serreg.properties.EnhancedValidationPropertyEditor;
import com.nokia.oss.desser.serreg.properties.ValidationListener;
import com.nokia.oss.mofcli.cliwiz.view.CustomEditorButton;
import com.nokia.oss.mofcli.cliwiz.view.WizardPropertyEditorListener;
import com.jalsalor.widgets.text.IntegerDocument;
import com.jalsalor.widgets.text.LongDocument;
import com.jalsalor.widgets.text.NumberRangeValidator;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.explorer.propertysheet.editors.EnhancedCustomPropertyEditor;

/**
 * <code>AttributeValueEditorComponent</code> requires a separate class
 * because it implements the FocusListener to show description in
 * text area.
 *
 */
public class AttributeValueEditorComponent extends Box implements AttributeValueEditorController, FocusListener{
	private static final long serialVersionUID = 1L;
	/**
	 * Shared property editor that every path reads from and writes to: the text listener, the
	 * dialog and the description lookup.
	 */
	private PropertyEditor myEditor;
    private PropertyChangeListener myEditorListener = null;
    /**
     * Inner panel (combo box or text panel) to which unset and propertyEditorValueChanged
     * delegate; buildGui assigns it in both branches.
     */
    private AttributeValueEditorController myEditorPanel;
    /**
     * Attribute display name (or plain name when that is null), used both as the button label and
     * as the dialog title.
     */
    String myButtonName;

    /**
     * Type-metadata names compared in buildGui to pick a plain, int-bounded or long-bounded
     * document for the text panel.
     */
    static final String TID_STRING = "TID_STRING";
    static final String TID_LONG = "TID_LONG";
    static final String TID_INT = "TID_INT";
    private static final Logger theLogger = Logger.getLogger(AttributeValueEditorComponent.class.getPackage().getName());

    /**
     * Assigned only in the text branch of buildGui, so it stays null when the editor offers tags.
     */
    private AttributeValueTextEditorPanel attributeValueTextEditorPanel;

    /**
    *
    * The <code>ActionListener</code> associated with the button that opens
    * a custom editor.
    *
    */
   public class OpenCustomEditor
           extends    AbstractAction
           implements ValidationListener {

		private static final long serialVersionUID = 1L;
		DialogDescriptor descriptor;

       public void actionPerformed(final ActionEvent e) {
           // The old value and text are captured before the dialog opens so that the cancel path
           // can put them back.
           final Component		customEditor		= myEditor.getCustomEditor();
           final boolean		enhancedEditorFlag	= customEditor instanceof EnhancedCustomPropertyEditor;
           final boolean		validationEditorFlag= customEditor instanceof EnhancedValidationPropertyEditor;
           final Object			oldValue			= myEditor.getValue();
           final String			oldText				= myEditor.getAsText();

           descriptor = new DialogDescriptor(customEditor, myButtonName);

           // Registering this action lets the custom editor turn the dialog's OK button on and off
           // through validationStateChange.
           if(validationEditorFlag) {
               ((EnhancedValidationPropertyEditor)customEditor).attachValidationListener(this);
           }

          final Dialog		dialog		= DialogDisplayer.getDefault().createDialog(descriptor);

          dialog.pack();

          final Dimension	dialogSize	= dialog.getSize();

          dialog.setSize(dialogSize);
          dialog.show();

          // The descriptor's value after show tells which button closed the dialog. When the
          // custom editor is also an enhanced editor, its value is set second and replaces the
          // validation result.
          if(NotifyDescriptor.OK_OPTION.equals(descriptor.getValue())) {
              if(theLogger.isLoggable(Level.FINE))
                  theLogger.fine("CustomEditor closed with ok button");
              if(validationEditorFlag) {
                  // Builds a new AttributeValue from the editor's current value plus the custom
                  // editor's result rather than setting the raw result.
                  final AttributeValue	value	= new AttributeValue((AttributeValue) myEditor.getValue(), ((EnhancedValidationPropertyEditor)customEditor).getPropertyValue());

                  myEditor.setValue(value);
              }
              if(enhancedEditorFlag) {
                  final EnhancedCustomPropertyEditor	enhancedCustomEditor	= (EnhancedCustomPropertyEditor) customEditor;

                  myEditor.setValue(enhancedCustomEditor.getPropertyValue());
              }
              // Refreshes the inner panel from the new value first, then notifies the wizard
              // listener with a null event.
              propertyEditorValueChanged();
              myEditorListener.propertyChange(null);
          }
          else {
              if(theLogger.isLoggable(Level.FINE))
                  theLogger.fine("CustomEditor closed with cancel button");
              // On cancel the saved value is restored; for validation editors the saved text is
              // also pushed back through setAsText.
              myEditor.setValue(oldValue);
              if(validationEditorFlag)
                  myEditor.setAsText(oldText);
          }
       }

       public void validationStateChange(boolean validation) {
           // Called by the validation editor; uses the descriptor created by the most recent
           // actionPerformed.
           descriptor.setValid(validation);
       }
   }

    /**
     * Routes every document change (insert, remove, attribute change) to the same text push into
     * the property editor.
     */
    class AtrributeValueEditorDocumentListener implements DocumentListener {
        /*
        * (non-Javadoc)
        * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
        */
        public void removeUpdate(DocumentEvent arg0) {
            settingText();
        }

        /*
         * (non-Javadoc)
         * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
         */
        public void insertUpdate(DocumentEvent arg0) {
            settingText();
        }

        /*
         * (non-Javadoc)
         * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
         */
        public void changedUpdate(DocumentEvent arg0) {
            settingText();
        }

        private void settingText () {
            // setAsText is deferred to a later event-thread turn, so the property editor receives
            // the text after the current document notification has finished.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    myEditor.setAsText(attributeValueTextEditorPanel.getText());
                } });
        }
    };

    /**
	 * @return Returns the myEditor.
	 */
	public PropertyEditor getPropertyEditor() {
		return myEditor;
	}

	/**
	 * Stores the listener before calling buildGui, because the text panel and the dialog's OK path
	 * both use it.
	 */
	public AttributeValueEditorComponent(final PropertyEditor editor, final WizardPropertyEditorListener editorListener) {
        super(BoxLayout.LINE_AXIS);
        myEditor			= editor;
        myEditorListener	= editorListener;
        buildGui(myEditor);

    }

    public void buildGui(final PropertyEditor editor) {
        final String	[]tags	= editor.getTags();
        if(tags != null) {
            myEditorPanel  = new AttributeValueEnumerationEditorPanel(editor);
            ((javax.swing.JComboBox)myEditorPanel.getView()).addFocusListener(this);
        } else {
        	// The editor's value must be an AttributeValue; its type metadata name selects the
        	// document below.
        	final AttributeValue	attributeValue		= (AttributeValue)editor.getValue();
            String attributeValueName = attributeValue.getTypeMetadata().getName();
            attributeValueTextEditorPanel = new AttributeValueTextEditorPanel(editor, myEditorListener) {
                // Blank text, the literal "null", or text containing "<Not Set>" counts as
                // invalid; null text counts as valid. For example, "  " trims to length 0 and
                // returns false.
                public boolean isValid() {
                	final String	oldText	= myEditor.getAsText();
                    if (oldText != null && (oldText.trim().length() == 0 || oldText.equals("null") || oldText.contains("<Not Set>"))) {
                        return false;
                    }
                    return true;
                }
                public void setCaretPosition(int position) {
                	// Clamps the caret to the editor's text length: for text "abc" and position 5
                	// the caret goes to 3.
                	final int textLength =  myEditor.getAsText().length();
                	int setPosition = 0;
                	if (textLength >= position){
                		setPosition = position;
                	} else {
                		setPosition = textLength;
                	}
                	super.setCaretPosition(setPosition);
                }
            };

            myEditorPanel = attributeValueTextEditorPanel;
            attributeValueTextEditorPanel.setFlashUsage(true);
            attributeValueTextEditorPanel.setMandatoryEntry(true);
            final AttributeType attribute  = attributeValue.getAttributeType();
            final long minValue = attribute.getMinValue();
            final long maxValue = attribute.getMaxValue();

            // Only these three type names get a document listener that pushes text into the
            // property editor; other names keep the panel's own document without one.
            if (TID_STRING.equals(attributeValueName)) {
                attributeValueTextEditorPanel.getDocument().addDocumentListener(
                        new AtrributeValueEditorDocumentListener());
            } else if (TID_INT.equals(attributeValueName)) {
                // The long bounds are narrowed to int for the integer document and its range
                // validator.
                final int min = (int) minValue;
                final int max = (int) maxValue;
                final NumberRangeValidator rangeValidator = new NumberRangeValidator(min, max);
                final IntegerDocument doc = new IntegerDocument(min, max);
                attributeValueTextEditorPanel.setDocument(doc);
                // The validator hears the document's property changes and is also registered as a
                // validation listener on the panel.
                doc.addPropertyChangeListener(rangeValidator);
                doc.addDocumentListener(new AtrributeValueEditorDocumentListener());
                attributeValueTextEditorPanel.addValidationListener(rangeValidator);
            } else if (TID_LONG.equals(attributeValueName)) {
                final NumberRangeValidator rangeValidator = new NumberRangeValidator(minValue, maxValue);
                final LongDocument doc = new LongDocument(minValue, maxValue);
                attributeValueTextEditorPanel.setDocument(doc);
                doc.addPropertyChangeListener(rangeValidator);
                doc.addDocumentListener(new AtrributeValueEditorDocumentListener());
                attributeValueTextEditorPanel.addValidationListener(rangeValidator);
            }
            // The initial text is set after the final document is installed, so it lands in the
            // bounded document.
            final String	text	= editor.getAsText();
            attributeValueTextEditorPanel.setText(text);
            addActionListenerToTextPanel();
        }
        add(myEditorPanel.getView());
        // The button is added after the editor view, so the view stays child 0, which
        // WizardArgumentView.setVersionValue relies on.
        if(editor.supportsCustomEditor()) {
            final AttributeValue attributeValue	= (AttributeValue)myEditor.getValue();
            myButtonName =attributeValue.getAttributeType().getDisplayName();
            if (myButtonName == null) {
                myButtonName = attributeValue.getAttributeType().getName();
            }
            add(new CustomEditorButton(new OpenCustomEditor(), myButtonName));
        }
    }

    /**
     * This method fires action for OK button click
     */

    public void addActionListenerToTextPanel() {
        // Pressing Enter in the text field clicks the root pane's default button, when one is set.
        ActionListener al = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if(getRootPane().getDefaultButton() != null){
                    getRootPane().getDefaultButton().doClick();
                }
            }
        };
      attributeValueTextEditorPanel.addActionListener(al);
   }

    public JComponent getView() {
        return this;
    }

    /**
     * Delegates to the inner panel.
     */
    public void unset() {
        myEditorPanel.unset();
    }

    public void propertyEditorValueChanged() {
        // Guarded because the dialog can call this before buildGui has assigned a panel.
        if(myEditorPanel != null) {
            myEditorPanel.propertyEditorValueChanged();
        }
    }

	/**
	 * Registered only on the combo box, so only tag-based editors update the shared edit area on
	 * focus.
	 */
	public void focusGained(FocusEvent e) {
		String description = getDescription();
		WizardArgumentController.getEditArea().setToolTipText(description);
		WizardArgumentController.getEditArea().setText(description);
	}

	public void focusLost(FocusEvent e) {
		WizardArgumentController.getEditArea().setText("");
	}

	private String getDescription(){
		// Prefers the attribute's description and falls back to its display name, which may itself
		// be null.
		final AttributeValue	attributeValue	= (AttributeValue)myEditor.getValue();
		String description = attributeValue.getAttributeType().getDescription();
		String displayname = attributeValue.getAttributeType().getDisplayName();
		if (description !=null){
			return description;
		}
		return displayname;
	}

	/**
	 * @return Returns the attributeValueTextEditorPanel.
	 */
	protected AttributeValueTextEditorPanel getAttributeValueTextEditorPanel() {
		return attributeValueTextEditorPanel;
	}
}
