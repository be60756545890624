/*
 * Declares how decorations, as graphic children, are grouped by IltDecorationPosition, so they can
 * be added, removed, listed, counted and fetched at each position.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.composite.internal.IltcGraphicChild;

import java.util.Collection;

public interface IltDecorationContainer {

	void addDecoration(IltDecorationPosition position, IltcGraphicChild decoration);

	void removeDecorations(IltDecorationPosition position);

	Collection<IltcGraphicChild> getDecorationsAt(IltDecorationPosition position);
	
	/**
	 * Returns the decoration that was added last at the given position.
	 */
	IltcGraphicChild getLastDecorationAt(IltDecorationPosition position);
	
	int countDecorations(IltDecorationPosition position);
}
