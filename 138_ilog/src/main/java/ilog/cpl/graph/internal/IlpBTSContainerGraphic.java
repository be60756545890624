package ilog.cpl.graph.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltBTSAntenna;
import ilog.tgo.model.IltBTSDefaultModel;
import ilog.tgo.model.IltObject;

/**
 Class that handles the containment analysis surrounding a BTS object.
 */
public class IlpBTSContainerGraphic extends IlpContainerGraphic
{
	/**
	 Constructor.
	 Parameters are directly passed to the parent class.
	 */
	public IlpBTSContainerGraphic(IlpGraphView view, IlpGraphic parentGraphic)
	{
		super(view, parentGraphic);
		
		// The cast throws ClassCastException unless the parent's object is an IltBTS;
		// IlpDefaultContainerRenderer only builds this class for IltBTS objects.
		tgoparent = (IltBTS) IltObject.FromGraphic(view.wrapGraphic(parentGraphic));
	}

	/**
	 A BTS container is not collapsible.
	 @return false.
	 */
	@Override
	public boolean isCollapsible()
	{
		return false;
	}

	/**
	 The BTS graphic stays visible while the container is expanded.
	 @return false.
	 */
	@Override
	public boolean isInvisibleWhileExpanded()
	{
		return false;
	}

	/**
	 Actually adds an equipment or an antenna into a BTS.
	 */
	@Override
	public void addChild(IlpGraphic item)
	{
		IltCompositeGraphic compItem = view.wrapGraphic(item);
		
		IltObject equip = IltObject.FromGraphic(compItem);
		
		// Antennas join the BTS child list, while anything else fills the single equipment slot
		// and replaces whatever equipment was there.
		if (equip instanceof IltBTSAntenna) {
			((IltBTSDefaultModel) tgoparent.getDetailObjects()).addChild(equip);
		} else {
			// The equipment is moved to the BTS center in the item's own manager before it is
			// stored, so it is drawn over the BTS.
			IltGraphicManager mainManager = compItem.getManagerNotNull();
			equip.setCenterPoint(mainManager, tgoparent.getCenterPoint(mainManager));
			((IltBTSDefaultModel) tgoparent.getDetailObjects()).setEquipment(equip);
		}
	}
	
	/**
	 Actually removes an equipment or an antenna from a BTS.
	 */
	@Override
	public void removeChild(IlpGraphic item)
	{
		IltObject tgoitem = IltObject.FromGraphic(view.wrapGraphic(item));
		
		// Any non-antenna item clears the equipment slot, even if it is not the equipment
		// currently stored.
		if (tgoitem instanceof IltBTSAntenna) {
			((IltBTSDefaultModel) tgoparent.getDetailObjects()).removeChild(tgoitem);
		} else {
			((IltBTSDefaultModel) tgoparent.getDetailObjects()).setEquipment(null);
		}
	}
	
	/**
	 * Local cache of the TGO object corresponding to this container.
	 */
	protected IltBTS tgoparent;
}
