package com.nokia.oss.interfaces.uimodule.uicomponents.utilities.fontchooser;

import java.awt.Font;

import javax.swing.event.ChangeListener;

/**
 * The model of a font chooser: the fonts it offers and the font chosen. Listeners hear of each
 * change of the chosen font.
 */
public interface FontChooserModel {
    int[] getDefaultFontSizes();

    String[] getFontFamilyNames();

    Font getDefaultFont();

    Font getFont();

    void setFont(Font font);

    void setFont(String family, int style, int size);

    void addChangeListener(ChangeListener listener);

    void removeChangeListener(ChangeListener listener);
}
