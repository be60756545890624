package com.nokia.oss.interfaces.uimodule.uicomponents.utilities.fontchooser;

import javax.swing.plaf.ComponentUI;

/**
 * The UI delegate of a font chooser (UI class ID "FontChooserUI").
 */
public abstract class FontChooserUI extends ComponentUI {
}
