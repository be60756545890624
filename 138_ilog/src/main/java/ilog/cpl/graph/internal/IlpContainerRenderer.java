package ilog.cpl.graph.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.model.IlpRepresentationObject;

/**
 Interface for a container rendering class.
 */
public interface IlpContainerRenderer
{
	/**
	 Creates a new container for the given representation object.
	 @param view the IlpGraphView to which the graphic will be added or removed
	 @param object the representation object to consider for the container
	 @param graphic the graphic to add or remove
	 @return A graphic container, or <code>null</code>
	 */
	public IlpContainerGraphic createContainer(IlpGraphView view, IlpRepresentationObject object, IlpGraphic graphic);
}
