/*
 * Joins a domain-entity transferable and an ETable transferable, so that one transfer from the
 * table offers both kinds of data. Data requests and support checks try the domain-entity side
 * first and fall back to the ETable side. The flavor list holds the ETable flavors followed by the
 * domain-entity flavors.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityTransferable;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.netbeans.swing.etable.ETableTransferable;

public class TableViewETableTransferable extends ETableTransferable {
    /**
     * Empty until first requested; an empty array means the list has not been built yet.
     */
    private DataFlavor[] dataFlavors = new DataFlavor [] {};
    private ETableTransferable eTableTransferable;
    private DomainEntityTransferable domainEntityTransferable;
    
    public TableViewETableTransferable(ETableTransferable etableTransferable,
                                       DomainEntityTransferable entityTransferable) {
        // The superclass gets an empty string, and every query is passed to the two wrapped
        // transferables instead.
        super("");
        this.eTableTransferable = etableTransferable;
        this.domainEntityTransferable = entityTransferable;
    }
    

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException,
            IOException {
        // For a flavor that both sides support, the domain-entity data wins.
        if (domainEntityTransferable.isDataFlavorSupported(flavor)) {
            return domainEntityTransferable.getTransferData(flavor);
        }
        return eTableTransferable.getTransferData(flavor);
    }

    public DataFlavor[] getTransferDataFlavors() {
        // Built once and then cached; if neither source reports any flavors, the result stays
        // empty and is rebuilt on each call.
        if (dataFlavors.length == 0) {
            DataFlavor[] etableFlavor = eTableTransferable.getTransferDataFlavors();
            DataFlavor[] domainEntityFlavor = domainEntityTransferable
                    .getTransferDataFlavors();
            List<DataFlavor> allDataFlavors = new ArrayList<DataFlavor>();
            if (etableFlavor != null && etableFlavor.length > 0) {
                allDataFlavors.addAll(Arrays.asList(etableFlavor));
            }
            if (domainEntityFlavor != null && domainEntityFlavor.length > 0) {
                allDataFlavors.addAll(Arrays.asList(domainEntityFlavor));
            }
            dataFlavors = allDataFlavors.toArray(new DataFlavor[allDataFlavors.size()]);
        }
        return dataFlavors;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return domainEntityTransferable.isDataFlavorSupported(flavor) ||
                eTableTransferable.isDataFlavorSupported(flavor);
    }

}
