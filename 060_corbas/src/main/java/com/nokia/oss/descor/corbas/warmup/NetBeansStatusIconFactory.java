/*
 * Builds a named DFStatusIcon from an image resource path, a tooltip and an optional action,
 * rejecting null inputs and images that cannot be loaded.
 */
package com.nokia.oss.descor.corbas.warmup;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFStatusIcon;

import java.awt.Image;

import javax.swing.Action;
import javax.swing.ImageIcon;

import org.openide.util.Utilities;

/**
 * NetBeansStatusIconFactory is an implementation of DFStatusIconFactory that
 * allows you to create DFStatusIcons in NetBeans based IDE tools.
 * 
 * 
 */
public class NetBeansStatusIconFactory implements DFStatusIconFactory
{
    @Override
    public DFStatusIcon create(String iconName, String iconURL, String tooltip, Action action)
    {
        // Name, tooltip and URL are checked in that order before any loading, and any null raises
        // IllegalArgumentException; action may be null.
        assertNotNull(iconName, "Icon name cannot be null");
        assertNotNull(tooltip, "Tooltip cannot be null");
        assertNotNull(iconURL, "Icon url cannot be null");

        Image image = Utilities.loadImage(iconURL);
        // The Image argument selects the second overload, so a null image becomes a
        // RuntimeException naming the URL.
        assertNotNull(iconURL, image);
        DFStatusIcon icon = new com.nokia.oss.interfaces.uimodule.uicomponents.DFStatusIcon(new ImageIcon(image), tooltip);
        icon.setName(iconName);
        icon.setAction(action);
        return icon;
    }

    /**
     * Throws with the given message when the first argument is null.
     */
    private void assertNotNull(String iconName, String exceptionMessage)
    {
        if (iconName == null) {
            throw new IllegalArgumentException(exceptionMessage);
        }
    }

    private void assertNotNull(String iconURL, Image image)
    {
        if (image == null) {
            throw new RuntimeException("Icon in url: " + iconURL + " is not found.");
        }
    }

}
