/*
 * Static GUI helpers for three jobs: placing components with GridBagConstraints built from plain
 * numbers, showing NetBeans dialogs, and switching wait and default cursors. Dialog text comes
 * either from the PEMDataModel bundle or from a given string. Both add methods share one
 * constraints builder.
 */
package com.nokia.oss.pem.gui.utils;

import com.nokia.oss.pem.gui.PEMDataModel;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Class that has all common methods used for GUI
 *
 */
public class GuiUtils {
        
    /**
     * The constraints only take effect if the panel's layout is a GridBagLayout.
     */
    public static void addComponent(JPanel panelWhereToAdd, Component componentToAdd, int gridx, int gridy, int width, int height, int fill, double weightX, double weightY, int topPad, int leftPad, int bottomPad, int rightPad, int anchor){
        panelWhereToAdd.add(componentToAdd, getConstraints(gridx,gridy,width,height,fill,weightX,weightY,topPad,leftPad,bottomPad,rightPad,anchor));
    }
    
    public static void addComponentToTopComponent(TopComponent tc, Component componentToAdd, int gridx, int gridy, int width, int height, int fill, double weightX, double weightY, int topPad, int leftPad, int bottomPad, int rightPad, int anchor){
    	tc.add(componentToAdd, getConstraints(gridx,gridy,width,height,fill,weightX,weightY,topPad,leftPad,bottomPad,rightPad,anchor));
    }
    
    /**
     * A negative number keeps that field's default, so RELATIVE (-1) can't be set for width or
     * height, and negative pads become 0. For example, gridx 0, gridy 1, width 2, height -1,
     * weightX 1.0, weightY -1, pads 5, -3, 0, 0 and anchor -1 give column 0, row 1, two columns by
     * one row, weightx 1.0, weighty 0, insets 5,0,0,0 and a CENTER anchor.
     */
    private static GridBagConstraints getConstraints(int gridx, int gridy, int width, int height, int fill, double weightX, double weightY, int topPad, int leftPad, int bottomPad, int rightPad, int anchor){
        GridBagConstraints constraints = new GridBagConstraints();
        if (gridx >= 0){
            constraints.gridx=gridx;
        }

        if (gridy >= 0){
            constraints.gridy=gridy;
        }

        if (width >= 0){
            constraints.gridwidth=width;
        }

        if (height >= 0){
            constraints.gridheight=height;
        }

        if (fill >= 0){
            constraints.fill=fill;
        }

        if (weightX >= 0){
            constraints.weightx=weightX;
        }

        if (weightY >= 0){
            constraints.weighty=weightY;
        }

        if (topPad < 0){
            topPad = 0;
        }

        if (leftPad < 0){
            leftPad = 0;
        }

        if (bottomPad < 0){
            bottomPad = 0;
        }

        if (rightPad < 0){
            rightPad = 0;
        }

        constraints.insets = new Insets(topPad,leftPad,bottomPad,rightPad);


        if (anchor >= 0){
            constraints.anchor=anchor;
        }

        return constraints;
    }

    /**
     * Returns the option picked, YES, NO or CANCEL, or CLOSED_OPTION if the dialog is dismissed.
     */
    public static Object showConfirmationDialog(String localizationKey){
        NotifyDescriptor.Confirmation cf =
            new NotifyDescriptor.Confirmation(NbBundle.getMessage(PEMDataModel.class,localizationKey), NotifyDescriptor.YES_NO_CANCEL_OPTION);

        return DialogDisplayer.getDefault().notify(cf);
    }

    /**
     * Key variants read the text from PEMDataModel's bundle; a missing key makes NbBundle throw,
     * so no dialog appears.
     */
    public static void showErrorDialogUsingKey(String localizationKey){
        NotifyDescriptor.Message nd =
            new NotifyDescriptor.Message(NbBundle.getMessage(PEMDataModel.class,localizationKey), NotifyDescriptor.ERROR_MESSAGE);

        DialogDisplayer.getDefault().notify(nd);
    }

    public static void showErrorDialogUsingMessage(String message){
        NotifyDescriptor.Message nd =
            new NotifyDescriptor.Message(message, NotifyDescriptor.ERROR_MESSAGE);

        DialogDisplayer.getDefault().notify(nd);
    }

    public static void showSuccessDialogUsingKey(String localizationKey){
        NotifyDescriptor.Message nd =
            new NotifyDescriptor.Message(NbBundle.getMessage(PEMDataModel.class,localizationKey), NotifyDescriptor.INFORMATION_MESSAGE);

        DialogDisplayer.getDefault().notify(nd);
    }

    public static void showInfoDialogUsingMessage(String message){
        NotifyDescriptor.Message nd =
            new NotifyDescriptor.Message(message, NotifyDescriptor.INFORMATION_MESSAGE);

        DialogDisplayer.getDefault().notify(nd);
    }
    
    /**
     * Covers the whole main window and stays until useDefaultCursorForMainWindow runs, as
     * UserFolderChildren's request does in construct.
     */
    public static void useWaitCursorForMainWindow() {
        WindowManager.getDefault().getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    
    public static void useDefaultCursorForMainWindow() {
        WindowManager.getDefault().getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));        
    }
    
    public static void useWaitCursorForPanel(JPanel panel) {
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    
    public static void useDefaultCursorForPanel(JPanel panel) {
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));        
    }

   public static void useDefaultCursorForTool(String id) {
        // No tool-specific cursor handling.
    }
    
    public static void useWaitCursorForTool(String id) {
        // No tool-specific cursor handling.
    }
}
