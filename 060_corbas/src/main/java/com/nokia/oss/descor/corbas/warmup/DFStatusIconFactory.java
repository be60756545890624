package com.nokia.oss.descor.corbas.warmup;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFStatusIcon;

import javax.swing.Action;

/**
 * DFStatusIconFactory allows creation of DFStatusIcons in an easy way.
 * 
 * 
 */
public interface DFStatusIconFactory
{
    /**
     * Create a new DFStatusIcon with the supplied details. All required fields
     * must be present. Preconditions: iconURL is not null 
     * 
     * @param iconName
     * @param iconURL
     *            Url for the icon to be used in the icon
     * @param tooltip
     *            Tool tip to be used in the icon.
     * @param action
     *            Action to be done when icon is clicked. Can be null.
     * @throws IllegalArgumentException
     *             when icon URL is null
     */
    public DFStatusIcon create(String iconName, String iconURL, String tooltip, Action action);
}
