package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.views.IlvManager;
import ilog.views.IlvRect;
import ilog.views.maps.format.image.IlvImageTileLoader;
import ilog.views.tiling.IlvThreadedTileLoader;
import ilog.views.tiling.IlvTileLoader;
import ilog.views.tiling.IlvTiledLayer;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;

/**
 * A simple background based on a set of tiles selected by the user.
 * 
 */
public class IlpImageTileBackground extends IlpAbstractBackground {
	
	/**
	 * Contains the URL pattern used to get image tile objects
	 * (default: null)
	 */
	public static final String	PATTERN_PROPERTY			= "pattern";

	/**
	* Defines a format expression for the row values
	* (default when unset: "0")
	* For instance "000" --> 001, 012
	*/
	public static final String	ROW_FORMAT_PROPERTY		= "rowFormat";
	

	/**
	* Defines a format expression for the column values
	* (default when unset: "0")
	* For instance "000" --> 001, 012
	*/
	public static final String	COLUMN_FORMAT_PROPERTY	= "colFormat";
	

	/**
	* The real X value of the 0,0 tile in the tiled layer. 
	* (default: -1)
	*/
	public static final String	ORIGIN_X_PROPERTY			= "originX";
	

	/**
	* The real Y value of the 0,0 tile in the tiled layer
	* (default: -1)
	*/
	public static final String	ORIGIN_Y_PROPERTY			= "originY";
	

	/**
	* The real tile height. 
	* (default: -1)
	*/
	public static final String	TILE_HEIGHT_PROPERTY		= "tileHeight";

	/**
	* The real tile width
	* (default: -1)
	*/
	public static final String	TILE_WIDTH_PROPERTY		= "tileWidth";
	

	/**
	 * Written back as properties in create when unset, so they persist after the first create.
	 */
	private static final String DEFAULT_ROW_FORMAT = "0";
	private static final String DEFAULT_COL_FORMAT = "0";
	
	/**
	 * Returns the tile pattern set as a property for this background. 
	 * An invalid value is null. The default value is null.
	 * 
	 * @return The tile pattern set as a property of this
	 *         tile background.
	 * 
	 */
	
	public String getPattern() {
		return (String) getProperty(PATTERN_PROPERTY);
	}
	
	/**
	 * Sets the tile pattern of this IlpImageTileBackground.
	 * 
	 * @param pt
	 *            The new tile pattern
	 * 
	 */
	public void setPattern(String pt) {
		String v = pt;
		setProperty(PATTERN_PROPERTY, v);
	}
	
	/**
	 * Returns the row format property for this background. 
	 * An invalid value is null. The default value is null
	 * 
	 * @return The row format property of this
	 *         tile background. E.g.: "000"
	 * 
	 */
	
	public String getRowFormat() {
		return (String) getProperty(ROW_FORMAT_PROPERTY);
	}
	
	/**
	 * Sets the row format property of this background.
	 * 
	 * @param format
	 *            The new row format property
	 * 
	 */
	public void setRowFormat(String format) {
		String v = format;
		setProperty(ROW_FORMAT_PROPERTY, v);
	}
	
	/**
	 * Returns the column format property for this background. 
	 * An invalid value is null. The default value is null
	 * 
	 * @return The column format property of this
	 *         tile background. E.g.: "000"
	 * 
	 */
	
	public String getColFormat() {
		return (String) getProperty(COLUMN_FORMAT_PROPERTY);
	}
	
	/**
	 * Sets the column format property of this IlpImageTileBackground.
	 * 
	 * @param format
	 *            The new column format property
	 * 
	 */
	public void setColFormat(String format) {
		String v = format;
		setProperty(COLUMN_FORMAT_PROPERTY, v);
	}
	
	/**
	 * Returns the real X position value for the origin (0, 0) of the tile map background
	 * set as a property for this background. 
	 * The default value is -1.
	 * 
	 * @return The originX set as a property for this background.
	 * 
	 */
	
	public float getOriginX() {
		// A value stored as a type other than Float makes this cast throw ClassCastException.
		Float originX = (Float) getProperty(ORIGIN_X_PROPERTY);
		return (null != originX) ? originX.floatValue() : -1.0f;
	}
	
	/**
	 * Sets the real X position for the origin (0, 0) of the 
	 * tile map background of this IlpImageTileBackground.
	 * 
	 * @param originX
	 *            The new originX value.
	 * 
	 */
	public void setOriginX(float originX) {
		Float x = new Float(originX);
		setProperty(ORIGIN_X_PROPERTY, x);
	}
	
	/**
	 * Returns the real Y position of the origin (0, 0) of the tile map background
	 * set as a property for this background. 
	 * The default value is -1.
	 * 
	 * @return The originY set as a property for this background.
	 * 
	 */
	
	public float getOriginY() {
		Float originY = (Float) getProperty(ORIGIN_Y_PROPERTY);
		return (null != originY) ? originY.floatValue() : -1.0f;
	}
	
	/**
	 * Sets the real Y position for the origin (0, 0) of the
	 * tile map background of this IlpImageTileBackground.
	 * 
	 * @param originY
	 *            The new originY value.
	 * 
	 */
	public void setOriginY(float originY) {
		Float y = new Float(originY);
		setProperty(ORIGIN_Y_PROPERTY, y);
	}
	
	/**
	 * Returns the tile width set as a property for this background. An invalid
	 * value is 0. The default value is -1.
	 * 
	 * @return Returns the tile width set as a property for this background.
	 * 
	 */
	
	public float getTileWidth() {
		Float tileWidth = (Float) getProperty(TILE_WIDTH_PROPERTY);
		return (null != tileWidth) ? tileWidth.floatValue() : -1.0f;
	}
	
	/**
	 * Sets the tile width of this background.
	 * 
	 * @param tileWidth
	 *            The new tile width
	 * 
	 */
	public void setTileWidth(float tileWidth) {
		Float x = new Float(tileWidth);
		setProperty(TILE_WIDTH_PROPERTY, x);
	}
	
	/**
	 * Returns the tile height set as a property for this background. 
	 * An invalid value is 0. The default value is -1.
	 * 
	 * @return The tile height set as a property for this background.
	 * 
	 */
	public float getTileHeight() {
		Float tileHeight = (Float) getProperty(TILE_HEIGHT_PROPERTY);
		return null != tileHeight ? tileHeight.floatValue() : -1;
	}
	
	/**
	 * Sets the tile height of this background.
	 * 
	 * @param tileHeight
	 *            The new tile height
	 * 
	 */
	public void setTileHeight(float tileHeight) {
		Float y = new Float(tileHeight);
		setProperty(TILE_HEIGHT_PROPERTY, y);
	}
	
	@Override
	public void create(IlvManager manager, int backgroundIndex, IlpViewsView view) throws IlpBackgroundHandlingException {
		
		// Only an exact 0 is rejected. Unset sizes read as -1 and pass this check.
		if (getPattern() == null || getTileWidth() == 0 || getTileHeight() == 0) {

			throw new IlpBackgroundHandlingException(
					MessageFormat.format("Could not create background with URL {0} as it is improperly configured:\n" +
							"pattern: {1}\n" +
							"tile width: {2}\n" +
							"tile height: {3} ",
							getUrl(),
							getPattern(),
							getTileWidth()+"",
							getTileHeight()+""
					)
			);
		}
		
		URL baseURL = IlpURLUtil.urlForString(getUrl(), view.getContext());

		URL finalURL = null;
		// Elaborating final URL from pattern property
		try {
			// A relative pattern resolves against the background URL, and an absolute one replaces
			// it. For example, base "file:/data/bg.xml" with pattern "tiles/r{0}.png" gives
			// "file:/data/tiles/r{0}.png".
			finalURL = new URL(baseURL, getPattern());
		} catch (MalformedURLException e) {
			throw new IlpBackgroundHandlingException(
					MessageFormat.format("Could not create background for URL {0} with this exception:\n{1}", getUrl(), e.getLocalizedMessage()),
					e
			);
		}
		
		if (finalURL == null) {
			throw new IlpBackgroundHandlingException(
					MessageFormat.format("Could not create background for URL {0} as its 'pattern' {1} could not be interpreted.", getUrl(), getPattern())
			);
		}
		
		String url = finalURL.toString();
		
		// The defaults must be in place before createTileLoader reads the formats.
		if (getRowFormat() == null) {
			setRowFormat(DEFAULT_ROW_FORMAT);
		}
		if (getColFormat() == null) {
			setColFormat(DEFAULT_COL_FORMAT);
		}
		
		// Create the tiled layer
		IlvTiledLayer layer = new IlvTiledLayer(
			new IlvRect(getOriginX(), getOriginY(), getTileWidth(), getTileHeight())
		);
		
		// The layer is inserted at backgroundIndex before its loader is set and before it is
		// registered for disposal.
		manager.addLayer(layer, backgroundIndex);
		
		IlvTileLoader loader = createTileLoader(url);
		layer.setTileLoader(loader);

		addLayer(layer);
		
		super.create(manager, backgroundIndex, view);
	}
	
	private IlvTileLoader createTileLoader(String url) {
		IlvTileLoader loader = new IlvImageTileLoader(
			url,
			getRowFormat(),
			getColFormat()
		);
		
		if (isThreaded()){
			// The threaded loader wraps the plain image loader rather than replacing it.
			loader = new IlvThreadedTileLoader(loader, true);
		}
		
		return loader;

	}
}
