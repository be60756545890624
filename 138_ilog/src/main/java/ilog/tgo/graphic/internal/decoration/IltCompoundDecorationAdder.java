package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementAggregate;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationContainer;
import ilog.tgo.graphic.internal.IltDecorationPosition;

import java.util.Vector;

/**
 * A <code>IltDecorationAdder</code> that collects
 * decorations put at several positions and
 * puts them into a <code>IltGraphicElementAggregate</code>. */
public class IltCompoundDecorationAdder extends IltDecorationAdder {
	public IltCompoundDecorationAdder(IlpAttribute attribute,
			IltGraphicElementName name,
			IltDecorationPosition position,
			IltDecorationFactory factory) {
		super(attribute, name, position, factory);
	}

	/**
	 * Positions are visited in insertion order, so children reach the aggregate in that order.
	 * Duplicates are kept, and removePosition drops only the first match.
	 */
	protected Vector _positions = new Vector();
	
	/** Add a position to the list of ones. */
	public void addPosition(IltDecorationPosition newPosition) {
		_positions.addElement(newPosition);
	}
	
	public void removePosition(IltDecorationPosition oldPosition) {
		_positions.removeElement(oldPosition);
	}
	
	/** Take decorations in all the specified positions from
	 * the specified <code>IltDecorationContainer</code> and
	 * add them to the specified <code>IltGraphicElementAggregate</code>. */
	public void addInnerDecorations(IltDecorationContainer container,
					IltGraphicElementAggregate decoration) {
		// Null container or aggregate means nothing is moved.
		if(container == null || decoration == null) return;
		
		IltDecorationPosition position;
		for(int i = 0, count = _positions.size(); i < count; i++) {
			position = (IltDecorationPosition)_positions.elementAt(i);
			
			for(IltcGraphicChild child : container.getDecorationsAt(position)) {
				decoration.addChild(child);
			}
			
			// Decorations are moved, not copied: once added to the aggregate they are removed from
			// the container at that position.
			container.removeDecorations(position);
		}
	}
	
}
