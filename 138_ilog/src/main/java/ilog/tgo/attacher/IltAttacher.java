package ilog.tgo.attacher;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltDecorationContainer;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.util.Trace;
import ilog.util.internal.IlFastMap;

import java.util.Collection;
import java.util.Collections;
import java.util.Vector;

/**
 * Base class of objects that attach decorations to a composite graphic.
 * Decorations are kept per {@link IltDecorationPosition decoration position}.
 * @see ilog.tgo.attacher.IltAttachStrategy
 */
public abstract class IltAttacher implements IltDecorationContainer
{
	//---------------------------------------------------------------------------
	static
	{
		Trace.BeginInit(IltAttacher.class);
		Trace.EndInit(IltAttacher.class);
	}

	//---------------------------------------------------------------------------
	public
	IltAttacher(IltCompositeGraphic container)
	{
		// The container is stored as given; no null check is made here.
		setGraphic(container);
	}

	//---------------------------------------------------------------------------
	/**
	 * (Re)attaches decorations to <code>root</code> graphic aggregate.
	 * <br>While {@link #attachImpl} runs, the specified root
	 * is the {@link #getRoot root} of the attacher; it is reset to
	 * <code>null</code> afterwards.
	 * @param root
	 *          the root of the composite graphic to which <i>decorations</i>
	 *          should be attached
	 * @see #getRoot
	 */
	public void
	attach(IltcGraphicElementAggregate root)
	{
		// The root is non-null only while attachImpl runs. If attachImpl throws, setRoot(null) is
		// not reached and the root stays set.
		setRoot(root);
		attachImpl();
		setRoot(null);
	}

	/**
	 * Subclasses can rely on getRoot() being non-null only when called through attach.
	 */
	public abstract void attachImpl();

	//---------------------------------------------------------------------------
	/**
	 * Specifies the graphic that attacher acts on.
	 * @param graphic
	 *          the graphic object
	 */
	public void
	setGraphic(IltCompositeGraphic graphic)
	{
		_graphic = graphic;
	}

	public IltCompositeGraphic
	getGraphic()
	{
		return _graphic;
	}

	public void
	setBase(IltcGraphicElement base)
	{
		// The base can be assigned once. After a non-null base is set, any further call throws
		// Error, including setBase(null). A call with null on an unset base leaves it unset.
		if (_base != null)
			throw new Error("a base element has already been specified");
		_base = base;
	}

	// --------------------------------------------------------------------------
	/**
	 * Gets the graphic element, which is used as the base of decorations.
	 * @return the base element, or null if no base has been specified.
	 */
	public IltcGraphicElement getBase() { return _base; }

	// --------------------------------------------------------------------------
	private void
	setRoot(IltcGraphicElementAggregate root)
	{
		_root = root;
	}

	// --------------------------------------------------------------------------
	/**
	 * Gets the root of the graphic aggregate. 
	 * @return the aggregate being attached to, or <code>null</code> outside
	 * of {@link #attach}.
	 */
	public IltcGraphicElementAggregate
	getRoot()
	{
		return _root;
	}

	//---------------------------------------------------------------------------
	/**
	 * Add a new decoration <i>theElement</i> in the graphic aggregate
	 * starting at position <i>dp</i>.
	 * @param dp
	 *           The position to use to attach the element.
	 *@param theElement
	 *          	 the new decoration element to insert
	 */
	public void
	addDecoration(IltDecorationPosition dp, IltcGraphicChild theElement)
	{
		// The per-position vector is created on first add and then kept. Elements stay in
		// insertion order.
		Vector decorations_dp = decorations.get(dp);
		if (decorations_dp == null) {
			decorations_dp = new Vector();
			decorations.put(dp, decorations_dp);
		}
		decorations_dp.addElement(theElement);
	}

	// --------------------------------------------------------------------------
	/**
	 * Removes all decorations started at the specified position.
	 * @param dp
	 *          the position from which all decoration elements must be removed
	 */
	public void
	removeDecorations(IltDecorationPosition dp)
	{
		// The vector is emptied but kept in the map, so countDecorations then returns 0 and
		// getDecorationsAt returns that same empty vector.
		Vector decorations_dp = decorations.get(dp);
		if (decorations_dp != null)
			decorations_dp.removeAllElements();
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the last inserted decoration element at the specified position.
	 *@param dp
	 *           The position to get the decoration element from.
	 *@return the base element for the base position, otherwise the last
	 * decoration of the list starting at position <i>dp</i> 
	 * or <code>null</code> if there are no decoration.
	 */
	public IltcGraphicChild
	getLastDecorationAt(IltDecorationPosition dp)
	{
		// Compared by identity. The Base position is answered from _base only, so decorations
		// added at Base through addDecoration are never returned here.
		if (dp == IltDecorationPosition.Base) 
			return _base;

		Vector decorations_dp = decorations.get(dp);
		if (decorations_dp == null) 
			return null;
		
		int cnt = decorations_dp.size();
		if (cnt == 0)
			return null;

		// The last element is the most recently added one. For example, after adding a and then b
		// at dp, this returns b.
		return (IltcGraphicChild)decorations_dp.elementAt(cnt - 1);
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the number of decoration in the graphic attached to the specified position 
	 *@param dp
	 *           The position to get the number decorations from.
	 *@return the number of decoration of the list starting at position <i>dp</i> 
	 */
	public int
	countDecorations(IltDecorationPosition dp)
	{
		Vector decorations_dp = decorations.get(dp);
		return decorations_dp == null ? 0 : decorations_dp.size();
	}

	// --------------------------------------------------------------------------
	/**
	 * Returns the decorations in the graphic at the specified position. 
	 *@param dp
	 *           The position to iterate decorations from.
	 *@return the collection of decoration of the list starting at
	 * position <i>dp</i> 
	 */
	public Collection<IltcGraphicChild>
	getDecorationsAt(IltDecorationPosition dp)
	{
		// This returns the stored vector itself, so changes made through the result alter this
		// attacher's decorations. The empty fallback cannot be modified.
		Vector decorations_dp = decorations.get(dp);
		if (decorations_dp != null)
			return decorations_dp;
		return Collections.emptyList();
	}

	// --------------------------------------------------------------------------
	private IltCompositeGraphic _graphic;
	private IltcGraphicElement _base;
	private IltcGraphicElementAggregate _root;
	private IlFastMap<IltDecorationPosition, Vector<IltcGraphicChild>> decorations = new IlFastMap<IltDecorationPosition, Vector<IltcGraphicChild>>();
}
