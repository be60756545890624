/*
 * Builds a one-row editor for a single property value. It holds a combo box when the
 * PropertyEditor offers tags and a text field otherwise, followed by a button that opens the
 * editor's custom editor when it supports one. The inner panel is chosen once in the constructor,
 * and each controller call except setValidator is passed to it. The OpenCustomEditor action shows
 * the custom editor in a modal dialog and writes the result to the same PropertyEditor on OK, or
 * restores the earlier value otherwise; it then refreshes the inner panel. The inline panel is
 * disabled when display is off or the authorization check returns true.
 */
package com.nokia.oss.desfil.fledit.propertyeditor;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.flclie.validator.Validator;
import com.nokia.oss.desfil.fledit.util.AuthorizationUtil;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.beans.PropertyEditor;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.text.JTextComponent;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.explorer.propertysheet.editors.EnhancedCustomPropertyEditor;
import org.openide.util.HelpCtx;

/**
 * AttributeValueEditorComponent provides & manages all GUI components directly related to editing single AttributeValue
 * object in flat file (like text field and button activating custom editor)
 */
public class AttributeValueEditorComponent extends Box implements AttributeValueEditorController {

    // <editor-fold defaultstate="collapsed" desc="~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~ FIELDS ~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~">
    private static final int MIN_CUSTOM_EDITOR_HEIGHT = 200;
    private static final int MIN_CUSTOM_EDITOR_WIDTH = 400;
    private PropertyEditor myEditor;
    private AttributeValueEditorController myEditorPanel;
    /**
     * False makes both the inline panel and the custom editor's contents read-only; the
     * one-argument constructor passes true.
     */
    private boolean displayFlag = true;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="~.~.~*~.~.~*~.~.~*~.~.~*~.~.~*~.~.~*~.~.~*~.~.~* CONSTRUCTORS ~.~.~*~.~.~*~.~.~*~.~.~*~.~.~*~.~.~*~.~.~* ">
    ConditionFilter filterType = null;

    /**
     * Creates a new instance of AttributeValueEditorComponent.
     */
    public AttributeValueEditorComponent(PropertyEditor editor) {
        this(editor, true);
    }

    public AttributeValueEditorComponent(PropertyEditor editor, boolean displayEnable) {
        this(editor, displayEnable, null);
    }

    /**
     * The filter may be null. It is used only for component names and the dialog title, and it is
     * handed to the text panel.
     */
    public AttributeValueEditorComponent(PropertyEditor editor, boolean displayEnable, ConditionFilter filter) {
        super(BoxLayout.LINE_AXIS);
        myEditor = editor;
        displayFlag = displayEnable;
        filterType = filter;
        // buildGui reads filterType and displayFlag, so both must be assigned before this call.
        buildGui(myEditor);
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~* PRIVATE METHODS ~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~">
    private void buildGui(PropertyEditor editor) {
        // A non-null tag array, even an empty one, selects the combo box; null selects the
        // free-text field.
        String[] tags = editor.getTags();
        if (tags != null) {
            myEditorPanel = getAttributeValueEnumerationEditorPanel(editor);
        } else {
            myEditorPanel = new AttributeValueTextEditorPanel(editor, filterType);
            if (filterType != null) {
                ((Component)myEditorPanel).setName(filterType.getAttribute().getDisplayName()+" TextField");
            }
        }

        // Style 1 is Font.BOLD; the face and size are copied from the panel's current font.
        if (!displayFlag || AuthorizationUtil.checkTopComponent()) {
            Font font = new Font(myEditorPanel.getView().getFont().getFontName(), 1,
                                 myEditorPanel.getView().getFont().getSize());
            myEditorPanel.getView().setFont(font);
            myEditorPanel.getView().setEnabled(false);
        }
        add(myEditorPanel.getView());
        // The button is added after the panel, so on the line axis it sits to the right of it.
        addCustomEditorButton(editor);
    }

    /**
     * Not private, so a subclass in the same package can override it; it runs from the
     * constructor, before any subclass fields are initialised.
     */
    AttributeValueEnumerationEditorPanel getAttributeValueEnumerationEditorPanel(PropertyEditor editor) {
        return new AttributeValueEnumerationEditorPanel(editor);
    }

    private void addCustomEditorButton(PropertyEditor editor) {
        if (editor.supportsCustomEditor()) {
            JButton customEditor = new CustomEditorButton(new OpenCustomEditor());
            if (filterType != null) {
                customEditor.setName(filterType.getAttribute().getDisplayName()+" Button");
            }
            add(customEditor);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~ INTERFACES ~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~.~." >
    /** Implements AttributeValueEditorController.getView() . Returns JComponent representation of this class.
     *  @return JComponent object, overridden as this.
     */
    public JComponent getView() {
        return this;
    }

    // </editor-fold>
    public void unset() {
        // Delegates to the inner panel, which resets its own display and marks it as mandatory.
        myEditorPanel.unset();
    }

    public void setValidator(Validator validator) {
        // Do nothing
    }

    /**
     * Tells the text field the type of the entity whose filter it edits; its transfer handler reads it.
     */
    public void setEditorSourceDetails(String entityType) {
        if (myEditorPanel instanceof AttributeValueTextEditorPanel) {
            ((AttributeValueTextEditorPanel)myEditorPanel).setEntityType(entityType);
        }
    }

    public void propertyEditorValueChanged() {
        // Makes the inner panel re-read the PropertyEditor; the OK path of the custom editor
        // dialog calls this after writing the new value.
        if (myEditorPanel != null) {
            myEditorPanel.propertyEditorValueChanged();
        }
    }

    /** Action bound to "Open Custom editor" button. */
    public class OpenCustomEditor extends AbstractAction {

        String customTitle = null;

        @Override
        public void actionPerformed(ActionEvent e) {
            Component customEditor = myEditor.getCustomEditor();
            String helpID = getHelpID(customEditor);
            if (!displayFlag) {
                disableComponents(customEditor);
            }
            // Captured before the dialog opens because the custom editor can change the
            // PropertyEditor's value while it is shown; the cancel branch restores this value.
            Object oldValue = myEditor.getValue();
            if (customEditor != null) {
                // The title is the attribute's localized display name when a filter exists, and
                // the bundle's default title when no name is found.
                String defaultCustomTitle = Messages.getString(AttributeValueEditorComponent.class, "AttributeValueEditorComponent.customEditorTitle");
                if (filterType != null) {
                    customTitle = getDisplayName(filterType.getAttribute());
                }
                if (customTitle == null) {
                    customTitle = defaultCustomTitle;
                }

            }
            DFButton okButton = new DFButton(Messages.getString(AttributeValueEditorComponent.class, "AttributeValueEditorComponent.customEditorOkButton"));
            DFButton cancelButton = new DFButton(Messages.getString(AttributeValueEditorComponent.class, "AttributeValueEditorComponent.customEditorCancelButton"));

            Object[] options = {okButton, cancelButton};

            // The dialog is modal (third argument true) and offers only the OK and Cancel buttons,
            // with OK as the initial choice.
            DialogDescriptor descriptor = new DialogDescriptor(customEditor, customTitle,
                                                               true, options, okButton, DialogDescriptor.DEFAULT_ALIGN,
                                                               new HelpCtx(helpID), null);

            Dialog dialog = DialogDisplayer.getDefault().createDialog(descriptor);
            dialog.pack();
            Dimension dialogSize = dialog.getSize();
            // The dialog is packed first, then enlarged to at least 400 by 200: a packed 350 by
            // 150 dialog becomes 400 by 200, while 500 by 300 is unchanged.
            dialogSize.height = (dialogSize.height < MIN_CUSTOM_EDITOR_HEIGHT) ? MIN_CUSTOM_EDITOR_HEIGHT : dialogSize.height;
            dialogSize.width = (dialogSize.width < MIN_CUSTOM_EDITOR_WIDTH) ? MIN_CUSTOM_EDITOR_WIDTH : dialogSize.width;
            dialog.setSize(dialogSize);
            // The resulting size also becomes the minimum, so the user can enlarge the dialog but
            // not shrink it.
            dialog.setMinimumSize(new Dimension(dialog.getWidth(), dialog.getHeight()));
            dialog.setVisible(true);

            // setVisible blocks until the modal dialog closes; any result other than the OK
            // button, such as closing the window, goes to the cancel branch.
            if (descriptor.getValue().equals(okButton)) {
                Messages.getLogger().fine("CustomEditor closed with ok button");
                if (customEditor instanceof EnhancedCustomPropertyEditor) {
                    EnhancedCustomPropertyEditor enhancedCustomEditor = (EnhancedCustomPropertyEditor)customEditor;
                    // Only enhanced custom editors are asked for their value; for any other custom
                    // editor, the value it left in the PropertyEditor is kept.
                    myEditor.setValue(enhancedCustomEditor.getPropertyValue());
                }
                propertyEditorValueChanged();
            } else {
                Messages.getLogger().fine("CustomEditor closed with cancel button");
                myEditor.setValue(oldValue);
            }
        }

        /**
         * Reads the "helpID" client property when the custom editor is a Swing component; for any
         * other component, or when the property is absent, it returns null.
         */
        public String getHelpID(Component customEditor) {
            String helpID = null;
            if (customEditor instanceof JComponent) {
                JComponent comp = (JComponent)customEditor;
                helpID = (String)comp.getClientProperty("helpID");
            }
            return helpID;
        }

        /**
         * Walks the tree depth-first and handles a child's descendants before the child itself;
         * the container passed in is left unchanged, and it must be a Container. Scroll bars stay
         * enabled so content can still be scrolled. Text components become non-editable rather
         * than disabled, so their text can still be read and selected.
         */
        private void disableComponents(Component component) {
            Container container = (Container)component;
            Component[] components = container.getComponents();
            for (Component compo : components) {
                if (compo instanceof Container) {
                    disableComponents(compo);

                }
                if (!(compo instanceof JScrollBar)) {
                    if (compo instanceof JTextComponent) {
                        ((JTextComponent)compo).setEditable(false);
                    } else {
                        compo.setEnabled(false);
                    }
                }
            }

        }
    }

    /**
     * Looks up a localized name in this class's bundle, keyed by the attribute's name; a missing
     * key falls back to the attribute type's own display name.
     */
    private String getDisplayName(AttributeType attributeType) {
        String attrName = attributeType.getName();
        String myDisplayName = null;
        try {
            myDisplayName = Messages.getString(AttributeValueEditorComponent.class, attrName);
        } catch (MissingResourceException mre) {
            myDisplayName = attributeType.getDisplayName();
        }
        return myDisplayName;
    }
}
