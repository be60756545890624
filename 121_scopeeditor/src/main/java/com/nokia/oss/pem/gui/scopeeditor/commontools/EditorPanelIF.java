package com.nokia.oss.pem.gui.scopeeditor.commontools;

import javax.swing.Action;

/**
 * This interface implements the requirements for all panels on the right hand 
 * side of the UI. These panels require to work in slightly different manner than merely
 * an ordinary panel. The lifecycle of this panel is more tightly bond to the behaviour of 
 * whole editor. 
 * 
 */
public interface EditorPanelIF {

	/**
	 * This method is responsible for initializing the content of this panel
	 */
	public void initPanel(String title,CallBackActionIF saveToDBCallBackAction,Action action1,Action action2,Action removeAction);
	
	
	/**
	 * This method is responsible for creating all listeners which are in 
	 * the scope of editor panel. Note that this panel is a provider of 
	 * Strategy Pattern. It acts as a concrete strategy and helds only 
	 * those listeners which it requires to work properly. This method 
	 * encapsulates all the behaviour needed to register these listeners to 
	 * right places 
	 * 
	 */
	public void createAndAddListeners();
	
	/**
	 * This method is responsible for removing all the listeners inside this
	 * panel class. This method encapsulates all the behavior needed to unregister
	 * the listeners to right places otherwise memory leaks will occur.
	 */
	public void removeListeners();	
	
}
