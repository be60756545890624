package ilog.tgo.interactor;

import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltCompositeInteractiveProxy;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltChildrenModel;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltStateHolder;
import ilog.views.IlvGraphic;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.interactor.IlvSelectInteractorMoveSelection;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;

/**
 * The move objects interactor is used to move selections of objects by dragging one of the selections.
 * 
 * The object should first get selected by using the IltSelectInteractor.
 * The selected objects can also be moved with the arrow keys.
 * 
 */ 
public class IltSelectInteractorMoveSelection extends IlvSelectInteractorMoveSelection 
{

	/**
	 * The key stroke occurred in the view will move the selected objects 
	 * in the given direction by the given offset (in pixels).
	 */
	private float keyMoveStep = 1;

	
	
	/**
	 * Create a new move interactor linked with a given select interactor.
	 * 
	 * @param selectInteractor The select interactor this interactor is linked with.
	 */
	public IltSelectInteractorMoveSelection(IltSelectInteractor selectInteractor)
	{
		super(selectInteractor);
		// Enables key events for this interactor so that processKeyEvent receives the arrow keys;
		// without it the keyboard moves never run.
		enableEvents(AWTEvent.KEY_EVENT_MASK);
	}
	
	

	/**
	 * Starts the translation of selections.
	 * 
	 * @param e AWT event
	 * @param x Current x pixel position
	 * @param y Current y pixel position
	 */
	@Override
	protected boolean trigger(AWTEvent e, float x, float y)
	{
		boolean v = super.trigger(e, x, y);
		((IltSelectInteractor)this.getSelectInteractor()).processEvent(e);
		return v;
	}

	
	/**
	 * Get the bounding box to translate at offset 0.
	 * <P>
	 * In the TGO implementation, if the graphic object is a IltCompositeInteractiveProxy
	 * whose parent represents a BTS, and the interactor is not in opaque mode or the
	 * view is zoomed out, then the union of the bounding boxes of the BTS detail
	 * objects is returned.
	 * 
	 * @param obj The selected object (a graphic object).
	 * @param t The transformer of the view.
	 * @return The area used for selection translation.
	 */
	@Override
	protected IlvRect getSelectionBoundingBox(IlvGraphic obj, IlvTransformer t)
	{
		boolean opaqueMode = isOpaqueMode();
		// Only proxies are special-cased, and only when not in opaque mode or when zoomed out
		// (zoom factor below 1). All other cases fall back to the base bounding box.
		if(obj instanceof IltCompositeInteractiveProxy && (!opaqueMode || t.zoomFactor() < 1))
		{
			IltBTS bts = null;
			IltCompositeGraphic parent = (IltCompositeGraphic) ((IltCompositeGraphic)((IltCompositeInteractiveProxy)obj).getGraphic()).getParentGraphic();
			if(parent != null)
			{
				IltObject object = IltObject.FromGraphic(parent);
				if(object instanceof IltBTS)
				{
					bts = (IltBTS) object;
					IltCompositeGrapher gper = parent.getManager();
					IltChildrenModel slotsModel = bts.getDetailObjects();
					int nbChild = slotsModel.getChildCount();
					IlvRect rect = null;
					for(int j = 0; j < nbChild; j++)
					{
						IltStateHolder child = slotsModel.getChild(j);
						if(child instanceof IltObject)
						{
							IltObject childObject = (IltObject) child;
							IltCompositeGraphic g = (IltCompositeGraphic) childObject.getGraphic(gper);
							if(g != null)
							{
								if(null == rect)
								{
									// The first detail box found starts the union; each later one
									// is added into it.
									rect = g.boundingBoxAllParts(t);
								}
								else
								{
									rect.add(g.boundingBoxAllParts(t));
								}
							}
						}
					}
					// Returns null when no detail object of the BTS has a graphic in this grapher.
					return rect;
				}
			}
		}
		return super.getSelectionBoundingBox(obj, t);
	}

	
	
	
	/**
	 * Process the specified KeyEvent.
	 * This is called from processEvent when a KeyEvent occurs.
	 */
	@Override
	protected void processKeyEvent(KeyEvent e)
	{
		if(getSelectInteractor().isMoveAllowed())
		{
			// keyMoveStep is a float but dx and dy are ints, so the compound assignments truncate.
			// A step of 2.7 moves 2 pixels, and a step below 1 moves nothing.
			int dx = 0, dy = 0;
			
			// Only KEY_PRESSED moves the selection. Released and typed events leave dx and dy at
			// 0.
			switch(e.getID())
			{
				case KeyEvent.KEY_PRESSED:
					switch(e.getKeyCode())
					{
						case KeyEvent.VK_RIGHT:
							dx += keyMoveStep;
							break;
						case KeyEvent.VK_LEFT:
							dx -= keyMoveStep;
							break;
						case KeyEvent.VK_UP:
							dy -= keyMoveStep;
							break;
						case KeyEvent.VK_DOWN:
							dy += keyMoveStep;
							break;
					}
					break;
			}
			if(dx != 0 || dy != 0)
				this.translateSelections(dx, dy);
		}

		// Base key processing always runs, even when moving is not allowed or a move was just
		// made.
		super.processKeyEvent(e);
	}
}
