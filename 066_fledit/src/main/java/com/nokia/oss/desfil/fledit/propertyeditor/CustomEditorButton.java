package com.nokia.oss.desfil.fledit.propertyeditor;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * The "..." button beside an attribute value's field that opens the value's custom editor.
 */
public class CustomEditorButton extends JButton {

    public CustomEditorButton(Action openAction) {
        super(openAction);
        setText("...");
    }
}
