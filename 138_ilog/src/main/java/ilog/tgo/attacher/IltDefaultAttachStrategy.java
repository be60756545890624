/*
 * Holds an ordered list of decoration positions and an optional predicate. When the predicate
 * passes or none is set, doAttach looks up the object's attacher info for the graphic's
 * representation style and asks each position's mapper, in list order, to map that position. The
 * list is created on first use and may hold duplicates, which are then mapped twice.
 */
package ilog.tgo.attacher;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.mapper.IltPredicate;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;

import java.util.Enumeration;
import java.util.Vector;

public class IltDefaultAttachStrategy implements IltAttachStrategy, Cloneable {

	private Vector positionList;
	private IltPredicate condition;

    static{
	    Trace.BeginInit(IltDefaultAttachStrategy.class);
	    Trace.EndInit(IltDefaultAttachStrategy.class);
	}



    /**
     * Creates the backing Vector on first access, so the add, remove and positions methods never
     * see null.
     */
    public Vector getPositions()
	{
		if (positionList == null)
			positionList = new java.util.Vector();
		return positionList;
	}

    @Override
    public Object clone()
	{
		IltDefaultAttachStrategy strategy;

		try {
			strategy = (IltDefaultAttachStrategy) super.clone();
			// The Vector is copied, so adding to the clone leaves this list alone, but the
			// position objects and the condition are shared.
			strategy.positionList = (positionList != null ? (Vector) positionList.clone() : null);
			strategy.condition = condition;
		}
		catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
		return strategy;
	}

	public Enumeration positions()
	{
		return getPositions().elements();
	}

	public void add(IltDecorationPosition position)
	{
		getPositions().addElement(position);
	}

	/**
	 * The index may range from 0 to size(); the Vector throws outside that range.
	 */
	public void addAt(IltDecorationPosition position, int index)
			throws ArrayIndexOutOfBoundsException
	{
		getPositions().insertElementAt(position, index);
	}

	/**
	 * Removes only the first equal entry, and ignores a position that is absent.
	 */
	public void remove(IltDecorationPosition position)
	{
		getPositions().removeElement(position);
	}

	public void removeAt(int index)
			throws ArrayIndexOutOfBoundsException
	{
		getPositions().removeElementAt(index);
	}

	public void removeAll()
	{
		getPositions().removeAllElements();
	}

	public int size()
	{
		// Reports 0 without creating the list.
		return (positionList == null ? 0 : getPositions().size());
	}

	public void setCondition(IltPredicate condition)
	{
		this.condition = condition;
	}

	public boolean isValid(IltObject object, IltCompositeGraphic graphic)
	{
		// With no condition set, every object passes.
		return (condition != null ? condition.isValid(object, graphic) : true);
	}

	public void doAttach(IltObject object, IltCompositeGraphic graphic)
	{
		if (isValid(object, graphic)) {
			IltAttacherInfo info = object.getAttacherInfo(object.getGraphicRepresentationStyle(graphic));
			int count = size();
			if (count > 0) {
				// Perform the attachment
				Vector positions = getPositions();
                // count is taken before the loop, so a mapper that shrinks this list during
                // mapping would make elementAt throw.
                for (int i = 0; i < count; i++) {
                    IltDecorationPosition position = (IltDecorationPosition) positions.elementAt(i);
                    IltPositionMapper mapper = info.getPositionMapper(position);
                    // Positions with no registered mapper are skipped without notice.
                    if (mapper != null) {
                        mapper.mapPosition(object, graphic, position);
                    }
                }
			}
		}
	}

}
