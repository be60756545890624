package ilog.cpl.network.interactor;

import ilog.cpl.graph.interactor.IlpGraphEditEquipmentObjectInteractor;
import ilog.cpl.network.interactor.internal.IlpEditEquipmentViewsInteractor;
import ilog.views.IlvManagerViewInteractor;

/**
 * An interactor for editing objects in a network view.
 * <BR>This interactor is a specialization of the <code>IlpGraphEditEquipmentObjectInteractor</code>
 * whose views interactor listens to the network model.
 */
public class IlpEditEquipmentObjectInteractor
	extends IlpGraphEditEquipmentObjectInteractor
{
	/**
	 * Supplies the network views interactor, which registers on the network model and uses this
	 * interactor to find its view.
	 */
	protected IlvManagerViewInteractor createViewsInteractor() {
        return new IlpEditEquipmentViewsInteractor(this);

	}

}
