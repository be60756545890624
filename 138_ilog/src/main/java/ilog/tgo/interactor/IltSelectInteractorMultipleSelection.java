package ilog.tgo.interactor;

import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvGraphicVector;
import ilog.views.IlvManager;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvRect;
import ilog.views.interactor.IlvSelectInteractor;
import ilog.views.interactor.IlvSelectInteractorMultipleSelection;

/**
 * A class that selects multiple objects when the user interacts with the display.
 *
 */
public class IltSelectInteractorMultipleSelection extends IlvSelectInteractorMultipleSelection
{
	
	// --------------------------------------------------------------------------
	/**
	 * Creates an interactor to select multiple objects using a rectangle of
	 * selection.
	 * @param selectInteractor The primary select interactor.
	 */
	public IltSelectInteractorMultipleSelection(IlvSelectInteractor selectInteractor) {
		super(selectInteractor);
	}
	
	//------------------------------------------------------------
	/**
	 * Highlights the objects inside the rectangle of selection.
	 * @param r The rectangle of selection in view coordinates.
	 */
	protected void selectObjects(IlvRect r)
	{
		final IlvManager manager = getManager();
		
		// Hits are collected first and selected only after mapInside has finished walking the
		// manager.
		IlvGraphicVector v = new IlvGraphicVector(100); // Initial capacity : 100
		final IlvGraphicVector graphics = v;

		IlvApplyObject applyObject = new IlvApplyObject()
		{
			public void apply(IlvGraphic obj, Object arg)
			{
				graphics.addElement(obj);
			}
		};

		// r is in view coordinates; the view transformer maps it onto the manager's objects.
		manager.mapInside(applyObject, null, r, getTransformer(), true);
		for (IlvGraphicEnumeration graphicEnum = graphics.elements(); graphicEnum.hasMoreElements(); )
		{
			IlvGraphic obj = graphicEnum.nextElement();
			IlvGraphicBag b = obj.getGraphicBag();
			// Objects held directly by this manager are selected at once.
			if (b == manager)
			{
				// the object is in the main manager
				selectObject(obj);
			}
			else
			{
				// Test if the object belongs to a composite graphic which is in the manager
				while(null != b)
				{
					// Nested objects are selected only if some bag up their chain is this manager.
					// A chain that ends in null without reaching it leaves the object unselected.
					if(b == manager)
					{
						selectObject(obj);
						break;
					}
					b = b.getGraphicBag();
				}
			}
		}
	} // selectObjects

}
