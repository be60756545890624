package com.nokia.oss.pem.gui.utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * Input line dialog descriptor with a label area for error messages.
 */
public class InputLineWithErrorMessage extends NotifyDescriptor {
    /**
     * Field for the input text
     */
    protected JTextField textField;

    /**
     * Label to display errors in the specially provided label area.
     */
    protected JLabel errorLabel;

    /**
     * Label to describe the text field
     */
    private JLabel textFieldLabel;

    /**
     * Main panel where textfield and errorLabel put.
     */
    protected JPanel mainPanel;

    /**
     * Creates an OK/Cancel input dialog descriptor with the given title and
     * text field label.
     */
    public InputLineWithErrorMessage(String title, String fieldLabel) {
        // The message is null here and set after the components exist, because createDesign reads
        // those fields.
        super(null, title, OK_CANCEL_OPTION, PLAIN_MESSAGE, null, null);
        textField = new JTextField(45);
        errorLabel = new JLabel("");
        textFieldLabel = new JLabel(fieldLabel);
        mainPanel = new JPanel();
        // createDesign is overridable and runs inside this constructor, so an override runs before
        // subclass fields are initialised.
        super.setMessage(createDesign());
    }

    /**
     * Creates the design of the dialog and includes the setup of the design of
     * the text field class.
     */
    protected Component createDesign() {
        mainPanel.setLayout(new BorderLayout());
        mainPanel
                .setBorder(new EmptyBorder(11 /*top */
                , 12 /*left */
                , 1 /*bottom */
                , 11 /*right */
                ));
        // Reuses NotifyDescriptor's bundle keys for accessibility text.
        mainPanel.getAccessibleContext().setAccessibleDescription(NbBundle.getMessage(NotifyDescriptor.class, "ACSD_InputPanel"));
        mainPanel.add(buildInnerPanel(), BorderLayout.CENTER);
        return mainPanel;

    }

    private JPanel buildInnerPanel() {
        // Two equal grid rows reserve space for the error label even while it is empty, so showing
        // an error does not change the layout.
        JPanel retPan = new JPanel(new GridLayout(2, 1));
        Box hBox = Box.createHorizontalBox();
        textField.setBorder(new CompoundBorder(textField.getBorder(), new EmptyBorder(2 /*top */
        , 0 /*left */
        , 2 /*bottom */
        , 0 /*right */
        )));
        textField.getAccessibleContext().setAccessibleDescription(NbBundle.getMessage(NotifyDescriptor.class, "ACSD_InputField"));

        hBox.add(textFieldLabel);
        hBox.add(Box.createHorizontalStrut(5));
        hBox.add(textField);
        retPan.add(hBox);
        retPan.add(errorLabel);
        return retPan;
    }
}
