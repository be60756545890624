/*
 * Packages a ViewContents for drag-and-drop or clipboard transfer under several data flavors at
 * once: the contents object itself, its XML text, and every flavor offered by an entity
 * transferable and an O2ML transferable built from the same entities. The constructor builds both
 * delegates from contents.getEntities(). getTransferData and isDataFlavorSupported test flavors in
 * the same order: own flavor, string, entity delegate, then O2ML delegate. So a flavor both
 * delegates support is served by the entity one. getTransferDataFlavors lists flavors in that
 * order too and caches the combined array.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityTransferable;
import com.nokia.oss.desmdl.mdlcor.model.O2mlKey;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLTransferNode;
import com.nokia.oss.interfaces.uimodule.o2ml.util.O2MLDomainNodeUtil;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class ViewTransferable implements Transferable {

	private static final long serialVersionUID = 1L;

	private Transferable myEntityTransferable;

	private Transferable myO2MLTransferable;

	private ViewContents myContens;

	private DataFlavor[] myFlavors;

	public ViewTransferable(final ViewContents contents) {
		super();
		myContens = contents;
		DomainEntity[] entities = contents.getEntities();

		myEntityTransferable = new DomainEntityTransferable(entities);
		myO2MLTransferable = createO2MLTransferable(entities);
	}

	/**
	 * Flavors not matched earlier fall through to the O2ML delegate without a prior support check,
	 * so what happens for an unknown flavor is left to that delegate.
	 */
	public Object getTransferData(final DataFlavor flavor)
			throws UnsupportedFlavorException, IOException {
		Object data = null;
		if (ViewContents.DATA_FLAVOR.equals(flavor)) {
			data = myContens;
		} else if (DataFlavor.stringFlavor.equals(flavor)) {
			data = myContens.toXML();
		} else if (myEntityTransferable.isDataFlavorSupported(flavor)) {
			data = myEntityTransferable.getTransferData(flavor);
		} else {
			data = myO2MLTransferable.getTransferData(flavor);
		}
		return data;
	}

	public DataFlavor[] getTransferDataFlavors() {
		if (myFlavors == null) {
			DataFlavor[] entityFlavors = myEntityTransferable
					.getTransferDataFlavors();
			DataFlavor[] o2mlFlavors = myO2MLTransferable
					.getTransferDataFlavors();
			// Example: one entity flavor and two O2ML flavors give an array of five, with the
			// contents flavor at 0, string at 1, the entity flavor at 2 and the O2ML flavors at 3
			// and 4.
			myFlavors = new DataFlavor[2 + entityFlavors.length
					+ o2mlFlavors.length];
			myFlavors[0] = ViewContents.DATA_FLAVOR;
			myFlavors[1] = DataFlavor.stringFlavor;
			System.arraycopy(entityFlavors, 0, myFlavors, 2,
					entityFlavors.length);
			System.arraycopy(o2mlFlavors, 0, myFlavors,
					2 + entityFlavors.length, o2mlFlavors.length);
		}
		// A copy is returned so callers cannot reorder or overwrite the cached array.
		return myFlavors.clone();
	}

	public boolean isDataFlavorSupported(final DataFlavor flavor) {
		return ViewContents.DATA_FLAVOR.equals(flavor)
				|| DataFlavor.stringFlavor.equals(flavor)
				|| myEntityTransferable.isDataFlavorSupported(flavor)
				|| myO2MLTransferable.isDataFlavorSupported(flavor);
	}

	/**
	 * Builds one O2ML transfer node per entity, in entity order, from the adaptation id, release,
	 * class definition id and keys of each entity's O2ML key. An empty entity array yields an
	 * empty node array.
	 */
	private Transferable createO2MLTransferable(
			final DomainEntity[] entities) {
		O2MLDomainNodeIF[] allNodes = new O2MLDomainNodeIF[entities.length];
		for (int i = 0; i < allNodes.length; i++) {
			O2mlKey key = entities[i].getKey().getO2mlKey();
			allNodes[i] = new O2MLTransferNode(key.getAdaptationId(),
					key.getAdaptationRelease(), key.getClassDefId(),
					key.getKeys());
		}
		return O2MLDomainNodeUtil.getDefault().getTransferable(allNodes);
	}
}
