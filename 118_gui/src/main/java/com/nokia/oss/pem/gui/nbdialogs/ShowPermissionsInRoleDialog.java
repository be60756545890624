/*
 * Shows a role's permissions in a NetBeans dialog holding a table, or an info message naming the
 * role when there are none. The constructor does all the work. It stores the list and then either
 * shows the message, or builds a bordered panel whose table sits in a scroll pane and shows it
 * with a single OK option. buildTablePanel reads the stored field rather than a parameter, so the
 * assignment has to come first.
 */
package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * This class is for showing all permissions which roles are having
 */

public class ShowPermissionsInRoleDialog
{
    private List permissions;

    public ShowPermissionsInRoleDialog(List permissions, String roleName)
    {
        this.permissions = permissions;

        // The null test runs before size(), so a null list takes the message path instead of
        // throwing.
        if ((permissions == null) || (permissions.size() == 0))
        {
            String noPerm = NbBundle.getMessage(PEMDataModel.class, "RoleHasNoPermissionsMessage");
            GuiUtils.showInfoDialogUsingMessage(noPerm + " (" + roleName + ")");
        }
        else
        {
            String perm = NbBundle.getMessage(PEMDataModel.class, "PermissionsForRoleMessage");
            DialogDescriptor dDesc = new DialogDescriptor(buildTablePanel(), perm + " '" + roleName + "'");
            // Replacing the default options leaves OK as the only button.
            dDesc.setOptions(new Object[]
            {
                DialogDescriptor.OK_OPTION
            });
            final Dialog dialog = DialogDisplayer.getDefault().createDialog(dDesc);
            dialog.show();
        }
    }

    /**
     * Creates the panel for JTable
     */
    private JPanel buildTablePanel()
    {
        JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        // The 10 px border on each side leaves about 380 by 150 minus 20, that is 130, for the
        // scroll pane.
        tablePanel.setPreferredSize(new Dimension(400, 150));
        PermissionTable table = new PermissionTable(permissions);
        // The help ID is set on the table itself, not on the panel or dialog.
        HelpCtx.setHelpIDString(table, "permission-management,Permissions for Role");
        tablePanel.add(buildTableScrollPanel(table), BorderLayout.CENTER);
        return tablePanel;
    }

    /**
     * Creates JScrollPane for JTable
     */
    private JScrollPane buildTableScrollPanel(JTable table)
    {
        JScrollPane tableScrollPane = new JScrollPane(table);
        tableScrollPane.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        tableScrollPane.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Painting the viewport white keeps the area below the last row white when there are fewer
        // rows than fit.
        tableScrollPane.getViewport().setBackground(Color.white);
        return tableScrollPane;
    }

}
