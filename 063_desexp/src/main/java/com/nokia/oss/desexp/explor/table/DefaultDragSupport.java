package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.interfaces.uimodule.o2ml.util.O2MLDomainNodeUtil;

import java.awt.datatransfer.Transferable;

import org.openide.nodes.Node;

/**
 * Builds the drag Transferable from the rows currently selected in the table.
 */
public class DefaultDragSupport implements DragSupport {

	/**
	 * DefaultDragSupport creates Transferable from selected 
	 * Table Nodes.
	 * 
	 * Selected Nodes are delivered as O2MLDomainNodeIF instances.
	 * Transferable is created with the help of O2MLDomainNodeUtil because
	 * Nodes in given table are O2ML Nodes. 
	 * 
	 */
	public Transferable createTransferable(EntityTable table) {
	    //Get selected Nodes from given table and return as O2MLDomainNodeIf
		O2MLDomainNodeIF[] nodes = getO2mlDomainNodeIf(table);
		return O2MLDomainNodeUtil.getDefault().getTransferable(nodes);
	}

	/**
	 * Get a selected nodes array from EntityTable and return them as 
	 * a O2MLDomainNodeIF array. This array is used when building Transferable. 
	 *  
	 * @param table
	 * @return selected nodes of the table as O2ML Node interfaces
	 */
	protected O2MLDomainNodeIF[] getO2mlDomainNodeIf(EntityTable table) {
		// Both casts assume an EntityTableSelectionModel and selected nodes that implement
		// O2MLDomainNodeIF. An empty selection gives an empty array.
		EntityTableSelectionModel model = (EntityTableSelectionModel) table.getSelectionModel();
		Node[] selectedEntities = model.getSelectedNodes();
		O2MLDomainNodeIF[] o2mlNodes = new O2MLDomainNodeIF[selectedEntities.length];
		for (int i = 0; i < selectedEntities.length; i++) {
			o2mlNodes[i] = (O2MLDomainNodeIF) selectedEntities[i];
		}
		return o2mlNodes;
	}
}
