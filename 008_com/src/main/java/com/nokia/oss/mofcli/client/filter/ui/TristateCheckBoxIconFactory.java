/*
 * Lazily loads four icons for three-state check boxes and caches them in static fields, so every
 * renderer shares the same instances. Each getter loads its icon on the first call and returns the
 * cached one afterward. All loading goes through getIcon, which resolves the file name against one
 * resource folder.
 */
package com.nokia.oss.mofcli.client.filter.ui;

import javax.swing.Icon;

import org.netbeans.spi.enode.NbIcon;

public class TristateCheckBoxIconFactory
{
    private static Icon pendingIcon, disabledPendingIcon, rolloverPendingIcon, rolloverSelectedIcon;

    /**
     * The private constructor allows only static access.
     */
    private TristateCheckBoxIconFactory()
    {
        // Utility class - not instantiated
    }

    public static Icon getPendingIcon()
    {
        // A null field means the icon is not yet loaded. If loading returns null, the next call
        // tries again; the other getters behave the same way.
        if(pendingIcon == null)
        {
            pendingIcon = getIcon("action_small_partialset_normal.png", "Tristate Pending Normal Icon");
        }
        return pendingIcon;
    }

    public static Icon getDisabledPendingIcon()
    {
        if(disabledPendingIcon == null)
        {
            disabledPendingIcon = getIcon("action_small_partialset_disabled.png", "Tristate Pending Disabled Icon");
        }
        return disabledPendingIcon;
    }

    public static Icon getRolloverPendingIcon()
    {
        if(rolloverPendingIcon == null)
        {
            rolloverPendingIcon = getIcon("nokia_checkbox_hover_small_pending.png", "Tristate Pending Rollover Icon");
        }
        return rolloverPendingIcon;
    }

    public static Icon getRolloverSelectedIcon()
    {
        if(rolloverSelectedIcon == null)
        {
            rolloverSelectedIcon = getIcon("action_small_partialset_pressed.png", "Tristate Pending pressed Icon");
        }
        return rolloverSelectedIcon;
    }

    private static Icon getIcon(String icon, String description)
    {
        // Prefixes the file name with the icon folder path and passes 14 and the description to
        // NbIcon.loadIcon.
        return NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/uicomponents/icons/" + icon, 14, description);
    }
}
