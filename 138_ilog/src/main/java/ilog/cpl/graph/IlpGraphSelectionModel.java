package ilog.cpl.graph;

import ilog.cpl.util.IlpRepresentationObjectMapper;
import ilog.cpl.util.selection.IlpObjectSelectionModel;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;

/**
 * The selection model for an IlpGraphView.
 */
public interface IlpGraphSelectionModel extends IlpRepresentationObjectSelectionModel, IlpObjectSelectionModel {
	/**
	 * Returns the mapper used to map graphics to their matching
	 * representation objects.
	 */
	public IlpRepresentationObjectMapper getRepresentationObjectMapper();

	/**
	 * Defines the mapper used to map graphics to their matching
	 * representation objects.
	 */
	public void setRepresentationObjectMapper(IlpRepresentationObjectMapper mapper);
}
