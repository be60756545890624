package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.cpl.util.IlpI18NUtil;
import ilog.views.IlvManagerView;
import ilog.views.maps.IlvFeatureRenderer;
import ilog.views.maps.IlvMapFeatureIterator;
import ilog.views.maps.datasource.IlvMapDataSource;
import ilog.views.maps.format.image.IlvRasterBasicImageReader;
import ilog.views.maps.graphic.style.IlvMapStyle;
import ilog.views.maps.raster.IlvRasterAbstractReader;
import ilog.views.maps.raster.IlvRasterMappedBuffer;
import ilog.views.maps.raster.IlvRasterProperties;
import ilog.views.maps.raster.datasource.IlvRasterDataSourceFactory;
import ilog.views.maps.raster.datasource.IlvRasterStyle;
import ilog.views.maps.raster.datasource.IlvThreadMonitoringData;
import ilog.views.swing.IlvThreadedActivityMonitor;
import ilog.views.util.internal.IlvURLUtil;

import java.net.URL;
import java.text.MessageFormat;

/**
 * A background based on a PNG, GIF or JPEG image selected by the user.
 * <p>
 * By default this background loads images entirely. When load on demand is
 * enabled, the image is loaded by tiles whose size is given by
 * {@link #TILE_HEIGHT_PROPERTY TILE_HEIGHT_PROPERTY} and
 * {@link #TILE_WIDTH_PROPERTY TILE_WIDTH_PROPERTY}, optionally in a
 * separate thread.
 * 
 */
public class IlpImageBackground extends IlpAbstractMapDataSourceBackground {
	
	/**
	 * Constructs an IlpImageBackground.
	 */
	public IlpImageBackground() {
		super();
		initDefaultProperties();
	}
	
	// Default memory policy for raster buffers
	static {
		// Runs once, when the class is initialized, before any instance is built. It sets the
		// default for every raster mapped buffer, not just this background.
		IlvRasterMappedBuffer
				.setDefaultMemoryPolicy(1);
	}
	
	/**
	 * Property key used for setting a Background's tile height 
	 */
	public static final String	TILE_HEIGHT_PROPERTY		= "tileHeight";
	
	/**
	* Property key used for setting a Background's rendering tile width
	*/
	public static final String	TILE_WIDTH_PROPERTY			= "tileWidth";
	
	/**
	 * Both tile properties start at 300, so -1 appears only when a property is cleared.
	 */
	private static Integer		defaultTileSize				= Integer
																	.valueOf(300);
	
	private void initDefaultProperties() {
		setProperty(TILE_HEIGHT_PROPERTY, defaultTileSize);
		setProperty(TILE_WIDTH_PROPERTY, defaultTileSize);
	}
	
	@Override
	public IlvMapDataSource createMapDataSource(IlpViewsView view) throws IlpBackgroundHandlingException {
		URL imageURL = IlpURLUtil.urlForString(getUrl(), view.getContext());
		IlvRasterAbstractReader reader = null;
		
		try {
			reader = createReader(imageURL);
		} catch (IlpBackgroundHandlingException e) {
			throw new IlpBackgroundHandlingException(
					MessageFormat.format("Could not create IlvMapDataSource for background {0} as its IlvRasterAbstractReader could not be created with this exception:\n{1}", imageURL, e.getLocalizedMessage()),
					e
			);
		}
		
		// Reached only if createReader returns without throwing and without a reader.
		if (reader == null) {
			throw new IlpBackgroundHandlingException(
					MessageFormat.format("Could not create IlvMapDataSource for background {0} as its IlvRasterAbstractReader could not be created.", imageURL)
			);
		}
		
		IlvMapDataSource dataSource = null;
		IlvThreadedActivityMonitor ta = view.getContext()
				.getMonitoringService().getActivityMonitor();
		String bkgName = IlvURLUtil.lastPathComponent(imageURL);
		// Progress is reported on a 0 to 100 scale. The literal text is the fallback when the
		// message key is not found.
		IlvThreadMonitoringData td = new IlvThreadMonitoringData(
				ta,
				bkgName,
				MessageFormat.format(
						IlpI18NUtil
								.getString(
										"Message.LoadMap",
										"Loading Background Map " + bkgName,
										view.getContext(), "ilog.cpl.messages.GraphMessages"
								), bkgName
				),							0, 100);

		if (isLoadOnDemand()) {
			
			// Adjusts property tile sizes
			int tw = getTileHeight();
			int th = getTileWidth();
			int nbImages = reader.getImageCount();
			for (int i = 0; i < nbImages; i++) {
				if (tw > -1) {
					reader.getRasterProperties(i).setTileHeight(tw);
				}
				if (th > -1) {
					reader.getRasterProperties(i).setTileWidth(th);
				}
			}
			dataSource = IlvRasterDataSourceFactory
					.buildTiledImageDataSource(((IlvManagerView) view
							.getManagerView()).getManager(), reader, true,
							isThreaded(), td);
		} else {
			dataSource = IlvRasterDataSourceFactory
					.buildImageDataSource(((IlvManagerView) view
							.getManagerView()).getManager(), reader, td);
		}
		
		// Set after the data source is built, because the renderer comes from its feature
		// iterator. Subclasses change it through createRenderer.
		dataSource
				.setFeatureRenderer(createRenderer(
						view,
						imageURL,
						dataSource.getFeatureIterator()
				));

		return dataSource;
	}
	
	private IlvRasterAbstractReader createReader(URL imageURL) throws IlpBackgroundHandlingException {
		IlvRasterAbstractReader reader = null;
		
		// check the format
		String filename = imageURL.getFile();
		// Accepts only these four extensions. Anything else throws.
		if (IlpURLUtil.isOfType(filename, "png")
				|| IlpURLUtil.isOfType(filename, "gif")
				|| IlpURLUtil.isOfType(filename, "jpg")
				|| IlpURLUtil.isOfType(filename, "jpeg")) {
			
			reader = new IlvRasterBasicImageReader();
			
			// add image
			((IlvRasterBasicImageReader) reader).addMap(imageURL);
			int indexImage = 0;
			
			// define bounds
			IlvRasterProperties rprop = reader
					.getRasterProperties(indexImage);
			
			// Bounds in image pixel coordinates
			reader.setImageBounds(indexImage, rprop.getX(), rprop.getY(),
					rprop.getWidth(), -rprop.getHeight());
		} else {
			// Reports everything from the first dot in the path. For example, "world.tif" gives
			// ".tif" and "/a.b/c.tif" gives ".b/c.tif". With no dot, the whole filename is
			// reported.
			int dotIndex = filename.indexOf(".");
			throw new IlpBackgroundHandlingException(
					MessageFormat.format("Could not load background with URL {0} as images of type {1} are not supported.", imageURL, dotIndex >= 0 ? filename.substring(dotIndex) : filename)
			);

		}
		
		return reader;

	}
	
	/**
	 * Creates the feature renderer of the image data source. By default,
	 * returns the default renderer of the feature iterator.
	 * 
	 * @param view
	 *            The Diagrammer view.
	 * @param imageURL
	 *            The image URL.
	 * @param mapFeatureIterator
	 *            The map feature iterator of the data source.
	 * @return The created feature renderer.
	 */
	protected IlvFeatureRenderer createRenderer(IlpViewsView view, URL imageURL, IlvMapFeatureIterator mapFeatureIterator) {
		return mapFeatureIterator.getDefaultFeatureRenderer();
	}
	
	@Override
	protected IlvMapStyle createMapStyle() throws IlpBackgroundHandlingException {
		// A style from the superclass wins. The raster style is only the fallback.
		Object style = super.createMapStyle();
		if (style == null) {
			style = new IlvRasterStyle();
		}
		return (IlvMapStyle) style;

	}
	
	/**
	 * Returns the tile height set as a property for this background, or -1
	 * if none is set.
	 * 
	 * @return Returns the tile height set as a property for this background.
	 */
	public int getTileHeight() {
		// A value stored as a type other than Integer makes this cast throw ClassCastException.
		Integer val = (Integer) getProperty(TILE_HEIGHT_PROPERTY);
		return null != val ? val.intValue() : -1;
	}
	
	/**
	 * Returns the tile width set as a property for this background, or -1
	 * if none is set.
	 * 
	 * @return Returns the tile width set as a property for this background.
	 */
	public int getTileWidth() {
		Integer val = (Integer) getProperty(TILE_WIDTH_PROPERTY);
		return null != val ? val.intValue() : -1;
	}
	
	/**
	 * Sets the tile width of this background.
	 * 
	 * @param pw
	 *            The new tile width
	 */
	public void setTileWidth(int pw) {
		int v = pw;
		// Autoboxed to Integer, which matches the cast in getTileWidth.
		setProperty(TILE_WIDTH_PROPERTY, v);
	}
	
	/**
	 * Sets the tile height of this background.
	 * 
	 * @param ph
	 *            The new tile height
	 */
	public void setTileHeight(int ph) {
		int v = ph;
		setProperty(TILE_HEIGHT_PROPERTY, v);
	}

}
