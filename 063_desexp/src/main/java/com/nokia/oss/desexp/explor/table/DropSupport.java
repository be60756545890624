/*
 * The contract for a drop target: the flavors it accepts, and how a drop is handled.
 */
package com.nokia.oss.desexp.explor.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * DropSupport interface
 */
public interface DropSupport {

	boolean drop(Transferable t);
	
	DataFlavor[] getSupportedDropFlavors();

}
