/*
 * Converts clipboard contents for the openide ExClipboard. It gathers each O2MLDomainNodeIF found
 * under the node flavor, either in the single transferable or in every entry of a multi-transfer
 * object. If any are found, it returns a CompositeTransferable with the O2ML transferable from
 * O2MLDomainNodeUtil as primary and the original as secondary. If no node is found, or any
 * exception occurs, the input is returned unchanged.
 */
package com.nokia.oss.mofmet.metaif.dnd;

import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.interfaces.uimodule.o2ml.util.O2MLDomainNodeUtil;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.openide.ErrorManager;
import org.openide.util.datatransfer.ExClipboard;
import org.openide.util.datatransfer.ExTransferable;
import org.openide.util.datatransfer.MultiTransferObject;

/**
 * Convertor for O2ML nodes, which converts a single node or multiple nodes into a several
 * flavors for dropping.
 *
 *
 */
public class O2MLConvertor implements ExClipboard.Convertor {
    /**
     * Built once per class load. If it falls back to stringFlavor, string data fails the
     * instanceof check in addO2MLNode, so convert never finds a node.
     */
    private static final DataFlavor NODE_DATA_FLAVOR = createNodeFlavor();
    
    /* (non-Javadoc)
     * @see org.openide.util.datatransfer.ExClipboard.Convertor#convert(java.awt.datatransfer.Transferable)
     */
    public Transferable convert(Transferable t) {
        Transferable result = t; // pessimistic perspective
        try {
            List allO2MLNodes = new ArrayList();
            // determine if its a multiple drop.
            if (t.isDataFlavorSupported(ExTransferable.multiFlavor)) {
                // several nodes are dragged
                MultiTransferObject mto = (MultiTransferObject)
                    t.getTransferData(ExTransferable.multiFlavor);
                // Any exception raised by an entry aborts the whole conversion, even if earlier
                // entries held nodes.
                for (int i = 0; i < mto.getCount(); i++)
                    addO2MLNode(allO2MLNodes,mto.getTransferableAt(i));
            }else {
                // single node
                addO2MLNode(allO2MLNodes,t);
            }
            if (allO2MLNodes.size() > 0) {
                O2MLDomainNodeIF[] toDrop = (O2MLDomainNodeIF[]) allO2MLNodes.toArray(new O2MLDomainNodeIF[allO2MLNodes.size()]);
                Transferable o2mlTrans = O2MLDomainNodeUtil.getDefault().getTransferable(toDrop);
                // O2ML flavors come first, and every flavor of the original stays available
                // through the secondary.
                result = new CompositeTransferable(o2mlTrans,t);
            }
        } catch (Exception e) {
            // The exception is reported under this package's name, and the original transferable
            // is still returned.
            ErrorManager.getDefault().getInstance(this.getClass().getPackage().getName()).notify(ErrorManager.EXCEPTION,e);
        }
        return result;
    }
    
    private void addO2MLNode(List allO2MLNodes, Transferable t) throws UnsupportedFlavorException, IOException {
        if (t.isDataFlavorSupported(NODE_DATA_FLAVOR)) {
            Object data = t.getTransferData(O2MLConvertor.NODE_DATA_FLAVOR);
            if (data != null && data instanceof O2MLDomainNodeIF)
                allO2MLNodes.add(data);
        }
    }
    
    private static DataFlavor createNodeFlavor() {
        // If creating the node flavor fails, this value is kept and the failure is only reported.
        DataFlavor result = DataFlavor.stringFlavor; // fallback if the node flavor can't be created
        try {
            result = new DataFlavor("application/x-java-openide-nodednd;class=org.openide.nodes.Node");
        } catch (ClassNotFoundException e) {
            ErrorManager.getDefault().notify(ErrorManager.EXCEPTION,e);
        }
        return result;
    }
}
