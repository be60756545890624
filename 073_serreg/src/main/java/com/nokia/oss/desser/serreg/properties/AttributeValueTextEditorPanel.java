/*
 * Formatted text field that shows a property editor's text for an attribute value. The
 * two-argument constructor names the field after the attribute and disables it for date-time or
 * encrypted-string editors and for latitude or longitude units. A refresh rewrites the text from
 * the editor and keeps the caret within range.
 */
package com.nokia.oss.desser.serreg.properties;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.jalsalor.widgets.text.PFormattedTextField;

import java.awt.Color;
import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class AttributeValueTextEditorPanel extends PFormattedTextField implements AttributeValueEditorController
{
    private static final long serialVersionUID = 1L;
    private static final Color MANDATORY_FOREGROUND = UIManager.getColor("TextField.foreground");
    /**
     * Not final because unset replaces a missing look-and-feel colour with the normal background;
     * the value is shared by every panel.
     */
    private static Color mandatoryBackground = UIManager.getColor("TextField.mandatoryBackground");
    private static final Color VALID_BACKGROUND = UIManager.getColor("TextField.background");
    private static final Border TEXTFIELD_BORDER = UIManager.getBorder("TextField.border");

    private boolean myValid = false;
    /**
     * Type metadata names and unit names that the two-argument constructor compares to decide when
     * the field is disabled.
     */
    private final String dateEditor = "TID_DATETIME";
    private final String latitudeUnit = "DMS_LATITUDE";
    private final String longitudeUnit = "DMS_LONGITUDE";
    private final String passwordEditor = "TID_ENCRYPTED_STRING";
    private PropertyEditor myEditor;

    public AttributeValueTextEditorPanel(PropertyEditor editor)
    {
        super();
        myEditor = editor;
        String text = myEditor.getAsText();
        setText(text);
        setPreferredSize(100, 20);
        setBorder(TEXTFIELD_BORDER);
    }

    /**
     * The editor's value must be an AttributeValue with a non-null attribute type.
     */
    public AttributeValueTextEditorPanel(final PropertyEditor editor,
                                         final PropertyChangeListener editorListener)
    {
        super();
        myEditor = editor;
        AttributeValue attributeValue = ((AttributeValue)myEditor.getValue());
        String editorName = attributeValue.getTypeMetadata().getName();
        AttributeType attributeType = attributeValue.getAttributeType();
        String unitName = attributeType.getUnit();
        String textFieldName = attributeType.getDisplayName();
        if (textFieldName == null)
        {
            textFieldName = attributeType.getName();
        }
        setName(textFieldName);

        //Disable if Attribute Editor is type of Date or Password.
        //If attribute unit is latitude or longitude, we also disable it.
        if (editorName.equals(dateEditor) || editorName.equals(passwordEditor))
        {
            setEnabled(false);
        }

        String text = myEditor.getAsText();
        setText(text);
        // A null unit leaves the enabled state as the type check set it.
        if (unitName != null)
        {
            if (unitName.equals(latitudeUnit) || unitName.equals(longitudeUnit))
            {
                setEnabled(false);
            }
        }
        setPreferredSize(100, 20);
        setBorder(TEXTFIELD_BORDER);
    }

    /**
     * Wraps the size in a Dimension; both constructors pass 100 by 20.
     */
    public void setPreferredSize(final int width, final int height)
    {
        setPreferredSize(new Dimension(width, height));
    }

    @Override
    public void unset()
    {
        setText("");
        // If the look and feel defines no mandatory background, the normal background is stored
        // and used here and on every later call.
        if (mandatoryBackground == null)
        {
            mandatoryBackground = VALID_BACKGROUND;
        }
        setBackground(mandatoryBackground);
        setForeground(MANDATORY_FOREGROUND);
    }

    @Override
    public JComponent getView()
    {
        return this;
    }

    @Override
    public boolean isValid()
    {
        return myValid;
    }

    @Override
    public void propertyEditorValueChanged()
    {
        // The caret is clamped to the new text length because a position past the end throws. For
        // example, caret 8 on new text of length 5 moves to 5.
        int caretPos = getCaretPosition();
        setText(myEditor.getAsText());
        setCaretPosition(Math.min(caretPos, getDocument().getLength()));
    }

    /**
     * Default serialization only; these hooks add no extra state.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }
}
