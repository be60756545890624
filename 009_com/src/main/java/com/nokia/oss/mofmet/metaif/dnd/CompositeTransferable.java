/*
 * Presents two Transferables as one. The flavor list is the primary's flavors followed by the
 * secondary's, and a flavor counts as supported when either side supports it. Data comes from the
 * primary whenever the primary supports the flavor, so the primary wins where both offer it.
 */
package com.nokia.oss.mofmet.metaif.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class CompositeTransferable implements Transferable {
    private static final long serialVersionUID = 1L;
    private Transferable myPrimary;
    private Transferable mySecondary;
    /**
     * Holds the joined flavor list, null until the first getTransferDataFlavors call and never
     * reset afterwards, so later changes in either delegate are not reflected.
     */
    private transient DataFlavor[] myFlavors;
    
    public CompositeTransferable(Transferable primary, Transferable secondary) {
       myPrimary = primary;
       mySecondary = secondary;
    }    
    
    public DataFlavor[] getTransferDataFlavors() {
        if(myFlavors==null) {
            // only the assignment is synchronized; concurrent callers may
            // compute the flavors more than once, which is harmless
            DataFlavor[] primary = myPrimary.getTransferDataFlavors();
            DataFlavor[] secondary = mySecondary.getTransferDataFlavors();
            // Example: a primary with 2 flavors and a secondary with 3 give 5 entries, with the
            // secondary's at indexes 2 to 4. A flavor offered by both appears twice.
            DataFlavor[] local = new DataFlavor[primary.length + secondary.length];
            System.arraycopy(primary,0, local, 0,primary.length);
            System.arraycopy(secondary,0, local, primary.length,secondary.length);
            synchronized(this) {
                if (null == myFlavors)
                    myFlavors = local;
            }
        }
        return myFlavors;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return myPrimary.isDataFlavorSupported(flavor) || mySecondary.isDataFlavorSupported(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        Object result;
        if (myPrimary.isDataFlavorSupported(flavor)) {
            result = myPrimary.getTransferData(flavor);
        }else {
            result = mySecondary.getTransferData(flavor); // if not supported exception is thrown here
        }
        return result;
    }            
    
}
