/*
 * Gives DateComboBox its Metal look with a date-validating editor built from the shared format, a
 * calendar popup bound to the parent combo, and a custom layout for the arrow button and editor.
 * The popup is kept in a field because Swing's installUI, run when the combo calls setUI, creates
 * it through createPopup, so getPopup returns null until then.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.text.DateFormat;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

public class DateComboBoxUI extends MetalComboBoxUI {

    private DateFormat myFormat;
    private DateComboBox myParent;
    private CalendarPopup myPopup;

    // Factory method for DateComboBoxUI
    public static ComponentUI createUI(JComponent c, final DateFormat format) {
        // Any component other than a DateComboBox fails here with a ClassCastException.
        return new DateComboBoxUI((DateComboBox) c, format);
    }

    public DateComboBoxUI(final DateComboBox parent, final DateFormat format) {
        myParent = parent;
        myFormat = format;
    }
    

    public String toString() { 
        return "\nBasicComboBoxUI Display size: " + super.getDisplaySize() +
            "\ndcb Insets:          " + myParent.getInsets() +
            "\nBasicComboBoxUI Minimum size: " + getMinimumSize(myParent) +
            "\ndcbUI Minimum size:                 " + getMinimumSize(myParent) +
            "\ndcbUI Preferred size:               " + getPreferredSize(myParent) +
            "\ndcb Minimum size:                 " + myParent.getMinimumSize() +
            "\ndcb Preferred size:               " + myParent.getPreferredSize();
    }

    // The preferred size is the minimum size of the superclass
    public Dimension getPreferredSize(JComponent c) {
        // Preferred size follows the Metal minimum, which grows with the shown content, while the
        // minimum reported below is fixed.
        return super.getMinimumSize(c);
    }

    public Dimension getMinimumSize(JComponent c) {
        // Fixed at 60 by 25 pixels whatever the font or date text.
        return new Dimension(60, 25);
    }

    @Override
    protected LayoutManager createLayoutManager() {
        return new DateComboBoxLayoutManager();
    }
      
    @Override
    protected ComboBoxEditor createEditor() {
        // The UIResource subclass marks the editor as supplied by the look and feel, so Swing may
        // swap it when the UI changes.
        return new DateComboBoxEditor.UIResource(myFormat);
    }
    
    @Override
    protected ComboPopup createPopup() {
        myPopup = new CalendarPopup(myParent);
        return myPopup;  
    }
    
    public ComboPopup getPopup() {
        return myPopup;
    }
    
    public class DateComboBoxLayoutManager implements LayoutManager {
        
        public void addLayoutComponent(String name, Component comp){
        }

        public void removeLayoutComponent(Component comp){
        }

        public Dimension preferredLayoutSize(Container parent){
            return parent.getPreferredSize();
        }
        
        public Dimension minimumLayoutSize(Container parent){
            return parent.getMinimumSize();
        }

        public void layoutContainer(Container parent){
            JComboBox cb = (JComboBox)parent;
            int width = cb.getWidth();
            int height = cb.getHeight();
    
            Insets insets = getInsets();
            // The arrow button is a square whose side is the inner height; a 120 by 25 combo with
            // 2 pixel insets gets a 21 pixel button at x 97, y 2.
            int buttonSize = height - (insets.top + insets.bottom);
            
            if (arrowButton != null) {
                arrowButton.setBounds(width - (insets.right + buttonSize), insets.top, buttonSize, buttonSize);
            }
             
            // The editor takes the area beside the button, as computed by
            // rectangleForCurrentValue.
            if (editor != null) {
                Rectangle cvb = rectangleForCurrentValue();
                editor.setBounds(cvb);
            }
        }
    }
}
