package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

import com.nokia.oss.interfaces.uimodule.uicomponents.fontchooser.FontChooser;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.fontchooser.FontChooserModel;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Property editor for fonts.
 * 
 */
public class FontPropertyEditor implements PropertyEditor, ChangeListener,
        ComponentListener {
    /**
     * Starts from the look and feel's label font, so the editor has a value to paint and encode
     * before setValue is first called.
     */
    private Font myFont = getDefaultFont();

    /**
     * Custom editor component, created lazily.
     */
    FontChooser myEditor;

    PropertyChangeSupport myPropertyChangeSupport = new PropertyChangeSupport(
            this);

    //
    // PropertyEditor Interface methods
    //
    /*
     * (non-Javadoc)
     * 
     * @see java.beans.PropertyEditor#isPaintable()
     */
    public boolean isPaintable() {
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.beans.PropertyEditor#supportsCustomEditor()
     */
    public boolean supportsCustomEditor() {
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.beans.PropertyEditor#getCustomEditor()
     */
    public Component getCustomEditor() {
        // The chooser is created once and reused. Each call syncs it to the current font and
        // registers this editor on it again; componentHidden removes these listeners.
        if (myEditor == null) {
            myEditor = new FontChooser();
        }
        myEditor.setFont(myFont);
        myEditor.addComponentListener(this);
        FontChooserModel model = myEditor.getModel();
        model.addChangeListener(this);

        return myEditor;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.beans.PropertyEditor#addPropertyChangeListener(java.beans.PropertyChangeListener
     * )
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        myPropertyChangeSupport.addPropertyChangeListener(listener);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.beans.PropertyEditor#removePropertyChangeListener(java.beans.PropertyChangeListener
     * )
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        myPropertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Get the font being edited.
     * 
     * @return the font being edited.
     */
    public Object getValue() {
        return myFont;
    }

    /**
     * Set the font we are editing.
     * 
     * @param newValue
     *            the new Font to edit, which must be an instance of java.awt.Font
     */
    public void setValue(Object newValue) {
        // A null value is ignored: the current font stays and no event fires. A value that is not
        // a Font fails the cast.
        if (newValue != null) {
            Font oldFont = myFont;
            Font newFont = (Font) newValue;
            myFont = newFont;
            // The null property name follows the PropertyEditor convention that the whole value
            // changed. No event fires when the old and new fonts are equal and non-null.
            myPropertyChangeSupport.firePropertyChange(null, oldFont, newFont);
        }
    }

    /**
     * Return a string that encodes the current value of the font.
     * 
     * @return the font encoded as family-style-size
     */
    public String getAsText() {
        return encode(myFont);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.beans.PropertyEditor#setAsText(java.lang.String)
     */
    public void setAsText(String text) throws IllegalArgumentException {
        // Text in the family-style-size form returned by getAsText round-trips through
        // Font.decode, for example "Serif-bolditalic-14".
        setValue(Font.decode(text));
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.beans.PropertyEditor#paintValue(java.awt.Graphics,
     * java.awt.Rectangle)
     */
    public void paintValue(Graphics g, Rectangle box) {
        Font old = g.getFont();

        Font newFont = myFont;
        if (newFont == null) {
            newFont = UIManager.getFont("Label.font");
        }

        FontMetrics metrics = g.getFontMetrics(newFont);

        // A font taller than the box falls back to 12 points so the sample stays legible.
        if (metrics.getHeight() > box.height) {
            newFont = newFont.deriveFont(12f);
            metrics = g.getFontMetrics(newFont);
        }

        g.setFont(newFont);
        // Centres the text vertically. For a box at y 0, height 20, metrics height 16 and ascent
        // 12, the baseline is 0 + 2 + 12 = 14.
        g.drawString(getValueAsText(), box.x, box.y
                + (box.height - metrics.getHeight()) / 2 + metrics.getAscent());
        // Restores the caller's font, so later painting with the same Graphics is unaffected.
        g.setFont(old);
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    public void stateChanged(ChangeEvent e) {
        // Every model change in the chooser is pushed back as the edited value and fires a
        // property change.
        setValue(this.myEditor.getModel().getFont());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
     */
    public void componentResized(ComponentEvent e) {
        // empty
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.ComponentListener#componentMoved(java.awt.event.ComponentEvent)
     */
    public void componentMoved(ComponentEvent e) {
        // empty
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.ComponentListener#componentShown(java.awt.event.ComponentEvent)
     */
    public void componentShown(ComponentEvent e) {
        // empty
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.ComponentListener#componentHidden(java.awt.event.ComponentEvent)
     */
    public void componentHidden(ComponentEvent e) {
        // Undoes the registrations made in getCustomEditor. Showing the editor again through
        // getCustomEditor adds them back.
        this.myEditor.removeComponentListener(this);
        this.myEditor.getModel().removeChangeListener(this);
    }

    /**
     * Get the default font to edit.
     * 
     * @return the default font
     */
    Font getDefaultFont() {
        return UIManager.getFont("Label.font");
    }

    String getValueAsText() {
        return getAsText();
    }

    /**
     * Encode the specified Font as a family-style-size string.
     * 
     * @param font
     *            the supplied font
     * @return a string that encodes the supplied font
     */
    private static final String encode(Font font) {
        // Produces the form Font.decode accepts. A bold italic 14-point Serif font gives
        // "Serif-bolditalic-14".
        StringBuffer b = new StringBuffer(font.getFamily());
        b.append('-');
        if (font.getStyle() == Font.PLAIN) {
            b.append("plain");
        } else {
            if (font.isBold()) {
                b.append("bold");
            }
            if (font.isItalic()) {
                b.append("italic");
            }
        }
        b.append('-');
        b.append(font.getSize());
        return b.toString();
    }

    public String getJavaInitializationString() {
        // Example: Font.decode("Dialog-plain-12").
        return "Font.decode(\"" + encode(myFont) + "\")";
    }

    public String[] getTags() {
        // No fixed list of choices, so tools fall back to text or the custom editor.
        return null;
    }
}
