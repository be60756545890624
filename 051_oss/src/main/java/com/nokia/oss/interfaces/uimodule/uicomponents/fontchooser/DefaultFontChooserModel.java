/*
 * Holds the current font for a font chooser and notifies ChangeListeners when it changes. The font
 * starts as the look-and-feel's label font. setFont(Font) replaces it only when the new font
 * differs. setFont(family, style, size) builds a TextAttribute map and routes the result through
 * setFont(Font). Sizes and sorted family names are handed out as copies, and the family list is
 * fetched once and shared by every instance.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.fontchooser;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.fontchooser.FontChooserModel;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.font.TextAttribute;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * The basic implementation of the FontChooser model.  It doesn't do much except
 * implement the interface and provide event membership.
 */
public class DefaultFontChooserModel implements FontChooserModel {
	/**
	 * Kept ascending, which a binary search over the returned copy relies on.
	 */
	private final static int FONT_SIZES[] = new int[] {8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 28, 36, 48, 72};
	/**
	 * Static, so it is filled on the first getFontFamilyNames call and reused afterwards.
	 */
	private static String theFontFamilies[]; // lazily set
	private EventListenerList myListeners;
	private Font myFont;
	/**
	 * Cleared before each build so that bold or italic keys from an earlier call do not carry
	 * over.
	 */
	private Map myFontAttributes;
	private final transient Object lock = new Object();

	public DefaultFontChooserModel() {
		myListeners = new EventListenerList();
		myFont = getDefaultFont();
	}

	public int [] getDefaultFontSizes() {
		return FONT_SIZES.clone();
	}

	public String [] getFontFamilyNames() {
		synchronized(lock) {
			if (theFontFamilies == null) {
				GraphicsEnvironment graphicsEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
				theFontFamilies = graphicsEnv.getAvailableFontFamilyNames();
				// Sorting inside the lock happens before any caller can see the array.
				Arrays.sort(theFontFamilies);
			}
		}

		return theFontFamilies.clone();
	}

	public Font getDefaultFont() {
		return UIManager.getFont("Label.font");
	}

	public void setFont(Font font) {
		Font tempFont = font;
		if (tempFont == null) {
			tempFont = getDefaultFont();
		}

		// A null argument has already become the default font, so setting the same font again
		// fires nothing.
		if (!myFont.equals(tempFont)) {
			myFont = tempFont;
			fireChangeEvent();
		}
	}

	public void setFont(String family, int style, int size) {
		Float sizeAttribute = new Float(size);

		boolean bold = isBold(style);
		boolean italic = isItalic(style);

		if (myFontAttributes == null) {
			myFontAttributes = new HashMap();
		} else {
			myFontAttributes.clear();
		}

		myFontAttributes.put(TextAttribute.SIZE, sizeAttribute);

		myFontAttributes.put(TextAttribute.FAMILY, family);

		if (bold) {
			myFontAttributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD );
		}
		if (italic) {
			myFontAttributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE );
		}
		// Going through setFont(Font) applies the same equality check and firing.
		Font font = Font.getFont(myFontAttributes);
		setFont(font);
	}

	public Font getFont() {
		return myFont;
	}

	public void addChangeListener(ChangeListener listener) {
		myListeners.add(ChangeListener.class, listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		myListeners.remove(ChangeListener.class, listener);
	}

	/**
	 * Fires a ChangeEvent for listeners
	 */
	protected void fireChangeEvent() {
		Object [] listeners = myListeners.getListenerList();
		//Process the listeners last to first, notifying
		//those that are interested in this event
		ChangeEvent event = null;
		// The listener list stores class and listener pairs, so the loop steps by two from the
		// last pair. The event is created only if some ChangeListener is present.
		for (int i = listeners.length-2; i >= 0; i -= 2) {
			if (listeners[i] == ChangeListener.class) {
				if (event == null) {
					event = new ChangeEvent(this);
				}
				((ChangeListener)listeners[i+1]).stateChanged(event);
			}
		}
	}

	protected boolean isBold(int style) {
		// Font.BOLD|Font.ITALIC is 3, so 3 & 1 gives 1 and this is true; PLAIN (0) gives false.
		return (style & Font.BOLD) > 0;
	}

	protected boolean isItalic(int style) {
		return (style & Font.ITALIC) > 0;
	}
}
