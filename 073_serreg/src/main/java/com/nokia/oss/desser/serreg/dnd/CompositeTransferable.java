/*
 * Presents two transferables as one: flavors are the primary's followed by the secondary's, either
 * may support a flavor, and data comes from the primary whenever it supports the flavor.
 */
package com.nokia.oss.desser.serreg.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class CompositeTransferable implements Transferable
{
    private Transferable myPrimary;
    private Transferable mySecondary;
    private transient DataFlavor[] myFlavors;

    public CompositeTransferable(Transferable primary, Transferable secondary)
    {
        myPrimary = primary;
        mySecondary = secondary;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors()
    {
        // The merged array is built once and cached. For example, 2 primary and 3 secondary
        // flavors give 5 entries, with the primary's first.
        if (myFlavors == null)
        {
            DataFlavor[] primary = myPrimary.getTransferDataFlavors();
            DataFlavor[] secondary = mySecondary.getTransferDataFlavors();
            DataFlavor[] flavors = new DataFlavor[primary.length + secondary.length];
            System.arraycopy(primary, 0, flavors, 0, primary.length);
            System.arraycopy(secondary, 0, flavors, primary.length, secondary.length);

            synchronized (this)
            {
                if (myFlavors == null)
                {
                    myFlavors = flavors;
                }
            }
        }
        // A copy is returned so callers cannot alter the cached array.
        return myFlavors.clone();
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return myPrimary.isDataFlavorSupported(flavor) || mySecondary.isDataFlavorSupported(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor)
            throws UnsupportedFlavorException, IOException
    {
        Object data;
        // A flavor both offer is served by the primary; any other falls through to the secondary,
        // whose exception reaches the caller.
        if (myPrimary.isDataFlavorSupported(flavor))
        {
            data = myPrimary.getTransferData(flavor);
        }
        else
        {
            data = mySecondary.getTransferData(flavor);
        }
        return data;
    }
}
