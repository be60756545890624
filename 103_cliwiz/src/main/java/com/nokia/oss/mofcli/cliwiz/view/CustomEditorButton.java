package com.nokia.oss.mofcli.cliwiz.view;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * The "..." button beside an attribute's editor in the wizard that opens the attribute's custom
 * editor.
 */
public class CustomEditorButton extends JButton {

    private static final long serialVersionUID = 1L;

    /**
     * @param openAction opens the custom editor
     * @param attributeName the attribute's display name; the button is named after it
     */
    public CustomEditorButton(Action openAction, String attributeName) {
        super(openAction);
        setText("...");
        setName(attributeName + " Button");
        setToolTipText(attributeName);
    }
}
