/*
 * Static Swing helpers. Components are added to a panel or window through one GridBagConstraints
 * builder, dialogs are shown with text from a bundle key or from raw text, and cursors switch
 * between wait and default. Both add methods share getConstraints, so its negative-means-default
 * rule applies to either one.
 */
package com.nokia.oss.pem.gui.scopeeditor.commontools;

import com.nokia.oss.pem.gui.scopeeditor.GeneratedNBTool;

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

public class GuiUtils {

	
	public static void addComponent(JPanel panelWhereToAdd,Component componentToAdd,int gridx,int gridy,int gridWidth,int gridHeight,int fill,double weightX,double weightY,int padTop,int padLeft,int padBottom,int padRight, int anchor){
		panelWhereToAdd.add(componentToAdd,getConstraints(gridx,gridy,gridWidth,gridHeight,fill,weightX,weightY,padTop,padLeft,padBottom,padRight,anchor));
	}
	
	public static void addComponentToTopComponent(TopComponent tc,Component componentToAdd,int gridx,int gridy,int gridWidth,int gridHeight,int fill,double weightX,double weightY,int padTop,int padLeft,int padBottom,int padRight, int anchor){
		tc.add(componentToAdd,getConstraints(gridx,gridy,gridWidth,gridHeight,fill,weightX,weightY,padTop,padLeft,padBottom,padRight,anchor));
	}
	
	/**
	 * A negative grid, fill, weight or anchor argument leaves the GridBagConstraints default in
	 * place, while negative padding becomes zero. For example, gridx -1, fill HORIZONTAL and
	 * padTop -5 keep gridx at RELATIVE, set fill to HORIZONTAL and give a top inset of 0. Since
	 * RELATIVE is -1, it cannot be set for gridWidth or gridHeight here; those stay at 1.
	 * REMAINDER, which is 0, passes through.
	 */
	private static GridBagConstraints getConstraints(int gridx,int gridy,int gridWidth,int gridHeight,int fill,double weightX,double weightY,int padTop,int padLeft,int padBottom,int padRight, int anchor){
		GridBagConstraints constraints = new GridBagConstraints();
		if(gridx >= 0){
			constraints.gridx = gridx;
		}
		if(gridy >= 0){
			constraints.gridy = gridy;
		}
		if(gridWidth >= 0){
			constraints.gridwidth = gridWidth;
		}
		if(gridHeight >= 0){
			constraints.gridheight = gridHeight;
		}
		if(fill >= 0){
			constraints.fill = fill;
		}
		if(weightX >= 0){
			constraints.weightx = weightX;
		}
		if(weightY >= 0){
			constraints.weighty = weightY;
		}
		// Padding is clamped rather than skipped because the insets are always replaced by a new
		// object built from these four values.
		if(padTop < 0){
			padTop = 0;
		}
		if(padLeft < 0){
			padLeft = 0;
		}
		if(padBottom < 0){
			padBottom = 0;
		}
		if(padRight < 0){
			padRight = 0;
		}
		constraints.insets = new Insets(padTop, padLeft, padBottom, padRight);
		if(anchor >= 0){
			constraints.anchor = anchor;
		}
		
		return constraints;
	}

	
	public static Object showConfirmationDialog(String localizationKey){
		// The text comes from the bundle beside GeneratedNBTool. The returned object is the option
		// the user picked, such as NotifyDescriptor.YES_OPTION.
		NotifyDescriptor.Confirmation cf = new NotifyDescriptor.Confirmation(NbBundle.getMessage(GeneratedNBTool.class,localizationKey),NotifyDescriptor.YES_NO_OPTION);
		return DialogDisplayer.getDefault().notify(cf);
	}
	
	public static void showErrorDialogUsingKey(String localizationKey) {
		NotifyDescriptor.Message nd = new NotifyDescriptor.Message(NbBundle.getMessage(GeneratedNBTool.class, localizationKey),NotifyDescriptor.ERROR_MESSAGE);
		DialogDisplayer.getDefault().notify(nd);
	}
	
	public static void showErrorDialogUsingMessage(String message) {
		NotifyDescriptor.Message nd = new NotifyDescriptor.Message(message,NotifyDescriptor.ERROR_MESSAGE);
		DialogDisplayer.getDefault().notify(nd);
	}

	public static void showSuccessDialogUsingKey(String localizationKey) {
		NotifyDescriptor.Message nd = new NotifyDescriptor.Message(NbBundle.getMessage(GeneratedNBTool.class, localizationKey),NotifyDescriptor.INFORMATION_MESSAGE);
		DialogDisplayer.getDefault().notify(nd);
	}
	
	public static void showSuccessDialogUsingMessage(String message) {
		NotifyDescriptor.Message nd = new NotifyDescriptor.Message(message,NotifyDescriptor.INFORMATION_MESSAGE);
		DialogDisplayer.getDefault().notify(nd);
	}

	public static void useWaitCursorForMainWindow(){
		WindowManager.getDefault().getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
	
	public static void useDefaultCursorForMainWindow(){
		WindowManager.getDefault().getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * Cursor helpers come in pairs: the default cursor must be restored by a separate call after
	 * the wait cursor, because nothing here does it.
	 */
	public static void useWaitCursorForPanel(JPanel panel){
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
	
	public static void useDefaultCursorForPanel(JPanel panel){
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	
	
}
