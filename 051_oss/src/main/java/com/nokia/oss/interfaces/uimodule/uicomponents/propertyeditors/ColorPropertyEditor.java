/*
 * Edits a Color property as "#rrggbb" text, as a Java constructor call, as a painted swatch and
 * through a JColorChooser. The chooser is created lazily and seeded with the current color. While
 * it is in use, this editor listens to its selection model and pushes each selection through
 * setValue, which fires a property change. When the chooser is hidden, both listeners are removed,
 * so getCustomEditor must be called again to re-attach them. Alpha is not carried by the text or
 * Java forms.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import javax.swing.JColorChooser;
import javax.swing.UIManager;
import javax.swing.colorchooser.ColorSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * this class will show property color and will change it's value by using 'Custom' button or
 * 'java initialization string'
 * 
 */
public class ColorPropertyEditor implements PropertyEditor, ChangeListener, ComponentListener {

    private PropertyChangeSupport myPropertyChangeSupport = new PropertyChangeSupport(this);

    /**
     * Starts as the system text-control background color, which is also the fallback for text that
     * cannot be parsed.
     */
    private Color myColor = SystemColor.text;
    private JColorChooser myEditor;


    public boolean isPaintable() {
        return true;
    }


    public boolean supportsCustomEditor() {
        return true;
    }


    public Component getCustomEditor() {
        // The chooser is reused across calls, but listeners are added on every call and
        // componentHidden removes them.
        if (myEditor == null) myEditor = new JColorChooser();
        if (myColor != null) myEditor.setColor(myColor);
        myEditor.addComponentListener(this);
        ColorSelectionModel model = myEditor.getSelectionModel();
        model.addChangeListener(this);
        return myEditor;
    }


    public void addPropertyChangeListener(PropertyChangeListener l) {
        myPropertyChangeSupport.addPropertyChangeListener(l);
    }


    public void removePropertyChangeListener(PropertyChangeListener l) {
        myPropertyChangeSupport.removePropertyChangeListener(l);
    }


    public Object getValue() {
        return myColor;
    }

    public void setValue(Object o) {
        // Null is ignored, so myColor stays non-null; any other non-Color object fails the cast
        // with a ClassCastException.
        if (o != null) {
            Color oldColor = myColor;
            Color newColor = (Color) o;
            myColor = newColor;
            myPropertyChangeSupport.firePropertyChange(null, oldColor, newColor);
        }
    }


    public String getAsText() {

        int r = myColor.getRed();
        int g = myColor.getGreen();
        int b = myColor.getBlue();
        // Packs the 8-bit channels as 0xRRGGBB and drops alpha. For r=0, g=0, b=255 the result is
        // 255, hex "ff", padded by "000000".substring(2) to "#0000ff".
        int rgb = b + (g << 8) + (r << 16);
        String number = Integer.toHexString(rgb);
        return ('#' + "000000".substring(number.length()) + number);
    }


    public String getJavaInitializationString() {
        int r = myColor.getRed();
        int g = myColor.getGreen();
        int b = myColor.getBlue();
        int rgb = b + (g << 8) + (r << 16);
        // Pure red yields "new Color(16711680)".
        return ("new Color(" + rgb + ")");
    }


    public String[] getTags() {
        return null;
    }


    public void setAsText(String text) throws IllegalArgumentException {

        try {
            // Without a '#', indexOf gives -1, so parsing starts at index 0 and "ff0000" is
            // accepted as well as "#ff0000".
            int index = text.indexOf('#') + 1;
            int rgb = Integer.parseInt(text.substring(index), 16);
            setValue(new Color(rgb));
        } catch (Exception n) {
            setValue(SystemColor.text);
        }
    }


    public void paintValue(Graphics gfx, Rectangle box) {
        // The caller's color is saved and restored at the end, so the Graphics is left as it was
        // found.
        Color color = gfx.getColor();
        gfx.setColor(myColor);
        gfx.fillRect(2, 2, box.width - 2, box.height - 4);
        Color border = getBorderColor();
        gfx.setColor(border);
        gfx.drawRect(2, 2, box.width - 3, box.height - 5);
        gfx.setColor(color);
    }


    public void stateChanged(ChangeEvent e) {
        // Each chooser selection becomes the editor value and is broadcast to property listeners.
        setValue(myEditor.getSelectionModel().getSelectedColor());
    }


    public void componentHidden(ComponentEvent e) {
        // Undoes the registration made in getCustomEditor.
        myEditor.removeComponentListener(this);
        myEditor.getSelectionModel().removeChangeListener(this);
    }


    public void componentMoved(ComponentEvent e) {
    }


    public void componentResized(ComponentEvent e) {
    }


    public void componentShown(ComponentEvent e) {
    }


    Color getBorderColor() {
        // The border uses the table grid color of the current look and feel; UIManager returns
        // null if the key is absent.
        return UIManager.getColor("Table.defaultGrid");
    }
}
