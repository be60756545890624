package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.maps.datasource.IlvMapDataSource;

/**
 * Interface used to customize map backgrounds.<br>
 *
 * It allows getting the underlying Map Data Source.
 * It can be used, for example, to create diagram elements constrained to
 * coordinates on the background.
 * 
 */
public interface IlpMapDataSourceBackground extends IlpBackground {

	/**
	 * Creates the map data source of this background.
	 * @param view The view that will contain the created data source
	 * @return The created map data source.
	 */
	public IlvMapDataSource createMapDataSource(IlpViewsView view) throws IlpBackgroundHandlingException;

	/**
	 * Returns the underlying map data source object.
	 * Returns <code>null</code> if no object has been created yet.
	 * @return The underlying map data source object.
	 */
	public IlvMapDataSource getMapDataSource();

}
