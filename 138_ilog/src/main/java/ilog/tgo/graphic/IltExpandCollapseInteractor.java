package ilog.tgo.graphic;

import ilog.tgo.graphic.internal.IltJViewsCompositeWrapper;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvRect;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;

/**
 * <p>This interactor makes expand and collapse possible.</p>
 * <p>This interactor allows to collapse and expand
 * by double clicking on a network.</p>
 * @see ilog.tgo.graphic.IltNetwork
 * @see ilog.views.IlvObjectInteractor
 */
public class IltExpandCollapseInteractor
	extends IlvObjectInteractor
{
	/**
	 * Constructs a new <code>IltExpandCollapseInteractor</code>
	 * interactor.
	 */
	public IltExpandCollapseInteractor()
	{
	}

	/**
	 * Sets the specified graphic to be collapsed or expanded.
	 * @param manager The <code>IlvManager</code> to set to be collapsed or expanded.
	 * @param collapsed <code>true</code> to collapse the graphic,
	 * <code>false</code> to expand the graphic.
	 */
	public static void SetCollapsed(IlvManager manager, final boolean collapsed)
	{
		// The change is applied through the manager's parent graphic so it runs as an operation on
		// that graphic.
		IlvGraphic topGraphic = manager.getParent();

		topGraphic.applyToObject(manager, new IlvApplyObject() {

			public void apply(IlvGraphic obj, Object arg)
			{
				// The manager is assumed to be an IltNetwork; any other manager makes this cast
				// fail.
				IltNetwork network = (IltNetwork)obj;
				// Nothing is done when the network is already in the requested state.
				if (collapsed != network.isCollapsed())
				{
					// On collapse the pending scale is applied while the network is still
					// expanded. On expand it is applied after, at line 409, so the order depends
					// on direction.
					if (collapsed)
						applyPendingScaleFactor(network);
					if (collapsed && network.getCollapsedGraphic() instanceof IltJViewsCompositeWrapper
						&& ((IltJViewsCompositeWrapper)network.getCollapsedGraphic()).mustRepositionAtCollapse())
					{
						float cx = 0;
						float cy = 0;
						IlvRect bbox = null;
						IlvRect bboxExpand = network.computeExpansionBBox();
						// A zero-size expansion box skips recentering, and the collapsed graphic
						// stays where it is.
						if (bboxExpand.width != 0 || bboxExpand.height != 0)
						{
							// Center the collapsed graphic on the expanded area.
							bbox = ((IltJViewsCompositeWrapper)
									manager.getCollapsedGraphic()).boundingBox(null);
							// Center of the expanded area. For example, x=10 and width=100 give
							// cx=60; a 20-wide collapsed graphic then moves to x=50.
							cx = bboxExpand.x + bboxExpand.width*0.5f;
							cy = bboxExpand.y + bboxExpand.height*0.5f;
							manager.getCollapsedGraphic().move(cx - bbox.width*0.5f,
															cy - bbox.height*0.5f);
						}
					}
					network.setCollapsed(collapsed);
					if (!collapsed)
						applyPendingScaleFactor(network);
					if (!collapsed && network.getCollapsedGraphic() instanceof IltJViewsCompositeWrapper
						&& ((IltJViewsCompositeWrapper)network.getCollapsedGraphic()).mustRepositionAtExpand())
					{
						// On expand, the subnetwork is moved so it is centered on the collapsed
						// graphic's center.
						IlvRect bbox = ((IltJViewsCompositeWrapper)
								manager.getCollapsedGraphic()).boundingBox(null);
						IlvManager parent = network.getParent();
						IltNetwork.MoveSubNetwork(parent, network,
												  bbox.getCenterX(),
												  bbox.getCenterY());
					}
				}
			}

			protected void applyPendingScaleFactor(IlvManager manager)
			{
				// The property is consumed once. It is removed before scaling so that a second
				// call does not scale again.
				Double factor = (Double)manager.getProperty("__IltPendingFactor"); //$NON-NLS-1$
				if (factor != null)
				{
					manager.removeProperty("__IltPendingFactor"); //$NON-NLS-1$
					double f = factor.doubleValue();
					// A factor of exactly 1.0 is dropped without rescaling.
					if (f != 1.0)
					{
						IlvManager topLevelManager = manager.getParent();
						IltNetwork.ApplyScaleToSubNetwork(topLevelManager, manager, f);
					}
				}
			}
		}, null, true);
	}

	// Makes it possible to expand or collapse by double clicking on a composite graphic.
	public boolean processEvent(IlvGraphic obj,
								AWTEvent event,
								IlvObjectInteractorContext cntxt)
	{
		switch (event.getID())
		{
		// Only the release of a double click toggles the state; single and triple clicks return
		// false.
		case MouseEvent.MOUSE_RELEASED:
			IlvManager manager = (IlvManager)obj;
			MouseEvent mouseEvent = (MouseEvent)event;
			if (mouseEvent.getClickCount()==2)
			{
				SetCollapsed(manager, !(manager.isCollapsed()));
				return true;
			}
			break;
		}
		return false;
	}
}
