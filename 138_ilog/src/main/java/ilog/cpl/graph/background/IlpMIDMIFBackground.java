/*
 * Builds a map data source from the MID/MIF file at the background's URL, resolved against the
 * view's context. It attaches the renderer given by createRenderer and falls back to a path style
 * when the superclass supplies no style.
 */
package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.views.maps.datasource.IlvMIDMIFDataSource;
import ilog.views.maps.datasource.IlvMapDataSource;
import ilog.views.maps.graphic.style.IlvGraphicPathStyle;
import ilog.views.maps.graphic.style.IlvMapStyle;

import java.net.URL;
import java.text.MessageFormat;

/**
 * A background based on the MID/MIF format.
 * 
 */
public class IlpMIDMIFBackground extends IlpAbstractMapDataSourceBackground {
	
	/**
	 * Constructs an IlpMIDMIFBackground.
	 */
	public IlpMIDMIFBackground() {
		super();
	}
	
	@Override
	public IlvMapDataSource createMapDataSource(IlpViewsView view) throws IlpBackgroundHandlingException {

		URL midmifURL = IlpURLUtil.urlForString(getUrl(), view.getContext());
		
		try {
			// Any failure while opening the source or building its renderer is caught below and
			// rethrown with the resolved URL in the message.
			IlvMIDMIFDataSource dataSource = new IlvMIDMIFDataSource(
					midmifURL
			);
			dataSource.setFeatureRenderer(createRenderer(view, dataSource.
					getFeatureIterator()));
			return dataSource;
		} catch (Exception e) {
			throw new IlpBackgroundHandlingException(
					MessageFormat.format("Could not create background for URL {0} with this exception:\n{1}", midmifURL, e.getLocalizedMessage()),
					e
			);
		}
	}
	
	@Override
	protected IlvMapStyle createMapStyle() throws IlpBackgroundHandlingException {
		Object style = super.createMapStyle();
		// When the superclass yields no style, a default IlvGraphicPathStyle is used, so this
		// method never returns null.
		if (style == null) {
			style = new IlvGraphicPathStyle();
		}
		return (IlvMapStyle) style;
	}
	
}
