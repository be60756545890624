package com.nokia.oss.tpfvwt.vwtvie.background;

import java.awt.Font;

import javax.swing.DefaultComboBoxModel;
import javax.swing.MutableComboBoxModel;
import javax.swing.event.ListDataListener;

import org.openide.util.NbBundle;

/**
 * The model associated with the font button's combo Button.
 * <p>
 * The combo button model contains the font history. The first three entries
 * are:
 * <ul>
 * <li> the default font. The default font is specified in the resource
 * bundle</li>
 * <li> null. A null entry generates a separator in the combo button's popup
 * menu</li>
 * <li> a localized string opening the font dialog</li>
 * </ul>
 */
public class FontButtonModel implements MutableComboBoxModel {
    /**
     * NUmber of fonts in the history
     */
    private static final int FONT_HISTORY_SIZE = 5;
    /**
     * Implement the model using the defaultComboBoxModel
     */
    private static DefaultComboBoxModel theDelegate = null;

    public FontButtonModel() {
    }

    /**
     * Delegate method.
     */
    @Override
    public void removeElementAt(int i) {
        getDelegate().removeElementAt(i);
    }

    /**
     * Delegate method.
     */
    @Override
    public void addElement(Object o) {
        getDelegate().addElement(o);
    }

    /**
     * Delegate method.
     */
    @Override
    public void removeElement(Object o) {
        getDelegate().removeElement(o);
    }

    /**
     * Delegate method.
     */
    @Override
    public void insertElementAt(Object o, int i) {
        getDelegate().insertElementAt(o, i);
    }

    /**
     * Delegate method.
     */
    @Override
    public Object getSelectedItem() {
        return getDelegate().getSelectedItem();
    }

    /**
     * Delegate method.  If property is a Font, the font is also moved
     * to the front of the history
     */
    @Override
    public void setSelectedItem(Object o) {
        // Null and the dialog string are selected without entering the history.
        if (o instanceof Font) {
            addFont((Font) o);
        }
        getDelegate().setSelectedItem(o);
    }

    /**
     * Delegate method.
     */
    @Override
    public int getSize() {
        return getDelegate().getSize();
    }

    /**
     * Delegate method.
     */
    @Override
    public Object getElementAt(int i) {
        return getDelegate().getElementAt(i);
    }

    /**
     * Delegate method.
     */
    @Override
    public void addListDataListener(ListDataListener listDataListener) {
        getDelegate().addListDataListener(listDataListener);
    }

    /**
     * Delegate method.
     */
    @Override
    public void removeListDataListener(ListDataListener listDataListener) {
        getDelegate().removeListDataListener(listDataListener);
    }

    /**
     * Move the font to the front of the history list
     * @param font
     */
    private void addFont(Font font) {
        // Removing first makes a re-selected font move to the front instead of appearing twice.
        // Font.equals compares name, style and size.
        MutableComboBoxModel delegate = getDelegate();
        delegate.removeElement(font);
        delegate.insertElementAt(font, 0);
        // Layout is the fonts first, then null and the dialog entry. With 5 fonts the size is 7.
        // An eighth entry drops index 5, the oldest font.
        if (delegate.getSize() > FONT_HISTORY_SIZE + 2) {
            delegate.removeElementAt(FONT_HISTORY_SIZE);
        }
    }

    /**
     * The delegate that implements the font list. The delegate is initialized
     * during the first invocation of this method.
     * <p/>
     * The entries of the delegate are:
     * <ol>
     * <li> The default font.
     * <li> a null to generate a separator for the menu pull down.
     * <li> a localized string to generate a menu entry opening the font dialog.
     * </ol>
     */
    private MutableComboBoxModel getDelegate() {
        // Created on first use, then shared by every FontButtonModel instance.
        if (theDelegate == null) {
            Font defaultFont = getDefaultFont();
            String other = NbBundle.getMessage(FontButtonModel.class,
                    "FontButtonModel.openFontDialog");
            // Index 1 (null) renders as a separator, and index 2 opens the font dialog.
            Object[] model = new Object[] {defaultFont, null, other };
            theDelegate = new DefaultComboBoxModel(model);
        }
        return theDelegate;
    }

    /**
     * Determine the default font from the resource bundle.
     *
     */
    public static Font getDefaultFont() {
        // The bundle value is parsed by Font.decode, for example "Dialog-PLAIN-12".
        return Font.decode(NbBundle.getMessage(FontButtonModel.class,
                "FontButtonModel.defaultFont"));
    }
}
