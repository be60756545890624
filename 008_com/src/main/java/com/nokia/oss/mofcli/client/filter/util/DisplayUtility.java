/*
 * Shows a modal information dialog listing object-class tree nodes that belong to cyclic
 * hierarchies. showDialog checks that the set has entries and builds the text with
 * constructMessage. It then puts the text in a label inside a scrollable panel and hands a
 * DialogDescriptor to the NetBeans DialogDisplayer. No dialog is shown for a null or empty set.
 */
package com.nokia.oss.mofcli.client.filter.util;

import com.nokia.oss.desexp.explor.table.DefaultToolTipSupport;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeNode;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JScrollPane;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class DisplayUtility {

    private DisplayUtility() {
        // private constructor
    }

    private static final String                HELP_ID            = "mofdesktop,Filtering Managed Object Classes Help";         //$NON-NLS-1$
    /**
     * Bundle key of the outer message template; the heading and node list built in
     * constructMessage are passed to it as its single argument.
     */
    private static final String                CYCLIC_DEPENDENT_NODES      = "cyclicDependentNodes";                           //$NON-NLS-1$
    private static final String                NEW_LINE = "\n";   //$NON-NLS-1$
    /**
     * MAX_LINES and MAX_CHARACTER limit how each node path is wrapped: at most 2 lines of 80
     * characters each.
     */
    private static final int MAX_LINES = 2;
    private static final int MAX_CHARACTER = 80;


    private static final Logger LOGGER                   = Logger.getLogger(DisplayUtility.class.getSimpleName());

    /**
     * bundleKey selects the heading text placed before the node list. The set is logged before the
     * check, so a null or empty set is still logged but shows nothing.
     */
    public static void showDialog(Set<ObjectClassTreeNode> cyclicDependentNodes, String bundleKey) {
        LOGGER.log(Level.FINEST, " Some hierarchies contains cyclic dependencies {0} ", cyclicDependentNodes);  //$NON-NLS-1$
        if (isValid(cyclicDependentNodes)) {
            DFPanel panel = new DFPanel();
            DFLabel label = new DFLabel();
            label.setText(constructMessage(cyclicDependentNodes,bundleKey));
            panel.add(label);
            DialogDescriptor descriptor = createDialogDescriptor(panel);
            notifyDialog(descriptor);
        }

    }

    private static void notifyDialog(DialogDescriptor descriptor) {
        DialogDisplayer.getDefault().notify(descriptor);
    }

    private static DialogDescriptor createDialogDescriptor(DFPanel panel) {
        // The only option is OK, and it is also the default value. The descriptor is modal,
        // carries the help ID and has no action listener.
        Object options[] = new Object[] { DialogDescriptor.OK_OPTION };
        return new DialogDescriptor(
                new JScrollPane(panel),
                NbBundle.getMessage(DisplayUtility.class,"NTF_InformationTitle"), //$NON-NLS-1$
                true, 
                options, 
                options[0],
                0,
                new HelpCtx(HELP_ID),
                null);
   }

    /**
     * Builds the heading from bundleKey, then adds one line per node, each holding its path
     * wrapped by formatToolTip. Lines follow the set's iteration order.
     */
    private static String constructMessage(Set<ObjectClassTreeNode> cyclicDependent, String bundleKey) {
        StringBuilder message = new StringBuilder();
        String cyclicDependencyMessage = NbBundle.getMessage(DisplayUtility.class, bundleKey);
        message.append(cyclicDependencyMessage);
        for (ObjectClassTreeNode cyclicDependentObject : cyclicDependent) {
            message.append(NEW_LINE);
            String formattedString = DefaultToolTipSupport.formatToolTip(
                    cyclicDependentObject.getPathAsString(),
                    MAX_CHARACTER,
                    MAX_LINES);
            message.append(formattedString);
        }
        // The finished text is also logged at INFO, so it shows up in the log even when the dialog
        // is dismissed quickly.
        String actualMessage =   NbBundle.getMessage(DisplayUtility.class, CYCLIC_DEPENDENT_NODES,message.toString()); //$NON-NLS-1$
        LOGGER.log(Level.INFO, actualMessage);
        return actualMessage;
    }

    private static boolean isValid(Set<ObjectClassTreeNode> cyclicDependentNodes) {
        return cyclicDependentNodes != null && !cyclicDependentNodes.isEmpty();
    }



}
