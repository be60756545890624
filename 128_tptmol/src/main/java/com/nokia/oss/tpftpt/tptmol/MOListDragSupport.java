/*
 * Builds the drag payload for the MO list table as a composite of two transferables: one holding
 * the domain entities behind the dragged nodes, and one from the handling that DefaultDragSupport
 * gives the table.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desexp.explor.table.DefaultDragSupport;
import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityTransferable;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofmet.metaif.dnd.CompositeTransferable;

import java.awt.datatransfer.Transferable;

public class MOListDragSupport extends DefaultDragSupport {
    public MOListDragSupport() {
    }

    public Transferable createTransferable(EntityTable table) {        
        O2MLDomainNodeIF[] nodes = getO2mlDomainNodeIf(table);
        DomainEntity[] entities = new DomainEntity[nodes.length];
        for (int i = 0 ; i<nodes.length ; i++) {
            // A node that is not a ServiceRegistryNode leaves a null at its index, so the array
            // keeps the order and length of the nodes.
            entities[i] = getDomainEntity(nodes[i]);            
        }

        Transferable o2mlTransferable = getTransferable(table);
        Transferable domainEntityTransferable = getDomainEntityTransferable(entities);
        return new CompositeTransferable(domainEntityTransferable, o2mlTransferable);
    }

    private DomainEntity getDomainEntity(O2MLDomainNodeIF node) {
        if(node instanceof ServiceRegistryNode) {
            ServiceRegistryNode serviceRegistryNode = (ServiceRegistryNode)node;
            return serviceRegistryNode.getDomainEntity();
        }
        return null;
    }
    
    protected DomainEntityTransferable getDomainEntityTransferable(DomainEntity[] domainEntities) {
       return new DomainEntityTransferable(domainEntities);
    }
    
    protected Transferable getTransferable(EntityTable table) {
        // Calls the superclass version explicitly; calling createTransferable here would reach the
        // override in this class and recurse.
        return super.createTransferable(table);
    }

}
