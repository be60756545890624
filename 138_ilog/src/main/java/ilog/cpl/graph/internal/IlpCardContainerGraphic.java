package ilog.cpl.graph.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltCardItemContainer;

/**
 Class that handles the containment analysis surrounding a card item container.
 */
public class IlpCardContainerGraphic extends IlpContainerGraphic
{
	/**
	 Constructor.
	 Parameters are directly passed to the parent class.
	 */
	public IlpCardContainerGraphic(IlpGraphView view, IlpGraphic parentGraphic)
	{
		super(view, parentGraphic);

		// The cast throws ClassCastException unless the parent's object is an
		// IltCardItemContainer; the default renderer only builds this class for those.
		tgoparent = (IltCardItemContainer) IltObject.FromGraphic(view.wrapGraphic(parentGraphic));
	}

	/**
	 Method that returns <code>false</code>: this container cannot be collapsed.
	 */
	@Override
	public boolean isCollapsible()
	{
		return false;
	}

	/**
	 Method that returns <code>false</code>: the graphic of the container stays visible while expanded.
	 */
	@Override
	public boolean isInvisibleWhileExpanded()
	{
		return false;
	}

	/**
	 Actually removes a card item from this container.
	 @param graphic the graphic of the card item to remove
	 */
	@Override
	public void removeChild(IlpGraphic graphic)
	{
		IltObject item = IltObject.FromGraphic(view.wrapGraphic(graphic));

		// Objects that are not card items, including null, are ignored. There is no addChild
		// override, so adding through this container does nothing.
		if (item instanceof IltCardItem) {
			tgoparent.removeItem((IltCardItem) item);
		}
	}

	/**
	 * Local cache of the TGO object corresponding to this container.
	 */
	protected IltCardItemContainer tgoparent;
}
