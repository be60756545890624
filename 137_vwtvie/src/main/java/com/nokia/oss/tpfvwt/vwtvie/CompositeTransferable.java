/*
 * Combines two Transferables into one. The flavor list is the primary's flavors followed by the
 * secondary's, and a flavor counts as supported if either source supports it. Data requests go to
 * the primary when it supports the flavor, and to the secondary otherwise.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Implementation of {@link Transferable} that holds two {@link Transferable}s internally.
 * 
 */
public class CompositeTransferable implements Transferable{
	
	private static final long serialVersionUID = 1L;

	private Transferable myPrimary;
	
	private Transferable mySecondary;
	
	private transient DataFlavor[] myFlavors;
	
	public CompositeTransferable(Transferable primary, Transferable secondary) {
		myPrimary = primary;
		mySecondary = secondary;
	}
	
	public DataFlavor[] getTransferDataFlavors() {
		if (myFlavors == null) {
			DataFlavor[] primary = myPrimary.getTransferDataFlavors();
			DataFlavor[] secondary = mySecondary.getTransferDataFlavors();
			// The combined array is built once and cached. For example, 2 primary and 3 secondary
			// flavors give 5 entries, with the primary's at indexes 0 and 1. Duplicate flavors are
			// kept.
			DataFlavor[] flavors = new DataFlavor[primary.length + secondary.length];
			System.arraycopy(primary, 0, flavors, 0, primary.length);
			System.arraycopy(secondary, 0, flavors, primary.length, secondary.length);
			// If two threads race, the first array stored wins, so every caller gets the same
			// cached array.
			synchronized(this) {
				if (myFlavors == null) {
					myFlavors = flavors;
				}
			}
		}
		return myFlavors;
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return myPrimary.isDataFlavorSupported(flavor) || mySecondary.isDataFlavorSupported(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException,
			IOException {
		Object data;
		// The primary wins when both sources support the flavor. An unsupported flavor is passed
		// to the secondary, which decides whether to throw.
		if (myPrimary.isDataFlavorSupported(flavor)) {
			data = myPrimary.getTransferData(flavor);
		}
		else {
			data = mySecondary.getTransferData(flavor);
		}
		return data;
	}

}
