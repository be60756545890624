/*
 * Swing panel for typing a new password twice; it serves as the custom editor of
 * PasswordPropertyEditor. Every edit in either field re-runs arePasswordsValid, which requires the
 * two entries to match and be non-empty. It reports the result to the owning editor through
 * fireValid and to an optional ValidationListener. The value handed out is the first field's text,
 * passed through CredentialWriter.encryptPassword when it is non-empty, and both fields are
 * emptied each time the panel is added to a displayed container.
 */
package com.nokia.oss.desser.serreg.properties;

import com.nokia.oss.credserv.credentiallibrary.CredentialWriter;

import java.util.Arrays;

import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class PasswordPanel extends javax.swing.JPanel implements EnhancedValidationPropertyEditor 
{
    
    /**
     * Owning editor, told of every validity change; when null only the listener is told.
     */
    private PasswordPropertyEditor myEditor;
    
    /**
     * Holds at most one listener; attachValidationListener replaces any earlier one.
     */
    private ValidationListener myValidateListener;
    
    private javax.swing.JPasswordField newPasswordField1;
    private javax.swing.JPasswordField newPasswordField2;
    private javax.swing.JLabel newPasswordLabel1;
    private javax.swing.JLabel newPasswordLabel2;
    
    
    /** Creates new form PasswordPanel */
    public PasswordPanel(PasswordPropertyEditor ppe) 
    {
        myEditor = ppe;
        initComponents();
        // One listener serves both documents, so any insert, removal or attribute change in either
        // field re-validates.
        DocumentListener dl = new DocumentListener() 
        {

            public void changedUpdate(DocumentEvent e) 
            {
                arePasswordsValid();
            }

            public void insertUpdate(DocumentEvent e) 
            {
                arePasswordsValid();
            }

            public void removeUpdate(DocumentEvent e) 
            {
                arePasswordsValid();
            }
        };
        newPasswordField1.getDocument().addDocumentListener(dl);
        newPasswordField2.getDocument().addDocumentListener(dl);
    }
    
    /**
     * removes any password from the field
     */
    public void clearPasswordField()
    {
        newPasswordField1.setText("");
        newPasswordField2.setText("");
    }
    
    /**
     * returns the entered password, encrypted if it is not empty
     */
    public String getChangedPassword()
    {
        // Only the first field is read; the match with the second is checked in arePasswordsValid,
        // not here.
        char[] enteredPassword = newPasswordField1.getPassword();
        String password = new String(enteredPassword);
        // Empty input is returned as "" without encryption; typing "abc" returns the encrypted
        // form of "abc".
        if (password.length() > 0)
        {
            password = CredentialWriter.encryptPassword(password);
        }
        return password;
    }
    
    public void addNotify()
    {
        super.addNotify();
        // Reopening the editor therefore starts with empty fields; clearing a field that held text
        // fires removeUpdate, which reports invalid.
        clearPasswordField();
    }
    
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        newPasswordField1 = new javax.swing.JPasswordField();
        newPasswordField2 = new javax.swing.JPasswordField();
        newPasswordLabel1 = new javax.swing.JLabel();
        newPasswordLabel2 = new javax.swing.JLabel();

        // Labels go in column 0 and fields in column 1, with the first entry on row 1 and the
        // retyped one on row 2.
        setLayout(new java.awt.GridBagLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new java.awt.Insets(12, 12, 0, 12);
        newPasswordField1.setMinimumSize(new java.awt.Dimension(60, 21));
        newPasswordField1.setPreferredSize(new java.awt.Dimension(80, 21));

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(12, 12, 12, 12);
        add(newPasswordField1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 10, 12);
        add(newPasswordField2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 0, 0);
        newPasswordLabel1.setLabelFor(newPasswordField1);
        newPasswordLabel1.setText(java.util.ResourceBundle.getBundle("com/nokia/oss/desser/serreg/properties/Bundle").getString("CTL_NewPassword"));

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 0, 0);
        add(newPasswordLabel1, gridBagConstraints);

        newPasswordLabel2.setLabelFor(newPasswordField2);
        newPasswordLabel2.setText(java.util.ResourceBundle.getBundle("com/nokia/oss/desser/serreg/properties/Bundle").getString("CTL_RetypeNewPassword"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 0, 0);
        add(newPasswordLabel2, gridBagConstraints);
    }
    
    boolean arePasswordsValid()
    {
        // "abc"/"abc" passes, "abc"/"abd" fails, and two empty fields pass this comparison but
        // fail the length check below.
        boolean ok = Arrays.equals(newPasswordField1.getPassword(), newPasswordField2.getPassword());
        ok &= newPasswordField1.getPassword().length > 0;
        if (myEditor != null)
        {
            // Lets the editor switch its PropertyEnv between needs-validation and invalid.
            myEditor.fireValid(ok);
        }
        if (myValidateListener != null)
        {
            myValidateListener.validationStateChange(ok);
        }
        return ok;
    }
    
    public void attachValidationListener(ValidationListener listener) 
    {
        myValidateListener = listener;
        // Reports invalid straight away, so a new listener starts from the not-ready state until
        // an edit re-validates.
        myValidateListener.validationStateChange(false);
    }

    public Object getPropertyValue() throws IllegalStateException 
    {
        // Validating here also notifies the editor and the listener as a side effect.
        if (arePasswordsValid())
        {
            return getChangedPassword();
        }
        else
        {
            // When entries are missing or differ, callers get an exception with an empty message
            // instead of a value.
            throw new IllegalStateException("");
        }
    }

    public String setText(String value)
    {
        return value;
    }

    public JPasswordField getPasswordField1()
    {
        return newPasswordField1;
    }

    public JPasswordField getPasswordField2()
    {
        return newPasswordField2;
    }
    
    
}
