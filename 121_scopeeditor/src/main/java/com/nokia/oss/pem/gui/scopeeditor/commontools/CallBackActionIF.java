/*
 * Callback pair reporting whether an operation succeeded or failed.
 */
package com.nokia.oss.pem.gui.scopeeditor.commontools;

public interface CallBackActionIF {

	public void success();
	
	public void failure(); 
	
}
