/*
 * Table renderer for three-state check boxes that sets its pending, disabled-pending and rollover
 * icons from TristateCheckBoxIconFactory.
 */
package com.nokia.oss.mofcli.client.filter.ui;

import com.jalsalor.widgets.table.TristateCheckBoxRenderer;

public class TristateCheckBoxCellRenderer extends TristateCheckBoxRenderer
{
    private static final long serialVersionUID = 1L;

    public TristateCheckBoxCellRenderer()
    {
        super();
        // Runs after super(), so the icons are set on the fully constructed base renderer.
        initIcons();
    }

    private void initIcons()
    {
        setPendingIcon(TristateCheckBoxIconFactory.getPendingIcon());
        setDisabledPendingIcon(TristateCheckBoxIconFactory.getDisabledPendingIcon());
        setRolloverPendingIcon(TristateCheckBoxIconFactory.getRolloverPendingIcon());
        setRolloverSelectedIcon(TristateCheckBoxIconFactory.getRolloverSelectedIcon());
    }
}
